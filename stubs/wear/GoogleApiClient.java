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

    /** blockingConnect() */
    public void a() {
        connected = true;
    }

    /** disconnect() */
    public void f() {
        connected = false;
    }

    /** enqueue(): the watch network answers the call (given the phone app's context); c() awaits it. */
    public <R> PendingResult<R> g(Function<Context, R> call) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return new PendingResult<>(call.apply(context));
    }

    /** The pending result; c() is await(). */
    public record PendingResult<R>(R c) {}

    /** The builder: a(api) adds an API, b() builds. */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder a(Object api) {
            return this;
        }

        public GoogleApiClient b() {
            return new GoogleApiClientImpl(context);
        }
    }
}
