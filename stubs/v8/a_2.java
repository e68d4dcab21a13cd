package v8;

/** Stand-in for Firebase's analytics connector, not the real library: one Crashlytics listener slot. */
public final class a_2 {
    /** The registration, null while no Crashlytics listener is registered. */
    public a_3 registered;

    /** Registers the Crashlytics-origin listener; null when one is already registered. */
    public a_3 b() {
        if (registered != null) {
            return null;
        }
        return registered = new a_3();
    }

    /** Handle of a listener registration. */
    public static final class a_3 {
    }
}
