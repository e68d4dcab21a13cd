/*
 * On a click, shows an ad with a SelectWatchBgCallback for the activity. After 500 ms it posts a
 * SideSheetHideRunnable, built with the activity and 0, on the clicked view.
 */
package app.callbacks;

import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

public final class WatchBgClickListener implements View.OnClickListener {
    public final CatSelectWatchBGActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getAdHelper().showAd(this.activity, new SelectWatchBgCallback(this.activity));
        view.postDelayed(new SideSheetHideRunnable(this.activity, 0), 500);
    }

    public WatchBgClickListener(CatSelectWatchBGActivity activity) {
        this.activity = activity;
    }
}
