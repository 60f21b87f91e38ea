/*
 * Checks that a ButterKnife Unbinder for each activity sets its bound view fields to null and
 * removes its click listeners, and that a second unbind throws IllegalStateException.
 */
package com.selsavo.blackpinks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    static void unbindTwice(Activity activity) {
        // A fresh bind supplies an Unbinder to test; it binds the same fields and listeners again
        // before they are cleared.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void unbindClearsTheBindingsOnceAndThenThrows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        unbindTwice(main);
        assertNull(main.toolbar);
        // The @OnClick listeners must be gone too, not only the fields.
        for (int id : new int[] {R.id.call, R.id.timer, R.id.setting}) {
            assertFalse(main.findViewById(id).hasOnClickListeners());
        }

        Answer_Activity answer = Robolectric.buildActivity(Answer_Activity.class).setup().get();
        unbindTwice(answer);
        assertNull(answer.timer);
        assertFalse(answer.findViewById(R.id.callendbutton).hasOnClickListeners());

        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        unbindTwice(settings);
        // The array is built after unbinding, so each element holds the field's current value.
        for (Object field : new Object[] {settings.toolbar, settings.editText_name, settings.editText_number,
                settings.sw_sound, settings.sw_vibration, settings.radioGroup}) {
            assertNull(field);
        }
    }
}
