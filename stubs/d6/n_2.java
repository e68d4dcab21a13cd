package d6;

import com.google.android.gms.common.Feature;

/** Stand-in for Play services' TaskApiCall, not the real library: a remote call the node client runs. */
public final class n_2 {
    public final a4.b_2 a;

    private n_2(a4.b_2 a) {
        this.a = a;
    }

    public static Builder a() {
        return new Builder();
    }

    /** a: the remote call, c: its API features, d: its method key; a() builds. */
    public static final class Builder {
        public a4.b_2 a;
        public Feature[] c;
        public int d;

        public n_2 a() {
            return new n_2(a);
        }
    }
}
