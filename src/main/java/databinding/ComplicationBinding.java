/*
 * Inflates the complications layout once and keeps its views in final fields, so the activity
 * looks each view up only here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.customviews.CatWatchView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** Views of the complications screen (layout complication). */
public final class ComplicationBinding {
    public final View root;
    public final CatWatchView watchPreview;
    public final CompoundButton toggleSwitch;
    public final View complicationOptions;
    public final GridView leftGrid;
    public final GridView rightGrid;
    public final View applyButton;
    public final View infoButton;

    public ComplicationBinding(LayoutInflater inflater) {
        // Inflated with no parent; the activity attaches the root through setContentView.
        root = inflater.inflate(R.layout.complication, null);
        // Each field's type must match its view in the layout, or this assignment throws
        // ClassCastException; an id missing from the layout leaves its field null.
        watchPreview = root.findViewById(R.id.watchPreview);
        toggleSwitch = root.findViewById(R.id.toggleSwitch);
        complicationOptions = root.findViewById(R.id.complicationOptions);
        leftGrid = root.findViewById(R.id.leftGrid);
        rightGrid = root.findViewById(R.id.rightGrid);
        applyButton = root.findViewById(R.id.applyButton);
        infoButton = root.findViewById(R.id.infoButton);
    }
}
