package app.callbacks;

import android.content.Intent;
import android.view.View;

import adapter.WatchFaceAdapter;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSeeAllWatchFacesActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

import java.util.Objects;

/**
 * Handles picks from the watch-face list. The stored "watch_type_digital" flag decides whether the
 * pick goes to the digital list or the analog list. The flag is read as true when it has never
 * been saved.
 */
public final class SeeAllWatchFacesListener implements WatchFaceAdapter.WatchFaceSelectListener {
    public final CatSelectWatchBGActivity activity;

    public SeeAllWatchFacesListener(final CatSelectWatchBGActivity catSelectWatchBGActivity) {
        this.activity = catSelectWatchBGActivity;
    }

    @Override
    public final void onWatchFaceSelected(String watchFaceUrl) {
        // Digital branch. It shows the digital marker, hides the analog marker, and stores the
        // position under "selected_digital_pos".
        if (this.activity.getPrefs().getBoolean("watch_type_digital", true)) {
            View view = this.activity.getBinding().selectdDigital;
            view.setVisibility(View.VISIBLE);
            View view2 = this.activity.getBinding().selectdAnalog;
            view2.setVisibility(View.GONE);
            // Every read below uses this index on digitalMainList. It must fall inside that list,
            // or get throws IndexOutOfBoundsException.
            this.activity.digitalSelectedIndex = this.activity.digitalMainList.indexOf(watchFaceUrl);
            this.activity.getPrefs().putInt("selected_digital_pos", this.activity.digitalSelectedIndex);
            CatSelectWatchBGActivity catSelectWatchBGActivity = this.activity;
            Object obj = catSelectWatchBGActivity.digitalMainList.get(catSelectWatchBGActivity.digitalSelectedIndex);
            catSelectWatchBGActivity.showWatchPreview((String) obj);
            // Preview, "selected_url" and selectedUrl all take the entry at the same index, so the
            // three stay in agreement.
            this.activity.getPrefs().editor.putString("selected_url", this.activity.digitalMainList.get(this.activity.digitalSelectedIndex)).apply();
            CatSelectWatchBGActivity catSelectWatchBGActivity2 = this.activity;
            Object obj2 = this.activity.digitalMainList.get(catSelectWatchBGActivity2.digitalSelectedIndex);
            Objects.requireNonNull(catSelectWatchBGActivity2);
            catSelectWatchBGActivity2.selectedUrl = (String) obj2;
            return;
        }
        // Analog branch, the mirror of the digital one. It uses urlList and "selected_analog_pos".
        View view3 = this.activity.getBinding().selectdDigital;
        view3.setVisibility(View.GONE);
        View view4 = this.activity.getBinding().selectdAnalog;
        view4.setVisibility(View.VISIBLE);
        this.activity.selectedAnalogIndex = this.activity.urlList.indexOf(watchFaceUrl);
        this.activity.getPrefs().putInt("selected_analog_pos", this.activity.selectedAnalogIndex);
        CatSelectWatchBGActivity catSelectWatchBGActivity3 = this.activity;
        Object obj3 = catSelectWatchBGActivity3.urlList.get(catSelectWatchBGActivity3.selectedAnalogIndex);
        catSelectWatchBGActivity3.showWatchPreview((String) obj3);
        this.activity.getPrefs().putString("selected_url", this.activity.urlList.get(this.activity.selectedAnalogIndex));
        CatSelectWatchBGActivity catSelectWatchBGActivity4 = this.activity;
        Object obj4 = catSelectWatchBGActivity4.urlList.get(catSelectWatchBGActivity4.selectedAnalogIndex);
        Objects.requireNonNull(catSelectWatchBGActivity4);
        catSelectWatchBGActivity4.selectedUrl = (String) obj4;
    }

    @Override
    public final void openSeeAllWatchFaces() {
        Intent intent = new Intent(this.activity, CatSeeAllWatchFacesActivity.class);
        // Sends the selection index of the active type, which indexes the list sent below.
        intent.putExtra("selected_pos", this.activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true) ? this.activity.digitalSelectedIndex : this.activity.selectedAnalogIndex);
        intent.putExtra("selected_url", this.activity.selectedUrl);
        intent.putExtra("type", this.activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true));
        // The type flag and the list are read from the same preference, so the list sent always
        // matches the "type" extra.
        intent.putStringArrayListExtra("url_list", this.activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true) ? this.activity.digitalMainList : this.activity.urlList);
        this.activity.seeAllLauncher.launch(intent);
        com.google.nativetemplates.utils.NavigationHelper.onNavigate(this.activity);
    }
}
