/* Stand-in for the ads SDK's full-screen content callback, not the real library (see FullScreenAd). */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
