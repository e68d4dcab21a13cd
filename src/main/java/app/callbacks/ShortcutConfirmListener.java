/*
 * Confirms the dialog by applying the activity's selected watch face URL, then dismisses the
 * dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

public final class ShortcutConfirmListener implements View.OnClickListener {
    public final CatShortcutActivity activity;
    public final Dialog dialog;

    public ShortcutConfirmListener(final CatShortcutActivity catShortcutActivity, final Dialog dialog) {
        this.activity = catShortcutActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // selectedUrl is read at click time, so the applied watch face is the one selected when
        // the button was pressed.
        activity.applyWatchFace(activity.selectedUrl);
        dialog.dismiss();
    }
}
