/*
 * A countdown that ticks each second does nothing on its ticks and decides what the splash screen
 * does when it ends. If the application is not a BaseApplication, it logs an error and moves on at
 * once. Otherwise the shared app-open ad manager decides the next step: an ad already showing
 * leaves things alone, and a missing ad means moving on now and loading one for later. An
 * available ad is shown with an AppOpenAdCallback that holds a SplashAdCallbacks for this
 * activity.
 */
package app.callbacks;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSplashActivity;

import com.google.nativetemplates.utils.AppOpenAdCallback;
import com.google.nativetemplates.utils.BaseApplication;

import java.util.Objects;

public final class SplashAdTimer extends CountDownTimer {
    public final CatSplashActivity activity;

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CatSplashActivity catSplashActivity = this.activity;
        Objects.requireNonNull(catSplashActivity);
        Application application = this.activity.getApplication();
        if (application instanceof BaseApplication) {
            BaseApplication baseApplication = (BaseApplication) application;
            SplashAdCallbacks splashAdCallbacks = new SplashAdCallbacks(catSplashActivity);
            Objects.requireNonNull(baseApplication);
            BaseApplication.AppOpenAdManager adManager = BaseApplication.appOpenAdManager;
            // In this case the timer neither moves on nor loads an ad.
            if (adManager.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!adManager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The splash moves on before loadAd starts, so it never waits for the load to
                // finish.
                splashAdCallbacks.proceedFromSplash();
                adManager.loadAd(catSplashActivity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                // The callback is attached and isShowingAd is set before show, so a later finish
                // sees the ad as already showing.
                adManager.appOpenAd.setCallback(new AppOpenAdCallback(adManager, splashAdCallbacks, catSplashActivity));
                adManager.isShowingAd = true;
                adManager.appOpenAd.show(catSplashActivity);
            }
            return;
        }
        Log.e(this.activity.logTag, "Failed to cast application to BaseApplication.");
        CatSplashActivity.launchNext(this.activity);
    }

    public SplashAdTimer(CatSplashActivity catSplashActivity, long millisInFuture) {
        // Ticks come every 1000 ms; a 3000 ms timer ticks about each second and then calls
        // onFinish.
        super(millisInFuture, 1000);
        this.activity = catSplashActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Objects.requireNonNull(this.activity);
    }
}
