package n3;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's BillingClientStateListener, not the real library. */
public interface c_2 {
    /** Setup finished with this result. */
    void a(BillingResult result);

    /** The billing service dropped the connection. */
    void b();
}
