package com.google.android.material.sidesheet;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.SideSheetHideRunnable;

import customview.ViewDragHelper;

/** Stand-in for Material's SideSheetBehavior (its settling), not the real library. */
public final class SideSheetBehavior {
    /** Drag helper; null before the sheet is laid out. */
    public ViewDragHelper viewDragHelper;
    /** Sheet state; 2 is settling. */
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Keeps a settling sheet moving, one frame per main-looper turn, until it reaches its target state. */
    public static final class StateSettlingTracker {
        public final SideSheetBehavior behavior;
        /** Target state. */
        public int targetState;
        /** Whether the continue-settling runnable is posted. */
        public boolean isContinueSettlingRunnablePosted;

        public StateSettlingTracker(SideSheetBehavior behavior) {
            this.behavior = behavior;
        }

        public void continueSettlingToState(int targetState) {
            this.targetState = targetState;
            if (!isContinueSettlingRunnablePosted) {
                isContinueSettlingRunnablePosted = true;
                // The continue-settling runnable of this build is SideSheetHideRunnable mode 1.
                new Handler(Looper.getMainLooper()).post(new SideSheetHideRunnable(this, 1));
            }
        }
    }
}
