/*
 * Date popup result: a mode, the chosen text and two display formats.
 */
package callback;

/**
 * Result of the free-style date popup: the date mode, the chosen date-time text and the date and
 * time formats to show it with.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(int mode, String dateTime, String dateFormat, String timeFormat);
}
