/*
 * Tests the subscription screen against the in-process PlayStoreBilling store, which is reset
 * before each test because its state is static. The settle() method drains the main looper, waits
 * for the billing client's executor and drains again, so callbacks posted from background queries
 * run before assertions. Tests cover the price label across a dropped connection, restore with and
 * without a purchase, a connection lost during restore, and when an unacknowledged purchase is
 * handled.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import billing.PlayStoreBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The subscription screen against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatSubscribeActivityTest {
    private ActivityController<CatSubscribeActivity> controller;
    private CatSubscribeActivity screen;

    @Before
    public void open() throws Exception {
        // The store is shared by the whole process, so purchases and connections from earlier
        // tests must be cleared first.
        PlayStoreBilling.reset();
        controller = Robolectric.buildActivity(CatSubscribeActivity.class).setup();
        screen = controller.get();
        settle();
    }

    /** Main looper, then the client's background query, then its answer. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting on an empty task's future only covers earlier queries if the executor runs tasks
        // in submission order.
        screen.billingClient.executorService.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void restore() throws Exception {
        screen.binding.restoreButton.performClick();
        settle();
    }

    @Test
    public void priceShowsAndComesBackAfterDisconnect() throws Exception {
        // $4.99 is the store's default catalogue price for all_features.
        assertEquals("$4.99", screen.binding.priceLabel.getText().toString());
        PlayStoreBilling.setPrice("all_features", "$1.99");
        PlayStoreBilling.dropConnections();
        // Two rounds: the first delivers the posted disconnect, the second lets what that triggers
        // finish; the client must be ready again.
        settle();
        settle();
        assertTrue(screen.billingClient.isReady());
        assertEquals(2, screen.productList.size());
        // The test expects the label to keep $4.99 although the catalogue now says $1.99, and the
        // product list to hold 2 entries.
        assertEquals("$4.99", screen.binding.priceLabel.getText().toString());
    }

    @Test
    public void restoreFindsNothingThenAPurchase() throws Exception {
        restore();
        assertEquals("Oops, No purchase found.", ShadowToast.getTextOfLatestToast());
        // With no purchase, the restore toast says so and ads stay enabled.
        assertTrue(screen.CatPreferenceBilling.isAdEnabled());
        PlayStoreBilling.addPurchase("all_features", true);
        restore();
        assertEquals("Successfully restored", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.CatPreferenceBilling.isAdEnabled());
        // A purchased, acknowledged product restores, turns ads off and closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restoreConnectionLostShowsError() throws Exception {
        restore();
        // Called directly and synchronously, as if the billing service died during the restore.
        screen.billingClient.serviceConnection.onServiceDisconnected(null);
        assertEquals("Something want wrong, Try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unacknowledgedPurchaseIsHandledOnResumeNotOnUpdate() throws Exception {
        // State 4 is pending; resuming with only a pending purchase must keep ads.
        PlayStoreBilling.addPurchase("all_features", 4, false);
        controller.pause().resume();
        settle();
        assertTrue(screen.CatPreferenceBilling.isAdEnabled());
        // This purchase reaches the client as an update, but ads stay on until the next resume
        // handles it.
        PlayStoreBilling.addPurchase("all_features", false);
        settle();
        assertTrue(screen.CatPreferenceBilling.isAdEnabled());
        controller.pause().resume();
        settle();
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.CatPreferenceBilling.isAdEnabled());
    }
}
