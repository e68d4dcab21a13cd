package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for the billing library's logger, not the real library. */
public final class BillingLogger {
    private BillingLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
