/*
 * Inflates the subscription layout and keeps its container, the price label and the restore
 * control. priceLabel is typed TextView so the screen can set its text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** Views of the subscription screen (layout subscribe). */
public final class SubscribeBinding {
    public final View root;
    public final View container;
    public final TextView priceLabel;
    public final View restoreButton;

    public SubscribeBinding(LayoutInflater inflater) {
        root = inflater.inflate(R.layout.subscribe, null);
        container = root.findViewById(R.id.container);
        priceLabel = root.findViewById(R.id.priceLabel);
        restoreButton = root.findViewById(R.id.restoreButton);
    }
}
