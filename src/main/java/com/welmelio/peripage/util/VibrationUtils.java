/*
 * Both public methods go through one private helper and differ only in pulse length: 30 ms or 200
 * ms at the default amplitude.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Short haptic feedback. vibrate is a light tick for editor gestures, vibrate2 a longer buzz
 * confirming a scanned code.
 */
public abstract class VibrationUtils {

    public static void vibrate(Context context) {
        vibrate(context, 30L);
    }

    public static void vibrate2(Context context) {
        vibrate(context, 200L);
    }

    private static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator are skipped rather than failing.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
