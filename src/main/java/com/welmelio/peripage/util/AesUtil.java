/*
 * Encrypts and decrypts payload strings with AES, building a fresh Cipher on every call from the
 * key and IV kept in preferences. currentKey reads and parses the stored entry, and cipher turns
 * it into an initialised Cipher. encrypt and decrypt wrap that Cipher with UTF-8 and Base64
 * conversion. Every failure along this path ends as an empty string rather than an exception, so
 * callers cannot tell a missing key from bad input.
 */
package com.welmelio.peripage.util;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the server's request and reply payloads: AES/CBC/PKCS5Padding (the same bytes as
 * PKCS7 for AES), with the key and IV the server hands out through api/language/code. The app
 * keeps them DES-encrypted as AesDecodeEntity JSON under "aesDecode"; the key and IV strings are
 * used as their UTF-8 bytes. Ciphertext is Base64 with line breaks (Base64.DEFAULT), which is why
 * callers strip "\n" before sending.
 * Without a stored key, or when a value does not decrypt, the result is "".
 */
public abstract class AesUtil {

    /**
     * Both directions share this mode, so decrypt succeeds only on text made with the same mode,
     * padding, key and IV.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The key the server handed out last, or null before api/language/code has answered.
     */
    static AesDecodeEntity currentKey() {
        // The entry is read and DES-decrypted on every call, so a newly saved key takes effect on
        // the next encrypt or decrypt without any reset.
        String stored = DesUtils.decrypt(PreferencesUtils.getString("aesDecode", ""));
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            AesDecodeEntity entity = new Gson().fromJson(stored, AesDecodeEntity.class);
            // An entry that parses but has an empty key counts as no key. cipher then returns null
            // instead of building a key spec.
            return entity != null && !TextUtils.isEmpty(entity.getKey()) ? entity : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        AesDecodeEntity key = currentKey();
        if (key == null) {
            return null;
        }
        // With no IV, the first 16 characters of the key serve as the IV, which fills AES's
        // 16-byte block when they are single-byte characters. A key shorter than 16 characters
        // makes substring throw, and encrypt and decrypt turn that into "".
        String iv = TextUtils.isEmpty(key.getIv()) ? key.getKey().substring(0, 16) : key.getIv();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 byte count selects the AES variant: 16, 24 or 32 bytes give AES-128,
        // AES-192 or AES-256. Any other length makes init throw.
        cipher.init(mode, new SecretKeySpec(key.getKey().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static String encrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            if (cipher == null) {
                return "";
            }
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encode(String content) {
        return encrypt(content);
    }

    public static String decrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            if (cipher == null) {
                return "";
            }
            // Base64.decode throws IllegalArgumentException on malformed text, and doFinal throws
            // on a wrong key or bad padding. Both end in the catch below and yield "".
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
