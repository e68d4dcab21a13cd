/*
 * Reacts to the complication toggle by hiding or showing the option panel, passing the checked
 * state to the preview and marking the settings as changed.
 */
package app.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;

public final class ComplicationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CatComplicationActivity activity;

    public ComplicationCheckListener(final CatComplicationActivity catComplicationActivity) {
        this.activity = catComplicationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The options are hidden while the toggle is checked.
        activity.getBinding().complicationOptions.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        // The preview gets the same checked state that set the panel's visibility, and hasChanges
        // is set on both check and uncheck.
        activity.getBinding().watchPreview.setToggleChecked(isChecked);
        activity.hasChanges = true;
    }
}
