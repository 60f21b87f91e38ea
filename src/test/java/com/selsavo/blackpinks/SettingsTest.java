/*
 * Tests the settings screen through its bound fields and the shared preferences file named by
 * Settings_Activity.MY_PREFS_NAME, under the keys name, number, phoneSound, phoneVibration and
 * photoUri. photoUri is a number from 1 to 7 that matches the seven radio buttons in order. The
 * tests check the defaults on an empty store, values reloaded when the screen opens again, a
 * picture saved as soon as it is picked, and that leaving by back or by the up arrow saves
 * everything, with the next incoming call showing it.
 */
package com.selsavo.blackpinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Position i holds the button for photoUri i+1, so RADIO_BUTTONS[photoUri - 1] finds the
     * button for a stored value.
     */
    static final int[] RADIO_BUTTONS = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3,
            R.id.radioButton4, R.id.radioButton5, R.id.radioButton6, R.id.radioButton7};

    static SharedPreferences prefs() {
        // Same file name and mode the activity uses, so values written here are the ones it reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Settings_Activity.MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Opens the settings from the main screen's setting button. */
    static Settings_Activity settings() throws Exception {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.click(main, R.id.setting);
        return Robolectric.buildActivity(Settings_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Types a name and a number, turns sound and vibration off and picks a picture. */
    static void edit(Settings_Activity settings, String name, int radioButton) {
        settings.editText_name.setText(name);
        // The number comes from the name, so "Ann" gives "Ann 42" and both fields can be checked
        // from one argument.
        settings.editText_number.setText(name + " 42");
        // A click flips a switch; from the default checked state this turns both off, so edit
        // expects both to start checked.
        MainActivityTest.click(settings, R.id.switchSound);
        MainActivityTest.click(settings, R.id.switchVibration);
        MainActivityTest.click(settings, radioButton);
    }

    @Test
    public void showsTheDefaultsThenTheSavedValues() throws Exception {
        Settings_Activity settings = settings();
        assertEquals(settings.getString(R.string.d_name), MainActivityTest.text(settings, R.id.enterName));
        assertEquals(settings.getString(R.string.d_number), MainActivityTest.text(settings, R.id.enterNumber));
        assertTrue(settings.sw_sound.isChecked() && settings.sw_vibration.isChecked());
        assertEquals(R.id.radioButton1, settings.radioGroup.getCheckedRadioButtonId());

        // commit writes at once, so the settings screen built next reads these values, and
        // photoUri 7 must check radioButton7.
        prefs().edit().putString("name", "Ann").putString("number", "123").putBoolean("phoneSound", false)
                .putBoolean("phoneVibration", false).putInt("photoUri", 7).commit();
        settings = settings();
        assertEquals("Ann", MainActivityTest.text(settings, R.id.enterName));
        assertEquals("123", MainActivityTest.text(settings, R.id.enterNumber));
        assertFalse(settings.sw_sound.isChecked() || settings.sw_vibration.isChecked());
        assertEquals(R.id.radioButton7, settings.radioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void pickingAPictureSavesItAtOnce() throws Exception {
        Settings_Activity settings = settings();
        // Counting down from 7 makes the first click a real change away from the default
        // radioButton1, and each pick must be stored before anything else happens.
        for (int photoUri = 7; photoUri >= 1; photoUri--) {
            MainActivityTest.click(settings, RADIO_BUTTONS[photoUri - 1]);
            assertEquals(photoUri, prefs().getInt("photoUri", 0));
        }
        // Picking saves without leaving the screen.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void backSavesAndLeavesAndTheIncomingCallUsesTheSettings() throws Exception {
        // This class has no before-hook registering media info, so it is set up here before any
        // player is created.
        ComingCallTest.giveMediaInfo();
        Settings_Activity settings = settings();
        edit(settings, "Ann", R.id.radioButton6);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        ComingCall_Activity call = ComingCallTest.incomingCall().get();
        assertEquals("Ann", MainActivityTest.text(call, R.id.textView4));
        assertEquals("Ann 42", MainActivityTest.text(call, R.id.textView44));
        assertEquals(R.drawable.bpyoucall07, ComingCallTest.picture(call));
        // PREPARED and not STARTED: with sound off the ring is loaded but never played.
        assertEquals(ShadowMediaPlayer.State.PREPARED, ComingCallTest.ring.getState());
        assertFalse(ComingCallTest.vibrating());
    }

    @Test
    public void theUpArrowSavesAndLeavesAsBackDoes() throws Exception {
        Settings_Activity settings = settings();
        edit(settings, "Bob", R.id.radioButton3);
        // android.R.id.home is the toolbar's up arrow.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        assertEquals("Bob", prefs().getString("name", null));
        assertEquals("Bob 42", prefs().getString("number", null));
        // The defaults are true, so this passes only if false was stored for both.
        assertFalse(prefs().getBoolean("phoneSound", true) || prefs().getBoolean("phoneVibration", true));
        assertEquals(3, prefs().getInt("photoUri", 0));
    }
}
