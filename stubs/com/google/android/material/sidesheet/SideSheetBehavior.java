package com.google.android.material.sidesheet;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.SideSheetHideRunnable;

/** Stand-in for Material's SideSheetBehavior (its settling), not the real library. */
public final class SideSheetBehavior {
    /** Drag helper; null before the sheet is laid out. */
    public z0.c_2 i;
    /** Sheet state; 2 is settling. */
    public int h;

    public void s(int state) {
        h = state;
    }

    /** Keeps a settling sheet moving, one frame per main-looper turn, until it reaches its target state. */
    public static final class c_2 {
        public final SideSheetBehavior this$0;
        /** Target state. */
        public int a;
        /** Whether the continue-settling runnable is posted. */
        public boolean b;

        public c_2(SideSheetBehavior behavior) {
            this$0 = behavior;
        }

        public void a(int targetState) {
            a = targetState;
            if (!b) {
                b = true;
                // The continue-settling runnable of this build is SideSheetHideRunnable mode 1.
                new Handler(Looper.getMainLooper()).post(new SideSheetHideRunnable(this, 1));
            }
        }
    }
}
