package app.callbacks;

import com.google.android.material.sidesheet.SideSheetBehavior;

import customview.ViewDragHelper;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;

/**
 * Mode 0 clears the request flags on a BaseActivity. Any other mode expects a
 * SideSheetBehavior.StateSettlingTracker and acts on its behavior.
 */
public final class SideSheetHideRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public SideSheetHideRunnable(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseActivity activity = (BaseActivity) target;
                // Both flags are reset together, so afterwards no request counts as either in
                // progress or pending.
                activity.requestInProgress = false;
                activity.requestPending = false;
                break;
            default:
                SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker) target;
                tracker.isContinueSettlingRunnablePosted = false;
                ViewDragHelper dragHelper = tracker.behavior.viewDragHelper;
                // The drag helper may be null, so it is checked before continueSettling() is called.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    break;
                } else {
                    SideSheetBehavior behavior = tracker.behavior;
                    if (behavior.state == 2) {
                        behavior.setStateInternal(tracker.targetState);
                        break;
                    }
                }
                break;
        }
    }
}
