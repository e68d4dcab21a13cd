/*
 * Stores the result of the watch install check in the activity's two flags. Installed sets both
 * flags true. No devices clears only the connection flag. A missing app keeps the device connected
 * but marks the app as absent.
 */
package app.callbacks;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.Logging;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

import app.wear.install.WearStatusListener;

public final class WatchConnectionListener implements WearStatusListener {
    public final CatSelectWatchBGActivity activity;

    @Override
    public final void onAppInstalled() {
        BaseActivity baseActivity = this.activity;
        baseActivity.isWearAppInstalled = true;
        baseActivity.isWearConnected = true;
    }

    @Override
    public final void onNoDevicesFound() {
        // isWearAppInstalled keeps whatever value it had before, since only the connection flag
        // changes here.
        Logging.log(this.activity, "app", "isWearConnected :: false");
        this.activity.isWearConnected = false;
    }

    @Override
    public final void onAppMissing() {
        Logging.log(this.activity, "app", "isWearAppInstalled :: false");
        BaseActivity baseActivity = this.activity;
        baseActivity.isWearConnected = true;
        baseActivity.isWearAppInstalled = false;
    }

    public WatchConnectionListener(CatSelectWatchBGActivity activity) {
        this.activity = activity;
    }
}
