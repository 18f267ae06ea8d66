/*
 * Bottom recording controls of the AR camera: a SectionProgressBar used as the record button, a
 * timer, and delete and next buttons. The owner drives it through state methods.
 * showRecordingState enlarges the button, shows the stop icon, hides delete and next and starts a
 * red dot blinking through ViewHandler. showReadyState shrinks the button back, stops the blinking
 * and shows delete and next, and resetRecordingUi clears everything. Clicks go to
 * OnRecordClickListener, while breakpoints and progress are passed straight to the progress bar.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.MBaseView;

import log.Logger;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordVideoView extends MBaseView implements View.OnClickListener {

    private OnRecordClickListener recordListener;

    private RelativeLayout timerLayout;
    private SectionProgressBar progressBar;
    private ImageView statusImage, deleteImage, redCircleImage;
    private TextView nextText, deleteText, timerText;
    private LinearLayout deleteLayout, nextLayout;

    /**
     * Created as a field initialiser so every constructor has it; its messages 1 and 2 drive the
     * red dot blink.
     */
    private ViewHandler handler = new ViewHandler(this);

    public RecordVideoView(Context context) {
        super(context);
    }

    public RecordVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        redCircleImage = findViewById(R.id.ivCircleRed);
        progressBar = findViewById(R.id.record_progressbar);
        statusImage = findViewById(R.id.ivStatus);
        nextLayout = findViewById(R.id.llNext);
        deleteImage = findViewById(R.id.ivARDelete);
        deleteLayout = findViewById(R.id.llDelete);
        deleteText = findViewById(R.id.tvDelete);
        timerText = findViewById(R.id.tvTimer);
        nextText = findViewById(R.id.tvNext);
        timerLayout = findViewById(R.id.rlTimer);
        deleteLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        progressBar.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ar_record_video_view;
    }

    /**
     * The time is the cumulative recorded time at this breakpoint, in milliseconds, since the bar
     * treats its last breakpoint as the total.
     */
    public synchronized void addSection(long time) {
        progressBar.addSection(time);
    }

    /**
     * Formats a duration in milliseconds as minutes:seconds, e.g. 75000 -> "01:15". Minutes
     * keep counting past an hour, independent of the device time zone.
     */
    public String formatTime(long time) {
        return String.format("%02d:%02d", time / 60000, (time / 1000) % 60);
    }

    /**
     * 展示就绪进度条
     *
     * @param enableNext 亮绿按钮
     */
    public synchronized SectionProgressBar showReadyState(boolean enableNext) {
        // applyButtonState also sets START, which the PAUSE call further down overrides; with
        // isRecording false, next becomes clickable only when enableNext is true.
        applyButtonState(enableNext, false);
        redCircleImage.setAlpha(1f);
        // Removing every message stops the blink loop, and the alpha reset above leaves the dot
        // fully opaque.
        handler.removeCallbacksAndMessages(null);
        timerLayout.setVisibility(View.VISIBLE);
        // The ready size is 70 dp, against 90 dp while recording; fresh RelativeLayout params
        // replace the ones from the layout.
        int size = (int) getResources().getDimension(R.dimen.dp_70);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        progressBar.setLayoutParams(layoutParams);
        statusImage.setImageResource(R.mipmap.ic_ar_start);

        deleteLayout.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.VISIBLE);
        progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        return progressBar;
    }

    /**
     * Drops the newest breakpoint and moves progress back to the previous one, e.g. breakpoints at
     * 3000 and 7000 ms leave progress at 3000; with none left, progress is 0.
     */
    public synchronized void undoLastSection() {
        progressBar.removeLastSection();
        long timeToal = progressBar.getBreakTimeToal();
        progressBar.setProgress(timeToal);
    }

    /**
     * Resets the bar and returns true only when it holds no breakpoints; with breakpoints, nothing
     * changes and false is returned.
     */
    public boolean clearSectionsIfAny() {
        if (progressBar.hasNoSections()) {
            progressBar.reset();
            return true;
        }
        return false;
    }


    public synchronized void applyButtonState(boolean enableNext, boolean isRecording) {
        progressBar.setCurrentState(SectionProgressBar.State.START);
        progressBar.setClickable(!isRecording);
        deleteLayout.setClickable(!isRecording);
        // Next is clickable only when enableNext is true and no recording is running; the progress
        // bar and delete are clickable whenever no recording is running.
        nextLayout.setClickable(!(!enableNext || isRecording));
    }

    /**
     * 重置录制UI
     */
    public void resetRecordingUi() {
        // Returns the bar to INIT with no breakpoints and zero progress, hides delete and next,
        // and shows 00:00 in a timer that is then made invisible but still takes its space.
        progressBar.reset();
        progressBar.setProgress(0);
        deleteLayout.setVisibility(GONE);
        nextLayout.setVisibility(GONE);
        timerText.setText(formatTime(0));
        timerLayout.setVisibility(INVISIBLE);//GONE不占位置
    }

    /**
     * 展示暂停状态
     */
    public synchronized void showPausedState() {
        progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
    }

    public synchronized void showPausedProgress() {
        progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
    }

    public synchronized void showStartState() {
        progressBar.setCurrentState(SectionProgressBar.State.START);
    }

    @Override
    public void onClick(View v) {
        // Fast repeats per view id are dropped, and no click has any effect before a listener is
        // set.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        boolean deleteTime = false;
        int id = v.getId();
        if (recordListener == null) return;
        if (id == R.id.llNext) {
            recordListener.onNextClick();

        } else if (id == R.id.llDelete) {
            // The listener decides whether a section was deleted; on true, the timer is refreshed
            // from the bar's last breakpoint time, or 0 when none remain.
            deleteTime = recordListener.onDeleteClick();
            if (deleteTime) {
                long timeToal = progressBar.getBreakTimeToal();
                timerText.setText(formatTime(timeToal));
            }

        } else if (id == R.id.record_progressbar) {
            recordListener.onProgressBarClick();

        }

    }

    public void updateTimer(long time, int state) {
        // A zero time hides the timer but keeps its space in the layout.
        if (time == 0) {
            timerLayout.setVisibility(INVISIBLE);
        } else {
            timerLayout.setVisibility(VISIBLE);
        }
        timerText.setText(formatTime(time));
    }

    public synchronized void showRecordingState() {
        progressBar.setEnabled(true);
        // Message 1 starts a loop in ViewHandler that alternates the dot between full and half
        // opacity every 500 ms, until showReadyState removes the messages.
        handler.sendEmptyMessage(1);
        timerLayout.setVisibility(View.VISIBLE);
        int size = (int) getResources().getDimension(R.dimen.dp_90);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        progressBar.setLayoutParams(layoutParams);
        statusImage.setImageResource(R.mipmap.ic_ar_stop);
        deleteLayout.setVisibility(GONE);
        nextLayout.setVisibility(GONE);
    }

    public synchronized void setCompleteEnable(boolean enable) {
        nextLayout.setClickable(enable);
        // A disabled next button is dimmed to 30 percent opacity; the log reads back the resulting
        // clickable flag.
        nextLayout.setAlpha(enable ? 1.0f : 0.3f);
        Logger.log("setCompleteEnable：enable = " + nextLayout.isClickable());
    }

    /**
     * Holds the view weakly, so queued blink messages do not keep it reachable; once the view is
     * collected, each message is ignored and the loop ends.
     */
    public static class ViewHandler extends Handler {

        private final WeakReference viewRef;

        public ViewHandler(RecordVideoView view) {
            viewRef = new WeakReference<RecordVideoView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordVideoView view = (RecordVideoView) viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    RecordVideoView.getRedCircleImage(view).setAlpha(1f);
                    RecordVideoView.getHandler(view).sendEmptyMessageDelayed(2, 500);
                    break;
                case 2:
                    RecordVideoView.getRedCircleImage(view).setAlpha(0.5f);
                    RecordVideoView.getHandler(view).sendEmptyMessageDelayed(1, 500);
                    break;
            }
        }
    }

    static ImageView getRedCircleImage(RecordVideoView view) {
        return view.redCircleImage;
    }

    static ViewHandler getHandler(RecordVideoView view) {
        return view.handler;
    }

    public interface OnRecordClickListener {

        boolean onProgressBarClick();

        boolean onDeleteClick();

        void onNextClick();

    }

    public void setOnRecordClickListener(@NonNull OnRecordClickListener listener) {
        recordListener = listener;
    }

    public void setRecordProgress(long time) {
        progressBar.setProgress(time);
    }

    /**
     * Types 1 and 2, the 1:1 and 3:4 codes used by RecordHeadView, switch the labels, the timer
     * and the delete icon to the dark variant; every other type uses white.
     */
    public void setScreenType(int type) {
        int color = getResources().getColor(R.color.color000000);
        if (type == 1 || type == 2) {
            nextText.setTextColor(color);
            deleteText.setTextColor(color);
            timerText.setTextColor(color);
            deleteImage.setImageResource(R.mipmap.ic_ar_delete_black);
        } else {
            deleteText.setTextColor(Color.WHITE);
            nextText.setTextColor(Color.WHITE);
            timerText.setTextColor(Color.WHITE);
            deleteImage.setImageResource(R.mipmap.ic_ar_delete);
        }
    }

}
