/*
 * Lets the user pick a left and a right complication from two icon grids and hide them, shows the
 * selected face, and stores and sends the result. onCreate loads the stored choices, wires both
 * grids and the switch, then replays the left pick through its listener. saveSettings writes the
 * picks and sends them, with color, style and font, as one JSON message on the watch thread.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import adapter.IconAdapter;

import app.callbacks.ComplicationAltSelectListener;
import app.callbacks.ComplicationCheckListener;
import app.callbacks.ComplicationClickListener;
import app.callbacks.ComplicationInfoClickListener;
import app.callbacks.ComplicationSaveListener;
import app.callbacks.ComplicationSelectListener;
import app.callbacks.MessageSendTask;

import databinding.ComplicationBinding;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The complications of the selected face: the left and right pickers and the hide toggle. */
public class CatComplicationActivity extends BaseActivity {
    /**
     * Grid positions of the left and right picks; a fresh install starts at 0 and 1.
     */
    public int leftIndex;
    public int rightIndex;
    public int colorIndex;
    public int styleIndex;
    public int fontIndex;
    public String selectedUrl;
    private ComplicationBinding binding;
    private TypedArray complicationIcons;

    /** After the ad, the subscription screen. */
    public static final class AdCallback extends SubscriptionAdCallback {
        public AdCallback(CatComplicationActivity activity) {
            super(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ComplicationBinding(getLayoutInflater());
        setContentView(binding.root);
        AppPreferences prefs = getPrefs();
        // Java evaluates the default argument first, so the intent must carry a non-empty
        // selected_url_list even when a URL is already stored.
        selectedUrl = prefs.sharedPreferences.getString("selected_url",
                getIntent().getStringArrayListExtra("selected_url_list").get(0));
        leftIndex = prefs.sharedPreferences.getInt("complication_left", 0);
        rightIndex = prefs.sharedPreferences.getInt("complication_right", 1);
        colorIndex = prefs.sharedPreferences.getInt("complication_color", 0);
        // Taken from the intent each time, not from the settings.
        styleIndex = getIntent().getIntExtra("selected_pos", 0);
        fontIndex = prefs.sharedPreferences.getInt("complication_font", 0);
        binding.watchPreview.setFace(selectedUrl);
        // Both grids read the one TypedArray from getComplicationIcons, so a position shows the
        // same icon in either grid.
        binding.leftGrid.setAdapter(new IconAdapter(getComplicationIcons()));
        binding.rightGrid.setAdapter(new IconAdapter(getComplicationIcons()));
        binding.leftGrid.setOnItemClickListener(new ComplicationSelectListener(this));
        binding.rightGrid.setOnItemClickListener(new ComplicationAltSelectListener(this));
        // Runs the left grid's item click listener for the stored index, as a tap would; the right
        // pick is not replayed.
        binding.leftGrid.performItemClick(null, leftIndex, leftIndex);
        binding.toggleSwitch.setOnCheckedChangeListener(new ComplicationCheckListener(this));
        binding.toggleSwitch.setChecked(prefs.getBoolean("complication_hidden", false));
        confirmApply(binding.applyButton, dialog -> new ComplicationClickListener(this, dialog, 0));
        binding.infoButton.setOnClickListener(new ComplicationInfoClickListener(this));
        // Cleared last, after setup calls that can run the grid and switch listeners, so a freshly
        // opened screen has no unsaved changes.
        hasChanges = false;
    }

    @Override
    protected View.OnClickListener saveListener(Dialog dialog) {
        return new ComplicationSaveListener(this, dialog);
    }

    public ComplicationBinding getBinding() {
        return binding;
    }

    public TypedArray getComplicationIcons() {
        if (complicationIcons == null) {
            complicationIcons = getResources().obtainTypedArray(R.array.complication_icons);
        }
        return complicationIcons;
    }

    /** Stores the complications and sends them to the watch. */
    public void saveSettings(boolean hidden) {
        AppPreferences prefs = getPrefs();
        prefs.putInt("complication_left", leftIndex);
        prefs.putInt("complication_right", rightIndex);
        prefs.putBoolean("complication_hidden", hidden);
        String message;
        try {
            // With defaults, the message holds left 0, right 1, color 0, the style from the
            // intent, font 0 and the hidden flag.
            message = new JSONObject().put("left", leftIndex).put("right", rightIndex).put("color", colorIndex)
                    .put("style", styleIndex).put("font", fontIndex).put("hidden", hidden).toString();
        } catch (JSONException e) {
            // put declares JSONException; it is rethrown unchecked so saveSettings declares
            // nothing.
            throw new IllegalStateException(e);
        }
        // Queued behind any earlier send on the single watch thread.
        watchExecutor.execute(new MessageSendTask(watchClient(), this, message, 0));
        hasChanges = false;
    }
}
