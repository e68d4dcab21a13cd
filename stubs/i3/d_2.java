package i3;

/** Stand-in for Crashlytics' analytics event logger, not the real library: it logs to a connector; kind 3 is the Crashlytics origin. */
public final class d_2 {
    public final v8.a_2 connector;
    public final int kind;

    public d_2(v8.a_2 connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }
}
