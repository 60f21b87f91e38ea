// Replacement for the swipe-button library's listener, which no registry here serves.
package com.ebanx.swipebtn;

/**
 * Told when a SwipeButton is swiped across.
 */
public interface OnStateChangeListener {

    void onStateChange(boolean active);
}
