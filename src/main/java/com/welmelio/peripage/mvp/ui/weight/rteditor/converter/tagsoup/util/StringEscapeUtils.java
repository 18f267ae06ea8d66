/*
 * Decodes in one regex scan: each match is swapped in place for its character or table entry, and
 * the text between matches is copied unchanged by appendReplacement and appendTail.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.converter.tagsoup.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns HTML character references back into characters, so HTML that the server sent escaped
 * (e.g. "&lt;p&gt;") can be rendered as HTML.
 */
public final class StringEscapeUtils {
    /**
     * Group 1 is the reference without its & and ;, so a reference with no closing semicolon never
     * matches and stays as written.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");
    private static final Map<String, String> NAMED = new HashMap<>();

    static {
        NAMED.put("lt", "<");
        NAMED.put("gt", ">");
        NAMED.put("amp", "&");
        NAMED.put("quot", "\"");
        NAMED.put("apos", "'");
        NAMED.put("nbsp", "\u00A0");
        NAMED.put("copy", "\u00A9");
        NAMED.put("reg", "\u00AE");
    }

    private StringEscapeUtils() {
    }

    /**
     * Unknown named references are kept as they are; null stays null.
     */
    public static String unescapeHtml4(String input) {
        if (input == null) {
            return null;
        }
        Matcher matcher = ENTITY.matcher(input);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            String replacement;
            if (name.startsWith("#x") || name.startsWith("#X")) {
                // A value too big for int, or beyond the Unicode range, makes parseInt or
                // Character.toChars throw, and that exception leaves the method.
                replacement = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            } else if (name.startsWith("#")) {
                replacement = new String(Character.toChars(Integer.parseInt(name.substring(1))));
            } else {
                replacement = NAMED.containsKey(name) ? NAMED.get(name) : matcher.group();
            }
            // quoteReplacement stops a decoded $ or backslash from being read by appendReplacement
            // as a group reference or escape.
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
