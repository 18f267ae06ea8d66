/*
 * Animates a green line sweeping down the view while scanning: setState records when scanning
 * began, and each onDraw places the line from the elapsed time and requests the next frame.
 */
package com.welmelio.peripage.mvp.ui.weight.arScan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Scanning overlay of the AR scan screen: a line sweeping down the view while the state is
 * STATE_SCANNING (2); any other state (4 stops it) draws nothing.
 */
public class ScanView extends View {
    public static final int STATE_SCANNING = 2;
    public static final int STATE_STOPPED = 4;

    /**
     * Time for one sweep from top to bottom.
     */
    private static final long SWEEP_MS = 2000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int curState = STATE_STOPPED;
    private long sweepStart;

    public ScanView(Context context) {
        super(context);
        linePaint.setColor(Color.parseColor("#3FAC33"));
        linePaint.setStrokeWidth(4f);
    }

    public int getCurState() {
        return curState;
    }

    public void setState(int state) {
        // Only entering the scanning state restarts the sweep; calling setState(2) again keeps the
        // line where it is.
        if (state == STATE_SCANNING && curState != STATE_SCANNING) {
            sweepStart = System.currentTimeMillis();
        }
        curState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curState != STATE_SCANNING || getHeight() == 0) {
            return;
        }
        // Elapsed time modulo the sweep gives the position: 2500 ms elapsed leaves 500, which is
        // progress 0.25, so the line is a quarter of the way down.
        float progress = ((System.currentTimeMillis() - sweepStart) % SWEEP_MS) / (float) SWEEP_MS;
        float y = progress * getHeight();
        canvas.drawLine(0, y, getWidth(), y, linePaint);
        // Schedules the next frame; once the state leaves scanning, the early return above ends
        // the loop.
        postInvalidateOnAnimation();
    }
}
