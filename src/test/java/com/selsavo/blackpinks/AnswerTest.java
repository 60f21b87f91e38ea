/*
 * Drives the answered-call screen under Robolectric's paused main looper. Advancing the fake clock
 * lets the screen's once-a-second timer update its text, which the helper reads back. The second
 * test checks the end-call button and back, then that the timer stops ticking once the activity is
 * destroyed.
 */
package com.selsavo.blackpinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    /**
     * Each call advances the clock further, so times add up within a test.
     */
    static String after(Answer_Activity call, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return MainActivityTest.text(call, R.id.textViewTimer);
    }

    @Test
    public void showsTheCallTimeEachSecondWithMinutesWrappingEveryHour() {
        Answer_Activity call = Robolectric.buildActivity(Answer_Activity.class).setup().get();
        assertEquals("00:00", after(call, 10));
        assertEquals("00:01", after(call, 1000));
        // The clock adds up to 10 + 1000 + 3724000 ms, about 3725 s or 62 min 5 s; minutes wrap as
        // 62 mod 60 = 2, giving 02:05.
        assertEquals("02:05", after(call, 3724000));
    }

    @Test
    public void endCallOpensTheMainScreenAndBackFinishesAndStopsTheTimer() {
        ActivityController<Answer_Activity> controller = Robolectric.buildActivity(Answer_Activity.class).setup();
        Answer_Activity call = controller.get();
        MainActivityTest.click(call, R.id.callendbutton);
        assertEquals(MainActivity.class.getName(), MainActivityTest.nextStarted(call));
        call.onBackPressed();
        assertTrue(call.isFinishing());
        controller.pause().stop().destroy();
        // Reads the text, then again five seconds later; equal text means no tick ran after
        // destroy.
        String shown = after(call, 10);
        assertEquals(shown, after(call, 5000));
    }
}
