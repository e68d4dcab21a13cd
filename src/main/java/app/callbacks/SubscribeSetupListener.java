/*
 * Once billing setup succeeds, builds a product details query for the single in-app product
 * "all_features" and runs it on the activity's billing client. Its result is delivered to a
 * BillingUpdateHandler. The product list must not be empty and must hold one product type. A
 * client that is not ready, or that lacks product details support, answers at once with an error
 * result and an empty list. When the connection drops, the client is torn down and a new
 * connection is started with a fresh listener, so each drop leads to another setup attempt.
 */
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
        // Any setup code other than 0 means no product details are requested.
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
            // These checks cannot fail for the single product built above. They take effect only
            // if more products are added to the array.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Products of type "play_pass_subs" are left out of the type check, and all other
            // products must share one type. For example, "inapp" and "subs" together give a set of
            // size 2 and throw.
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
            // Each early exit below still reports through listener.onPurchasesUpdated with an
            // empty list, so the handler learns of every failure.
            if (!billingClient.isReady()) {
                result = BillingResults.SERVICE_DISCONNECTED;
                list = new ArrayList<>();
            } else if (!billingClient.productDetailsSupported) {
                BillingLogger.warn("BillingClient", "Querying product details is not supported.");
                result = BillingResults.FEATURE_NOT_SUPPORTED;
                list = new ArrayList<>();
            } else {
                // ProductDetailsTimeout gets the same listener and the main handler for when the
                // 30000 ms limit passes. A non-null return means the query was submitted and its
                // answer comes later. A null return reports notReadyResult instead.
                if (billingClient.submitWithTimeout(new ProductDetailsQuery(billingClient, params, listener), 30000L, new ProductDetailsTimeout(listener),
                        billingClient.mainHandler()) != null) {
                    return;
                }
                result = billingClient.notReadyResult();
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
        // The steps run in this order: stop purchase updates, detach the setup listener, unbind
        // from the service, drop the service and stop the executor. An exception is logged and
        // skips the remaining steps.
        try {
            billingClient.purchaseUpdates.unregister();
            if (billingClient.serviceConnection != null) {
                BillingServiceConnection serviceConnection = billingClient.serviceConnection;
                // setupListener is cleared and connectionEnded is set under the connection's lock.
                // Code that takes the same lock therefore sees both changes together.
                synchronized (serviceConnection.lock) {
                    serviceConnection.setupListener = null;
                    serviceConnection.connectionEnded = true;
                }
            }
            // Unbinding happens only while a service is bound. serviceConnection is then cleared,
            // so a later teardown skips both the detach and the unbind.
            if (billingClient.serviceConnection != null && billingClient.billingService != null) {
                BillingLogger.info("BillingClient", "Unbinding from service.");
                billingClient.applicationContext.unbindService(billingClient.serviceConnection);
                billingClient.serviceConnection = null;
            }
            billingClient.billingService = null;
            ExecutorService executor = billingClient.executorService;
            if (executor != null) {
                // shutdownNow tries to interrupt running tasks and drops queued ones. The field is
                // cleared so the stopped executor is not reused.
                executor.shutdownNow();
                billingClient.executorService = null;
            }
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // Runs even when teardown threw, so the client always ends with state 3 before the
            // reconnect below.
            billingClient.connectionState = 3;
        }
        CatSubscribeActivity catSubscribeActivity = this.activity;
        BillingClient client = catSubscribeActivity.billingClient;
        NullChecks.requireNotNull(client);
        // A new listener instance is passed, so a successful reconnect runs the product details
        // query above again.
        client.startConnection(new SubscribeSetupListener(catSubscribeActivity));
    }

    public SubscribeSetupListener(CatSubscribeActivity catSubscribeActivity) {
        this.activity = catSubscribeActivity;
    }
}
