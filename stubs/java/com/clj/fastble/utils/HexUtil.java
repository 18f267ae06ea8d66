// Stand-in for FastBle (com.clj.fastble): only what this app calls.
package com.clj.fastble.utils;

public class HexUtil {

    /** Lower-case hex of data, a space after each byte when addSpace; null for no data. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }
}
