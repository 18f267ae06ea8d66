/*
 * Callback that a format popup calls with the picked kind and format string.
 */
package listener;

/**
 * The date or time format picked in the free-style format popup, with its kind.
 */
public interface OnFormatSelectListener {

    void onSelect(int type, String format);
}
