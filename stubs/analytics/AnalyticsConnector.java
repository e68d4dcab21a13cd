package analytics;

/** Stand-in for Firebase's analytics connector, not the real library: one Crashlytics listener slot. */
public final class AnalyticsConnector {
    /** The registration, null while no Crashlytics listener is registered. */
    public AnalyticsConnectorHandle registered;

    /** Registers the Crashlytics-origin listener; null when one is already registered. */
    public AnalyticsConnectorHandle registerAnalyticsConnectorListener() {
        // Takes no origin or listener, unlike Firebase's method, which takes both.
        if (registered != null) {
            return null;
        }
        return registered = new AnalyticsConnectorHandle();
    }

    /** Handle of a listener registration. */
    public static final class AnalyticsConnectorHandle {
    }
}
