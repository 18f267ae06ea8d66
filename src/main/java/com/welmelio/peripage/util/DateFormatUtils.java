package com.welmelio.peripage.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The pattern field is not used by either method here.
 */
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
     * Returns null when date does not match fromPattern. New formatters are made on each call
     * because SimpleDateFormat is not thread-safe.
     */
    public String convertFormat(String fromPattern,String toPattern,String date){
        SimpleDateFormat sdf1 = new SimpleDateFormat(fromPattern);
        SimpleDateFormat sdf2 = new SimpleDateFormat(toPattern);
        String s2 = null;
        try {
            Date date1 = sdf1.parse(date);
            s2 = sdf2.format(date1);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s2;
    }
    /**
     * Uses minute precision in the default time zone, e.g. "2024-01-05 09:30".
     */
    public String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timestamp));
    }

}
