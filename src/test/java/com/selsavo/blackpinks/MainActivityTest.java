/*
 * Holds helpers the other test classes reuse: launching the manifest's launcher activity, clicking
 * then running the main looper, reading TextView text and naming the next started activity. Its
 * own tests check that the toolbar becomes the action bar, that the call and setting buttons start
 * their screens, and that the timer waits its full delay.
 */
package com.selsavo.blackpinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as launcher, as the home screen does. */
    static MainActivity launch() throws Exception {
        // Resolving the launcher through the package manager tests the manifest entry, not only
        // the class; a package with no launcher gives a null intent and the next line throws
        // NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selsavo.blackpinks");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // The cast throws ClassCastException if the launcher is not MainActivity.
        return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch)
                .setup().get();
    }

    /** Clicks a view, then lets the main looper run what the click posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric's paused looper runs posted work only when idled, so without this a click's
        // effects would not be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so a second call gives the
        // following start or null; callAndSettingOpenTheirScreens relies on that order.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherSetsItsToolbarAsTheActionBar() throws Exception {
        AppCompatActivity main = launch();
        // A title set through the support action bar shows on the toolbar view only if
        // setSupportActionBar was given that toolbar.
        main.getSupportActionBar().setTitle("On the toolbar");
        assertEquals("On the toolbar", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void callAndSettingOpenTheirScreens() throws Exception {
        MainActivity main = launch();
        click(main, R.id.call);
        assertEquals(ComingCall_Activity.class.getName(), nextStarted(main));
        click(main, R.id.setting);
        assertEquals(Settings_Activity.class.getName(), nextStarted(main));
    }

    @Test
    public void timerOpensTheCallOnlyAfterItsDelay() throws Exception {
        MainActivity main = launch();
        click(main, R.id.timer);
        assertEquals("The call comes in 10 s", ShadowToast.getTextOfLatestToast());
        // 9999 ms starts nothing; one more millisecond reaches the 10 000 ms delay and the call
        // screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertNull(nextStarted(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(ComingCall_Activity.class.getName(), nextStarted(main));
    }
}
