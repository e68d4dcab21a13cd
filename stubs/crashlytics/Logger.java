package crashlytics;

import android.util.Log;

/** Stand-in for Crashlytics' logger, not the real library. */
public final class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
