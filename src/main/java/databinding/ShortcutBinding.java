/*
 * Holds the shortcuts screen's views, found once in the inflated layout: the CatWatchView, a
 * switch, four GridViews named for the corners, and the apply and premium controls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.customviews.CatWatchView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** Views of the shortcuts screen (layout shortcut). */
public final class ShortcutBinding {
    public final View root;
    public final CatWatchView watchPreview;
    public final CompoundButton hideSwitch;
    public final View shortcutOptions;
    public final GridView topLeftGrid;
    public final GridView topRightGrid;
    public final GridView bottomLeftGrid;
    public final GridView bottomRightGrid;
    public final View applyButton;
    public final View premiumButton;

    public ShortcutBinding(LayoutInflater inflater) {
        // Inflated without a parent, for the activity's setContentView.
        root = inflater.inflate(R.layout.shortcut, null);
        // Fields are final and filled only here; a field's declared type must match its view, or
        // construction throws ClassCastException.
        watchPreview = root.findViewById(R.id.watchPreview);
        hideSwitch = root.findViewById(R.id.hideSwitch);
        shortcutOptions = root.findViewById(R.id.shortcutOptions);
        topLeftGrid = root.findViewById(R.id.topLeftGrid);
        topRightGrid = root.findViewById(R.id.topRightGrid);
        bottomLeftGrid = root.findViewById(R.id.bottomLeftGrid);
        bottomRightGrid = root.findViewById(R.id.bottomRightGrid);
        applyButton = root.findViewById(R.id.applyButton);
        premiumButton = root.findViewById(R.id.premiumButton);
    }
}
