package n3;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener, not the real library. */
public interface g_2 {
    void d(BillingResult result, List list);
}
