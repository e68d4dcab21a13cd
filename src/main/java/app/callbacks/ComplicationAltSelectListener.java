/*
 * Handles a pick in the right complication list: the position becomes the activity's right index,
 * the settings are marked as changed and the watch preview is redrawn.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;

public final class ComplicationAltSelectListener implements AdapterView.OnItemClickListener {
    public final CatComplicationActivity activity;

    public ComplicationAltSelectListener(final CatComplicationActivity catComplicationActivity) {
        this.activity = catComplicationActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.hasChanges = true;
        activity.rightIndex = position;
        // Both icon ids are read from the icon array at the current left and right indices, with 0
        // when an entry has no resource; false with the right index stands where the left-list
        // listener passes true with the left index.
        activity.getBinding().watchPreview.updateComplications(
                activity.getComplicationIcons().getResourceId(activity.leftIndex, 0),
                activity.getComplicationIcons().getResourceId(activity.rightIndex, 0),
                activity.colorIndex,
                false,
                activity.rightIndex,
                activity.styleIndex,
                activity.fontIndex
        );
    }
}
