/*
 * Turns raw touch events into calls on a DoodleSelectionController. Every event goes first to a
 * scale detector, then a switch tracks whether a second finger has come down. While one has, moves
 * become scroll deltas of the fingers' average point; otherwise they go to the controller as
 * single-finger moves, and the tap detector sees them too. The multiTouch flag is set by the
 * second finger and cleared only on the next first down, which keeps a pinch from ending as a tap
 * or an up.
 */
package doodle;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import helper.DoodleSelectionController;

/**
 * Reads the touches on a doodle view: one finger drags and taps, two fingers pinch and move; the
 * controller acts on them.
 */
public class DoodleTouchDetector implements TouchHandler {
    private final DoodleSelectionController controller;
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * True from the second finger's down until the next ACTION_DOWN, even after the fingers lift
     * back to one.
     */
    private boolean multiTouch;
    /**
     * The last average point of all fingers, used to turn each two-finger move into a delta.
     */
    private float lastFocusX;
    private float lastFocusY;

    public DoodleTouchDetector(Context context, DoodleSelectionController controller) {
        this.controller = controller;
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                controller.onTap(e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                controller.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event before the switch, so pinch scaling runs alongside the focus scrolling
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                controller.onDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                // The single-finger gesture begun at ACTION_DOWN is cancelled, so it does not keep
                // dragging under a pinch.
                controller.onCancel();
                lastFocusX = focusX(event);
                lastFocusY = focusY(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch) {
                    float x = focusX(event);
                    float y = focusY(event);
                    // Example: fingers at (100,100) and (200,100) give focus (150,100); if both
                    // move 10 right, the focus becomes (160,100) and onScroll gets (10,0).
                    controller.onScroll(x - lastFocusX, y - lastFocusY);
                    lastFocusX = x;
                    lastFocusY = y;
                } else {
                    // Passes the absolute coordinates of the first pointer, unlike the deltas
                    // passed in the two-finger branch.
                    controller.onMove(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The fingers left on the screen carry on from where they are.
                float sumX = 0;
                float sumY = 0;
                // The lifting finger is still in the event, so it is skipped by its action index.
                // Example: three fingers at x 0, 30 and 60 with the last one lifting leave a focus
                // x of 15.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    if (i != event.getActionIndex()) {
                        sumX += event.getX(i);
                        sumY += event.getY(i);
                    }
                }
                // A pointer-up leaves at least one finger down, so the count minus one is at least
                // one.
                lastFocusX = sumX / (event.getPointerCount() - 1);
                lastFocusY = sumY / (event.getPointerCount() - 1);
                break;
            case MotionEvent.ACTION_UP:
                // After a pinch, the final lift does not reach onUp, so it cannot be taken as the
                // end of a drag.
                if (!multiTouch) {
                    controller.onUp();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                controller.onCancel();
                break;
            default:
                break;
        }
        if (!multiTouch) {
            // Taps are reported only for single-finger gestures; once a second finger has touched,
            // the rest of the gesture is hidden from the tap detector.
            tapDetector.onTouchEvent(event);
        }
        // Always consumes the event, so later moves and ups keep arriving.
        return true;
    }

    /**
     * Average x of every pointer in the event, including one that is in the middle of lifting.
     */
    private static float focusX(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            sum += event.getX(i);
        }
        return sum / event.getPointerCount();
    }

    private static float focusY(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            sum += event.getY(i);
        }
        return sum / event.getPointerCount();
    }
}
