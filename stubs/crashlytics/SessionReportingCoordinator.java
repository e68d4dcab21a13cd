package crashlytics;

/** Stand-in for Crashlytics' session reporting coordinator, not the real library: only its type is used. */
public final class SessionReportingCoordinator {
}
