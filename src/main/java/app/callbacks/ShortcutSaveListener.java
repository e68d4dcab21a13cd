package app.callbacks;

import android.app.Dialog;
import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

/**
 * Click listener for the save button of the shortcut dialog.
 * Saves the settings and dismisses the dialog.
 */
public final class ShortcutSaveListener implements View.OnClickListener {
    public final CatShortcutActivity activity;
    public final Dialog dialog;

    public ShortcutSaveListener(final CatShortcutActivity catShortcutActivity, final Dialog dialog) {
        this.activity = catShortcutActivity;
        this.dialog = dialog;
    }

    /**
     * Handles the click event for the save button.
     * Saves the settings and dismisses the dialog.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // The switch state is read at click time. The dialog is dismissed only after saveSettings
        // returns, so if it throws, the dialog stays open.
        activity.saveSettings(activity.getBinding().hideSwitch.isChecked());
        dialog.dismiss();
    }
}
