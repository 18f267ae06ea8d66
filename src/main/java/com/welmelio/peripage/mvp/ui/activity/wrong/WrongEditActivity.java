/*
 * Lets the user adjust a question photo before printing it, then hands the result on to the
 * sticker or piece screen. The loaded bitmap is converted to an OpenCV Mat held in srcMat. Every
 * adjustment (original or binary preview, red or blue removal, brightness, contrast, handwriting
 * removal) goes through processImage, which runs BinarizeTask on a worker thread and posts the
 * result back onto drawView. Handwriting removal runs a check, then compression, upload and an
 * erase request whose base64 result replaces srcMat. Printing calls drawView.save, whose onSaved
 * callback writes the output file and opens the next screen according to printModeType.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongEditBinding;
import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;
import com.welmelio.peripage.mvp.model.entity.UploadFileInfo;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongEditPresenter;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleColor;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodlePen;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleShape;
import com.welmelio.peripage.mvp.ui.weight.doodle.ImageDrawView;
import com.welmelio.peripage.mvp.ui.weight.doodle.RemoveHandwritingAnimView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRemoveHandwritingLimitPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PieceSelectionManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.opencv.core.Mat;

import di.DaggerWrongEditComponent;
import app.imaging.BitmapListener;
import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;
import callback.GetBitmapCallback;
import callback.ItemClickListener;
import callback.OnUploadCallback;
import contract.CallbackView;
import contract.WrongEditView;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import doodle.DoodleListener;
import helper.DoodleSelectionController;
import doodle.DoodleTouchDetector;
import doodle.DoodleItem;
import doodle.SelectableDoodleItem;
import click.ClickUtils;

/**
 * 错题图片编辑：二值化调节、去红去蓝、橡皮擦除与去笔迹
 */
public class WrongEditActivity extends BaseBindingActivity<WrongEditPresenter, ActivityWrongEditBinding> implements WrongEditView, ImageDrawView.EraseFinishListener, CallbackView {
    /**
     * Source matrix for every processing pass, built from whichever bitmap is current (original or
     * handwriting-removed) after scaleBitmap with factor 2. It is null until the first bitmap
     * loads. BinarizeTask reads it through the activity when the task runs, so a replacement made
     * before then is what gets processed.
     */
    private org.opencv.core.Mat srcMat;
    /**
     * PNG copy of the handwriting-removed image, written in onEraseResult.
     */
    private File eraseResultFile;
    /**
     * Cached handwriting-removed result; while it exists and is not recycled, turning removal back
     * on reuses it instead of asking the presenter again.
     */
    private Bitmap eraseResultBitmap;
    /**
     * Created in initDrawView only after the first bitmap loads, so click handlers check it for
     * null before using it.
     */
    private ImageDrawView drawView;
    /**
     * Bound to threadSeekBarAr; its progress is copied into brightness when the finger lifts.
     */
    private IndicatorSeekBar brightnessSeekBar;
    /**
     * Bound to blackSeekBarAr; its progress is copied into contrast when the finger lifts.
     */
    private IndicatorSeekBar contrastSeekBar;
    private LinearLayout drawContainer;
    private LinearLayout adjustLayout;
    private LinearLayout adjustmentsLayout;
    private LinearLayout cutRedLayout;
    private LinearLayout cutBlueLayout;
    private ImageView binaryToggle;
    private ImageView cutRedButton;
    private ImageView cutBlueButton;
    private ImageView undoButton;
    private ImageView redoButton;
    private LinearLayout eraseOptionsLayout;
    /**
     * Seven size buttons, ordered to match the sizes array in selectEraseSize so that button i
     * gets size i.
     */
    private ImageView[] eraseSizeButtons;
    /**
     * True while the brush pen is active; onEraserStart and onEraserFinish only touch the size
     * panel in this mode.
     */
    private boolean eraserMode = false;
    private LinearLayout removeHandwritingToggle;
    /**
     * First flag passed to ImageEnhancer.processPhoto and to the next screen. In print mode 3 a
     * false value runs the saved bitmap through autoThreshold. For machine type 4 it is persisted
     * and restored on the next load.
     */
    private boolean showOriginal = true;
    private boolean cutRed = false;
    private boolean cutBlue = false;
    /**
     * Raw slider progress; toUnitLevel clamps it to -10..10 and maps it to 0..1 before processing.
     */
    private int brightness = 0;
    /**
     * Raw slider progress like brightness; the starting value 1 maps to 0.55.
     */
    private int contrast = 1;
    /**
     * Crop scale from the intent; onSaved derives the sticker zoom from it.
     */
    private float cropScale = 1f;
    /**
     * Selects what onSaved does: 1 opens the sticker screen, 3 adds a piece, and any other value
     * saves nothing.
     */
    private int printModeType = 1;
    private RemoveHandwritingAnimView removeHandwritingAnimView;
    /**
     * Handles the login prompt, image compression, file upload and login for this screen.
     */
    CommonPresenter commonPresenter;
    /**
     * Image loaded as the original, and the file compressed and uploaded for handwriting removal.
     */
    private String imagePath;
    /**
     * Optional source image forwarded to the sticker screen or copied into a new piece file.
     */
    private String questionSrcImage;
    /**
     * Width of the original bitmap; every processed result is scaled back to this size because
     * srcMat comes from a bitmap scaled by factor 2.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Loaded image kept so that turning handwriting removal off can restore it without reloading.
     */
    public Bitmap originalBitmap;
    // 上一次处理结果是否已去笔迹，用于决定是否播放去笔迹动画
    private boolean drawSnapshotTaken = false;

