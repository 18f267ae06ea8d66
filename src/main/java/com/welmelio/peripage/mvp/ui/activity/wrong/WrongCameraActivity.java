/*
 * Camera screen that takes a photo, or picks one from the gallery, and hands its file path to
 * WrongCropActivity together with a print mode read from the launching Intent. Camera permission
 * is requested first, and the RecordHelper is created only if it is granted; if it is refused the
 * activity finishes. A captured Bitmap comes back through a BitmapCallback and is saved as a PNG
 * on the UI thread before the crop screen opens. The flash state is held both in the button's
 * selected flag and in the flashType field, and switchFlash keeps the two in step. The preview is
 * stopped on pause and destroy and restarted on resume.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongCameraBinding;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongCameraPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.RecordHelper;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;

import callback.BitmapCallback;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.WrongCameraView;
import app.di.WrongCameraComponentImpl;
import log.Logger;

import java.io.File;
import java.util.List;
import com.jess.arms.di.component.AppComponent;

/**
 * Serves as both the WrongCameraView and the CallbackView passed to the injected component.
 */
public class WrongCameraActivity extends BaseBindingActivity<WrongCameraPresenter, ActivityWrongCameraBinding> implements WrongCameraView, CallbackView {

    CommonPresenter commonPresenter;
    private SurfaceView surfaceView;
    private RecordHelper cameraHelper;
    private ImageView flashButton;
    /**
     * Mirrors flashButton's selected state; the capture callback and the album click read it to
     * turn the torch off.
     */
    private FlashType flashType = FlashType.OFF;

    /**
     * Keeps the default 1 when the activity is opened through start, which passes no extra.
     */
    private int printModeType = 1; // 打印模式

