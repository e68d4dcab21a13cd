package wear;

import com.google.android.gms.common.Feature;

/** Stand-in for Play services' TaskApiCall, not the real library: a remote call the node client runs. */
public final class TaskApiCall {
    public final RemoteCall a;

    private TaskApiCall(RemoteCall a) {
        this.a = a;
    }

    public static Builder a() {
        return new Builder();
    }

    /** a: the remote call, c: its API features, d: its method key; a() builds. */
    public static final class Builder {
        public RemoteCall a;
        public Feature[] c;
        public int d;

        public TaskApiCall a() {
            return new TaskApiCall(a);
        }
    }
}
