package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for a Play Billing purchases-updated listener type, not the real library. */
public interface BillingResponseListener {
    void handleUpdate(BillingResult result, List list);
}
