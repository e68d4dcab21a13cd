package z8;

import java.util.ArrayList;

/** Stand-in for Crashlytics' analytics deferred proxy, not the real library. */
public final class a_2 {
    /** Event logger, set once analytics is available. */
    public b9.b_2 a;
    /** Breadcrumb source, set once analytics is available. */
    public o2.i_2 b;
    /** Breadcrumb handlers waiting for analytics. */
    public final ArrayList<c9.a_2> c = new ArrayList<>();
}
