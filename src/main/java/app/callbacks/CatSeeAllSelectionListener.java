/*
 * When a row in the see-all list is picked, the listener hands that row's position and path back
 * to the calling activity as an OK result and closes the activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import adapter.SeeAllAdapter;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSeeAllWatchFacesActivity;

public final class CatSeeAllSelectionListener implements SeeAllAdapter.OnItemSelectedListener {
    public final CatSeeAllWatchFacesActivity activity;

    @Override // adapter.SeeAllAdapter.OnItemSelectedListener
    public final void finishWithSelection(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The paths list must hold an entry at this position; the path sent is always the one at
        // the same index as the position extra.
        intent.putExtra("path", activity.paths.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public CatSeeAllSelectionListener(CatSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }
}
