/*
 * On click, reads the hide switch, hides the shortcut options while it is checked and shows them
 * otherwise, mirrors that state in the preview and marks the settings as changed.
 */
package app.callbacks;

import android.view.View;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

public final class ShortcutClickListener implements View.OnClickListener {
    public final CatShortcutActivity activity;

    public ShortcutClickListener(final CatShortcutActivity catShortcutActivity) {
        this.activity = catShortcutActivity;
    }

    @Override
    public final void onClick(View view) {
        CatShortcutActivity catShortcutActivity = this.activity;
        catShortcutActivity.hasChanges = true;
        // The options are hidden while the switch is checked.
        catShortcutActivity.getBinding().shortcutOptions.setVisibility(
                catShortcutActivity.getBinding().hideSwitch.isChecked() ? View.GONE : View.VISIBLE
        );
        // The preview gets the same checked state that set the options' visibility.
        catShortcutActivity.getBinding().watchPreview.setSwitchChecked(catShortcutActivity.getBinding().hideSwitch.isChecked());
    }
}
