/*
 * Runs the app start under Robolectric and prints what the main screen ends up with. It resolves
 * the launcher activity, sets up the splash and advances the main looper so the splash timer
 * fires. It then builds the main screen from the intent the splash started. After waiting for the
 * watch check, it prints the face lists, the shown list, the stored type, the selected face, the
 * clock and the watch state; it asserts nothing.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSplashActivity;

/** The start command (README): the launcher, the splash, then what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher: " + launcher.getComponent().getClassName());
        CatSplashActivity splash = Robolectric.buildActivity(CatSplashActivity.class, launcher).setup().get();
        // Advances the looper clock rather than sleeping, so the splash's posted work runs at once
        // and getNextStartedActivity finds the launched intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the captured intent, so the main screen receives exactly what the splash
        // sent.
        CatSelectWatchBGActivity main = Robolectric.buildActivity(CatSelectWatchBGActivity.class, next).setup().get();
        // The watch check runs off the main thread first: wait for its first answer.
        for (int i = 0; i < 400 && !main.isWearConnected && ShadowToast.getTextOfLatestToast() == null; i++) {
            // At most 400 rounds of 5 ms real sleep plus 10 ms of looper time. The loop ends early
            // once the watch is reported connected or any toast has appeared.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        System.out.println("Main screen: " + main.getClass().getSimpleName());
        System.out.println("Analog faces: " + main.urlList);
        System.out.println("Digital faces: " + main.digitalMainList);
        System.out.println("Shown in the list: " + main.watchFaceAdapter.urls);
        System.out.println("Watch type: " + (main.getPrefs().getBoolean("watch_type_digital", true) ? "digital" : "analog"));
        // The adapter's marker is printed beside selectedUrl, so a mismatch between the preview
        // and the list is visible.
        System.out.println("Selected face: " + main.selectedUrl + " (marker on it: " + main.watchFaceAdapter.selectedUrl + ")");
        System.out.println("Clock: " + main.getBinding().watchView.timeText()
                + (main.getBinding().watchView.is24Hour ? " (24 h)" : " (12 h)"));
        System.out.println("Watch connected: " + main.isWearConnected + ", app on watch: " + main.isWearAppInstalled);
    }
}
