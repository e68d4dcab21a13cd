/*
 * Waits for the billing connection to finish setup, then asks the billing client for the user's
 * in-app purchases. The answer goes to UpdatePurchaseCallbacks for the subscribe activity. A lost
 * connection only shows an error message to the user.
 */
package app.callbacks;

import checks.NullChecks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import databinding.SubscribeBinding;

public final class PurchaseSetupListener implements BillingClientStateListener {
    public final CatSubscribeActivity activity;
    public final BillingClient purchaseLauncher;

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        NullChecks.requireParameter(billingResult, "billingResult");
        // Only response code 0 (OK) starts the purchase query. Any other setup result is dropped
        // without a message or a retry.
        if (billingResult.responseCode == 0) {
            BillingClient launcher = this.purchaseLauncher;
            NullChecks.requireNotNull(launcher);
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.productType = "inapp";
            launcher.queryPurchasesAsync(paramsBuilder.build(), new UpdatePurchaseCallbacks(this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        CatSubscribeActivity catSubscribeActivity = this.activity;
        SubscribeBinding binding = catSubscribeActivity.binding;
        // binding must be set before the connection can drop. If it is still null, this throws
        // instead of showing the message.
        if (binding != null) {
            catSubscribeActivity.showMessage(binding.container, "Something want wrong, Try again");
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    public PurchaseSetupListener(CatSubscribeActivity catSubscribeActivity, BillingClient launcher) {
        this.activity = catSubscribeActivity;
        this.purchaseLauncher = launcher;
    }
}
