package crashlytics;

import java.util.ArrayList;

/** Stand-in for Crashlytics' analytics deferred proxy, not the real library. */
public final class AnalyticsDeferredProxy {
    /** Event logger, set once analytics is available. */
    public BlockingAnalyticsEventLogger analyticsEventLogger;
    /** Breadcrumb source, set once analytics is available. */
    public BreadcrumbSource breadcrumbSource;
    /** Breadcrumb handlers waiting for analytics. */
    public final ArrayList<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
}
