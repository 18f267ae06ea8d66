/*
 * Reads each field from a fresh Calendar in the default time zone, and pads numbers for display.
 */
package com.welmelio.peripage.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date fields for the label time editor: the current date and time parts, and two-digit text.
 */
public abstract class NumberFormatUtil {

    /**
     * value with at least two digits ("05"), ASCII whatever the app language.
     */
    public static String format(int value) {
        // Locale.ROOT keeps the digits ASCII even after setLanguage has changed the default
        // locale. For example, 5 gives "05", 123 gives "123" and -5 gives "-5".
        return String.format(Locale.ROOT, "%02d", value);
    }

    public static int getCurrentYear() {
        // Each getter reads the clock again, so fields taken by separate calls can come from
        // different moments.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The month, 0 for January (as Calendar counts).
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
