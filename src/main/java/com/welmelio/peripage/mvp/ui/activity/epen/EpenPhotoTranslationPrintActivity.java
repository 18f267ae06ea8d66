/*
 * Builds a print preview of one saved photo translation, made of the photo, the original text and
 * the translation, and prints that preview as an image one copy at a time. initData(Bundle) fills
 * the views from the JSON stored under "EPENPRINTCONTENT", then renders the container into
 * BitmapCache with measuring set. BitmapCache answers through MessageEvent code 10037, where the
 * measuring flag decides between two outcomes: the result only updates the printed-length label,
 * or it becomes the bitmap to print and a progress dialog opens. Once that dialog is shown,
 * beginPrint sets the density and printNext sends the first copy. Each progress event that reports
 * completion sends another copy until remainingCount reaches zero.
 */
package com.welmelio.peripage.mvp.ui.activity.epen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityEpenPhotoTranslationPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.epen.EpenPhotoTranslationEntity;
import com.welmelio.peripage.mvp.model.entity.epen.EpenPrintParameters;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.epen.EpenPhotoTranslationPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEpenPrintSettingPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.EpenPhotoTranslationPrintComponent;

import callback.GetBitmapCallback;
import callback.ItemClickListener;
import callback.ThicknessCallback;

import contract.EpenPhotoTranslationPrintView;

import click.ClickUtils;

import log.Logger;

import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import com.lxj.xpopup.XPopup;

/**
 * Acts as the view of its presenter, which setupActivityComponent injects. It receives printer and
 * cache results as EventBus MessageEvents on the main thread, and reacts to them only by event
 * code.
 */
public class EpenPhotoTranslationPrintActivity extends BaseBindingActivity<EpenPhotoTranslationPrintPresenter, ActivityEpenPhotoTranslationPrintBinding> implements EpenPhotoTranslationPrintView {


    /**
     * Progress dialog used when DeviceManager reports a pen device. It is created on first use and
     * reused for later print jobs.
     */
    private PrintProgressDialog epenPrintDialog;
    /**
     * Progress dialog used for every other device. Like the pen dialog, it is created lazily and
     * reused.
     */
    private OfficePrintDialog2 printDialog;

    /**
     * Copies still to send in the current job. print() sets it to copyCount, printNext lowers it
     * by one but never below zero, and cancelling a dialog sets it to 0. The progress handler
     * closes the dialogs once it is 0.
     */
    private int remainingCount;
    /**
     * Number of copies chosen in the settings popup. It starts at 1 and is shown in the setting
     * label.
     */
    private int copyCount = 1;
    /**
     * Settings passed into the settings popup and replaced by the object the popup returns. They
     * start with the photo, the original text and the translation all shown.
     */
    private EpenPrintParameters printParameters;
    /**
     * Density read from "printThickness14". The value 0 selects the light label, 2 selects the
     * dark label, and any other value selects the middle label. beginPrint sends this same value
     * to the device.
     */
    private int thickness;
    private int fontSize;
    private ImageView imageView;
    private TextView originalTitleView;
    private TextView originalTextView;
    private TextView translationTitleView;
    private TextView translationTextView;
    private TextView lengthView;
    private TextView settingView;
    private LinearLayout imageContainer;
    private ImageView deviceInfoIcon;
    /**
     * True while a BitmapCache request is only meant to measure the preview. The 10037 handler
     * reads it to pick between updating the length and printing, then clears it.
     */
    private boolean measuring;

    /**
     * Print bitmap taken from BitmapCache in the 10037 handler and sent once per copy by
     * printNext. Its width and height are passed to the progress dialogs.
     */
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;


