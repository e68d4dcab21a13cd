package n3;

import app.callbacks.BillingUpdateHandler;

import billing.PlayStoreBilling;
import billing.ProductInfo;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for Play Billing's product details query task, not the real library. */
public final class b0_2 implements Callable<Object> {
    private final b_2 client;
    private final i_2 params;
    private final BillingUpdateHandler listener;

    public b0_2(b_2 client, i_2 params, BillingUpdateHandler listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        PlayStoreBilling service = client.f;
        BillingResult result = service != null ? w_2.OK : w_2.j;
        List<ProductInfo> list = service != null ? service.productDetails(params.a) : new ArrayList<>();
        // Cancelled by the timeout: its runnable answers instead.
        if (!Thread.currentThread().isInterrupted()) {
            client.j0().post(() -> listener.onPurchasesUpdated(result, list));
        }
        return null;
    }
}
