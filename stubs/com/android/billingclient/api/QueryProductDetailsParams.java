package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams, not the real library. */
public final class QueryProductDetailsParams {
    public final List<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        productList = builder.productList;
    }

    public static final class Builder {
        public List<Product> productList;
    }

    /** One product to query: id and product type ("inapp" or "subs"). */
    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