    /**
     * Starts a real print. It reapplies the A4 paper type when needed, drops the previous print
     * bitmap, and resets remainingCount to copyCount. It clears measuring so that the next cache
     * result is printed, not measured. It then renders the preview container into BitmapCache, and
     * the prepared bitmap comes back in the 10037 handler. If rendering yields no usable bitmap,
     * the loading indicator is closed and only a log line records why.
     */
    private synchronized void print() {
        showLoading();
        // The paper type is reapplied here only when CommonUtil reports device type 2.
        if (CommonUtil.getInstance().getDeviceType() == 2) {
            DevInfoEntity connectDevice = DeviceManager.getInstance().getCurrentDevice();
            if (connectDevice != null) {
                // map the saved A4 paper choice to the paper type sent to the device
                int a9576;
                // The default paper choice depends on "a4DeviceType". When it is 2, which is also
                // its own default, an unset "a4PaperTypePopup" reads as 0, so a9576 becomes 2. A
                // stored choice of 1 gives 0, a choice of 2 gives 1, and any other choice gives 2.
                int a9578 = PreferencesUtils.getInt("a4DeviceType", 2);
                int a4PaperType = PreferencesUtils.getInt("a4PaperTypePopup", a9578 == 2 ? 0 : 3);
                if (a4PaperType == 1) {
                    a9576 = 0;
                } else if (a4PaperType == 2) {
                    a9576 = 1;
                } else {
                    a9576 = 2;
                }
                connectDevice.setA9576(a9576);
                DeviceManager.getInstance().setPaperType(a9576);
                DeviceManager.getInstance().setPaperSubType(0);
            }
        }
        Logger.log("打印：浓度：" + thickness + "， 打印份数：" + copyCount);
        // The old print bitmap is recycled and cleared before the new render, so printNext can
        // never send a bitmap from an earlier job.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        // Each print job restarts the copy countdown from the chosen copy count, whatever an
        // earlier job left behind.
        remainingCount = copyCount;
        measuring = false;
        Bitmap pointBm = BitmapUtils.viewToBitmap(imageContainer);
        BitmapCache.getInstance().setSource(pointBm, false);
        if (pointBm == null || pointBm.isRecycled()) {
            hideLoading();
            if (pointBm == null) {
                Logger.log("bitmap is null");
            } else {
                Logger.log("bitmap was recycled");
            }
        } else {
            // The bitmap prepared here is read back with getPrintBitmap in the 10037 branch of
            // onEvent.
            BitmapCache.getInstance().prepareDefault(4);
        }
    }

    /**
     * Opens the screen without extras. Everything it shows is read from preferences in
     * initData(Bundle).
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EpenPhotoTranslationPrintActivity.class);
        context.startActivity(intent);
    }


    /**
     * Shows the progress dialog for pen devices. The listeners are set again on every call. The
     * dialog's onShow callback runs beginPrint, so sending starts only after the dialog is
     * visible. Cancelling sets remainingCount to 0, which stops later copies but not the one
     * already sent. The cancel button appears only when more than one copy remains. A dialog that
     * is already on screen is only updated, not shown again.
     */
    private synchronized void showEpenPrintDialog() {
        if (epenPrintDialog == null) {
            epenPrintDialog = new PrintProgressDialog(this);
            epenPrintDialog.hideCancelButton();
        }
        epenPrintDialog.updatePageInfo(remainingCount, bitmapWidth, bitmapHeight);
        epenPrintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    CommonUtil.getInstance().onPrintDialogDismissed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        epenPrintDialog.setCallback(new PrintProgressDialog.PrintCallback() {
            @Override
            public void onCancelPrint() {
                remainingCount = 0;
            }

            @Override
            public void onShow() {
                beginPrint();
            }
        });
        if (remainingCount > 1) {
            epenPrintDialog.showCancelButton();
        } else {
            epenPrintDialog.hideCancelButton();
        }
        if (!epenPrintDialog.isShowing()) {
            epenPrintDialog.show();
        }
    }

    /**
     * Does the same job as showEpenPrintDialog for devices other than pen devices. One difference
     * is that the page info is seeded from copyCount, not from remainingCount. Here the dialog's
     * onDialogShown callback is the one that starts beginPrint.
     */
    private synchronized void showPrintDialog() {
        if (printDialog == null) {
            printDialog = new OfficePrintDialog2(this);
        }
        printDialog.setPrintProgress(copyCount, bitmapWidth, bitmapHeight);
        printDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    CommonUtil.getInstance().onPrintDialogDismissed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        printDialog.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                beginPrint();
            }

