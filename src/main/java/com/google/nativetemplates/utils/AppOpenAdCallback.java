/*
 * Handles the end of a shown app-open ad: it clears the manager's ad and showing flag, lets the
 * splash move on, then starts loading the next ad.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Leaves the splash once the app-open ad is closed, and loads the next one. */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    private final BaseApplication.AppOpenAdManager manager;
    private final BaseApplication.AdCompleteListener listener;
    private final Activity activity;

    public AppOpenAdCallback(BaseApplication.AppOpenAdManager manager, BaseApplication.AdCompleteListener listener,
            Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before loadAd runs, because loadAd skips loading while an ad is still held; a
        // shown ad is never reused.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.proceedFromSplash();
        manager.loadAd(activity);
    }
}
