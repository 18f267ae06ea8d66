/*
 * Lets the user pick a document photo from the gallery or the camera, crop it on a second screen,
 * preview it, and send it on to a print screen. A picked image is first re-saved as a PNG in the
 * app data folder, and that path is passed to commonPresenter.compress. onListUpdated opens the
 * crop screen on the first file of the list it is given. The crop screen posts event 10168 with
 * the cropped path, and onEvent loads that bitmap and enables the confirm button. Confirm and
 * request 1010 both check imageBitmap before launching the photo print screen. onPrinted starts an
 * upload whose URL is later paired with the scan result in onDocScanSuccess.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4DocumentCopyBinding;
import com.welmelio.peripage.mvp.model.entity.DocScanEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.UploadPictureEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.UploadPictureBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentCopyPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;

import click.ClickUtils;

import app.di.A4DocumentCopyComponentImpl;

import contract.A4DocumentCopyView;
import contract.CallbackView;

import com.jess.arms.di.component.AppComponent;

import log.Logger;
import com.lxj.xpopup.XPopup;

/**
 * A4文档复印界面
 */
public class A4DocumentCopyActivity extends BaseBindingActivity<A4DocumentCopyPresenter, ActivityA4DocumentCopyBinding> implements A4DocumentCopyView, CallbackView {

    private View rootView; // 根视图
    private TextView titleText; // 标题文本
    /**
     * placeholderImage is visible only while no valid cropped bitmap is loaded; documentImage
     * shows the cropped bitmap or, after a failed load, the default picture.
     */
    private ImageView placeholderImage; // 占位图片
    private ImageView documentImage; // 文档图片
    /**
     * Looks disabled (alpha 0.3, not clickable) until a valid bitmap is loaded in onEvent or a
     * non-empty upload URL arrives in onUploadPictureSuccess.
     */
    private TextView confirmButton; // 确认按钮

    /**
     * Receives the list of picked image paths through compress(...) in every pick flow (gallery,
     * camera and request 188).
     */
    CommonPresenter commonPresenter;                                     // 通用的presenter
    /**
     * Set in onEvent together with imageBitmap. Whenever imageBitmap is non-null this file is
     * non-null too, so the print launches can read its path after the null check.
     */
    private File imageFile; // 图片文件
    /**
     * A null value means no usable document yet; the confirm click and request 1010 both stop with
     * a toast in that case.
     */
    private Bitmap imageBitmap; // 图片位图
    /**
     * Filled only by onUploadPictureSuccess and passed to the print screen in onDocScanSuccess, so
     * it is null if no upload has finished.
     */
    private String aliyunUrl; // 阿里云图片URL

