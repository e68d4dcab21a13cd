/*
 * The runnable clears both request flags on the shortcut activity, setting requestInProgress and
 * requestPending to false when it runs.
 */
package app.callbacks;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

import checks.NullChecks;

public final class ShortcutResetTask implements Runnable {
    public final CatShortcutActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Both flags belong to BaseActivity, so they are reached through that type.
        BaseActivity owner = this.activity;
        NullChecks.requireParameter(owner, "this$0");
        owner.requestInProgress = false;
        owner.requestPending = false;
    }

    public ShortcutResetTask(CatShortcutActivity activity) {
        this.activity = activity;
    }
}
