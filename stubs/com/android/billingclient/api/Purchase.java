package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase, not the real library. */
public final class Purchase {
    /** "productId", "purchaseToken", "purchaseState" (1 purchased, 4 pending), "acknowledged". */
    public final JSONObject parsedJson;

    public Purchase(String json) throws JSONException {
        parsedJson = new JSONObject(json);
    }
}
