package com.android.billingclient.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import billing.PlayStoreBilling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/** Stand-in for Play Billing's BillingClient, not the real library: it talks to billing.PlayStoreBilling. */
public final class BillingClient {
    private static final String TAG = "BillingClient";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int connectionState;
    /** Registration for purchase updates, made by startConnection. */
    public final PlayStoreBilling.Updates purchaseUpdates;
    public final Context applicationContext;
    /** The billing service while connected. */
    public volatile PlayStoreBilling billingService;
    public BillingServiceConnection serviceConnection;
    /** Product details supported. */
    public volatile boolean productDetailsSupported;
    /** Background work; made by startConnection. */
    public ExecutorService executorService;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        if (!enablePendingPurchases || purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Pending purchases and a purchases updated listener are required.");
        }
        applicationContext = context.getApplicationContext();
        purchaseUpdates = new PlayStoreBilling.Updates(purchasesUpdatedListener);
    }

    public boolean isReady() {
        return connectionState == 2 && billingService != null && serviceConnection != null;
    }

    public Handler mainHandler() {
        return handler;
    }

    public BillingResult notReadyResult() {
        return connectionState == 0 || connectionState == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR;
    }

    /** Runs task on executorService; onTimeout goes to timeoutHandler if it has not finished in timeoutMs. */
    public Future<?> submitWithTimeout(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        ExecutorService executor = executorService;
        if (executor == null) {
            return null;
        }
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException ex) {
            BillingLogger.warn(TAG, "Async task throws exception!", ex);
            return null;
        }
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                BillingLogger.warn(TAG, "Async task is taking too long, cancel it!");
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /**
     * startConnection: the listener hears onBillingSetupFinished(result) on the main looper, and
     * onBillingServiceDisconnected() if the service drops us.
     */
    public void startConnection(BillingClientStateListener listener) {
        if (connectionState == 1 || connectionState == 2) {
            listener.onBillingSetupFinished(isReady() ? BillingResults.OK : BillingResults.ERROR);
            return;
        }
        connectionState = 1;
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        purchaseUpdates.register();
        BillingServiceConnection connection = new BillingServiceConnection(this, listener);
        serviceConnection = connection;
        Intent intent = new Intent(PlayStoreBilling.BIND).setPackage(applicationContext.getPackageName());
        boolean bound;
        try {
            bound = applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException ex) {
            bound = false;
        }
        if (!bound) {
            BillingLogger.info(TAG, "No billing service to bind; connecting in-process.");
            handler.post(() -> connection.onServiceConnected(null, null));
        }
    }

    /** queryPurchasesAsync: listener.onQueryPurchasesResponse(result, purchases) on the main looper. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        PlayStoreBilling service = isReady() ? billingService : null;
        BillingResult result = service != null ? BillingResults.OK : notReadyResult();
        List<Purchase> list = service != null ? service.purchases(params.productType) : new ArrayList<>();
        handler.post(() -> listener.onQueryPurchasesResponse(result, list));
    }

    /** Marks the purchase acknowledged: OK, NOT_OWNED for an unknown token, notReadyResult() when not connected. */
    public BillingResult acknowledgePurchase(String purchaseToken) {
        PlayStoreBilling service = isReady() ? billingService : null;
        if (service == null) {
            return notReadyResult();
        }
        return service.acknowledge(purchaseToken) ? BillingResults.OK : BillingResults.NOT_OWNED;
    }
}
