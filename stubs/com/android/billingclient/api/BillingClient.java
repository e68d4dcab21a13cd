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
    public volatile int a;
    /** Registration for purchase updates, made by M. */
    public final PlayStoreBilling.Updates d;
    public final Context e;
    /** The billing service while connected. */
    public volatile PlayStoreBilling f;
    public BillingServiceConnection g;
    /** Product details supported. */
    public volatile boolean o;
    /** Background work; made by M. */
    public ExecutorService r;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        if (!enablePendingPurchases || purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Pending purchases and a purchases updated listener are required.");
        }
        e = context.getApplicationContext();
        d = new PlayStoreBilling.Updates(purchasesUpdatedListener);
    }

    public boolean i0() {
        return a == 2 && f != null && g != null;
    }

    public Handler j0() {
        return handler;
    }

    public BillingResult l0() {
        return a == 0 || a == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR;
    }

    /** Runs task on r; onTimeout goes to timeoutHandler if it has not finished in timeoutMs. */
    public Future<?> m0(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        ExecutorService executor = r;
        if (executor == null) {
            return null;
        }
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException ex) {
            BillingLogger.g(TAG, "Async task throws exception!", ex);
            return null;
        }
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                BillingLogger.f(TAG, "Async task is taking too long, cancel it!");
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /**
     * startConnection: the listener hears onBillingSetupFinished(result) on the main looper, and
     * onBillingServiceDisconnected() if the service drops us.
     */
    public void M(BillingClientStateListener listener) {
        if (a == 1 || a == 2) {
            listener.onBillingSetupFinished(i0() ? BillingResults.OK : BillingResults.ERROR);
            return;
        }
        a = 1;
        if (r == null) {
            r = Executors.newSingleThreadExecutor();
        }
        d.register();
        BillingServiceConnection connection = new BillingServiceConnection(this, listener);
        g = connection;
        Intent intent = new Intent(PlayStoreBilling.BIND).setPackage(e.getPackageName());
        boolean bound;
        try {
            bound = e.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException ex) {
            bound = false;
        }
        if (!bound) {
            BillingLogger.e(TAG, "No billing service to bind; connecting in-process.");
            handler.post(() -> connection.onServiceConnected(null, null));
        }
    }

    /** queryPurchasesAsync: listener.onQueryPurchasesResponse(result, purchases) on the main looper. */
    public void I(QueryPurchasesParams params, PurchasesResponseListener listener) {
        PlayStoreBilling service = i0() ? f : null;
        BillingResult result = service != null ? BillingResults.OK : l0();
        List<Purchase> list = service != null ? service.purchases(params.productType) : new ArrayList<>();
        handler.post(() -> listener.onQueryPurchasesResponse(result, list));
    }

    /** Marks the purchase acknowledged: OK, NOT_OWNED for an unknown token, l0() when not connected. */
    public BillingResult acknowledgePurchase(String purchaseToken) {
        PlayStoreBilling service = i0() ? f : null;
        if (service == null) {
            return l0();
        }
        return service.acknowledge(purchaseToken) ? BillingResults.OK : BillingResults.NOT_OWNED;
    }
}
