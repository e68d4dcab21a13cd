/*
 * Tests the main watch-face screen under Robolectric, with one fresh screen built in start() for
 * each test and driven through its view binding. The screen's launch also starts another activity,
 * and start() takes that intent from the queue. Because of this, started() in each test sees only
 * the activities that the test's own clicks open. The tests check several flows: selection saved
 * to preferences and restored by a second instance, digital/analog switching, the see-all round
 * trip, the 12/24-hour switch, the overflow menu, Next, the ad-gated shortcut button and the
 * in-app update flow.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class CatSelectWatchBGActivityTest {
    private ActivityController<CatSelectWatchBGActivity> controller;
    private CatSelectWatchBGActivity main;
    /**
     * The first activity the screen started while launching; inAppUpdateFlowsByAvailability
     * expects it to be the InAppUpdate screen and replays it.
     */
    private Intent updateIntent;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the binding and adapter
        // exist before any test touches them.
        controller = Robolectric.buildActivity(CatSelectWatchBGActivity.class).setup();
        main = controller.get();
        // Drained first so work posted during launch, including the start of the update screen,
        // has happened before the queue is read.
        idle();
        // getNextStartedActivity removes the intent it returns, so this read keeps the update
        // screen out of every later started() check.
        updateIntent = shadowOf(main).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        RecyclerView list = main.getBinding().faceList;
        // A RecyclerView creates view holders only after measure and layout; without these two
        // calls findViewHolderForAdapterPosition returns null and the click throws. A position
        // outside the laid-out 2000 by 300 area would also give null.
        list.measure(2000, 300);
        list.layout(0, 0, 2000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Pops one started intent and checks its target class; it throws on a null intent when nothing
     * was started, and each call consumes what it returns.
     */
    private Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tappedFaceIsSelectedShownAndStored() {
        // Positions are zero-based over the digital list: the second tap replaces the first, and
        // position 2 is expected to become digital_3, saved as selected_digital_pos 2.
        tap(1);
        tap(2);
        assertEquals("digital_3", main.selectedUrl);
        assertEquals("digital_3", main.watchFaceAdapter.selectedUrl);
        assertEquals(2, main.getPrefs().sharedPreferences.getInt("selected_digital_pos", -1));
        assertEquals("digital_3", main.getPrefs().sharedPreferences.getString("selected_url", null));
        assertEquals(R.drawable.digital_3, main.getBinding().watchView.faceRes);
        // A second instance shares the same preferences, so reading digital_3 back shows the
        // selection survives a restart.
        CatSelectWatchBGActivity again = Robolectric.buildActivity(CatSelectWatchBGActivity.class).setup().get();
        assertEquals("digital_3", again.selectedUrl);
    }

    @Test
    public void watchTypeButtonsSwitchListsAndMarkers() {
        main.getBinding().analogButton.performClick();
        // Analog position 3 is stored under its own key, selected_analog_pos, separate from the
        // digital position.
        tap(3);
        assertEquals(main.analogDisplayList, main.watchFaceAdapter.urls);
        assertEquals(View.VISIBLE, main.getBinding().selectdAnalog.getVisibility());
        assertEquals(View.GONE, main.getBinding().digitalLayout.getVisibility());
        assertFalse(main.getPrefs().getBoolean("watch_type_digital", true));
        assertEquals(3, main.getPrefs().sharedPreferences.getInt("selected_analog_pos", -1));
        main.getBinding().digitalButton.performClick();
        assertEquals(main.digitalDisplayList, main.watchFaceAdapter.urls);
        assertEquals(View.GONE, main.getBinding().selectdAnalog.getVisibility());
        assertTrue(main.getPrefs().getBoolean("watch_type_digital", false));
        // No digital face was tapped in this test, so after switching back, the expected selection
        // passed to the complications screen is digital_1.
        main.getBinding().nextButton.performClick();
        assertEquals("digital_1", Robolectric.buildActivity(CatComplicationActivity.class,
                started(CatComplicationActivity.class)).setup().get().selectedUrl);
        assertEquals("digital_1", main.selectedUrl);
    }

    @Test
    public void seeAllReturnsFaceThatIsPutFirst() {
        // Tapping position urls.size(), one past the last face, hits the extra trailing item that
        // opens the see-all grid.
        tap(main.watchFaceAdapter.urls.size());
        Intent seeAll = started(CatSeeAllWatchFacesActivity.class);
        // The grid gets the full digitalMainList, not the reordered digitalDisplayList.
        assertEquals(main.digitalMainList, seeAll.getStringArrayListExtra("url_list"));
        CatSeeAllWatchFacesActivity grid = Robolectric.buildActivity(CatSeeAllWatchFacesActivity.class, seeAll)
                .setup().get();
        RecyclerView faces = grid.findViewById(R.id.grid);
        faces.measure(1000, 3000);
        faces.layout(0, 0, 1000, 3000);
        // Position 5 is the sixth face, digital_6; the grid is laid out 1000 by 3000 so a holder
        // for it exists.
        faces.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(grid.isFinishing());
        // Hands the grid's result to the main screen as onActivityResult would, reusing the same
        // intent so the request matches.
        shadowOf(main).receiveResult(seeAll, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals("digital_6", main.digitalDisplayList.get(0));
        assertEquals("digital_6", main.watchFaceAdapter.selectedUrl);
        // The chosen face moves to the front of the displayed list, while the stored index stays
        // 5, its place in the main list, which is what the next see-all opening receives.
        assertEquals(5, main.digitalSelectedIndex);
        tap(main.watchFaceAdapter.urls.size());
        assertEquals(5, started(CatSeeAllWatchFacesActivity.class).getIntExtra("selected_pos", -1));
        // A cancelled result with no data must leave the earlier choice in place.
        shadowOf(main).receiveResult(seeAll, Activity.RESULT_CANCELED, null);
        assertEquals("digital_6", main.selectedUrl);
    }

    @Test
    public void formatSwitchChangesClockAndIsKept() {
        main.getBinding().formatView.performClick();
        assertTrue(main.getPrefs().getBoolean("is24Hour", false));
        assertTrue(main.getBinding().watchView.is24Hour);
        // In 24-hour mode the clock text is expected to be exactly two digits, a colon and two
        // digits, for example 09:05.
        assertTrue(main.getBinding().watchView.timeText().matches("\\d\\d:\\d\\d"));
        CatSelectWatchBGActivity again = Robolectric.buildActivity(CatSelectWatchBGActivity.class).setup().get();
        assertTrue(again.getBinding().formatView.isChecked());
        // The switch toggles: a second click turns 24-hour mode off again.
        main.getBinding().formatView.performClick();
        assertFalse(main.getBinding().watchView.is24Hour);
    }

    private void chooseFromMoreMenu(int position) {
        main.getBinding().moreButton.performClick();
        idle();
        // The overflow menu is a popup window whose list is found by walking its content view.
        ListView menu = findList(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView());
        // The id argument mirrors the position, so the item listener sees the same value either
        // way.
        menu.performItemClick(null, position, position);
        idle();
    }

    /**
     * Searches depth-first and returns the first ListView in child order, or null when a subtree
     * holds none; the cast requires every other view it visits to be a ViewGroup.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ListView list = findList(group.getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void moreMenuOpensTutorialPolicyAndRating() {
        // Menu items by position: 0 tutorial, 1 privacy policy, 2 rating dialog.
        chooseFromMoreMenu(0);
        CatTutorialActivity tutorial = Robolectric.buildActivity(CatTutorialActivity.class,
                started(CatTutorialActivity.class)).setup().get();
        tutorial.findViewById(R.id.closeButton).performClick();
        assertTrue(tutorial.isFinishing());
        chooseFromMoreMenu(1);
        CatPrivacyPolicyActivity policy = Robolectric.buildActivity(CatPrivacyPolicyActivity.class,
                started(CatPrivacyPolicyActivity.class)).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.policyText)).getText().toString().contains("personal data"));
        chooseFromMoreMenu(2);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rateButton).performClick();
        // The rating button is expected to start a market URI built from the package name, read
        // from the application's shadow, and to close the dialog.
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void nextOpensComplicationsWithActiveList() {
        main.getBinding().nextButton.performClick();
        Intent next = started(CatComplicationActivity.class);
        // Digital mode passes digitalMainList with position 1; analog mode passes urlList with
        // position 0.
        assertEquals(main.digitalMainList, next.getSerializableExtra("selected_url_list"));
        assertEquals(1, next.getIntExtra("selected_pos", -1));
        main.getBinding().analogButton.performClick();
        main.getBinding().nextButton.performClick();
        next = started(CatComplicationActivity.class);
        assertEquals(main.urlList, next.getSerializableExtra("selected_url_list"));
        assertEquals(0, next.getIntExtra("selected_pos", -1));
    }

    @Test
    public void watchBackgroundShowsAdThenShortcutsOnce() {
        tap(1);
        main.getBinding().watchBgButton.performClick();
        // A first click without a purchase starts an ad request and sets both flags; the second
        // click lands while it is still in progress.
        assertTrue(main.requestInProgress && main.requestPending);
        main.getBinding().watchBgButton.performClick();
        idle();
        assertEquals("digital_2", started(CatShortcutActivity.class).getStringExtra("selected_url"));
        // Two clicks still give exactly one shortcuts screen, whose extra is digital_2, the face
        // at position 1.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(main.requestInProgress || main.requestPending);
        // Once purchased, the button opens the shortcuts screen directly, with no ad request.
        main.getPrefs().setPurchased(true);
        main.getBinding().watchBgButton.performClick();
        started(CatShortcutActivity.class);
        assertFalse(main.requestInProgress);
    }

    private InAppUpdate update(FakeAppUpdateManagerSetup setup) {
        // Only create() runs here, so the fake update manager exists and can be configured before
        // start and postCreate let the screen query it.
        ActivityController<InAppUpdate> update = Robolectric.buildActivity(InAppUpdate.class, updateIntent).create();
        setup.apply((FakeAppUpdateManager) update.get().updateManager);
        update.start().postCreate(null);
        idle();
        return update.get();
    }

    /**
     * Lets each test configure the fake manager with a lambda.
     */
    private interface FakeAppUpdateManagerSetup {
        void apply(FakeAppUpdateManager fake);
    }

    @Test
    public void inAppUpdateFlowsByAvailability() {
        assertEquals(InAppUpdate.class.getName(), updateIntent.getComponent().getClassName());
        InAppUpdate none = update(fake -> fake.setUpdateNotAvailable());
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
        // The argument 2 is the available version code; the confirmation dialog should show and
        // the screen should stay open.
        InAppUpdate available = update(fake -> fake.setUpdateAvailable(2));
        assertTrue(((FakeAppUpdateManager) available.updateManager).isConfirmationDialogVisible());
        assertFalse(available.isFinishing());
        InAppUpdate downloaded = update(fake -> {
            fake.setUpdateAvailable(2);
            // Starting the flow makes the fake's confirmation dialog visible, which the following
            // accept and download steps act on; the end state is the install splash.
            fake.startUpdateFlowForResult(fake.getAppUpdateInfo().getResult(), 0, main, 1);
            fake.userAcceptsUpdate();
            fake.downloadStarts();
            fake.downloadCompletes();
        });
        assertTrue(((FakeAppUpdateManager) downloaded.updateManager).isInstallSplashScreenVisible());
    }
}
