/*
 * Reports whether the printer accepted the density that was sent.
 */
package callback;

/**
 * Result of sending a print density (thickness) to the printer.
 */
public interface ThicknessCallback {

    void onSetThickness(boolean success);
}
