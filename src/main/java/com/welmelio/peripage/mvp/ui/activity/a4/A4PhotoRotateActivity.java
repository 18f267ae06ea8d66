/*
 * Lets the user rotate, mirror and crop one photo whose path arrives in the PHOTO_PRINT_PATH
 * extra. The cropped result then overwrites that same file. The complete button stays dimmed until
 * a crop change, rotation or flip. Mirroring is kept as ±1 on the crop view's scaleX and scaleY,
 * and the rotation buttons read those values. Completing saves the crop to the original path.
 * onCropComplete then reapplies the mirroring to the bitmap, saves it as PNG, posts event 10183
 * with the path and closes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4PhotoRotateBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoRotatePresenter;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import app.di.PhotoRotateComponent;
import callback.GetBitmapCallback;
import click.ClickUtils;
import contract.A4PhotoRotateView;
import com.jess.arms.di.component.AppComponent;

/**
 * 添加照片裁剪
 */
public class A4PhotoRotateActivity extends BaseBindingActivity<A4PhotoRotatePresenter, ActivityA4PhotoRotateBinding>
        implements A4PhotoRotateView, CropImageView.OnCropChangeListener, CropImageView.OnCropCompleteListener {
    private ImageView completeButton;
    private LinearLayout cropLayout;
    private LinearLayout containerLayout;
    private CropImageView cropImageView;

    private String photoPath;
    private boolean rotated;

    public static void start(Context context, int orientation, String path, float scaleX, float scaleY) {
        Intent intent = new Intent(context, A4PhotoRotateActivity.class);
        intent.putExtra("ROTATE", orientation);
        intent.putExtra("PHOTO_PRINT_PATH", path);
        intent.putExtra("SCALEX", scaleX);
        intent.putExtra("SCALEY", scaleY);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PhotoRotateComponent.builder()
                .appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置透明状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorCC000000)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        // Dimmed and non-clickable from the start, so an unchanged photo cannot be saved.
        setCompleteEnabled(false);

        // Register listener for cropper
        cropImageView.setOnCropChangeListener(this);
        cropImageView.setOnCropImageCompleteListener(this);

        // Get data from intent
        photoPath = getIntent().getStringExtra("PHOTO_PRINT_PATH");
        // The progress bar is turned on before loading, so the cropper shows progress while the
        // bitmap is fetched.
        cropImageView.setShowProgressBar(true);

        if (!TextUtils.isEmpty(photoPath)) {
            loadPhoto();
        } else {
            // Without a path nothing is loaded and photoPath becomes the empty string instead of
            // null.
            photoPath  = "";
        }
    }

    @Override
    protected void initView() {
        containerLayout = binding.llContainer;
        completeButton = binding.imgComplete;
        cropLayout = binding.llCrop;
        cropImageView = binding.cropImageView;
    }

    @Override
    protected void initData() {
        binding.imgCancel.setOnClickListener(this::onAntiShakeClick);
        binding.llClockwise.setOnClickListener(this::onAntiShakeClick);
        binding.llAnticlockwise.setOnClickListener(this::onAntiShakeClick);
        binding.llVerticalFlip.setOnClickListener(this::onAntiShakeClick);
        binding.llHorizontalFlip.setOnClickListener(this::onAntiShakeClick);
        binding.imgComplete.setOnClickListener(this::onAntiShakeClick);
    }

    @Override
    public void onCropChanged() {
        rotated = true;
        setCompleteEnabled(true);
    }

    @Override
    protected ActivityA4PhotoRotateBinding createViewBinding() {
        return ActivityA4PhotoRotateBinding.inflate(getLayoutInflater());
    }

    private void setCompleteEnabled(boolean enabled) {
        // 0.3 alpha together with disabled clicks marks the disabled state; 1.0 restores it.
        completeButton.setAlpha(enabled ? 1.0f : 0.3f);
        completeButton.setClickable(enabled);
    }

    private void loadPhoto() {
        cropLayout.setVisibility(View.VISIBLE);
        showLoading2(false);
        // The loading dialog is dismissed whether or not a usable bitmap arrives; a null or
        // recycled bitmap simply leaves the cropper empty.
        ImageLoader2.loadBitMap(this, photoPath, new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                dismissLoadingDialog();
                // Double check if bitmap is valid
                if (bitmap != null && !bitmap.isRecycled()) {
                    cropImageView.setImageBitmap(bitmap);
                }
            }
        });

    }

    @Override
    public void onRequestDone() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    public void onAntiShakeClick(View view) {

        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.imgCancel) {
            finish();
        } else if (id == R.id.imgComplete) {
            showLoading2(false);

            // The crop is written over the file it came from; the result comes back through
            // onCropComplete, which is registered as the listener in initData.
            Uri tempUri = Uri.fromFile(new File(photoPath));
            cropImageView.saveCroppedImage(tempUri);
        } else if (id == R.id.llClockwise) {
            // 获取当前的缩放值
            float scaleX = cropImageView.getScaleX();
            float scaleY = cropImageView.getScaleY();

            // 根据翻转状态决定旋转方向
            if ((scaleX == 1 && scaleY == 1) || (scaleX == -1 && scaleY == -1)) {
                cropImageView.rotateImage(90);
            } else {
                cropImageView.rotateImage(-90);
            }
            setCompleteEnabled(true);
        } else if (id == R.id.llAnticlockwise) {
            // 获取当前的缩放值
            float scaleX = cropImageView.getScaleX();
            float scaleY = cropImageView.getScaleY();

            // 根据翻转状态决定旋转方向
            if ((scaleX == 1 && scaleY == 1) || (scaleX == -1 && scaleY == -1)) {
                cropImageView.rotateImage(-90);
            } else {
                cropImageView.rotateImage(90);
            }
            setCompleteEnabled(true);
        } else if (id == R.id.llVerticalFlip) {
            float scaleX = cropImageView.getScaleX();
            // Mirroring changes only the view's scaleX and leaves the bitmap itself untouched
            // until onCropComplete.
            cropImageView.setScaleX(scaleX == -1 ? 1 : -1); // 根据当前的缩放值切换正负1
            setCompleteEnabled(true);
        } else if (id == R.id.llHorizontalFlip) {
            float scaleY = cropImageView.getScaleY();
            cropImageView.setScaleY(scaleY == -1 ? 1 : -1); // 根据当前的缩放值切换正负1
            setCompleteEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions thrown by the base class during teardown are caught and printed, so they
        // cannot crash the app while the screen closes.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCropComplete(CropImageTypes.CropResult result) {
        // A missing result, URI or path returns early, so no file is rewritten and no event is
        // posted.
        if (result == null || result.uri == null || TextUtils.isEmpty(result.uri.getPath())) {
            return;
        }

        // 获取翻转状态
        float scaleX = cropImageView.getScaleX();
        float scaleY = cropImageView.getScaleY();

        // 直接使用 Bitmap 对象
        String displayUrl = result.uri.getPath();
        Bitmap sourceBitmap = BitmapUtils.getBitmap(displayUrl);

        // 应用翻转
        if (scaleX != 1.0f || scaleY != 1.0f) {
            sourceBitmap = BitmapUtils.scaleBitmap(sourceBitmap, scaleX, scaleY, false);
        }

        // 保存结果
        BitmapUtils.saveBitmap(sourceBitmap, displayUrl, Bitmap.CompressFormat.PNG);

        StringBuilder orientationText = new StringBuilder("裁剪");

        CommonUtil.getInstance().recordOperation(orientationText.toString());

        // Event 10183 carries the saved file path, and it is posted before the loading dialog is
        // dismissed and the screen closes.
        MessageEvent m = new MessageEvent(10183, displayUrl);
        EventBus.getDefault().post(m);

        dismissLoadingDialog();
        finish();
    }
}
