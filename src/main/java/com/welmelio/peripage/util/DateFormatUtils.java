/*
 * Converts date strings between two SimpleDateFormat patterns and formats millisecond timestamps
 * to minute precision, through a lazily created singleton.
 */
package com.welmelio.peripage.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {

    private static DateFormatUtils instance;

    public final String pattern ="yyyy-MM-dd HH:mm:ss";

    public static synchronized DateFormatUtils getInstance() {
        if (instance == null) {
            instance = new DateFormatUtils();
        }
        return instance;
    }


    /**
     * Builds new formatters on every call, so nothing is shared between threads; returns null when
     * the text does not match fromPattern.
     */
    public String convertFormat(String fromPattern,String toPattern,String date){
        SimpleDateFormat fromFormat = new SimpleDateFormat(fromPattern);
        SimpleDateFormat toFormat = new SimpleDateFormat(toPattern);
        String converted = null;
        try {
            Date parsed = fromFormat.parse(date);
            converted = toFormat.format(parsed);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return converted;
    }
    /**
     * Uses the default time zone; the "yyyy-MM-dd HH:mm" pattern drops the seconds.
     */
    public String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timestamp));
    }

}
