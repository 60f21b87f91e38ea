/*
 * Connects Answer_Activity to its layout. The constructor finds the timer text view and the
 * end-call button in the given view tree, stores the first in the activity's field and forwards
 * clicks on the second to cancelButtonClick; unbind undoes both.
 */
package com.selsavo.blackpinks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Answer_Activity_ViewBinding implements Unbinder {

    private Answer_Activity target;

    private View callEndButton;

    @UiThread
    public Answer_Activity_ViewBinding(Answer_Activity target) {
        // Uses the whole window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Answer_Activity_ViewBinding(final Answer_Activity target, View source) {
        this.target = target;
        target.timer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'timer'", TextView.class);
        callEndButton = Utils.findRequiredView(source, R.id.callendbutton, "method 'cancelButtonClick'");
        callEndButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Answer_Activity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timer = null;

        callEndButton.setOnClickListener(null);
        callEndButton = null;
    }
}
