package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryPurchasesParams, not the real library. */
public final class QueryPurchasesParams {
    /** Product type: "inapp" or "subs". */
    public final String a;

    QueryPurchasesParams(String productType) {
        a = productType;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public String a;

        public QueryPurchasesParams a() {
            return new QueryPurchasesParams(a);
        }
    }
}
