package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult, not the real library. */
public final class BillingResult {
    /** Response code: 0 OK, negative or other positive values are errors. */
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
