/*
 * Lists face URLs in a RecyclerView and adds one extra cell after the last URL that opens the full
 * list. That cell gets its own view type and layout. Binding tells the two kinds apart by whether
 * the layout has a face image. setItems and setSelected swap state and redraw every cell. The
 * click listeners receive the adapter itself, and face cells also pass their holder.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickActionListener;
import app.callbacks.ComplicationClickListener;

import java.util.ArrayList;
import java.util.List;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.customviews.CatWatchView;

/** The main screen's row of faces, marked selection, and a last "see all" item. */
public final class WatchFaceAdapter extends RecyclerView.Adapter<WatchFaceAdapter.WatchFaceViewHolder> {
    /**
     * View type of the trailing cell; face cells use 0.
     */
    private static final int SEE_ALL = 1;

    public interface WatchFaceSelectListener {
        void onWatchFaceSelected(String watchFaceUrl);

        void openSeeAllWatchFaces();
    }

    public final WatchFaceSelectListener listener;
    public List<String> urls = new ArrayList<>();
    public String selectedUrl;

    public WatchFaceAdapter(WatchFaceSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        urls = items;
        notifyDataSetChanged();
    }

    public void setSelected(String url) {
        selectedUrl = url;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is one cell more than there are URLs: with 5 URLs there are 6 cells, and position
        // 5 is the see-all cell.
        return urls.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == urls.size() ? SEE_ALL : 0;
    }

    @Override
    public WatchFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == SEE_ALL ? R.layout.item_see_all : R.layout.item_watch_face;
        return new WatchFaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchFaceViewHolder holder, int position) {
        // The see-all layout has no faceImage, so findViewById left image null. That holder only
        // gets the see-all click and binds no URL, which also keeps urls.get from reading past the
        // end.
        if (holder.image == null) {
            holder.itemView.setOnClickListener(new ClickActionListener(this, 1));
            return;
        }
        holder.bind(urls.get(position), selectedUrl);
        holder.itemView.setOnClickListener(new ComplicationClickListener(this, holder, 1));
    }

    public static final class WatchFaceViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View marker;

        public WatchFaceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.faceImage);
            marker = itemView.findViewById(R.id.selectedMarker);
        }

        void bind(String url, String selectedUrl) {
            image.setImageResource(CatWatchView.faceDrawable(itemView.getContext(), url));
            // INVISIBLE keeps the marker's space, so cells don't shift as the selection moves. A
            // null selectedUrl marks no cell.
            marker.setVisibility(url.equals(selectedUrl) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
