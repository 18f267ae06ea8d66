/*
 * Top bar of the AR camera screen, with close and switch-camera buttons, a more panel holding
 * delay and flash controls, and a preview-size panel with four aspect choices. Clicks that pass
 * ClickUtils.isFastClick either toggle the panels here or go to the OnRecordHeadClickListener.
 * setOnRecordHeadClickListener must be called before the first click, since most branches call the
 * listener directly. The delay choice is stored in preferences under record_delay, loaded on
 * attach and cycled on click, and ViewHandler hides the delay tip one second after each change.
 * setCountDowning locks most controls while a countdown runs.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.MBaseView;
import com.welmelio.peripage.util.PreferencesUtils;

import java.lang.ref.WeakReference;

/**
 * 相机
 *
 */

public class RecordHeadView extends MBaseView implements View.OnClickListener {

    private OnRecordHeadClickListener recordListener;

    //左上角缩小图标，右上角视频更多界面展示
    private ImageView closeImage, moreImage, switchCameraImage, presetSizeImage, delayImage, flashImage, size916Image;
    private RelativeLayout moreLayout, previewSizeLayout;

    private TextView delayTipText;
    //延时，3s,6s,关闭
    private final int DELAY_OFF = 0;
    private final int DELAY_3S = 3;
    private final int DELAY_6S = 6;

    /**
     * Current delay in seconds, overwritten from preferences each time the view is attached.
     */
    private int delaySeconds = DELAY_OFF;

    /**
     * Created in every constructor, so it exists before onInit or any click can post the
     * tip-hiding message.
     */
    private ViewHandler handler;

    public RecordHeadView(Context context) {
        super(context);
        handler = new ViewHandler(this);
    }

