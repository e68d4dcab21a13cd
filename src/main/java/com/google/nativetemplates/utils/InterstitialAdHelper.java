/*
 * Loads a full-screen ad on each accepted request and runs the caller's AdListener when the ad is
 * dismissed. The activity's requestInProgress and requestPending flags decide whether a request is
 * accepted.
 */
package com.google.nativetemplates.utils;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;

/** Shows an interstitial ad before an action; premium users get the action at once. */
public final class InterstitialAdHelper {
    /** The action to run once the ad is closed. */
    public interface AdListener {
        void onAdClosed();
    }

    public void showAd(BaseActivity activity, AdListener listener) {
        if (!activity.getPrefs().isAdEnabled()) {
            // Runs synchronously, before showAd returns.
            listener.onAdClosed();
            return;
        }
        // One ad at a time: a second request while one runs is ignored.
        if (activity.requestInProgress || activity.requestPending) {
            return;
        }
        activity.requestInProgress = true;
        activity.requestPending = true;
        FullScreenAd.load(activity, new FullScreenAd.LoadCallback() {
            @Override
            public void onAdLoaded(FullScreenAd ad) {
                // The dismissal callback is set before show, so the ad's close cannot be missed.
                ad.setCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onAdClosed();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(String error) {
                // A failed load still runs the action, so a missing ad does not hold the user
                // back.
                listener.onAdClosed();
            }
        });
    }
}
