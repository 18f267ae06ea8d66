/*
 * Builds request signatures as uppercase hex MD5 digests: signId and signString append a fixed
 * suffix to their input and hash the result with md5Hex.
 */
package com.welmelio.peripage.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import log.Logger;

/**
 * 生成签名 sign
 */
public abstract class SignUtils {

    public static String signId(long id) {
        StringBuffer sb = new StringBuffer();
        sb.append(id);
        sb.append("_AwNTc3NDk3X2Nh6mN9bF8yMDI0MDkwNQ");

        Logger.info("sing = " + id);
        return md5Hex(sb.toString());
    }

    public static  String signString(String ids){
        StringBuffer sb = new StringBuffer();
        sb.append(ids);
        sb.append("_YOUR_SIGN_SALT");

        Logger.info("sing = " + ids);
        return md5Hex(sb.toString());
    }

    /**
     * Returns null for null input or when MD5 is unavailable; otherwise it returns 32 characters
     * built from the 16-byte digest.
     */
    public static String md5Hex(String str) {
        if (str == null) {
            return null;
        } else {
            char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] btInput = str.getBytes();

            try {
                MessageDigest e = MessageDigest.getInstance("MD5");
                e.update(btInput);
                byte[] md = e.digest();
                int j = md.length;
                char[] buf = new char[j * 2];
                int k = 0;
                byte[] digestBytes = md;
                int length = md.length;

                for(int i = 0; i < length; ++i) {
                    byte byte0 = digestBytes[i];
                    // byte0 is sign-extended, so the mask keeps only the high nibble: 0xAB gives
                    // 'A' here and 'B' on the next line.
                    buf[k++] = digits[byte0 >>> 4 & 15];
                    buf[k++] = digits[byte0 & 15];
                }

                String result = new String(buf);
                return result;
            } catch (NoSuchAlgorithmException ex) {
                return null;
            }
        }
    }
}
