package app.callbacks;

import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

public final class WatchBgClickListener implements View.OnClickListener {
    public final CatSelectWatchBGActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getActionHelper().perform(this.activity, new SelectWatchBgCallback(this.activity));
        view.postDelayed(new androidx.activity.d_2(this.activity, 3), 500);
    }

    public WatchBgClickListener(CatSelectWatchBGActivity activity) {
        this.activity = activity;
    }
}
