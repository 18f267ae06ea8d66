/*
 * Lets the user crop a photo, then either send the cropped image to a question search or open the
 * edit/print screen with it. The image path comes from the launch intent and loads into the crop
 * view after the first layout. A toolbar click sets pendingAction and starts an async crop.
 * onCropComplete computes scaleRatio, prepares outputFile and asks commonPresenter to compress the
 * crop, and onListUpdated then opens the screen that pendingAction selects. The search path first
 * checks login, network and a server-side enable flag through getElectronBasic. Smoothed
 * accelerometer readings show a phone-direction popup while the device is not held in the expected
 * orientation.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongCropBinding;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongCropPresenter;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPhoneDirectionPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import di.ActivityComponent;
import callback.GetBitmapCallback;
import contract.CallbackView;
import contract.RegionView;
import click.ClickUtils;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class WrongCropActivity extends BaseBindingActivity<WrongCropPresenter, ActivityWrongCropBinding> implements RegionView,
        CropImageView.OnCropCompleteListener, CropImageView.OnImageTouchListener, CallbackView, SensorEventListener {

    private CropImageView cropImageView;
    /**
     * Source image path from the "path" extra; onCropComplete also reuses it as the full-image
     * output file in print mode 3.
     */
    private String imagePath;
    private ImageView printImage, cameraImage, searchImage;
    /**
     * Uncropped source image file passed to the edit screen next to the compressed crop; outside
     * print mode 3 it is kept across crops while the file still exists.
     */
    private File outputFile;

    /**
     * Print mode from the intent, default 1; value 3 changes the toolbar and how outputFile is
     * chosen.
     */
    private int printMode = 1;
    private int takePhoto;
    /**
     * Selects what happens after crop and compression: 1 opens search, 2 opens the edit screen;
     * any other value does nothing.
     */
    private int pendingAction = 2;
    /**
     * Pixel width of the bitmap as loaded, the denominator of scaleRatio; 0 until the image has
     * loaded.
     */
    private int imageWidth;
    /**
     * Cropped width divided by original width, passed to the edit screen.
     */
    private float scaleRatio;
    /**
     * Injected in setupActivityComponent, so it is null until that injection has run.
     */
    @Inject
    CommonPresenter commonPresenter;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Low-pass filtered accelerometer vector, starting at zero and updated in place on every
     * sensor event.
     */
    private float[] gravity = new float[3];
    /**
     * Set on the first non-upright reading and never reset, so the popup opens automatically at
     * most once from onSensorChanged per activity instance.
     */
    private boolean directionTipShown;
    /**
     * Created lazily on first show and reused afterwards.
     */
    private CustomPhoneDirectionPopup directionPopup;

    /**
     * Classifies the dominant axis of the filtered gravity vector from the angle of (x, y) in
     * degrees together with a comparison of absolute x and y.
     */
    private int detectOrientation(float[] values) {
        float ax = values[0];
        float ay = values[1];
        double angle = Math.atan2(ay, ax) * (180 / Math.PI);
        boolean isPortrait = Math.abs(ax) > Math.abs(ay);
        // For example x=9.8, y=0 gives angle 0 and |x|>|y|, so 1; x=0, y=9.8 gives angle 90 and
        // |x|<|y|, so 2.
        if (Math.abs(angle) < 45 || Math.abs(angle) > 135) {
            return isPortrait ? 1 : 0;
        } else {
            return isPortrait ? 3 : 2;
        }
    }

    /**
     * Any exception from showing or building the popup is printed and swallowed, so a sensor event
     * never crashes the screen.
     */
    private void showDirectionPopup() {
        try {
            if (directionPopup != null) {
                if (!directionPopup.isShow()) {
                    directionPopup.show();
                }
            } else {
                // The popup cannot be closed by back, outside touch or drag; only
                // dismissDirectionPopup or the user's own controls close it.
                directionPopup = new CustomPhoneDirectionPopup(this);
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .hasShadowBg(false)
                        .autoOpenSoftInput(false)
                        .asCustom(directionPopup)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly, since it only dismisses a created popup that is currently shown.
     */
    private void dismissDirectionPopup() {
        try {
            if (directionPopup != null && directionPopup.isShow()) {
                directionPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the view fields assigned in initView, so those must be set before this runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.color303540).statusBarDarkFont(false).titleBar(R.id.rootActionbar).init();
        imagePath = getIntent().getStringExtra("path");
        printMode = getIntent().getIntExtra("print_mode_type", 1);
        takePhoto = getIntent().getIntExtra("IS_TAKE_PHOTO", 0);
        // Mode 3 swaps the printer icon for a confirm icon and hides camera and search, so only
        // crop, rotate and confirm remain.
        if (printMode == 3) {
            cameraImage.setVisibility(View.INVISIBLE);
            printImage.setImageResource(R.mipmap.icon_sure_white);
            searchImage.setVisibility(View.INVISIBLE);
        } else {
            cameraImage.setVisibility(View.VISIBLE);
            printImage.setImageResource(R.mipmap.ic_outline_printer);
            // Outside mode 3, search is offered only for language ids 1 and 2.
            int languageId = LanguageManager.getInstance().getCurrentLanguageId();
            if (languageId == 1 || languageId == 2) {
                searchImage.setVisibility(View.VISIBLE);
            } else {
                searchImage.setVisibility(View.INVISIBLE);
            }
        }


        cropImageView.setOnCropImageCompleteListener(WrongCropActivity.this);
        cropImageView.setOnImageTouchListener(this);
        // Loading is deferred until the crop view has been laid out, so it has its final size when
        // it receives the bitmap.
        cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the image loads once even though global
                // layout fires again later.
                cropImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!TextUtils.isEmpty(imagePath)) {
                    ImageLoader2.loadBitMap(WrongCropActivity.this, imagePath, new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            // The width is taken before any rotation or crop and is the reference
                            // for scaleRatio.
                            imageWidth = bitmap.getWidth();
                            cropImageView.setImageBitmap(bitmap);
                        }
                    });

                }
            }
        });

    }

    /**
     * Callback from commonPresenter.compress; only the first compressed file is used.
     */
    @Override
    public void onListUpdated(List<File> compressFiles) {
        try {
            // An empty list throws here; the exception is printed and the finally block still
            // closes the loading dialog.
            String filePath = compressFiles.get(0).getPath();
            if (pendingAction == 1) {
                WrongSearchActivity.start(WrongCropActivity.this, filePath);
            } else if (pendingAction == 2) {
                WrongEditActivity.startWrongEdit(WrongCropActivity.this, filePath,
                        outputFile != null ? outputFile.getPath() : "", printMode, scaleRatio);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extras read back by initData(Bundle); isTakePhoto is stored under the int key it is read
     * with.
     */
    public static void launchWithPhoto(Context context, String path, int printModeType, int isTakePhoto) {
        Intent intent = new Intent(context, WrongCropActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("print_mode_type", printModeType);
        intent.putExtra("IS_TAKE_PHOTO", isTakePhoto);
        context.startActivity(intent);
    }

    /**
     * The position argument is stored under "path", so initData(Bundle) treats it as the image
     * path.
     */
    public static void launchForQuestionPiece(Context mContext, String position, int printMode, boolean isQuestionPiece) {
        Intent intent = new Intent(mContext, WrongCropActivity.class);
        intent.putExtra("path", position);
        intent.putExtra("print_mode_type", printMode);
        intent.putExtra("QUESTION_PIECE_SELECT", isQuestionPiece);
        intent.putExtra("IS_TAKE_PHOTO", false);
        mContext.startActivity(intent);
    }

    /**
     * Registers this activity as both view and callback view and injects commonPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ActivityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .callbackView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        cropImageView = binding.cropImage;
        cameraImage = binding.imgCamera;
        printImage = binding.imgPrint;
        searchImage = binding.imgSearchQuestion;
    }

    @Override
    public void onImageTouchDown() {

    }

    @Override
    public void onImageTouchUp() {

    }

    @Override
    public void onThirdPartyLogin(String openId, String openAuth, int type, String iconUrl, int loginFrom) {
        super.onThirdPartyLogin(openId, openAuth, type, iconUrl, loginFrom);
        // After the base handling, the presenter performs the login with the provider's
        // credentials.
        commonPresenter.login(openId, openAuth, type, iconUrl, loginFrom);
    }

    /**
     * Runs after login finishes: it posts event code 10136 and then resumes the search flow
     * through getElectronBasic, as a search click does.
     */
    @Override
    public void onDone() {
        EventBus.getDefault().post(new MessageEvent(10136));
        if (CommonUtil.getInstance().isNetworkAvailable(this)) {
            commonPresenter.getElectronBasic();
        } else {
            ToastUtils.showText(getResources().getString(R.string.networkUnUse));
        }
    }

    /**
     * Every toolbar button goes through onViewClick.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgRotate.setOnClickListener(this::onViewClick);
        binding.imgCamera.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgSearchQuestion.setOnClickListener(this::onViewClick);
    }

    /**
     * Result of getElectronBasic; a null entity is ignored without a message.
     */
    @Override
    public void onElectronLoaded(ElectronBasicEntity electronBasicEntity) {
        if (electronBasicEntity != null) {
            try {
                // A search_enable of 0 blocks search with a toast; any other value continues.
                if (electronBasicEntity.getSearch_enable() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.str_search_disenable));
                } else {
                    // Loading is shown here and closed in onListUpdated, or in onCropComplete when
                    // the crop yields no file.
                    showLoading();
                    pendingAction = 1;
                    Uri saveFile = Uri.fromFile(FileUtil.createTemporaryPngFile());
                    cropImageView.saveCroppedImageAsync(saveFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityWrongCropBinding createViewBinding() {
        return ActivityWrongCropBinding.inflate(getLayoutInflater());
    }

    /**
     * getDefaultSensor returns null on devices without an accelerometer; onResume checks for this
     * before registering.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Listening is limited to the resumed state: registered in onResume, unregistered here and
     * again in onStop and onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Each reading adds 20% of the raw value to 80% of the previous estimate. For example, a
     * steady x of 9.8 gives 1.96 after one event and 3.53 after two, so brief shakes barely move
     * the orientation.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            final float alpha = 0.8f;

            gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
            gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
            gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

            int orientation = detectOrientation(gravity);

            // Only the first non-upright reading opens the popup, and it is hidden again 3.5
            // seconds later through a delayed post on printImage.
            if (orientation != 1 && !directionTipShown) {
                directionTipShown = true;
                showDirectionPopup();

                // 3.5秒后自动隐藏
                printImage.postDelayed(() -> dismissDirectionPopup(), 3500);
            }

            // Returning to the upright reading closes the popup at once, before the delay ends.
            if (orientation == 1) {
                dismissDirectionPopup();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Fast repeated taps on the same view are dropped before any action runs.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            // Close and camera both finish this screen and return to the previous one.
            case R.id.imgClose: //关闭
            case R.id.imgCamera: //相机
                finish();
                break;
            case R.id.imgRotate:
                cropImageView.rotateImage();
                break;
            // Print does not show the loading dialog itself; the crop result arrives in
            // onCropComplete with pendingAction 2.
            case R.id.imgPrint:
                pendingAction = 2;
                Uri saveFile = Uri.fromFile(FileUtil.createTemporaryPngFile());
                cropImageView.saveCroppedImageAsync(saveFile);
                break;
            case R.id.imgSearchQuestion:
                // The analytics label depends on device type and, for non-zero types, on the
                // stored a4DeviceType preference (0 selects the small-size label; the default is
                // 2).
                if (CommonUtil.getInstance().getDeviceType() == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_错题解析");
                } else {
                    boolean isA4Mini = PreferencesUtils.getInt("a4DeviceType", 2) == 0;
                    if (isA4Mini) {
                        EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_错题解析");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("错题A4_错题解析");
                    }
                }
                // Without a token the presenter handles the not-logged-in case, and a later login
                // resumes the flow through onDone.
                if (TextUtils.isEmpty(getToken())) {
                    commonPresenter.onUnLoggedClick(this);
                } else {
                    // 登录了
                    if (CommonUtil.getInstance().isNetworkAvailable(this)) {
                        commonPresenter.getElectronBasic();
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.networkUnUse));
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Shared endpoint for both async crops, the print one and the search one.
     */
    @Override
    public void onCropComplete(CropImageTypes.CropResult result) {
        // A missing result or empty path ends the flow here and closes any loading dialog.
        if (result == null || result.uri == null || TextUtils.isEmpty(result.uri.getPath())) {
            hideLoading();
            return;
        }

        // 计算缩放比例：裁剪后图片像素宽度 / 原始图片像素宽度
        if (result.width > 0 && imageWidth > 0) {
            // For example, a 2000-pixel-wide source cropped to 800 pixels gives 0.4; an unknown
            // width on either side falls back to 1.0.
            scaleRatio = (float) result.width / imageWidth;
        } else {
            scaleRatio = 1.0f;
        }

        Uri saveUri = result.uri;

        // Search needs only the cropped image, which is compressed and then opened in
        // onListUpdated.
        if (pendingAction == 1) {
            List<String> paths = new ArrayList<>();
            paths.add(saveUri.getPath());
            commonPresenter.compress(paths);
        } else if (pendingAction == 2) {
            // In mode 3 the original file is handed on directly when there is a path; otherwise
            // the current source bitmap is written to a new temporary PNG.
            if (printMode == 3) {
                if (!TextUtils.isEmpty(imagePath)) {
                    outputFile = new File(imagePath);
                } else {
                    outputFile = FileUtil.createTemporaryPngFile();
                    Bitmap bitmap = cropImageView.getSrcBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveBitmap(bitmap, outputFile, Bitmap.CompressFormat.PNG, false);
                    }
                }
            } else {
                // Other modes create the full-image file only when none exists yet, so later crops
                // reuse the first saved source image.
                if (outputFile == null || !outputFile.exists()) {
                    outputFile = FileUtil.createTemporaryPngFile();
                    Bitmap bitmap = cropImageView.getSrcBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveBitmap(bitmap, outputFile, Bitmap.CompressFormat.PNG, false);
                    }
                }
            }
            // Compression of the crop finishes in onListUpdated, which passes outputFile's path
            // along with the compressed crop.
            List<String> paths = new ArrayList<>();
            paths.add(saveUri.getPath());
            commonPresenter.compress(paths);
        }
    }
}
