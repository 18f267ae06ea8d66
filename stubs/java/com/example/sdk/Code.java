// Stand-in for the printer vendor's compression SDK (com.example.sdk): only what this app calls.
// The caller drops the first two bytes of the result, which fits a zlib stream (two header bytes
// before the deflate data), so the bitmap bytes are compressed with zlib.
package com.example.sdk;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class Code {

    public static byte[] code(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}
