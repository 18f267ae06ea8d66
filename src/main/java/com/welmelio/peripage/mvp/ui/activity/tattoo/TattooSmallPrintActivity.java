/*
 * Lets the user preview a tattoo image, print it on a small printer and report how the print went.
 * The source image comes from FilterManager as an OpenCV Mat. On a worker thread it is turned into
 * one of three versions: a brightened photo, a thresholded black-and-white image or a GPUImage
 * outline. The result is shown as a scaled preview and kept in bitmapList. Pressing print opens
 * OfficePrintDialog2. When the dialog is shown, the cached source image is saved as a PNG, the
 * print density is set and the bitmap is sent to DeviceManager. Progress, errors and disconnects
 * then arrive as EventBus MessageEvents, and these close the dialog and report the outcome through
 * CommonUtil and commonPresenter.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooSmallPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSmallPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectDensityPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectSpeedPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSmallTattooPrintTipsPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.core.Mat;

import callback.ItemClickListener;
import callback.ThicknessCallback;

import app.di.TattooSmallPrintComponent;

import contract.CallbackView;
import contract.TattooSmallPrintView;

import app.printer2.BitmapCache;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

import app.imaging.ImageEnhancer;

import filter.FilterManager;

import com.jess.arms.integration.AppManager;

import com.jess.arms.di.component.AppComponent;

import log.Logger;

import click.ClickUtils;

/**
 * @ClassName: TattooSmallPrintActivity
 * @Describe: 纹身打印小票
 */
public class TattooSmallPrintActivity extends BaseBindingActivity<TattooSmallPrintPresenter,ActivityTattooSmallPrintBinding> implements TattooSmallPrintView, CallbackView {
    /**
     * Filled in by setupActivityComponent. It is used to check print conditions, upload the saved
     * file and record print completion.
     */
    @Inject
    CommonPresenter commonPresenter;
    /**
     * Container whose children are replaced on each preview. Its top margin also changes with the
     * visibility of the tips panel.
     */
    private LinearLayout previewLayout;
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private TextView picturePrintTab;
    private TextView blackWhitePrintTab;
    private TextView strokePrintTab;
    private LinearLayout blackWhitePanel;
    /**
     * Each mode has two seek bars. bindSeekBars and onViewClick use the Large one only when the
     * language ID is 18.
     */
    private IndicatorSeekBar blackWhiteSeekBar;
    private IndicatorSeekBar blackWhiteSeekBarLarge;
    private TextView blackWhiteValue;
    private LinearLayout strokePanel;
    private IndicatorSeekBar strokeSeekBar;
    private IndicatorSeekBar strokeSeekBarLarge;
    private TextView strokeValue;
    private LinearLayout printSpeedLayout;
    private TextView speedValue;
    private LinearLayout printDensityLayout;
    private TextView thicknessValue;
    /**
     * Mutable working source, decoded once in initData. Every processing method copies it rather
     * than changing it, and onDestroy recycles it.
     */
    private Bitmap sourceBitmap;
    /**
     * Threshold for black-and-white mode. It is loaded from preferences (default 120) and updated
     * from the seek bar.
     */
    private int blackWhiteThreshold = 120;
    /**
     * Stroke strength passed to FilterManager filter group 7. It is loaded from preferences
     * (default 6).
     */
    private int strokeWidth = 6;
    /**
     * 0 selects photo processing and 1 black-and-white. processBitmapInBackground treats any other
     * value, set to 2 by the stroke tab, as outline.
     */
    private int printMode = 0;
    private ImageView printButton;
    private OfficePrintDialog2 printDialog;
    /**
     * Raw list holding the processed bitmap. showProcessedBitmap leaves at most one entry, and the
     * print path reads only index 0.
     */
    private List bitmapList = new ArrayList<>();
    /**
     * Zero-based print density, i.e. the stored density string minus one. For example, the default
     * "2" gives 1.
     */
    private int thicknessLevel = 1;
    /**
     * Absolute path of the PNG saved when the print dialog appears, or an empty string if nothing
     * was saved.
     */
    private String printFilePath;
    /**
     * Reset to 0 on each print request. It limits the condition-check callback in
     * reportPrintResult to two passes.
     */
    private int retryCount;
    /**
     * Set by the first reportPrintResult call and never cleared in this class. A result is
     * therefore reported at most once for the life of the activity.
     */
    private boolean printing;

