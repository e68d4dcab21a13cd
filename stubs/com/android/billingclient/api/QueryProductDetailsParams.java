package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams, not the real library. */
public final class QueryProductDetailsParams {
    public final List<b_2> a;

    public QueryProductDetailsParams(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;
    }

    /** One product to query: id and product type ("inapp" or "subs"). */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
