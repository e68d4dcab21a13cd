/*
 * Tests how the main screen finds watches on the in-memory network, how install-on-watch targets
 * them, and how the listener service turns watch messages into broadcasts. The
 * mainScreenOnceChecked helper polls the main screen until a condition holds, and installOnWatch
 * turns the remote-intent broadcasts into package/node strings. Each test starts with no watches.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.wearable.MessageEvent;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.service.CatBGListenerService;

import wear.WatchNetwork;

/** The watch status on the main screen, install on watch, and messages from the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    @Before
    public void noWatches() {
        WatchNetwork.reset();
    }

    /**
     * Polls up to 400 times, sleeping 5 ms of real time so work on other threads can advance, then
     * advancing one network latency of looper time; that is at most about 2 s of sleeping. The
     * final assert fails if the condition never held.
     */
    private static CatSelectWatchBGActivity mainScreenOnceChecked(Predicate<CatSelectWatchBGActivity> checked)
            throws InterruptedException {
        CatSelectWatchBGActivity main = Robolectric.buildActivity(CatSelectWatchBGActivity.class).setup().get();
        for (int i = 0; i < 400 && !checked.test(main); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WatchNetwork.LATENCY_MS));
        }
        assertTrue(checked.test(main));
        return main;
    }

    /** The watches that "install on watch" sent the Play Store listing to. */
    private static List<String> installOnWatch(CatSelectWatchBGActivity main) {
        main.getBinding().installButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WatchNetwork.LATENCY_MS));
        // Each entry reads package/node, for example com.google.android.wearable.app/n2, in
        // broadcast order.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.google.android.wearable.intent.action.REMOTE_INTENT".equals(i.getAction()))
                .map(i -> i.getPackage() + "/" + i.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID"))
                .collect(Collectors.toList());
    }

    @Test
    public void noWatchIsReported() throws Exception {
        CatSelectWatchBGActivity main = mainScreenOnceChecked(
                m -> "Unable to retrieve node that has/doesn't have the app!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isWearConnected);
        assertTrue(installOnWatch(main).isEmpty());
    }

    @Test
    public void appMissingOnEveryWatchIsInstalledOnEach() throws Exception {
        WatchNetwork.addWatch("n1", "Watch 1", false);
        // The fourth argument gives n2 its own package, which the install broadcast must use
        // instead of the default wearable app.
        WatchNetwork.addWatch("n2", "Watch 2", false, "com.example.companion");
        CatSelectWatchBGActivity main = mainScreenOnceChecked(m -> m.isWearConnected);
        assertFalse(main.isWearAppInstalled);
        // Both watches lack the app, so each one gets an install intent.
        assertEquals(List.of("com.google.android.wearable.app/n1", "com.example.companion/n2"), installOnWatch(main));
    }

    @Test
    public void appOnSomeWatchesIsInstalledOnTheOthers() throws Exception {
        WatchNetwork.addWatch("n1", "Watch 1", true);
        WatchNetwork.addWatch("n2", "Watch 2", false);
        CatSelectWatchBGActivity main = mainScreenOnceChecked(m -> m.isWearAppInstalled);
        assertTrue(main.isWearConnected);
        // Only n2 lacks the app, so only it is targeted.
        assertEquals(List.of("com.google.android.wearable.app/n2"), installOnWatch(main));
    }

    private static MessageEvent message(String path, String text) {
        // A minimal event with a fixed request id of 1, sent from n1, with its text encoded as
        // UTF-8.
        return new MessageEvent() {
            public int getRequestId() {
                return 1;
            }

            public String getPath() {
                return path;
            }

            public byte[] getData() {
                return text.getBytes(StandardCharsets.UTF_8);
            }

            public String getSourceNodeId() {
                return "n1";
            }
        };
    }

    @Test
    public void messagePathBecomesSendBroadcastOthersAreIgnored() {
        CatBGListenerService service = Robolectric.setupService(CatBGListenerService.class);
        service.onMessageReceived(message("/message_path", "loaded"));
        service.onMessageReceived(message("/other", "x"));
        // A null path must be ignored without throwing.
        service.onMessageReceived(message(null, "x"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the message on /message_path becomes an ACTION_SEND broadcast whose extra carries
        // the text.
        assertEquals(1, sent.size());
        assertEquals(Intent.ACTION_SEND, sent.get(0).getAction());
        assertEquals("loaded", sent.get(0).getStringExtra("message"));
    }
}