    /**
     * Start this activity.
     *
     * @param context the context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, A4DocumentCopyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the view with id rootActionbar below the status bar and uses dark status bar icons
        // over the light title area.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }

    @Override
    public void onUploadPictureSuccess(UploadPictureEntity data) {

        aliyunUrl = data.getAliyunUrl();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing URL turns the confirm
        // button back to its dimmed, non-clickable state.
        if (!TextUtils.isEmpty(aliyunUrl)) {
            confirmButton.setAlpha(1f);
            confirmButton.setClickable(true);
        } else {
            confirmButton.setAlpha(0.3f);
            confirmButton.setClickable(false);
        }
    }

    @Override
    public void onListUpdated(List files) {
        // A null or empty list is ignored. Only the first element is used, and it is cast to File,
        // so callers must put File objects in this raw list.
        if (files != null && files.size() > 0) {
            String originalPath = ((File) files.get(0)).getPath();
            // Forwards the current title text so the crop screen shows the same heading.
            A4DocumentCopyCropActivity.start(A4DocumentCopyActivity.this, titleText.getText().toString(), originalPath);
        }
    }

    @Override
    public void onPrinted(PrinteBasicEntity entity) {
        try {
            // Builds the upload request: type ".jpg" and the user id taken from the printed
            // entity's engi_uuid. The request is uploaded together with imageFile, which must
            // already be set by onEvent.
            UploadPictureBean uploadPictureBean = new UploadPictureBean();                          // 创建上传图片的Bean
            UploadPictureBean.DataBean dataBean = new UploadPictureBean.DataBean();                 // 创建DataBean对象
            dataBean.setType(".jpg");                                                 // 设置文件类型
            dataBean.setUserId(entity.getEngi_uuid());                                // 设置用户ID
            uploadPictureBean.setData(dataBean);                                                    // 将DataBean设置到Bean中
            presenter.uploadPicture(imageFile, uploadPictureBean);                                      // 执行上传图片操作
        } catch (Exception e) {                                                    // 捕获异常情况
            // Any exception while building or starting the upload dismisses the loading dialog
            // here, so it does not stay on screen.
            hideLoadingDialog();                                                   // 隐藏加载动画
            e.printStackTrace();                                                   // 打印异常信息
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the DI component and passes this activity as both the CallbackView and the
        // A4DocumentCopyView, then injects the activity's dependencies.
        A4DocumentCopyComponentImpl.builder()
                .appComponent(appComponent)                                                                                            // 注入App的组件
                .callbackView(this)                                                // 设置CallbackView接口的实现类
                .a4DocumentCopyModule(this)                                                                    // 设置A4DocumentCopyView接口的实现类
                .build()                                                                                                                // 构建注入组件
                .inject(this);                                                                                                          // 注入自身来实现依赖注入
    }

    @Override
    protected void initView() {                                                                  // 初始化视图
        // Caches the binding's views in fields, which later callbacks such as onEvent and
        // onUploadPictureSuccess rely on.
        rootView = binding.rootActionbar;                                                                    // 绑定根视图
        titleText = binding.tvTitle;                                                                   // 绑定标题文本
        placeholderImage = binding.imgA4PictureHint;                                                            // 绑定占位图片
        documentImage = binding.imgA4Picture;                                                               // 绑定文档图片
        confirmButton = binding.tvSure;                                                               // 绑定确认按钮
    }

    @Override
    protected void initData() {                                                                  // 初始化数据
        // All three clickable views go through onViewClick, which picks the action by view id.
        binding.close.setOnClickListener(this::onViewClick);                                  // 设置关闭按钮的点击事件
        binding.tvSure.setOnClickListener(this::onViewClick);                                  // 设置确认按钮的点击事件
        binding.imgA4Picture.setOnClickListener(this::onViewClick);                                  // 设置文档图片的点击事件
    }

    @Override
    protected ActivityA4DocumentCopyBinding createViewBinding() {                                // 创建视图绑定
        return ActivityA4DocumentCopyBinding.inflate(getLayoutInflater());                       // 返回ActivityA4DocumentCopyBinding对象
    }

    @Override
    public void hideLoadingDialog() {                                                             // 隐藏加载对话框
        dismissLoadingDialog();                                                                // 关闭加载对话框
    }

    /**
     * Opens the document print screen with mode 2, the current title, "img", the uploaded image
     * URL, 0, the scanned file URL, a fixed tag string and the flags true/false.
     */
    @Override
    public void onDocScanSuccess(DocScanEntity entity) {                                          // 文档扫描成功时调用
        // 启动打印复印页面
        A4DocumentPrintActivity.start(this, 2, titleText.getText().toString(),
                "img", aliyunUrl,
                0, entity.getFileUrl(),
                "A4_\u6587\u6863\u6253\u5370_\u6253\u5370_\u7acb\u5373\u6253\u5370", true, false); // 启动A4文档打印页面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {      // 处理活动结果
        super.onActivityResult(requestCode, resultCode, data);                               // 调用父类的活动结果方法

        // Results for 1001 and 1002 belong to ImagePickerHelper. It reports them through the
        // PickListener given when the pick was started, and the return keeps them out of the
        // branches below.
        if (requestCode == 1001 || requestCode == 1002) {                                     // 如果请求码是1001或1002
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data); // 处理活动结果
            return;                                                             // 返回
        }
        // 188 is the PictureSelector result. onResultHandled runs before the resultCode check, so
        // it also runs when the user cancels.
        if (188 == requestCode) {
            CommonUtil.getInstance().onResultHandled(this);
            if (resultCode == Activity.RESULT_OK) {                                                                    // 如果结果码是RESULT_OK
                if (data != null) {                                                 // 如果数据不为空
                    List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data); // 获取本地媒体列表
                    if (!localMediaList.isEmpty()) {                                        // 如果媒体列表不为空
                        // Prefers the media's real path and falls back to getPath() when the real
                        // path is empty.
                        String path = localMediaList.get(0).getRealPath(); // 获取第一个媒体的真实路径
                        if (TextUtils.isEmpty(path)) {
                            path = localMediaList.get(0).getPath(); // 如果路径为空，则获取媒体的路径
                        }
                        List<String> list = new ArrayList<>();
                        // Decodes the picked image and writes it as a PNG named with the current
                        // milliseconds, for example .../pic/123456789.png. If saving fails or
                        // throws, the original path is used instead, so the list always holds
                        // exactly one path.
                        try {
                            // 创建新文件路径
                            String imagePath = FileUtil.getOrCreateDataDir( )+"pic/" + System.currentTimeMillis() + ".png";
                            // 读取并保存图片
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            boolean saveSuccess = BitmapUtils.saveBitmap(bitmap, imagePath, Bitmap.CompressFormat.PNG);

                            if (saveSuccess) {
                                // 使用新保存的图片路径
                                list.add(imagePath);
                            } else {
                                // 保存失败，使用原路径
                                list.add(path);
                            }
                        } catch (Exception e) {
                            // 出现异常，使用原路径
                            list.add(path);
                            e.printStackTrace();
                        }

                        // Hands the single path to the common presenter for compression.
                        commonPresenter.compress(list); // 压缩该图片地址

                    }

                }
            }
            return;
        }
        // For 1010 only RESULT_OK is handled. The method returns silently when CommonUtil reports
        // not ready, and shows a toast when no document bitmap is loaded.
        if (requestCode == 1010) {                                               // 如果请求码是1010
            if (resultCode == Activity.RESULT_OK) {                              // 如果结果码是RESULT_OK

                if (!CommonUtil.getInstance().isReady()) {

                    return;
                }

                if (imageBitmap == null) {
                    ToastUtils.showText(getResources().getString(R.string.str_select_file_hint)); // 显示提示信息
                    return;
                }

                // 启动图片打印页面
                ArrayList<String> imagePaths = new ArrayList<>();
                // Safe to dereference once imageBitmap passed the null check, because both fields
                // are assigned together in onEvent.
                imagePaths.add(imageFile.getPath()); // 添加图片路径
                // Same print-screen launch as the confirm button's non-connection branch: code 15,
                // mode 2, a fixed title, "img", 0, the single image path, an empty string and a
                // fixed tag.
                A4PhotoPrintActivity.startPhotoPrintWithText(this, 15,
                        2, "\u56fe\u7247\u6253\u5370", "img",
                        0, imagePaths, "",
                        "A4_\u7d20\u6750_\u6253\u5370_\u7acb\u5373\u6253\u5370", true);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The base class handles its own events first; this override only adds code 10168.
        super.onEvent(event);

        switch (event.getEventCode()) {
            // Posted by the crop screen with the cropped image's file path as a String.
            case 10168: // 裁剪完成的图片
                String path = (String) event.getObject();
                imageFile = new File(path);
                // A null or already recycled bitmap counts as a failed load. The UI goes back to
                // the placeholder with confirm disabled, while imageFile keeps the new path and
                // imageBitmap stays null.
                imageBitmap = BitmapUtils.loadBitmapFromFile(imageFile);
                if (imageBitmap != null && !imageBitmap.isRecycled()) {

                    confirmButton.setAlpha(1f);
                    confirmButton.setClickable(true);

                    placeholderImage.setVisibility(View.GONE);                                // 隐藏占位图片
                    documentImage.setBackgroundResource(R.drawable.shape_rectangle_ffffff);             // 设置文档图片的背景
                    documentImage.setImageBitmap(imageBitmap);                                // 设置文档图片的位图
                } else {
                    confirmButton.setAlpha(0.3f);
                    confirmButton.setClickable(false);
                    placeholderImage.setVisibility(View.VISIBLE); // 显示占位图片
                    documentImage.setBackgroundResource(R.mipmap.a4_document_bg_tupian_nor); // 设置文档图片的背景
                    documentImage.setImageResource(R.mipmap.a4_document_bg_tupian_nor); // 设置文档图片的默认图
                }


                break;

            // Any other event code is left to the base class handling above.
            default:
                break;
        }

    }

    public void onViewClick(View v) { // 处理视图点击事件
        // Drops repeated taps within the debounce interval, so a double tap cannot open two
        // dialogs or screens.
        if (ClickUtils.isFastClick(v)) {                                     // 如果点击间隔过短，则直接返回
            return;
        }

        if (v.getId() == R.id.close) { // 如果点击的是关闭按钮
            finish();                                             // 关闭当前页面
        } else if (v.getId() == R.id.tvSure) { // 如果点击的是确认按钮
            // Without a cropped document bitmap, confirm only shows a hint and opens nothing.
            if (imageBitmap == null) {
                ToastUtils.showText(getResources().getString(R.string.str_select_file_hint));
                return;
            }

            // Opens the selection dialog in mode 3. A callback value of -1 leads to the connection
            // dialog, and any other value goes straight to the print screen.
            CommonUtil.getInstance().showSelectionDialog(this, 3, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int subPosition) { // 点击子项目时触发的事件

                    if (subPosition == -1) { // 如果子项目位置为-1

                        CommonUtil.getInstance().showConnectDialog(A4DocumentCopyActivity.this, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int subPosition) {
                                // 1 opens the device screen with type 1. 2 asks the system to turn
                                // on Bluetooth under request code 1005. Other values do nothing.
                                if (subPosition == 1) {
                                    DeviceActivity.startWithType(A4DocumentCopyActivity.this, 1);                                // 启动设备页面
                                } else if (subPosition == 2) { // 开启蓝牙
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE); // 启用蓝牙意图
                                    startActivityForResult(enableBtIntent, 1005); // 启动蓝牙请求
                                }
                            }
                        });
                    } else { // 如果子项目位置不是-1

                        // 启动图片打印页面
                        ArrayList<String> imagePaths = new ArrayList<>();
                        // Uses the cropped file's path, which the imageBitmap check above
                        // guarantees is set.
                        imagePaths.add(imageFile.getPath()); // 添加图片路径
                        A4PhotoPrintActivity.startPhotoPrintWithText(A4DocumentCopyActivity.this, 15,
                                2, "\u56fe\u7247\u6253\u5370", "img",
                                0, imagePaths, "",
                                "A4_\u7d20\u6750_\u6253\u5370_\u7acb\u5373\u6253\u5370", true);
                    }
                }
            });
        } else if (v.getId() == R.id.imgA4Picture) { // 如果点击的是文档图片

            // The position chosen in this first dialog is ignored; any choice opens the
            // gallery/camera popup.
            CommonUtil.getInstance().showPhotoSourceDialog(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int pos) {
                    CustomSelectedPhotoPopup popup = new CustomSelectedPhotoPopup(A4DocumentCopyActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int position) {
                            // Position 0 picks one image from the gallery and 1 opens the camera;
                            // other positions do nothing.
                            if (position == 0) {  // 相册选择
                                ImagePickerHelper.getInstance().startSingleImagePick(A4DocumentCopyActivity.this, new ImagePickerHelper.PickListener() {
                                    @Override
                                    public void onImagesPicked(List imagePaths) {
                                        // Logs the picked path list before it is used.
                                        Logger.log("imagePaths = " + imagePaths);
                                        if (!imagePaths.isEmpty()) {
                                            // Only the first picked path is used, and it goes
                                            // through the same PNG copy and fallback as request
                                            // 188.
                                            String path = (String) imagePaths.get(0);
                                            List<String> list = new ArrayList<>();
                                            try {
                                                // 创建新文件路径
                                                String imagePath = FileUtil.getOrCreateDataDir( )+"pic/" + System.currentTimeMillis() + ".png";
                                                // 读取并保存图片
                                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                                boolean saveSuccess = BitmapUtils.saveBitmap(bitmap, imagePath, Bitmap.CompressFormat.PNG);

                                                if (saveSuccess) {
                                                    // 使用新保存的图片路径
                                                    list.add(imagePath);
                                                } else {
                                                    // 保存失败，使用原路径
                                                    list.add(path);
                                                }
                                            } catch (Exception e) {
                                                // 出现异常，使用原路径
                                                list.add(path);
                                                e.printStackTrace();
                                            }
                                            // The resulting single-path list is passed on for
                                            // compression, as in the other pick flows.
                                            commonPresenter.compress(list); // 压缩该图片地址


                                        }
                                    }

                                    // Cancelling the gallery pick leaves the screen unchanged,
                                    // with no message.
                                    @Override
                                    public void onCancel() {

                                    }

                                    // Gallery errors are ignored as well; the current image and
                                    // button state stay as they were.
                                    @Override
                                    public void onError(String error) {

                                    }
                                });

                            } else if (position == 1) {  // 相机拍摄

                                // The camera is only started when the permission callback reports
                                // true; a denial does nothing more here.
                                PermissionHelper.getInstance().requestCameraPermission(A4DocumentCopyActivity.this, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean subPosition) {
                                        // Camera results follow the same path as a gallery pick:
                                        // PNG copy into the data folder, fallback to the original
                                        // path, then compress.
                                        if (subPosition) {
                                            ImagePickerHelper.getInstance().startCamera(A4DocumentCopyActivity.this, new ImagePickerHelper.PickListener() {
                                                @Override
                                                public void onImagesPicked(List imagePaths) {
                                                    if (!imagePaths.isEmpty()) {
                                                        String path = (String) imagePaths.get(0);
                                                        List<String> list = new ArrayList<>();
                                                        try {
                                                            // 创建新文件路径
                                                            String imagePath = FileUtil.getOrCreateDataDir( )+"pic/" + System.currentTimeMillis() + ".png";
                                                            // 读取并保存图片
                                                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                                                            boolean saveSuccess = BitmapUtils.saveBitmap(bitmap, imagePath, Bitmap.CompressFormat.PNG);

                                                            if (saveSuccess) {
                                                                // 使用新保存的图片路径
                                                                list.add(imagePath);
                                                            } else {
                                                                // 保存失败，使用原路径
                                                                list.add(path);
                                                            }
                                                        } catch (Exception e) {
                                                            // 出现异常，使用原路径
                                                            list.add(path);
                                                            e.printStackTrace();
                                                        }
                                                        commonPresenter.compress(list); // 压缩该图片地址
                                                    }

                                                }

                                                // Cancelling the camera leaves the current image and
                                                // button state untouched.
                                                @Override
                                                public void onCancel() {

                                                }

                                                // Camera errors are ignored without any message.
                                                @Override
                                                public void onError(String error) {

                                                }
                                            });
                                        }
                                    }
                                });

                            }
                        }
                    });
                    // The popup ignores outside touches, the back key and dragging, so it closes
                    // only through its own items.
                    new XPopup.Builder(A4DocumentCopyActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(popup).show(); // 显示弹窗
                }
            });
        }
    }

    @Override
    public void showLoading() {    // 显示加载指示器
        // The activity's loading indicator goes through showLoading2 with false.
        showLoading2(false);
    }

}
