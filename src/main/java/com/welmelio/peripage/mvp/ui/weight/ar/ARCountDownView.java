/*
 * Shows a recording countdown as a white, centred number that shrinks over each second.
 * startCountDown runs a loop on a worker thread that posts one message per second, from the stored
 * delay down to zero, to a Handler. The Handler updates the text and its animation on the thread
 * that created the view and calls the listener: tick for each non-zero value and finish at zero.
 * The countingDown flag is written by both the worker loop and the Handler, and adjustHeight sizes
 * the view to the chosen capture frame.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import java.lang.ref.WeakReference;

public class ARCountDownView extends AppCompatTextView {
    private CountDownListener listener;
    private boolean countingDown = false;
    /**
     * Created on the constructing thread, normally the main thread, so handleMessage runs there
     * and may touch the view; it holds the view only through a weak reference.
     */
    private CountDownHandler handler = new CountDownHandler(this);

    private int delayTime;


    public void setOnRecordCountDownListener(CountDownListener countDownListener) {
        this.listener = countDownListener;
    }

    public interface CountDownListener {
        void onCountDownTick();

        void onCountDownFinish();
    }

    public ARCountDownView(Context context) {
        super(context);

        setup(context);
    }

    public ARCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    public ARCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * The delay in seconds comes from the saved record_delay preference, default 0, and
     * setDelayTime can override it before startCountDown.
     */
    private void setup(Context context) {
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setTextSize(getResources().getDimension(R.dimen.sp_20));

        //延迟时间
        delayTime = PreferencesUtils.getInt("record_delay", 0);
    }

    public boolean isCountDowning() {
        return countingDown;
    }

    /**
     * Heights use the full physical screen, including system bars. On a 1080-pixel-wide screen,
     * mode 1 gives the square width plus two dp_68 margins, mode 2 a 3:4 frame of 1440, mode 3 a
     * 9:16 frame of 1920, and any other value the whole screen height. The parent must be a
     * RelativeLayout for the cast to succeed.
     */
    public void adjustHeight(Activity activity, int shareMode) {
        //设置拍照区域
        final DisplayMetrics outMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int realScreenWidth = outMetrics.widthPixels;
        int realScreenHeight = outMetrics.heightPixels;

        float dp = getResources().getDimension(R.dimen.dp_68);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (shareMode == 1) {
            layoutParams.height = realScreenWidth + ((int) dp) * 2;
        } else if (shareMode == 2) {
            layoutParams.height = realScreenWidth * 4 / 3;
        } else if (shareMode == 3) {
            layoutParams.height = realScreenWidth * 16 / 9;
        } else {
            layoutParams.height = realScreenHeight;
        }

        setLayoutParams(layoutParams);
    }

    public void startCountDown() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // i only decreases, so the upper bound never ends the loop; it ends at the i < 0
                // branch. A delay of 3 posts ticks 3, 2, 1, 0 a second apart and clears the flag
                // about four seconds after start; a negative delay posts nothing.
                for (int i = delayTime; i <= delayTime; i--) {
                    if (i < 0) {
                        countingDown = false;
                        break;
                    } else {
                        countingDown = true;

                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.arg1 = i;
                        handler.sendMessage(message);

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public static class CountDownHandler extends Handler {

        private final WeakReference viewRef;

        private CountDownHandler(ARCountDownView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public void handleMessage(final Message msg) {
            final ARCountDownView view = (ARCountDownView) viewRef.get();
            if (view != null) {
                if (msg.what == 1) {
                    final int tick = msg.arg1;
                    // Zero is the final tick: finish fires instead of tick, and no number is shown
                    // for it.
                    if (tick == 0) {
                        view.listener.onCountDownFinish();

                        view.countingDown = false;
                    } else {
                        view.listener.onCountDownTick();

                        // Animates from 1000 to 0 over one second; each frame scales the sp_50
                        // size in pixels by value/1000, so the number starts at full size and
                        // shrinks to nothing just as the next tick arrives.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(1000, 0);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float experienceHeight = view.getResources().getDimension(R.dimen.sp_50);
                                float animatedValue = (Integer) animation.getAnimatedValue() * 1.0f / 1000;

                                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, experienceHeight * animatedValue);
                                view.setText(String.valueOf(tick));

                                view.countingDown = true;

                            }
                        });
                        valueAnimator.setDuration(1000);

                        valueAnimator.start();
                    }
                }
            }
        }
    }


    public void setCountDowning(boolean countDowning) {
        this.countingDown = countDowning;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
