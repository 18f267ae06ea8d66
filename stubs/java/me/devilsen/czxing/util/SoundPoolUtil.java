// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
// The library's beep sound is not here; a system tone is played instead.
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class SoundPoolUtil {

    private ToneGenerator toneGenerator;

    /**
     * The context is unused; CZXing loads its bundled beep with SoundPool.
     */
    public void loadDefault(Context context) {
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    }

    public void play() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
