/*
 * Shows the splash layout and starts a SplashAdTimer with this activity and 3000. launchNext then
 * opens the main screen.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.SplashAdTimer;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The launcher: a short countdown, the app-open ad when one is loaded, then the main screen. */
public class CatSplashActivity extends BaseActivity {
    public final String logTag = "CatSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new SplashAdTimer(this, 3000).start();
    }

    /**
     * Static and given the activity, so the timer can call it. finish removes the splash from the
     * back stack, so back does not return to it.
     */
    public static void launchNext(CatSplashActivity activity) {
        activity.startActivity(new Intent(activity, CatSelectWatchBGActivity.class));
        activity.finish();
    }
}
