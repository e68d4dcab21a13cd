/*
 * On click, shows an ad when the prefs allow ads and otherwise opens the subscription screen.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

public final class ComplicationInfoClickListener implements View.OnClickListener {
    public final CatComplicationActivity activity;

    public ComplicationInfoClickListener(final CatComplicationActivity catComplicationActivity) {
        this.activity = catComplicationActivity;
    }

    @Override
    public final void onClick(View view) {
        Log.e("My_Complication", "111---: ");
        if (activity.getPrefs().isAdEnabled()) {
            activity.getAdHelper().showAd(activity, new CatComplicationActivity.AdCallback(activity));
            // Half a second later, SideSheetHideRunnable in mode 0 sets the activity's
            // requestInProgress and requestPending flags back to false.
            view.postDelayed(new SideSheetHideRunnable(activity, 0), 500L);
        } else {
            // The flag is set before startActivity, so it is already true when the subscription
            // screen starts.
            activity.openedSubscription = true;
            activity.startActivity(new Intent(activity, CatSubscribeActivity.class));
        }
    }
}
