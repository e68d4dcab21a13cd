package n3;

/** Stand-in for Play Billing's BillingResult, not the real library. */
public final class e_2 {
    /** Response code: 0 OK, negative or other positive values are errors. */
    public final int a;
    public final String b;

    public e_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
