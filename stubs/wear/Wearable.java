package wear;

import android.content.Context;

/** Stand-in for the Wearable entry point, not the real library (watches: wear.WatchNetwork). */
public final class Wearable {
    /** The Wearable API that a client is built with. */
    public static final Object API = new Object();

    private Wearable() {}

    /** The node client. */
    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
