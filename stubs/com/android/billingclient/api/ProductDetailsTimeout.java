package com.android.billingclient.api;

import app.callbacks.BillingUpdateHandler;

import java.util.ArrayList;

/** Stand-in for Play Billing's product details timeout, not the real library. */
public final class ProductDetailsTimeout implements Runnable {
    private final BillingUpdateHandler listener;

    public ProductDetailsTimeout(BillingUpdateHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesUpdated(BillingResults.TIMEOUT, new ArrayList<>());
    }
}
