package transport;

import android.util.Log;

/** Stand-in for DataTransport's logging helper, not the real library. */
public final class TransportLogging {
    public static void debug(String format, Object arg) {
        Log.d("TRuntime", String.format(format, arg));
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
