package app.callbacks;

import checks.NullChecks;

import com.android.billingclient.api.BillingResult;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class SubscribeSetupListener implements n3.c_2 {
    public final CatSubscribeActivity activity;

    @Override
    public final void a(BillingResult billingResult) {
        NullChecks.requireParameter(billingResult, "billingResult");
        if (billingResult.a == 0) {
            CatSubscribeActivity catSubscribeActivity = this.activity;
            Objects.requireNonNull(catSubscribeActivity);
            // Query the details of the one-time "all_features" product.
            n3.i_2.a_2 paramsBuilder = new n3.i_2.a_2();
            n3.i_2.b_2[] products = new n3.i_2.b_2[1];
            n3.i_2.b_2.a_2 productBuilder = new n3.i_2.b_2.a_2();
            productBuilder.a = "all_features";
            productBuilder.b = "inapp";
            products[0] = new n3.i_2.b_2(productBuilder);
            f9.c0_2 productList = f9.c0_2.j(products);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            for (n3.i_2.b_2 product : (f9.c0_2<n3.i_2.b_2>) productList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = u6.s_2.s(productList);
            n3.i_2 params = new n3.i_2(paramsBuilder);
            n3.b_2 billingClient = catSubscribeActivity.billingClient;
            NullChecks.requireNotNull(billingClient);
            BillingUpdateHandler listener = new BillingUpdateHandler(catSubscribeActivity);
            BillingResult result;
            ArrayList list;
            if (!billingClient.i0()) {
                result = n3.w_2.j;
                list = new ArrayList<>();
            } else if (!billingClient.o) {
                u6.i_2.f("BillingClient", "Querying product details is not supported.");
                result = n3.w_2.o;
                list = new ArrayList<>();
            } else {
                if (billingClient.m0(new n3.b0_2(billingClient, params, listener), 30000L, new n3.c0_2(listener),
                        billingClient.j0()) != null) {
                    return;
                }
                result = billingClient.l0();
                list = new ArrayList<>();
            }
            listener.onPurchasesUpdated(result, list);
        }
    }

    @Override
    public final void b() {
        // End the current connection before connecting again.
        n3.b_2 billingClient = this.activity.billingClient;
        NullChecks.requireNotNull(billingClient);
        try {
            billingClient.d.b();
            if (billingClient.g != null) {
                n3.v_2 serviceConnection = billingClient.g;
                synchronized (serviceConnection.i) {
                    serviceConnection.k_2 = null;
                    serviceConnection.j = true;
                }
            }
            if (billingClient.g != null && billingClient.f != null) {
                u6.i_2.e("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }
            billingClient.f = null;
            ExecutorService executor = billingClient.r;
            if (executor != null) {
                executor.shutdownNow();
                billingClient.r = null;
            }
        } catch (Exception e) {
            u6.i_2.g("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingClient.a = 3;
        }
        CatSubscribeActivity catSubscribeActivity = this.activity;
        n3.b_2 client = catSubscribeActivity.billingClient;
        NullChecks.requireNotNull(client);
        client.M(new SubscribeSetupListener(catSubscribeActivity));
    }

    public SubscribeSetupListener(CatSubscribeActivity catSubscribeActivity) {
        this.activity = catSubscribeActivity;
    }
}
