// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
// Codes in a bitmap are read by ZXing core (the native CZXing engine is not here).
package me.devilsen.czxing.code;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeReader {

    private static final BarcodeReader INSTANCE = new BarcodeReader();

    private boolean cvDetect;

    public static BarcodeReader getInstance() {
        return INSTANCE;
    }

    /** OpenCV code detection of the native engine; ZXing does its own, so it is only kept. */
    public void enableCVDetect(boolean enable) {
        this.cvDetect = enable;
    }

    /** The first code found in the bitmap, or null when there is none. */
    public CodeResult read(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return new CodeResult(result.getText(), BarcodeFormats.valueOf(result.getBarcodeFormat().name()));
        } catch (NotFoundException e) {
            return null;
        }
    }
}
