package x4;

import android.util.Log;

/** Stand-in for DataTransport's logging helper, not the real library. */
public final class a_2 {
    public static void e(String format, Object arg) {
        Log.d("TRuntime", String.format(format, arg));
    }

    public static void a(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
