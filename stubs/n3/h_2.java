package n3;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener, not the real library. */
public interface h_2 {
    void c(e_2 result, List list);
}
