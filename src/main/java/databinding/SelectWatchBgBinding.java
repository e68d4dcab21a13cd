/*
 * Inflates the main screen layout and looks up its views once, into final fields the activity
 * reads for the life of the screen. formatView is a CompoundButton, so it carries a checked state.
 * watchView is a CatWatchView, faceList is a RecyclerView, and the other controls are plain Views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.customviews.CatWatchView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** Views of the main screen (layout select_watch_bg). */
public final class SelectWatchBgBinding {
    public final View root;
    public final View selectdAnalog;
    public final View selectdDigital;
    public final View analogButton;
    public final View digitalButton;
    public final View digitalLayout;
    public final CompoundButton formatView;
    public final CatWatchView watchView;
    public final RecyclerView faceList;
    public final View moreButton;
    public final View nextButton;
    public final View watchBgButton;
    public final View installButton;

    public SelectWatchBgBinding(LayoutInflater inflater) {
        // Inflated with no parent; the root is attached later through setContentView.
        root = inflater.inflate(R.layout.select_watch_bg, null);
        // An id absent from the layout leaves its field null. A view of a different type than its
        // field throws ClassCastException during construction.
        selectdAnalog = root.findViewById(R.id.selectdAnalog);
        selectdDigital = root.findViewById(R.id.selectdDigital);
        analogButton = root.findViewById(R.id.analogButton);
        digitalButton = root.findViewById(R.id.digitalButton);
        digitalLayout = root.findViewById(R.id.digitalLayout);
        formatView = root.findViewById(R.id.formatView);
        watchView = root.findViewById(R.id.watchView);
        faceList = root.findViewById(R.id.faceList);
        moreButton = root.findViewById(R.id.moreButton);
        nextButton = root.findViewById(R.id.nextButton);
        watchBgButton = root.findViewById(R.id.watchBgButton);
        installButton = root.findViewById(R.id.installButton);
    }
}
