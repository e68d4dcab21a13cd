package wear;

import android.content.Context;

import java.util.function.Function;

/** Stand-in for GoogleApiClient, not the real library: its calls go to wear.WatchNetwork. */
public class GoogleApiClient {
    private final Context context;
    private boolean connected;

    protected GoogleApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void blockingConnect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    /** The watch network answers the call (given the phone app's context); await() awaits it. */
    public <R> PendingResult<R> enqueue(Function<Context, R> call) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        // The call runs here at once on the caller's thread, so await() never blocks, unlike Play
        // services' PendingResult.await().
        return new PendingResult<>(call.apply(context));
    }

    /** The pending result. */
    public record PendingResult<R>(R await) {}

    /** The builder: addApi(api) adds an API, build() builds. */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClientImpl(context);
        }
    }
}
