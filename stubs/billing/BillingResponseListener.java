package billing;

import java.util.List;

/** Stand-in for a Play Billing purchases-updated listener type, not the real library. */
public interface BillingResponseListener {
    void handleUpdate(n3.e_2 result, List list);
}
