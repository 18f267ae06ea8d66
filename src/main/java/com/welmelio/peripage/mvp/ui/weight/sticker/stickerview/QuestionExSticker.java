/*
 * Hosts a QuestionStickerView and keeps its height equal to a strip length that is either fixed by
 * the caller or taken from the lowest sticker edge. When a sticker is added, updated or finishes a
 * drag, onStickerChanged reports the sticker's height and then calls applyLength. setMaxHeight and
 * setStickerSize also call applyLength. applyLength is the only writer of stripLength: it resizes
 * the sticker view, shows or hides the over-length notice and tells the scroll listener.
 * captureBitmap later reads stripLength and the view width on the UI queue to size the printed
 * bitmap.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.databinding.QuestionExstickerBinding;
import com.welmelio.peripage.mvp.ui.weight.sticker.QuestionStickerView;

import app.sticker2.Sticker;

/**
 * The question sticker of the wrong-question editor: one image sticker on a strip of paper.
 * The strip is as long as its content or the length the user set; the listeners hear of the
 * length (in pixels) and of the sticker's height, and captureBitmap renders the strip for
 * printing.
 */
public class QuestionExSticker extends FrameLayout {

    /**
     * Called from every applyLength run with the new strip length in pixels, which is 0 when no
     * length is fixed and the sticker view reports no bottom.
     */
    public interface OnStickerScrollChangeListener {
        void onSizeChanged(int length);
    }

    /**
     * Receives the changed sticker's bottom minus its Y translation, as computed in
     * onStickerChanged.
     */
    public interface OnStickerHeightChangeListener {
        void onStickerHeightChanged(float height);
    }

    public interface OnBitmapCaptureListener {
        void onBitmapCaptured(Bitmap bitmap);
    }

    private final QuestionExstickerBinding binding;
    private OnStickerScrollChangeListener scrollChangeListener;
    private OnStickerHeightChangeListener heightChangeListener;
    /**
     * The longest strip allowed; 0 means no limit.
     */
    private int maxHeight;
    /**
     * The length the user chose; 0 means the strip follows the sticker.
     */
    private int fixedLength;
    /**
     * Last length computed by applyLength and used as the bitmap height in captureBitmap; it stays
     * 0 until applyLength first runs.
     */
    private int stripLength;

    public QuestionExSticker(Context context) {
        this(context, null);
    }

    public QuestionExSticker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionExSticker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = QuestionExstickerBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts hidden; only applyLength shows it, when the length passes a positive maxHeight.
        binding.overLineText.setVisibility(View.GONE);
        // Only add, update and drag-finished events can change the strip, so only those three call
        // onStickerChanged; all other events are ignored.
        binding.stickerView.setOnStickerOperationListener(new QuestionStickerView.OnStickerOperationListener() {
            @Override
            public void onStickerIconMoving() {
            }

            @Override
            public void onEmptyAreaTouched() {
            }

            @Override
            public void onStickerClicked(boolean touch, @Nullable Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@Nullable Sticker sticker) {
            }

            @Override
            public void onStickerAdded(@Nullable Sticker sticker) {
                onStickerChanged(sticker);
            }

            @Override
            public void onStickerUpdated(@Nullable Sticker sticker) {
                onStickerChanged(sticker);
            }

            @Override
            public void onStickerDragging(@Nullable Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@Nullable Sticker sticker) {
                onStickerChanged(sticker);
            }

            @Override
            public void onStickerTouchedDown(@Nullable Sticker sticker) {
            }
        });
    }

    public void setOnStickerScrollChangeListener(OnStickerScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setOnStickerHeightChangeListener(OnStickerHeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Reapplied at once so the over-length notice matches the new limit without waiting for a
        // sticker event.
        applyLength();
    }

    /**
     * Replaces the question on the strip.
     */
    public void setStickerItem(Sticker sticker) {
        // The list is cleared before the add so the strip holds exactly the new sticker; the
        // length is recomputed only if the sticker view then reports the add through
        // onStickerAdded.
        binding.stickerView.getStickers().clear();
        binding.stickerView.addSticker(sticker);
    }

    /**
     * Fixes the strip to a length chosen by the user: length is the value picked, size the same
     * length in pixels of this view's width.
     */
    public void setStickerSize(int length, int size) {
        // A size of 0 or below is stored as 0, which hands the strip back to the sticker's own
        // height; for example, size 600 keeps the strip at 600 px whatever the sticker's height.
        this.fixedLength = Math.max(size, 0);
        applyLength();
    }

    /**
     * Renders the strip on white, without the selection frame, once the view is laid out.
     */
    public void captureBitmap(final OnBitmapCaptureListener listener) {
        // Posting runs the capture after messages already queued, such as a pending layout pass,
        // so getWidth and stripLength are current; the listener is always called on the UI thread.
        post(() -> {
            QuestionStickerView stickerView = binding.stickerView;
            // Bitmap.createBitmap throws for a zero width or height, so a view that is not laid
            // out yet, or an empty strip, yields null instead.
            if (getWidth() <= 0 || stripLength <= 0) {
                listener.onBitmapCaptured(null);
                return;
            }
            // Turned off so the selection frame is not printed; nothing here turns it back on
            // after the capture.
            stickerView.setSelect(false);
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), stripLength, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB bitmap starts fully transparent, so it is filled with white to give the
            // strip a paper background.
            canvas.drawColor(Color.WHITE);
            // Only the sticker view is drawn, so the over-length notice never appears in the
            // bitmap; anything below stripLength is cut off.
            stickerView.draw(canvas);
            listener.onBitmapCaptured(bitmap);
        });
    }

    private void onStickerChanged(@Nullable Sticker sticker) {
        if (sticker != null && heightChangeListener != null) {
            // For example, a bottom of 500 and a translateY of 120 report a height of 380.
            heightChangeListener.onStickerHeightChanged(sticker.getBottom() - sticker.getTranslateY());
        }
        applyLength();
    }

    /**
     * The strip is the user's length, or else as long as the lowest sticker edge.
     */
    private void applyLength() {
        // A fixed length always wins; otherwise the lowest sticker edge is truncated by the cast,
        // so a bottom of 812.6 gives 812.
        int length = fixedLength > 0 ? fixedLength : (int) binding.stickerView.getMaxBottom(0);
        stripLength = length;
        ViewGroup.LayoutParams params = binding.stickerView.getLayoutParams();
        // When the length is 0 or less the view wraps its content, but stripLength keeps that
        // value, so captureBitmap returns null.
        params.height = length > 0 ? length : ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.stickerView.setLayoutParams(params);
        // A maxHeight of 0 never shows the notice; with a maxHeight of 2000, a length of 2400
        // shows it and 1800 hides it.
        binding.overLineText.setVisibility(maxHeight > 0 && length > maxHeight ? View.VISIBLE : View.GONE);
        if (scrollChangeListener != null) {
            scrollChangeListener.onSizeChanged(length);
        }
    }
}
