package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryPurchasesParams, not the real library. */
public final class QueryPurchasesParams {
    /** Product type: "inapp" or "subs". */
    public final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String productType;

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
