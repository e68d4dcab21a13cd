package n3;

/** Stand-in for Play Billing's BillingClientStateListener, not the real library. */
public interface c_2 {
    /** Setup finished with this result. */
    void a(e_2 result);

    /** The billing service dropped the connection. */
    void b();
}
