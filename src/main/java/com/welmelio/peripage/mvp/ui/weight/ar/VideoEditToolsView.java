/*
 * Wraps an inflated layout holding a strip of frame thumbnails, two trim handles and a cover
 * marker, all positioned by translationX. Touches on the strip move the marker. Each HandleDrag
 * moves one handle and keeps it inside the strip and on its own side of the other. Pixel positions
 * turn into milliseconds through timeAt using the strip's current width and the duration from
 * setVideoDurationMs, so the duration must be set before positions mean anything.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welmelio.peripage.databinding.VideoEditToolsViewBinding;

import java.util.Locale;

/**
 * The strip under the video being edited: a row of frame thumbnails, two handles that trim the
 * start and the end, and a marker that picks the cover frame. Positions on the strip map linearly
 * to times between 0 and the video duration; changes are reported in milliseconds.
 */
public class VideoEditToolsView extends FrameLayout {
    private final VideoEditToolsViewBinding binding;
    private OnVideoEditListener onVideoEditListener;
    /**
     * Zero until setVideoDurationMs is called, so every reported time is 0 before then.
     */
    private long durationMs;

    public interface OnVideoEditListener {
        void onLeftPositionChanged(int leftMs);

        void onRightPositionChanged(int rightMs);

        void onFrameSelect(int time);

        void onAlbumClick();
    }

    public VideoEditToolsView(Context context) {
        this(context, null);
    }

    public VideoEditToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VideoEditToolsViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.albumImage.setOnClickListener(v -> {
            if (onVideoEditListener != null) {
                onVideoEditListener.onAlbumClick();
            }
        });
        // The marker follows every touch event on the strip, but a time is reported only when the
        // finger lifts.
        binding.frameListContainer.setOnTouchListener((v, event) -> {
            float x = clampToStrip(event.getX());
            binding.frameContainer.setTranslationX(x);
            if (event.getActionMasked() == MotionEvent.ACTION_UP && onVideoEditListener != null) {
                onVideoEditListener.onFrameSelect(timeAt(x));
            }
            return true;
        });
        binding.leftContainer.setOnTouchListener(new HandleDrag(true));
        binding.rightContainer.setOnTouchListener(new HandleDrag(false));
    }

    public void setOnVideoEditListener(OnVideoEditListener onVideoEditListener) {
        this.onVideoEditListener = onVideoEditListener;
    }

    public View getLlFrameList() {
        return binding.frameListContainer;
    }

    public void setVideoDurationMs(long durationMs) {
        this.durationMs = durationMs;
        // One decimal of seconds in US locale, so 12345 ms shows as 12.3s with a dot whatever the
        // device language.
        binding.durationText.setText(String.format(Locale.US, "%.1fs", durationMs / 1000f));
    }

    public void addFrame(View frame) {
        binding.frameListContainer.addView(frame);
    }

    private float clampToStrip(float x) {
        return Math.max(0, Math.min(binding.frameListContainer.getWidth(), x));
    }

    private int timeAt(float x) {
        int width = binding.frameListContainer.getWidth();
        // Linear map from strip pixels to time. Example: a 600px strip, 30000 ms and x 150 give
        // 7500. A strip not yet laid out, with width 0, gives 0.
        return width == 0 ? 0 : (int) (durationMs * x / width);
    }

    // Drags a trim handle along the strip; the start handle stays left of the end handle.
    private class HandleDrag implements OnTouchListener {
        private final boolean start;
        /**
         * Raw screen X is used because the handle moves under the finger; its local X would shift
         * with every move.
         */
        private float downRawX;
        private float downTranslation;

        HandleDrag(boolean start) {
            this.start = start;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downTranslation = v.getTranslationX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int width = binding.frameListContainer.getWidth();
                    float translation = downTranslation + event.getRawX() - downRawX;
                    if (start) {
                        // The arithmetic treats the start handle as resting at the strip's left
                        // end and the end handle at its right end with a translation of zero or
                        // less. Example: a 600px strip with the end handle at -100 limits the
                        // start handle to 0 through 500.
                        float max = width + binding.rightContainer.getTranslationX();
                        translation = Math.max(0, Math.min(max, translation));
                    } else {
                        // Mirror of the start-handle rule: with the start handle at 150 on a 600px
                        // strip, the end handle may go from -450 to 0.
                        float min = binding.leftContainer.getTranslationX() - width;
                        translation = Math.max(min, Math.min(0, translation));
                    }
                    v.setTranslationX(translation);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (onVideoEditListener != null) {
                        if (start) {
                            onVideoEditListener.onLeftPositionChanged(timeAt(v.getTranslationX()));
                        } else {
                            // The end handle's pixel position is the strip width plus its negative
                            // translation; -100 on a 600px strip is 500px.
                            float end = binding.frameListContainer.getWidth() + v.getTranslationX();
                            onVideoEditListener.onRightPositionChanged(timeAt(end));
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
