package com.android.billingclient.api;

/** Stand-in for Play Billing's shared billing results, not the real library. */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature is not supported.");
    public static final BillingResult TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");

    private BillingResults() {
    }
}
