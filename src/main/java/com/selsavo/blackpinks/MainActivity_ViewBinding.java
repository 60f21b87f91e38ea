/*
 * Connects MainActivity to its layout. The constructor stores the toolbar in the activity's field
 * and forwards clicks on the call, timer and setting buttons to callClick, timerClick and
 * settingClick. unbind detaches the three listeners and clears the toolbar field and the held
 * button references.
 */
package com.selsavo.blackpinks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    /*Its is binding class created by ButterKnife.
    In general - helps to call or initialize specific Android components, which are defined in specific .xml file*/


    private MainActivity target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    private View callButton;
    private View timerButton;
    private View settingButton;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The string names the bound method, for the error raised when the view is missing from
        // the layout.
        callButton = Utils.findRequiredView(source, R.id.call, "method 'callClick'");
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // calls callClick once.
        callButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.callClick();
            }
        });
        timerButton = Utils.findRequiredView(source, R.id.timer, "method 'timerClick'");
        timerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.timerClick();
            }
        });
        settingButton = Utils.findRequiredView(source, R.id.setting, "method 'settingClick'");
        settingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.settingClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        callButton.setOnClickListener(null);
        callButton = null;
        timerButton.setOnClickListener(null);
        timerButton = null;
        settingButton.setOnClickListener(null);
        settingButton = null;
    }
}
