package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener, not the real library. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List list);
}
