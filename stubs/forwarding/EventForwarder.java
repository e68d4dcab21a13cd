package forwarding;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' analytics event forwarder, not the real library. */
public final class EventForwarder {
    public final Receiver receiver = new Receiver();

    /** Keeps the bundles delivered to it, in order. */
    public static final class Receiver {
        public final List<Bundle> received = new ArrayList<>();

        public void deliver(Bundle bundle) {
            received.add(bundle);
        }
    }
}
