package crashlytics;

/** Stand-in for Crashlytics' blocking analytics event logger, not the real library: it wraps a logger. */
public final class BlockingAnalyticsEventLogger {
    public final CrashlyticsOriginAnalyticsEventLogger logger;

    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger logger) {
        this.logger = logger;
    }
}