    /**
     * Starts this screen with no extras. All its input comes from the shared FilterManager and
     * BitmapCache singletons.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TattooSmallPrintActivity.class);
        context.startActivity(intent);
    }
    /**
     * 显示打印提示对话框
     */
    private void showPrintTipsPopup(ItemClickListener confirmCallback) {
        // The popup cannot be dismissed by an outside touch or the back key, so the user must act
        // inside it. A null listener, as from the tips link, gives a popup that reports nothing
        // back.
        CustomSmallTattooPrintTipsPopup popup = new CustomSmallTattooPrintTipsPopup(this, confirmCallback);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(false)
                .asCustom(popup)
                .show();
    }
    /**
     * 上报打印结果
     */
    private void reportPrintResult(String reportStatus, String reportMsg) {
        // The whole report runs inside a catch-all, so a failure is only logged and never reaches
        // event handling.
        try {
            if (printing) {
                return;
            }
            printing = true;
            // CommonUtil checks the print condition with code 9 and answers through the listener.
            // The anonymous class names its own methods and sends the generic onCustomItemClick
            // overload to them.
            CommonUtil.getInstance().checkPrintCondition(this, commonPresenter, 9, new ItemClickListener() {

                public void onKeepSelected(int code, String result) {
                    // Code 0 means nothing should be recorded for this check.
                    if (code == 0) {
                        return;
                    }
                    // Allows two passes. With retryCount at 0 and then 1 the call goes ahead and
                    // counts up, and at 2 any later callback returns.
                    if (retryCount > 1) {
                        return;
                    }
                    retryCount++;
                    // A result other than "0" means the saved PNG is uploaded first and the size
                    // returned by the upload is passed on. A result of "0" prints the record at
                    // once with an empty size.
                    if (!"0".equals(result)) {
                        commonPresenter.uploadPrintInfo(printFilePath, new ItemClickListener() {
                            public void onSizeSelected(String size) {
                                // The mode argument is 2 for black-and-white, 4 for stroke and 1
                                // for photo. The density argument maps thicknessLevel 0, 1 and 2
                                // back to 1, 2 and 3, and any other level to 2.
                                CommonUtil.getInstance().printWithOptions(TattooSmallPrintActivity.this, commonPresenter, reportStatus, reportMsg, 9,
                                        1, blackWhitePrintTab.isSelected() ? 2 : (strokePrintTab.isSelected() ? 4 : 1),
                                        thicknessLevel == 0 ? 1 : (thicknessLevel == 2 ? 3 : 2),
                                        1, 1, 0, 1, "实际大小", 1, size);
                            }

                            @Override
                            public void onCustomItemClick(Object o) {
                                // The upload answers through the generic overload, and the value
                                // is cast to String as the size.
                                onSizeSelected((String) o);
                            }
                        });
                    } else {
                        CommonUtil.getInstance().printWithOptions(TattooSmallPrintActivity.this, commonPresenter, reportStatus, reportMsg, 9,
                                1, blackWhitePrintTab.isSelected() ? 2 : (strokePrintTab.isSelected() ? 4 : 1),
                                thicknessLevel == 0 ? 1 : (thicknessLevel == 2 ? 3 : 2),
                                1, 1, 0, 1, "实际大小", 1, "");
                    }
                }

                @Override
                public void onCustomItemClick(int code, Object o) {
                    onKeepSelected(code, (String) o);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the black-and-white print bitmap. It thresholds a copy, runs the presenter's
     * preprocessing, scales to the paper width keeping the ratio if the device needs it, and
     * finally scales to the device print width. A missing or recycled source gives null, and the
     * caller then keeps the old preview.
     */
    private Bitmap processBlackWhiteImage() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return null;
        }
        Bitmap bitmap;
        bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Bitmap processedBitmap = ImageEnhancer.thresholdWithValue(bitmap, blackWhiteThreshold);
        // 执行预处理
        processedBitmap = presenter.tattooPhotoPrintPreprocess(processedBitmap);
        // 执行等比不变缩放
        if (DeviceManager.getInstance().isResizeRequired()) {
            // This copy only supplies the width and height passed to resizeKeepRatio.
            Bitmap originalBitmap = processedBitmap.copy(processedBitmap.getConfig(), true);
            float ratio = BitmapProcessor.getPaperWidth();
            processedBitmap = ImageEnhancer.resizeKeepRatio(processedBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), ratio);
        }
        // 设置打印宽度
        return ImageEnhancer.resizeBitmap(processedBitmap, DeviceManager.getInstance().getPrintWidth());
    }

    /**
     * Photo mode only preprocesses and brightens the copy. Unlike the other two modes it does no
     * print-width scaling here, so the bitmap kept for printing has the preprocessed size.
     */
    private Bitmap processPhoto() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return null;
        }
        Bitmap currentBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        return BitmapProcessor.enhanceBrightness(presenter.tattooPhotoPrintPreprocess(currentBitmap));
    }

