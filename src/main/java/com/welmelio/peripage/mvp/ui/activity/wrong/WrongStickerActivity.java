/*
 * Shows one cropped wrong-answer question as a resizable sticker and routes it to printing,
 * question search, multi-question piecing or note editing. Launch data arrives as intent extras
 * set by start, is read once in initData(Bundle), and stays in fields that the click handlers
 * reuse. The sticker is built only after the first layout pass, because its width comes from the
 * measured view width. Length changes flow through updateLengthDisplay, which also caches
 * lastLength and scale so that device events can redraw the label. Printing captures the sticker
 * bitmap asynchronously and either hands it to shared caches and a print screen, or saves it as a
 * PNG for the A4 print flow. Search results and third-party login results return through view
 * callbacks such as onElectronLoaded and onListUpdated, and through onActivityResult.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongStickerBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongStickerPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPaperLengthPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.mvp.ui.weight.sticker.stickerview.QuestionExSticker;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PieceSelectionManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.QuestionHtmlBuilder;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;
import app.di.WrongStickerComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.sticker.ImageStickerItem;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.WrongStickerView;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;

/**
 * Acts as its own view for the injected presenters and as the listener for the sticker view's
 * height and scroll changes, so the sticker and presenter callbacks all land on the main activity
 * state held below.
 */
