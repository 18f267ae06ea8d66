package com.welmelio.peripage.util;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BarcodeUtil {

    public static int[] calculateBarcodeInitState(final String input,
                                                  final int type,
                                                  int parentWidthPoint,
                                                  final boolean includeContent,
                                                  int initHeight,
                                                  final float letterWidth,
                                                  Typeface typeFont) {
        return null;
    }

    public static boolean[] encodeBarcode(String content, int format) {
        if (content == null) return null;

        try {
            switch (format) {
                case 0:
                    return new Code128Writer().encode(content);

                case 1:
                    return new Code39Writer().encode(content);

                case 2:
                    return new CodaBarWriter().encode(content);

                case 3:
                    return new EAN8Writer().encode(content);

                case 4:
                case 6:
                    return new EAN13Writer().encode(content);

                default:
                    // 前补0后按EAN-13编码
                    return new EAN13Writer().encode("0" + content);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取条形码等长度的文字左边间隙
     */
    public static int getLeftMargin(int format, boolean includeContent) {
        if (includeContent) {
            switch (format) {
                case 3:
                case 4:
                case 6:
                    return 7;

                case 5:
                    return 9;
            }
        }
        return 0;
    }

    /**
     * 获取条形码等长度的文字右边间隙
     */
    public static int getRightMargin(int format, boolean includeContent) {
        if (includeContent) {
            switch (format) {
                case 3:
                    return 7;

                case 5:
                    return 9;

                default:
                    return 11;
            }
        }
        return 0;
    }

    /**
     * 奇数位乘3加偶数位总和
     */
    public static int calcChecksum(String numStr) {
        int total1 = 0;
        int total2 = 0;
        for (int i = numStr.length() - 1; i >= 0; i -= 2) {
            total1 += numStr.charAt(i) - '0';
        }
        total1 *= 3;
        for (int i = numStr.length() - 2; i >= 0; i -= 2) {
            total2 += numStr.charAt(i) - '0';
        }
        return (1000 - total1 - total2) % 10;
    }

    /**
     * 检查内容能否按指定字符集无损编码
     */
    public static boolean isRoundTripSafe(String content, String charset) {
        try {
            String roundTripStr = new String(content.getBytes(charset), charset);

            return content.equals(roundTripStr);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 正则表达式匹配
     */
    public static boolean matchesPattern(String regexMatch, String input) {
        Pattern pattern = Pattern.compile(regexMatch);
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    /**
     * 检查内容是否为 Latin-1 字符
     */
    public static boolean isLatin1Text(String content) {

        // 不超过200个字符时，需能按 ISO-8859-1 无损编码
        if (!TextUtils.isEmpty(content) && content.length() <= 200) {
            if (!isRoundTripSafe(content, StandardCharsets.ISO_8859_1.name())) {
                return false;
            }
        }

        String regex = "^[\\u0000-\\u00FF]{1,80}$";

        return matchesPattern(regex, content);
    }

    /**
     * 检查内容是否符合 Code 39 字符集
     */
    public static boolean isCode39Text(String content) {
        String regex = "^[0-9A-Z-.$/+%/\\s+]{1,80}$";
        return matchesPattern(regex, content);
    }

    /**
     * 检查内容是否符合 Codabar 格式
     */
    public static boolean isCodabarText(String content) {
        if (TextUtils.isEmpty(content) || content.length() < 3) {
            return false;
        }

        // 首尾必须是 A-D 起止符
        boolean startWithA = content.startsWith("A");
        boolean startWithB = content.startsWith("B");
        boolean startWithC = content.startsWith("C");
        boolean startWithD = content.startsWith("D");

        boolean endWithA = content.endsWith("A");
        boolean endWithB = content.endsWith("B");
        boolean endWithC = content.endsWith("C");
        boolean endWithD = content.endsWith("D");
        if ((startWithA || startWithB || startWithC || startWithD) && (endWithA || endWithB || endWithC || endWithD)) {

            String regex = "^[0-9-:/.+$]{1,48}$";

            String sub = content.substring(1, content.length() - 1);

            return matchesPattern(regex, sub);
        }
        return false;
    }

    public static boolean isEan13Text(String content) {
        // Pattern for format number
        // 12位来计算校验位,123456789412 - 1234567894120
        String regex = "^[0-9]{12,13}$";
        return matchesPattern(regex, content);
    }

    public static boolean isEan8Text(String content) {
        // Pattern for format number
        String regex = "^[0-9]{7,8}$";
        return matchesPattern(regex, content);
    }

    public static boolean isNumericText(String content) {
        // Pattern for format number
        String regex = "^[0-9]{1,80}$";
        return matchesPattern(regex, content);
    }

    public static boolean isUpcText(String content) {
        // Pattern for format number
        // 11位来计算校验位,12345678941 - 123456789412
        String regex = "^[0-9]{11,12}$";
        return matchesPattern(regex, content);
    }

    /**
     * 正则表达式去除不支持的字符,保证支持的规格限制
     */
    public static String sanitizeCodabar(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        final String regex = "^[0-9A-D-:/.+$]{1,50}$";
        return sanitizeByPattern(input, regex);
    }

    /**
     * 正则表达式去除不支持的字符,保证支持的规格限制
     */
    public static String sanitizeCode39(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        final String regex = "^[0-9A-Z-.$/+%/\\s+]{1,50}$";
        return sanitizeByPattern(input, regex);
    }

    private static String fillNonDigits(String str) {

        StringBuilder num = new StringBuilder(str);

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                num.replace(i, i + 1, "0");
            }
        }

        return num.toString();
    }

    /**
     * 不足指定位数以0代替，超出部分删除
     */
    public static String padNumeric(String str, int length) {
        StringBuilder num = new StringBuilder(str);
        while (num.length() < length) {
            num.append(0);
        }

        String numStr = num.substring(0, length);

        String sanitizeStr = fillNonDigits(numStr);
        return sanitizeStr;
    }

    /**
     * 按条码类型整理内容，数字类补齐位数并追加校验位
     */
    public static String formatBarcode(String content, int format) {
        switch (format) {
            case 1:
                return sanitizeCodabar(content);

            case 2:
                return sanitizeCode39(content);

            case 6:
                String num7 = padNumeric(content, 7);
                return num7 + calcChecksum(num7);

            case 7:
                String num12 = padNumeric(content, 12);
                return num12 + calcChecksum(num12);

            case 14:
                String num11 = padNumeric(content, 11);
                return num11 + calcChecksum(num11);

            default:
                return content;
        }
    }

    // 不支持的字符替换为0
    private static String sanitizeByPattern(String input, String regex) {
        // 转大写
        final String qualify = input.toUpperCase();

        StringBuilder num = new StringBuilder(qualify);
        // Compile the pattern with the given regular expression
        Pattern pattern = Pattern.compile(regex);
        // Start matching the content
        for (int i = 0; i < qualify.length(); i++) {
            Matcher matcher = pattern.matcher(String.valueOf(qualify.charAt(i)));
            if (!matcher.find()) {
                num.replace(i, i + 1, "0");
            }
            matcher.reset();
        }

        return num.toString();
    }
}
