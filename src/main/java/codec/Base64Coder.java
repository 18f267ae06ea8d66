/*
 * Wraps the MIME decoder of java.util.Base64, which skips line separators and other characters
 * outside the Base64 alphabet.
 */
package codec;

import java.util.Base64;

/**
 * Standard Base64 decoding of key and cipher text; line breaks in the input are skipped.
 */
public final class Base64Coder {

    private Base64Coder() {
    }

    public static byte[] decode(String s) {
        return Base64.getMimeDecoder().decode(s);
    }
}
