/*
 * Stores the position picked in the top-right shortcut list as the activity's topRightIndex, marks
 * the settings as changed and shows that shortcut's icon in the preview's top-right slot.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatShortcutActivity;

public final class ShortcutTopRightSelectListener implements AdapterView.OnItemClickListener {

    public final CatShortcutActivity activity;

    public ShortcutTopRightSelectListener(final CatShortcutActivity catShortcutActivity) {
        this.activity = catShortcutActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.hasChanges = true;
        activity.topRightIndex = position;
        // The icon is looked up from the click position, the same value just stored.
        activity.getBinding().watchPreview.setTopRight(activity.getShortcutIcon(position));
    }
}
