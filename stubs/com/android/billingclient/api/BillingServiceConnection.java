package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.PlayStoreBilling;

/** Stand-in for Play Billing's service connection, not the real library. */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object i = new Object();
    /** The setup listener; guarded by i. */
    public BillingClientStateListener k_2;
    /** Set when the app ended the connection; guarded by i. */
    public boolean j;
    private final BillingClient client;

    BillingServiceConnection(BillingClient client, BillingClientStateListener listener) {
        this.client = client;
        this.k_2 = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingClientStateListener listener;
        synchronized (i) {
            if (j) {
                return;
            }
            listener = k_2;
        }
        PlayStoreBilling service = PlayStoreBilling.connect(this);
        client.f = service;
        client.o = service != null;
        client.a = service != null ? 2 : 0;
        if (listener != null) {
            listener.onBillingSetupFinished(service != null ? BillingResults.OK : BillingResults.UNAVAILABLE);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PlayStoreBilling.disconnect(this);
        BillingClientStateListener listener;
        synchronized (i) {
            if (j) {
                return;
            }
            listener = k_2;
        }
        client.f = null;
        client.a = 0;
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }
}
