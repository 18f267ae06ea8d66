/*
 * Builds a print preview for an image held by FilterManager, splits it into printable pages and
 * sends the first page to the printer. Once cutView has been laid out, loadPreview runs on a
 * worker thread. It converts the source Mat to grayscale or auto-brightness, shows a copy scaled
 * to the view width, and fills pageBitmaps through presenter.dealImage. startPrint and
 * onActivityResult open one of two progress dialogs depending on whether the device is A3. Each
 * dialog starts presenter.print once it is shown. EventBus messages then change the mode and
 * density, update progress and close the dialogs or the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityRecognitionPrintBinding;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.RecognitionPrintPresenter;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.RecognitionPrintView;
import app.di.RecognitionPrintComponent;
import filter.FilterManager;
import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.core.Mat;

/**
 * Acts as the view for RecognitionPrintPresenter and as a CallbackView, and is injected through
 * RecognitionPrintComponent in setupActivityComponent.
 */
public class RecognitionPrintActivity extends BaseBindingActivity<RecognitionPrintPresenter, ActivityRecognitionPrintBinding> implements RecognitionPrintView, CallbackView {


    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    protected ActivityRecognitionPrintBinding createViewBinding() {
        return ActivityRecognitionPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    CommonPresenter commonPresenter;

    private View actionBarView;
    private TextView titleView;
    private GPUImageCutView cutView;
    private TextView scaleView;
    private TextView lengthView;

    private TextView modeView;
    private TextView densityView;

    /**
     * The preview image scaled to cutView's width. It is written on the loader thread and read
     * inside the runOnUiThread block that follows.
     */
    private Bitmap previewBitmap;
    /**
     * Pages to print, cleared and refilled by each loadPreview run. startPrint refuses to print
     * unless this list holds exactly divider pages.
     */
    private List<Bitmap> pageBitmaps = new ArrayList<>();
    /**
     * 0, 1 or 2, stored under "printMode9". Only mode 2 makes loadPreview use grayscale
     * conversion; the label shows the image text only for 0.
     */
    private int printMode = 0;
    /**
     * Density level: 0 is light, 1 is medium and any other value is dark. It is stored under
     * "printThickness9".
     */
    private int printThickness = 1;
    /**
     * Page count passed to dealImage, setDivider and computeScaledDistance. No shown code changes
     * it from 1, so a single page is produced and printed.
     */
    private int divider = 1;
    /**
     * Both dialogs are created lazily and reused. Their listeners are replaced on every call, so
     * they always print the most recent bitmap.
     */
    private PrintProgressDialog previewDialog;
    private OfficePrintDialog2 progressDialog7;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Dagger wiring must run before the presenter is used, because loadPreview, startPrint and
        // onViewClick all call it.
        RecognitionPrintComponent.builder().appComponent(appComponent).view(this).callbackView(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        titleView.setText(getString(R.string.str_printing_preview));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        actionBarView.setBackgroundResource(R.color.colorFFFFFF);

        // The default of 0 means a missing preference gives image mode; a stored -1 leaves the
        // field at 0.
        int printSavedMode = PreferencesUtils.getInt("printMode9", 0);
        if (printSavedMode != -1) {
            if (printSavedMode == 2) {
                if (DeviceManager.getInstance().isA9ProPlusConnected()) {
                    printMode = printSavedMode;
                }
            } else {
                printMode = printSavedMode;
            }
        }
        PreferencesUtils.putInt("printMode9", printMode);
        modeView.setText(printMode == 0 ? getResources().getString(R.string.print_mode_img) : getResources().getString(R.string.print_Grayscale));
        /*************************************************设置浓度值*************************************************/
        printThickness = PreferencesUtils.getInt("printThickness9", 1);
        // Any value other than 0 or 1 is shown as dark, matching how the field is read elsewhere.
        densityView.setText(printThickness == 0 ? getString(R.string.print_density_lig) : printThickness == 1 ? getString(R.string.print_density_med) : getString(R.string.print_density_dar));
    }

    @Override
    protected void initView() {

        actionBarView = binding.actionbarLayout;
        titleView = binding.titleText;

        cutView = binding.gpuImageView;
        scaleView = binding.printWideText;
        lengthView = binding.printLongText;
        modeView = binding.printModeText;
        densityView = binding.concentrationText;

    }

    @Override
    protected void initData() {

        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.showParametersLayout.setOnClickListener(this::onViewClick);
        binding.printButton.setOnClickListener(this::onViewClick);
    }

    /**
     * Runs wholly on a new thread, so two quick mode changes can start overlapping loads that
     * share pageBitmaps and previewBitmap.
     */
    private void loadPreview(boolean isGrayscale) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // With no source image the method returns at once, pageBitmaps keeps its old
                // contents, and nothing is drawn.
                Mat resultImg = FilterManager.getInstance().getSourceMat();
                if (resultImg == null) {
                    return;
                }
                try {
                    pageBitmaps.clear();
                    Bitmap bitmap = null;
                    if (isGrayscale) {
                        bitmap = ImageEnhancer.toGrayscaleBitmap(resultImg);
                    } else {
                        bitmap = ImageEnhancer.autoBrightnessBitmap(resultImg);
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // cutView must already have been measured, which onCreate ensures. For
                        // example, a 1080-wide view and a 2160-wide bitmap give scale 0.5 on both
                        // axes, so the aspect ratio is kept.
                        int screenWidth = cutView.getWidth();
                        float scale = (float) screenWidth / bitmap.getWidth();
                        previewBitmap = BitmapUtils.scaleBitmap(bitmap, scale, scale, false);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (previewBitmap != null) {
                                    // The view's height is set to the scaled bitmap's height so
                                    // the whole page shows without cropping. This assumes the
                                    // parent is a LinearLayout.
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cutView.getLayoutParams();
                                    layoutParams.height = previewBitmap.getHeight();
                                    cutView.setLayoutParams(layoutParams);
                                    cutView.setImage(previewBitmap);
                                    cutView.setDivider(divider);
                                }
                            }
                        });
                        // Runs on the background thread, after the preview post
                        // has been queued, so the preview image can appear before the page list is
                        // ready; the page list is what startPrint checks, not the preview.
                        List<Bitmap> list = presenter.dealImage(divider, isGrayscale);
                        pageBitmaps.addAll(list);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Paper length comes from the first page's aspect ratio. For
                                // example, a 800x1200 page with paper width 576 passes
                                // 1200*576/800 = 864 to computeScaledDistance.
                                float width = list.get(0).getWidth();
                                float height = list.get(0).getHeight();
                                float scaleX = DeviceManager.getInstance().getPaperWidth2();
                                float scaleY = DeviceManager.getInstance().computeScaledDistance((height * scaleX) / width, divider);
                                // The width label shows the paper width divided by 100, so 576
                                // appears as 5.76.
                                scaleView.setText(String.valueOf(scaleX / 100));
                                lengthView.setText(String.valueOf(scaleY));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Called from the print button. Tapping it before the background load has added the pages does
     * nothing.
     */
    public void startPrint() {
        if (pageBitmaps.size() != divider || pageBitmaps.size() == 0) {
            return;
        }
        // Entry type 0 or 2 logs its own analytics event, and any other type logs none. Printing
        // goes ahead either way.
        int type = CommonUtil.getInstance().getPrintEntryType();
        if (type == 0) {
            EventReporter.getInstance().reportLanguageEvent("PF_OCR_立即打印");
        } else if (type == 2) {
            EventReporter.getInstance().reportLanguageEvent("A4_扫描识别_打印_立即打印");
        }
        // Printing only continues when ensureReady returns true. A3 devices use
        // PrintProgressDialog and others use OfficePrintDialog2.
        if (DeviceManager.getInstance().ensureReady(this)) {
            boolean isA3Device = DeviceManager.getInstance().isA3Device();
            Bitmap bitmap = pageBitmaps.get(0);
            if (isA3Device) {
                showPreviewDialog(bitmap);
            } else {
                showProgressDialog(bitmap);
            }
        }
    }

