/*
 * Single-method handler for Android MotionEvent touch input, returning a boolean result.
 */
package doodle;

import android.view.MotionEvent;

public interface TouchHandler {
    boolean onTouchEvent(MotionEvent motionEvent);
}
