package xa;

import android.util.Log;

/** Stand-in for Crashlytics' logger, not the real library. */
public final class x_2 {
    public static final x_2 i = new x_2();

    public void n(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void x(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
