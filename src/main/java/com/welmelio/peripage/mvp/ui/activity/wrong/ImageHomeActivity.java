/*
 * Serves as a menu of image-print entry points. Every tile and the close button route through
 * onViewClick, which ignores rapid repeat taps and then opens the matching screen. Three of the
 * tiles open their screen only after PermissionHelper.notifyGranted calls back with true. The
 * photo tile opens a chooser popup: position 0 opens ImageRomanticActivity directly, and position
 * 1 requests camera permission, starts the camera through ImagePickerHelper and passes the first
 * returned path to ImageRomanticActivity. initView must run before initData(Bundle), because the
 * latter hides two layouts held in fields that initView assigns.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImageHomeBinding;
import com.welmelio.peripage.mvp.presenter.wrong.ImageHomePresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.IImageHomeView;

public class ImageHomeActivity extends BaseBindingActivity<ImageHomePresenter, ActivityImageHomeBinding> implements IImageHomeView {
    // 初始化时隐藏的入口布局
    private LinearLayout freePiecePrintLayout,multiplePartsLayout;
    /**
     * Launches this screen from the given Context with a bare Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ImageHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Treats rootActionbar as the title bar for status-bar spacing and switches the status-bar
        // icons to dark.
        ImmersionBar.with(ImageHomeActivity.this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();

        int paperType = CommonUtil.getInstance().getPaperType();
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);

        // Requires initView to have run first, since these fields are only set there; both tiles
        // start hidden here.
        freePiecePrintLayout.setVisibility(View.GONE);
        multiplePartsLayout.setVisibility(View.GONE);
    }

    /**
     * Builds no Dagger component, so nothing is injected here, unlike ImageMultiplePartsActivity,
     * which injects through its generated component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {



    }

    @Override
    protected void initView() {
        // 初始化隐藏的入口布局
        freePiecePrintLayout = binding.llFreePiecePrint;
        multiplePartsLayout = binding.llMultipleParts;
    }

    @Override
    protected void initData() {
        // 绑定点击事件
        binding.close.setOnClickListener(this::onViewClick);
        binding.llImagePrint.setOnClickListener(this::onViewClick);
        binding.llFreePiecePrint.setOnClickListener(this::onViewClick);
        binding.llPieceImagePrint.setOnClickListener(this::onViewClick);
        binding.llMultipleParts.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityImageHomeBinding createViewBinding() {
        // Supplies the view binding whose views initView and the no-argument initData read through
        // binding.
        return ActivityImageHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {

        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the base handling still runs; only request codes 1001 and 1002 are
        // then passed with the result to ImagePickerHelper, and any other code is left alone.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
            case 1002:
                ImagePickerHelper.getInstance().handleActivityResult(
                        this, requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    public void onViewClick(View view) {
        // Drops the tap when ClickUtils.isFastClick returns true, so a quick double tap does not
        // open a screen or popup twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.llImagePrint:
                // 图像打印 - 照片打印（打开选择图片）
                PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isGranted) {
                        if (isGranted) {
                            // 打开图像选择对话框（从相册选择 / 拍照）
                            CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(
                                    ImageHomeActivity.this, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int position) {
                                    // Position 0 opens ImageRomanticActivity without a path,
                                    // position 1 takes a photo, and any other position is ignored.
                                    if (position == 0) {
                                        ImageRomanticActivity.start(ImageHomeActivity.this);
                                    } else if (position == 1) {
                                        // 拍照
                                        PermissionHelper.getInstance().requestCameraPermission(ImageHomeActivity.this, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean isGranted) {
                                                if (isGranted) {
                                                    ImagePickerHelper.getInstance().startCamera(ImageHomeActivity.this, new ImagePickerHelper.PickListener() {
                                                        @Override
                                                        public void onImagesPicked(List<String> photos) {
                                                            // Guards against an empty result; only the first
                                                            // path is used, so any further photos in the list
                                                            // are ignored.
                                                            if (!photos.isEmpty()) {
                                                                String path = photos.get(0);
                                                                ImageRomanticActivity.startWithPath(ImageHomeActivity.this, path);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            // 取消
                                                        }

                                                        @Override
                                                        public void onError(String message) {
                                                            // 错误
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                            // Shows the chooser so that tapping outside it, pressing back or
                            // dragging it does not dismiss it.
                            new XPopup.Builder(ImageHomeActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(customSelectedPhotoPopup).show();
                        }
                    }
                });
                break;

            case R.id.llFreePiecePrint:
                // 图像打印 - 自由拼图打印
                ImageFreePieceCreatedActivity.start(ImageHomeActivity.this, "", 1, -2);

                break;

            case R.id.llPieceImagePrint:
                // 图像打印 - 拼图打印
                int paper322 = CommonUtil.getInstance().getPaperType();
                int a4DeviceType322 = PreferencesUtils.getInt("a4DeviceType", 2);
                if(paper322 == 2) {
                    // 首页A4
                    if(a4DeviceType322 == 2) {
                        // A4纸张 - 埋点
                        EventReporter.getInstance().reportLanguageEvent("首页A4_图片打印_拼图打印");
                    } else {
                        // A4小纸张 - 埋点
                        EventReporter.getInstance().reportLanguageEvent("首页A4小纸宽_图片打印_拼图打印");
                    }

                } else {
                    // 首页迷你
                    EventReporter.getInstance().reportLanguageEvent("首页迷你_图片打印_拼图打印");
                }

                // The event above is reported before, and whatever the result of, this permission
                // check; the puzzle screen opens only when the check is granted.
                PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isGranted) {
                        if (isGranted) {
                            ImagePieceActivity.start(ImageHomeActivity.this);
                        }
                    }
                });

                break;
            case R.id.llMultipleParts:
                // Opens the multiple-parts screen only when permission is granted; no analytics
                // event is sent for this tile.
                PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isGranted) {
                        if (isGranted) {
                            ImageMultiplePartsActivity.start(ImageHomeActivity.this);
                        }
                    }
                });


                break;
            case R.id.close:
                // Closing simply finishes the activity and returns to the previous screen.
                finish();
                break;

        }
    }

    @Override
    public void showLoading() {
        // Calls showLoading2 with false; hideLoading is its counterpart through
        // dismissLoadingDialog.
        showLoading2(false);
    }
}
