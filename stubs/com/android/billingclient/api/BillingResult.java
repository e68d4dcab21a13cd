package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult, not the real library. */
public final class BillingResult {
    /** Response code: 0 OK, negative or other positive values are errors. */
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
