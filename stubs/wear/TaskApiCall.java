package wear;

import com.google.android.gms.common.Feature;

/** Stand-in for Play services' TaskApiCall, not the real library: a remote call the node client runs. */
public final class TaskApiCall {
    public final RemoteCall remoteCall;

    private TaskApiCall(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** remoteCall: the remote call, features: its API features, methodKey: its method key; build() builds. */
    public static final class Builder {
        public RemoteCall remoteCall;
        public Feature[] features;
        public int methodKey;

        public TaskApiCall build() {
            // Keeps only remoteCall and does not check that it is set, unlike Play services'
            // builder.
            return new TaskApiCall(remoteCall);
        }
    }
}
