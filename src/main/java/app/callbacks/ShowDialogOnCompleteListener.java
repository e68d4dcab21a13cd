package app.callbacks;

import android.app.Dialog;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;
import dialogs.LoadingDialog;

/**
 * Completion callback that logs and then shows the activity's loading dialog. The task argument is
 * never read.
 */
public final class ShowDialogOnCompleteListener implements a7.d_2 {
    public final BaseActivity activity;

    public ShowDialogOnCompleteListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final a7.i_2 task) {
        BaseActivity activity = this.activity;
        qa.f_2.q(activity, "app", "addOnCompleteListener");
        LoadingDialog loadingDialog = activity.loadingDialog;
        // Either the LoadingDialog or its Dialog may be null. In both cases nothing is shown.
        if (loadingDialog != null) {
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
