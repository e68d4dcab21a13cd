package crashlytics;

import analytics.AnalyticsConnector;

/** Stand-in for Crashlytics' analytics event logger, not the real library: it logs to a connector; kind 3 is the Crashlytics origin. */
public final class CrashlyticsOriginAnalyticsEventLogger {
    public final AnalyticsConnector connector;
    public final int kind;

    public CrashlyticsOriginAnalyticsEventLogger(AnalyticsConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }
}
