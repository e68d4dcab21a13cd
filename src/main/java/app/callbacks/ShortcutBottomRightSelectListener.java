/*
 * Stores the position picked in the bottom-right shortcut list as the activity's bottomRightIndex,
 * marks the settings as changed and shows that shortcut's icon in the preview's bottom-right slot.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

public final class ShortcutBottomRightSelectListener implements AdapterView.OnItemClickListener {
    public final CatShortcutActivity activity;

    public ShortcutBottomRightSelectListener(final CatShortcutActivity catShortcutActivity) {
        this.activity = catShortcutActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.hasChanges = true;
        activity.bottomRightIndex = position;
        // The icon is looked up from the click position, the same value just stored.
        activity.getBinding().watchPreview.setBottomRight(activity.getShortcutIcon(position));
    }
}
