package b7;

/** Stand-in for a Wear data layer API feature, not the real library: only named in a call's feature list. */
public final class w_2 {
    public static final w_2 a = new w_2();

    private w_2() {}
}