    public static void start(Context context) {
        Intent intent = new Intent(context, WrongCameraActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动带打印模式参数的拍照页面
     * @param context 上下文
     * @param printModeType 打印模式
     */
    public static void startWithPrintMode(Context context, int printModeType) {
        Intent intent = new Intent(context, WrongCameraActivity.class);
        intent.putExtra("print_mode_type", printModeType);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color00000000)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
        // The status bar is made transparent and content is not fitted to system windows, so the
        // top bar is pushed down by the status bar height here.
        ImmersionBar.setTitleBarMarginTop(this, findViewById(R.id.rlTop));

        // 获取打印模式参数
        printModeType = getIntent().getIntExtra("print_mode_type", 1);

        // cameraHelper stays null until the grant arrives, so onPause, onResume and onDestroy skip
        // it until then.
        PermissionHelper.getInstance().requestCameraPermission(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isAllow) {
                if (!isAllow) {
                    finish();
                } else {
                    // 初始化相机
                    setupCamera();
                    if (cameraHelper != null) {
                        // resetRecording is called right after setup because onResume may already
                        // have run while cameraHelper was still null.
                        cameraHelper.resetRecording();
                    }
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WrongCameraComponentImpl.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        surfaceView = binding.preview;
        flashButton = binding.imgLight;
    }

    @Override
    protected void initData() {
        binding.imgLight.setOnClickListener(this::onViewClick);
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgAlbum.setOnClickListener(this::onViewClick);
        binding.imgTakePhoto.setOnClickListener(this::onViewClick);
    }

    /**
     * Binds the helper to the SurfaceView cached in initView; takePhoto is called from a
     * background task, so the result is moved to the UI thread before any view or dialog is
     * touched.
     */
    private void setupCamera() {
        cameraHelper = new RecordHelper(this);
        cameraHelper.setDisplayView(surfaceView);
        cameraHelper.setupRecorder(this);

        cameraHelper.setBitmapCallback(new BitmapCallback() {
            @Override
            public void onBitmap(final Bitmap bitmap) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or recycled bitmap is dropped silently once the loading dialog
                        // is dismissed.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // 判断拍照时灯是开着的，拍完之后需要关闭灯
                            if (getFlashType() == FlashType.TORCH) {
                                switchFlash();
                            }
                            // The loading dialog opened by the shutter click is dismissed whether
                            // or not the save succeeds.
                            File newfile = FileUtil.createPicFile();
                            boolean saved = BitmapUtils.saveBitmap(bitmap, newfile, Bitmap.CompressFormat.PNG, false);
                            hideLoading();
                            if (saved) {
                                // Camera captures pass 1 as the last argument, while both gallery
                                // paths pass 0.
                                WrongCropActivity.launchWithPhoto(WrongCameraActivity.this, newfile.getPath(), getPrintModeType(), 1);
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.failed_saved));
                            }
                        } else {
                            hideLoading();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityWrongCameraBinding createViewBinding() {
        return ActivityWrongCameraBinding.inflate(getLayoutInflater());
    }

    /**
     * 获取打印模式
     */
    private int getPrintModeType() {
        return printModeType;
    }

    /**
     * The button's selected flag is flipped first, and both the hardware flash and flashType are
     * derived from it, so all three agree after each call.
     */
    private void switchFlash() {
        flashButton.setSelected(!flashButton.isSelected());
        cameraHelper.setFlashOn(flashButton.isSelected());
        flashType = flashButton.isSelected() ? FlashType.TORCH : FlashType.OFF;
    }

    private FlashType getFlashType() {
        return flashType;
    }

    /**
     * Drops rapid repeat clicks before dispatching on the view id.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgTakePhoto: {
                // Once permissions are granted it shows the loading dialog and takes the photo on
                // a background thread; the BitmapCallback set in setupCamera dismisses the dialog.
                CommonUtil.getInstance().requestPermissions(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        showLoading();
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                cameraHelper.takePhoto();
                            }
                        });
                    }
                });
                break;
            }
            case R.id.imgAlbum: {
                // Turns the torch off before leaving for the picker.
                if (getFlashType() == FlashType.TORCH) {
                    switchFlash();
                }
                CommonUtil.getInstance().requestPermissions(WrongCameraActivity.this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        // Only the first picked path is used; an empty list, an error or a cancel
                        // leave the user on this screen.
                        ImagePickerHelper.getInstance().startSingleImagePick(WrongCameraActivity.this, new ImagePickerHelper.PickListener() {
                            @Override
                            public void onImagesPicked(List<String> imagePaths) {
                                Logger.log("imagePaths = " + imagePaths);
                                if (!imagePaths.isEmpty()) {
                                    WrongCropActivity.launchWithPhoto(WrongCameraActivity.this, imagePaths.get(0), getPrintModeType(), 0);
                                }
                            }

                            @Override
                            public void onError(String msg) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
                break;
            }
            case R.id.imgLight: {
                try {
                    switchFlash();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1002 are handed to ImagePickerHelper, which reports to the PickListener
        // set in onViewClick; 188 is a PictureSelector result handled inline.
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 188) {
            CommonUtil.getInstance().onPictureSelectorResult(this);
            if (resultCode == RESULT_OK && data != null) {
                // 图片选择
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Only the first selected item is used.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    Logger.debug("CompressPath：" + media.getCompressPath() + "\n" +
                            "Original：" + media.getPath() + "\n" +
                            "CropPath：" + media.getCutPath() + "\n" +
                            "isOriginal：" + media.isOriginal() + "\n" +
                            "OriginalPath：" + media.getOriginalPath() + "\n" +
                            "Android Q To Path：" + media.getSandboxPath() + "\n" +
                            "文件名: " + media.getFileName() + "\n" +
                            "是否压缩:" + media.isCompressed() + "\n" +
                            "压缩:" + media.getCompressPath() + "\n" +
                            "初始路径:" + media.getPath() + "\n" +
                            "绝对路径:" + media.getRealPath() + "\n" +
                            "是否裁剪:" + media.isCut() + "\n" +
                            "裁剪路径:" + media.getCutPath() + "\n" +
                            "是否开启原图:" + media.isOriginal() + "\n" +
                            "原图路径:" + media.getOriginalPath() + "\n" +
                            "沙盒路径:" + media.getSandboxPath() + "\n" +
                            "水印路径:" + media.getWatermarkPath() + "\n" +
                            "视频缩略图:" + media.getVideoThumbnailPath() + "\n" +
                            "原始宽高: " + media.getWidth() + "x" + media.getHeight() + "\n" +
                            "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight() + "\n" +
                            "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()) + "\n" +
                            "文件时长: " + media.getDuration());
                    // Prefers the real path and falls back to getPath when the real path is null
                    // or empty.
                    String path;
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getRealPath();
                    } else {
                        path = media.getPath();
                    }

                    WrongCropActivity.launchWithPhoto(this, path, printModeType, 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraHelper != null) {
            cameraHelper.stopPreview();
        }
    }

    /**
     * The preview is stopped and the surface hidden while paused; onResume shows the surface again
     * and calls resetRecording to restart the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraHelper != null) {
            cameraHelper.stopPreview();
        }
        if (surfaceView != null) {
            surfaceView.setVisibility(View.INVISIBLE);  // 隐藏预览
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);  // 显示预览
        }
        if (cameraHelper != null) {
            cameraHelper.resetRecording();
        }
    }
}
