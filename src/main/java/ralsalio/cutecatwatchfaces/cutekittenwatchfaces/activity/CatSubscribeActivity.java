/*
 * Billing screen. onCreate connects a BillingClient, hands the setup result to
 * SubscribeSetupListener, and routes the restore button through WatchTypeClickListener with mode
 * 1. On every resume with a connected client, in-app purchases are queried again and the results
 * go to ObjectCallbacks. handlePurchase acknowledges a purchase and records the premium state in
 * AppPreferences only when the response code is 0.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ObjectCallbacks;
import app.callbacks.SharedCallbacks;
import app.callbacks.SubscribeSetupListener;
import app.callbacks.WatchTypeClickListener;

import billing.ProductInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import databinding.SubscribeBinding;

import java.util.ArrayList;

import preferences.AppPreferences;

/** Sells "all_features" (no ads); restores and acknowledges purchases. */
public class CatSubscribeActivity extends AppCompatActivity {
    public CatSubscribeActivity context;
    public SubscribeBinding binding;
    public BillingClient billingClient;
    public final ArrayList<ProductInfo> productList = new ArrayList<>();
    /**
     * Preference store where the purchased flag and the purchase state are written.
     */
    public AppPreferences CatPreferenceBilling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SubscribeBinding(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        CatPreferenceBilling = new AppPreferences(this);
        billingClient = new BillingClient(true, this, SharedCallbacks.instance);
        billingClient.startConnection(new SubscribeSetupListener(this));
        binding.restoreButton.setOnClickListener(new WatchTypeClickListener(this, 1));
    }

    /** Back from the Play Store: a purchase made there is handled. */
    @Override
    protected void onResume() {
        super.onResume();
        // Without a ready client the query is skipped, so a resume before the connection finishes
        // does nothing here.
        if (billingClient.isReady()) {
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            // "inapp" selects one-time products rather than subscriptions.
            params.productType = "inapp";
            billingClient.queryPurchasesAsync(params.build(), new ObjectCallbacks(this));
        }
    }

    public void showMessage(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Acknowledges the purchase; the premium state is stored once the Play Store has it. */
    public void handlePurchase(Purchase purchase) {
        // Response code 0 is the billing OK result. Any other code leaves the stored state
        // unchanged and shows no message.
        if (billingClient.acknowledgePurchase(purchase.parsedJson.optString("purchaseToken")).responseCode == 0) {
            CatPreferenceBilling.setPurchased(true);
            CatPreferenceBilling.setPurchaseState(1);
            showMessage(binding.container, "Purchase successful");
        }
    }
}
