package d6;

import android.content.Context;

/** Stand-in for Play services' GoogleApiClient implementation, not the real library. */
public final class l0_2 extends c6.e_2 {
    public l0_2(Context context) {
        super(context);
    }

    /** connect() */
    public void e() {
        a();
    }
}
