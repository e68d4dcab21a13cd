/*
 * Stores the position picked in the top-left shortcut list as the activity's topLeftIndex, marks
 * the settings as changed and shows that shortcut's icon in the preview's top-left slot.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

public final class ShortcutTopLeftSelectListener implements AdapterView.OnItemClickListener {
    public final CatShortcutActivity activity;

    public ShortcutTopLeftSelectListener(final CatShortcutActivity catShortcutActivity) {
        this.activity = catShortcutActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.hasChanges = true;
        activity.topLeftIndex = position;
        // The icon is looked up from the click position, the same value just stored.
        activity.getBinding().watchPreview.setTopLeft(activity.getShortcutIcon(position));
    }
}