    /**
     * Flips the preview, updates the panels, then reprocesses with the current removal state. For
     * machine type 4 the choice is persisted so initData can restore it. Other machine types
     * report an analytics event chosen by machine type and the stored a4DeviceType (default 2).
     */
    private void toggleOriginalPreview() {
        showOriginal = !showOriginal;
        cutRedLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
        cutBlueLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
        binaryToggle.setSelected(showOriginal);
        adjustLayout.setVisibility(View.GONE);
        adjustmentsLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
        binaryToggle.setSelected(!showOriginal);
        processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
        // Only machine type 4 stores the choice; types 0 and the two a4DeviceType cases each
        // report their own event.
        int printerPositionType = CommonUtil.getInstance().getMachineType();
        if (printerPositionType == 4) {
            PreferencesUtils.putBoolean("KEY_NAME_C1_PRINT_PREVIEW", showOriginal);
        } else if (printerPositionType == 0) {
            EventReporter.getInstance().reportLanguageEvent("错题迷你_原图");
        } else if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
            EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_原图");
        } else
            EventReporter.getInstance().reportLanguageEvent("错题A4_原图");
    }

    /**
     * Applies the same panel layout as toggleOriginalPreview for a given value without flipping it
     * or reporting events. It is used at load to apply the saved preview choice, and it also
     * triggers processing.
     */
    private void updatePreviewVisibility(boolean showOriginal) {
        cutRedLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
        cutBlueLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
        adjustLayout.setVisibility(View.GONE);
        adjustmentsLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
        binaryToggle.setSelected(!showOriginal);
        processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
        int machineType = CommonUtil.getInstance().getMachineType();
        if (machineType == 4) {
            PreferencesUtils.putBoolean("KEY_NAME_C1_PRINT_PREVIEW", showOriginal);
        }
    }

    /**
     * Entry point; the extra keys here must match the ones read back in initData(Bundle).
     */
    public static void startWrongEdit(Context context, String path, String imagePath, int printModeType, float cropScale) {
        Intent intent = new Intent(context, WrongEditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("QUESTION_SRC_IMAGE", imagePath);
        intent.putExtra("print_mode_type", printModeType);
        intent.putExtra("QUESTION_CROP_SCALE", cropScale);
        context.startActivity(intent);
    }

    /**
     * Finishes the first WrongCameraActivity and the first WrongCropActivity found in the
     * application's activity list. After a piece is saved, the new piece list then sits above
     * neither screen. The first search runs over the list after it is reversed, so it starts from
     * the end of the list as returned.
     */
    private void closeCameraAndCropActivities() {
        List<Activity> activityList = AppManager.getAppManager().getActivityList();
        Logger.info("activityList1 = " + activityList);
        Collections.reverse(activityList);
        Logger.info("activityList2 = " + activityList);
        if (activityList.size() > 0) {
            for (Iterator<Activity> iterator = activityList.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(WrongCameraActivity.class)) {
                    Logger.info("i will kill WrongCameraActivity");
                    iterator.remove();
                    activity.finish();
                    break;
                }
            }
        }
        // The list is fetched again for the crop search instead of reusing the reversed one above.
        List<Activity> activityList2 = AppManager.getAppManager().getActivityList();
        Logger.info("activityList3 = " + activityList2);
        if (activityList2.size() > 0) {
            for (Iterator<Activity> iterator = activityList2.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(WrongCropActivity.class)) {
                    Logger.info("i will kill WrongCropActivity");
                    iterator.remove();
                    activity.finish();
                    break;
                }
            }
        }
        Collections.reverse(activityList2);
        Logger.info("activityList4 = " + activityList2);
    }


    /**
     * Toggles handwriting removal. It needs a network connection and a login token, and shows a
     * toast or a login prompt otherwise. The toggle's selected state is only changed in
     * BinarizeResultRunnable after processing finishes, so isSelected always reflects what is
     * currently shown. It does not reflect what was requested.
     */
    private void startRemoveHandwriting() {
        try {
            if (!CommonUtil.getInstance().isNetworkConnected(WrongEditActivity.this)) {
                ToastUtils.showToastWithContext(WrongEditActivity.this, getResources().getString(R.string.networkUnUse));
                return;
            }
            if (TextUtils.isEmpty(getToken())) {
                commonPresenter.onUnLoggedClick(WrongEditActivity.this);
                return;
            }
            // Leaves eraser mode and hides its panels, since the image about to be shown replaces
            // the one being drawn on.
            eraseOptionsLayout.setVisibility(View.GONE);
            adjustLayout.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
            redoButton.setVisibility(View.GONE);
            eraserMode = false;
            // Not selected means removal is currently off, so this branch turns it on.
            if (!removeHandwritingToggle.isSelected()) {
                if (eraseResultBitmap != null && !eraseResultBitmap.isRecycled()) {
                    // Fast path: rebuilds srcMat from the cached result and processes with removal
                    // on.
                    srcMat = ImageEnhancer.bitmapToMat(BitmapUtils.scaleBitmap(eraseResultBitmap, 2f));
                    processImage(showOriginal, cutBlue, cutRed, brightness, contrast, true);
                } else {
                    // Requests the handwriting check; onRemoveHandwritingCheck handles type 1 by
                    // compressing imagePath for upload or by showing the limit popup.
                    showLoading();
                    ((WrongEditPresenter) presenter).eraseBase(1);
                }
            } else {
                if (originalBitmap != null && !originalBitmap.isRecycled()) {
                    // Turning removal off restores the original as the source matrix.
                    srcMat = ImageEnhancer.bitmapToMat(BitmapUtils.scaleBitmap(originalBitmap, 2f));
                    Logger.debug("bitmapToMat ok：brightness = " + brightness);
                    // Only the slider moves, to brightness minus 10 (0 gives -10). The brightness
                    // field is unchanged, so processImage still receives the stored value.
                    brightnessSeekBar.setProgress(brightness - 10);
                    processImage(showOriginal, cutBlue, cutRed, brightness, contrast, false);
                } else {
                    showLoading();
                    // The original is missing or recycled, so it is reloaded from imagePath and
                    // cached again before processing.
                    ImageLoader2.loadBitMap(WrongEditActivity.this, imagePath, new GetBitmapCallback() {

                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            hideLoading();
                            originalBitmap = bitmap;
                            srcMat = ImageEnhancer.bitmapToMat(BitmapUtils.scaleBitmap(bitmap, 2f));
                            Logger.debug("bitmapToMat ok：thread = " + brightness);
                            brightnessSeekBar.setProgress(brightness - 10);
                            processImage(showOriginal, cutBlue, cutRed, brightness, contrast, false);
                        }

                        @Override
                        public void onGetBitmapError() {
                            hideLoading();
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Any failure ends up here; hideLoading gets its own try so a second exception cannot
            // escape the click handler.
            e.printStackTrace();
            try {
                hideLoading();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Replaces any running animation with a new overlay view on drawView that moves from
     * beforeBitmap to afterBitmap over 800 ms. The processed bitmap is only installed in drawView
     * when the animation ends.
     */
    private void showRemoveHandwritingAnim(Bitmap beforeBitmap, Bitmap afterBitmap) {
        stopRemoveHandwritingAnim();
        removeHandwritingAnimView = new RemoveHandwritingAnimView(this, beforeBitmap, afterBitmap, new RemoveHandwritingAnimView.LayoutCalculator() {
            @Override
            public void calculate(int viewWidth, int viewHeight, int imageWidth, int imageHeight, int canvasWidth, int canvasHeight, Rect rect) {
                // 按画布当前的平移和缩放计算图片显示区域
                float allTranX = drawView.getAllTranX();
                float allTranY = drawView.getAllTranY();
                float allScale = drawView.getAllScale();
                // The rect is the image's on-screen area under drawView's pan and zoom. For
                // example, translation (40, 100), scale 0.5 and an 800x1200 image give left 40,
                // top 100, right 440, bottom 700.
                rect.left = (int) allTranX;
                rect.top = (int) allTranY;
                rect.right = (int) (allTranX + imageWidth * allScale);
                rect.bottom = (int) (allTranY + imageHeight * allScale);
            }
        }, new RemoveHandwritingAnimView.AnimationEndListener() {
            @Override
            public void onFinished() {
                // The overlay is removed before afterBitmap is set, so the view then shows the
                // processed image by itself.
                stopRemoveHandwritingAnim();
                drawView.setBitmap(afterBitmap);
                Logger.debug("setImageBitmap ok after anim");
            }
        });
        // MATCH_PARENT makes the overlay cover drawView entirely while it plays.
        drawView.addView(removeHandwritingAnimView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        removeHandwritingAnimView.startAnimation(800L);
    }

    /**
     * Can be called repeatedly: it cancels the animation, detaches the view only while drawView is
     * still its parent, and clears the field. It runs before each processing pass and in
     * onDestroy.
     */
    private void stopRemoveHandwritingAnim() {
        if (removeHandwritingAnimView != null) {
            removeHandwritingAnimView.cancelAnimation();
            if (drawView != null && removeHandwritingAnimView.getParent() == drawView) {
                drawView.removeView(removeHandwritingAnimView);
            }
            removeHandwritingAnimView = null;
        }
    }

    /**
     * Sets the brush size and highlights the matching button, then hides the size panel and
     * persists the index. Indices 0 to 6 change the size. An index of 7 or more leaves the size
     * unchanged and deselects every button.
     */
    private void selectEraseSize(int index) {
        // Ordered to match eraseSizeButtons: imgErase4 gets dp_6 and so on up to imgErase28, which
        // gets dp_52.
        int[] sizes = {R.dimen.dp_6, R.dimen.dp_22, R.dimen.dp_28, R.dimen.dp_34, R.dimen.dp_40, R.dimen.dp_46, R.dimen.dp_52};
        if (index < 7) {
            drawView.setSize(getResources().getDimension(sizes[index]));
        }
        for (int i = 0; i < eraseSizeButtons.length; i++) {
            eraseSizeButtons[i].setSelected(i == index);
        }
        eraseOptionsLayout.setVisibility(View.GONE);
        // Read back with default 5 in initDrawView and when eraser mode starts.
        PreferencesUtils.putInt("KEY_NAME_QUESTION_ERASE_SIZE", index);
    }

    /**
     * Does nothing while srcMat is null, that is, before the first bitmap loads. Otherwise it
     * stops any animation, shows loading and queues a BinarizeTask. Loading is hidden in
     * BinarizeResultRunnable. For example, brightness 0 and contrast 1 are passed as 0.5 and 0.55.
     */
    private void processImage(boolean showOriginal, boolean cutBlue, boolean cutRed, int brightness, int contrast, boolean removeHandwriting) {
        if (srcMat != null) {
            stopRemoveHandwritingAnim();
            showLoading();
            Logger.debug("getQuestionBinaryBitmap");
            double brightnessLevel = toUnitLevel(brightness);
            double contrastLevel = toUnitLevel(contrast);

            Logger.debug("setImgProcess =  brightness:" + brightnessLevel + ",contrasts:" + contrastLevel);

            // 仅在刚开启去笔迹时保留当前画面用于过渡动画
            boolean shouldAnimate = removeHandwriting && !drawSnapshotTaken;
            // Taken on the calling thread before the result replaces the image. drawSnapshotTaken
            // is true once a removal result has been shown, so moving a slider while removal stays
            // on does not animate again.
            Bitmap beforeBitmap = shouldAnimate ? drawView.getBitmap() : null;

            // Every parameter is copied into the task, so later field changes do not affect a pass
            // already queued.
            ThreadUtils.execute(new BinarizeTask(this, showOriginal, brightnessLevel, contrastLevel, cutRed, cutBlue, removeHandwriting, shouldAnimate, beforeBitmap));
        }
    }

    /**
     * Dimmed to 0.3 when there is nothing to undo or redo; the buttons stay clickable, but their
     * handlers check canUndo and canRedo.
     */
    private void updateUndoRedoAlpha() {
        undoButton.setAlpha(drawView.canUndo() ? 1.0f : 0.3f);
        redoButton.setAlpha(drawView.canRedo() ? 1.0f : 0.3f);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resets the stored removal status to false; the print click stores the current toggle
        // state again.
        ImmersionBar.with(WrongEditActivity.this).statusBarColor(R.color.color303540).statusBarDarkFont(false).titleBar(R.id.rootActionbar).init();
        PreferencesUtils.putBoolean("KEY_NAME_REMOVE_HANDWRITING_STATUS", false);
        final int language = LanguageManager.getInstance().getCurrentLanguageId();
        // Language id 18 makes both sliders run right to left.
        brightnessSeekBar.setR2L(language == 18);
        contrastSeekBar.setR2L(language == 18);
        brightnessSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            /**
             * 拖动中持续调用
             */
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            /**
             * 手指刚触碰SeekBar，准备拖动时调用
             */
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            /**
             * 手指离开SeekBar，停止拖动时调用
             */
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Releasing either slider forces the original preview, stores the new value and
                // reprocesses with the current removal state. Only the release acts, so one drag
                // gives one processing pass.
                showOriginal = true;
                cutRedLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
                cutBlueLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
                adjustmentsLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
                binaryToggle.setSelected(!showOriginal);
                // Stored raw; toUnitLevel caps anything outside -10..10.
                brightness = seekBar.getProgress();
                binaryToggle.setSelected(true);
                processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
            }
        });
        contrastSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            /**
             * 拖动中持续调用
             */
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            /**
             * 手指刚触碰SeekBar，准备拖动时调用
             */
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            /**
             * 手指离开SeekBar，停止拖动时调用
             */
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                showOriginal = true;
                cutRedLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
                cutBlueLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
                adjustmentsLayout.setVisibility(showOriginal ? View.VISIBLE : View.INVISIBLE);
                binaryToggle.setSelected(!showOriginal);
                // Same flow as the brightness slider; the value is stored raw and clamped later.
                contrast = seekBar.getProgress();
                binaryToggle.setSelected(true);
                processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
            }
        });
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("path");
        questionSrcImage = intent.getStringExtra("QUESTION_SRC_IMAGE");
        // Missing extras fall back to print mode 1 and crop scale 1.
        printModeType = intent.getIntExtra("print_mode_type", 1);
        cropScale = intent.getFloatExtra("QUESTION_CROP_SCALE", 1f);
        // With an empty path nothing loads, so drawView and srcMat stay null and processing and
        // most clicks do nothing.
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoader2.loadBitMap(WrongEditActivity.this, imagePath, new GetBitmapCallback() {

                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    // Stored before the null check, so a failed load leaves originalBitmap null
                    // and startRemoveHandwriting reloads the image later.
                    originalBitmap = bitmap;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Logger.debug("initDoolde");
                        initDrawView(originalBitmap);
                        Logger.debug("initDoolde ok");
                        bitmapWidth = originalBitmap.getWidth();
                        bitmapHeight = originalBitmap.getHeight();
                        // The matrix is built at factor 2; results are scaled back to bitmapWidth
                        // x bitmapHeight in BinarizeResultRunnable.
                        srcMat = ImageEnhancer.bitmapToMat(BitmapUtils.scaleBitmap(originalBitmap, 2f));
                        brightnessSeekBar.setProgress(brightness);
                        contrastSeekBar.setProgress(contrast);
                        // Machine type 4 restores the saved preview choice, and
                        // updatePreviewVisibility also runs processing; other types process with
                        // the defaults.
                        if (CommonUtil.getInstance().getMachineType() == 4) {
                            showOriginal = PreferencesUtils.getBoolean("KEY_NAME_C1_PRINT_PREVIEW", showOriginal);
                            updatePreviewVisibility(showOriginal);
                        } else {
                            processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
                        }
                    }
                }
            });
        }
        // Clears any question matrix left from before; onSaved in print mode 1 sets a new one.
        PieceSelectionManager.getInstance().setQuestionMat(null);
        eraseSizeButtons = new ImageView[]{(ImageView) findViewById(R.id.imgErase4), (ImageView) findViewById(R.id.imgErase6), (ImageView) findViewById(R.id.imgErase8), (ImageView) findViewById(R.id.imgErase12), (ImageView) findViewById(R.id.imgErase16), (ImageView) findViewById(R.id.imgErase22), (ImageView) findViewById(R.id.imgErase28)};
        ((WrongEditPresenter) presenter).eraseBase(0);
    }

    @Override
    public void onEraserStart() {
        // Hides the size panel while a stroke is in progress; onEraserFinish shows it again.
        if (eraserMode) {
            eraseOptionsLayout.setVisibility(View.GONE);
        }
    }

    // 将 -10~10 映射到 0~1，保留两位小数
    public double toUnitLevel(double value) {
        // Clamps to -10..10, shifts by 10, divides by 20 and rounds to two decimals. For example,
        // -10 gives 0, 0 gives 0.5, 3 gives 13/20 = 0.65, and 25 is clamped to 10 and gives 1.0.
        if (value < -10) {
            value = -10;
        }
        if (value > 10) {
            value = 10;
        }
        double newValue = value + 10;
        double precent = newValue / 20;
        return (double) Math.round(precent * 100) / 100;
    }

    @Override
    public void onRemoveHandwritingCheck(int type, OcrAiBasicBean ocrAiBasicBean) {
        try {
            if (ocrAiBasicBean != null && ocrAiBasicBean.getHand() == 1) {
                if (type == 1) {
                    int remain_num = ocrAiBasicBean.getRemain_num();
                    if (remain_num > 0) {
                        List<String> arrayList = new ArrayList<>();
                        arrayList.add(imagePath);
                        // onListUpdated uploads the first File of the list it receives.
                        commonPresenter.compress(arrayList, false);
                    } else {
                        int day_num = ocrAiBasicBean.getDay_num();
                        long remain_seconds_ms = ocrAiBasicBean.getRemain_seconds_ms();
                        CustomRemoveHandwritingLimitPopup customRemoveHandwritingLimitPopup = new CustomRemoveHandwritingLimitPopup(WrongEditActivity.this, remain_num, day_num, remain_seconds_ms);
                        // The popup cannot be dismissed with back or an outside tap.
                        new XPopup.Builder(WrongEditActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customRemoveHandwritingLimitPopup).show();
                    }
                    hideLoading();
                } else {
                    removeHandwritingToggle.setVisibility(ocrAiBasicBean.getHand() == 1 ? View.VISIBLE : View.GONE);
                }
            } else {
                hideLoading();
                removeHandwritingToggle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Builds the drawing view around the bitmap and replaces the container's children with it. It
     * starts with the TEXT pen, so touches do not paint until eraser mode selects BRUSH. Brush
     * strokes use opaque white (0xffffffff).
     */
    public void initDrawView(Bitmap bitmap) {
        drawView = new ImageDrawView(WrongEditActivity.this, bitmap, new DoodleListener() {
            @Override
            public void onReady(DoodleItem newItem) {

            }

            @Override
            public void onSaved(DoodleItem item, Bitmap bitmap, Runnable runnable) {
                // Receives the composed image from drawView.save. Print mode 1 stores the question
                // matrix, saves a JPEG and opens the sticker screen. Print mode 3 saves a piece
                // image and opens the piece list. A null bitmap or a failed save stays on this
                // screen.
                if (bitmap != null) {
                    if (printModeType == 1) {
                        Mat questionMat = ImageEnhancer.bitmapToMat(bitmap);
                        PieceSelectionManager.getInstance().setQuestionMat(questionMat);
                        File file = FileUtil.createQuestionStickerFile();
                        boolean saved = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, false);
                        if (saved) {
                            // Scales below 0.667 are divided by 0.667 with a floor of 0.2. For
                            // example, 0.5 gives about 0.75 and 0.1 gives 0.15, raised to 0.2.
                            // Scales of 0.667 and above pass unchanged.
                            float zoom = cropScale;
                            if (cropScale < 0.667f) {
                                zoom = (cropScale / 0.667f);
                                if (zoom < 0.2f)
                                    zoom = 0.2f;
                            }
                            WrongStickerActivity.start(WrongEditActivity.this, FileUtil.createQuestionStickerFile().getPath(), imagePath, TextUtils.isEmpty(questionSrcImage) ? "" : questionSrcImage, showOriginal, zoom);
                        }
                    } else if (printModeType == 3) {
                        File file = FileUtil.createPieceStickerFile();
                        // When the binary preview was chosen, the saved piece is thresholded
                        // first.
                        if (!showOriginal) {
                            bitmap = ImageEnhancer.autoThreshold(bitmap);
                        }
                        boolean saved = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, false);
                        if (saved) {
                            // Closes the camera and crop screens and any open piece list, records
                            // the piece, then opens a fresh piece list and finishes this screen.
                            closeCameraAndCropActivities();
                            AppManager.getAppManager().killActivity(WrongPieceActivity.class);
                            // The piece's source is imagePath when no source image was given;
                            // otherwise it is a new piece file copied from questionSrcImage.
                            if (TextUtils.isEmpty(questionSrcImage)) {
                                PieceSelectionManager.getInstance().addPiece(WrongEditActivity.this, imagePath, file.getPath(), showOriginal);
                            } else {
                                File pieceFile = FileUtil.createPieceFile();
                                FileUtil.copyFileByPath(questionSrcImage, pieceFile.getPath());
                                PieceSelectionManager.getInstance().addPiece(WrongEditActivity.this, pieceFile.getPath(), file.getPath(), showOriginal);
                            }
                            WrongPieceActivity.launch(WrongEditActivity.this);
                            finish();
                        }
                    }
                }
                // Runs for every outcome, balancing the showLoading that precedes each
                // drawView.save call.
                hideLoading();
            }
        });

        // Both selection callbacks are empty; the controller only feeds the touch detector
        // installed below.
        final DoodleSelectionController touchConfig = new DoodleSelectionController(drawView, new DoodleSelectionController.SelectionCallback() {

            @Override
            public void onItemSelected(DoodleItem item, SelectableDoodleItem action, boolean isMove) {

            }

            @Override
            public void onBlankTap(DoodleItem item, float newX, float newY) {

            }
        });
        final DoodleTouchDetector touchDetector = new DoodleTouchDetector(getApplicationContext(), touchConfig);
        drawView.setDefaultTouchDetector(touchDetector);
        // Stroke-end events come back to onEraserFinish.
        drawView.setOnEraserFinishListener(this);

        drawView.setPen(DoodlePen.TEXT);
        drawView.setShape(DoodleShape.HAND_WRITE);
        drawView.setColor(new DoodleColor(0xffffffff));
        drawView.setEditMode(false);

        drawContainer.removeAllViews();
        drawContainer.addView(drawView);
        // Restores the last brush size, with default index 5; this also hides the size panel.
        selectEraseSize(PreferencesUtils.readInt(this, "KEY_NAME_QUESTION_ERASE_SIZE", 5));
    }

    @Override
    public void onListUpdated(List list) {
        try {
            if (list.size() > 0) {
                File file = (File) list.get(0);
                if (file != null && !TextUtils.isEmpty(file.getPath())) {
                    showLoading();
                    commonPresenter.uploadOSSFile("erase", file.getPath(), new OnUploadCallback() {
                        @Override
                        public void onUploadResult(boolean isSuccess, UploadFileInfo uploadFileInfo) {
                            // The upload can finish after the screen is closed; the check stops UI
                            // calls on a destroyed activity.
                            if (isDestroyed()) {
                                return;
                            }
                            hideLoading();
                            if (isSuccess && uploadFileInfo != null && !TextUtils.isEmpty(uploadFileInfo.getUri())) {
                                ((WrongEditPresenter) presenter).eraseImage(uploadFileInfo.getUri());
                            } else {
                                onMessage("上传缩略图失败");
                            }
                        }

                        @Override
                        public void onUploadProgress(long total, long curSize) {
                            // The percentage is logged only; for example, 512 of 2048 bytes gives
                            // 25.
                            if (total >= curSize) {
                                float percent = ((float) curSize / total);
                                int p = (int) (percent * 100);
                                Logger.debug("上传进度：total：" + total + " curSize：" + curSize + " percent：" + p);
                            }
                        }
                    });
                } else {
                    hideLoading();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                hideLoading();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    @Override
    protected ActivityWrongEditBinding createViewBinding() {
        return ActivityWrongEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies this activity as both the WrongEditView and the common view when building the
        // component.
        DaggerWrongEditComponent.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Maps binding views to fields; brightness uses threadSeekBarAr and contrast uses
        // blackSeekBarAr.
        drawContainer = binding.llContent;
        binaryToggle = binding.imgBinaryOriginal;
        cutRedButton = binding.imgCutRed;
        cutBlueButton = binding.imgCutBlue;
        cutRedLayout = binding.llCutRed;
        cutBlueLayout = binding.llCutBlue;
        removeHandwritingToggle = binding.llRemoveHandwriting;
        eraseOptionsLayout = binding.llEraser;
        adjustLayout = binding.llAdjust;
        adjustmentsLayout = binding.llAdjustments;
        undoButton = binding.imgUndo;
        redoButton = binding.imgRedo;
        brightnessSeekBar = binding.threadSeekBarAr;
        contrastSeekBar = binding.blackSeekBarAr;
    }

    @Override
    public void onThirdPartyLogin(String openId, String identityToken, int type, String fullName, int loginType) {
        // Lets the base class handle the result first, then logs in through the presenter.
        super.onThirdPartyLogin(openId, identityToken, type, fullName, loginType);
        commonPresenter.login(openId, identityToken, type, fullName, loginType);
    }

    @Override
    public void onDone() {
        // Re-runs the removal toggle, which checks network and token again before doing anything.
        startRemoveHandwriting();
    }

    @Override
    protected void initData() {
        // Size buttons go straight to onViewClick; every other control goes through the fast-click
        // guard in onAntiShakeClick.
        binding.imgErase4.setOnClickListener(this::onViewClick);
        binding.imgErase6.setOnClickListener(this::onViewClick);
        binding.imgErase8.setOnClickListener(this::onViewClick);
        binding.imgErase12.setOnClickListener(this::onViewClick);
        binding.imgErase16.setOnClickListener(this::onViewClick);
        binding.imgErase22.setOnClickListener(this::onViewClick);
        binding.imgErase28.setOnClickListener(this::onViewClick);
        binding.llClose.setOnClickListener(this::onAntiShakeClick);
        binding.llBinaryOriginal.setOnClickListener(this::onAntiShakeClick);
        binding.llCutRed.setOnClickListener(this::onAntiShakeClick);
        binding.llCutBlue.setOnClickListener(this::onAntiShakeClick);
        binding.llRemoveHandwriting.setOnClickListener(this::onAntiShakeClick);
        binding.llEraserItem.setOnClickListener(this::onAntiShakeClick);
        binding.llAdjustments.setOnClickListener(this::onAntiShakeClick);
        binding.llAdjust.setOnClickListener(this::onAntiShakeClick);
        binding.imgUndo.setOnClickListener(this::onAntiShakeClick);
        binding.imgRedo.setOnClickListener(this::onAntiShakeClick);
        binding.llPrint.setOnClickListener(this::onAntiShakeClick);
    }

    @Override
    public void hideLoading() {
        // Counterpart of showLoading, which opens the dialog through showLoading2(false).
        dismissLoadingDialog();
    }

    @Override
    public void onEraseResult(int type, ReceveryFileBean receveryFileBean, String message) {
        try {
            if (type == 1 && receveryFileBean != null) {
                Bitmap bitmap = BitmapUtils.base64ToBitmap(receveryFileBean.getReturn_image_data());
                if (isDestroyed()) {
                    return;
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    eraseOptionsLayout.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    eraseResultBitmap = bitmap;
                    eraseResultFile = FileUtil.createOriginalImageFile();
                    BitmapUtils.saveBitmap(eraseResultBitmap, eraseResultFile, Bitmap.CompressFormat.PNG, false);
                    Logger.debug("initDoolde");
                    srcMat = ImageEnhancer.bitmapToMat(BitmapUtils.scaleBitmap(eraseResultBitmap, 2f));
                    Logger.debug("bitmapToMat ok：thread = " + brightness);
                    // As in startRemoveHandwriting, the slider moves to brightness minus 10 while
                    // the field keeps its value.
                    brightnessSeekBar.setProgress(brightness - 10);
                    processImage(showOriginal, cutBlue, cutRed, brightness, contrast, true);
                }
            } else {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showText(message);
                }
            }
            hideLoading();
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1010 with RESULT_OK repeats the save, subject to canPrint, so onSaved runs
        // as it does from the print button.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (CommonUtil.getInstance().canPrint(this)) {
                showLoading();
                if (drawView != null) {
                    drawView.save();
                }
            }
        }
    }

    /**
     * Handles every control except the size buttons. isFastClick drops repeated taps on the same
     * view, so one tap cannot start processing or printing twice.
     */
    public void onAntiShakeClick(View v) {
        // 防止快速重复点击
        if (ClickUtils.isFastClick(v))
            return;
        switch (v.getId()) {
            case R.id.llBinaryOriginal:
                toggleOriginalPreview();
                break;
            case R.id.llCutRed:
                int typeCut = CommonUtil.getInstance().getMachineType();
                if (typeCut == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_去红");
                } else if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_去红");
                } else
                    EventReporter.getInstance().reportLanguageEvent("错题A4_去红");
                // Toggling red removal forces the original preview and clears the binary toggle's
                // highlight before reprocessing.
                cutRed = !cutRed;
                showOriginal = true;
                binaryToggle.setSelected(false);
                adjustLayout.setVisibility(View.GONE);
                cutRedButton.setSelected(cutRed);
                processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
                break;
            case R.id.llCutBlue:
                int typeBlue = CommonUtil.getInstance().getMachineType();
                if (typeBlue == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_去蓝");
                } else if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_去蓝");
                } else
                    EventReporter.getInstance().reportLanguageEvent("错题A4_去蓝");
                // Same flow as red removal, for blue.
                cutBlue = !cutBlue;
                showOriginal = true;
                binaryToggle.setSelected(false);
                adjustLayout.setVisibility(View.GONE);
                cutBlueButton.setSelected(cutBlue);
                processImage(showOriginal, cutBlue, cutRed, brightness, contrast, removeHandwritingToggle.isSelected());
                break;
            case R.id.llClose:
                finish();
                break;
            case R.id.llEraserItem:
                if (drawView == null)
                    break;
                // Entering eraser mode switches to the BRUSH pen and restores the saved size.
                // Leaving it switches back to TEXT and hides the panels.
                eraserMode = !eraserMode;
                if (eraserMode) {
                    int typeEraser = CommonUtil.getInstance().getMachineType();
                    if (typeEraser == 0) {
                        EventReporter.getInstance().reportLanguageEvent("错题迷你_橡皮");
                    } else if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                        EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_橡皮");
                    } else
                        EventReporter.getInstance().reportLanguageEvent("错题A4_橡皮");
                    drawView.setPen(DoodlePen.BRUSH);
                    // selectEraseSize hides the size panel, so the next line must run after it to
                    // show the panel again.
                    selectEraseSize(PreferencesUtils.getInt("KEY_NAME_QUESTION_ERASE_SIZE", 5));
                    eraseOptionsLayout.setVisibility(View.VISIBLE);
                    adjustLayout.setVisibility(View.GONE);
                    undoButton.setVisibility(View.VISIBLE);
                    redoButton.setVisibility(View.VISIBLE);
                    updateUndoRedoAlpha();
                } else {
                    drawView.setPen(DoodlePen.TEXT);
                    eraseOptionsLayout.setVisibility(View.GONE);
                    undoButton.setVisibility(View.GONE);
                    redoButton.setVisibility(View.GONE);
                }
                break;
            case R.id.llRemoveHandwriting:
                Map<String, String> map = new HashMap<>();
                // The event records the action about to happen, read from the selection before it
                // changes.
                map.put("类型", removeHandwritingToggle.isSelected() ? "关闭去笔迹" : "开启去笔迹");
                int machineType = CommonUtil.getInstance().getMachineType();
                EventReporter.getInstance().reportEvent(machineType == 2 ? "首页A4_错题打印_去笔迹" : "首页迷你_错题打印_去笔迹", map);
                startRemoveHandwriting();
                break;
            case R.id.llAdjustments:
            case R.id.llAdjust:
                // Both adjustment controls leave eraser mode and toggle the adjustment panel. The
                // erase panel and undo/redo are hidden in both states.
                eraserMode = false;
                if (drawView != null) {
                    drawView.setPen(DoodlePen.TEXT);
                }
                int typeAdjust = CommonUtil.getInstance().getMachineType();
                if (typeAdjust == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_调节图像");
                } else if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_调节图像");
                } else
                    EventReporter.getInstance().reportLanguageEvent("错题A4_调节图像");
                if (adjustLayout.getVisibility() == View.VISIBLE) {
                    eraseOptionsLayout.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    undoButton.setVisibility(View.GONE);
                    redoButton.setVisibility(View.GONE);
                } else {
                    eraseOptionsLayout.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.VISIBLE);
                    undoButton.setVisibility(View.GONE);
                    redoButton.setVisibility(View.GONE);
                }
                break;
            case R.id.imgUndo:
                // Undo and redo act only when the drawing view has a step available, then refresh
                // the dimming.
                if (drawView != null && drawView.canUndo()) {
                    drawView.undo();
                    updateUndoRedoAlpha();
                }
                break;
            case R.id.imgRedo:
                if (drawView != null && drawView.canRedo()) {
                    drawView.redo();
                    updateUndoRedoAlpha();
                }
                break;
            case R.id.llPrint:
                // Persists the current removal state before any printer checks.
                PreferencesUtils.putBoolean("KEY_NAME_REMOVE_HANDWRITING_STATUS", removeHandwritingToggle.isSelected());
                // When connected, machine type 2 needs isSupportedModel or
                // isSupportedModelVariant, and other types need isSupportedA4Model. An unsupported
                // model shows a switch popup whose item tap calls ensureReady. Otherwise saving is
                // gated by canPrint, and each save ends in onSaved.
                if (DeviceManager.getInstance().isConnected()) {
                    int type = CommonUtil.getInstance().getMachineType();
                    if (type == 2) {
                        if (!DeviceManager.getInstance().isSupportedModel() && !DeviceManager.getInstance().isSupportedModelVariant()) {
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(WrongEditActivity.this, 29, 103, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int type) {
                                    DeviceManager.getInstance().ensureReady(WrongEditActivity.this);
                                }
                            });
                            new XPopup.Builder(WrongEditActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customSwitchMachinePopup).show();
                        } else {
                            if (CommonUtil.getInstance().canPrint(WrongEditActivity.this)) {
                                showLoading();
                                if (drawView != null) {
                                    drawView.save();
                                }
                            }
                        }
                    } else {
                        if (!DeviceManager.getInstance().isSupportedA4Model()) {
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(WrongEditActivity.this, 29, 103, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int type) {
                                    DeviceManager.getInstance().ensureReady(WrongEditActivity.this);
                                }
                            });
                            new XPopup.Builder(WrongEditActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customSwitchMachinePopup).show();
                        } else {
                            if (CommonUtil.getInstance().canPrint(WrongEditActivity.this)) {
                                showLoading();
                                if (drawView != null) {
                                    drawView.save();
                                }
                            }
                        }
                    }
                } else if (DeviceManager.getInstance().ensureReady(WrongEditActivity.this)) {
                    if (DeviceManager.getInstance().isUnsupportedModel()) {
                        CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(WrongEditActivity.this, 29, 103);
                        new XPopup.Builder(WrongEditActivity.this).dismissOnBackPressed(false).asCustom(customSwitchMachinePopup).show();
                    } else {
                        showLoading();
                        if (drawView != null) {
                            drawView.save();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step has its own try, so a failing release still lets super.onDestroy run.
        try {
            stopRemoveHandwritingAnim();
            if (drawView != null) {
                drawView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClick(View v) {
        // Maps each size button to its index in the sizes array.
        switch (v.getId()) {
            case R.id.imgErase4:
                selectEraseSize(0);
                break;
            case R.id.imgErase6:
                selectEraseSize(1);
                break;
            case R.id.imgErase8:
                selectEraseSize(2);
                break;
            case R.id.imgErase12:
                selectEraseSize(3);
                break;
            case R.id.imgErase16:
                selectEraseSize(4);
                break;
            case R.id.imgErase22:
                selectEraseSize(5);
                break;
            case R.id.imgErase28:
                selectEraseSize(6);
                break;
        }
    }

    @Override
    public void onEraserFinish() {
        // Refreshes undo/redo after each stroke and shows the size panel that onEraserStart hid.
        if (eraserMode) {
            updateUndoRedoAlpha();
            eraseOptionsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Carries a fixed copy of the processing parameters and the snapshot for the animation; it
     * keeps a direct reference to the activity.
     */
    private static class BinarizeTask implements Runnable {

        final WrongEditActivity activity;
        final boolean showOriginal;
        final double brightness;
        final double contrast;
        final boolean cutRed;
        final boolean cutBlue;
        final boolean removeHandwriting;
        final boolean animate;
        final Bitmap previousBitmap;

        BinarizeTask(WrongEditActivity activity, boolean showOriginal,
                     double brightness, double contrast, boolean cutRed, boolean cutBlue,
                     boolean removeHandwriting, boolean animate, Bitmap previousBitmap) {
            this.activity = activity;
            this.showOriginal = showOriginal;
            this.brightness = brightness;
            this.contrast = contrast;
            this.cutRed = cutRed;
            this.cutBlue = cutBlue;
            this.removeHandwriting = removeHandwriting;
            this.animate = animate;
            this.previousBitmap = previousBitmap;
        }

        @Override
        public void run() {
            // processPhoto reports through BinarizeCallback.
            ImageEnhancer.processPhoto(activity, activity.srcMat, showOriginal,
                    brightness, contrast, cutRed, cutBlue, new BinarizeCallback(this));
        }
    }

    private static class BinarizeCallback implements BitmapListener {
        final BinarizeTask task;

        BinarizeCallback(BinarizeTask task) {
            this.task = task;
        }

        @Override
        public void onGetBitmap(Bitmap bitmap) {
            // Posting through drawView puts the result on drawView's UI thread, whichever thread
            // delivered it.
            task.activity.drawView.post(new BinarizeResultRunnable(this, bitmap));
        }
    }

    private static class BinarizeResultRunnable implements Runnable {
        final BinarizeCallback callback;
        final Bitmap binaryBitmap;

        BinarizeResultRunnable(BinarizeCallback callback, Bitmap binaryBitmap) {
            this.callback = callback;
            this.binaryBitmap = binaryBitmap;
        }

        @Override
        public void run() {
            // Scales the result to the original size, sets the toggle to the pass's removal state,
            // then either animates from the snapshot or sets the bitmap directly. Loading is
            // hidden in every branch.
            Logger.debug("getQuestionBinaryBitmap ok");
            WrongEditActivity activityRef = callback.task.activity;
            Bitmap result = binaryBitmap;
            if (result != null && !result.isRecycled()) {
                // Whatever size processPhoto returns is scaled to bitmapWidth x bitmapHeight, for
                // example back to 1000x800 for a 1000x800 original.
                Bitmap scaled = Bitmap.createScaledBitmap(binaryBitmap, activityRef.bitmapWidth,
                        activityRef.bitmapHeight, true);
                binaryBitmap.recycle();
                activityRef.removeHandwritingToggle.setSelected(callback.task.removeHandwriting);
                // The animation needs a usable snapshot and a laid-out drawView with non-zero
                // width and height; otherwise the bitmap is set at once.
                if (callback.task.animate && callback.task.previousBitmap != null
                        && !callback.task.previousBitmap.isRecycled()
                        && activityRef.drawView.getWidth() > 0
                        && activityRef.drawView.getHeight() > 0) {
                    activityRef.hideLoading();
                    activityRef.showRemoveHandwritingAnim(callback.task.previousBitmap, scaled);
                } else {
                    activityRef.drawView.setBitmap(scaled);
                    Logger.debug("setImageBitmap ok");
                    activityRef.hideLoading();
                }
            } else {
                activityRef.hideLoading();
            }
            // Updated even when the result was null, so the next pass with removal on animates
            // only if this pass had removal off.
            activityRef.drawSnapshotTaken = callback.task.removeHandwriting;
        }
    }
}