    public RecordHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new ViewHandler(this);
    }

    public RecordHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new ViewHandler(this);
    }

    /**
     * Picks the icon for a delay value; any value other than 0, 3 or 6 leaves the current icon
     * unchanged.
     */
    private void setDelayBg(int del) {
        if (del == DELAY_6S) {
            delayImage.setImageResource(R.mipmap.ic_ar_time_6);
        } else if (del == DELAY_3S) {
            delayImage.setImageResource(R.mipmap.ic_ar_time_3);
        } else if (del == DELAY_OFF) {
            delayImage.setImageResource(R.mipmap.ic_ar_time_close);
        }
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        closeImage = findViewById(R.id.ivClose);
        moreImage = findViewById(R.id.ivMore);
        moreLayout = findViewById(R.id.rlMore);
        switchCameraImage = findViewById(R.id.ivSwitchCamera);
        presetSizeImage = findViewById(R.id.ivHeadPreSize);
        previewSizeLayout = findViewById(R.id.rlPreviewSize);
        delayImage = findViewById(R.id.ivDelay);
        flashImage = findViewById(R.id.ivFlash);
        size916Image = findViewById(R.id.ivSize916);
        delayTipText = findViewById(R.id.tvDelayTip);
        moreImage.setOnClickListener(this);
        presetSizeImage.setOnClickListener(this);
        size916Image.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        switchCameraImage.setOnClickListener(this);
        findViewById(R.id.llDelay).setOnClickListener(this);
        findViewById(R.id.llFlash).setOnClickListener(this);
        findViewById(R.id.ivSizeFull).setOnClickListener(this);
        findViewById(R.id.ivSize34).setOnClickListener(this);
        findViewById(R.id.ivSize11).setOnClickListener(this);

        // Reads the real display size, including system bars; the cast requires the view's context
        // to be an Activity, otherwise it throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int sh = dm.heightPixels; //屏幕高
        int sw = dm.widthPixels; //屏幕宽
        float sca = (float) sw / (float) sh;
        // The 9:16 choice is hidden only when width over height is exactly 0.5625, e.g. 1080 by
        // 1920; a 1080 by 2340 screen gives about 0.4615 and keeps it.
        if (sca == 0.5625f) {
            size916Image.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ar_record_head_view;
    }

    public void showCameraControls() {
        closeImage.setVisibility(VISIBLE);
        switchCameraImage.setVisibility(VISIBLE);
        switchCameraImage.setClickable(true);
    }

    /**
     * Restores the idle top bar with both panels closed, and through setCountDowning(false) makes
     * the panel controls clickable again.
     */
    public void showAllControls() {
        closeImage.setVisibility(VISIBLE);
        moreImage.setVisibility(VISIBLE);
        switchCameraImage.setVisibility(VISIBLE);
        presetSizeImage.setVisibility(VISIBLE);
        moreLayout.setVisibility(GONE);
        previewSizeLayout.setVisibility(GONE);
        setCountDowning(false);
    }

    public void hideMoreMenus() {
        moreLayout.setVisibility(GONE);
        previewSizeLayout.setVisibility(GONE);
    }

    public void hideAllControls() {
        closeImage.setVisibility(GONE);
        moreLayout.setVisibility(GONE);
        previewSizeLayout.setVisibility(GONE);
        moreImage.setVisibility(GONE);
        presetSizeImage.setVisibility(GONE);
        switchCameraImage.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloaded on every attach so the icon matches the stored choice; with nothing stored the
        // delay is OFF.
        delaySeconds = PreferencesUtils.getInt("record_delay", DELAY_OFF);
        setDelayBg(delaySeconds);
    }

    @Override
    public void onClick(View v) {
        // Repeated clicks on the same view id that ClickUtils.isFastClick rejects are dropped
        // before any state changes.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivClose) {
            recordListener.onCloseClick();

        } else if (id == R.id.ivSwitchCamera) {  //前后摄像头
            recordListener.onSwitchCameraClick();

        } else if (id == R.id.ivMore) {
            // The more and size panels are exclusive: opening either one closes the other, and
            // tapping its own button again closes both.
            if (moreLayout.getVisibility() == VISIBLE) {
                moreLayout.setVisibility(GONE);
                previewSizeLayout.setVisibility(GONE);
            } else {
                moreLayout.setVisibility(VISIBLE);
                previewSizeLayout.setVisibility(GONE);
            }
        } else if (id == R.id.ivHeadPreSize) {
            if (previewSizeLayout.getVisibility() == VISIBLE) {
                moreLayout.setVisibility(GONE);
                previewSizeLayout.setVisibility(GONE);
            } else {
                moreLayout.setVisibility(GONE);
                previewSizeLayout.setVisibility(VISIBLE);
            }

        } else if (id == R.id.llDelay) {
            // Example: a current delay of 3 becomes 6 with the 6-second tip; the new value is
            // drawn, saved, shown for one second and then reported to the listener. A stored value
            // other than 0, 3 or 6 stays unchanged and shows an empty tip.
            delayTipText.setVisibility(VISIBLE);
            String delayTipTxt = "";
            if (delaySeconds == DELAY_6S) {
                delaySeconds = DELAY_OFF;
                delayTipTxt = "延迟关闭";

            } else if (delaySeconds == DELAY_3S) {
                delaySeconds = DELAY_6S;
                delayTipTxt = "延迟6秒";

            } else if (delaySeconds == DELAY_OFF) {
                delaySeconds = DELAY_3S;
                delayTipTxt = "延迟3秒";
            }
            setDelayBg(delaySeconds);
            PreferencesUtils.putInt("record_delay", delaySeconds);
            delayTipText.setText(delayTipTxt);
            // Message 1 makes ViewHandler set the tip INVISIBLE after 1000 ms.
            handler.sendEmptyMessageDelayed(1, 1000);
            recordListener.onDelayChanged(delaySeconds);

        } else if (id == R.id.llFlash) {
            // The view keeps no flash state of its own: the icon shows whatever isFlashOn returns
            // at click time.
            boolean flashOn = recordListener.isFlashOn();
            flashImage.setImageResource(flashOn ? R.mipmap.ic_ar_flash_on : R.mipmap.ic_ar_flash_close);

        } else if (id == R.id.ivSizeFull) {
            // Size codes 1 to 4 stand for 1:1, 3:4, 9:16 and full, the same values
            // RecordScreenSizeView uses for its TYPE constants.
            setScreenSize(4);
        } else if (id == R.id.ivSize916) {
            setScreenSize(3);
        } else if (id == R.id.ivSize34) {
            setScreenSize(2);
        } else if (id == R.id.ivSize11) {
            setScreenSize(1);
        }
    }

    /**
     * Reports the size, closes the size panel and swaps icons. The size must be 1 to 4 because it
     * indexes imgIds at size minus 1, e.g. 3 picks the 9:16 icon. Only 1:1 switches the top icons
     * to their black variants.
     */
    private void setScreenSize(int size) {
        recordListener.onScreenSizeChanged(size);
        previewSizeLayout.setVisibility(GONE);
        int[] imgIds;
        if (size == 1) {
            imgIds = new int[]{R.mipmap.ic_ar_1x1_black, R.mipmap.ic_ar_3x4, R.mipmap.ic_ar_9x16, R.mipmap.ic_ar_full};
            moreImage.setImageResource(R.mipmap.ic_ar_more_black);
            closeImage.setImageResource(R.mipmap.ic_ar_close_black);
            switchCameraImage.setImageResource(R.mipmap.ic_ar_camera_black);
        } else {
            moreImage.setImageResource(R.mipmap.ic_ar_more);
            closeImage.setImageResource(R.mipmap.ic_ar_close);
            switchCameraImage.setImageResource(R.mipmap.ic_ar_camera);
            imgIds = new int[]{R.mipmap.ic_ar_1x1, R.mipmap.ic_ar_3x4, R.mipmap.ic_ar_9x16, R.mipmap.ic_ar_full};
        }
        presetSizeImage.setImageResource(imgIds[size - 1]);

    }


    /**
     * While true, closes both panels and makes the more, camera and size buttons and both panels
     * unclickable; the close button stays active. False re-enables them without reopening
     * anything.
     */
    public void setCountDowning(boolean down) {
        if (down) {
            hideMoreMenus();
        }
        moreImage.setClickable(!down);
        switchCameraImage.setClickable(!down);
        presetSizeImage.setClickable(!down);
        moreLayout.setClickable(!down);
        previewSizeLayout.setClickable(!down);

    }

    /**
     * Holds the view through a WeakReference, so a queued message does not keep the view
     * reachable; once the view is collected, messages do nothing.
     */
    public static class ViewHandler extends Handler {

        private final WeakReference viewRef;

        private ViewHandler(RecordHeadView view) {
            viewRef = new WeakReference<RecordHeadView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordHeadView view = (RecordHeadView) viewRef.get();
            if (view == null) {
                return;
            }
            if (msg.what == 1) {
                getDelayTipView(view).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Static accessor that lets the static ViewHandler reach the private tip field.
     */
    static TextView getDelayTipView(RecordHeadView view) {
        return view.delayTipText;
    }

    public interface OnRecordHeadClickListener {

        void onCloseClick();

        void onSwitchCameraClick();

        boolean isFlashOn();

        void onDelayChanged(int seconds);

        void onScreenSizeChanged(int size);

    }

    public void setOnRecordHeadClickListener(@NonNull OnRecordHeadClickListener listener) {
        recordListener = listener;
    }

}
