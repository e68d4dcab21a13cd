/*
 * Stores the position picked in the bottom-left shortcut list as the activity's bottomLeftIndex,
 * marks the settings as changed and shows that shortcut's icon in the preview's bottom-left slot.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

public final class ShortcutBottomLeftSelectListener implements AdapterView.OnItemClickListener {
    public final CatShortcutActivity activity;

    public ShortcutBottomLeftSelectListener(final CatShortcutActivity catShortcutActivity) {
        this.activity = catShortcutActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.hasChanges = true;
        activity.bottomLeftIndex = position;
        // The icon is looked up from the click position, the same value just stored.
        activity.getBinding().watchPreview.setBottomLeft(activity.getShortcutIcon(position));
    }
}
