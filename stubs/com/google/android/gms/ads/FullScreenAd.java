/*
 * Stand-in for the ads SDK's full-screen ads (app-open and interstitial) and its ad service, not the real
 * library: no network. A load is filled when `fill` is true (system property ads.fill, default true); a shown
 * ad reports itself shown and is closed again at once on the main looper.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FullScreenAd {
    public static boolean fill = Boolean.parseBoolean(System.getProperty("ads.fill", "true"));

    public interface LoadCallback {
        void onAdLoaded(FullScreenAd ad);

        void onAdFailedToLoad(String error);
    }

    private FullScreenContentCallback callback;

    public static void load(Context context, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new FullScreenAd());
            } else {
                loadCallback.onAdFailedToLoad("No fill.");
            }
        });
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
