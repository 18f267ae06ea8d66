/*
 * A seek bar that paints a caller-supplied text label on top of its thumb. setThumb stores the
 * thumb drawable. onDraw reads that drawable's current bounds after the normal seek bar drawing
 * and centres the label inside them. setValue changes the label and requests a redraw. Listener
 * registration goes through a wrapper that forwards the three tracking callbacks only when a
 * listener was given.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.welmelio.peripage.R;

import log.Logger;

public class CustomA4SeekBar extends AppCompatSeekBar {
    String value = "0";

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Resources resources;
    /**
     * Last drawable passed to setThumb. onDraw reads its bounds, so it must be non-null by the
     * first draw.
     */
    private Drawable thumb;

    public CustomA4SeekBar(Context paramContext) {
        this(paramContext, null);
    }

    public CustomA4SeekBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(getResources().getColor(R.color.color363636));
        this.resources = paramContext.getResources();
        // Paint text size is in pixels, so the label stays 28px whatever the screen density.
        this.textPaint.setTextSize(28);
    }

    public Drawable getSeekBarThumb() {
        return this.thumb;
    }

    protected synchronized void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        paramCanvas.save();
        Rect thumbBounds = getSeekBarThumb().getBounds();
        Logger.log("rect.left = " + thumbBounds.left + "， rect.right = " + thumbBounds.right + "， result = " + (thumbBounds.left + (Math.abs(thumbBounds.left - thumbBounds.right)) / 5.0F * 3.0F));
        // The label is drawn after the base seek bar so it sits above the thumb. With CENTER
        // alignment, x is the text's centre, placed 3/5 across the thumb: bounds 100..150 give 100
        // + 50 / 5 * 3 = 130. The baseline is offset by -ascent plus half the spare height, which
        // centres the text vertically in the thumb bounds.
        paramCanvas.drawText(this.value, thumbBounds.left + (Math.abs(thumbBounds.left - thumbBounds.right)) / 5.0F * 3.0F, thumbBounds.top - this.textPaint.ascent() + (thumbBounds.height() - (this.textPaint.descent() - this.textPaint.ascent())) / 2, this.textPaint);
        paramCanvas.restore();
    }

    protected synchronized void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
    }

    public void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener onChangeListener) {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onChangeListener != null) {
                    onChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onChangeListener != null) {
                    onChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setThumb(Drawable paramDrawable) {
        super.setThumb(paramDrawable);
        this.thumb = paramDrawable;
    }

    public void setThumbOffset(int paramInt) {
        // Only a third of the requested offset is applied, e.g. 30 becomes 10.
        super.setThumbOffset(paramInt / 3);
    }

    public void setValue(String paramString) {
        // StringBuffer.append turns a null argument into the text "null", so the label never
        // becomes null.
        this.value = new StringBuffer().append(paramString).toString();
        invalidate();
    }
}
