/*
 * Wraps one private SharedPreferences file and a single editor that every setter reuses, applying
 * each change at once. apply updates memory right away and writes to disk in the background, so a
 * read right after a put sees the new value.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: the selected face, its options and the premium state. */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("cat_watch_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /** Ads show until the premium product is bought. */
    public boolean isAdEnabled() {
        // A missing key reads as not purchased, so a fresh install shows ads.
        return !sharedPreferences.getBoolean("is_purchased", false);
    }

    public void setPurchased(boolean purchased) {
        putBoolean("is_purchased", purchased);
    }

    public void setPurchaseState(int state) {
        // Stored under its own key, apart from is_purchased; isAdEnabled does not read it.
        putInt("purchase_state", state);
    }
}
