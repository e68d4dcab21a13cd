/*
 * Feeds a GridView one ImageView per entry of a typed array, each showing that entry's drawable.
 * Count, item and view all read the same array by position, so the array has to stay unrecycled
 * while the adapter is in use.
 */
package adapter;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** A picker's icons, from a typed array of drawables. */
public final class IconAdapter extends BaseAdapter {
    private final TypedArray icons;

    public IconAdapter(TypedArray icons) {
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.length();
    }

    @Override
    public Object getItem(int position) {
        return icons.getResourceId(position, 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view can be cast, because this adapter only ever creates ImageViews.
        ImageView view = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
        view.setImageResource(icons.getResourceId(position, 0));
        return view;
    }
}
