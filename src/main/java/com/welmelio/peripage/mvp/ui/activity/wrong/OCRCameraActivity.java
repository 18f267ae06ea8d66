/*
 * Takes a photo or picks one from the album, lets the user crop and turn it, and sends the cropped
 * file for text recognition. The presenter calls openCamera once the camera may be used. A picture
 * from either the camera or the album goes through showPicture, which saves it to the cache and
 * switches to the crop layout. Confirming writes the crop over that same file; onCropComplete then
 * either recognises it at once in the stored OCR language or asks for a language list, and the
 * choice made in that popup comes back as an event. filePath ties these steps together, so
 * showPicture must set it before confirm is tapped.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityOcrCameraBinding;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OCRCameraPresenter;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerOCRCameraComponent;
import app.session.AppSession;

import click.ClickUtils;

import contract.CallbackView;
import contract.OCRCameraView;

/**
 * OCR camera of the colour printer: takes a photo (or picks one from the album), lets the user
 * crop and turn it, then recognises the text. The result reaches the home page through the common
 * presenter's event 10139, and this page closes.
 */
public class OCRCameraActivity extends BaseBindingActivity<OCRCameraPresenter, ActivityOcrCameraBinding>
        implements OCRCameraView, CallbackView, CropImageView.OnCropCompleteListener {

    /**
     * Request code for the album picker, checked in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 1020;

    CommonPresenter commonPresenter;

    /**
     * The OCR quota and the user status from the quota check, used as the recognition type the
     * same way the crop page uses them.
     */
    private int count;
    private int freeCount;

    /**
     * Path of the cached picture. The crop is written over this file, and recognition reads it.
     */
    private String filePath;

    public static void launch(Activity context, int count, int freeCount) {
        Intent intent = new Intent(context, OCRCameraActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("free_count", freeCount);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOCRCameraComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityOcrCameraBinding createViewBinding() {
        return ActivityOcrCameraBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.cropView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
        // Both values are 0 when the launcher did not pass them.
        count = getIntent().getIntExtra("count", 0);
        freeCount = getIntent().getIntExtra("free_count", 0);
        // Starts on the camera layout; the crop layout appears only after a picture has been
        // saved.
        showCropLayout(false);
        presenter.showCamera();
    }

    @Override
    protected void initData() {
        binding.circleClose.setOnClickListener(this::onViewClick);
        binding.circleCropClose.setOnClickListener(this::onViewClick);
        binding.imgBtnTakePhoto.setOnClickListener(this::onViewClick);
        binding.imgBtnAlbum.setOnClickListener(this::onViewClick);
        binding.imgBtnFlashlight.setOnClickListener(this::onViewClick);
        binding.imgBtnRotate.setOnClickListener(this::onViewClick);
        binding.imgBtnAdsorb.setOnClickListener(this::onViewClick);
        binding.imgBtnSure.setOnClickListener(this::onViewClick);
    }

    /**
     * The camera follows this page's lifecycle once permission is granted; a taken photo goes to
     * the crop view.
     */
    @Override
    public void openCamera() {
        // Binding the view to this page's lifecycle lets the library open and close the camera as
        // the page resumes and pauses.
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // The bitmap arrives in a callback, and null is treated as a failure.
                result.toBitmap(bitmap -> {
                    if (bitmap != null) {
                        showPicture(bitmap);
                    } else {
                        ToastUtils.show(getResources().getString(R.string.failed));
                    }
                });
            }
        });
    }

    @Override
    public void finishLoading() {
        hideLoading();
    }

    /**
     * The picture is kept in a file, so the crop can be written back over it and recognised from
     * there.
     */
    private void showPicture(Bitmap bitmap) {
        // The timestamp in the name gives each picture its own file in the cache directory.
        File file = new File(getCacheDir(), "ocr_" + System.currentTimeMillis() + ".png");
        // If saving fails, filePath keeps its earlier value and the crop layout is not shown.
        if (!BitmapUtils.saveBitmap(bitmap, file)) {
            ToastUtils.show(getResources().getString(R.string.failed_saved));
            return;
        }
        filePath = file.getPath();
        binding.cropView.setImageBitmap(bitmap);
        showCropLayout(true);
    }

    /**
     * Shows either the camera frame or the crop frame with its buttons, never both.
     */
    private void showCropLayout(boolean crop) {
        binding.flCameraView.setVisibility(crop ? View.GONE : View.VISIBLE);
        binding.flCropView.setVisibility(crop ? View.VISIBLE : View.GONE);
        binding.llCropView.setVisibility(crop ? View.VISIBLE : View.GONE);
    }

    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.circleClose) {
            finish();
        } else if (id == R.id.circleCropClose) {
            // Back to the camera for another photo.
            binding.cropView.clearImage();
            showCropLayout(false);
        } else if (id == R.id.imgBtnTakePhoto) {
            binding.cameraView.takePicture();
        } else if (id == R.id.imgBtnAlbum) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        } else if (id == R.id.imgBtnFlashlight) {
            // The button's selected state records whether the torch is on, and each tap flips it;
            // an unselected button turns the torch on and becomes selected.
            boolean on = !v.isSelected();
            binding.cameraView.setFlash(on ? Flash.TORCH : Flash.OFF);
            v.setSelected(on);
        } else if (id == R.id.imgBtnRotate) {
            // Each tap turns the picture another 90 degrees.
            binding.cropView.rotateImage(90);
        } else if (id == R.id.imgBtnAdsorb) {
            // Puts the crop window back around the whole picture.
            binding.cropView.resetImage();
        } else if (id == R.id.imgBtnSure) {
            // The dialog stays until onCropComplete fails or event 10139 arrives; on the path that
            // asks for a language it is closed and shown again after the choice.
            showLoading();
            // The crop is written as full-quality PNG over filePath, the same file that
            // recognition reads later.
            binding.cropView.saveCroppedImage(Uri.fromFile(new File(filePath)), Bitmap.CompressFormat.PNG, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without an image URI, is ignored and the current layout stays
        // as it was.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Decoding errors are caught and shown as a toast, so nothing reaches the crop
                // view.
                Bitmap bitmap = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                showPicture(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(getResources().getString(R.string.failed));
            }
        }
    }

    /**
     * Recognises the cropped picture in the stored OCR language; with none stored the language list
     * is asked for first, and the choice comes back as event 10131 or 10132.
     */
    @Override
    public void onCropComplete(CropImageTypes.CropResult result) {
        // A missing result or URI means the crop was not saved, so the dialog is closed and the
        // user stays on the crop layout.
        if (result == null || result.uri == null || TextUtils.isEmpty(result.uri.getPath())) {
            hideLoading();
            ToastUtils.show(getResources().getString(R.string.failed_saved));
            return;
        }
        // Without a session token the launcher's freeCount is used, otherwise count. For example,
        // a logged-out user with freeCount 3 gets recType 3.
        int recType = TextUtils.isEmpty(AppSession.getInstance().getToken()) ? freeCount : count;
        LanguageEntity language = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
        // A stored language counts only when its remark is not empty.
        if (language != null && !TextUtils.isEmpty(language.getRemark())) {
            presenter.recGeneral(commonPresenter, this, language.getId(), recType, filePath);
        } else {
            hideLoading();
            // A type of -1 is sent as 1 for the list request; other values pass through unchanged.
            commonPresenter.getLanguageList(recType == -1 ? 1 : recType);
        }
    }

    /**
     * The language list for the OCR language choice.
     */
    @Override
    public void onPagedList(List data, int imageType) {
        // A null list means the request failed, and no popup opens.
        if (data == null) {
            ToastUtils.show(getResources().getString(R.string.failed));
            return;
        }
        // The popup is not dismissed by the back key or by a tap outside it.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new CustomSelectorLanguagePopup(this, data, imageType, true, -1))
                .show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // super.onEvent runs first, so the base class sees every event before the cases here.
        super.onEvent(event);
        switch (event.getEventCode()) {
            case 10131:
            case 10132:
                // The chosen language id and the recognition type.
                showLoading();
                // Recognition resumes on the cropped file still named by filePath, using the id
                // from the event's message and the type from its object.
                presenter.recGeneral(commonPresenter, this, (int) event.getMessage(), (int) event.getObject(), filePath);
                break;
            case 10139:
                // The home page shows the recognised text; this page is done.
                hideLoading();
                finish();
                break;
        }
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
    protected void onDestroy() {
        // binding may still be null if the view was never created. Otherwise the listener is
        // removed so the crop view no longer calls into this page after it is destroyed.
        if (binding != null) {
            binding.cropView.setOnCropImageCompleteListener(null);
        }
        super.onDestroy();
    }
}
