package app.callbacks;

import checks.NullChecks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.ImmutableList;
import com.android.billingclient.api.ProductDetailsQuery;
import com.android.billingclient.api.ProductDetailsTimeout;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.UnmodifiableLists;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class SubscribeSetupListener implements BillingClientStateListener {
    public final CatSubscribeActivity activity;

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        NullChecks.requireParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            CatSubscribeActivity catSubscribeActivity = this.activity;
            Objects.requireNonNull(catSubscribeActivity);
            // Query the details of the one-time "all_features" product.
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.productId = "all_features";
            productBuilder.productType = "inapp";
            products[0] = new QueryProductDetailsParams.Product(productBuilder);
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.copyOf(products);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            for (QueryProductDetailsParams.Product product : productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.productList = UnmodifiableLists.copyOf(productList);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            BillingClient billingClient = catSubscribeActivity.billingClient;
            NullChecks.requireNotNull(billingClient);
            BillingUpdateHandler listener = new BillingUpdateHandler(catSubscribeActivity);
            BillingResult result;
            ArrayList list;
            if (!billingClient.i0()) {
                result = BillingResults.SERVICE_DISCONNECTED;
                list = new ArrayList<>();
            } else if (!billingClient.o) {
                BillingLogger.f("BillingClient", "Querying product details is not supported.");
                result = BillingResults.FEATURE_NOT_SUPPORTED;
                list = new ArrayList<>();
            } else {
                if (billingClient.m0(new ProductDetailsQuery(billingClient, params, listener), 30000L, new ProductDetailsTimeout(listener),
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
    public final void onBillingServiceDisconnected() {
        // End the current connection before connecting again.
        BillingClient billingClient = this.activity.billingClient;
        NullChecks.requireNotNull(billingClient);
        try {
            billingClient.d.b();
            if (billingClient.g != null) {
                BillingServiceConnection serviceConnection = billingClient.g;
                synchronized (serviceConnection.i) {
                    serviceConnection.k_2 = null;
                    serviceConnection.j = true;
                }
            }
            if (billingClient.g != null && billingClient.f != null) {
                BillingLogger.e("BillingClient", "Unbinding from service.");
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
            BillingLogger.g("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingClient.a = 3;
        }
        CatSubscribeActivity catSubscribeActivity = this.activity;
        BillingClient client = catSubscribeActivity.billingClient;
        NullChecks.requireNotNull(client);
        client.M(new SubscribeSetupListener(catSubscribeActivity));
    }

    public SubscribeSetupListener(CatSubscribeActivity catSubscribeActivity) {
        this.activity = catSubscribeActivity;
    }
}
