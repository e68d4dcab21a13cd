/*
 * Builds the main screen. onCreate loads the analog and digital face names from resources and
 * keeps a four-entry display copy of each. It wires every button to a listener class that receives
 * this activity and works on its public fields. The first list shown comes from the stored
 * "watch_type_digital" flag: onCreate simulates a click on the matching button, so start-up runs
 * the same path as a tap. showAnalogFaces and showWatchPreview write preferences and then redraw
 * the binding's watch view. showWatchPreview derives selectedPosition from the stored type, so
 * that type must be written before it is called.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.WatchFaceAdapter;

import app.callbacks.ClickActionListener2;
import app.callbacks.Format24HourListener;
import app.callbacks.MenuOrPasswordClickListener;
import app.callbacks.ObjectCallbacks;
import app.callbacks.SeeAllWatchFacesListener;
import app.callbacks.WatchBgClickListener;
import app.callbacks.WatchConnectionListener;
import app.callbacks.WatchTypeClickListener;
import app.wear.install.WearAppInstaller;

import databinding.SelectWatchBgBinding;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import java.util.ArrayList;
import java.util.Arrays;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The main screen: the analog and digital faces, the preview, and the ways on. */
public class CatSelectWatchBGActivity extends BaseActivity {
    /**
     * Number of faces shown in the horizontal list. Both resource arrays must hold at least this
     * many entries, or the subList calls in onCreate throw.
     */
    private static final int SHOWN_FACES = 4;
    private static final int UPDATE_REQUEST = 1001;

    public CatSelectWatchBGActivity context;
    public ArrayList<String> urlList;
    public ArrayList<String> digitalMainList;
    public ArrayList<String> analogDisplayList;
    public ArrayList<String> digitalDisplayList;
    /** The analog list at 0 and the digital list at 1; selectedPosition is the active one. */
    public final ArrayList<ArrayList<String>> urlLists = new ArrayList<>();
    /**
     * Index into urlLists: 1 when the stored type is digital, 0 otherwise. It is set only by
     * showWatchPreview.
     */
    public int selectedPosition;
    public int selectedAnalogIndex;
    public int digitalSelectedIndex;
    public String selectedUrl;
    public WatchFaceAdapter watchFaceAdapter;
    public ActivityResultLauncher<Intent> seeAllLauncher;
    public WearAppInstaller wearAppInstaller;
    private SelectWatchBgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SelectWatchBgBinding(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        urlList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.analog_faces)));
        digitalMainList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.digital_faces)));
        // Wrapped in new ArrayList so the adapter gets a separate copy rather than a view backed
        // by the full list.
        analogDisplayList = new ArrayList<>(urlList.subList(0, SHOWN_FACES));
        digitalDisplayList = new ArrayList<>(digitalMainList.subList(0, SHOWN_FACES));
        urlLists.add(urlList);
        urlLists.add(digitalMainList);
        // Registered inside onCreate because activity result launchers must be registered before
        // the activity starts; results go to ObjectCallbacks.
        seeAllLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ObjectCallbacks(this));

        watchFaceAdapter = new WatchFaceAdapter(new SeeAllWatchFacesListener(this));
        binding.faceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.faceList.setAdapter(watchFaceAdapter);
        binding.digitalButton.setOnClickListener(new WatchTypeClickListener(this, 0));
        binding.analogButton.setOnClickListener(v -> showAnalogFaces());
        (getPrefs().getBoolean("watch_type_digital", true) ? binding.digitalButton : binding.analogButton).performClick();

        Format24HourListener formatListener = new Format24HourListener(this);
        boolean is24Hour = getPrefs().getBoolean("is24Hour", false);
        binding.formatView.setChecked(is24Hour);
        // The listener is invoked by hand once to apply the stored format. It is attached only
        // afterwards, so setChecked above does not trigger it.
        formatListener.onCheckedChanged(binding.formatView, is24Hour);
        binding.formatView.setOnCheckedChangeListener(formatListener);

        binding.moreButton.setOnClickListener(new MenuOrPasswordClickListener(this, 0));
        binding.nextButton.setOnClickListener(new ClickActionListener2(this, 0));
        binding.watchBgButton.setOnClickListener(new WatchBgClickListener(this));
        wearAppInstaller = new WearAppInstaller(this);
        wearAppInstaller.connect(this, new WatchConnectionListener(this));
        binding.installButton.setOnClickListener(v -> wearAppInstaller.openPlayStoreOnNodes());
        // Runs only on a fresh start, so recreating the activity after a configuration change does
        // not launch the update screen again.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, InAppUpdate.class), UPDATE_REQUEST);
        }
    }

    public SelectWatchBgBinding getBinding() {
        return binding;
    }

    /** The analog button: the mirror of WatchTypeClickListener's digital switch. */
    private void showAnalogFaces() {
        binding.analogButton.setSelected(true);
        binding.digitalButton.setSelected(false);
        binding.digitalLayout.setVisibility(View.GONE);
        binding.selectdDigital.setVisibility(View.GONE);
        binding.selectdAnalog.setVisibility(View.VISIBLE);
        // The stored index selects from the full urlList, not the four-entry display list, so a
        // face picked beyond the first four is still previewed.
        selectedAnalogIndex = getPrefs().sharedPreferences.getInt("selected_analog_pos", 0);
        watchFaceAdapter.setItems(analogDisplayList);
        selectedUrl = urlList.get(selectedAnalogIndex);
        watchFaceAdapter.setSelected(selectedUrl);
        getPrefs().putBoolean("watch_type_digital", false);
        showWatchPreview(selectedUrl);
    }

    /** Shows the face in the preview and stores it as "selected_url"; the stored watch type is the active list. */
    public void showWatchPreview(String url) {
        getPrefs().putString("selected_url", url);
        // Reads the flag after callers have written it. For example, showAnalogFaces stores false
        // first, so selectedPosition becomes 0 and points at the analog list.
        selectedPosition = getPrefs().getBoolean("watch_type_digital", true) ? 1 : 0;
        binding.watchView.setFace(url);
    }
}
