/*
 * At app start, creates the single app-open ad manager held in a static field and starts its first
 * load. The manager holds at most one loaded ad. It loads only when no ad is held, none is loading
 * and ads are enabled.
 */
package com.google.nativetemplates.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenAd;

import preferences.AppPreferences;

/** The application: loads the app-open ad that the splash shows. */
public class BaseApplication extends Application {
    /**
     * Null until the application's onCreate has run.
     */
    public static AppOpenAdManager appOpenAdManager;

    /** Called when the splash may move on, after the app-open ad or without it. */
    public interface AdCompleteListener {
        void proceedFromSplash();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd(this);
    }

    public static final class AppOpenAdManager {
        public FullScreenAd appOpenAd;
        public boolean isLoadingAd;
        public boolean isShowingAd;

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public void loadAd(Context context) {
            // Does nothing when a load is already running, an ad is ready, or the user is premium;
            // two quick calls start only one load.
            if (isLoadingAd || isAdAvailable() || !new AppPreferences(context).isAdEnabled()) {
                return;
            }
            isLoadingAd = true;
            FullScreenAd.load(context, new FullScreenAd.LoadCallback() {
                @Override
                public void onAdLoaded(FullScreenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    // Reset on failure, so the next loadAd call tries again.
                    isLoadingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error);
                }
            });
        }
    }
}
