/*
 * When a billing update arrives with a non-empty list, the products are appended to the subscribe
 * activity's productList and the price text of the first product in that list is shown in the
 * price label. The activity is held from construction, and both its productList and its binding
 * must be ready before the callback fires.
 */
package app.callbacks;

import android.widget.TextView;

import billing.ProductInfo;

import com.android.billingclient.api.BillingResult;

import databinding.SubscribeBinding;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import checks.NullChecks;

import java.util.List;

public final class BillingUpdateHandler {
    public final CatSubscribeActivity activity;

    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        CatSubscribeActivity subscribeActivity = activity;
        NullChecks.requireParameter(subscribeActivity, "this$0");
        NullChecks.requireParameter(billingResult, "billingResult");
        // An empty list leaves the label and productList untouched, so the label keeps whatever
        // text it had.
        if (purchases.size() > 0) {
            // Entries are appended, not replaced, so repeated updates accumulate and index 0 stays
            // the earliest product ever added.
            subscribeActivity.productList.addAll(purchases);
            SubscribeBinding subscribeBinding = subscribeActivity.binding;
            if (subscribeBinding == null) {
                NullChecks.throwUninitialized("binding");
                // Ends the branch so execution never reaches the label code with a null binding.
                throw null;
            }
            TextView textView = subscribeBinding.priceLabel;
            // With products A then B added over two updates, the label still shows A's price; the
            // price details must be non-null, as checked next.
            ProductInfo.PriceDetails priceDetails = subscribeActivity.productList.get(0).getPriceDetails();
            NullChecks.requireNotNull(priceDetails);
            textView.setText(priceDetails.priceText);
        }
    }

    public BillingUpdateHandler(CatSubscribeActivity catSubscribeActivity) {
        this.activity = catSubscribeActivity;
    }
}
