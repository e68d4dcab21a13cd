package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClientStateListener, not the real library. */
public interface BillingClientStateListener {
    /** Setup finished with this result. */
    void onBillingSetupFinished(BillingResult result);

    /** The billing service dropped the connection. */
    void onBillingServiceDisconnected();
}
