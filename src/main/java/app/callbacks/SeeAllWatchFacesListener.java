/*
 * Connects the watch face adapter to the background selection screen. The watch_type_digital pref,
 * which defaults to true, picks either the digital list or the analog urlList. A selected URL's
 * index in that list is stored in prefs, the face is previewed, and the URL is kept as
 * selectedUrl. Opening the full list launches the see-all activity through seeAllLauncher with the
 * active type's list, index and URL.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import adapter.WatchFaceAdapter;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSeeAllWatchFacesActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;


public final class SeeAllWatchFacesListener implements WatchFaceAdapter.WatchFaceSelectListener {
    public final CatSelectWatchBGActivity activity;

    public SeeAllWatchFacesListener(final CatSelectWatchBGActivity catSelectWatchBGActivity) {
        this.activity = catSelectWatchBGActivity;
    }

    @Override
    public final void onWatchFaceSelected(String watchFaceUrl) {
        if (this.activity.getPrefs().getBoolean("watch_type_digital", true)) {
            this.activity.getBinding().selectdDigital.setVisibility(View.VISIBLE);
            this.activity.getBinding().selectdAnalog.setVisibility(View.GONE);
            // The URL must be in digitalMainList, because its index is reused for the stored
            // position, the preview and the saved URL.
            this.activity.digitalSelectedIndex = this.activity.digitalMainList.indexOf(watchFaceUrl);
            this.activity.getPrefs().putInt("selected_digital_pos", this.activity.digitalSelectedIndex);
            this.activity.showWatchPreview(this.activity.digitalMainList.get(this.activity.digitalSelectedIndex));
            // The digital branch writes selected_url through the prefs editor with apply(), while
            // the analog branch uses putString; both write the same key.
            this.activity.getPrefs().editor.putString("selected_url", this.activity.digitalMainList.get(this.activity.digitalSelectedIndex)).apply();
            this.activity.selectedUrl = this.activity.digitalMainList.get(this.activity.digitalSelectedIndex);
            return;
        }
        this.activity.getBinding().selectdDigital.setVisibility(View.GONE);
        this.activity.getBinding().selectdAnalog.setVisibility(View.VISIBLE);
        // The analog branch mirrors the digital one, using urlList and the selected_analog_pos
        // key.
        this.activity.selectedAnalogIndex = this.activity.urlList.indexOf(watchFaceUrl);
        this.activity.getPrefs().putInt("selected_analog_pos", this.activity.selectedAnalogIndex);
        this.activity.showWatchPreview(this.activity.urlList.get(this.activity.selectedAnalogIndex));
        this.activity.getPrefs().putString("selected_url", this.activity.urlList.get(this.activity.selectedAnalogIndex));
        this.activity.selectedUrl = this.activity.urlList.get(this.activity.selectedAnalogIndex);
    }

    @Override
    public final void openSeeAllWatchFaces() {
        Intent intent = new Intent(this.activity, CatSeeAllWatchFacesActivity.class);
        // Sends the selection index of the active type, which indexes the list sent below.
        intent.putExtra("selected_pos", this.activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true) ? this.activity.digitalSelectedIndex : this.activity.selectedAnalogIndex);
        intent.putExtra("selected_url", this.activity.selectedUrl);
        // type carries the flag itself, true when the digital list is sent.
        intent.putExtra("type", this.activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true));
        intent.putStringArrayListExtra("url_list", this.activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true) ? this.activity.digitalMainList : this.activity.urlList);
        // The intent goes through seeAllLauncher, so the result comes back to the callback
        // registered with that launcher.
        this.activity.seeAllLauncher.launch(intent);
        com.google.nativetemplates.utils.NavigationHelper.onNavigate(this.activity);
    }
}