    /**
     * synchronized on the activity, so concurrent callers cannot each create a dialog instance.
     */
    private synchronized void showPreviewDialog(Bitmap bitmap) {
        if (previewDialog == null) {
            previewDialog = new PrintProgressDialog(this);
            previewDialog.hideCancelButton();
        }
        previewDialog.updatePageInfo(1, bitmap.getWidth(), bitmap.getHeight());
        // Closing the dialog by any route resets the shared print status, so a new job can start.
        previewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    CommonUtil.getInstance().resetPrintStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The print is sent from onShow rather than straight away, so the progress UI is on screen
        // before the printer begins reporting. Cancel is a no-op, and the cancel button is hidden.
        previewDialog.setCallback(new PrintProgressDialog.PrintCallback() {
            @Override
            public void onShow() {
                if (null != previewDialog) {
                    previewDialog.updateCurrentPage(1);
                }
                presenter.print(bitmap, printMode, printThickness);
            }

            @Override
            public void onCancelPrint() {

            }
        });
        previewDialog.hideCancelButton();
        // A dialog that is already showing is not shown again, so onShow, and with it another
        // print call, does not fire a second time.
        if (!previewDialog.isShowing()) {
            previewDialog.show();
        }
    }

    /**
     * Same flow as showPreviewDialog for non-A3 devices. The difference is that progress events
     * drive logPercent on this dialog instead of a page counter.
     */
    private synchronized void showProgressDialog(Bitmap bitmap) {
        if (progressDialog7 == null) {
            progressDialog7 = new OfficePrintDialog2(this);
        }
        progressDialog7.setPrintProgress(1, bitmap.getWidth(), bitmap.getHeight());
        progressDialog7.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    CommonUtil.getInstance().resetPrintStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        progressDialog7.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                if (null != progressDialog7) {
                    progressDialog7.updateCurrentPage(1);
                }
                // Each time the dialog is shown, the bitmap captured for this call is printed with
                // the current mode and density.
                presenter.print(bitmap, printMode, printThickness);
            }

