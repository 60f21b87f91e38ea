// Replacement for the swipe-button library's view, which no registry here serves.
package com.ebanx.swipebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A bar that fires its listener with true when a finger drags rightwards across most of its
 * width. A tap, or a shorter drag, does nothing.
 */
public class SwipeButton extends TextView {

    private OnStateChangeListener listener;
    private float downX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() - downX > getWidth() * 3 / 4f && listener != null) {
            // Only ever passes true; the library's button can also report false when swiped back
            // from its active state.
            listener.onStateChange(true);
        }
        return true;
    }
}
