/*
 * Masks the camera preview to an aspect ratio by animating the heights of a head bar and a bottom
 * bar inflated from record_screen_size_view. The screen size and head height are read once at
 * construction. setScreenType then turns a type code from 1 to 4 (1:1, 3:4, 9:16, full) into
 * target heights and starts one animation per bar.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

public class RecordScreenSizeView extends LinearLayout {

    private LinearLayout headLayout, bottomLayout;

    private int headHeight;

    private final int TYPE_1X1 = 1;
    private final int TYPE_3X4 = 2;
    private final int TYPE_9X16 = 3;
    private final int TYPE_FULL = 4;

    private int screenType = TYPE_FULL;

    private int screenHeight, screenWidth;

    public RecordScreenSizeView(Context context) {
        super(context);
        initView(context);
    }

    public RecordScreenSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordScreenSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.record_screen_size_view, this);
        headLayout = view.findViewById(R.id.llHead);
        bottomLayout = view.findViewById(R.id.llBottom);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        headHeight = (int) getResources().getDimension(R.dimen.dp_68);
    }


    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
        int hh = 0, bh = 0;

        try {
            if (screenType == TYPE_1X1) {
                hh = headHeight;
                // 1:1 keeps a square of screen width below the head bar, e.g. a 1080 by 2340
                // screen with head height H gives a bottom bar of 1260 minus H.
                bh = screenHeight - hh - screenWidth;

            } else if (screenType == TYPE_3X4) {
                // The multiplication comes before the integer division, e.g. width 1080 gives
                // 1440, so a 2340 pixel tall screen gets a 900 pixel bottom bar and no head.
                bh = screenHeight - screenWidth * 4 / 3;
                hh = 0;

            } else if (screenType == TYPE_9X16) {
                // For 1080 by 2340, 1080 times 16 over 9 is 1920, which leaves a 420 pixel bottom
                // bar.
                bh = screenHeight - screenWidth * 16 / 9;
                hh = 0;

            } else if (screenType == TYPE_FULL) {
                // Full screen collapses both bars, and so does any unknown type, through the zero
                // starting values of hh and bh.
                hh = 0;
                bh = 0;

            }

            // The bottom bar animates over 500 ms and the head over 200 ms; the try block covers
            // only this setup, not the later animation frames.
            animateBottomHeight(bh);
            animateHeadHeight(hh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void animateBottomHeight(final int height) {
        // Returns early when the bar is already at the target; a bar not yet laid out reports 0
        // and grows from 0.
        final int cHeight = bottomLayout.getHeight();
        if (cHeight == height) {
            return;
        }
        ValueAnimator valueAnimator;
        if (cHeight > 0) {
            valueAnimator = ValueAnimator.ofInt(cHeight, height);
        } else {
            valueAnimator = ValueAnimator.ofInt(0, height);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame rewrites the params as RelativeLayout.LayoutParams, so the bar's
                // parent must be a RelativeLayout or the cast throws during the animation.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBottomLayout(RecordScreenSizeView.this).getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                getBottomLayout(RecordScreenSizeView.this).setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    private synchronized void animateHeadHeight(final int height) {
        final int cHeight = headLayout.getHeight();
        if (cHeight == height) {
            return;
        }
        ValueAnimator valueAnimator;
        // A head bar taller than 0 collapses to 0, while a collapsed one grows from 0 to the
        // target.
        if (cHeight > 0) {
            valueAnimator = ValueAnimator.ofInt(cHeight, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(0, height);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getHeadLayout(RecordScreenSizeView.this).getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                getHeadLayout(RecordScreenSizeView.this).setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }


    /**
     * Static accessors let the anonymous listeners reach the bars of the outer instance.
     */
    static LinearLayout getBottomLayout(RecordScreenSizeView view) {
        return view.bottomLayout;
    }


    static LinearLayout getHeadLayout(RecordScreenSizeView view) {
        return view.headLayout;
    }

}
