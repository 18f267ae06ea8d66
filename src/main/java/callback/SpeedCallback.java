/*
 * Reports whether the printer accepted the print speed that was sent.
 */
package callback;

/**
 * Result of sending a print speed to the printer.
 */
public interface SpeedCallback {

    void onSpeedSet(boolean success);
}
