package crashlytics;

/** Stand-in for Crashlytics' breadcrumb handler, not the real library. */
public final class BreadcrumbHandler {
}
