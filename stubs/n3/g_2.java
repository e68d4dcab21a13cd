package n3;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener, not the real library. */
public interface g_2 {
    void d(e_2 result, List list);
}
