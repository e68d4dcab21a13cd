package wear;

import android.content.Context;

/** Stand-in for Play services' GoogleApiClient implementation, not the real library. */
public final class GoogleApiClientImpl extends GoogleApiClient {
    public GoogleApiClientImpl(Context context) {
        super(context);
    }

    public void connect() {
        // Connects at once, unlike Play services' asynchronous connect().
        blockingConnect();
    }
}
