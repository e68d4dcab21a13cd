/*
 * Handles the 12/24-hour toggle on the watch background selection screen by saving the choice to
 * the activity's preferences, swapping the format indicator image and updating the preview watch
 * view.
 */
package app.callbacks;

import android.util.Log;
import android.widget.CompoundButton;

import checks.NullChecks;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.customviews.CatWatchView;

public final class Format24HourListener implements CompoundButton.OnCheckedChangeListener {
    public final CatSelectWatchBGActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NullChecks.requireParameter(this.activity, "this$0");
        Log.e("isChecked", "onCreate: " + isChecked);
        this.activity.getPrefs().putBoolean("is24Hour", isChecked);
        this.activity.getBinding().formatView.setBackgroundResource(isChecked ? R.drawable.format_24 : R.drawable.format_12);
        CatWatchView catWatchView = this.activity.getBinding().watchView;
        catWatchView.is24Hour = isChecked;
        // Setting the field alone does not repaint the view; invalidate schedules a redraw so the
        // preview shows the new format straight away.
        catWatchView.invalidate();
    }

    public Format24HourListener(CatSelectWatchBGActivity activity) {
        this.activity = activity;
    }
}
