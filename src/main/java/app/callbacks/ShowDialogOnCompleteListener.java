/*
 * When a Play services Task completes, logs the event and shows the activity's loading dialog if
 * one exists.
 */
package app.callbacks;

import android.app.Dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.Logging;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;
import dialogs.LoadingDialog;

public final class ShowDialogOnCompleteListener implements OnCompleteListener {
    public final BaseActivity activity;

    public ShowDialogOnCompleteListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task task) {
        Logging.log(activity, "app", "addOnCompleteListener");
        LoadingDialog loadingDialog = activity.loadingDialog;
        // Either the LoadingDialog or its inner Dialog may be null, and then show() is skipped.
        // The task's outcome is never read, so success and failure both show the dialog.
        if (loadingDialog != null) {
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
