/*
 * Asks LanguageManager for the locale on every call, so the digits change as soon as the app
 * language does. Each ASCII digit is shifted by that locale's zero digit.
 */
package com.welmelio.peripage.util;

import com.welmelio.peripage.app.MyApplication;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes numbers with the digits of the app language, as String.format does for the current
 * locale (for example Arabic-Indic digits for Arabic). The learn-Chinese requests sign
 * "<language>_<seconds>" in these digits.
 */
public class NumberLocalizer {

    private static NumberLocalizer instance;

    private NumberLocalizer() {
    }

    public static synchronized NumberLocalizer getInstance() {
        if (instance == null) {
            instance = new NumberLocalizer();
        }
        return instance;
    }

    /**
     * Replaces each ASCII digit of text by the app language's digit; other characters stay.
     */
    public String localizeDigits(String text) {
        // null gives "" rather than null.
        if (text == null) {
            return "";
        }
        Locale locale = LanguageManager.getInstance().getLocale(MyApplication.getInstance());
        char zero = DecimalFormatSymbols.getInstance(locale).getZeroDigit();
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A digit becomes the zero digit plus its value, which works because a locale's
            // decimal digits are consecutive characters. With zero digit U+0660, "27" becomes
            // U+0662 U+0667. With an ASCII zero the text is unchanged.
            builder.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return builder.toString();
    }
}
