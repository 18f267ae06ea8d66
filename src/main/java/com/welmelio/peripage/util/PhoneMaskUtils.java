/*
 * Phone masking and substring counting helpers.
 */
package com.welmelio.peripage.util;

import android.text.TextUtils;

/**
 * 隐藏手机通用脱敏处理工具类
 */
public abstract class PhoneMaskUtils {

    public static String maskMiddle(String phoneNo) {
        if (!TextUtils.isEmpty(phoneNo)) {
            // Needs at least five characters: "13812345678" becomes "13***345678".
            phoneNo = phoneNo.substring(0, 2) + "***" + phoneNo.substring(5);
        }
        return phoneNo;
    }

    public static int countOccurrences(String content, String target) {
        // The removed length is divided by the target length: "aaa" with "aa" gives (3-1)/2 = 1.
        // An empty target divides by zero.
        return (content.length() - content.replace(target, "").length()) / target.length();
    }
}
