/*
 * Shows the image stored at a file path in a crop view, where the user can rotate, reset and crop
 * it. The crop is saved back to the same path. The finished crop then goes one of three ways: it
 * opens an editor, runs text recognition through the presenter, or is reported back with a sticky
 * EventBus event before the activity closes. The launch flags fromCamera and editMode choose among
 * these. Language selection, login results from LINE and Google, and recognition events all arrive
 * on this activity and use the shared filePath.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityRotateCropBinding;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.RotateCropPresenter;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import app.session.AppSession;
import app.di.DaggerRotateCropComponent;
import click.ClickUtils;
import contract.CallbackView;
import contract.CommonPresenterSwapView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both the crop presenter and the shared CommonPresenter, and as the crop
 * view's completion and change listener.
 */
public class RotateCropActivity extends BaseBindingActivity<RotateCropPresenter, ActivityRotateCropBinding>
        implements CommonPresenterSwapView, CropImageView.OnCropCompleteListener, CallbackView, CropImageView.OnCropChangeListener {

    /**
     * No shown statement assigns this field. It is returned by getPresenter and used for language
     * lists, login and the not-logged-in path.
     */
    CommonPresenter commonPresenter;

    private TextView tipsView;
    private CropImageView cropImageView;
    private ImageView reductionImage;

    /**
     * Holds the source image path and also the crop output target, because the save in onViewClick
     * writes to a Uri built from this path. Recognition and the editor screens then receive the
     * same path.
     */
    private String filePath;

    /**
     * 传入图片的宽高，-1 表示未传
     */
    private int fileWidth = -1;
    /**
     * Sized saving is used only when neither dimension is -1.
     */
    private int fileHeight = -1;

    /**
     * Both fields are recorded on each onSizeChanged call, but that method works from its
     * parameters rather than these fields.
     */
    private int langId;
    private int recType;

    /**
     * 是否从摄像头过来的，从摄像头过来的图， 要跳转到编辑器页面
     */
    private boolean fromCamera;

    /**
     * 为 true 时裁剪完成后直接去识别
     */
    private boolean editMode;

    @Override
    protected void initView() {
        tipsView = binding.tipsText;
        cropImageView = binding.cropImageView;
        reductionImage = binding.reductionImage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The crop listeners are registered before the bitmap is set, so later crop changes and
        // saves report back to this activity.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        cropImageView.setOnCropImageCompleteListener(this);
        cropImageView.setOnCropChangeListener(this);
        filePath = getIntent().getStringExtra("crop_file_path");
        // A missing or empty path closes the screen at once, leaving the size and flag fields at
        // their defaults and loading no image.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        // A missing extra yields -1, the same value the launchers pass to mean no size was given.
        fileWidth = getIntent().getIntExtra("crop_file_width", -1);
        fileHeight = getIntent().getIntExtra("crop_file_height", -1);
        fromCamera = getIntent().getBooleanExtra("crop_is_from_camera", false);
        editMode = getIntent().getBooleanExtra("isEdit", false);

        boolean istips = getIntent().getBooleanExtra("isFromTips", false);
        if (istips){
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }

        // The full bitmap comes from filePath, and resetImage and rotateImage later act on what
        // the crop view holds.
        final Bitmap bitmap = BitmapUtils.loadBitmap(filePath);
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onPagedList(List data, int iLanImgType) {
        try {
            if (data != null) {
                CustomSelectorLanguagePopup customSelectorLanguagePopup = null;
                LanguageEntity openLanguageEntity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
                if (openLanguageEntity != null && !TextUtils.isEmpty(openLanguageEntity.getRemark())) {
                    customSelectorLanguagePopup = new CustomSelectorLanguagePopup(this, data, iLanImgType, editMode, openLanguageEntity.getId());
                } else {
                    customSelectorLanguagePopup = new CustomSelectorLanguagePopup(this, data, iLanImgType, editMode, -1);
                }
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(customSelectorLanguagePopup)
                        .show();
            } else {
                ToastUtils.show(getResources().getString(R.string.failed));
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as both the crop view and the common view when building the
        // injection component.
        DaggerRotateCropComponent.builder().appComponent(appComponent).rotateCropView(this).commonView(this).build().inject(this);
    }

    @Override
    protected ActivityRotateCropBinding createViewBinding() {
        return ActivityRotateCropBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Every toolbar button routes to onViewClick, which switches on the view id.
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.finishImage.setOnClickListener(this::onViewClick);
        binding.rightImage.setOnClickListener(this::onViewClick);
        binding.reductionImage.setOnClickListener(this::onViewClick);
        binding.rotateImage.setOnClickListener(this::onViewClick);
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    /**
     * Each launcher below delegates to startWithOptions, filling the values it doesn't take with
     * -1 for the sizes and false for the flags.
     */
    public static void startWithPath(Context context, String filePath) {
        startWithOptions(context, filePath, -1, -1, false, false, false);
    }

    public static void startWithSize(Context context, String filePath, int width, int height) {
        startWithOptions(context, filePath, width, height, false, false, false);
    }

    /**
     * Writes the extra keys that initData reads back, so the key strings in both places must
     * match.
     */
    public static void startWithOptions(Context context, String filePath, int width, int height, boolean fromCamera, boolean fromTips, boolean isEdit) {
        Intent intent = new Intent(context, RotateCropActivity.class);
        intent.putExtra("crop_file_path", filePath);
        intent.putExtra("crop_file_width", width);
        intent.putExtra("crop_file_height", height);
        intent.putExtra("crop_is_from_camera", fromCamera);
        intent.putExtra("isFromTips", fromTips);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    /**
     * For example, startFromCamera(ctx, path, true) becomes startWithOptions(ctx, path, -1, -1,
     * true, false, false).
     */
    public static void startFromCamera(Context context, String filePath, boolean fromCamera) {
        startWithOptions(context, filePath, -1, -1, fromCamera, false, false);
    }

    public static void startWithFlags(Context context, String filePath, boolean fromCamera, boolean fromTips, boolean isEdit) {
        startWithOptions(context, filePath, -1, -1, fromCamera, fromTips, isEdit);
    }

    @Override
    public void onCropChanged() {
        // Any crop-frame change makes the reset button fully opaque.
        reductionImage.setAlpha(1f);
    }

    @Override
    public void onSizeChanged(int langId, int recType) {
        this.langId = langId;
        this.recType = recType;

        LanguageEntity openLanguageEntity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            if (openLanguageEntity != null && !TextUtils.isEmpty(openLanguageEntity.getRemark())) {
                showLoading();
                presenter.recGeneral(commonPresenter, this, openLanguageEntity.getId(), langId, filePath);
            } else {
                commonPresenter.getLanguageList(langId);
            }
        } else {
            if (recType <= 0 && recType != -1) {
                commonPresenter.onUnLoggedClick(this);
            } else {
                if (openLanguageEntity != null && !TextUtils.isEmpty(openLanguageEntity.getRemark())) {
                    showLoading();
                    presenter.recGeneral(commonPresenter, this, openLanguageEntity.getId(), recType, filePath);
                } else {
                    commonPresenter.getLanguageList(recType == -1 ? 1 : recType);
                }
            }

        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1008 is parsed as a LINE login result.
        if (requestCode == 1008) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    // On success with a profile, login type 5 gets the display name as its first
                    // argument and the user id as its fourth.
                    LineProfile profile = result.getLineProfile();
                    if (profile != null) {
                        String userId = profile.getDisplayName();
                        String nickName = profile.getUserId();
                        String photoPath = "";
                        // Uses the picture URL's string form. If that throws, it falls back to the
                        // URL's path, and with no picture it uses an empty string.
                        try {
                            photoPath = profile.getPictureUrl() != null ? profile.getPictureUrl().toString() : "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            photoPath = profile.getPictureUrl() != null ? profile.getPictureUrl().getPath() : "";
                        }

                        commonPresenter.login(userId, photoPath,
                                0, nickName, 5);
                    }
                    break;
                case CANCEL:
                    ToastUtils.show(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.show(getResources().getString(R.string.login_failed));
            }
        } else if (requestCode == 1012) {
            Logger.debug("setActivityResultGoogle");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }

            GoogleSignInAccount acct = null;
            try {
                acct = task.getResult(ApiException.class);
                String nickName = acct.getGivenName();
                String displayName = acct.getDisplayName();
                Uri avatarUrl = acct.getPhotoUrl();
                acct.getEmail();
                String openId = acct.getId();

                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                // Login type 6 gets the display name, the avatar URL string or an empty string,
                // and the account id.
                commonPresenter.login(displayName, avatarUrl != null ? avatarUrl.toString() : "",
                        0, openId, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the completion listener and clears the crop image on destroy. The change
        // listener is left set.
        if (cropImageView != null) {
            cropImageView.setOnCropImageCompleteListener(null);
            cropImageView.clearImage();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // For 10139, the message holds a state int. With state 1, the object holds the recognized
        // text: empty text shows a toast, other text opens the text editor, and a sticky 10173
        // event is posted. The screen hides loading and finishes whatever the state.
        switch (event.getEventCode()) {
            case 10139:
                int state = (int) event.getMessage();
                if (state == 1) {
                    String text = (String) event.getObject();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.show(getResources().getString(R.string.ocr_no_text_tip));
                    } else {
                        TextRecognitionTextEditActivity.launch(this, -1L, text, filePath);
                    }

                    EventBus.getDefault().postSticky(new MessageEvent(10173));
                }
                hideLoading();
                finish();
                break;
            case 10131:
            case 10132:
                // For 10131 and 10132, the message holds the language id and the object holds the
                // recognition type, and recognition runs on filePath.
                int languageId = (int) event.getMessage();
                int recType = (int) event.getObject();
                showLoading();
                ((RotateCropPresenter)presenter).recGeneral(commonPresenter, this, languageId, recType, filePath);
                break;
        }
    }

    public void onViewClick(View v) {
        // Repeated taps that ClickUtils judges too fast are dropped.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.close:
            case R.id.imgFinish:
                finish();
                break;

            case R.id.imgReduction:// 旋转预览恢复
                if (filePath != null) {
                    cropImageView.resetImage();
                }
                break;

            // Loading stays visible until onCropComplete hides it. The save overwrites the source
            // file as a quality-100 PNG. With a known size, the requested output is doubled, so
            // 400×300 becomes 800×600.
            case R.id.imgRight:// 保存
                showLoading();
                Uri uri = Uri.fromFile(new File(filePath));
                if (fileWidth != -1 && fileHeight != -1) {
                    cropImageView.saveCroppedImageWithSize(uri, Bitmap.CompressFormat.PNG, 100, fileWidth * 2, fileHeight * 2);
                } else {
                    cropImageView.saveCroppedImage(uri, Bitmap.CompressFormat.PNG, 100);
                }
                break;

            case R.id.imgRotate:// 旋转
                // Each tap turns the image another 90 degrees, so four taps bring it back to its
                // start, and the reset button becomes active.
                cropImageView.rotateImage(90);
                reductionImage.setAlpha(1f);
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onCropComplete(CropImageTypes.CropResult result) {
        if (result == null || result.uri == null || TextUtils.isEmpty(result.uri.getPath())) {
            hideLoading();
            ToastUtils.show(getResources().getString(R.string.failed_saved));
            return;
        }
        hideLoading();
        if (fromCamera) {// 是从照相跳转过来的，则跳转到编辑器页面
            // Camera images open the editor and close this screen unless the device type is 4 or
            // editMode is set, in which case recognition runs and the activity stays open.
            if (CommonUtil.getInstance().getDeviceType() != 4 && !editMode) {
                TextRecognitionEditActivity.launch(this, -1L, filePath);
                EventBus.getDefault().postSticky(new MessageEvent(10173));
                finish();
            } else {// 直接识别
                presenter.ocr();
            }
        } else {// 返回编辑，并告诉编辑器有修改
            CommonUtil.getInstance().trackEvent("裁剪");
            EventBus.getDefault().postSticky(new MessageEvent(10150, filePath));
            finish();
        }
    }
}