    /**
     * Builds the outline bitmap. The copy is preprocessed, drawn through FilterManager's group 7
     * at strokeWidth with GPUImage, made mutable, and scaled like black-and-white mode.
     */
    private Bitmap processOutline() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return null;
        }
        Bitmap currentBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Bitmap processedBitmap = currentBitmap;
        processedBitmap =  presenter.tattooPhotoPrintPreprocess(processedBitmap);
        // 描边处理
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        // The filters are moved into a new group of this method's own. A null or empty group from
        // FilterManager leaves this group empty, and the check below handles that.
        GPUImageFilterGroup morphEdgeGroup = FilterManager.getInstance().getFilterGroup(
                7,
                strokeWidth
        );

        if (morphEdgeGroup != null) {
            List<GPUImageFilter> morphEdgeFilters = morphEdgeGroup.getFilters();
            if (morphEdgeFilters != null && morphEdgeFilters.size() > 0) {
                for (GPUImageFilter filter : morphEdgeFilters) {
                    filterGroup.addFilter(filter);
                }
            }
        }

        // GPUImage is always given at least one filter: if nothing was added above, a default GPUImageFilter
        // is used.
        if (filterGroup.getFilters().size() == 0) {
            filterGroup.addFilter(new GPUImageFilter());
        }

        // GPUImage renders off screen with this activity as context. Its output is copied so that
        // later resizes work on a mutable bitmap.
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(processedBitmap);
        gpuImage.setFilter(filterGroup);
        Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied();
        resultBitmap = resultBitmap.copy(resultBitmap.getConfig(), true);

        // 执行等比不变缩放
        if (DeviceManager.getInstance().isResizeRequired()) {
            float ratio = BitmapProcessor.getPaperWidth();
            resultBitmap = ImageEnhancer.resizeKeepRatio(resultBitmap, resultBitmap.getWidth(), resultBitmap.getHeight(), ratio);
        }

        // 设置打印宽度
        return ImageEnhancer.resizeBitmap(resultBitmap, DeviceManager.getInstance().getPrintWidth());
    }
    /**
     * Runs on a ThreadUtils worker thread started by refreshPreview. Because of this, a result or
     * a failure has to be posted back to the UI thread before views or the loading dialog are
     * touched.
     */
    private void processBitmapInBackground() {
        Bitmap result = null;
        try {
            // 根据打印模式处理图片
            if (printMode == 0) { // 图片打印
                result = processPhoto();
            } else if (printMode == 1) { // 黑白打印
                result = processBlackWhiteImage();
            } else { // 描边打印
                result = processOutline();
            }

            final Bitmap finalResult = result;
            ThreadUtils.runOnUiThread(() -> showProcessedBitmap(finalResult));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during processing hides the loading dialog and shows the load-failed
            // toast. The previous preview and bitmapList are left as they were.
            ThreadUtils.runOnUiThread(() -> onProcessFailed());
        }
    }

    /**
     * A null or recycled result only hides the loading dialog, so the earlier bitmap stays ready
     * to print.
     */
    private void showProcessedBitmap(Bitmap result) {
        hideLoading();
        if (result == null || result.isRecycled())return;
        // Replacing the list's contents keeps the printed bitmap in step with the preview the user
        // sees.
        bitmapList.clear();
        bitmapList.add(result);
        showPreview(result);
    }
    private void onProcessFailed() {
        hideLoading();
        ToastUtils.showText(getString(R.string.loadFailed));
    }
    /**
     * Entry point for every reprocess: the initial load, a tab change or a released seek bar.
     * Without a usable source it shows a toast instead of starting work.
     */
    private void refreshPreview() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
            return;
        }
        showLoading();
        ThreadUtils.execute(() -> processBitmapInBackground());
    }
    /**
     * Shows or hides the tips panel and adjusts the preview margins to match. All four sides get
     * 16dp, except the top, which drops to 0 while the tips are visible.
     */
    private void setTipsVisible(boolean isTipsvisible) {

        // 设置提示面板可见性
        tipsLayout.setVisibility(isTipsvisible ? View.VISIBLE : View.GONE);

        // 获取布局参数并修改边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) previewLayout.getLayoutParams();
        // The dp value is converted to pixels by the AutoSize library, so the margin follows its
        // screen adaptation.
        int margin = AutoSizeUtils.dp2px(this, 16);
        int newMargin = isTipsvisible ? 0 : margin;
        layoutParams.setMargins(margin, newMargin, margin, margin);

        // 检查当前语言ID并应用额外的边距设置
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // For language ID 18 the start and end margins are also set. These are relative margins,
        // so the horizontal spacing also holds in a right-to-left layout.
        if (languageId == 18) {
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
        }

        // 将修改后的布局参数应用到预览布局上
        previewLayout.setLayoutParams(layoutParams);
    }
    /**
     * Only one pair of seek bars, picked by language ID, gets listeners. Moving the other pair
     * changes no state.
     */
    private void bindSeekBars() {
        // 语言ID为18时使用另一组滑块
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        boolean isArabicLanguage = (currentLanguageId == 18);
        IndicatorSeekBar activeBlackWhiteSeekBar = blackWhiteSeekBar;
        IndicatorSeekBar activeStrokeSeekBar = strokeSeekBar;
        if (isArabicLanguage) {
            activeBlackWhiteSeekBar = blackWhiteSeekBarLarge;
            activeStrokeSeekBar = strokeSeekBarLarge;
        }
        activeBlackWhiteSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // While the thumb is dragging, only the label and field change, and only if
                // black-and-white mode is active. Nothing is saved or reprocessed until release.
                if (blackWhitePrintTab.isSelected()) {
                    blackWhiteThreshold = seekParams.progress;
                    blackWhiteValue.setText(String.valueOf(blackWhiteThreshold));
                }
            }
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The field is updated even when the tab is not selected. Saving and reprocessing,
                // however, happen only in black-and-white mode, and switching to that tab reloads
                // the saved value.
                blackWhiteThreshold = progress;
                if (blackWhitePrintTab.isSelected()) {
                    blackWhiteValue.setText(String.valueOf(blackWhiteThreshold));
                    PreferencesUtils.putInt("KEY_NAME_TATTOO_SMALL_PRINT_BLACKWHITE_VALUE", blackWhiteThreshold);
                    refreshPreview();
                }
            }
        });

        // Same flow as the black-and-white bar, but for strokeWidth and the stroke preference key.
        activeStrokeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (strokePrintTab.isSelected()) {
                    strokeWidth = seekParams.progress;
                    strokeValue.setText(String.valueOf(strokeWidth));
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                int progress = seekBar.getProgress();
                strokeWidth = progress;
                if (strokePrintTab.isSelected()) {
                    strokeValue.setText(String.valueOf(strokeWidth));
                    PreferencesUtils.putInt("KEY_NAME_TATTOO_SMALL_PRINT_STROKE_VALUE", strokeWidth);
                    refreshPreview();
                }
            }
        });

    }
    /**
     * Reuses a single dialog and starts it at one sheet with the size of the bitmap to print. The
     * print job itself starts only from the dialog's onDialogShown callback. An empty bitmapList
     * is blocked earlier in onViewClick.
     */
    private synchronized void showPrintWrongDialog() {
        if (printDialog == null) {
            printDialog = new OfficePrintDialog2(this);
        }
        Bitmap bitmap = (Bitmap) bitmapList.get(0);
        int width = bitmap.getWidth();               // 获取宽度
        int height = bitmap.getHeight();
        printDialog.setPrintProgress(1,width,height);
        printDialog.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                // The name sourceBitmap here shadows the field. It is BitmapCache's image, so the
                // saved PNG is the cached source and not the processed bitmap being printed.
                File file = FileUtil.createA4ImageFile("print_wrong");
                Bitmap sourceBitmap = BitmapCache.getInstance().getSourceBitmap();
                printFilePath ="";
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    // 保存为PNG
                    boolean isSuccess = BitmapUtils.saveBitmapToFile(sourceBitmap, file, Bitmap.CompressFormat.PNG);
                    printFilePath = isSuccess ? file.getAbsolutePath():"";
                }
                // Density is set, and printing begun, only after the file path is recorded.
                // reportPrintResult and printComplete read that path later.
                setPrintThickness();
            }
            @Override
            public void onPrintCancelled() {
            }
        });
        // With no cancel button, the dialog closes only through the event handlers or a density
        // failure.
        printDialog.hideCancelButton();
        // 显示对话框
        if (!printDialog.isShowing()) {
            printDialog.show();
        }

    }
    /**
     * Sends thicknessLevel to the device. The callback then decides whether and how to print the
     * bitmap at bitmapList index 0.
     */
    private void setPrintThickness() {
        // 设置打印浓度
        DeviceManager.getInstance().setThickness(thicknessLevel, new ThicknessCallback() {
            @Override
            public void onSetThickness(boolean isSuccess) {
                if (isSuccess) {
                    Bitmap copyDest = (Bitmap) bitmapList.get(0);
                    copyDest.copy(copyDest.getConfig(), true);
                    // On success the printed image is the result of flipBitmap with an x factor of
                    // -1 and a y factor of 1. Flag 1 is passed to startPrintBitmapWithFlag.
                    copyDest = BitmapUtils.flipBitmap(copyDest, -1, 1, false);
                    DeviceManager.getInstance().startPrintBitmapWithFlag(1,copyDest);
                }else{
                    // If setting the thickness fails, a connected device with paper type "SD"
                    // still prints, using an unflipped copy. Otherwise the failure is reported
                    // and the dialog is closed.
                    DevInfoEntity currentDevice = DeviceManager.getInstance().getConnectedDevice();
                    if (currentDevice!=null && "SD".equals(DeviceManager.getInstance().getPaperType(currentDevice.getName()))){
                            Bitmap sourceBitmap = (Bitmap) bitmapList.get(0);
                            Bitmap printBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
                            DeviceManager.getInstance().startPrintBitmapWithFlag(1,printBitmap);
                    }else{
                        reportPrintResult("0", "浓度设置失败");
                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                        hideLoading();
                        if (printDialog!=null && printDialog.isShowing()) {
                            printDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ImmersionBar pads the title bar below the status bar and uses dark status-bar icons. The
        // keep-screen-on flag stays set until onDestroy.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String originalText = "";
        // The tips text is built only when isPb20Connected is true. The whole string is orange,
        // and the embedded tips_5 substring is underlined and green. If the substring cannot be
        // found, indexOf returns -1 and only the orange span is applied.
        if (DeviceManager.getInstance().isPb20Connected()) {
            originalText = getString(R.string.str_small_tattoo_print_tips_4, getResources().getString(R.string.str_small_tattoo_print_tips_5));
            String highlightText = getString(R.string.str_small_tattoo_print_tips_5);
            // 创建SpannableString并设置样式
            SpannableString spannableString = new SpannableString(originalText);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FE8802")),
                    0,
                    originalText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );

            // 高亮文字加下划线并改色
            int areaATextStart = originalText.indexOf(highlightText);
            int areaATextEnd = areaATextStart + highlightText.length();

            if (areaATextStart != -1) {
                spannableString.setSpan(
                        new UnderlineSpan(),
                        areaATextStart,
                        areaATextEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#3FAC33")),
                        areaATextStart,
                        areaATextEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            // 设置到TextView
            tipsText.setText(spannableString);



        }
        // The tips panel always starts hidden. It is shown later by the event handler when
        // isPb20Connected is true.
        tipsLayout.setVisibility(View.GONE);

        // With no Mat in FilterManager, sourceBitmap stays null. refreshPreview below then only
        // shows the load-failed toast.
        Mat sourceMat = FilterManager.getInstance().getSourceMat();
        if (sourceMat != null) {
            sourceBitmap = ImageEnhancer.matToBitmap(sourceMat);
        }
        blackWhiteThreshold = PreferencesUtils.getInt("KEY_NAME_TATTOO_SMALL_PRINT_BLACKWHITE_VALUE", 120);
        strokeWidth = PreferencesUtils.getInt("KEY_NAME_TATTOO_SMALL_PRINT_STROKE_VALUE", 6);
        blackWhiteValue.setText(String.valueOf(blackWhiteThreshold));
        strokeValue.setText(String.valueOf(strokeWidth));
        // 初始化速度和密度设置
        String printSpeedValue = PreferencesUtils.getString("KEY_NAME_TATTOO_SMALL_PRINT_SPEED", "9");
        String printDensityValue = PreferencesUtils.getString("KEY_NAME_TATTOO_SMALL_PRINT_THICKNESS", "2");
        // The stored density is 1-based and thicknessLevel is 0-based. For example, "3" gives
        // level 2. A non-numeric stored string would make parseInt throw here.
        thicknessLevel = Integer.parseInt(printDensityValue) - 1;
        // A "(recommendation)" suffix marks the values 9 for speed and 2 for density, which are
        // also the defaults.
        speedValue.setText(String.format("%s%s", printSpeedValue, "9".equals(printSpeedValue)?String.format(" (%s)", getString(R.string.str_recommendation)):""));
        thicknessValue.setText(String.format("%s%s", printDensityValue,"2".equals(printDensityValue)?  String.format(" (%s)", getString(R.string.str_recommendation)):""));
        // 根据初始打印模式显示相应面板
        picturePrintTab.setSelected(true);
        blackWhitePrintTab.setSelected(false);
        strokePrintTab.setSelected(false);
        blackWhitePanel.setVisibility(View.GONE);
        strokePanel.setVisibility(View.GONE);

        // isP21Device selects paper type 4 and every other device type 0. onDestroy sends 0 again
        // on exit.
        if(DeviceManager.getInstance().isP21Device()){
            DeviceManager.getInstance().sendPaperType(4);
        }else {
            DeviceManager.getInstance().sendPaperType(0);
        }

        // 绑定滑块事件
        bindSeekBars();
        // 刷新预览图
        refreshPreview();

    }

    public void onViewClick(View view) {
        // Repeated fast taps are dropped before any case runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.imgBtnTattooPrint:
                // 1. 验证打印条件
                if (bitmapList == null || bitmapList.isEmpty()) {
                    return;
                }
                int deviceType = CommonUtil.getInstance().getDeviceType();
                // 2. 上报统计
                Map<String, String> trackParams = new HashMap<>();
                // The mode label and the event name chosen by device type 5 only affect analytics.
                // They are reported before the readiness check, so they are sent even if the
                // device is not ready.
                String mode = "图片模式";
                if (blackWhitePrintTab.isSelected()) {
                    mode = "黑白模式";
                } else if (strokePrintTab.isSelected()) {
                    mode = "描边模式";
                }
                trackParams.put("模式", mode);
                if(deviceType == 5){
                    EventReporter.getInstance().reportEvent("商业标签机_纹身打印_打印_立即打印", trackParams);
                }else{
                    EventReporter.getInstance().reportEvent("首页迷你_纹身打印_打印_立即打印", trackParams);
                }
                // 3. 检查设备连接状态
                if (!DeviceManager.getInstance().ensureReady(this)) {
                    return;
                }
                // The tips popup stands in front of printing only when isPb20Connected is true and
                // the preference is true (its default). Printing then goes ahead only if the popup
                // returns "confirm".
                if (DeviceManager.getInstance().isPb20Connected() && PreferencesUtils.getBoolean("KEY_NAME_TATTOO_SMALL_PRINT_TIPS",true)) {
                    showPrintTipsPopup(new ItemClickListener() {
                        public void onTipSelected(String tip) {
                            if ("confirm".equals(tip)) {
                                retryCount = 0;
                                showPrintWrongDialog();
                            }
                        }

                        @Override
                        public void onCustomItemClick(Object o) {
                            onTipSelected((String) o);
                        }
                    });
                }else{
                    retryCount = 0;
                    showPrintWrongDialog();
                }
                break;

            case R.id.imgClose:
                finish();
                break;
            case R.id.imgTipsClose:
                try {
                    setTipsVisible(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvPicturePrint:
                // Choosing the active tab again does nothing, which avoids reprocessing the same
                // image.
                if (picturePrintTab.isSelected()) {
                    return;
                }
                this.printMode = 0;
                this.blackWhitePanel.setVisibility(View.GONE);
                this.strokePanel.setVisibility(View.GONE);
                picturePrintTab.setSelected(true);
                blackWhitePrintTab.setSelected(false);
                strokePrintTab.setSelected(false);
                refreshPreview();
                break;
            case R.id.tvBlackWhitePrint:
                if (blackWhitePrintTab.isSelected()) {
                    return;
                }
                this.printMode = 1;
                // The threshold is reloaded from preferences, so an unsaved drag from another mode
                // is dropped. The seek bar used matches the pair bindSeekBars wired up.
                this.blackWhiteThreshold = PreferencesUtils.getInt("KEY_NAME_TATTOO_SMALL_PRINT_BLACKWHITE_VALUE", 120);
                int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                if(currentLanguageId == 18){
                    this.blackWhiteSeekBarLarge.setProgress(this.blackWhiteThreshold);
                }else{
                    this.blackWhiteSeekBar.setProgress(this.blackWhiteThreshold);
                }
                this.blackWhiteValue.setText(String.valueOf(this.blackWhiteThreshold));
                this.blackWhitePanel.setVisibility(View.VISIBLE);
                this.strokePanel.setVisibility(View.GONE);
                picturePrintTab.setSelected(false);
                blackWhitePrintTab.setSelected(true);
                strokePrintTab.setSelected(false);
                refreshPreview();

                break;
            case R.id.tvStrokePrint:
                if (strokePrintTab.isSelected()) {
                    return;
                }
                this.printMode = 2;
                // Reloads the saved stroke width and positions the bar for the current language,
                // the same way as the black-and-white tab.
                this.strokeWidth = PreferencesUtils.getInt("KEY_NAME_TATTOO_SMALL_PRINT_STROKE_VALUE", 6);
                currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                if(currentLanguageId == 18){
                    this.strokeSeekBarLarge.setProgress(this.strokeWidth);
                }else{
                    this.strokeSeekBar.setProgress(this.strokeWidth);
                }
                this.strokeValue.setText(String.valueOf(this.strokeWidth));
                blackWhitePanel.setVisibility(View.GONE);
                this.strokePanel.setVisibility(View.VISIBLE);
                picturePrintTab.setSelected(false);
                blackWhitePrintTab.setSelected(false);
                strokePrintTab.setSelected(true);
                refreshPreview();
                break;

            case R.id.tvPrintSpeedValue:
                // The chosen speed is only shown and saved here. Nothing in this class sends it
                // with a print job.
                CustomSelectSpeedPopup speedPopup = new CustomSelectSpeedPopup(TattooSmallPrintActivity.this, new ItemClickListener() {
                    public void onSpeedSelected(String speed) {
                        speedValue.setText(String.format("%s%s", speed, "9".equals(speed) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
                        PreferencesUtils.putString("KEY_NAME_TATTOO_SMALL_PRINT_SPEED", speed);
                    }

                    @Override
                    public void onCustomItemClick(Object o) {
                        onSpeedSelected((String) o);
                    }
                });
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(speedPopup)
                        .show();
                break;
            case R.id.tvPrintDensityValue:
                CustomSelectDensityPopup densityPopup = new CustomSelectDensityPopup(TattooSmallPrintActivity.this, new ItemClickListener() {
                    public void onDensitySelected(String density) {
                        thicknessValue.setText(String.format("%s%s", density, "2".equals(density)? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
                        // Unlike speed, density takes effect at once. For example, choosing "1"
                        // sets thicknessLevel to 0 for the next setPrintThickness.
                        thicknessLevel = Integer.parseInt(density) - 1;
                        PreferencesUtils.putString("KEY_NAME_TATTOO_SMALL_PRINT_THICKNESS", density);
                    }

                    @Override
                    public void onCustomItemClick(Object o) {
                        onDensitySelected((String) o);
                    }
                });
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(densityPopup)
                        .show();
                break;
            case R.id.tvPrintTips:
                // The tips popup opens for reading only, with no callback.
                showPrintTipsPopup(null);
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

    /**
     * Builds the DI component with this activity as both permission and callback view and injects
     * commonPresenter. Until this runs, that field is null.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TattooSmallPrintComponent.builder()
                .appComponent(appComponent)
                .permissionView(this)
                .callbackView(this)
                .build()
                .inject(this);
    }

    /**
     * Copies view references out of the binding. All other methods use these fields, so they stay
     * null until this runs.
     */
    @Override
    protected void initView() {
       previewLayout = binding.llContent;
        tipsLayout = binding.llPrintTips;
        tipsText = binding.tvPrintTips;
        picturePrintTab = binding.tvPicturePrint;
        blackWhitePrintTab = binding.tvBlackWhitePrint;
        strokePrintTab = binding.tvStrokePrint;
        // 黑白模式滑块
        blackWhitePanel = binding.llFilterBlackWhiteDegree;
        blackWhiteSeekBar = binding.filterBlackWhiteDegreeSeekBar;
        blackWhiteSeekBarLarge = binding.filterBlackWhiteDegreeSeekBarAr;
        blackWhiteValue = binding.tvBlackWhiteDegree;

        // 描边打印滑块
        strokePanel = binding.llFilterStrokeDegree;
        strokeSeekBar = binding.filterStrokeDegreeSeekBar;
        strokeSeekBarLarge = binding.filterStrokeDegreeSeekBarAr;
        strokeValue = binding.tvStrokeDegree;
        // 速度 厚度
        printSpeedLayout = binding.llPrintSpeed;
        printDensityLayout = binding.llPrintDensity;
        speedValue = binding.tvPrintSpeedValue;
        thicknessValue = binding.tvPrintDensityValue;
        printButton = binding.imgBtnTattooPrint;
    }

    /**
     * Sends every clickable view to the single onViewClick switch.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.tvPrintTips.setOnClickListener(this::onViewClick);
        binding.imgTipsClose.setOnClickListener(this::onViewClick);
        binding.tvPicturePrint.setOnClickListener(this::onViewClick);
        binding.tvBlackWhitePrint.setOnClickListener(this::onViewClick);
        binding.tvStrokePrint.setOnClickListener(this::onViewClick);
        binding.tvPrintSpeedValue.setOnClickListener(this::onViewClick);
        binding.tvPrintDensityValue.setOnClickListener(this::onViewClick);
        binding.imgBtnTattooPrint.setOnClickListener(this::onViewClick);

    }

    @Override
    protected ActivityTattooSmallPrintBinding createViewBinding() {
        return ActivityTattooSmallPrintBinding.inflate(getLayoutInflater());
    }
    /**
     * Undoes the screen's side effects. It resets the paper type, recycles the processed and
     * source bitmaps, clears the shared BitmapCache and drops the keep-screen-on flag.
     */
    @Override
    protected void onDestroy() {
        DeviceManager.getInstance().sendPaperType(0);
        if (bitmapList != null) {
            for (Object bitmapObj : (List<?>) bitmapList) {
                if (bitmapObj instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) bitmapObj;
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
            bitmapList.clear();
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        try {
            // Clearing the cache may fail without stopping the rest of teardown.
            BitmapCache.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Delivered on the main thread by EventBus, so views and dialogs can be touched directly.
     * Codes not listed in the switch fall through to the superclass handling only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getEventCode()) {
            // Shows the tips panel when isPb20Connected is true, then closes the loading and print
            // dialogs.
            case 10022:
                if (DeviceManager.getInstance().isPb20Connected()) {
                    setTipsVisible(true);
                }
                hideLoading();
                if (printDialog!=null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                break;
            case 10144:
                // Progress is handled only while a PrintActivity is the top activity.
                if (!(AppManager.getAppManager().getTopActivity() instanceof PrintActivity)) {
                    return;
                }
                PrintPorgress printProgress = (PrintPorgress) event.getMessage();
                if (printProgress == null) {
                    return;
                }
                // A count of 0 marks the last sheet, and progress is a percentage. For example,
                // progress 75 logs 0.75. Only the last sheet at 100 completes the job.
                boolean lastSheet = printProgress.getCount() == 0;
                float percent = printProgress.getProgress() / 100f;
                Logger.info("打印进度回调：percent = " + percent);

                printDialog.logPercent(percent);
                // 最后一张打印完成回调到此处，判断最终进度
                if (lastSheet) {
                    if (printProgress.getProgress() == 100) {
                        if (DeviceManager.getInstance().isPb20Connected()) {
                            setTipsVisible(true);
                        }
                        // The success report is subject to the single-report guard in
                        // reportPrintResult. printComplete then records code 42 with the saved
                        // path, the density level and the same mode mapping as the print record.
                        reportPrintResult("1", "打印成功");
                        commonPresenter.printComplete(this, 42, printFilePath, thicknessLevel, blackWhitePrintTab.isSelected() ? 2 : (strokePrintTab.isSelected() ? 4 : 1), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isOpen) {
                                CommonUtil.getInstance().stopPrintFlow();
                            }
                        });
                        hideLoading();
                        if (printDialog!=null && printDialog.isShowing()) {
                            printDialog.dismiss();
                        }
                    }
                }
                break;
            case 10146:
            // Both codes are handled the same way: the failure is reported, the dialogs close and
            // the screen finishes.
            case 10003:
                reportPrintResult("0", "连接断开");
                if (printDialog!=null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
                finish();
                break;
            case 10140:
                try{
                    Object response = event.getMessage();
                    if (response instanceof Integer) {
                        // An Integer payload of 1, 2 or 3 picks a fixed failure message, and any
                        // other value is reported with its number. Only code 1 hides the loading
                        // dialog.
                        reportPrintResult("0", ((Integer) response).intValue() == 1 ? "开盖"
                                : ((Integer) response).intValue() == 2 ? "缺纸"
                                : ((Integer) response).intValue() == 3 ? "过热"
                                : "未定义设备返回的错误类型：" + ((Integer) response).intValue());
                        if(((Integer) response).intValue() == 1){
                            hideLoading();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 10170:
                String string = (String) event.getMessage();
                // "0x01" reports a cancellation and stops the printer task and the print flow.
                // "0x02" only closes the dialogs and marks the job inactive, with no report.
                if ("0x01".equals(string)) {
                    reportPrintResult("0", "用户主动取消");
                    hideLoading();
                    DeviceManager.getInstance().stopPrinterTask();
                    try {
                        CommonUtil.getInstance().stopPrintFlow();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if ("0x02".equals(string)) {
                    if (printDialog!=null && printDialog.isShowing()) {
                        printDialog.dismiss();
                    }
                    hideLoading();
                    DeviceManager.getInstance().setJobActive(false);

                }
                break;
        }
    }
    /**
     * Shows a display copy of the bitmap, so the bitmap kept for printing is never rescaled here.
     * The image spans the container's width and has a 20dp bottom margin; at a density of 2.0 that
     * is 40 px.
     */
    private void showPreview(Bitmap bitmap) {
        previewLayout.removeAllViews();

        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imageParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // 转成 px 并设置 bottom margin（20dp）
        int bottomMargin = (int) (20 * getResources()
                .getDisplayMetrics().density);
        imageParams.setMargins(0, 0, 0, bottomMargin);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setLayoutParams(imageParams);
        Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), true);
        // The copy gets the print width and the aspect ratio of the cached source. For example, a
        // width of 400 and an 800x1200 source give a ratio of 0.667 and a target height of 600.
        if(DeviceManager.getInstance().isResizeRequired()) {
            // 获取预设打印宽度
            float printWidth = DeviceManager.getInstance().getPrintWidth();
            Bitmap originalBitmap = BitmapCache.getInstance().getSourceBitmap();
            // 计算高度
            float ratio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
            float targetHeight = printWidth / ratio;
            bitmapCopy = ImageEnhancer.resizeToSize(bitmapCopy, (int) printWidth, (int) targetHeight);
        }
        // The last step fits the image to the container's current width in pixels.
        Bitmap resizeBitmap = ImageEnhancer.resizeBitmap(bitmapCopy, previewLayout.getWidth());
        imageView.setImageBitmap(resizeBitmap);
        previewLayout.addView(imageView);
    }


}
