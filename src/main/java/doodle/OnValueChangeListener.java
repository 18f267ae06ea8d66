/*
 * Callback interface that is handed a single integer through onValueChanged.
 */
package doodle;

public interface OnValueChangeListener {
    void onValueChanged(int value);
}
