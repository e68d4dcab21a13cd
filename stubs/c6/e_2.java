package c6;

import android.content.Context;

import java.util.function.Function;

/** Stand-in for GoogleApiClient, not the real library: its calls go to b7.WatchNetwork. */
public class e_2 {
    private final Context context;
    private boolean connected;

    protected e_2(Context context) {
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
    public <R> Pending<R> g(Function<Context, R> call) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return new Pending<>(call.apply(context));
    }

    /** The pending result; c() is await(). */
    public record Pending<R>(R c) {}

    /** The builder: a(api) adds an API, b() builds. */
    public static final class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(Object api) {
            return this;
        }

        public e_2 b() {
            return new d6.l0_2(context);
        }
    }
}
