package events;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event receiver, not the real library. */
public interface EventReceiver {
    void forwardBundle(Bundle bundle);
}
