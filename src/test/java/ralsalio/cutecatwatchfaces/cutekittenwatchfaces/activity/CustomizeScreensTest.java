/*
 * Tests the complications and shortcuts screens against one watch, n1, on the in-memory watch
 * network. Each screen is built from intent extras, edited through grid clicks and switches, saved
 * through the confirm dialog on back, and rebuilt to show that the choices persist. The helpers
 * wait on the screen's watch executor and the main looper, so the messages the watch received can
 * be read as UTF-8 text. Apply and premium behaviour is shared through applyOnWatch and premium.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import databinding.ComplicationBinding;
import databinding.ShortcutBinding;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

import wear.WatchNetwork;

/** The complications and shortcuts screens. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeScreensTest {
    @Before
    public void oneWatch() {
        WatchNetwork.reset();
        // The third argument marks the app as installed on the watch, so sends to n1 reach it.
        WatchNetwork.addWatch("n1", "Watch 1", true);
    }

    private static CatComplicationActivity complications() {
        Intent intent = new Intent().putExtra("selected_url_list", new ArrayList<>(List.of("digital_1", "digital_2")))
                .putExtra("selected_pos", 1);
        return Robolectric.buildActivity(CatComplicationActivity.class, intent).setup().get();
    }

    private static CatShortcutActivity shortcuts() {
        return Robolectric.buildActivity(CatShortcutActivity.class, new Intent().putExtra("selected_url", "analog_2"))
                .setup().get();
    }

    private static void confirmDialog() {
        // Assumes the latest dialog is a confirm dialog; without a confirmButton the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    }

    /** Waits for the screen's sends to the watch, then lets the watch answer. */
    private static void sent(BaseActivity screen) throws Exception {
        screen.watchExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Indexes into everything n1 has received since reset, decoded as UTF-8.
     */
    private static String text(int index) {
        return new String(WatchNetwork.received("n1").get(index).data(), StandardCharsets.UTF_8);
    }

    private static void applyOnWatch(BaseActivity screen, View applyButton, String face) throws Exception {
        // Counting first lets the checks index only the messages this Apply sent, after any
        // earlier saves.
        int before = WatchNetwork.received("n1").size();
        applyButton.performClick();
        confirmDialog();
        sent(screen);
        // One network latency of looper time lets the watch's answer arrive and close the loading
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WatchNetwork.LATENCY_MS));
        assertEquals(face, text(before));
        // Each Apply sends two messages: the face name, then a message on the start-loading path.
        assertEquals("/cat_wear_start_loading", WatchNetwork.received("n1").get(before + 1).path());
        // The loading dialog was shown, and the watch's answer closed it.
        assertEquals(screen.loadingDialog.dialog, ShadowDialog.getLatestDialog());
        assertFalse(screen.loadingDialog.dialog.isShowing());
    }

    /** The premium control: the ad, then the subscription screen; the request flags clear 500 ms later. */
    private static void premium(BaseActivity screen, View premiumButton) {
        premiumButton.performClick();
        assertTrue(screen.requestInProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(CatSubscribeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.openedSubscription);
        assertFalse(screen.requestInProgress || screen.requestPending);
    }

    @Test
    public void complicationsArePickedSavedSentAndApplied() throws Exception {
        CatComplicationActivity screen = complications();
        ComplicationBinding views = screen.getBinding();
        // Zero-based grid position n maps to drawable n+1: position 2 gives complication_3, and
        // position 4 gives complication_5.
        views.leftGrid.performItemClick(null, 2, 2);
        views.rightGrid.performItemClick(null, 4, 4);
        assertEquals(R.drawable.complication_3, views.watchPreview.leftRes);
        assertEquals(R.drawable.complication_5, views.watchPreview.rightRes);
        views.toggleSwitch.performClick();
        assertEquals(View.GONE, views.complicationOptions.getVisibility());
        assertTrue(views.watchPreview.complicationsHidden);
        // Back asks to save; after confirming, the screen sends the choices as JSON and closes.
        screen.onBackPressed();
        confirmDialog();
        sent(screen);
        assertTrue(screen.isFinishing());
        JSONObject message = new JSONObject(text(0));
        assertEquals(2, message.getInt("left"));
        assertTrue(message.getBoolean("hidden"));

        CatComplicationActivity again = complications();
        // A new screen restores the saved right index and the hidden state.
        assertEquals(4, again.rightIndex);
        assertEquals(View.GONE, again.getBinding().complicationOptions.getVisibility());
        // applyOnWatch expects digital_1 to be the face sent here.
        applyOnWatch(again, again.getBinding().applyButton, "digital_1");
        CatComplicationActivity paid = complications();
        premium(paid, paid.getBinding().infoButton);
        // Once purchased, the same button starts no ad request.
        paid.getPrefs().setPurchased(true);
        paid.getBinding().infoButton.performClick();
        assertFalse(paid.requestInProgress);
    }

    @Test
    public void shortcutsArePickedSavedAndApplied() throws Exception {
        CatShortcutActivity screen = shortcuts();
        ShortcutBinding views = screen.getBinding();
        // Position 3 gives shortcut_4 in slot 0, the top-left slot, and position 5 gives
        // shortcut_6 in slot 3, the bottom-right slot.
        views.topLeftGrid.performItemClick(null, 3, 3);
        views.bottomRightGrid.performItemClick(null, 5, 5);
        assertEquals(R.drawable.shortcut_4, views.watchPreview.shortcutRes[0]);
        assertEquals(R.drawable.shortcut_6, views.watchPreview.shortcutRes[3]);
        views.hideSwitch.performClick();
        assertEquals(View.GONE, views.shortcutOptions.getVisibility());
        assertTrue(views.watchPreview.shortcutsHidden);
        screen.onBackPressed();
        // Kept before confirming, because the later check is that this save dialog closed.
        Dialog save = ShadowDialog.getLatestDialog();
        confirmDialog();
        sent(screen);
        assertFalse(save.isShowing());
        JSONObject message = new JSONObject(text(0));
        assertEquals(3, message.getInt("top_left"));
        assertEquals(5, message.getInt("bottom_right"));
        assertTrue(message.getBoolean("hidden"));
        assertTrue(screen.isFinishing());

        CatShortcutActivity again = shortcuts();
        // Indexes and the hide switch come back from the saved choices.
        assertEquals(3, again.topLeftIndex);
        assertEquals(5, again.bottomRightIndex);
        assertTrue(again.getBinding().hideSwitch.isChecked());
        applyOnWatch(again, again.getBinding().applyButton, "analog_2");
        premium(again, again.getBinding().premiumButton);
        // No answer: a second Apply 10 s later keeps its dialog past the first Apply's 15 s timeout.
        WatchNetwork.reset();
        // Clicks at t=0 s and t=10 s, checked at t=20 s: past the first Apply's timeout at 15 s
        // but before the second's at 25 s, so the dialog must still show.
        for (int i = 0; i < 2; i++) {
            again.getBinding().applyButton.performClick();
            confirmDialog();
            sent(again);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        assertTrue(again.loadingDialog.dialog.isShowing());
    }
}
