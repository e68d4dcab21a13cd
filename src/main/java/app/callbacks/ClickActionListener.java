/*
 * Routes a view click by the mode given at construction. Mode 0 treats the owner as a
 * CatShortcutActivity and either shows an ad or opens the subscription screen. Every other mode
 * treats the owner as a WatchFaceAdapter and asks its listener to open the full watch face list.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import adapter.WatchFaceAdapter;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public ClickActionListener(final Object owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // In mode 0 the owner must be a CatShortcutActivity, or this cast throws
                // ClassCastException.
                CatShortcutActivity catShortcutActivity = (CatShortcutActivity) owner;
                if (catShortcutActivity.getPrefs().isAdEnabled()) {
                    catShortcutActivity.getAdHelper().showAd(catShortcutActivity, new CatShortcutActivity.AdCallback(catShortcutActivity));
                    // Half a second after the ad is requested, a ShortcutResetTask for the same
                    // activity is posted on the clicked view.
                    view.postDelayed(new ShortcutResetTask(catShortcutActivity), 500L);
                    break;
                } else {
                    // The flag is set before startActivity, so it is already true when the
                    // subscription screen starts.
                    catShortcutActivity.openedSubscription = true;
                    catShortcutActivity.startActivity(new Intent(catShortcutActivity.context, CatSubscribeActivity.class));
                    break;
                }

            default:
                // Any mode other than 0 takes this branch, not only 1, so the owner must be a
                // WatchFaceAdapter.
                WatchFaceAdapter watchFaceAdapter = (WatchFaceAdapter) owner;
                WatchFaceAdapter.WatchFaceSelectListener watchFaceSelectListener = watchFaceAdapter.listener;
                watchFaceSelectListener.openSeeAllWatchFaces();
                break;
        }
    }
}
