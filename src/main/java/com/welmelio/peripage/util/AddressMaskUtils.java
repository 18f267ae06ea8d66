/*
 * Masks identifiers for display; both methods return the literal text "null" for null or empty
 * input, and maskSecret hides every non-empty value behind the same six-star string.
 */
package com.welmelio.peripage.util;

/**
 * 地址脱敏
 */
public abstract class AddressMaskUtils {
    public static String maskMac(String macAddress) {
        if (macAddress != null && !macAddress.isEmpty()) {
            String alphanumericMacAddress = macAddress.replace(":", "").replace("-", "");
            if (alphanumericMacAddress.length() < 4) {
                return "****";
            }

            // For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" and then "AA****FF".
            String prefix = alphanumericMacAddress.substring(0, 2);
            String suffix = alphanumericMacAddress.substring(alphanumericMacAddress.length() - 2);
            return prefix + "****" + suffix;
        } else {
            return "null";
        }
    }

    public static String maskSecret(String secret) {
        if (secret != null && !secret.isEmpty()) {
            return "******";
        } else {
            return "null";
        }
    }
}
