/*
 * Applies the platform fade-in and fade-out to the pending screen change; call it right after
 * startActivity or finish.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;

/** The screen change transition. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void onNavigate(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
