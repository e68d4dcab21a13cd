package app.callbacks;

import com.google.android.material.sidesheet.SideSheetBehavior;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;

/**
 * Mode 0 clears the request flags on a BaseActivity. Any other mode expects a
 * SideSheetBehavior.c_2 and acts on its behavior.
 */
public final class SideSheetHideRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public SideSheetHideRunnable(final Object target, final int n) {
        this.mode = n;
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
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) target;
                tracker.b = false;
                z0.c_2 dragHelper = tracker.this$0.i;
                // The drag helper may be null, so it is checked before h() is called.
                if (dragHelper != null && dragHelper.h()) {
                    tracker.a(tracker.a);
                    break;
                } else {
                    SideSheetBehavior behavior = tracker.this$0;
                    if (behavior.h == 2) {
                        behavior.s(tracker.a);
                        break;
                    }
                }
                break;
        }
    }
}
