package com.android.billingclient.api;

import app.callbacks.BillingUpdateHandler;

import billing.PlayStoreBilling;
import billing.ProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for Play Billing's product details query task, not the real library. */
public final class ProductDetailsQuery implements Callable<Object> {
    private final BillingClient client;
    private final QueryProductDetailsParams params;
    private final BillingUpdateHandler listener;

    public ProductDetailsQuery(BillingClient client, QueryProductDetailsParams params, BillingUpdateHandler listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        PlayStoreBilling service = client.billingService;
        BillingResult result = service != null ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        List<ProductInfo> list = service != null ? service.productDetails(params.productList) : new ArrayList<>();
        // Cancelled by the timeout: its runnable answers instead.
        if (!Thread.currentThread().isInterrupted()) {
            client.mainHandler().post(() -> listener.onPurchasesUpdated(result, list));
        }
        return null;
    }
}