public class WrongStickerActivity extends BaseBindingActivity<WrongStickerPresenter, ActivityWrongStickerBinding>
    implements WrongStickerView, QuestionExSticker.OnStickerScrollChangeListener,
    QuestionExSticker.OnStickerHeightChangeListener, CallbackView {


    /**
     * Set from the launch extras. It is only used to give the A4 print image an empty edit model
     * and to pass along to piece selection.
     */
    private boolean isPreview;
    /**
     * Optional original question image. When it is empty, piecing copies imagePath instead.
     */
    private String questionSrcImage;
    /**
     * Path of the question file the sticker is built from. The default sticker, piecing and note
     * editing all read it, and the note and brush options require it to exist on disk.
     */
    private String threadFile;
    /**
     * Cropped question image. Search and the A4 print list use it, and when it is empty
     * initData(Bundle) creates no sticker at all.
     */
    private String imagePath;
    // UI组件声明
    private LinearLayout tipLayout, searchLayout, lengthLayout, pieceLayout, stickerLayout;
    /**
     * Sticker canvas that holds the single question image set in initData(Bundle) and captures the
     * bitmap used by both print paths.
     */
    private QuestionExSticker stickerView;
    /**
     * Renders the generated tip HTML. Event 10066 shows or hides it.
     */
    private WebView tipWeb;
    /**
     * Length label, shown only for print type 0.
     */
    private TextView paperLengthText;
    /**
     * Spacer shown in place of the length label for the other print types.
     */
    private Space spaceView;

    // 业务数据
    private int lastLength;
    /**
     * Ratio between sticker pixels and the displayed length. The value 4.8 is used only until
     * updateLengthDisplay, the length popup or event 10001 replaces it with the device line
     * spacing for the current paper width.
     */
    private float scale = 4.8f;

    /**
     * Filled by setupActivityComponent. Login, search settings and compression requests all go
     * through it, so it must not be used before injection has run.
     */
    @Inject
    CommonPresenter commonPresenter;

    /**
     * Packs the launch arguments into extras whose keys must match the ones read in
     * initData(Bundle). The scale becomes QUESTION_CROP_SCALE and later multiplies the measured
     * sticker width.
     */
    public static void start(Context context, String threadFile, String imagePath, String questionSrcImage, boolean isPreview, float scale) {
        Intent intent = new Intent(context, WrongStickerActivity.class);
        intent.putExtra("QUESTION_THREAD_FILE", threadFile);
        intent.putExtra("QUESTION_IMAGE", imagePath);
        intent.putExtra("QUESTION_ISPREVIEW", isPreview);
        intent.putExtra("QUESTION_CROP_SCALE", scale);
        intent.putExtra("QUESTION_SRC_IMAGE", questionSrcImage);
        context.startActivity(intent);
    }

    /**
     * Routes the view's loading request to the base dialog; hideLoading closes that same dialog.
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Posts event 10136 first. Then, only when online, it requests the search settings again so
     * onElectronLoaded can start compression; offline it shows a toast and stops there.
     */
    @Override
    public void onDone() {
        EventBus.getDefault().post(new MessageEvent(10136));
        if (CommonUtil.getInstance().isNetworkAvailable(this))
            commonPresenter.getElectronBasic();
        else {
            ToastUtils.showText(getResources().getString(R.string.networkUnUse));
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityWrongStickerBinding createViewBinding() {
        return ActivityWrongStickerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WrongStickerComponent.builder().appComponent(appComponent).view(this)
            .activity(this).build().injectMembers(this);
    }

    /**
     * Caches binding views in fields. The later setup and click handling read these fields, so
     * they must be assigned before that code runs.
     */
    @Override
    protected void initView() {
        tipLayout = binding.llTip;
        stickerView = binding.sticker;
        tipWeb = binding.tipWeb;
        paperLengthText = binding.tvPaperLength;
        spaceView = binding.space;

        // 搜题相关
        searchLayout = binding.llSearch;

        // 拼题打印相关
        lengthLayout = binding.llLength;
        pieceLayout = binding.llPiece;

        // 贴纸相关
        stickerLayout = binding.llSticker;

    }


    //登录的回调
    @Override
    public void onThirdPartyLogin(String openId, String nickname, int sex, String headImg, int type) {
        // Lets the base class handle the login first, then forwards the same values unchanged to
        // commonPresenter.login.
        super.onThirdPartyLogin(openId, nickname, sex, headImg, type);
        commonPresenter.login(openId, nickname, sex, headImg, type);
    }

    /**
     * Every control routes to onViewClick, which filters fast repeated taps and then dispatches on
     * the view id.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgCloseAll.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgCloseTip.setOnClickListener(this::onViewClick);

        binding.llSearch.setOnClickListener(this::onViewClick);
        binding.llLength.setOnClickListener(this::onViewClick);
        binding.llPiece.setOnClickListener(this::onViewClick);
        binding.llSticker.setOnClickListener(this::onViewClick);
    }


    /**
     * Sets up the status bar, the label and option visibility for the current print type and
     * language, and the tip WebView, then reads the launch extras. The sticker itself is created
     * later, once layout gives the view a width.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(R.id.rootActionbar)
            .init();

        // 初始化打印设备状态
        boolean isPrinterReady = DeviceManager.getInstance().isPrinterReady();
        // languageId and printType are captured once here. The layout callback below reuses this
        // printType, so a later change of print type does not alter which sticker constructor is
        // chosen.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        int printType = CommonUtil.getInstance().getPrintType();

        // 初始化打印长度显示
        if (printType == 0) {
            // Only print type 0 shows the length label; the other types hide it and show the
            // spacer. A ready printer starts the label at a length of 0. Otherwise the label reads
            // not-connected with the unlink icon, except for language id 18, where the icon sits
            // on the left and stays the size icon.
            paperLengthText.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);

            if (isPrinterReady) {
                paperLengthText.setText(getResources().getString(R.string.str_total_page_length, 0f));

                // 根据语言设置图标
                if (languageId == 18) {
                    DashedBorderHelper.setDrawableLeft(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                } else {
                    DashedBorderHelper.setDrawableRight(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                }
            } else {
                paperLengthText.setText(getResources().getString(R.string.plp_not_connected));

                // 根据语言设置图标
                if (languageId == 18) {
                    DashedBorderHelper.setDrawableLeft(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                } else {
                    DashedBorderHelper.setDrawableRight(this, 4, R.mipmap.ic_outline_unlink, paperLengthText);
                }
            }
        } else {
            paperLengthText.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        }
        // The search option is visible only for language ids 1 and 2.
        if (languageId == 1 || languageId == 2) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        // For print type 2, the stored a4DeviceType (default 2) decides the options: the value 2
        // hides the length and note options, and any other value shows them. Every other print
        // type shows both. onActivityResult applies this same rule again.
        if (printType == 2) {
            int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            if (deviceType == 2) {
                lengthLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);

            } else {
                lengthLayout.setVisibility(View.VISIBLE);
                stickerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            lengthLayout.setVisibility(View.VISIBLE);
            stickerLayout.setVisibility(View.VISIBLE);
        }
        // Registers this activity for sticker height and scroll changes, and sets software
        // layering on the sticker view before it draws.
        stickerView.setOnStickerHeightChangeListener(this);
        stickerView.setOnStickerScrollChangeListener(this);
        stickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 初始化WebView设置
        WebSettings msettings = tipWeb.getSettings();
        // JavaScript, DOM storage and file access are enabled for the generated tip HTML. Zoom
        // controls are off, and the wide-viewport, single-column layout fits the content to the
        // screen width.
        msettings.setJavaScriptCanOpenWindowsAutomatically(true);
        msettings.setJavaScriptEnabled(true);
        msettings.setSupportZoom(false);
        msettings.setAllowFileAccess(true);
        msettings.setBuiltInZoomControls(false);
        msettings.setUseWideViewPort(true);
        msettings.setLoadWithOverviewMode(true);
        msettings.setDomStorageEnabled(true);
        msettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        msettings.setDisplayZoomControls(false);

        // The transparent background lets the tip show over the layout behind it.
        tipWeb.setDrawingCacheEnabled(true);
        tipWeb.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        // The tip HTML is built for either an A3 or a non-A3 device and loaded with no base URL.
        // Event 10001 rebuilds and reloads it.
        boolean isA3 = DeviceManager.getInstance().isA3Device();
        tipWeb.loadDataWithBaseURL(null, QuestionHtmlBuilder.getInstance().buildErrorHtml(this, isA3), "text/html", "utf-8", null);

        // 处理Intent传入的参数
        Intent intent = getIntent();
        // Missing extras become false, null and a scale of 1. A launch that skips start therefore
        // still runs, but the image and file paths are null.
        isPreview = intent.getBooleanExtra("QUESTION_ISPREVIEW", false);
        questionSrcImage = intent.getStringExtra("QUESTION_SRC_IMAGE");
        threadFile = intent.getStringExtra("QUESTION_THREAD_FILE");
        imagePath = intent.getStringExtra("QUESTION_IMAGE");
        float scaleFloat = intent.getFloatExtra("QUESTION_CROP_SCALE", 1f);
        Logger.info("scale:" + scaleFloat);

        // Without an image path no sticker is created. The listener removes itself on its first
        // call, so the sticker is built exactly once, after the view has a measured width; reading
        // getWidth any earlier would give 0.
        if (!TextUtils.isEmpty(imagePath)) {
            stickerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 计算贴纸尺寸
                        int x = (int) (stickerView.getWidth() * scaleFloat);
                        // x is the sticker width in view pixels: a 1080-pixel-wide view with a
                        // crop scale of 0.5 gives 540. The max height is reset to 0 before an item
                        // is set.
                        stickerView.setMaxHeight(0);

                        // When the saved sticker image cannot be decoded, or decodes to a recycled
                        // bitmap, a default sticker is built from threadFile and the method
                        // returns early. Print type 2 uses the constructor that also takes a 0 and
                        // a null.
                        Bitmap bitmap = BitmapUtils.decodeFile(FileUtil.getStickerImageFile());
                        if (bitmap == null || bitmap.isRecycled()) {
                            ImageStickerItem defaultSticker;

                            // 根据打印类型创建默认贴纸
                            if (printType == 2) {
                                defaultSticker = new ImageStickerItem(WrongStickerActivity.this, x,
                                    threadFile, 0, null);
                            } else {
                                defaultSticker = new ImageStickerItem(WrongStickerActivity.this,
                                    threadFile, x);
                            }
                            stickerView.setStickerItem(defaultSticker);
                            return;
                        }

                        // 创建贴纸项
                        ImageStickerItem stickerItem;

                        // 根据不同打印类型创建对应的贴纸
                        if (printType == 4) {
                            // Print type 4 always uses the image as decoded. Otherwise a portrait
                            // or square image is turned by -90 degrees in two cases: when a
                            // printer is ready and isCurrentA40Series or isNewPpgDevice is true,
                            // or when no printer is ready and the print type is 2. For example,
                            // 600x800 becomes 800x600, while 800x600 is kept as it is. Every other
                            // case keeps the image unrotated.
                            stickerItem = new ImageStickerItem(
                                new BitmapDrawable(getResources(), bitmap), x);
                        } else if (DeviceManager.getInstance().isPrinterReady()) {
                            // 打印机已连接
                            boolean needRotate =
                                DeviceManager.getInstance().isCurrentA40Series() ||
                                    DeviceManager.getInstance().isNewPpgDevice();

                            if (needRotate) {
                                // 需要旋转的设备处理
                                if (bitmap.getWidth() > bitmap.getHeight()) {
                                    stickerItem = new ImageStickerItem(
                                        new BitmapDrawable(getResources(), bitmap), x);
                                } else {
                                    Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, -90, true);
                                    stickerItem = new ImageStickerItem(
                                        new BitmapDrawable(getResources(), rotatedBitmap), x);
                                }
                            } else {
                                stickerItem = new ImageStickerItem(
                                    new BitmapDrawable(getResources(), bitmap), x);
                            }
                        } else {
                            if (printType == 2) {
                                if (bitmap.getWidth() > bitmap.getHeight()) {
                                    stickerItem = new ImageStickerItem(
                                        new BitmapDrawable(getResources(), bitmap), x);
                                } else {
                                    Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, -90, true);
                                    stickerItem = new ImageStickerItem(
                                        new BitmapDrawable(getResources(), rotatedBitmap), x);
                                }
                            } else {
                                stickerItem = new ImageStickerItem(
                                    new BitmapDrawable(getResources(), bitmap), x);
                            }
                        }
                        stickerView.setStickerItem(stickerItem);
                    }
                });
        }
    }

    @Override
    public void onStickerHeightChanged(float i) {

    }

    /**
     * The first list element must be a File; the search screen opens with its path, and any
     * further elements are ignored. An empty list throws.
     */
    @Override
    public void onListUpdated(List list) {
        WrongSearchActivity.start(this, ((File) list.get(0)).getPath());
    }

    /**
     * Sticker size reports go straight to updateLengthDisplay.
     */
    @Override
    public void onSizeChanged(int length) {
        updateLengthDisplay(length);
    }

    /**
     * 更新长度显示
     */
    private void updateLengthDisplay(int length) {
        // lastLength is stored even for zero or negative values, so event 10001 redraws with the
        // latest size. Only a positive length changes the label.
        lastLength = length;

        if (length > 0) {
            // 检查打印机准备状态
            boolean isPrinterReady = DeviceManager.getInstance().isPrinterReady();
            // 计算缩放比例
            float paperWidth = DeviceManager.getInstance().getPaperWidth2();
            // The scale is refreshed from the device line spacing for the current paper width on
            // every call, replacing the 4.8 default.
            scale = DeviceManager.getInstance().getLineSpacing(paperWidth);
            // 计算总长度
            float totalLength = (length * scale) / stickerView.getWidth();
            // Shown length = length × scale ÷ view width, rounded half-up to one decimal place.
            // For example, 960 × 4.8 ÷ 1000 = 4.608, shown as 4.6. The view must already have a
            // non-zero width. BigDecimal is built from the float's exact binary value, so the
            // rounding works on that value.
            BigDecimal decimal = new BigDecimal(totalLength);
            double doubleValue = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

            // 获取当前语言
            int languageId = LanguageManager.getInstance().getCurrentLanguageId();

            // 根据打印类型设置UI
            if (CommonUtil.getInstance().getPrintType() == 0) {
                // Same label rules as in initData(Bundle), but showing the computed length instead
                // of 0.
                paperLengthText.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.GONE);
                if (isPrinterReady) {
                    paperLengthText.setText(getResources().getString(R.string.str_total_page_length, doubleValue));

                    // 根据语言设置图标
                    if (languageId == 18) {
                        DashedBorderHelper.setDrawableLeft(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                    } else {
                        DashedBorderHelper.setDrawableRight(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                    }
                } else {
                    paperLengthText.setText(getResources().getString(R.string.plp_not_connected));

                    // 根据语言设置图标
                    if (languageId == 18) {
                        DashedBorderHelper.setDrawableLeft(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                    } else {
                        DashedBorderHelper.setDrawableRight(this, 4, R.mipmap.ic_outline_unlink, paperLengthText);
                    }
                }
            } else {
                paperLengthText.setVisibility(View.GONE);
                spaceView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * A null entity does nothing, and a search_enable of 0 shows a toast. Otherwise, if the
     * cropped image still exists on disk, the loading dialog opens and a one-element path list is
     * sent for compression. Any exception is caught and only printed.
     */
    @Override
    public void onElectronLoaded(ElectronBasicEntity entity) {
        try {
            if (entity != null) {
                if (entity.getSearch_enable() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.str_search_disenable));
                } else {
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        showLoading();
                        List<String> picPaths = new ArrayList<>();
                        picPaths.add(imagePath);
                        commonPresenter.compress(picPaths);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops taps that ClickUtils reports as too fast for this view, then dispatches by view id.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            // Finishes the camera, crop and edit screens of this flow before finishing this one.
            case R.id.imgCloseAll:
                // 关闭所有相关页面
                AppManager.getAppManager().killActivity(WrongCameraActivity.class);
                AppManager.getAppManager().killActivity(WrongCropActivity.class);
                AppManager.getAppManager().killActivity(WrongEditActivity.class);
                finish();
                break;
            // Hides the whole tip bar, whereas event 10066 only toggles the WebView inside it.
            case R.id.imgCloseTip:
                // 隐藏提示栏
                tipLayout.setVisibility(View.GONE);
                break;
            // Print type 3 checks device readiness and shows the machine-switch popup when
            // needsMachineSwitch is true or the device is Q4. Otherwise, an A40-series or
            // isNewPpgDevice printer with a4DeviceType 2 uses the A4 flow, and everything else
            // uses the sticker flow. This branch has no permission check and reports no event.
            case R.id.imgPrint:
                int printType = CommonUtil.getInstance().getPrintType();
                int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                if (printType == 3) {
                    if (DeviceManager.getInstance().ensureReady(this)) {
                        if (DeviceManager.getInstance().needsMachineSwitch() ||
                            DeviceManager.getInstance().isQ4Device()) {
                            // 显示设备切换提示
                            CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 103, 103);

                            new XPopup.Builder(this)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .asCustom(popup).show();
                        } else {
                            // 根据设备类型选择打印方式
                            if ((DeviceManager.getInstance().isCurrentA40Series() ||
                                DeviceManager.getInstance().isNewPpgDevice()) &&
                                deviceType == 2) {
                                // A4设备打印
                                printA4Sticker();
                            } else {
                                // 普通打印
                                printSticker();
                            }
                        }
                    }
                } else if (printType == 4) {
                    // Print type 4 skips every device and permission check.
                    printSticker();
                } else {
                    // For the remaining print types, a Q4 device gets the switch popup unless it
                    // is also isNewPpgDevice with print type 2, and nothing happens without
                    // permission. The routing and event labels here are repeated in
                    // onActivityResult for request code 1010.
                    if (DeviceManager.getInstance().ensureReady(this)) {
                        if (DeviceManager.getInstance().needsMachineSwitch() ||
                            (DeviceManager.getInstance().isQ4Device() &&
                                !(DeviceManager.getInstance().isNewPpgDevice() && printType == 2))) {
                            // 显示设备切换提示
                            CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 103, 103);

                            new XPopup.Builder(this)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .asCustom(popup).show();
                        } else if (CommonUtil.getInstance().isPermissionGranted(this)) {
                            // 根据设备类型选择打印方式
                            if ((DeviceManager.getInstance().isCurrentA40Series() ||
                                DeviceManager.getInstance().isNewPpgDevice())) {
                                if (deviceType == 2) {
                                    EventReporter.getInstance().reportLanguageEvent("错题A4_题目编辑_打印");

                                    printA4Sticker();
                                } else {
                                    EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_题目编辑_打印");

                                    printSticker();
                                }
                            } else {
                                EventReporter.getInstance().reportLanguageEvent("错题迷你_题目编辑_打印");

                                printSticker();
                            }
                        }
                    }
                }
                break;
            // The popup returns a length item, and the sticker size inverts the display formula:
            // item × width ÷ scale. With item 10, width 1000 and scale 4.8, the size is 2083 after
            // truncation; updateLengthDisplay then shows 2083 × 4.8 ÷ 1000 = 9.9984, rounded to
            // 10.0.
            case R.id.llLength:
                // 显示长度选择弹窗
                CustomPaperLengthPopup popup = new CustomPaperLengthPopup(this, item -> {
                    // 计算缩放比例
                    float paperWidth = DeviceManager.getInstance().getPaperWidth2();
                    // The scale is refreshed first so the conversion uses the current paper width.
                    scale = DeviceManager.getInstance().getLineSpacing(paperWidth);
                    // 设置贴纸尺寸
                    float size = (item * stickerView.getWidth()) / scale;
                    stickerView.setStickerSize(item, (int) size);
                    updateLengthDisplay((int) size);
                });

                // autoOpenSoftInput opens the keyboard as soon as the popup shows.
                new XPopup.Builder(this)
                    .autoOpenSoftInput(Boolean.TRUE)
                    .asCustom(popup).show();
                break;
            // Reports an event chosen by print type. For types other than 0, an a4DeviceType of 0
            // picks one label and any other value picks the A4 label.
            case R.id.llPiece:
                // 统计事件
                if (CommonUtil.getInstance().getPrintType() == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_题目编辑_拼多题");
                } else {
                    if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                        EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_题目编辑_拼多题");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("错题A4_题目编辑_拼多题");
                    }
                }

                // 准备拼题功能
                PieceSelectionManager.getInstance().bindActivity(this);
                // The question file is copied to a fresh piece file. If that copy fails, nothing
                // else happens and the camera does not open.
                File pieceFile = FileUtil.createPieceFile();

                if (FileUtil.copyFileByPath(threadFile, pieceFile.getPath())) {
                    // The piece sticker image is a copy of questionSrcImage when one was passed,
                    // and of imagePath otherwise. Either way, selection starts with the copied
                    // paths and isPreview, and then the camera opens in print mode 3.
                    if (TextUtils.isEmpty(questionSrcImage)) {
                        // 没有原始题目图像，复制贴纸内容
                        File pieceStickerFile = FileUtil.createPieceStickerFile();
                        FileUtil.copyFileByPath(imagePath, pieceStickerFile.getPath());
                        PieceSelectionManager.getInstance().startSelection(this,
                            pieceStickerFile.getPath(), pieceFile.getPath(), isPreview);
                    } else {
                        // 有原始题目图像
                        File pieceStickerFile = FileUtil.createPieceStickerFile();
                        FileUtil.copyFileByPath(questionSrcImage, pieceStickerFile.getPath());
                        PieceSelectionManager.getInstance().startSelection(this,
                            pieceStickerFile.getPath(), pieceFile.getPath(), isPreview);
                    }

                    // 跳转到相机页面
                    WrongCameraActivity.startWithPrintMode(this, 3);
                }
                break;
            // Without a token, the presenter handles the logged-out tap. With a token, an image
            // path and a network connection are both required before the event is reported and the
            // search settings are requested; handling continues in onElectronLoaded.
            case R.id.llSearch:
                // 搜题功能
                if (TextUtils.isEmpty(getToken())) {
                    // 未登录
                    commonPresenter.onUnLoggedClick(this);
                } else {
                    if (!TextUtils.isEmpty(imagePath)) {
                        // 有网络连接
                        if (CommonUtil.getInstance().isNetworkAvailable(this)) {
                            // 统计事件
                            if (CommonUtil.getInstance().getPrintType() == 0) {
                                EventReporter.getInstance().reportLanguageEvent("错题迷你_题目编辑_举一反三");
                            } else {
                                if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                                    EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_题目编辑_举一反三");
                                } else {
                                    EventReporter.getInstance().reportLanguageEvent("错题A4_题目编辑_举一反三");
                                }
                            }
                            commonPresenter.getElectronBasic();
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.networkUnUse));
                        }
                    }
                }
                break;
            // Requires an existing threadFile. Print type 4 opens the Flutter page mBrushPage with
            // type 1 and the file path added to the common parameters; other types open
            // EditNoteActivity for the file. For those other types, the event is reported for
            // print type 0, or otherwise only when a4DeviceType is 2.
            case R.id.llSticker:
                // 贴纸功能
                if (!TextUtils.isEmpty(threadFile) && new File(threadFile).exists()) {
                    if (CommonUtil.getInstance().getPrintType() == 4) {
                        HashMap paramInfo = MyFlutterBoostDelegate.getCommonParams(this);
                        paramInfo.put("type", 1);
                        paramInfo.put("content", threadFile);
                        FlutterBoost.instance().open(
                            "mBrushPage", paramInfo);
                    } else {
                        // 统计事件
                        if (CommonUtil.getInstance().getPrintType() == 0) {
                            EventReporter.getInstance().reportLanguageEvent("错题迷你_题目编辑_插入便签");
                        } else {
                            if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                                EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_题目编辑_插入便签");
                            }
                        }
                        EditNoteActivity.start(this, null, threadFile, "");
                    }
                }
                break;
        }
    }

    /**
     * 打印贴纸
     */
    private void printSticker() {
        // The loading dialog opens before the asynchronous capture, and the callback hides it only
        // after handling a usable bitmap.
        showLoading();
        stickerView.captureBitmap(new QuestionExSticker.OnBitmapCaptureListener() {
            @Override
            public void onBitmapCaptured(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Only print types other than 4 go on to printing. A40-series or
                    // isNewPpgDevice printers first ask for a paper type in a popup that cannot be
                    // dismissed by touch, back or drag; other printers go straight to the print
                    // screen.
                    if (CommonUtil.getInstance().getPrintType() != 4) {
                        // 检查设备类型
                        if (DeviceManager.getInstance().isCurrentA40Series() ||
                            DeviceManager.getInstance().isNewPpgDevice()) {
                            // 显示纸张类型选择弹窗
                            CustomA4SelectPaperPopup paperPopup = new CustomA4SelectPaperPopup(
                                WrongStickerActivity.this, false,
                                new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isSmall) {
                                        // With a connected device, the stored popup choice maps to
                                        // a paper type: 1 → 0, 2 → 1, anything else → 2. When
                                        // nothing is stored, the default is 0 for a4DeviceType 2
                                        // and 3 otherwise, and both defaults map to 2. The paper
                                        // type is set on the device entry and applied before
                                        // sendPaperType(0) is called.
                                        DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                                        if (connectedDevice != null) {
                                            // 设置纸张类型
                                            int paperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup",
                                                PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);

                                            int paperType;
                                            if (paperTypePopup == 1) {
                                                paperType = 0;
                                            } else if (paperTypePopup == 2) {
                                                paperType = 1;
                                            } else {
                                                paperType = 2;
                                            }

                                            connectedDevice.setA9576(paperType);
                                            DeviceManager.getInstance().applyA9InchesDefault(paperType);
                                            DeviceManager.getInstance().sendPaperType(0);
                                        }

                                        // 缓存打印图片
                                        Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), true);
                                        // The enhancer gets a mutable copy, while the cache gets
                                        // the captured bitmap itself, so the two do not share
                                        // pixels. Both are set before the print screen starts.
                                        ImageEnhancer.setCachedBitmap(copyBitmap);
                                        BitmapCache.getInstance().setSource(bitmap, true);

                                        // These numeric and boolean arguments are passed unchanged
                                        // to the print screen, and the non-A4 branch below passes
                                        // the same values.
                                        PrintActivity.startPrintActivity(WrongStickerActivity.this,
                                            1, 5, true, true, 1, 17);
                                    }
                                });

                            new XPopup.Builder(WrongStickerActivity.this)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .enableDrag(false)
                                .asCustom(paperPopup).show();
                        } else {
                            // 缓存打印图片
                            Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), true);
                            ImageEnhancer.setCachedBitmap(copyBitmap);
                            BitmapCache.getInstance().setSource(bitmap, true);

                            PrintActivity.startPrintActivity(WrongStickerActivity.this,
                                1, 5, true, true, 1, 17);
                        }
                    }
                    // Runs right after the popup is shown or the print screen is launched, without
                    // waiting for the paper choice.
                    hideLoading();
                }
            }
        });
    }

    /**
     * 打印A4贴纸
     */
    private void printA4Sticker() {
        // Captures the sticker, saves it as a PNG to a new copy file, then builds the A4 print
        // list from that file.
        showLoading();
        stickerView.captureBitmap(new QuestionExSticker.OnBitmapCaptureListener() {
            @Override
            public void onBitmapCaptured(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    String path = FileUtil.createQuestionStickerCopyFile().getPath();

                    // Saving is asynchronous, and the loading dialog is hidden in both the success
                    // and the failure callbacks.
                    BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG, false, new BitmapUtils.SaveCallback() {
                        @Override
                        public void onSuccess() {
                            // 准备拼图数据
                            List<ImageModel> imageList = new ArrayList<>();
                            // The entry keeps the original cropped image as its local path and the
                            // saved PNG as its temp path. In preview mode it also carries an empty
                            // PhotoEditEntity.
                            ImageModel image = new ImageModel();
                            image.setLocal_path(imagePath);
                            image.setLocalTempPath(path);

                            // 预览模式设置模板
                            if (isPreview) {
                                image.setModel(new PhotoEditEntity());
                            }
                            // The list has exactly one entry. It is stored as JSON under
                            // KEY_A4_PHOTO_LIST, replacing any earlier value, before the A4 print
                            // screen is launched.
                            imageList.add(image);

                            // 保存图片列表
                            PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(imageList));

                            // 启动A4打印页面
                            A4WrongPrintActivity.startForQuestion(
                                WrongStickerActivity.this,
                                3,
                                "错题打印",
                                "img",
                                1,
                                "a4_click_sticker_print",
                                "首页-拼题打印",
                                0);
                            hideLoading();
                        }

                        @Override
                        public void onFailure() {
                            hideLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles three request codes: 1010 repeats the print routing after a successful return, 1008
     * reads a Line login result, and 1012 reads a Google sign-in result. Any other code is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                // 更新UI状态
                int printType = CommonUtil.getInstance().getPrintType();
                // The option visibility rule from initData(Bundle) is applied again with freshly
                // read print type and a4DeviceType values.
                int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);

                if (printType == 2) {
                    if (deviceType == 2) {
                        lengthLayout.setVisibility(View.GONE);
                        stickerLayout.setVisibility(View.GONE);
                    } else {
                        lengthLayout.setVisibility(View.VISIBLE);
                        stickerLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    lengthLayout.setVisibility(View.VISIBLE);
                    stickerLayout.setVisibility(View.VISIBLE);
                }

                // 检查权限
                if (!CommonUtil.getInstance().isPermissionGranted(this)) {
                    // Without permission, only the visibility update takes effect.
                    return;
                }

                // 根据设备类型选择打印方式
                if (DeviceManager.getInstance().isCurrentA40Series() ||
                    DeviceManager.getInstance().isNewPpgDevice()) {
                    // Same routing and event labels as the print button uses for print types other
                    // than 3 and 4, but without the machine-switch check.
                    if (deviceType == 2) {
                        // 统计事件
                        EventReporter.getInstance().reportLanguageEvent("错题A4_题目编辑_打印");
                        printA4Sticker();
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_题目编辑_打印");
                        printSticker();
                    }
                } else {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_题目编辑_打印");
                    printSticker();
                }
            }
        } else if (requestCode == 1008) {
            // Line登录结果处理
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            // A SUCCESS result with a profile logs in through the presenter with type 5, passing
            // the picture URL as a string, or an empty string when there is none. CANCEL and every
            // other code only show a toast.
            Logger.error("result = " + result);

            switch (result.getResponseCode()) {
                case SUCCESS:
                    // 获取用户资料
                    LineProfile lineProfile = result.getLineProfile();
                    if (lineProfile != null) {
                        String openId = lineProfile.getDisplayName();
                        String nickname = lineProfile.getUserId();
                        String figureUrl = "";

                        // If converting the picture URI throws, the URI's path is used instead,
                        // provided a URI exists.
                        try {
                            Uri figureUri = lineProfile.getPictureUrl();
                            figureUrl = figureUri != null ? figureUri.toString() : "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (lineProfile.getPictureUrl() != null) {
                                figureUrl = lineProfile.getPictureUrl().getPath();
                            }
                        }

                        // 执行登录
                        commonPresenter.login(openId, figureUrl, 0, nickname, 5);
                    }
                    break;

                case CANCEL:
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;

                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) {
            // Google登录结果处理
            Logger.error("setActivityResultGoogle");

            // getResult throws ApiException when sign-in failed; the exception is caught and
            // logged, so no login is attempted. On success, the presenter login uses type 6 and
            // passes the account id.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.error("task：null");
            }
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String openId = account.getGivenName();
                String nickName = account.getDisplayName();
                // An account without a photo sends an empty photo URL.
                Uri googleUrl = account.getPhotoUrl();
                account.getEmail();
                String idToken = account.getId();

                Logger.info("Google登录成功: nickName = " + openId + "，displayName = " + nickName);

                commonPresenter.login(nickName, googleUrl != null ? googleUrl.toString() : "", 0,
                    idToken, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.error("ApiException:" + e.getMessage());
            }
        }
    }

    /**
     * Runs on the main thread. Event 10001 refreshes the scale, the length label from lastLength
     * and the tip HTML. Events 10003 and 10005 set the not-connected label, 10066 toggles the tip,
     * and other codes are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10001:
                float paperWidth = DeviceManager.getInstance().getPaperWidth2();
                scale = DeviceManager.getInstance().getLineSpacing(paperWidth);
                updateLengthDisplay(lastLength);

                boolean isA3Device = DeviceManager.getInstance().isA3Device();
                tipWeb.loadDataWithBaseURL(
                    null,
                    QuestionHtmlBuilder.getInstance().buildErrorHtml(this, isA3Device),
                    "text/html", "utf-8", null
                );
                break;

            // The label text is set to not-connected even when the label stays hidden for print
            // types other than 0.
            case 10003:
            case 10005:
                paperLengthText.setText(getResources().getString(R.string.plp_not_connected));

                if (CommonUtil.getInstance().getPrintType() == 0) {
                    paperLengthText.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.GONE);

                    // 设置图标
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                        DashedBorderHelper.setDrawableLeft(this, 4, R.mipmap.print_pic_size_nor, paperLengthText);
                    } else {
                        DashedBorderHelper.setDrawableRight(this, 4, R.mipmap.ic_outline_unlink, paperLengthText);
                    }
                } else {
                    paperLengthText.setVisibility(View.GONE);
                    spaceView.setVisibility(View.VISIBLE);
                }
                break;

            case 10066:
                // 切换提示显示
                boolean isShowTip = (Boolean) event.getMessage();
                // The message must be a non-null Boolean because it is cast and unboxed.
                tipWeb.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
