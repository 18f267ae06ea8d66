/*
 * Shows a centered notice with a usage count such as "3/5" and a live hh:mm:ss countdown. onCreate
 * fills in the count text and wires the confirm button to dismiss. onShow starts a once-per-second
 * tick on the main looper that lowers remainingMillis and redraws the countdown, and onDismiss
 * cancels that tick. Because remainingMillis is lowered in place, showing the same instance again
 * resumes from the time left rather than from the constructor value.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.Locale;

import click.ClickUtils;

public class CustomRemoveHandwritingLimitPopup extends BaseCenterPopupView implements View.OnClickListener {

    private TextView tipsText;
    private TextView countdownText;
    private int currentCount;
    private int maxCount;
    private long remainingMillis;
    private Handler handler;
    private Runnable tickTask;

    public CustomRemoveHandwritingLimitPopup(Context context, int currentCount, int maxCount, long remainingMillis) {
        super(context);
        this.currentCount = currentCount;
        this.maxCount = maxCount;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_remove_handwriting_limit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tipsText = findViewById(R.id.tvRemoveHandwritingTips);
        countdownText = findViewById(R.id.tvCountdownTips);

        tipsText.setText(getResources().getString(R.string.str_remove_handwriting_limit_tip,
                String.format("%d/%d", currentCount, maxCount)));

        findViewById(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stop countdown updates when popup is dismissed.
        stopCountdown();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Start the countdown ticker when popup is shown.
        startCountdown();
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (view.getId() == R.id.tvSure) {
            dismiss();
        }
    }

    /**
     * Truncates to whole seconds before splitting. For example, 3,725,400 ms gives 3725 s, which
     * is 1 h, 2 min and 5 s, shown as "01:02:05"; Locale.US keeps the digits ASCII.
     */
    private String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }

    private void startCountdown() {
        // Cancelling any pending tick first keeps a second onShow from running two tickers that
        // would each subtract a second.
        stopCountdown();
        // The starting value is drawn at once; the first decrement comes one second later.
        updateCountdownText();
        handler = new Handler(Looper.getMainLooper());
        tickTask = new Runnable() {
            @Override
            public void run() {
                remainingMillis -= 1000;
                // Once time runs out, the value is clamped to zero so it prints "00:00:00", and
                // returning without reposting ends the loop. Starting at 1500 ms, the first tick
                // leaves 500, which truncates to 00:00:00, and reposts; the second tick reaches
                // -500 and stops.
                if (remainingMillis <= 0) {
                    remainingMillis = 0;
                    updateCountdownText();
                    return;
                }
                updateCountdownText();
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(tickTask, 1000);
    }

    private void stopCountdown() {
        // Returns quietly when no countdown has been started; the handler itself is kept for
        // reuse.
        if (handler == null || tickTask == null) {
            return;
        }
        handler.removeCallbacks(tickTask);
        tickTask = null;
    }

    private void updateCountdownText() {
        String formatted = formatTime(remainingMillis);
        String text = getContext().getString(R.string.str_countdown_tips, formatted);
        // Skips the update while the text view has not been bound.
        if (countdownText != null) {
            countdownText.setText(text);
        }
    }
}
