/*
 * Shows a list of face paths as a grid. It reuses WatchFaceAdapter's view holder and the
 * item_watch_face layout, so each cell looks like a cell of the main row and marks the selected
 * face the same way. A tap hands the listener the cell's position in the list, not its path.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** Grid of every face of one type; a tap hands its position to the listener. */
public final class SeeAllAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<WatchFaceAdapter.WatchFaceViewHolder> {
    public interface OnItemSelectedListener {
        void finishWithSelection(int position);
    }

    private final List<String> paths;
    private final String selectedUrl;
    private final OnItemSelectedListener listener;

    public SeeAllAdapter(List<String> paths, String selectedUrl, OnItemSelectedListener listener) {
        this.paths = paths;
        this.selectedUrl = selectedUrl;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public WatchFaceAdapter.WatchFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchFaceAdapter.WatchFaceViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_face, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchFaceAdapter.WatchFaceViewHolder holder, int position) {
        holder.bind(paths.get(position), selectedUrl);
        // The position is read when the click happens, not when the cell is bound, so it stays
        // correct if the list shifts. Each bind replaces the listener on a recycled view.
        holder.itemView.setOnClickListener(v -> listener.finishWithSelection(holder.getAdapterPosition()));
    }
}
