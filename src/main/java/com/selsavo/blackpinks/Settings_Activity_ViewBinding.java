/*
 * Fills Settings_Activity's toolbar, two text fields, two switches and radio group from a view
 * tree, and nulls them again in unbind. It attaches no click listeners, so it holds no views of
 * its own.
 */
package com.selsavo.blackpinks;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Settings_Activity_ViewBinding implements Unbinder{

    private Settings_Activity target;

    @UiThread
    public Settings_Activity_ViewBinding(Settings_Activity target) {
        // Searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Settings_Activity_ViewBinding(Settings_Activity target, View source){
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editText_name = Utils.findRequiredViewAsType(source, R.id.enterName, "field 'editText_name'", EditText.class);
        target.editText_number = Utils.findRequiredViewAsType(source, R.id.enterNumber, "field 'editText_number'", EditText.class);
        target.sw_sound = Utils.findRequiredViewAsType(source, R.id.switchSound, "field 'sw_sound'", Switch.class);
        target.sw_vibration = Utils.findRequiredViewAsType(source, R.id.switchVibration, "field 'sw_vibration'", Switch.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Settings_Activity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editText_name = null;
        target.editText_number = null;
        target.sw_sound = null;
        target.sw_vibration = null;
        target.radioGroup = null;
    }
}