            @Override
            public void onPrintCancelled() {

            }
        });
        progressDialog7.hideCancelButton();
        if (!progressDialog7.isShowing()) {
            progressDialog7.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1010 repeats the dialog choice from startPrint. It
        // checks checkPrinterConnected instead of ensureReady and skips the page-count guard.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            Context context = RecognitionPrintActivity.this;
            if (CommonUtil.getInstance().checkPrinterConnected(context)) {
                boolean isA3Device = DeviceManager.getInstance().isA3Device();
                Bitmap bitmap = pageBitmaps.get(0);
                if (isA3Device) {
                    showPreviewDialog(bitmap);
                } else {
                    showProgressDialog(bitmap);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cutView.setVisibility(View.GONE);
        cutView.setVisibility(View.VISIBLE);
        // loadPreview divides by cutView's width, so it waits for the first global layout, when
        // that width is known.
        cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the preview loads once here. Later reloads only
                // come from mode changes in onEvent.
                cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadPreview(printMode == 2);
            }
        });
    }

    /**
     * Delivered on the main thread, so views and dialogs can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);

        int eventCode = messageEvent.getEventCode();

        // The message carries the mode and the object carries the density, both cast straight to
        // int.
        if (eventCode == 10078) {

            // 更新打印模式和浓度
            int value = (int) messageEvent.getMessage();
            int thickness = (int) messageEvent.getObject();
            // Only a changed mode is saved and reloads the preview, because grayscale conversion
            // depends on it. Density only affects printing, so it is just stored.
            if (printMode != value) {
                printMode = value;
                PreferencesUtils.putInt("printMode9", printMode);
                loadPreview(printMode == 2);
            }
            if (printThickness != thickness) {
                printThickness = thickness;
                PreferencesUtils.putInt("printThickness9", printThickness);
            }
            modeView.setText(value == 0 ? getResources().getString(R.string.print_mode_img) : getResources().getString(R.string.print_Grayscale));
            densityView.setText(printThickness == 0 ?
                    getString(R.string.print_density_lig) : printThickness == 1 ?
                    getString(R.string.print_density_med) : getString(R.string.print_density_dar));

        } else if (eventCode == 10022) {
            // 无操作
        } else if (eventCode == 10144) {
            // A null progress payload is ignored and leaves the dialogs as they are.
            PrintPorgress printProgress = (PrintPorgress) messageEvent.getMessage();
            if (printProgress == null) {
                return;
            }
            // A count of zero means the job is finished, so both dialogs and the loading indicator
            // are closed below.
            boolean isPrintDone = printProgress.getCount() == 0;

            if (DeviceManager.getInstance().isA3Device()) {
                if (previewDialog != null) {
                    previewDialog.updateCurrentPage(1);
                }
            } else {
                // The progress is given as a percentage and passed on as a fraction, so 45 becomes
                // 0.45.
                float process = printProgress.getProgress() / 100f;
                progressDialog7.logPercent(process);
            }
            if (isPrintDone) {
                hideLoading();
                if (previewDialog != null && previewDialog.isShowing()) {
                    previewDialog.dismiss();
                }
                if (progressDialog7 != null && progressDialog7.isShowing()) {
                    progressDialog7.dismiss();
                }
            }
        } else if (eventCode == 10146) {
            // Closes every dialog and then finishes the activity, so the user leaves the preview
            // screen.
            if (previewDialog != null && previewDialog.isShowing()) {
                previewDialog.dismiss();
            }
            if (progressDialog7 != null && progressDialog7.isShowing()) {
                progressDialog7.dismiss();
            }
            hideLoading();
            finish();
        } else if (eventCode == 10140) {
            // Only a result code of 1 hides the loading indicator. Other codes leave it as it is.
            int resCode = (int) messageEvent.getMessage();
            if (resCode == 1) {
                hideLoading();
            }
        } else if (eventCode == 10170) {
            String taskState = (String) messageEvent.getMessage();
            // Task state "0x01" stops the printer task and resets print status without closing the
            // dialogs. "0x02" closes them and marks the device job inactive.
            if ("0x01".equals(taskState)) {
                hideLoading();
                DeviceManager.getInstance().stopPrinterTask();
                try {
                    CommonUtil.getInstance().resetPrintStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("0x02".equals(taskState)) {
                if (previewDialog != null && previewDialog.isShowing()) {
                    previewDialog.dismiss();
                }
                if (progressDialog7 != null && progressDialog7.isShowing()) {
                    progressDialog7.dismiss();
                }
                hideLoading();
                DeviceManager.getInstance().setJobActive(false);
            }
        }
    }

    /**
     * Shared click handler for the close, print and parameter views. It compares view IDs instead
     * of holding a separate listener for each.
     */
    public void onViewClick(View view) {

        // Quick repeated taps are dropped, so one tap cannot open several print dialogs or popups.
        if (ClickUtils.isFastClick(view)) return;

        if (view.getId() == R.id.close) {
            finish();
        } else if (view.getId() == R.id.imBtnPrint) {
            startPrint();
        } else if (view.getId() == R.id.llShowParameters) {
            // Passes the current mode and density so the popup opens with them selected. The
            // chosen values come back through event 10078.
            presenter.showPopup(this, printMode, printThickness);
        }
    }
}
