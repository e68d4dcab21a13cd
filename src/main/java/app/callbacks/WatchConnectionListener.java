package app.callbacks;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

import app.wear.install.WearStatusListener;

public final class WatchConnectionListener implements WearStatusListener {
    public final CatSelectWatchBGActivity activity;

    @Override
    public final void onWearAppReady() {
        BaseActivity baseActivity = this.activity;
        baseActivity.isWearAppInstalled = true;
        baseActivity.isWearConnected = true;
    }

    @Override
    public final void onWearDisconnected() {
        qa.f_2.q(this.activity, "app", "isWearConnected :: false");
        this.activity.isWearConnected = false;
    }

    @Override
    public final void onWearNotInstalled() {
        qa.f_2.q(this.activity, "app", "isWearAppInstalled :: false");
        BaseActivity baseActivity = this.activity;
        baseActivity.isWearConnected = true;
        baseActivity.isWearAppInstalled = false;
    }

    public WatchConnectionListener(CatSelectWatchBGActivity activity) {
        this.activity = activity;
    }
}
