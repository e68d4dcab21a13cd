package n3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import billing.PlayStoreBilling;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/** Stand-in for Play Billing's BillingClient, not the real library: it talks to billing.PlayStoreBilling. */
public final class b_2 {
    private static final String TAG = "BillingClient";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** Registration for purchase updates, made by M. */
    public final PlayStoreBilling.Updates d;
    public final Context e;
    /** The billing service while connected. */
    public volatile PlayStoreBilling f;
    public v_2 g;
    /** Product details supported. */
    public volatile boolean o;
    /** Background work; made by M. */
    public ExecutorService r;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(boolean enablePendingPurchases, Context context, h_2 purchasesUpdatedListener) {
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
        return a == 0 || a == 3 ? w_2.j : w_2.ERROR;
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
            u6.i_2.g(TAG, "Async task throws exception!", ex);
            return null;
        }
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                u6.i_2.f(TAG, "Async task is taking too long, cancel it!");
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /** startConnection: the listener hears a(result) on the main looper, and b() if the service drops us. */
    public void M(c_2 listener) {
        if (a == 1 || a == 2) {
            listener.a(i0() ? w_2.OK : w_2.ERROR);
            return;
        }
        a = 1;
        if (r == null) {
            r = Executors.newSingleThreadExecutor();
        }
        d.register();
        v_2 connection = new v_2(this, listener);
        g = connection;
        Intent intent = new Intent(PlayStoreBilling.BIND).setPackage(e.getPackageName());
        boolean bound;
        try {
            bound = e.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException ex) {
            bound = false;
        }
        if (!bound) {
            u6.i_2.e(TAG, "No billing service to bind; connecting in-process.");
            handler.post(() -> connection.onServiceConnected(null, null));
        }
    }

    /** queryPurchasesAsync: listener.d(result, purchases) on the main looper. */
    public void I(j_2 params, g_2 listener) {
        PlayStoreBilling service = i0() ? f : null;
        BillingResult result = service != null ? w_2.OK : l0();
        List<Purchase> list = service != null ? service.purchases(params.a) : new ArrayList<>();
        handler.post(() -> listener.d(result, list));
    }

    /** Marks the purchase acknowledged: OK, NOT_OWNED for an unknown token, l0() when not connected. */
    public BillingResult acknowledgePurchase(String purchaseToken) {
        PlayStoreBilling service = i0() ? f : null;
        if (service == null) {
            return l0();
        }
        return service.acknowledge(purchaseToken) ? w_2.OK : w_2.NOT_OWNED;
    }
}
