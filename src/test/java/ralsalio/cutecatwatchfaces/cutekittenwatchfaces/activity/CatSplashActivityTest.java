/*
 * Tests the launcher splash screen by starting it with the launcher intent, advancing the main
 * looper three seconds and reading which activity it started. The app-open ad manager's log lines
 * and its static isShowingAd flag tell the ad path from the direct path. FullScreenAd.fill is
 * static, so the After method resets it for later tests.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenAd;
import com.google.nativetemplates.utils.BaseApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The launcher's countdown, with and without the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class CatSplashActivityTest {
    @After
    public void fillAds() {
        // Static state outlives a test; without this reset, withoutAdMainScreenOpensAtOnce would
        // leave every later test with no ad.
        FullScreenAd.fill = true;
    }

    private static Intent runSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CatSplashActivity splash = Robolectric.buildActivity(CatSplashActivity.class, launcher).setup().get();
        // Three seconds of looper time lets the countdown and any ad finish; the returned intent
        // is null if nothing was started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void loadedAdShowsThenMainScreenOpens() {
        Intent next = runSplash();
        assertEquals(CatSelectWatchBGActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logged("Will show ad."));
        // After the ad has been shown and closed, the manager must no longer report it as showing.
        assertTrue(!BaseApplication.appOpenAdManager.isShowingAd);
    }

    @Test
    public void withoutAdMainScreenOpensAtOnce() {
        FullScreenAd.fill = false;
        Intent next = runSplash();
        assertEquals(CatSelectWatchBGActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logged("The app open ad is not ready yet."));
    }

    @Test
    public void adAlreadyShowingKeepsSplash() {
        // Drained first so startup work posted by the application runs before the flag is forced,
        // and cannot clear it.
        shadowOf(Looper.getMainLooper()).idle();
        BaseApplication.appOpenAdManager.isShowingAd = true;
        // While an ad is already showing, the splash starts nothing within the three seconds.
        assertNull(runSplash());
    }

    @Test
    @Config(application = Application.class)
    public void otherApplicationTakesDirectPath() {
        assertEquals(CatSelectWatchBGActivity.class.getName(), runSplash().getComponent().getClassName());
    }
}
