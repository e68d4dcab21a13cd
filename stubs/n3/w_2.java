package n3;

/** Stand-in for Play Billing's shared billing results, not the real library. */
public final class w_2 {
    public static final e_2 OK = new e_2(0, "");
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 o = new e_2(-2, "Feature is not supported.");
    public static final e_2 TIMEOUT = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 UNAVAILABLE = new e_2(3, "Billing service unavailable on device.");
    public static final e_2 ERROR = new e_2(6, "An internal error occurred.");
    public static final e_2 NOT_OWNED = new e_2(8, "Item is not owned by the user.");

    private w_2() {
    }
}
