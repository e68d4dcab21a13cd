package concurrent;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's delegating executor service, not the real library: the executor it delegates to. */
public final class DelegatingScheduledExecutorService {
    public final Executor delegate;

    public DelegatingScheduledExecutorService(Executor delegate) {
        this.delegate = delegate;
    }
}
