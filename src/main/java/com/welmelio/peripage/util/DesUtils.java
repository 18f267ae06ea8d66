/*
 * Encrypts and decrypts text with DES in CBC mode, using one fixed eight-byte value as both the
 * key and the IV, so decrypt only reads values made with that same value. Each direction builds a
 * fresh cipher per call, works on UTF-8 text and single-line Base64, and turns any failure into an
 * empty string.
 */
package com.welmelio.peripage.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding, Base64 text) for values the app keeps on the device, such as the
 * server's AES key stored under "aesDecode". Nothing sent to the server goes through here.
 */
public abstract class DesUtils {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
    /** Eight bytes: DES key and IV. */
    private static final byte[] KEY = "PeriPage".getBytes(StandardCharsets.UTF_8);

    /**
     * Builds and initializes a new cipher on every call, so encrypt and decrypt never share cipher
     * state between calls or threads.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)),
                new IvParameterSpec(KEY));
        return cipher;
    }

    /**
     * Returns "" when data is empty or encryption fails.
     */
    public static String encrypt(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            // UTF-8 bytes go in and NO_WRAP Base64 comes out, so the stored result is one line
            // with no line breaks.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reverses encrypt; returns "" when data is empty or not a value encrypt produced.
     */
    public static String decrypt(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            // Decoding must use the same NO_WRAP flag that encrypt used; malformed Base64, bad
            // padding or bytes made with another key throw and end in the catch below.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
