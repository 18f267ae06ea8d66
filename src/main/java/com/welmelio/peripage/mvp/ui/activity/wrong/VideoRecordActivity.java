/*
 * Hosts a short-video recording screen on top of a recorder SDK: onCreate builds the recorder, its
 * clip manager (3,000 ms minimum, 15,000 ms total) and the callbacks that drive the UI. A record
 * tap on the progress bar starts a countdown view, and the countdown's finish callback actually
 * starts a clip. A second tap stops it and marks a section. Progress callbacks add the current
 * clip's time to the stored clips to update the timer and enable the complete button. Finishing,
 * either by the next button or by reaching the maximum duration, merges the clips and hands the
 * output path and screen type to the edit screen before closing. Touches on the preview drive
 * tap-to-focus and pinch zoom, and a screen-size picker resizes the preview.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityVideoRecordBinding;
import com.welmelio.peripage.mvp.presenter.wrong.VideoRecordPresenter;
import com.welmelio.peripage.mvp.ui.weight.ar.ARCountDownView;
import com.welmelio.peripage.mvp.ui.weight.ar.FocusIndicator;
import com.welmelio.peripage.mvp.ui.weight.ar.RecordHeadView;
import com.welmelio.peripage.mvp.ui.weight.ar.RecordScreenSizeView;
import com.welmelio.peripage.mvp.ui.weight.ar.RecordVideoView;
import com.welmelio.peripage.mvp.ui.weight.ar.VideoSizeUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.StorageConfig;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import com.jess.arms.di.component.AppComponent;
import contract.VideoRecordView;
import app.di.DaggerVideoRecordComponent;
import log.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoRecordActivity extends BaseBindingActivity<VideoRecordPresenter, ActivityVideoRecordBinding> implements
        VideoRecordView, ScaleGestureDetector.OnScaleGestureListener,
        RecordVideoView.OnRecordClickListener, ARCountDownView.CountDownListener , RecordHeadView.OnRecordHeadClickListener {

    /**
     * Created in onCreate; every handler below that calls it runs only after that point.
     */
    private AliyunIRecorder recorder;
    /**
     * The recorder's own clip manager; it holds the recorded parts, the duration limits and the
     * summed duration of finished parts.
     */
    private AliyunIClipManager clipManager;
    private ARCountDownView countDownView;
    private RecordHeadView recordHead;
    private RecordVideoView recordView;
    private SurfaceView surfaceView;
    private RecordScreenSizeView screenSizeView;
    /**
     * Total recorded time in ms across stored parts plus the running clip, refreshed by onProgress
     * and compared with the clip manager's minimum to enable completing.
     */
    private long videoDurationMs;
    /**
     * Set true as soon as the countdown starts, before the recorder is actually recording, and
     * cleared by stop, pause, complete, finish and error paths.
     */
    private boolean recording = false;
    /**
     * Kept current by the frame callback: false on every delivered frame, true when the camera
     * fails to open; while true, record taps do nothing.
     */
    private boolean cameraFailed;
    /**
     * Set when the 15-second cap is hit so the following onComplete callback goes straight on to
     * finishing the video.
     */
    private boolean maxDurationReached;
    /**
     * Set once the recorder has produced its final output; stops new clips from starting and stops
     * stopRecording calls until onResume clears it.
     */
    private boolean finished;
    private CameraType cameraType = CameraType.BACK;
    private FlashType flashType = FlashType.OFF;
    /**
     * Zoom value passed to the recorder, kept within 0 to 1 by onScale.
     */
    private float zoomLevel;
    /**
     * Scale factor seen on the previous scale event, used to turn the detector's running factor
     * into per-event increments.
     */
    private float lastScaleFactor;
    private boolean cameraSwitched;
    private int beautyLevel = 80;
    private boolean beautyEnabled = true;
    /**
     * Selected screen-size option; 4 maps to layout mode 3 in onScreenSizeChanged and is passed on
     * to the edit screen.
     */
    private int screenType = 4;
    // preview layout mode, see setPreviewLayout
    private int layoutMode = 3;

    private FocusIndicator focusIndicator;
    private int focusX;
    private int focusY;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Only used to post the delayed message that ends a tap-to-focus.
     */
    private PreviewHandler handler = new PreviewHandler(this);

    /**
     * Connects the three child views' listeners to this activity; the views are fetched in
     * initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        recordView.setOnRecordClickListener(this);
        recordHead.setOnRecordHeadClickListener(this);
        countDownView.setOnRecordCountDownListener(this);
    }

    @Override
    public void onCloseClick() {
        onBackPressedSupport();
    }

    @Override
    protected ActivityVideoRecordBinding createViewBinding(){
        return ActivityVideoRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoRecordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Ignores null, applies the camera to the recorder and keeps the tracked type in step so the
     * flash checks use the active camera; only a switch to the front camera marks cameraSwitched.
     */
    public void onCameraTypeChange(CameraType cameraType) {
        if(cameraType == null){
            return;
        }

        recorder.setCamera(cameraType);
        this.cameraType = cameraType;
        if (cameraType == CameraType.FRONT) {
            cameraSwitched = true;
        }
    }


    /**
     * 切换闪光灯
     */
    public void setFlashType(FlashType flashType) {
        // Null is ignored, and so is any request while the front camera is active; the stored
        // flash type stays unchanged in that case.
        if(flashType == null){
            return;
        }

        if(cameraType == CameraType.FRONT){
            return;
        }
        this.flashType = flashType;
        recorder.setLight(this.flashType);
    }


    @Override
    protected void initView() {
        countDownView = binding.countDownView;
        recordView = binding.recordView;
        recordHead = binding.headView;
        surfaceView = binding.preview;
        screenSizeView = binding.screenSizeView;
        focusIndicator = binding.focusIndicator;


    }
    @Override
    public void onSwitchCameraClick() {
        // The tracked type is flipped by hand because switchCamera toggles without taking a type,
        // and the flash logic depends on this field matching the live camera.
        cameraType = (cameraType == CameraType.BACK) ? CameraType.FRONT : CameraType.BACK;
        recorder.switchCamera();
        cameraSwitched = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCountDownTick() {
        // Puts the header into its countdown state while keeping the record button locked; the
        // first argument tells the button whether the minimum duration is already met.
        recordHead.setCountDowning(true);
        recordView.applyButtonState(videoDurationMs > clipManager.getMinDuration(), true);

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Returns true when the tap is handled, or is ignored because the camera failed; it returns
     * false only when storage is short. Starting only runs the countdown, and the clip begins in
     * onCountDownFinish.
     */
    @Override
    public boolean onProgressBarClick() {
        // 判断当前状态是否可以进行拍摄动作
        if(cameraFailed){
            return true;
        }
        if(!recording){
            if(!hasEnoughStorage()){
                return false;
            }
            startRecordingUi();
            recording = true;
        }else{
            stopRecordingInternal();
            recording = false;
        }
        return true;
    }

    @Override
    public boolean onDeleteClick() {
        // Removes the last section marker and the last recorded part together so the view and the
        // clip manager stay aligned. When clearSectionsIfAny reports true, the controls are hidden
        // and the recording UI reset.
        recordView.undoLastSection();
        clipManager.deletePart();
        if (recordView.clearSectionsIfAny()) {
            recordHead.hideAllControls();
            recordView.resetRecordingUi();
        }
        return true;
    }

    @Override
    public void onCountDownFinish() {
        // Runs when the countdown ends. A fresh output path is set before each start. Nothing
        // starts once the video has finished, and the rear-camera torch is only turned on if the
        // flash was set to ON.
        recordView.applyButtonState(videoDurationMs > clipManager.getMinDuration(), false);
        recordHead.showAllControls();
        recordView.showRecordingState();
        String videoPath = FileUtil.createVideoPath();
        recorder.setOutputPath(videoPath);
        if(!finished){
            recorder.startRecording();
            Logger.debug("startRecording");
        }
        if(flashType == FlashType.ON && cameraType == CameraType.BACK){
            recorder.setLight(FlashType.TORCH);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Single taps focus at the touch point. The indicator is centered on the tap, so a tap at
        // (500, 800) with a 100x100 indicator gives focusX 450 and focusY 750, and the same
        // offsets go to the recorder. Any exception from the recorder or layout is printed and
        // swallowed.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                try {
                    recorder.setFocusMode(1);
                    //得到焦点的x y坐标
                    focusX = (int) e.getX() - focusIndicator.getWidth() / 2;
                    focusY = (int) e.getY() - focusIndicator.getHeight() / 2;

                    recorder.setFocus(focusX, focusY);
                    //获取到聚焦图片的布局对象
                    FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) focusIndicator.getLayoutParams();
                    marginLayoutParams.topMargin = focusY;
                    // When the language index is 18 the offset is applied as a start margin
                    // instead of a left margin.
                    if (LanguageManager.getInstance().getLanguageIndex() == 18) {
                        marginLayoutParams.setMarginStart(focusX);
                    } else {
                        marginLayoutParams.leftMargin = focusX;
                    }
                    focusIndicator.setLayoutParams(marginLayoutParams);
                    focusIndicator.startFocus();
                    recordHead.hideMoreMenus();
                    // Message 1 makes PreviewHandler end the focus animation and restore focus
                    // mode 0 after 500 ms.
                    handler.sendEmptyMessageDelayed(1, 500);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
            }
        });

        // Two or more pointers go to the pinch detector and a single pointer goes to the tap
        // detector. Returning true consumes every event so the view keeps getting the rest of each
        // gesture. scaleDetector is assigned just below, before any touch can arrive.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getPointerCount() >= 2){
                    scaleDetector.onTouchEvent(event);
                } else if(event.getPointerCount() == 1){
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(this, this);


        // Everything after this configures the recorder; the callbacks and the clip manager are
        // only reachable once it exists.
        recorder = AliyunRecorderCreator.getRecorderInstance(this);

        recorder.setDisplayView(surfaceView);
        recorder.setOnFrameCallback(new OnFrameCallBack() {
            @Override
            public void onFrameBack(byte[] bytes, int width, int height, Camera.CameraInfo info) {
                cameraFailed = false;
            }

            @Override
            public void openFailed() {
                cameraFailed = true;
            }

            @Override
            public Camera.Size onChoosePreviewSize(List<Camera.Size> supportedPreviewSizes, Camera.Size preferredPreviewSizeForVideo) {
                return null;
            }
        });
        recorder.setOnTextureIdCallback(new OnTextureIdCallBack() {
            @Override
            public int onTextureIdBack(int textureId, int width, int height, float[] matrix) {
                return textureId;
            }

            @Override
            public int onScaledIdBack(int textureId, int width, int height, float[] matrix) {
                return textureId;
            }

            @Override
            public void onTextureDestroyed() {

            }
        });

        // Limits in ms: clips summing under 3,000 keep the complete button disabled, and reaching
        // 15,000 fires onMaxDuration.
        clipManager = recorder.getClipManager();
        clipManager.setMinDuration(3_000);   // 拍摄最小时长
        clipManager.setMaxDuration(15_000); // 拍摄总时长

        // Output size comes from the starting layout mode 3. A later screen-size change alters
        // only the preview layout, not this MediaInfo.
        int[] size = VideoSizeUtils.getVideoSize(this, 2, layoutMode);
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setVideoWidth(size[0]);
        mediaInfo.setVideoHeight(size[1]);
        mediaInfo.setVideoCodec(VideoCodecs.H264_SOFT_OPENH264);
        mediaInfo.setCrf(25);
        recorder.setMediaInfo(mediaInfo);
        recorder.setCamera(cameraType);
        recorder.setGop(5);
        recorder.setVideoBitrate(0);
        recorder.setVideoQuality(VideoQuality.SD);
        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(final boolean success, final long duration) {
                Logger.info("onComplete：duration = " + duration + "，validClip = " + success + "，duration = " + clipManager.getDuration());
                recording = false;
                if (maxDurationReached) {
                    onNextClick();
                    maxDurationReached = false;
                }
            }

            @Override
            public void onFinish(final String outputPath) {
                finished = true;
                recording = false;
                Logger.debug("onFinish : " + outputPath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoDurationMs = 0;
                        clipManager.deleteAllPart();
                        recorder.cancelRecording();
                        recordView.resetRecordingUi();
                        recordHead.hideAllControls();
                        VideoEditActivity.start(VideoRecordActivity.this,outputPath,screenType);
                        VideoRecordActivity.this.hideLoading();
                        VideoRecordActivity.this.finish();
                    }
                });
            }

            @Override
            public void onProgress(final long duration) {
                // progress in ms
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(recording){
                            // Adds the stored parts' total to the running clip's progress. For
                            // example, parts of 4,000 ms plus 1,500 ms of the current clip give
                            // 5,500, which is above the 3,000 minimum and so enables complete.
                            // Progress after a stop is ignored through the recording check.
                            videoDurationMs = clipManager.getDuration() + duration;
                            Logger.debug("onProgress：duration = " + duration + "，count = " + clipManager.getPartCount() + "，mVideoDurationMs = " + videoDurationMs + "，mMinDuration = " + clipManager.getMinDuration());
                            if (videoDurationMs > clipManager.getMinDuration()) {
                                recordView.setCompleteEnable(true);
                            } else {
                                recordView.setCompleteEnable(false);
                            }
                            recordView.showStartState();
                            recordView.setRecordProgress(videoDurationMs);
                            recordView.updateTimer(videoDurationMs, clipManager.getPartCount());
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                Logger.debug("onError : " + errorCode);
                finishShortRecording(false, 0);
            }

            @Override
            public void onInitReady() {
                Logger.debug("onInitReady ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(beautyEnabled){
                            recorder.setBeautyLevel(beautyLevel);
                        }
                    }
                });
            }

            @Override
            public void onDrawReady() {

            }

            @Override
            public void onPictureBack(Bitmap bitmap) {

            }

            @Override
            public void onPictureDataBack(byte[] bytes) {

            }

            @Override
            public void onMaxDuration() {//最多录入15s
                Logger.debug("达到15秒了");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoDurationMs > 0) {
                            recordView.addSection(videoDurationMs);
                        }
                        maxDurationReached = true;
                        recordView.showPausedState();
                        recordView.showReadyState(videoDurationMs > clipManager.getMinDuration());
                        onMaxDurationStop();

                    }
                });
            }
        });

        // Initial settings are applied after the callbacks are in place: beauty, camera, flash,
        // exposure ratio 0.5 and focus mode 0 (also the mode restored after a tap-focus).
        setBeautyEnabled(true);
        onCameraTypeChange(cameraType);
        setFlashType(flashType);
        recorder.setExposureCompensationRatio(0.5f);
        recorder.setFocusMode(0);
    }
    /**
     * The level is set before the status so turning beauty on uses the stored level of 80.
     */
    private void setBeautyEnabled(boolean enable) {
        beautyEnabled = enable;
        if (enable) {
            recorder.setBeautyLevel(beautyLevel);
        }
        recorder.setBeautyStatus(enable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        recorder.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recording) {
            recorder.cancelRecording();
            recording = false;
        }
        recorder.stopPreview();
        surfaceView.setVisibility(View.INVISIBLE);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the cached video directory: the internal cache on API levels above Q, the
        // external cache otherwise.
        FileUtil.clearDirectoryByPath(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir +"video/" : StorageConfig.StorageDirs.externalCacheDir +"video/");

        finished = false;
        cameraSwitched = false;

        surfaceView.setVisibility(View.VISIBLE);

        // Each resume starts from an empty clip list with no pending recording before the preview
        // restarts.
        if (recorder != null) {
            clipManager.deleteAllPart();
            recorder.cancelRecording();
            recorder.startPreview();
        }

    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor() - lastScaleFactor;
        zoomLevel += scaleFactor;
        lastScaleFactor = detector.getScaleFactor();
        if (zoomLevel < 0f) {
            zoomLevel = 0f;
        }
        if (zoomLevel > 1) {
            zoomLevel = 1;
        }
        recorder.setZoom(zoomLevel);
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastScaleFactor = detector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onNextClick() {
            showLoading();
            recorder.finishRecording();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (!recording) {
            setResult(RESULT_CANCELED);
            finish();
        }
        if (recorder != null) {
            recorder.getClipManager().deleteAllPart();
        }
    }

    @Override
    public boolean isFlashOn() {
        if (flashType != FlashType.AUTO && flashType != FlashType.OFF) {
            flashType = recorder.switchLight();
        } else {
            flashType = FlashType.TORCH;
            recorder.setLight(flashType);
        }

        Logger.debug("FlashType:" + flashType.toString());
        return flashType == FlashType.ON || flashType == FlashType.TORCH;
    }

    @Override
    public void onDelayChanged(int delay) {
        countDownView.setDelayTime(delay);
    }


    @Override
    public void onScreenSizeChanged(final int screenSize) {
        if (screenSize > screenType){
            screenType = screenSize;
            if(screenSize == 1){
                layoutMode = 1;
            } else if(screenSize == 2){
                layoutMode = 0;
            } else if(screenSize == 3){
                layoutMode = 2;
            } else if(screenSize == 4){
                layoutMode = 3;
            }
            setPreviewLayout(layoutMode);
            surfaceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    screenSizeView.setScreenType(screenSize);
                    recordView.setScreenType(screenSize);
                    countDownView.adjustHeight(VideoRecordActivity.this, screenSize);
                }
            }, 200);
            return;
        }

        screenType = screenSize;
        screenSizeView.setScreenType(screenSize);
        recordView.setScreenType(screenSize);
        countDownView.adjustHeight(this, screenSize);
        if(screenSize == 1){
            layoutMode = 1;
        } else if(screenSize == 2){
            layoutMode = 0;
        } else if(screenSize == 3){
            layoutMode = 2;
        } else if(screenSize == 4){
            layoutMode = 3;
        }
        screenSizeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPreviewLayout(layoutMode);
            }
        }, 500);
    }

    // mode 0: 3:4, 1: 1:1, 2: 9:16, 3: full screen
    private void setPreviewLayout(int mode) {

        RelativeLayout.LayoutParams layoutParams = null;
        // Heights are derived from the screen width. With a width of 1080, mode 0 gives 1440 and
        // mode 2 gives 1920. Mode 1 is a 1080 square placed below a top margin, and any other mode
        // leaves the current layout untouched.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        switch (mode) {
            case 3:
                layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                break;
            case 1:
                layoutParams = new RelativeLayout.LayoutParams(width, width);
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_68);
                break;
            case 2:
                layoutParams = new RelativeLayout.LayoutParams(width, width * 16 / 9);
                break;
            case 0:
                layoutParams = new RelativeLayout.LayoutParams(width, width * 4 / 3);
                break;
            default:
                break;
        }
        if (layoutParams != null) {
            surfaceView.setLayoutParams(layoutParams);
        }
    }



    /**
     * Static, holding only a weak reference, so a delayed focus message does not keep the activity
     * reachable; messages that arrive after it has been collected are dropped.
     */
    public static class PreviewHandler extends Handler {
        private final WeakReference<VideoRecordActivity> weakReference;

        public PreviewHandler(VideoRecordActivity recordActivity) {
            this.weakReference = new WeakReference<>(recordActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {

                VideoRecordActivity recordActivity = weakReference.get();
                if (recordActivity == null) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        recordActivity.focusIndicator.endFocus();
                        recordActivity.recorder.setFocusMode(0);
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Launches the screen with no extras; the result delivered by finish() is only visible to
     * callers that started it for a result.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VideoRecordActivity.class);

        context.startActivity(starter);
    }

    /**
     * Refuses while already recording. Otherwise the free space from SDFreeSize must reach 50 *
     * 1000 * 1000 = 50,000,000 in that method's unit, computed as a long.
     */
    private boolean hasEnoughStorage() {
        if(recording){
            return false;
        }
        long freeSize = CommonUtil.SDFreeSize();
        return freeSize >= ((long) (50) * 1000 * 1000);
    }

    private void startRecordingUi(){
        // A tap during a running countdown does nothing here, although the caller still marks
        // recording.
        if(!countDownView.isCountDowning()){
            recordView.applyButtonState(videoDurationMs > clipManager.getMinDuration(), true);
            countDownView.startCountDown();
        }
    }
    private void stopRecordingInternal(){
        // After the video has finished, no stop is sent and no section is added, but the controls
        // and flash are still reset. The section marker sits at the total so far, so the first
        // stop at 4,000 ms marks 4,000.
        if(!finished){
            recorder.stopRecording();
            recordView.showPausedProgress();
            recordView.showReadyState((videoDurationMs > clipManager.getMinDuration()));
            if (videoDurationMs > 0) {
                recordView.addSection(videoDurationMs);
            }
        }
        onMaxDurationStop();
    }

    private void finishShortRecording(final boolean success, final long duration){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clips under 1,000 ms are dropped through the same path as the delete button.
                if(duration < 1000){
                    onDeleteClick();
                }
                recording = false;
            }
        });
    }

    /**
     * Shared by manual stops and the 15-second cap. It turns off the torch that onCountDownFinish
     * enabled for a rear camera with flash ON.
     */
    private void onMaxDurationStop() {
        recordHead.showCameraControls();
        recordView.showReadyState(videoDurationMs > clipManager.getMinDuration());
        if(flashType == FlashType.ON &&cameraType == CameraType.BACK){
            recorder.setLight(FlashType.OFF);
        }
    }
}
