/*
 * Reads the activity's selectedUrl when the ad closes or is skipped, not when the callback is
 * built. A face picked while the ad was loading is therefore the one passed on as the selected_url
 * extra.
 */
package app.callbacks;

import android.content.Intent;

import com.google.nativetemplates.utils.InterstitialAdHelper;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

/** After the watch background button's ad: the shortcuts screen for the selected face. */
public final class SelectWatchBgCallback implements InterstitialAdHelper.AdListener {
    public final CatSelectWatchBGActivity activity;

    public SelectWatchBgCallback(CatSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, CatShortcutActivity.class)
                .putExtra("selected_url", activity.selectedUrl));
    }
}
