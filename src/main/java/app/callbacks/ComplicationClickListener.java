/*
 * Routes a click by mode. Mode 0 applies the activity's selected watch face and closes the dialog
 * given as extra. Every other mode reports the clicked row's URL to the adapter's listener, stores
 * it as the adapter's selection and refreshes the list.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import adapter.WatchFaceAdapter;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;

public final class ComplicationClickListener implements View.OnClickListener {

    public final Object owner;
    public final int mode;
    public final Object extra;

    public ComplicationClickListener(final Object owner, final Object extra, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                CatComplicationActivity catComplicationActivity = (CatComplicationActivity) owner;
                Dialog dialog = (Dialog) extra;
                // The watch face is applied before the dialog is dismissed; in this mode extra
                // must be a Dialog.
                catComplicationActivity.applyWatchFace(catComplicationActivity.selectedUrl);
                dialog.dismiss();
                break;

            default:
                WatchFaceAdapter watchFaceAdapter = (WatchFaceAdapter) owner;
                // Outside mode 0 the extra must be the row's WatchFaceViewHolder, and the owner
                // must be a WatchFaceAdapter.
                WatchFaceAdapter.WatchFaceViewHolder holder = (WatchFaceAdapter.WatchFaceViewHolder) extra;
                WatchFaceAdapter.WatchFaceSelectListener watchFaceSelectListener = watchFaceAdapter.listener;
                // The URL is looked up by the holder's adapter position at click time, so it
                // follows the row if it has moved since binding.
                watchFaceSelectListener.onWatchFaceSelected(watchFaceAdapter.urls.get(holder.getAdapterPosition()));
                watchFaceAdapter.selectedUrl = watchFaceAdapter.urls.get(holder.getAdapterPosition());
                // notifyDataSetChanged rebinds every row, so each row can reflect the new
                // selectedUrl.
                watchFaceAdapter.notifyDataSetChanged();
                break;
        }
    }
}
