package b7;

import android.content.Context;

/** Stand-in for the Wearable entry point, not the real library (watches: b7.WatchNetwork). */
public final class r_2 {
    /** The Wearable API that a client is built with. */
    public static final Object c = new Object();

    private r_2() {}

    /** The node client. */
    public static c7.e2_2 a(Context context) {
        return new c7.e2_2();
    }
}
