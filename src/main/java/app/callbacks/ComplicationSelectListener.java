/*
 * Handles a pick in the left complication list: the position becomes the activity's left index,
 * the settings are marked as changed and the watch preview is redrawn.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;

public final class ComplicationSelectListener implements AdapterView.OnItemClickListener {
    public final CatComplicationActivity activity;

    public ComplicationSelectListener(final CatComplicationActivity catComplicationActivity) {
        this.activity = catComplicationActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.hasChanges = true;
        activity.leftIndex = position;
        // Icon ids come from the icon array at the current left and right indices, with 0 when an
        // entry has no resource; true with the left index stands where the right-list listener
        // passes false with the right index.
        activity.getBinding().watchPreview.updateComplications(
                activity.getComplicationIcons().getResourceId(activity.leftIndex, 0),
                activity.getComplicationIcons().getResourceId(activity.rightIndex, 0),
                activity.colorIndex,
                true,
                activity.leftIndex,
                activity.styleIndex,
                activity.fontIndex
        );
    }
}
