package b9;

/** Stand-in for Crashlytics' blocking analytics event logger, not the real library: it wraps a logger. */
public final class b_2 {
    public final i3.d_2 logger;

    public b_2(i3.d_2 logger) {
        this.logger = logger;
    }
}