            @Override
            public void onPrintCancelled() {
                remainingCount = 0;
            }
        });
        if (remainingCount > 1) {
            printDialog.showCancelButton();
        } else {
            printDialog.hideCancelButton();
        }
        if (!printDialog.isShowing()) {
            printDialog.show();
        }
    }


    /**
     * Sends one copy of the current print bitmap. The page indicator of the matching dialog shows
     * remainingCount before it is lowered. Example with 3 copies: the first call shows 3 and
     * leaves 2, the second shows 2 and leaves 1, and the third shows 1 and leaves 0. The next
     * completion event then closes the dialogs instead of calling here again.
     */
    public void printNext() {
        boolean isEpen = DeviceManager.getInstance().isEpenDevice();
        if (isEpen && epenPrintDialog != null) {
            epenPrintDialog.updateCurrentPage(remainingCount);
        } else if (!isEpen && printDialog != null) {
            printDialog.updateCurrentPage(remainingCount);
        }

        DeviceManager.getInstance().printBitmap(1, bitmap);
        if (remainingCount > 0) {
            remainingCount--;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the immersive title bar with dark status-bar text.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        printParameters = new EpenPrintParameters();
        printParameters.setCount(copyCount);
        printParameters.setOriginalImg(true);
        printParameters.setOriginalText(true);
        printParameters.setTranslation(true);
        thickness = PreferencesUtils.getInt("printThickness14", 1);
        int densityId;
        if (thickness == 0) {
            densityId = R.string.print_density_lig;
        } else if (thickness == 2) {
            densityId = R.string.print_density_dar;
        } else {
            densityId = R.string.plp_middle;
        }
        // The label reads as the density name, a "、" separator, the copy count and the copy word.
        // The defaults give the middle density label followed by 1 and the copy word.
        settingView.setText(String.format("%s、%d%s", getResources().getString(densityId),
                copyCount, getResources().getString(R.string.str_copy)));
        deviceInfoIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));
        fontSize = PreferencesUtils.getInt("font_size14", 16);
        String content = PreferencesUtils.getString("EPENPRINTCONTENT", "");
        // When nothing has been saved, the views keep their layout defaults and no preview render
        // is started.
        if (!content.isEmpty()) {
            try {
                // Only the first saved entry is shown. An empty list leaves the views untouched.
                List<EpenPhotoTranslationEntity> items = com.welmelio.peripage.util.JsonUtils.getGson().fromJson(content, new com.google.gson.reflect.TypeToken<List<EpenPhotoTranslationEntity>>() {}.getType());
                if (items != null && items.size() > 0) {
                    EpenPhotoTranslationEntity item = items.get(0);
                    EpenPhotoTranslationEntity.AnalysisContentBean contentBean = item.getAnalysis_content();
                    if (contentBean != null) {
                        String srcText = contentBean.getOriginalText();
                        originalTextView.setText(srcText);
                        String translationText = contentBean.getTranslationText();
                        translationTextView.setText(translationText);
                        // Each title is drawn 2sp larger than its body text. The default of 16
                        // gives bodies at 16sp and titles at 18sp.
                        int fontSize = PreferencesUtils.getInt("font_size14", 16);
                        originalTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 2);
                        originalTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

                        translationTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 2);
                        translationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }
                    String path = item.getImage_uri();
                    if (!path.isEmpty()) {
                        // The maximum width of the image in the preview, 311dp, converted to
                        // pixels for the current screen.
                        float realWidthLimit = AutoSizeUtils.dp2px(this, 311.0f);
                        ImageLoader2.loadScaleDisplayImageBitmap(this, path,AutoSizeUtils.dp2px(this, 4.0f), new GetBitmapCallback() {
                            @Override
                            public void onGetBitmap(Bitmap bitmap) {
                                if (null != bitmap && !bitmap.isRecycled()) {
                                    // The bitmap's pixel sizes are passed through dp2px, so they
                                    // are scaled by screen density before being compared with the
                                    // width limit.
                                    int imgWidth = AutoSizeUtils.dp2px(EpenPhotoTranslationPrintActivity.this, bitmap.getWidth());
                                    int imgHeight = AutoSizeUtils.dp2px(EpenPhotoTranslationPrintActivity.this, bitmap.getHeight());
                                    float showWidth, showHeight;
                                    // scale the image down to the preview width, keeping its aspect ratio
                                    if (imgWidth > realWidthLimit) {
                                        showWidth = realWidthLimit;
                                        // Example: with a limit of 800 and a converted size of 900
                                        // by 600, the result is 800 by 533, because 800*600/900 =
                                        // 533.33 and the int cast cuts it to 533. An image at or
                                        // below the limit keeps its converted size.
                                        showHeight = realWidthLimit * imgHeight / imgWidth;
                                    } else {
                                        showWidth = imgWidth;
                                        showHeight = imgHeight;
                                    }
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                    linearParams.width = (int) showWidth;
                                    linearParams.height = (int) showHeight;
                                    imageView.setLayoutParams(linearParams);
                                    imageView.setImageBitmap(bitmap);
                                    // The render waits until the resized image has been laid out.
                                    // The listener removes itself first, so it runs only once. It
                                    // sets measuring, so the first cache result only fills in the
                                    // printed-length label.
                                    imageView.getViewTreeObserver().
                                            addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    measuring = true;
                                                    Bitmap pointBm = BitmapUtils.viewToBitmap(imageContainer);
                                                    if (pointBm != null && !pointBm.isRecycled()) {
                                                        BitmapCache.getInstance().setSource(pointBm, false);
                                                        BitmapCache.getInstance().prepareDefault(4);
                                                    }
                                                }
                                            });
                                }
                            }
                        });

                    }
                }
            } catch (Exception e) {
                // Any failure while parsing or loading is logged, and the preview stays as far as
                // it was filled.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects the
        // presenter into the activity.
        EpenPhotoTranslationPrintComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        imageView = binding.imgPrintContent;
        originalTitleView = binding.tvOriginalTitle;
        originalTextView = binding.tvOriginalContent;
        translationTitleView = binding.tvTranslationTitle;
        translationTextView = binding.tvTranslationContent;
        lengthView = binding.tvPrintLong;
        settingView = binding.tvSetting;
        imageContainer = binding.llPrintContent;
        deviceInfoIcon = binding.imgDeviceInfo;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvSetting.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
        binding.imgDeviceInfo.setOnClickListener(this::onViewClick);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 &&
                resultCode == RESULT_OK &&
                CommonUtil.getInstance().isBluetoothReady(this)) {
            if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4ProDevice()) {
                DevInfoEntity connectDevice = DeviceManager.getInstance().getCurrentDevice();
                if (connectDevice != null) {
                    int a9578 = PreferencesUtils.getInt("a4DeviceType", 2);
                    int a4PaperType = PreferencesUtils.getInt("a4PaperTypePopup", a9578 == 2 ? 0 : 3);
                    int a9576;
                    if (a4PaperType == 1) {
                        a9576 = 0;
                    } else if (a4PaperType == 2) {
                        a9576 = 1;
                    } else {
                        a9576 = 2;
                    }
                    connectDevice.setA9576(a9576);
                    DeviceManager.getInstance().setPaperType(a9576);
                    DeviceManager.getInstance().setPaperSubType(0);
                }
            }
            print();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the settings object when the screen is destroyed.
        printParameters = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10022:
                // Loading always closes on this event. The completion toast appears and the
                // dialogs close only when no copies remain.
                hideLoading();
                if (remainingCount == 0) {
                    ToastUtils.showText(getResources().getString(R.string.print_complete));
                    if (epenPrintDialog != null) {
                        epenPrintDialog.dismiss();
                    }
                    if (printDialog != null && printDialog.isShowing()) {
                        printDialog.dismiss();
                    }
                }
                break;
            case 10140:
                // The message is cast to int, and loading closes only when it equals 1.
                if ((int) event.getMessage() == 1) {
                    hideLoading();
                }
                break;
            case 10037:
                // the rendered preview either updates the printed length or is handed to the print dialog
                Bitmap m = BitmapCache.getInstance().getPrintBitmap();
                // A missing or recycled cache bitmap shows a failure toast only for a measuring
                // request. A print request with no bitmap gets no message here.
                if (m == null || m.isRecycled()) {
                    if (measuring) {
                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                    }
                } else {
                    if (measuring) {
                        int width = m.getWidth();
                        int height = m.getHeight();
                        // Example: with a print width of 384 and a bitmap of 768 by 1536, the
                        // printed image height is 384*1536/768 = 768. That value plus 100 goes to
                        // convertPaperLength for the label.
                        float realImageHeight = DeviceManager.getInstance().getPrintWidth() * height / width;
                        float scaledHeight = DeviceManager.getInstance().convertPaperLength(realImageHeight + 100.0f);
                        // The length is rounded half up to one decimal place, so 12.25 is shown as
                        // 12.3.
                        scaledHeight = new BigDecimal(scaledHeight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        lengthView.setText(String.valueOf(scaledHeight));
                        hideLoading();
                    } else {
                        // In print mode the bitmap and its size are kept for printNext and the
                        // dialogs. The dialog opened depends on whether the device is a pen
                        // device.
                        bitmap = m;
                        bitmapWidth = bitmap.getWidth();
                        bitmapHeight = bitmap.getHeight();
                        if (DeviceManager.getInstance().isEpenDevice()) {
                            hideLoading();
                            showEpenPrintDialog();
                        } else {
                            hideLoading();
                            showPrintDialog();
                        }
                    }
                }
                // Cleared after every result, so the next cache result prints unless a new
                // measuring render sets the flag again.
                measuring = false;
                break;
            case 10174:
                // The message and the two objects are read as booleans for the photo, the original
                // text and the translation. Each title hides and shows together with its body.
                boolean isShowImg = (boolean) event.getMessage();
                boolean isShowOrigin = (boolean) event.getObject();
                boolean isShowTranslation = (boolean) event.getObject2();
                imageView.setVisibility(isShowImg ? View.VISIBLE : View.GONE);
                originalTitleView.setVisibility(isShowOrigin ? View.VISIBLE : View.GONE);
                originalTextView.setVisibility(isShowOrigin ? View.VISIBLE : View.GONE);
                translationTitleView.setVisibility(isShowTranslation ? View.VISIBLE : View.GONE);
                translationTextView.setVisibility(isShowTranslation ? View.VISIBLE : View.GONE);
                break;
            case 10146:
                // Closes both dialogs and the loading indicator, then finishes the screen.
                if (epenPrintDialog != null && epenPrintDialog.isShowing()) {
                    epenPrintDialog.dismiss();
                }
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
                finish();
                break;
            case 10176:
                // The integer status is passed on to handleDeviceStatus.
                int status = (int) event.getMessage();
                handleDeviceStatus(status);
                break;
            case 10144:
                // A null progress ends the handler without any change. A job is complete only when
                // the count is 0 and the progress is 100.
                PrintPorgress printProgress = (PrintPorgress) event.getMessage();
                if (printProgress == null) {
                    return;
                }
                boolean bol = printProgress.getCount() == 0;
                if (DeviceManager.getInstance().isEpenDevice()) {
                    if (epenPrintDialog != null) {
                        epenPrintDialog.updateCurrentPage(remainingCount);
                    }
                } else {
                    // Other devices get the progress as a fraction, so a progress of 45 is logged
                    // and shown as 0.45.
                    float percent = printProgress.getProgress() / 100f;
                    Logger.log("打印进度回调：percent = " + percent);
                    if (printDialog != null) {
                        printDialog.logPercent(percent);
                    }
                }
                if (bol && printProgress.getProgress() == 100) {
                    Logger.log("打印进度回调：size = " + remainingCount);
                    // On completion, the next copy is sent while copies remain. Otherwise the
                    // loading indicator and the dialogs close.
                    if (remainingCount > 0) {
                        printNext();
                    } else {
                        hideLoading();
                        if (epenPrintDialog != null && epenPrintDialog.isShowing()) {
                            epenPrintDialog.dismiss();
                        }
                        if (printDialog != null && printDialog.isShowing()) {
                            printDialog.dismiss();
                        }
                    }
                }
                break;
            case 10009:
                // Sets the body text size from the message and the titles 2sp larger, so 14 gives
                // 16sp titles.
                int bodyFontSize = (int) event.getMessage();
                float titleFontSize = bodyFontSize + 2;
                originalTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSize);
                originalTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyFontSize);
                translationTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSize);
                translationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyFontSize);
                break;
        }
    }

    public void onViewClick(View v) {
        // Fast repeated taps are ignored before any action runs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imBtnPrint:
                // The print button first reports an event, then runs checkBeforePrint with 37. A
                // position of -1 shows the connect prompt. Any other position prints directly,
                // except on A4 and A4 Pro devices, where a paper popup opens first. That popup
                // cannot be closed by touch, back or drag, and its callback applies the paper type
                // before calling print().
                EventReporter.getInstance().reportLanguageEvent("词典笔_拍照翻译_打印_立即打印");
                CommonUtil.getInstance().checkBeforePrint(this, 37, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if (position == -1) {
                            DeviceManager.getInstance().showConnectPrompt(EpenPhotoTranslationPrintActivity.this);
                        } else {
                            if (DeviceManager.getInstance().isA4Device() || DeviceManager.getInstance().isA4ProDevice()) {
                                CustomA4SelectPaperPopup tipDialog = new CustomA4SelectPaperPopup(EpenPhotoTranslationPrintActivity.this, false, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean flag) {
                                        DevInfoEntity connectDevice = DeviceManager.getInstance().getCurrentDevice();
                                        if (connectDevice != null) {
                                            // Uses the same paper mapping as print(): a stored
                                            // choice of 1 gives 0, 2 gives 1, and any other choice
                                            // gives 2.
                                            int a9578 = PreferencesUtils.getInt("a4DeviceType", 2);
                                            int a4PaperType = PreferencesUtils.getInt("a4PaperTypePopup", a9578 == 2 ? 0 : 3);
                                            int a9576;
                                            if (a4PaperType == 1) {
                                                a9576 = 0;
                                            } else if (a4PaperType == 2) {
                                                a9576 = 1;
                                            } else {
                                                a9576 = 2;
                                            }
                                            connectDevice.setA9576(a9576);
                                            DeviceManager.getInstance().setPaperType(a9576);
                                            DeviceManager.getInstance().setPaperSubType(0);
                                        }
                                        print();
                                    }
                                });
                                XPopup.Builder builder = new XPopup.Builder(EpenPhotoTranslationPrintActivity.this);
                                builder.dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .enableDrag(false)
                                        .asCustom(tipDialog)
                                        .show();
                            } else {
                                print();
                            }
                        }
                    }
                });
                break;
            case R.id.imgDeviceInfo:
                // The device info screen opens only when a device is current. It is given that
                // device's address.
                DevInfoEntity currentDevice = DeviceManager.getInstance().getCurrentDevice();
                if (currentDevice != null) {
                    DeviceInfoActivity.startWithAddress(this, currentDevice.getAddress());
                }
                break;
            case R.id.tvSetting:
                // The settings popup gets the current parameters. On confirm it replaces
                // printParameters and applies section visibility. It also reloads the font size
                // and density from preferences and takes over the copy count. The label is
                // refreshed, and the preview is rendered again so the printed length matches the
                // new layout.
                EventReporter.getInstance().reportLanguageEvent("词典笔_打印预览_设置");
                CustomEpenPrintSettingPopup settingPopup = new CustomEpenPrintSettingPopup(this, true, printParameters, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(Object object) {
                        EpenPrintParameters parameters = (EpenPrintParameters) object;
                        printParameters = parameters;
                        boolean isShowImg = parameters.isOriginalImg();
                        boolean isShowOrigin = parameters.isOriginalText();
                        boolean isShowTranslation = parameters.isTranslation();
                        imageView.setVisibility(isShowImg ? View.VISIBLE : View.GONE);
                        originalTitleView.setVisibility(isShowOrigin ? View.VISIBLE : View.GONE);
                        originalTextView.setVisibility(isShowOrigin ? View.VISIBLE : View.GONE);
                        translationTitleView.setVisibility(isShowTranslation ? View.VISIBLE : View.GONE);
                        translationTextView.setVisibility(isShowTranslation ? View.VISIBLE : View.GONE);
                        int fontSize = PreferencesUtils.getInt("font_size14", 16);
                        originalTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 2);
                        originalTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                        translationTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 2);
                        translationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                        remainingCount = parameters.getCount();
                        copyCount = parameters.getCount();
                        thickness = PreferencesUtils.getInt("printThickness14", 1);
                        int densityId;
                        if (thickness == 0) {
                            densityId = R.string.print_density_lig;
                        } else if (thickness == 2) {
                            densityId = R.string.print_density_dar;
                        } else {
                            densityId = R.string.plp_middle;
                        }
                        settingView.setText(String.format("%s、%d%s", getResources().getString(densityId),
                                copyCount, getResources().getString(R.string.str_copy)));
                        // Set before rendering so that the cache result only updates the length
                        // and nothing is printed.
                        measuring = true;
                        Bitmap pointBm = BitmapUtils.viewToBitmap(imageContainer);
                        if (pointBm != null && !pointBm.isRecycled()) {
                            BitmapCache.getInstance().setSource(pointBm, false);
                            BitmapCache.getInstance().prepareDefault(4);
                        }
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(settingPopup)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Starts printing only if copies remain; otherwise it closes the loading indicator and the
     * dialogs. If setting the density fails, SD series devices still print. For any other device,
     * or when there is no current device, a failure toast is shown and the dialogs are dismissed.
     */
    public void beginPrint() {
        // Runs from the dialogs' shown callbacks, so the density is sent once per print job before
        // the first copy. Later copies go straight from the progress events to printNext.
        if (remainingCount > 0) {
            DeviceManager.getInstance().setThickness(thickness, new ThicknessCallback() {
                @Override
                public void onSetThickness(boolean bol) {
                    if (bol) {
                        printNext();
                    } else {
                        // If density fails, only SD series devices still print. Any other case
                        // shows an error and closes the dialogs.
                        DevInfoEntity info = DeviceManager.getInstance().getCurrentDevice();
                        if (info != null && "SD".equals(DeviceManager.getInstance().getDeviceSeries(info.getName()))) {
                            printNext();
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                            hideLoading();
                            if (epenPrintDialog != null && epenPrintDialog.isShowing()) {
                                epenPrintDialog.dismiss();
                            }
                            if (printDialog != null && printDialog.isShowing()) {
                                printDialog.dismiss();
                            }
                        }
                    }
                }
            });
        } else {
            // Reached when no copies are left by the time the dialog appears, for example after
            // cancelling.
            hideLoading();
            if (epenPrintDialog != null && epenPrintDialog.isShowing()) {
                epenPrintDialog.dismiss();
            }
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
        }
    }

    @Override
    protected ActivityEpenPhotoTranslationPrintBinding createViewBinding() {
        return ActivityEpenPhotoTranslationPrintBinding.inflate(getLayoutInflater());
    }


}
