package y8;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's delegating executor service, not the real library: the executor it delegates to. */
public final class g_2 {
    public final Executor i;

    public g_2(Executor delegate) {
        i = delegate;
    }
}
