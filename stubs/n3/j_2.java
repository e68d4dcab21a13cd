package n3;

/** Stand-in for Play Billing's QueryPurchasesParams, not the real library. */
public final class j_2 {
    /** Product type: "inapp" or "subs". */
    public final String a;

    j_2(String productType) {
        a = productType;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public String a;

        public j_2 a() {
            return new j_2(a);
        }
    }
}
