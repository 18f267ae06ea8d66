/*
 * Label print screen: it previews the label pages prepared by LabelPrintPresenter, lets the user
 * pick print mode, density and copies, then drives the print job and reports its result. A print
 * starts in printLabel, from the print button or a paper-style dialog. Where a progress dialog
 * opens, its shown callback runs startPrintJob, which sets the density and then calls
 * sendPrintData; PB-series and machine type 5 A40 devices are instead sent a paper type and may
 * get a timeout. Progress, error, cancel and disconnect notices arrive as EventBus events in
 * onEvent, which pages through printIndexes, restarts or ends the countdown watchdog, closes
 * dialogs and calls showPrintSuccess. photoBitmaps, printIndexes, copies, printMode,
 * printThickness, retryCount and printCalled are shared across these paths, and the
 * KEY_WRONG_PHOTO_LIST preference decides whether pages go out one bitmap at a time.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLabelPrintBinding;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.A4PaperErrorDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelLearnDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelPaperErrorDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.LabelErrorHintDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerLabelPrintComponent;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;
import contract.CallbackView;
import contract.LabelPrintView;
import callback.ItemClickListener;
import callback.ThicknessCallback;
import click.ClickUtils;
import com.jess.arms.integration.AppManager;
import cache.BitmapListCache;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import log.Logger;

public class LabelPrintActivity extends BaseBindingActivity<LabelPrintPresenter, ActivityLabelPrintBinding> implements LabelPrintView, CallbackView {

    /**
     * Width-to-height ratio of the most recent preview page; updateSizeText divides the paper
     * width by it to get the printed length.
     */
    private float aspectRatio = 1.0f;
    /**
     * Result of presenter.onLoadBitmap; true makes printLabel and onActivityResult read
     * BitmapListCache.getPhotos(), false getAltPhotos(). Only read when KEY_WRONG_PHOTO_LIST is
     * empty.
     */
    private boolean photoLoaded = true;
    /**
     * Copies per print, set from event 10078; it multiplies page counts, the list sent to the
     * printer and the timeout length.
     */
    private int copies = 1;
    /**
     * Mode 0, 1 or 2, shown with the print_mode_img, print_mode_texts and print_Grayscale strings;
     * mode 1 is passed to the presenter as a flag when loading bitmaps. Persisted under
     * printMode1.
     */
    private int printMode = 0;
    /**
     * Density 0, 1 or 2, shown with print_density_lig, print_density_med and print_density_dar,
     * persisted under printThickness1 and sent to DeviceManager.setThickness before each job.
     */
    private int printThickness = 1;

    /**
     * Filled by the Dagger component in setupActivityComponent; used for uploads, completion
     * handling and print logs.
     */
    @Inject
    CommonPresenter commonPresenter;

    private View rootView;
    private TextView titleText;
    private TextView widthText;
    private TextView lengthText;
    private TextView copiesText;
    private TextView printModeText;
    private TextView printTipsText;
    private TextView learnLabelView;
    private LinearLayout printHintLayout;
    private LinearLayout printTipsLayout;
    private LinearLayout businessTipsLayout;
    private LinearLayout previewContainer;

    /**
     * Read from the launch intent and passed unchanged to the presenter's bitmap loaders. launch
     * never adds flyod_type, so floydType keeps its default of 1 on that route.
     */
    private int floydType, thresholdType;
    /**
     * Set from the isQrCode argument of launch. Together with paper style 1 it switches printing
     * to a single startPrintListWithFlag call and the progress handler to popping one index per
     * page; it also picks printType 2 or 6 in reportPrintStatus.
     */
    private boolean fromWhere;

    /**
     * When false, onCreate forces printMode to 0; it is also passed to the settings popup.
     */
    private boolean showPrintModeExtra;

    /**
     * Recreated on the main looper by startCountDown and endCountDown; the progress handler only
     * ends the countdown once one of those has run and set it.
     */
    private Handler mainHandler;
    /**
     * At most one timer runs: startCountDown cancels any existing one before creating a new one,
     * so repeated progress events restart the watchdog instead of stacking timers.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while a countdown is armed; endCountDown clears it before calling onFinish() so that
     * call skips the timeout handling.
     */
    private boolean countDownFinished;

    /**
     * Progress dialog for printers where isA3Device is false; created lazily and reused.
     */
    private OfficePrintDialog2 printDialog;
    /**
     * Progress dialog used when isA3Device is true; created lazily and reused.
     */
    private PrintProgressDialog labelDialog;
    /**
     * Paper-style error dialog for machines other than type 5 with an A40 device; nulled on
     * dismiss so each error builds a fresh one.
     */
    private BusinessLabelPaperErrorDialog paperStyleDialog;
    /**
     * Error dialog for machine type 5 with an A40 device, reused once created.
     */
    private A4PaperErrorDialog businessDialog;
    /**
     * Shown when the countdown expires on printers that are neither PB series nor type 5 A40,
     * unless printRunning is set.
     */
    private LabelErrorHintDialog waitDialog;

    /**
     * Last value from computeScaledWidth, shown as the label length.
     */
    private float previewScale;
    /**
     * Path of the saved source bitmap, or empty when there was none or saving failed; sent with
     * printComplete and the print info upload.
     */
    private String photoPath = "";
    /**
     * Raw List of Bitmap: either the page list returned by the presenter (wrong photo list) or
     * read from BitmapListCache, and replaced by the combined images in multi-column printing.
     * Several paths read index 0, so it must hold at least one page when printing.
     */
    private List photoBitmaps;
    /**
     * Queue of indexes into photoBitmaps, one per page still to print; the progress handler
     * removes the head after each page and sends the next. Created in initData(Bundle).
     */
    private List printIndexes;

    /**
     * Shared by sendPrintData and PrintResultCallback: 0 means the upload in sendPrintData has not
     * run yet; PrintResultCallback ignores results once it has passed 1.
     */
    private int retryCount;
    /**
     * Guards reportPrintStatus so a print reports one status; reset when the print button is
     * pressed.
     */
    private boolean printCalled;
    /**
     * Rebuilt each time it is shown; any instance already showing is dismissed first.
     */
    private BusinessLabelLearnDialog learnDialog;
    /**
     * Set when a progress event with pages left arrives; blocks the wait dialog in the countdown
     * and is cleared in printLabel.
     */
    private boolean printRunning;

    /**
     * Arms a one-shot timeout of durationMs on the main thread. Example: h = 400 from
     * getScaledLength with factor 10 and 2 copies gives 8000 ms. The 25 ms tick does nothing; only
     * onFinish matters. Because the body is posted, synchronized only covers the handler field,
     * and the timer itself is always touched on the main thread.
     */
    private synchronized void startCountDown(final int durationMs) {
        if (Looper.getMainLooper() != null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if(mainHandler == null){
            return;
        }

        // Cancelling the old timer first means each call restarts the full duration.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // Marks this timer as a real timeout so onFinish runs the error handling;
                // endCountDown resets it so the timer can end quietly.
                countDownFinished = true;

                countDownTimer = new CountDownTimer(durationMs, 25) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Logger.info("LabelPrintActivity countDown onFinish");
                        try {
                            // Only a genuine expiry gets here; when endCountDown invokes onFinish
                            // directly the flag is already false.
                            if(countDownFinished){
                                int machineType = CommonUtil.getInstance().getMachineType();
                                // Marks the job inactive in DeviceManager before the UI reacts.
                                DeviceManager.getInstance().setJobActive(false);
                                if (labelDialog != null && labelDialog.isShowing()) {
                                    labelDialog.dismiss();
                                }

                                // PB-series and type 5 A40 printers keep the print dialog open and
                                // only reveal its close button; other printers lose the dialog and
                                // get the wait dialog below.
                                if (printDialog != null && printDialog.isShowing()) {
                                    if (DeviceManager.getInstance().isPbSeriesConnected()
                                            || (machineType == 5 && DeviceManager.getInstance().isA40Device())) {
                                        printDialog.updateCloseVisibility(true);
                                    }else{
                                        printDialog.dismiss();
                                    }
                                }

                                if (!DeviceManager.getInstance().isPbSeriesConnected()
                                        && !(machineType == 5 && DeviceManager.getInstance().isA40Device())) {
                                    if (waitDialog == null) {
                                        waitDialog = new LabelErrorHintDialog(LabelPrintActivity.this);
                                    }
                                    // printRunning means pages were already reported in progress,
                                    // so the hint dialog is skipped.
                                    if (!waitDialog.isShowing() && !printRunning) {
                                        waitDialog.show();
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Always followed by endCountDown, which posts a runnable that tears the
                        // timer down; that runnable calls onFinish once more with the flag
                        // cleared, which skips the block above and posts one more endCountDown
                        // that finds the timer null.
                        endCountDown();
                    }
                };
                countDownTimer.start();
            }
        });
    }

    /**
     * Stops the countdown from any thread by posting to the main looper. It reveals the print
     * dialog's close button, dismisses the label dialog, runs onFinish with countDownFinished
     * false so no error dialog appears, then cancels and drops the timer. Does nothing when no
     * timer is set, which also ends the re-entry from onFinish.
     */
    private synchronized void endCountDown() {
        if (Looper.getMainLooper() != null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if(mainHandler == null){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    Logger.error("LabelPrintActivity countDownEnd");
                    if(printDialog != null && printDialog.isShowing()){
                        printDialog.updateCloseVisibility(true);
                    }
                    if(labelDialog != null && labelDialog.isShowing()){
                        labelDialog.dismiss();
                    }
                    // Must be cleared before onFinish() below, otherwise the direct call would run
                    // the timeout handling and show the error dialog.
                    countDownFinished = false;
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    // Nulling here turns the endCountDown posted from onFinish above into a no-op.
                    countDownTimer = null;
                }
            }
        });
    }

    /**
     * Opens the screen with the print mode row offered.
     */
    public static void launch(Context context, int thresholdType, boolean isQrCode) {
        launchWithPrintMode(context, thresholdType, isQrCode, true);
    }

    /**
     * thresholdType and isQrCode go into the threshold_type and fromWhere extras; showPrintMode
     * becomes print_mode, which onCreate uses to allow or force print mode 0.
     */
    public static void launchWithPrintMode(Context context, int thresholdType, boolean isQrCode, boolean showPrintMode) {
        Intent intent = new Intent(context, LabelPrintActivity.class);
        intent.putExtra("threshold_type", thresholdType);
        intent.putExtra("fromWhere", isQrCode);
        intent.putExtra("print_mode", showPrintMode);
        context.startActivity(intent);
    }

    /**
     * Runs after the last page. For machine type 5 with an A40 device it shows the tips banner
     * unless KEY_NAME_SHOW_BUSINESS_LABEL_PRINT_TIPS_STATUS is false, then reports success and,
     * only when this activity is on top, hands completion to commonPresenter.
     */
    private void showPrintSuccess(){
        boolean dialogHint = PreferencesUtils.getBoolean("KEY_NAME_SHOW_BUSINESS_LABEL_PRINT_TIPS_STATUS", true);
        if(CommonUtil.getInstance().getMachineType() == 5
                && DeviceManager.getInstance().isA40Device() && dialogHint){
            businessTipsLayout.setVisibility(View.VISIBLE);
            String text = getString(R.string.str_business_label_print_blank_tips,getResources().getString(R.string.label_learning));

            String textHint = getString(R.string.label_learning);
            SpannableString spannableString = new SpannableString(text);
            // One colour covers the whole text; the learning word then gets its own colour and
            // underline on top.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE8802")), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // If the translated tips text does not contain the label_learning word, only the base
            // colour is applied.
            int textStart = text.indexOf(textHint);
            if (textStart != -1) {

                int textEnd = textStart + textHint.length();

                // 设置下划线
                spannableString.setSpan(new UnderlineSpan(), textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3FAC33")), textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            learnLabelView.setText(spannableString);
        }else{
            businessTipsLayout.setVisibility(View.GONE);
        }

        // The success report happens before the top-activity check, so it goes out even when
        // another screen is in front.
        reportPrintStatus("1", "打印成功");
        if(!(AppManager.getAppManager().getTopActivity() instanceof LabelPrintActivity)){
            return;
        }

        // Machine type for printComplete: 5 only when the title shows the print preview and no
        // BusinessLabelEditActivity is open, otherwise 1.
        int machineType = 1;
        // Compares against the title chosen in initData(Bundle), which uses str_printing_preview
        // when a wrong photo list exists or the machine type is 5.
        boolean notePreviewMode = titleText.getText().toString().equals(getString(R.string.str_printing_preview));
        Activity activity = AppManager.getAppManager().findActivity(BusinessLabelEditActivity.class);
        if (notePreviewMode && activity == null) {
            machineType = 5;
        }

        commonPresenter.printComplete(this, machineType, photoPath, printThickness, printMode, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean o) {
                // Clears the shared print state once completion handling finishes.
                CommonUtil.getInstance().resetPrintState();
            }
        });
    }

    /**
     * Sends a print status report at most once per print. printCalled is set before the
     * machine-type check, so on machine types other than 0 and 2 the report is skipped and later
     * calls in the same print are skipped too. printType is 2 when fromWhere, else 6; the result
     * goes to PrintResultCallback.
     */
    private void reportPrintStatus(String printStatus, String reason) {
        try {
            if (printCalled) {
                return;
            }
            printCalled = true;
            int machineType = CommonUtil.getInstance().getMachineType();
            if (machineType != 2 && machineType != 0) {
                return;
            }

            int printType;
            if (fromWhere) {
                printType = 2;
            } else {
                printType = 6;
            }
            CommonUtil.getInstance().checkPrintStatus(LabelPrintActivity.this, commonPresenter, printType, new PrintResultCallback(LabelPrintActivity.this, printStatus, reason, printType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the printed width and length. num is the copy count, multiplied by the page count when
     * pages exist, e.g. 2 copies of 3 pages gives 6. The length comes from
     * DeviceManager.computeScaledWidth on paperWidth / ratio; the width is paperWidth / 100, so
     * 384 would show 3.84.
     */
    private void updateSizeText(int num, float ratio) {
        if (photoBitmaps != null && photoBitmaps.size() > 0) {
            num = photoBitmaps.size() * num;
        }

        float paperWidth = DeviceManager.getInstance().getPaperWidth2();
        previewScale = DeviceManager.getInstance().computeScaledWidth(paperWidth / ratio, num);
        lengthText.setText(String.valueOf(previewScale));
        widthText.setText(String.valueOf(paperWidth / 100f));
    }

    /**
     * Opens the A3 progress dialog for a non-empty page list; refreshPageInfo gets the total pages
     * (pages times copies) and the first page's size. Showing it fires onShow, which starts the
     * job.
     */
    private synchronized void showLabelDialog(List bitmaps) {
        if (labelDialog == null) {
            labelDialog = new PrintProgressDialog(this);
            labelDialog.hideCancelButton();
        }
        labelDialog.refreshPageInfo(bitmaps.size() * copies, ((Bitmap) bitmaps.get(0)).getWidth(), ((Bitmap) bitmaps.get(0)).getHeight());
        // Any dismissal, including by the progress handler after the last page, resets the shared
        // print state.
        labelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    CommonUtil.getInstance().resetPrintState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        labelDialog.setCallback(new PrintProgressDialog.PrintCallback() {
            @Override
            public void onShow() {
                startPrintJob();
            }

            @Override
            public void onCancelPrint() {
                // The paper style preference is forced to 2 for PB label printers and type 5 A40
                // devices, so the queue-clearing branch only applies to other printers with style
                // 1.
                int machineType = CommonUtil.getInstance().getMachineType();
                int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                if (DeviceManager.getInstance().isPbLabelConnected()
                        || (machineType == 5
                        && DeviceManager.getInstance().isA40Device())) {
                    paperType = 2;
                }
                // Clearing the queue ends the page-by-page loop, since the progress handler then
                // finds no next index.
                if (fromWhere && paperType == 1) {
                    printIndexes.clear();
                } else {
                    DeviceManager.getInstance().checkConnectionState();
                }
            }
        });

        // The cancel button is offered only when there is more than one page.
        if (photoBitmaps.size() > 1) {
            labelDialog.showCancelButton();
        } else {
            labelDialog.hideCancelButton();
        }
        if (!labelDialog.isShowing()) {
            labelDialog.show();
        }
    }

    /**
     * Opens the progress dialog for non-A3 printers. The page size shown comes from a copy of the
     * first page, resized to the device paper width on isSupportedModel devices. Showing it fires
     * onDialogShown, which starts the job.
     */
    private synchronized void showPrintDialog(List bitmaps) {
        if (printDialog == null) {
            printDialog = new OfficePrintDialog2(this);
        }

        Bitmap tempBitmap = ((Bitmap) bitmaps.get(0)).copy(Bitmap.Config.ARGB_8888, true);
        if (DeviceManager.getInstance().isSupportedModel()) {
            float paperWidth = DeviceManager.getInstance().getPaperWidth2();
            // Height derived from the page height with paperWidth and
            // BitmapProcessor.getPaperWidth(); the preview builder and the progress timeout use
            // the same formula, so their sizes agree.
            float h = paperWidth / (BitmapProcessor.getPaperWidth() / tempBitmap.getHeight());
            tempBitmap = ImageEnhancer.resizeToSize(((Bitmap) bitmaps.get(0)), (int) paperWidth, (int) h);
        }

        printDialog.setPrintProgressAlt(bitmaps.size() * copies, tempBitmap.getWidth(), tempBitmap.getHeight());

        printDialog.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                startPrintJob();
            }

            @Override
            public void onPrintCancelled() {
                int machineType = CommonUtil.getInstance().getMachineType();
                int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                if (DeviceManager.getInstance().isPbLabelConnected()
                        || (machineType == 5
                        && DeviceManager.getInstance().isA40Device())) {
                    paperType = 2;
                }
                // Tells DeviceManager to stop before the queue is cleared or the connection
                // rechecked.
                DeviceManager.getInstance().setStopRequested(true);
                if (fromWhere && paperType == 1) {
                    printIndexes.clear();
                } else {
                    DeviceManager.getInstance().checkConnectionState();
                }
            }
        });

        if (photoBitmaps.size() > 1) {
            printDialog.showCancelButton();
        } else {
            printDialog.hideCancelButton();
        }
        if (!printDialog.isShowing()) {
            printDialog.show();
        }
    }

    /**
     * Sets the density first and sends data only when the printer confirms it. The
     * ThicknessCallback result is moved to the UI thread because it touches dialogs and toasts.
     * Failure reports status 0, closes both dialogs and shows print_failed; an empty or null page
     * list closes dialogs, shows printIsEmpty and hides loading.
     */
    private void startPrintJob() {
        Logger.info("打印：浓度：" + (printThickness == 2 ? "高" : printThickness == 0 ? "低" : "中")
                + "浓度， 模式：" + (printMode == 2 ? "灰阶打印" : printMode == 0 ? "图片打印" : "文本打印")
                + "， 打印份数：" + copies);
        if (photoBitmaps != null && photoBitmaps.size() > 0) {
            DeviceManager.getInstance().setThickness(printThickness, new ThicknessCallback() {
                @Override
                public void onSetThickness(final boolean success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                sendPrintData();
                            } else {
                                reportPrintStatus("0", "浓度设置失败");
                                if (labelDialog != null && labelDialog.isShowing()) {
                                    labelDialog.dismiss();
                                }
                                if (printDialog != null && printDialog.isShowing()) {
                                    printDialog.dismiss();
                                }
                                ToastUtils.showText(getResources().getString(R.string.print_failed));
                                Logger.error("onSetThickness() !isSuccess");
                            }
                        }
                    });
                }
            });
        } else {
            if (labelDialog != null && labelDialog.isShowing()) {
                labelDialog.dismiss();
            }
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
            ToastUtils.showText(getString(R.string.printIsEmpty));
            hideLoading();
        }
    }

    /**
     * Sets the title and which hint rows show, builds the clickable print tips for machine type 5,
     * and creates printIndexes. The title is the preview title when a wrong photo list is stored
     * or the machine type is 5, otherwise home_Label_Edit; showPrintSuccess later compares against
     * it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        int machineType = CommonUtil.getInstance().getMachineType();
        if (TextUtils.isEmpty(PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "")) && machineType != 5) {
            titleText.setText(getString(R.string.home_Label_Edit));
        } else {
            titleText.setText(getString(R.string.str_printing_preview));
        }
        if (machineType == 5) {
            // For machine type 5 the print hint row is hidden when KEY_NAME_BUSINESS_DEVICE_TYPE
            // is 1 or the label paper style is 1.
            if (PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) == 1) {
                printHintLayout.setVisibility(View.GONE);
            } else {
                int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                printHintLayout.setVisibility(paperType == 1 ? View.GONE : View.VISIBLE);
            }
            printTipsLayout.setVisibility(View.GONE);
            printTipsText.setText(getResources().getString(R.string.str_print_tips_1, getResources().getString(R.string.str_print_tips_2)));
            // Turns the str_print_tips_2 part of the tips text into a link that opens
            // PrintAssistantActivity with create_label; fast repeat taps are ignored.
            CommonUtil.getInstance().setClickableText(printTipsText, getResources().getString(R.string.str_print_tips_2),
                    getResources().getColor(R.color.color3FAC33), true, new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (ClickUtils.isFastClick(widget)) {
                                return;
                            }
                            PrintAssistantActivity.start(LabelPrintActivity.this, "create_label");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Drops the highlight background the span would otherwise draw and
                            // keeps the link colour and underline.
                            ds.bgColor = 0;
                            ds.setColor(getResources().getColor(R.color.color3FAC33));
                            ds.setUnderlineText(true);
                        }
                    });
        } else {
            printHintLayout.setVisibility(View.VISIBLE);
            printTipsLayout.setVisibility(View.GONE);
        }
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        // printIndexes exists from here on; print and cancel paths clear it without a null check.
        printIndexes = new ArrayList();
    }

    /**
     * Stores the ratio and refreshes the size text on the UI thread, so it can be called from any
     * thread.
     */
    @Override
    public void setFontSize(float ratio) {
        this.aspectRatio = ratio;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateSizeText(copies, aspectRatio);
            }
        });
    }

    @Override
    protected ActivityLabelPrintBinding createViewBinding() {
        return ActivityLabelPrintBinding.inflate(getLayoutInflater());
    }

    /**
     * Dagger builds the activity component and injects commonPresenter, which every print, upload
     * and logging path uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLabelPrintComponent.builder().appComponent(appComponent).activityModule(this).activity(this).build().inject(this);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleText = binding.tvTitle;
        widthText = binding.tvPrintWide;
        lengthText = binding.tvPrintLong;
        copiesText = binding.tvPrintNum;
        printModeText = binding.tvPrintMode;
        previewContainer = binding.llPreview;
        printHintLayout = binding.llPrintHint;
        printTipsLayout = binding.llPrintTips;
        printTipsText = binding.tvPrintTips;
        businessTipsLayout = binding.llBusinessLabelPrintTips;
        learnLabelView = binding.tvBusinessLabelPrintTips;
    }

    /**
     * Called after the density is set. Uploads a copy of the first page once per activity
     * (retryCount 0 to 1), updates the dialog page count, rebuilds printIndexes and hands the
     * pages to DeviceManager, either as one list or, with a wrong photo list, one page at a time
     * continued by the progress handler.
     */
    public void sendPrintData() {
        if (retryCount == 0) {
            retryCount += 1;
            // Saving and uploading run off the UI thread so sending data is not delayed; only
            // photoBitmaps.get(0) is saved.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    BitmapUtils.saveBitmapFile((Bitmap) photoBitmaps.get(0), FileUtil.createPrintTempFile(), Bitmap.CompressFormat.PNG);
                    commonPresenter.uploadFile("label");
                }
            });
        }

        boolean isA3Device = DeviceManager.getInstance().isA3Device();
        // The page counter lives in the label dialog on A3 devices and in the print dialog
        // elsewhere.
        if (isA3Device && labelDialog != null) {
            labelDialog.setPageInfo(photoBitmaps.size() * copies);
        } else if (!isA3Device && printDialog != null) {
            printDialog.updateCurrentPage(photoBitmaps.size() * copies);
        }

        printIndexes.clear();
        List listBitmap = new ArrayList();

        int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        int labelCount = PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_NUMBER", 1);
        // Multi-column mode: printLabel already repeated pages per copy and combined them, so each
        // combined image is one index, e.g. 3 combined images give [0, 1, 2].
        if (deviceType == 1
                && labelCount != 1) {

            listBitmap.addAll(photoBitmaps);
            for (int i = 0; i < listBitmap.size(); i++) {
                printIndexes.add(i);
            }

        } else {
            String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
            // Each copy appends all pages. With a wrong photo list every page index is queued per
            // copy, e.g. 3 pages and 2 copies give [0, 1, 2, 0, 1, 2]; without it only one 0 per
            // copy, e.g. [0, 0].
            for (int i = 0; i < copies; i++) {
                listBitmap.addAll(photoBitmaps);
                //记录第几张_第几张图片
                if (!TextUtils.isEmpty(wrongPhotos)) {
                    for (int j = 0; j < photoBitmaps.size(); j++) {
                        printIndexes.add(j);
                    }
                } else {
                    printIndexes.add(0);
                }
            }
        }

        int machineType = CommonUtil.getInstance().getMachineType();
        int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
        if (DeviceManager.getInstance().isPbLabelConnected()
                || (machineType == 5
                && DeviceManager.getInstance().isA40Device())) {
            paperType = 2;
        }
        // With fromWhere and style 1 the full expanded list goes out in one call; the style is
        // forced to 2 for PB label and type 5 A40 devices, so they never take that branch.
        if (fromWhere && paperType == 1) {
            DeviceManager.getInstance().startPrintListWithFlag(fromWhere, photoBitmaps.size() * copies, listBitmap);
        } else {
            String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
            // With a wrong photo list only the first queued page is sent; event 10144 removes it
            // from printIndexes and sends the next.
            if (!TextUtils.isEmpty(wrongPhotos)) {

                Bitmap showBitmap = (Bitmap) photoBitmaps.get((int) printIndexes.get(0));
                DeviceManager.getInstance().startPrintBitmapWithFlag(1, showBitmap);
            } else {
                DeviceManager.getInstance().startPrintListWithFlag(fromWhere, photoBitmaps.size() * copies, listBitmap);
            }
        }
    }

    /**
     * Routes every clickable view to onViewClick.
     */
    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgClosePrintTips.setOnClickListener(this::onViewClick);
        binding.tvPrintMode.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
        binding.imgBusinessLabelTipsClose.setOnClickListener(this::onViewClick);
        learnLabelView.setOnClickListener(this::onViewClick);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Resumes a print or the label-learning flow after request 1010 returns RESULT_OK and
     * CommonUtil reports the permission granted. A selected learnLabelView means the learning link
     * started it, so only the learn dialog opens. Otherwise it reloads pages from the cache and
     * follows the same device dispatch as the single-column branch of printLabel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (CommonUtil.getInstance().isPermissionGranted(this)) {
                if (learnLabelView.isSelected()) {
                    if (learnDialog != null && learnDialog.isShowing()) {
                        learnDialog.dismiss();
                        learnDialog = null;
                    }
                    learnDialog = new BusinessLabelLearnDialog(this);
                    if (!learnDialog.isShowing()) {
                        learnDialog.show();
                    }
                    return;
                }

                String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
                if (TextUtils.isEmpty(wrongPhotos)) {
                    // photoLoaded from the last onLoadBitmap call picks which cached list holds
                    // the processed pages.
                    if (photoLoaded) {
                        photoBitmaps = BitmapListCache.getInstance().getPhotos();
                    } else {
                        photoBitmaps = BitmapListCache.getInstance().getAltPhotos();
                    }
                }

                int machineType = CommonUtil.getInstance().getMachineType();
                if (DeviceManager.getInstance().isA3Device()) {
                    hideLoading();
                    showLabelDialog(photoBitmaps);
                } else if (DeviceManager.getInstance().isPbSeriesConnected()
                        || (machineType == 5
                        && DeviceManager.getInstance().isA40Device())) {
                    showLoading();
                    int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                    if (DeviceManager.getInstance().isPbLabelConnected()
                            || (machineType == 5
                            && DeviceManager.getInstance().isA40Device())) {
                        paperType = 2;
                    }
                    // Paper type sent: for type 5 A40, 2 when isA4OConnected, else 0; otherwise
                    // style 1 sends 0, style 3 sends 1 and anything else 2.
                    if (machineType == 5 && DeviceManager.getInstance().isA40Device()){
                        DeviceManager.getInstance().sendPaperType(DeviceManager.getInstance().isA4OConnected() ? 2 : 0);
                    }else{
                        DeviceManager.getInstance().sendPaperType(paperType == 1 ? 0 : (paperType == 3 ? 1 : 2));
                    }
                    if (DeviceManager.getInstance().isPbLabelConnected()
                            || (machineType == 5
                            && DeviceManager.getInstance().isA40Device())) {
                        int h = DeviceManager.getInstance().getScaledLength(((Bitmap) photoBitmaps.get(0)).getWidth(), ((Bitmap) photoBitmaps.get(0)).getHeight(), false);
                        // Timeout grows with label length and copies: factor 10 on A40-series or
                        // isNewPpgDevice printers, 5 otherwise. Example: h 300, factor 5 and 3
                        // copies give 4500 ms.
                        int delayTime = h * (DeviceManager.getInstance().isCurrentA40Series()
                                || DeviceManager.getInstance().isNewPpgDevice() ? 10 : 5) * copies;
                        startCountDown(delayTime);
                    }

                    // Loading is hidden after 5 seconds whatever the printer replies.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    }, 5000L);
                } else {
                    hideLoading();
                    showPrintDialog(photoBitmaps);
                }
            }
        }
    }

    /**
     * Reads the launch extras and saved print settings, loads the preview through the presenter
     * and shows the mode line. previewContainer and printModeText must already be bound from the
     * view binding by the time super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        floydType = intent.getIntExtra("flyod_type", 1);
        thresholdType = intent.getIntExtra("threshold_type", 4);
        fromWhere = intent.getBooleanExtra("fromWhere", false);
        showPrintModeExtra = intent.getBooleanExtra("print_mode", true);

        // A saved mode of -1 keeps the default 0; mode 2 is only restored when
        // isA9ProPlusConnected, any other value is taken as is.
        int printMode1 = PreferencesUtils.getInt("printMode1", 0);
        if (printMode1 != -1) {
            if (printMode1 == 2) {
                if (DeviceManager.getInstance().isA9ProPlusConnected())
                    printMode = printMode1;
            } else {
                printMode = printMode1;
            }
        }

        if (!showPrintModeExtra) {
            printMode = 0;
        }

        String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
        // With a wrong photo list the presenter returns the page list directly; otherwise it
        // reports which cached list holds the pages, and photoBitmaps stays unset until
        // printLabel, onActivityResult or event 10037 fills it.
        if (!TextUtils.isEmpty(wrongPhotos)) {
            photoBitmaps = new ArrayList<Bitmap>();
            photoBitmaps = presenter.onLoadBitmaps(this, previewContainer, printMode == 1, floydType, thresholdType);
        } else {
            photoLoaded = presenter.onLoadBitmap(previewContainer, printMode == 1, floydType, thresholdType);
        }
        printThickness = PreferencesUtils.getInt("printThickness1", 1);

        // Copies start at 1, so the line ends with x 1; event 10078 rewrites it with the real
        // count.
        printModeText.setText(String.format("%s  %s x 1",
                printMode == 0 ? getResources().getString(R.string.print_mode_img)
                        : printMode == 1 ? getResources().getString(R.string.print_mode_texts)
                        : getResources().getString(R.string.print_Grayscale),
                printThickness == 0 ? getString(R.string.print_density_lig)
                        : printThickness == 1 ? getString(R.string.print_density_med)
                        : getString(R.string.print_density_dar)));

        int machineType = CommonUtil.getInstance().getMachineType();
        // A40-series and isNewPpgDevice printers get paper type 2 while this screen is open,
        // except type 5 A40 devices or when a wrong photo list is stored; onDestroy sends 0.
        if ((DeviceManager.getInstance().isCurrentA40Series()
                || DeviceManager.getInstance().isNewPpgDevice())
                && !(machineType == 5
                && DeviceManager.getInstance().isA40Device())
                && TextUtils.isEmpty(wrongPhotos)){
            DeviceManager.getInstance().sendPaperType(2);
        }
    }

    /**
     * Clears the shared BitmapListCache and sends paper type 0 to A40-series and isNewPpgDevice
     * printers, undoing the paper type set in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapListCache.getInstance().clear();
        if(DeviceManager.getInstance().isCurrentA40Series()
                || DeviceManager.getInstance().isNewPpgDevice()){
            DeviceManager.getInstance().sendPaperType(0);
        }
    }

    /**
     * EventBus delivers on the main thread, after the base class has seen the event. Each branch
     * handles one event code: timeouts, paper-type replies, paper style errors, settings changes,
     * preview building, print progress, cancels, disconnects and printer errors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        int code = messageEvent.getEventCode();
        // Code 10280 only reveals the close button and shows the str_print_time_out toast.
        if (code == 10280) {
            try {
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.updateCloseVisibility(true);
                }

                ToastUtils.showText(getResources().getString(R.string.str_print_time_out));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code == 10277) {
            // Code 10277 carries a Boolean; true opens the print dialog, false shows the thickness
            // failure toast. A payload of another type throws and is caught after loading is
            // hidden.
            try {
                Object object = messageEvent.getMessage();
                hideLoading();
                boolean success = (boolean) object;
                if (success) {
                    showPrintDialog(photoBitmaps);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.print_set_thickness_failed));
                }
            } catch (Exception e) {
                hideLoading();
                e.printStackTrace();
            }

        } else if (code == 10278) {
            // Code 10278 carries two ints. The local printMode shadows the field and holds the
            // event's first value, not the user's print mode; setPrintMode is the second value.
            try {
                int printMode = (int) messageEvent.getMessage();
                int setPrintMode = (int) messageEvent.getObject();
                // An open print dialog is closed and the job stopped; with fromWhere and a first
                // value of 1 the page queue is emptied instead of checking the connection.
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();

                    DeviceManager.getInstance().setStopRequested(true);
                    if (fromWhere && printMode == 1) {
                        printIndexes.clear();
                    } else {
                        DeviceManager.getInstance().checkConnectionState();
                    }
                }

                int machineType = CommonUtil.getInstance().getMachineType();
                if(machineType == 5
                        && DeviceManager.getInstance().isA40Device()){
                    if (businessDialog == null) {
                        businessDialog = new A4PaperErrorDialog(LabelPrintActivity.this);
                    }
                    if (!businessDialog.isShowing()) {
                        businessDialog.show();
                    }
                }else{
                    if (paperStyleDialog == null) {
                        paperStyleDialog = new BusinessLabelPaperErrorDialog(LabelPrintActivity.this);
                        paperStyleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                paperStyleDialog = null;
                            }
                        });
                    }

                    // The event value is stored as the label paper style; on PB label printers a
                    // first value of 1 stores setPrintMode instead.
                    if (DeviceManager.getInstance().isPbLabelConnected()) {
                        if (printMode == 1) {
                            PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", setPrintMode);
                        } else {
                            PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", printMode);
                        }
                    } else {
                        PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", printMode);
                    }

                    if (!paperStyleDialog.isShowing()) {
                        // Dialog type: on PB label printers, one page and one copy give 1, or 3
                        // when the first value is 1; otherwise 2 when that value is 1, else 0. On
                        // other printers one page and one copy give 1, else 0.
                        int type = 0;
                        if (DeviceManager.getInstance().isPbLabelConnected()) {
                            if (photoBitmaps.size() == 1 && copies == 1 && printMode != 1) {
                                type = 1;
                            } else if (photoBitmaps.size() == 1 && copies == 1 && printMode == 1) {
                                type = 3;
                            } else {
                                if (printMode == 1) {
                                    type = 2;
                                } else {
                                    type = 0;
                                }
                            }
                        } else {
                            if (photoBitmaps.size() == 1 && copies == 1) {
                                type = 1;
                            } else {
                                type = 0;
                            }
                        }

                        int style = printMode;
                        if(DeviceManager.getInstance().isPbLabelConnected()){
                            if (printMode == 1) {
                                style = setPrintMode;
                            }
                        }

                        // Confirming the dialog runs the whole print again through printLabel.
                        paperStyleDialog.setDialogParams(style, type, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean flag) {
                                if (flag) {
                                    printLabel();
                                }
                            }
                        });
                        paperStyleDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code == 10078) {
            // Code 10078 applies the chosen mode, density and copies. A mode change is persisted
            // and the preview reloaded, because the presenter renders with the mode-1 flag;
            // density is only persisted and takes effect at the next startPrintJob.
            int printMode = (int) messageEvent.getMessage();
            int thickness = (int) messageEvent.getObject();
            int copyNumber = (int) messageEvent.getObject2();

            if (this.printMode != printMode) {
                this.printMode = printMode;
                PreferencesUtils.putInt("printMode1", printMode);

                String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
                if (!TextUtils.isEmpty(wrongPhotos)) {
                    photoBitmaps = new ArrayList<Bitmap>();
                    photoBitmaps = presenter.onLoadBitmaps(this, previewContainer, this.printMode == 1, floydType, thresholdType);
                } else {
                    photoLoaded = presenter.onLoadBitmap(previewContainer, this.printMode == 1, floydType, thresholdType);
                }

            }
            if (this.printThickness != thickness) {
                this.printThickness = thickness;
                PreferencesUtils.putInt("printThickness1", printThickness);
            }
            // A copy change also refreshes the printed length.
            if (this.copies != copyNumber) {
                this.copies = copyNumber;
                updateSizeText(copyNumber, aspectRatio);
            }

            printModeText.setText(String.format("%s  %s x %d",
                    printMode == 0 ? getResources().getString(R.string.print_mode_img)
                            : printMode == 1 ? getResources().getString(R.string.print_mode_texts)
                            : getResources().getString(R.string.print_Grayscale),
                    printThickness == 0 ? getString(R.string.print_density_lig)
                            : printThickness == 1 ? getString(R.string.print_density_med)
                            : getString(R.string.print_density_dar),
                    copies));

            copiesText.setText(String.valueOf(this.copies));

        } else if (code == 10037) {
            // Code 10037: the presenter's pages are ready in BitmapListCache. A size of 1 or 2
            // selects getPhotos(), other values getAltPhotos(). Each page gets an ImageView in
            // previewContainer, and the size text is refreshed from the last page's ratio.
            int size = (int) messageEvent.getMessage();

            photoBitmaps = new ArrayList<Bitmap>();
            if (size == 1 || size == 2) {
                photoBitmaps = BitmapListCache.getInstance().getPhotos();
            } else {
                photoBitmaps = BitmapListCache.getInstance().getAltPhotos();
            }

            if (photoBitmaps != null && !photoBitmaps.isEmpty()) {
                // Preview boxes are dp_335 wide with dp_16 between them.
                int maxWidth = (int) getResources().getDimension(R.dimen.dp_335);
                int margin = (int) getResources().getDimension(R.dimen.dp_16);

                List thumbnails = BitmapListCache.getInstance().getThumbnails();
                for(int i=0; i<photoBitmaps.size(); i++){
                    Bitmap thumbnail = null;
                    // Thumbnails are matched by index, so when present the list must be at least
                    // as long as photoBitmaps.
                    if(thumbnails != null && !thumbnails.isEmpty()){
                        thumbnail = (Bitmap) thumbnails.get(i);
                    }

                    Bitmap itemBitmap = (Bitmap) photoBitmaps.get(i);
                    Bitmap tempBitmap = itemBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    if (DeviceManager.getInstance().isSupportedModel()) {
                        float paperWidth = DeviceManager.getInstance().getPaperWidth2();
                        float h = paperWidth / (BitmapProcessor.getPaperWidth() / tempBitmap.getHeight());
                        tempBitmap = ImageEnhancer.resizeToSize(itemBitmap, (int) paperWidth, (int) h);
                    }
                    // Overwritten per page; after the loop it holds the last page's ratio.
                    aspectRatio = (float) tempBitmap.getWidth() / tempBitmap.getHeight();
                    ImageView itemView = new ImageView(LabelPrintActivity.this);
                    int machineType = CommonUtil.getInstance().getMachineType();
                    // For machine type 5 the canvas background is dropped only for oval labels
                    // when the effective paper style is not 1; rectangles and style 1 keep the
                    // canvas and a white item background.
                    if(machineType == 5){
                        String shapeType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                        int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                        if (DeviceManager.getInstance().isPbLabelConnected() || DeviceManager.getInstance().isA40Device()){
                            paperType = 2;
                        }
                        if(paperType == 1 || !shapeType.equals("oval")){
                            previewContainer.setBackgroundResource(R.mipmap.notes_pic_canvas_nor);
                            itemView.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
                        }else{
                            previewContainer.setBackgroundColor(getResources().getColor(R.color.color00000000));
                            itemView.setBackgroundColor(getResources().getColor(R.color.color00000000));
                        }
                    }else{
                        previewContainer.setBackgroundResource(R.mipmap.notes_pic_canvas_nor);
                        itemView.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
                    }
                    // PB label and type 5 A40 previews are top-aligned without stretching; other
                    // previews are stretched to fill the box.
                    if (DeviceManager.getInstance().isPbLabelConnected() || machineType == 5
                            && DeviceManager.getInstance().isA40Device()) {
                        itemView.setScaleType(ImageView.ScaleType.FIT_START);
                    } else {
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    // Box height keeps the page's ratio in integer pixels, e.g. width 670 and a
                    // 384 by 240 page give 670 * 240 / 384 = 418.
                    int maxHeight = maxWidth * tempBitmap.getHeight() / tempBitmap.getWidth();
                    Logger.error("画布高度：width = " + maxWidth + "，itemH = " + maxHeight);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, maxHeight);
                    // Every page except the last gets a bottom gap and centred gravity; language
                    // id 18 also sets start and end margins to 0.
                    if (i != photoBitmaps.size()-1) {
                        layoutParams.setMargins(0, 0, 0, margin);
                        if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
                            layoutParams.setMarginStart(0);
                            layoutParams.setMarginEnd(0);
                        }
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    }
                    previewContainer.addView(itemView, layoutParams);

                    if (thumbnail != null){
                        // In single-column mode the thumbnail is scaled to fill the box;
                        // multi-column thumbnails are shown as given.
                        if (PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_NUMBER", 1) == 1){
                            thumbnail = BitmapUtils.scaleBitmap(thumbnail, maxWidth, maxHeight, false);
                        }
                        itemView.setImageBitmap(thumbnail);
                    }else{
                        itemView.setImageBitmap(tempBitmap);
                    }

                }

                updateSizeText(copies, aspectRatio);
            }
            // Loading is hidden even when no pages were found.
            hideLoading();

        } else if (code == 10144) {
            // Code 10144 reports print progress with a remaining count. Progress below 1.0
            // restarts the countdown; progress of 100 ends the countdown and then either finishes,
            // updates the page count or sends the next queued page.
            PrintPorgress print = (PrintPorgress) messageEvent.getMessage();
            if (print == null) {
                return;
            }
            int count = print.getCount();
            float progress = print.getProgress();

            int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
            int machineType = CommonUtil.getInstance().getMachineType();
            if (DeviceManager.getInstance().isPbLabelConnected()
                    || (machineType == 5
                    && DeviceManager.getInstance().isA40Device())) {
                paperType = 2;
            }
            // With fromWhere, the countdown restarts only for a paper style other than 1 on non-A3
            // printers that are not PB label, or on type 5 A40 devices; its length is h times 10
            // or 5, without copies.
            if (fromWhere) {
                if (paperType != 1 && !DeviceManager.getInstance().isA3Device() && progress < 1.0f) {
                    int h = DeviceManager.getInstance().getScaledLength(((Bitmap) photoBitmaps.get(0)).getWidth(), ((Bitmap) photoBitmaps.get(0)).getHeight(), false);
                    if (!DeviceManager.getInstance().isPbLabelConnected()
                            || (machineType == 5
                            && DeviceManager.getInstance().isA40Device())) {
                        int delayTime = h * (DeviceManager.getInstance().isCurrentA40Series()
                                || DeviceManager.getInstance().isNewPpgDevice() ? 10 : 5);
                        startCountDown(delayTime);
                    }
                }
            } else {
                // Without fromWhere every non-A3 progress below 1.0 restarts the countdown, sized
                // from the first page resized the same way as the preview.
                if (!DeviceManager.getInstance().isA3Device() && progress < 1.0f) {
                    Bitmap bitmap = (Bitmap) photoBitmaps.get(0);
                    Bitmap tempBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    if (DeviceManager.getInstance().isSupportedModel()) {
                        float paperWidth = DeviceManager.getInstance().getPaperWidth2();
                        float h = paperWidth / (BitmapProcessor.getPaperWidth() / tempBitmap.getHeight());
                        tempBitmap = ImageEnhancer.resizeToSize(bitmap, (int) paperWidth, (int) h);
                    }
                    int h = DeviceManager.getInstance().getScaledLength(tempBitmap.getWidth(), tempBitmap.getHeight(), false);
                    int delayTime = h * (DeviceManager.getInstance().isCurrentA40Series()
                            || DeviceManager.getInstance().isNewPpgDevice() ? 10 : 5);
                    startCountDown(delayTime);
                }
            }

            Logger.error("打印总张数：" + photoBitmaps.size() + "，返回的count = " + count + "，返回的progress = " + progress);
            if (progress == 100) {
                // mainHandler is only set once startCountDown or endCountDown has run. On type 5
                // A40 devices the countdown ends only with count 0, so it keeps guarding while
                // pages remain.
                if(mainHandler != null){
                    if (machineType == 5
                            && DeviceManager.getInstance().isA40Device()) {
                        if(count == 0){
                            endCountDown();
                        }
                    }else{
                        endCountDown();
                    }
                }

                // Type 5 A40: a count of 0 or below ends the job and shows success unless the
                // count is -100; a positive count marks printing as running and updates the
                // remaining pages.
                if (machineType == 5 && DeviceManager.getInstance().isA40Device()){
                    if(count <= 0){
                        if(printIndexes != null){
                            printIndexes.clear();
                        }
                        if(printDialog != null && printDialog.isShowing()){
                            printDialog.dismiss();
                        }
                        if(count != -100){
                            showPrintSuccess();
                        }
                    }else{
                        printRunning = true;
                        if(printDialog != null && printDialog.isShowing()){
                            printDialog.updateCurrentPage(count);
                        }
                    }
                } else if (DeviceManager.getInstance().isPbSeriesConnected()) {
                    // PB series: any completion empties the queue and closes both dialogs; -100
                    // skips the success report.
                    if(printIndexes != null){
                        printIndexes.clear();
                    }
                    if (labelDialog != null && labelDialog.isShowing()) {
                        labelDialog.dismiss();
                    }
                    if (printDialog != null && printDialog.isShowing()) {
                        printDialog.dismiss();
                    }

                    if(count != -100){
                        showPrintSuccess();
                    }
                } else {
                    boolean isA3Device = DeviceManager.getInstance().isA3Device();
                    // Other printers: -100 ends handling without closing any dialog.
                    if(count == -100){
                        return;
                    }
                    if (count <= 0) {
                        // Page-by-page mode: drop the finished page; if pages remain, show how
                        // many and send the next, e.g. queue [0, 1, 2] becomes [1, 2] and
                        // photoBitmaps.get(1) is printed; an empty queue closes the dialogs and
                        // reports success.
                        if (fromWhere && paperType == 1) {
                            if (printIndexes.size() > 0) {
                                printIndexes.remove(0);
                            }

                            if (printIndexes.size() > 0) {
                                if (isA3Device && labelDialog != null) {
                                    labelDialog.setPageInfo(printIndexes.size());
                                } else if (!isA3Device && printDialog != null) {
                                    printDialog.updateCurrentPage(printIndexes.size());
                                }
                                Bitmap showBitmap = (Bitmap) photoBitmaps.get((int) printIndexes.get(0));
                                DeviceManager.getInstance().startPrintBitmapWithFlag(1, showBitmap);
                            } else {
                                if (labelDialog != null && labelDialog.isShowing()) {
                                    labelDialog.dismiss();
                                }
                                if (printDialog != null && printDialog.isShowing()) {
                                    printDialog.dismiss();
                                }

                                if(count != -100){
                                    showPrintSuccess();
                                }
                            }
                        } else {
                            String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
                            if (!TextUtils.isEmpty(wrongPhotos)) {
                                if (printIndexes.size() > 0) {
                                    printIndexes.remove(0);
                                }

                                if (printIndexes.size() > 0) {
                                    if (isA3Device && labelDialog != null) {
                                        labelDialog.setPageInfo(printIndexes.size());
                                    } else if (!isA3Device && printDialog != null) {
                                        printDialog.updateCurrentPage(printIndexes.size());
                                    }
                                    Bitmap showBitmap = (Bitmap) photoBitmaps.get((int) printIndexes.get(0));
                                    DeviceManager.getInstance().startPrintBitmapWithFlag(1, showBitmap);
                                } else {
                                    if (labelDialog != null && labelDialog.isShowing()) {
                                        labelDialog.dismiss();
                                    }
                                    if (printDialog != null && printDialog.isShowing()) {
                                        printDialog.dismiss();
                                    }

                                    if(count != -100){
                                        showPrintSuccess();
                                    }
                                }
                            } else {
                                // Whole-list mode with no count left means the job is over.
                                if (labelDialog != null && labelDialog.isShowing()) {
                                    labelDialog.dismiss();
                                }
                                if (printDialog != null && printDialog.isShowing()) {
                                    printDialog.dismiss();
                                }
                                showPrintSuccess();
                            }
                        }
                    } else {
                        // A positive count takes the same per-page steps for paper style 1 with
                        // fromWhere, or when a wrong photo list is stored.
                        if (fromWhere && paperType == 1) {
                            if (printIndexes.size() > 0) {
                                printIndexes.remove(0);
                            }

                            if (printIndexes.size() > 0) {
                                if (isA3Device && labelDialog != null) {
                                    labelDialog.setPageInfo(printIndexes.size());
                                } else if (!isA3Device && printDialog != null) {
                                    printDialog.updateCurrentPage(printIndexes.size());
                                }
                                Bitmap showBitmap = (Bitmap) photoBitmaps.get((int) printIndexes.get(0));
                                DeviceManager.getInstance().startPrintBitmapWithFlag(1, showBitmap);
                            } else {
                                if (labelDialog != null && labelDialog.isShowing()) {
                                    labelDialog.dismiss();
                                }
                                if (printDialog != null && printDialog.isShowing()) {
                                    printDialog.dismiss();
                                }

                                showPrintSuccess();
                            }
                        } else {
                            String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
                            if (!TextUtils.isEmpty(wrongPhotos)) {
                                if (printIndexes.size() > 0) {
                                    printIndexes.remove(0);
                                }

                                if (printIndexes.size() > 0) {
                                    if (isA3Device && labelDialog != null) {
                                        labelDialog.setPageInfo(printIndexes.size());
                                    } else if (!isA3Device && printDialog != null) {
                                        printDialog.updateCurrentPage(printIndexes.size());
                                    }
                                    Bitmap showBitmap = (Bitmap) photoBitmaps.get((int) printIndexes.get(0));
                                    DeviceManager.getInstance().startPrintBitmapWithFlag(1, showBitmap);
                                } else {
                                    if (labelDialog != null && labelDialog.isShowing()) {
                                        labelDialog.dismiss();
                                    }
                                    if (printDialog != null && printDialog.isShowing()) {
                                        printDialog.dismiss();
                                    }

                                    showPrintSuccess();
                                }
                            } else {
                                // Whole-list mode with pages left: only the counter moves, and the
                                // running flag keeps the countdown from showing the wait dialog.
                                printRunning = true;
                                if (isA3Device && labelDialog != null) {
                                    labelDialog.setPageInfo(count);
                                } else if (!isA3Device && printDialog != null) {
                                    printDialog.updateCurrentPage(count);
                                }
                            }
                        }
                    }
                }
            }

        } else if (code == 10185) {
            // Code 10185 arms a shorter countdown of three times the scaled length of the first
            // page, e.g. h 400 gives 1200 ms.
            Bitmap bitmap = (Bitmap) photoBitmaps.get(0);
            Bitmap tempBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (DeviceManager.getInstance().isSupportedModel()) {
                float paperWidth = DeviceManager.getInstance().getPaperWidth2();
                float h = paperWidth / (BitmapProcessor.getPaperWidth() / tempBitmap.getHeight());
                tempBitmap = ImageEnhancer.resizeToSize(bitmap, (int) paperWidth, (int) h);
            }
            int h = DeviceManager.getInstance().getScaledLength(tempBitmap.getWidth(), tempBitmap.getHeight(), false);

            int delayTime = h * 3;
            startCountDown(delayTime);
        } else if (code == 10022) {
            // Code 10022 closes the progress UI unless page-by-page printing applies. Type 5 A40
            // devices without isA4OConnected ignore it, and so does any print with a wrong photo
            // list.
            int machineType = CommonUtil.getInstance().getMachineType();
            int paperStyle = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
            // PB label printers count as style 2; others use the stored style.
            int paperType = 2;
            if (!DeviceManager.getInstance().isPbLabelConnected()) {
                if (machineType == 5
                        && DeviceManager.getInstance().isA40Device()
                        && !DeviceManager.getInstance().isA4OConnected()) {
                    return;
                }
                paperType = paperStyle;
            }

            String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
            if (!TextUtils.isEmpty(wrongPhotos)) {
                return;
            }

            if(fromWhere && paperType == 1){
                //每次都弹进度条
            }else{
                if (labelDialog != null && labelDialog.isShowing()) {
                    labelDialog.dismiss();
                }
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
            }
        } else if (code == 10125 || code == 10003 || code == 10146) {

            // Codes 10125, 10003 and 10146 end the screen: report failure, close dialogs, hide
            // loading and finish.
            reportPrintStatus("0", "连接断开");
            if (labelDialog != null && labelDialog.isShowing()) {
                labelDialog.dismiss();
            }
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
            hideLoading();
            finish();
        } else if (code == 10170) {
            // Code 10170 carries a string: 0x01 switches the print dialog to cancel mode, hides
            // its cancel button and stops the printer task; 0x02 closes everything, ends the
            // countdown and marks the job inactive.
            String type = (String) messageEvent.getMessage();
            if ("0x01".equals(type)) {
                reportPrintStatus("0", "用户主动取消");
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.setCancelMode(true);
                    printDialog.hideCancelButton();
                }
                hideLoading();

                DeviceManager.getInstance().checkConnectionState();
                DeviceManager.getInstance().stopPrinterTask();

                try {
                    CommonUtil.getInstance().resetPrintState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ToastUtils.showText(getResources().getString(R.string.str_p10_cancel_print_hint));
            } else if ("0x02".equals(type)) {
                if (labelDialog != null && labelDialog.isShowing()) {
                    labelDialog.dismiss();
                }
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.setCancelMode(false);
                    printDialog.dismiss();
                }
                endCountDown();
                hideLoading();

                DeviceManager.getInstance().setJobActive(false);
                ToastUtils.showText(getResources().getString(R.string.img_print_next));
            }
        } else if (code == 10140) {
            try {
                // Code 10140 reports printer errors. An Integer payload is reported once as a
                // failure, with codes 1, 2 and 3 mapped to fixed texts and any other code to a
                // generic text plus the number.
                Object errorObject = messageEvent.getMessage();
                if (errorObject instanceof Integer) {
                    int errorCode = (Integer) errorObject;
                    reportPrintStatus("0", errorCode == 1 ? "开盖"
                            : errorCode == 2 ? "缺纸"
                            : errorCode == 3 ? "过热"
                            : "未定义设备返回的错误类型：" + errorCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Machine type 5 keeps dialogs open: codes 7, 1 and 2 only reveal the close
                // button, others are ignored. Other machines close both dialogs and hide loading.
                if (CommonUtil.getInstance().getMachineType() == 5) {
                    int errorCode = (int) messageEvent.getMessage();
                    if (errorCode != 7 && errorCode != 1 && errorCode != 2) {
                        return;
                    }
                    if (printDialog != null && printDialog.isShowing()) {
                        printDialog.updateCloseVisibility(true);
                    }
                    return;
                }

                if (labelDialog != null && labelDialog.isShowing()) {
                    labelDialog.dismiss();
                }
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialises the image library each time the screen resumes, before any ImageEnhancer resize
     * runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImageEnhancer.initOpenCv(this);
    }

    /**
     * Central click handler; fast repeat taps are dropped. The learn link selection is cleared on
     * every click and set only by the learn link, so onActivityResult can tell which action asked
     * for the device check.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        learnLabelView.setSelected(false);
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;

            case R.id.tvBusinessLabelPrintTips:
                try {
                    EventReporter.getInstance().reportLanguageEvent("商业标签机_打印_标签学习");
                    learnLabelView.setSelected(true);
                    // Proceeds only when ensureReady passes: devices that are not standard, not
                    // A40 series and not isNewPpgDevice with machine type 2 get the switch-machine
                    // popup, which cannot be dismissed by tapping outside; the rest get a fresh
                    // learn dialog.
                    if (DeviceManager.getInstance().ensureReady(this)) {
                        int machineType = CommonUtil.getInstance().getMachineType();
                        if (!DeviceManager.getInstance().isStandardDevice() && !DeviceManager.getInstance().isCurrentA40Series() && !(DeviceManager.getInstance().isNewPpgDevice() && machineType == 2)) {
                            CustomSwitchMachinePopup mDialog = new CustomSwitchMachinePopup(LabelPrintActivity.this, 1, 102);
                            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).asCustom(mDialog).show();
                        } else {
                            if (learnDialog != null && learnDialog.isShowing()) {
                                learnDialog.dismiss();
                                learnDialog = null;
                            }
                            learnDialog = new BusinessLabelLearnDialog(this);
                            if (!learnDialog.isShowing()) {
                                learnDialog.show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imBtnPrint:
                try {
                    // Resetting printCalled lets this print report its status once.
                    printCalled = false;
                    if (CommonUtil.getInstance().getMachineType() == 2) {
                        // For machine type 2 the stored paper size is reported: 1 and 2 map to
                        // their own size labels, and any other value, including the default 0b011
                        // (3), maps to the third.
                        int serverId = PreferencesUtils.getInt("a4PaperTypePopup", 0b011);
                        Map map = new HashMap();
                        map.put("尺寸", serverId == 1 ? "2寸" : serverId == 2 ?
                                "3寸" : "4寸");
                        EventReporter.getInstance().reportEvent("A4_小纸宽_打印", map);
                    }

                    printLabel();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgClosePrintTips:
                printTipsLayout.setVisibility(View.GONE);
                break;

            case R.id.imgBusinessLabelTipsClose:
                PreferencesUtils.getBoolean("KEY_NAME_SHOW_BUSINESS_LABEL_PRINT_TIPS_STATUS", false);

                businessTipsLayout.setVisibility(View.GONE);
                break;

            case R.id.tvPrintMode:
                // Opens the settings popup with the current mode, density, copies and whether the
                // mode choice is offered.
                presenter.showPopup(this, printMode, printThickness, copies, showPrintModeExtra);
                break;
        }
    }

    /**
     * Shows the loading dialog through showLoading2 with false.
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Receives the print status check result and writes the print log, either directly when the
     * result is 0 or after uploading the print image. It reads and increments the activity's
     * retryCount, so once that reaches 2 further results are ignored; after sendPrintData has set
     * it to 1, one result gets through.
     */
    class PrintResultCallback implements ItemClickListener {
        final String code;
        final String reason;
        final int printType;
        final LabelPrintActivity activity;

        PrintResultCallback(LabelPrintActivity activity, String code, String reason, int printType) {
            this.activity = activity;
            this.code = code;
            this.reason = reason;
            this.printType = printType;
        }

        public void onPrintResult(int printNumber, String printResult) {
            // A printNumber of 0 means there is nothing to log.
            if (printNumber == 0 || retryCount > 1) {
                return;
            }
            retryCount++;

            if ("0".equals(printResult)) {
                // Log codes: mode 2 becomes 3, 0 becomes 1, any other 2; density 0 becomes 1, 2
                // becomes 3, any other 2. Example: mode 1 with density 2 logs 2 and 3.
                int mode = 1;
                int printMode = 1;
                if (activity.printMode == 2) {
                    printMode = 3;
                } else if (activity.printMode == 0) {
                    printMode = 1;
                } else {
                    printMode = 2;
                }

                int printThickness = 2;
                if (activity.printThickness == 0) {
                    printThickness = 1;
                } else if (activity.printThickness == 2) {
                    printThickness = 3;
                }

                CommonUtil.getInstance().reportPrintLog(activity, commonPresenter, code, reason, printType, mode, printMode, printThickness, activity.copies, 1, 0, 1, "实际大小", 5, "");
            } else {
                // Other results upload the image at photoPath first; UploadCallback then logs with
                // upload mode 1 and flag 0.
                showLoading();
                commonPresenter.uploadPrintInfo(photoPath, new UploadCallback(PrintResultCallback.this, 1, 0));
            }
        }

        /**
         * Adapter from the generic listener; extra must be the String result or the cast throws.
         */
        @Override
        public void onCustomItemClick(int printNumber, Object extra) {
            onPrintResult(printNumber, (String) extra);
        }

        /**
         * Writes the print log once the upload returns, passing the returned data string with the
         * outer callback's code, reason and print type.
         */
        class UploadCallback implements ItemClickListener {
            final int mode;
            final int flag;
            final PrintResultCallback printResultCallback;

            UploadCallback(PrintResultCallback printResultCallback, int mode, int flag) {
                this.printResultCallback = printResultCallback;
                this.mode = mode;
                this.flag = flag;
            }

            /**
             * Uses the same mode and density codes as onPrintResult; exceptions while logging are
             * caught so the upload callback does not throw.
             */
            public void printAfterUpload(String data) {
                try {
                    int printMode = 1;

                    if (activity.printMode == 2) {
                        printMode = 3;
                    } else if (activity.printMode == 0) {
                        printMode = 1;
                    } else {
                        printMode = 2;
                    }

                    int printThickness = 2;
                    if (activity.printThickness == 0) {
                        printThickness = 1;
                    } else if (activity.printThickness == 2) {
                        printThickness = 3;
                    }

                    CommonUtil.getInstance().reportPrintLog(activity, commonPresenter, code, reason, printType, mode, printMode, printThickness, activity.copies, 1, flag, 1, "实际大小", 5, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCustomItemClick(Object data) {
                printAfterUpload((String) data);
            }
        }
    }

    /**
     * Back is ignored only while the printer is both ready and printing; otherwise the screen
     * closes normally.
     */
    @Override
    public void onBackPressedSupport() {
        if (!DeviceManager.getInstance().isPrinterReady() || !DeviceManager.getInstance().isPrintRunning()) {
            super.onBackPressedSupport();
        }
    }

    /**
     * Starts a print: clears the stop request, reports a click event for machine types 0 and 2,
     * checks the device, reloads pages, saves the source image for reporting and then dispatches.
     * A3 opens the label dialog, PB series or type 5 A40 sends the paper type (combining pages
     * first in multi-column mode), and every other printer opens the print dialog.
     */
    private void printLabel() {
        DeviceManager.getInstance().setStopRequested(false);
        int machineType = CommonUtil.getInstance().getMachineType();
        if (machineType == 0) {
            EventReporter.getInstance().reportLanguageEvent("PF_标签_打印_立即打印");
        } else if (machineType == 2) {
            EventReporter.getInstance().reportLanguageEvent("A4_标签编辑_打印_立即打印");
        }

        boolean isConnected = DeviceManager.getInstance().ensureReady(this);
        // Cleared before the readiness check so a new print never inherits the running flag.
        printRunning = false;
        if (!isConnected) {
            return;
        }

        String wrongPhotos = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
        if (TextUtils.isEmpty(wrongPhotos)) {
            if (photoLoaded) {
                photoBitmaps = BitmapListCache.getInstance().getPhotos();
            } else {
                photoBitmaps = BitmapListCache.getInstance().getAltPhotos();
            }
        }

        File file = FileUtil.createA4ImageFile("print_wrong");
        // photoPath is reset each print and set only when the source bitmap exists, is not
        // recycled and saves as PNG.
        Bitmap screenBitmap = BitmapCache.getInstance().getSourceBitmap();
        photoPath = "";
        if (screenBitmap != null && !screenBitmap.isRecycled()) {
            boolean success = BitmapUtils.trySaveBitmap(screenBitmap, file, Bitmap.CompressFormat.PNG);
            if (success) {
                photoPath = file.getAbsolutePath();
            }
        }

        if (DeviceManager.getInstance().isA3Device()) {
            hideLoading();
            showLabelDialog(photoBitmaps);
        } else if (DeviceManager.getInstance().isPbSeriesConnected()
                || (machineType == 5
                && DeviceManager.getInstance().isA40Device())) {
            int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
            int labelCount = PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_NUMBER", 1);

            //多列标签机
            if (deviceType == 1
                    && labelCount != 1) {
                // Multi-column mode (device type 1 with a column count other than 1) joins pages
                // side by side before printing.
                showLoading();
                //合成并排图片
                int width = PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH", 50);
                int height = PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT", 30);
                String shapeType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                if ("oval".equals(shapeType)) {
                    width = PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50);
                    height = PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50);
                }
                int labelGap = PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_SPACING", 0);
                // Combined strip size: tempX = columns * width + (columns - 1) * gap, scaled by
                // getPrintDensity for pixels; tempY reduces to height * density. Example: 2
                // columns of 50 with gap 2 and density 8 give 102, 816 and 240, with a 16 pixel
                // gap.
                float tempX = labelCount * width + (labelCount - 1) * labelGap;
                float tempPixel = DeviceManager.getInstance().getPrintDensity() * tempX;
                float tempY = height * tempPixel / tempX;

                List bitmaps = new ArrayList();
                // Pages are repeated per copy before combining, so the copies are part of the
                // combined images.
                for (int i = 0; i < copies; i++) {
                    bitmaps.addAll(photoBitmaps);

                    //记录第几张_第几张图片
                    if (!TextUtils.isEmpty(wrongPhotos)) {
                        for (int j = 0; j < photoBitmaps.size(); j++) {
                            printIndexes.add(j);
                        }
                    } else {
                        printIndexes.add(0);
                    }
                }
                // combineBitmaps reports back through onCustomItemClick; the combined list
                // replaces photoBitmaps before the paper type and countdown are sent.
                presenter.combineBitmaps(bitmaps, labelCount, (int) tempPixel, (int) tempY,
                        (int) (labelGap * DeviceManager.getInstance().getPrintDensity()), new ItemClickListener() {
                            public void onCombined(List combined) {
                                photoBitmaps = combined;

                                int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                                if (DeviceManager.getInstance().isPbLabelConnected()
                                        || (machineType == 5
                                        && DeviceManager.getInstance().isA40Device())) {
                                    paperType = 2;
                                }

                                if (machineType == 5 && DeviceManager.getInstance().isA40Device()){
                                    DeviceManager.getInstance().sendPaperType(DeviceManager.getInstance().isA4OConnected() ? 2 : 0);
                                }else{
                                    DeviceManager.getInstance().sendPaperType(paperType == 1 ? 0 : (paperType == 3 ? 1 : 2));
                                }

                                if (DeviceManager.getInstance().isPbLabelConnected()
                                        || (machineType == 5
                                        && DeviceManager.getInstance().isA40Device())) {
                                    int h = DeviceManager.getInstance().getScaledLength(((Bitmap) photoBitmaps.get(0)).getWidth(), ((Bitmap) photoBitmaps.get(0)).getHeight(), false);
                                    // Timeout is the first combined image's scaled length times 10
                                    // or 5 times copies.
                                    int delayTime = h * (DeviceManager.getInstance().isCurrentA40Series()
                                            || DeviceManager.getInstance().isNewPpgDevice() ? 10 : 5) * copies;
                                    startCountDown(delayTime);
                                }

                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                    }
                                }, 5000L);
                            }

                            @Override
                            public void onCustomItemClick(Object data) {
                                onCombined((List) data);
                            }
                        });

            } else {
                // Single-column PB series or type 5 A40: send the paper type, arm the countdown
                // for PB label and type 5 A40 printers, and hide loading after 5 seconds.
                showLoading();
                int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                if (DeviceManager.getInstance().isPbLabelConnected()
                        || (machineType == 5
                        && DeviceManager.getInstance().isA40Device())) {
                    paperType = 2;
                }
                if (machineType == 5 && DeviceManager.getInstance().isA40Device()){
                    DeviceManager.getInstance().sendPaperType(DeviceManager.getInstance().isA4OConnected() ? 2 : 0);
                }else{
                    DeviceManager.getInstance().sendPaperType(paperType == 1 ? 0 : (paperType == 3 ? 1 : 2));
                }

                if (DeviceManager.getInstance().isPbLabelConnected()
                        || (machineType == 5
                        && DeviceManager.getInstance().isA40Device())) {
                    int h = DeviceManager.getInstance().getScaledLength(((Bitmap) photoBitmaps.get(0)).getWidth(), ((Bitmap) photoBitmaps.get(0)).getHeight(), false);
                    int delayTime = h * (DeviceManager.getInstance().isCurrentA40Series()
                            || DeviceManager.getInstance().isNewPpgDevice() ? 10 : 5) * copies;
                    startCountDown(delayTime);
                }

                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 5000L);
            }

        } else {
            // Every other printer: the print dialog starts the job once shown.
            hideLoading();
            showPrintDialog(photoBitmaps);
        }
    }
}
