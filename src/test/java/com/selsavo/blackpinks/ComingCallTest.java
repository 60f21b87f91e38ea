/*
 * Exercises the incoming-call screen, opened from the intent that the main screen's call button
 * starts, against Robolectric shadows of the media player, vibrator and touch input. Before each
 * test a media info provider makes any data source playable, and a create listener stores the
 * newest player's shadow in the static ring, which tests inspect for source, state and release.
 * Helpers read the shown picture's resource id, check vibration and synthesize drags; swipe
 * crosses nearly the whole button width, while the last test proves short moves do nothing.
 */
package com.selsavo.blackpinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ComingCallTest {

    /**
     * Static and overwritten by each new player, so it holds only the last one created;
     * SettingsTest reads it too after calling giveMediaInfo.
     */
    static ShadowMediaPlayer ring;

    /** The host's media: a ring of a minute. Also keeps the player that the screen creates. */
    @Before
    public void hostMedia() {
        giveMediaInfo();
    }

    static void giveMediaInfo() {
        // Gives every data source a 60 000 ms duration and no preparation delay, so the shadow
        // player knows how to handle whatever the screen loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ring = shadow);
    }

    /** Opens the incoming call from the main screen's call button. */
    static ActivityController<ComingCall_Activity> incomingCall() throws Exception {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.click(main, R.id.call);
        // Uses the intent the click really started rather than a new one, so the screen gets
        // exactly what MainActivity sent.
        return Robolectric.buildActivity(ComingCall_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup();
    }

    static boolean vibrating() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the shadow of the application's vibrator service, the same one the activity
        // drives, so its vibration state is visible here.
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    static int picture(ComingCall_Activity call) {
        // getCreatedFromResId gives the drawable resource the ImageView was loaded from, so it can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) call.findViewById(R.id.imageCall)).getDrawable()).getCreatedFromResId();
    }

    /** Drags a finger along the middle of the view, from one x to another. */
    static void drag(View view, float fromX, float toX) {
        // All three events share one down time; the move goes to the midpoint after 100 ms and the
        // up lands at toX after 200 ms.
        long down = SystemClock.uptimeMillis();
        // Half the height keeps every event inside the view.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, y, 0));
        // Runs what the listener posted, such as an activity start or finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void swipe(ComingCall_Activity call, int id) {
        View button = call.findViewById(id);
        // From x=1 to width-1 is width-2 pixels; with the stub's rule of more than 3/4 of the
        // width, a 100 px button gives 98 > 75, so it fires.
        drag(button, 1, button.getWidth() - 1);
    }

    @Test
    public void withNothingSavedShowsTheDefaultsRingsAndVibratesOverTheLockScreen() throws Exception {
        ComingCall_Activity call = incomingCall().get();
        assertEquals(call.getString(R.string.d_name), MainActivityTest.text(call, R.id.textView4));
        assertEquals(call.getString(R.string.d_number), MainActivityTest.text(call, R.id.textView44));
        assertEquals(R.drawable.bpyoucall01, picture(call));
        assertEquals(R.raw.mmm, ring.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, ring.getState());
        assertTrue(vibrating());
        // Masking keeps only FLAG_SHOW_WHEN_LOCKED, since other window flags may be set too.
        int flags = call.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Test
    public void swipingAnswerOpensTheCallAndClosesTheIncomingScreen() throws Exception {
        ComingCall_Activity call = incomingCall().get();
        swipe(call, R.id.swipe_btn);
        assertEquals(Answer_Activity.class.getName(), MainActivityTest.nextStarted(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void swipingDeclineGoesToTheMainScreenAndStopsAndReleasesTheRingAndVibration() throws Exception {
        ActivityController<ComingCall_Activity> controller = incomingCall();
        swipe(controller.get(), R.id.swipe_btn2);
        assertEquals(MainActivity.class.getName(), MainActivityTest.nextStarted(controller.get()));
        assertTrue(controller.get().isFinishing());
        // Only after destroy must the player reach END, the state a released player is in.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, ring.getState());
        assertFalse(vibrating());
    }

    @Test
    public void leftAloneForThirtySecondsTheScreenFinishesAndTheRingIsReleased() throws Exception {
        ActivityController<ComingCall_Activity> controller = incomingCall();
        // 29 s leaves the screen open and one more second closes it, pinning the timeout to the 30
        // 000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29000));
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, ring.getState());
    }

    @Test
    public void aTapOrAShortDragNeitherAnswersNorDeclines() throws Exception {
        ComingCall_Activity call = incomingCall().get();
        for (int id : new int[] {R.id.swipe_btn, R.id.swipe_btn2}) {
            View button = call.findViewById(id);
            // The tap moves 0 px and the second drag under half the width, both below the 3/4
            // threshold, so neither button may fire.
            drag(button, button.getWidth() / 2f, button.getWidth() / 2f);
            drag(button, 1, button.getWidth() / 2f);
        }
        assertNull(MainActivityTest.nextStarted(call));
        assertFalse(call.isFinishing());
    }
}
