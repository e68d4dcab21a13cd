/*
 * Lets the user pick an icon for each of the four corner shortcuts of the face passed in the
 * "selected_url" extra, and toggle whether they are hidden. Each corner has a grid over the same
 * icon set, and a click goes to a per-corner listener class that gets this activity. onCreate
 * replays the stored choices as clicks, then clears hasChanges so the start-up state counts as
 * unchanged. saveSettings writes the four indexes and the flag to preferences and sends them to
 * the watch as one JSON message.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import adapter.IconAdapter;

import app.callbacks.ClickActionListener;
import app.callbacks.MessageSendTask;
import app.callbacks.ShortcutBottomLeftSelectListener;
import app.callbacks.ShortcutBottomRightSelectListener;
import app.callbacks.ShortcutClickListener;
import app.callbacks.ShortcutConfirmListener;
import app.callbacks.ShortcutSaveListener;
import app.callbacks.ShortcutTopLeftSelectListener;
import app.callbacks.ShortcutTopRightSelectListener;

import databinding.ShortcutBinding;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The four shortcuts of the selected face and the switch that hides them. */
public class CatShortcutActivity extends BaseActivity {
    public Context context;
    /**
     * Indexes into shortcut_icons, one per corner. saveSettings reads them to build the stored and
     * sent values.
     */
    public int topLeftIndex;
    public int topRightIndex;
    public int bottomLeftIndex;
    public int bottomRightIndex;
    public String selectedUrl;
    private ShortcutBinding binding;
    /**
     * The icon resources shared by every grid and by getShortcutIcon, obtained once in onCreate.
     */
    private TypedArray shortcutIcons;

    /** After the ad, the subscription screen. */
    public static final class AdCallback extends SubscriptionAdCallback {
        public AdCallback(CatShortcutActivity activity) {
            super(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ShortcutBinding(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        AppPreferences prefs = getPrefs();
        selectedUrl = getIntent().getStringExtra("selected_url");
        shortcutIcons = getResources().obtainTypedArray(R.array.shortcut_icons);
        binding.watchPreview.setFace(selectedUrl);
        // The defaults 0 to 3 give each corner a different icon when nothing is stored yet.
        setUpPicker(binding.topLeftGrid, new ShortcutTopLeftSelectListener(this), prefs, "shortcut_top_left", 0);
        setUpPicker(binding.topRightGrid, new ShortcutTopRightSelectListener(this), prefs, "shortcut_top_right", 1);
        setUpPicker(binding.bottomLeftGrid, new ShortcutBottomLeftSelectListener(this), prefs,
                "shortcut_bottom_left", 2);
        setUpPicker(binding.bottomRightGrid, new ShortcutBottomRightSelectListener(this), prefs,
                "shortcut_bottom_right", 3);
        binding.hideSwitch.setChecked(prefs.getBoolean("shortcut_hidden", false));
        binding.hideSwitch.setOnClickListener(new ShortcutClickListener(this));
        // Runs the switch's click listener once, so the stored hidden state is applied at start
        // without a user tap.
        binding.hideSwitch.callOnClick();
        confirmApply(binding.applyButton, dialog -> new ShortcutConfirmListener(this, dialog));
        binding.premiumButton.setOnClickListener(new ClickActionListener(this, 0));
        hasChanges = false;
    }

    /**
     * Reads the stored index and clicks it programmatically, so the same listener path as a tap
     * sets up the corner. performItemClick gets a null view and passes the index as both position
     * and id.
     */
    private void setUpPicker(GridView grid, GridView.OnItemClickListener listener, AppPreferences prefs, String key,
            int defaultIndex) {
        int index = prefs.sharedPreferences.getInt(key, defaultIndex);
        grid.setAdapter(new IconAdapter(shortcutIcons));
        grid.setOnItemClickListener(listener);
        grid.performItemClick(null, index, index);
    }

    @Override
    protected View.OnClickListener saveListener(Dialog dialog) {
        return new ShortcutSaveListener(this, dialog);
    }

    public ShortcutBinding getBinding() {
        return binding;
    }

    public int getShortcutIcon(int index) {
        // Returns 0 when the entry is not a resource. CatWatchView.drawIcon draws nothing for 0.
        return shortcutIcons.getResourceId(index, 0);
    }

    /** Stores the shortcuts and sends them to the watch. */
    public void saveSettings(boolean hidden) {
        AppPreferences prefs = getPrefs();
        prefs.putInt("shortcut_top_left", topLeftIndex);
        prefs.putInt("shortcut_top_right", topRightIndex);
        prefs.putInt("shortcut_bottom_left", bottomLeftIndex);
        prefs.putInt("shortcut_bottom_right", bottomRightIndex);
        prefs.putBoolean("shortcut_hidden", hidden);
        String message;
        try {
            // With the default indexes and not hidden, this gives
            // {"top_left":0,"top_right":1,"bottom_left":2,"bottom_right":3,"hidden":false}.
            message = new JSONObject().put("top_left", topLeftIndex).put("top_right", topRightIndex)
                    .put("bottom_left", bottomLeftIndex).put("bottom_right", bottomRightIndex).put("hidden", hidden)
                    .toString();
        } catch (JSONException e) {
            // JSONObject.put only throws for invalid numbers or a null name, which ints and fixed
            // keys cannot produce, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // The message is sent on watchExecutor, off the main thread. hasChanges is cleared as soon
        // as the send is queued, not when it completes.
        watchExecutor.execute(new MessageSendTask(watchClient(), this, message, 0));
        hasChanges = false;
    }
}
