package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.PlayStoreBilling;

/** Stand-in for Play Billing's service connection, not the real library. */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    /** The setup listener; guarded by lock. */
    public BillingClientStateListener setupListener;
    /** Set when the app ended the connection; guarded by lock. */
    public boolean connectionEnded;
    private final BillingClient client;

    BillingServiceConnection(BillingClient client, BillingClientStateListener listener) {
        this.client = client;
        this.setupListener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingClientStateListener listener;
        synchronized (lock) {
            if (connectionEnded) {
                return;
            }
            listener = setupListener;
        }
        PlayStoreBilling service = PlayStoreBilling.connect(this);
        client.billingService = service;
        client.productDetailsSupported = service != null;
        client.connectionState = service != null ? 2 : 0;
        if (listener != null) {
            listener.onBillingSetupFinished(service != null ? BillingResults.OK : BillingResults.UNAVAILABLE);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PlayStoreBilling.disconnect(this);
        BillingClientStateListener listener;
        synchronized (lock) {
            if (connectionEnded) {
                return;
            }
            listener = setupListener;
        }
        client.billingService = null;
        client.connectionState = 0;
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }
}
