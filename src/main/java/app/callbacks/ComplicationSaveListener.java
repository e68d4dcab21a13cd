/*
 * Saves the complication settings when the dialog's save button is pressed, then closes the
 * dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;

public final class ComplicationSaveListener implements View.OnClickListener {
    public final CatComplicationActivity activity;
    public final Dialog dialog;

    public ComplicationSaveListener(final CatComplicationActivity catComplicationActivity, final Dialog dialog) {
        this.activity = catComplicationActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The toggle switch's checked state at click time is passed to saveSettings, and saving
        // happens before the dialog is dismissed.
        activity.saveSettings(activity.getBinding().toggleSwitch.isChecked());
        dialog.dismiss();
    }
}
