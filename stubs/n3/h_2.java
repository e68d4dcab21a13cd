package n3;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener, not the real library. */
public interface h_2 {
    void c(BillingResult result, List list);
}
