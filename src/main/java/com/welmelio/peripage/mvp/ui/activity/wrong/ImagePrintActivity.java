/*
 * Shows a print preview of the cached source image and sends its pages to the printer one after
 * another. After the first layout pass it builds a scaled preview, asks the presenter for the page
 * bitmaps and shows the estimated paper length. Print mode, density and copy count are restored
 * from preferences and can be changed through a popup, whose choice comes back as a bus event. A
 * print job starts from the print button or from the 1010 activity result. It then runs either
 * through a per-page cut dialog in device mode 4 or through a preview dialog. In the preview
 * dialog each progress event of 100 removes the head of a queue of page indices and prints the
 * next page.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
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
import com.welmelio.peripage.databinding.ActivityImagePrintBinding;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePrintPresenter;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintImageCutDialog;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.core.Mat;

import app.di.DaggerImagePrintComponent;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import callback.ItemClickListener;
import callback.ThicknessCallback;
import click.ClickUtils;
import contract.CallbackView;
import contract.ImagePrintView;
import filter.FilterManager;
import com.jess.arms.integration.AppManager;
import log.Logger;
import com.jess.arms.di.component.AppComponent;

/**
 * The presenter and commonPresenter are injected in setupActivityComponent; the presenter builds
 * the page bitmaps, and commonPresenter handles uploads and completion.
 */
public class ImagePrintActivity extends BaseBindingActivity<ImagePrintPresenter, ActivityImagePrintBinding>
        implements ImagePrintView, CallbackView {
    private String imagePath;
    /**
     * printedCount is set to 1 when the first page is saved and uploaded, and UploadCallback
     * raises it further; once it is above 1, further result reports are skipped. divider is the
     * page count per copy, taken from the launch intent.
     */
    private int printedCount, divider = 1, copyCount = 1, printMode = 0, thickness = 1;
    private View actionBarView;
    private GPUImageCutView cutView;
    private TextView widthView, lengthView, modeView, titleView;
    private Bitmap previewBitmap;
    /**
     * Every page to print, copies included; a print job is only allowed while its size equals
     * divider * copyCount.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private OfficePrintDialog2 previewDialog;
    private PrintImageCutDialog progressDialog;
    /**
     * Indices into bitmaps still waiting to print; the head is the page now printing.
     */
    private List printQueue;
    /**
     * Set by the first reportResult call of a job and cleared when a job starts, so each job
     * reports once.
     */
    private boolean isPrinting;
    /**
     * Passed to presenter.dealImage and repeated copyCount times to rebuild bitmaps when the copy
     * count changes.
     */
    private List pageBitmaps = new ArrayList<>();
    /**
     * True when the preview was last built for print mode 2; a later settings event compares
     * against it to decide whether to rebuild.
     */
    private boolean dithering = false;
    /**
     * From the launch intent; when false, the preview uses a plain Mat conversion with no
     * brightness or grayscale step.
     */
    private boolean floydEnabled = true;
    CommonPresenter commonPresenter;

    /**
     * Both extras are read back by this activity: the divider in initData(Bundle) and the flag in
     * onCreate.
     */
    public static void launch(Context context, int divider, boolean isFloyd) {
        Intent intent = new Intent(context, ImagePrintActivity.class);
        intent.putExtra("ImagePrint_divider", divider);
        intent.putExtra("ImagePrint_is_flyod", isFloyd);
        context.startActivity(intent);
    }

    @Override
    protected ActivityImagePrintBinding createViewBinding() {
        return ActivityImagePrintBinding.inflate(getLayoutInflater());
    }

    /**
     * Restores the saved print mode and density and fills the summary text; the copy count is
     * shown only for a single-page divider.
     */
    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        titleView.setText(getString(R.string.str_printing_preview));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        actionBarView.setBackgroundResource(R.color.colorFFFFFF);
        printQueue = new ArrayList();
        // A saved mode of -1 leaves printMode at 0, and a saved mode of 2 is applied only while
        // that printer model is connected; for example, a saved 2 with another printer connected
        // keeps mode 0.
        int o = PreferencesUtils.getInt("printMode5", 0);
        if (o != -1) {
            if (o == 2) {
                if (DeviceManager.getInstance().isA9ProPlusConnected()) {
                    printMode = o;
                }
            } else {
                printMode = o;
            }
        }
        divider = getIntent().getIntExtra("ImagePrint_divider", 1);
        thickness = PreferencesUtils.getInt("printThickness5", 1);
        // The mode index picks a label (0 image, 1 text, anything else grayscale), and the density
        // index does the same (0 light, 1 medium, else dark).
        if (divider == 1) {
            modeView.setText(
                    String.format(
                            "%s\n%s、%s",
                            getResources()
                                    .getString(
                                            (this.printMode == 0
                                                    ? R.string.print_mode_img
                                                    : (this.printMode == 1
                                                                    ? R.string.print_mode_texts
                                                                    : R.string.print_Grayscale))),
                            getString(
                                    (thickness == 0
                                            ? R.string.print_density_lig
                                            : (thickness == 1 ? R.string.print_density_med : R.string.print_density_dar))),
                            copyCount + getResources().getString(R.string.str_copy)));
        } else {
            modeView.setText(
                    String.format(
                            "%s、%s",
                            getResources()
                                    .getString(
                                            (this.printMode == 0
                                                    ? R.string.print_mode_img
                                                    : (this.printMode == 1
                                                                    ? R.string.print_mode_texts
                                                                    : R.string.print_Grayscale))),
                            getString(
                                    (thickness == 0
                                            ? R.string.print_density_lig
                                            : (thickness == 1 ? R.string.print_density_med : R.string.print_density_dar)))));
        }
    }

    /**
     * Registers this activity as both the ImagePrintView and the CallbackView; without this call
     * the presenter and commonPresenter fields stay null.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImagePrintComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    /**
     * Caches the binding's views in fields; initData(Bundle) and onCreate use these fields, so
     * they must be set first.
     */
    @Override
    protected void initView() {
        actionBarView = binding.actionbarRoot;
        titleView = binding.titleText;
        cutView = binding.gpuImageView;
        widthView = binding.printWideText;
        lengthView = binding.printLongText;
        modeView = binding.printModeText;
    }

    /**
     * All three click targets go to onViewClick, which tells them apart by view id.
     */
    @Override
    protected void initData() {
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.printButton.setOnClickListener(this::onViewClick);
        binding.parametersLayout.setOnClickListener(this::onViewClick);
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
     * When request 1010 comes back OK, printing resumes only if location services are now on;
     * otherwise nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            boolean isLocationOpen = CommonUtil.getInstance().isLocationOpen(this);
            if (isLocationOpen) {
                startPrint();
            }
        }
    }

    /**
     * The preview is built inside a layout listener because it scales by cutView's width, which is
     * zero before layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true when the extra is missing.
        floydEnabled = getIntent().getBooleanExtra("ImagePrint_is_flyod", true);
        cutView.setVisibility(View.GONE);
        cutView.setVisibility(View.VISIBLE);

        // 布局完成后按当前打印模式生成预览
        cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first, so the preview is built only once per layout rather than
                // on every later layout pass.
                cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int currentMode = printMode;
                generatePreview(currentMode == 2);
            }
        });
        // Saves the cached source bitmap as a PNG so its path can be passed to printComplete and
        // uploadPrintInfo. If the bitmap is missing or recycled, or compression fails, imagePath
        // stays empty.
        File tmpPrintFile = FileUtil.createA4ImageFile("print_wrong");
        Bitmap rotateBitmap = BitmapCache.getInstance().getSourceBitmap();
        imagePath = "";
        if (rotateBitmap != null && !rotateBitmap.isRecycled()
                && BitmapUtils.compressToFile(rotateBitmap, tmpPrintFile,
                        Bitmap.CompressFormat.PNG)) {
            imagePath = tmpPrintFile.getAbsolutePath();
        }
    }

    /**
     * Rebuilds the preview and the page list for the given dithering choice, then updates the
     * length text. The dithering field is set before posting, so callers that compare it right
     * after this call see the new value.
     */
    private void generatePreview(boolean dithering) {
        this.dithering = dithering;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
                Mat rawMat = FilterManager.getInstance().getSourceMat();
                // With no source Mat there is nothing to render; the loading dialog is closed here
                // because the early return skips the try/finally.
                if (rawMat == null) {
                    hideLoading();
                    return;
                }
                try {
                    // Chooses how the source Mat becomes a bitmap: a plain conversion when
                    // dithering is off, grayscale for mode 2, and auto brightness otherwise.
                    Bitmap bitmap = floydEnabled
                            ? (dithering ? ImageEnhancer.toGrayscaleBitmap(rawMat)
                                    : ImageEnhancer.autoBrightnessBitmap(rawMat))
                            : ImageEnhancer.matToBitmap(rawMat);

                    // This return still runs the finally block, so the loading dialog is closed.
                    if (bitmap == null || bitmap.isRecycled())
                        return;
                    // Scales the bitmap to fill the view's width; for example, a 1080 px view and
                    // a 2160 px bitmap give 0.5, so both sides are halved.
                    float ratio = (float) cutView.getWidth() / bitmap.getWidth();
                    previewBitmap = BitmapUtils.scaleBitmap(bitmap, ratio, ratio, false);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                                int actualHeight = previewBitmap.getHeight();
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cutView
                                        .getLayoutParams();
                                // The view's height is set to the scaled bitmap's height, so the
                                // whole image shows at full width.
                                params.height = actualHeight;
                                cutView.setLayoutParams(params);
                                cutView.setImage(previewBitmap);
                                cutView.setDivider(divider);
                            }
                        }
                    });
                    // The result replaces the bitmaps list, so a later copy-count change edits the
                    // list the presenter returned.
                    bitmaps = presenter.dealImage(pageBitmaps, divider, copyCount, dithering, floydEnabled);

                    if (bitmaps != null && bitmaps.size() > 0) {
                        Bitmap firstPage = bitmaps.get(0);
                        float pageWidth = firstPage.getWidth();
                        float pageHeight = firstPage.getHeight();
                        // Length per page: the first page's height scaled to the paper width, plus
                        // a margin of 100, then passed through the device's scaling. For example,
                        // with a 384x768 page and a paper width of 48, 768*48/384+100 = 196 goes
                        // into computeScaledLength.
                        float temp = (pageHeight * DeviceManager.getInstance().getPaperWidth2() / pageWidth) + 100;
                        float pageLength = DeviceManager.getInstance().computeScaledLength(temp);
                        float allLength = divider * pageLength * copyCount;

                        // new BigDecimal(float) takes the float's exact binary value before
                        // rounding half up to one decimal; for example, 2 pages * 20.35 * 3 copies
                        // gives about 122.1.
                        BigDecimal bigDecimal = new BigDecimal(allLength);
                        BigDecimal setScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);

                        float total = setScale.floatValue();
                        Logger.info("pageLength = " + pageLength + "，allLength = " + total);
                        lengthView.setText(String.valueOf(total));
                    }
                } catch (Exception t) {
                    t.printStackTrace();
                } finally {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Closes both dialogs and recycles the preview and every page. Because bitmaps can hold the
     * same Bitmap several times after a copy-count change, the isRecycled check skips entries
     * already recycled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                progressDialog = null;
            }
            if (previewDialog != null) {
                if (previewDialog.isShowing())
                    previewDialog.dismiss();
                previewDialog = null;
            }
            //回收预览图
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                previewBitmap.recycle();
            }
            if (bitmaps != null) {
                for (Bitmap bitmap : bitmaps) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles bus events on the main thread by code; each handled code returns, so at most one
     * branch runs for each event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventCode = event.getEventCode();
        if (10144 == eventCode) {
            // Progress events are ignored unless this activity is the foreground one, so a copy of
            // this screen further down the stack does not act on them.
            if (!(AppManager.getAppManager().getCurrentActivity() instanceof ImagePrintActivity))
                return;
            PrintPorgress printPorgress = (PrintPorgress) event.getMessage();
            if (printPorgress == null)
                return;
            float progress = printPorgress.getProgress();
            int printState = printPorgress.getCount();
            // In device mode 4 the cut dialog tracks progress instead of the queue; a count of 0
            // marks the job complete. progressDialog is created by startPrint in this mode.
            if (CommonUtil.getInstance().getDeviceMode() == 4) {
                if (!DeviceManager.getInstance().isA3Device())
                    progressDialog.updateCuttingState(progress);
                if (printState == 0) {
                    progressDialog.showPrintComplete();
                }
                return;
            }
            // Each page that reaches 100 leaves the queue. For example, with 3 pages the queue
            // goes [0,1,2] → [1,2] → [2] → [], and the last step leads to printComplete.
            if (progress == 100) {
                if (printQueue.size() > 0) {
                    printQueue.remove(0);
                }
                if (printQueue.size() > 0) {
                    reportResult("1", "打印成功");
                    if (previewDialog.isShowing()) {
                        previewDialog.updateCurrentPage(printQueue.size());
                    }
                    // The new head is the index of the next page; mode 2 uses the simple print
                    // call and other modes use the flagged one, as in printCurrentPage.
                    Bitmap bitmap = bitmaps.get((Integer) printQueue.get(0));
                    if (printMode == 2) {
                        DeviceManager.getInstance().startPrintBitmapSimple(1, bitmap);
                    } else {
                        DeviceManager.getInstance().startPrintBitmapWithFlag(1, bitmap);
                    }
                } else {
                    // Reports success (a no-op if the job already reported), closes the preview
                    // dialog and hands the image path, density and mode to printComplete, which
                    // resets the printer on its callback.
                    reportResult("1", "打印成功");
                    if (previewDialog.isShowing()) {
                        previewDialog.dismiss();
                    }
                    commonPresenter.printComplete(this, 5, imagePath,
                            thickness,
                            printMode,
                            new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean type) {
                                    CommonUtil.getInstance().resetPrinter();
                                }
                            });
                }
            }
            return;
        }
        // Closes all loading UI and both dialogs, then finishes this screen.
        if (10184 == eventCode) {
            hideLoading();
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
            if (previewDialog != null) {
                if (previewDialog.isShowing())
                    previewDialog.dismiss();
            }
            finish();
            return;
        }
        // Only the cut dialog from device mode 4 reacts to this code.
        if (eventCode == 10022) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.showPrintComplete();
            }
            return;
        }
        // Settings chosen in the popup: the message is the mode, object the density, and object2
        // the copy count (-1 when the divider hides copies).
        if (eventCode == 10078) {
            int MODE = (int) event.getMessage();

            int mThickness = (int) event.getObject();
            int mPrintNum = (int) event.getObject2();

            // A changed density is saved so that initData(Bundle) restores it next time.
            if (thickness != mThickness) {
                thickness = mThickness;
                PreferencesUtils.putInt("printThickness5",
                        mThickness);
            }

            // A copy count of -1 comes from the popup when divider is not 1; it leaves the count
            // unchanged. Otherwise bitmaps becomes copyCount repeats of pageBitmaps; for example,
            // pages [A,B] with 3 copies gives [A,B,A,B,A,B].
            if (copyCount != mPrintNum) {
                if (-1 != mPrintNum) {
                    copyCount = mPrintNum;
                    List<Bitmap> mPrintList = new ArrayList<>();
                    for (int q = 0; q < copyCount; q++) {
                        mPrintList.addAll(pageBitmaps);
                    }
                    bitmaps.clear();
                    bitmaps.addAll(mPrintList);
                }
            }

            // A mode change is saved and the preview rebuilt; generatePreview sets dithering at
            // once, so the check below then takes the length-only path.
            if (printMode != MODE) {
                printMode = MODE;
                PreferencesUtils.putInt("printMode5", printMode);
                generatePreview(MODE == 2);
            }
            if (divider == 1) {
                modeView.setText(
                        String.format(
                                "%s\n%s、%s",
                                getResources()
                                        .getString(
                                                (this.printMode == 0
                                                        ? R.string.print_mode_img
                                                        : (this.printMode == 1
                                                                        ? R.string.print_mode_texts
                                                                        : R.string.print_Grayscale))),
                                getString(
                                        (thickness == 0
                                                ? R.string.print_density_lig
                                                : (thickness == 1 ? R.string.print_density_med
                                                        : R.string.print_density_dar))),
                                copyCount + getResources().getString(R.string.str_copy)));
            } else {
                modeView.setText(
                        String.format(
                                "%s、%s",
                                getResources()
                                        .getString(
                                                (this.printMode == 0
                                                        ? R.string.print_mode_img
                                                        : (this.printMode == 1
                                                                        ? R.string.print_mode_texts
                                                                        : R.string.print_Grayscale))),
                                getString(
                                        (thickness == 0
                                                ? R.string.print_density_lig
                                                : (thickness == 1 ? R.string.print_density_med
                                                        : R.string.print_density_dar)))));
            }

            // If the preview already matches mode 2 or not-2, only the length is recomputed from
            // the current pages; otherwise the preview is rebuilt, which also updates the length.
            if (dithering == (MODE == 2)) {
                if (bitmaps != null && bitmaps.size() > 0) {
                    Bitmap bitmap = bitmaps.get(0);
                    float pageWidth = bitmap.getWidth();
                    float pageHeight = bitmap.getHeight();
                    float temp = (pageHeight * DeviceManager.getInstance().getPaperWidth2() / pageWidth) + 100;
                    float pageLength = DeviceManager.getInstance().computeScaledLength(temp);
                    float allLength = divider * pageLength * copyCount;

                    BigDecimal bigDecimal = new BigDecimal(allLength);
                    BigDecimal setScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);

                    float total = setScale.floatValue();
                    Logger.info("pageLength = " + pageLength + "，allLength = " + total);
                    lengthView.setText(String.valueOf(total));
                }
            } else {
                generatePreview(MODE == 2);
            }
            return;
        }
        // Reports the disconnect as a failure (if not already reported), closes the cut dialog and
        // loading UI, and finishes this screen.
        if (eventCode == 10146) {
            reportResult("0", "连接断开");
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            hideLoading();
            finish();
            return;
        }

        // An Integer message of 1, 2 or 3 gets its own failure text, and any other value is
        // reported with the number itself. Only 1 also closes the loading dialog.
        if (eventCode == 10140) {
            try {
                Object message = event.getMessage();
                if (message instanceof Integer) {
                    reportResult("0", ((Integer) message) == 1 ? "开盖"
                            : (((Integer) message) == 2 ? "缺纸"
                                    : (((Integer) message) == 3 ? "过热" : "未定义设备返回的错误类型：" + ((Integer) message))));
                    if (((Integer) message) == 1) {
                        hideLoading();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // "0x01" cancels the job on the device and resets the printer; "0x02" closes both dialogs
        // and marks the device job inactive. Any other code does nothing.
        if (eventCode == 10170) {
            String errorCode = (String) event.getMessage();
            if ("0x01".equals(errorCode)) {
                reportResult("0", "用户主动取消");
                hideLoading();
                DeviceManager.getInstance().cancelPrint();
                try {
                    CommonUtil.getInstance().resetPrinter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("0x02".equals(errorCode)) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (previewDialog != null && previewDialog.isShowing()) {
                    previewDialog.dismiss();
                }
                hideLoading();
                DeviceManager.getInstance().setJobActive(false);
            }
            return;
        }
        // Uploads the print info for the saved image path without a result callback; a failure is
        // only logged.
        if (eventCode == 10289) {
            try {
                commonPresenter.uploadPrintInfo(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeated fast taps are dropped. The print button runs a job only if the page list is
     * complete, and the parameters row opens the settings popup.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
            return;
        }
        if (id != R.id.imBtnPrint) {
            if (id == R.id.llShowParameters) {
                // Passes -5 for mode 2 and -3 otherwise, and -1 as the copy count when divider is
                // not 1; these values come back through event code 10078.
                presenter.showPopup(this, printMode == 2 ? -5 : -3,
                        thickness,
                        divider == 1 ? copyCount : -1);
            }

        } else {
            Logger.info(
                    "printListSize = "
                            + bitmaps.size()
                            + "\ndivider = "
                            + divider
                            + "\nmPrintNum = "
                            + copyCount);
            // Blocks printing while the page list is out of step with the settings; for example, a
            // divider of 2 with 3 copies needs exactly 6 pages.
            if (bitmaps.size() != divider * copyCount) {
                return;
            }
            if (bitmaps.size() > 0) {
                // Resets per-job state: result reporting is re-enabled, the queue is filled with
                // indices 0..n-1, and the first-page upload will run again.
                isPrinting = false;
                printQueue.clear();
                for (int i = 0; i < bitmaps.size(); ++i) {
                    printQueue.add(i);
                }
                printedCount = 0;
                // If the device is not ready, printing does not start here; onActivityResult can
                // start it later.
                boolean flag = DeviceManager.getInstance().ensureReady(this);
                if (flag) {
                    startPrint();
                }
            }
        }
    }

    /**
     * Sends one result report per job. Only the first call after a job starts gets past
     * isPrinting, and it marks the job reported even when device mode 4 or printedCount above 1
     * then skips the upload.
     */
    private void reportResult(String status, String realMsg) {
        try {
            if (isPrinting)
                return;
            isPrinting = true;

            int deviceMode = CommonUtil.getInstance().getDeviceMode();
            if (deviceMode == 4) {
                return;
            }
            // After UploadCallback has raised printedCount above 1, no further upload is started.
            if (printedCount > 1)
                return;
            CommonUtil.getInstance().uploadPrintImage(this, commonPresenter,
                    2,
                    new UploadCallback(this, status,
                            realMsg, 2));
        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    /**** 开始打印 *****/
    private void startPrint() {
        // Requires a non-empty bitmaps list, since the first page's size is read below. Device
        // mode 2 also reports a paper size from preferences, and a missing setting counts as size
        // 3.
        int deviceMode = CommonUtil.getInstance().getDeviceMode();
        if (deviceMode == 2) {
            String sizeT;
            int size = PreferencesUtils.getInt("a4PaperTypePopup", 3);
            if (size == 1) {
                sizeT = "2寸";
            } else if (size == 2) {
                sizeT = "3寸";
            } else {
                sizeT = "4寸";
            }
            Map<String, String> values = new HashMap<>();
            values.put("尺寸", sizeT);
            EventReporter.getInstance().reportEvent("A4_小纸宽_打印", values);
        }
        EventReporter.getInstance().reportLanguageEvent(
                deviceMode == 0 ? "PF_图片打印_立即打印"
                        : "A4_图片打印-迷你打印机_打印_立即打印");

        // 首张图片宽高
        float pw = bitmaps.get(0).getWidth();
        // The first page's width and height are given to both dialogs as the page size.
        float ph = bitmaps.get(0).getHeight();
        // Device mode 4 prints one page at a time as the cut dialog asks for it, while other modes
        // go through the preview dialog and the progress queue.
        if (deviceMode == 4) {
            if (progressDialog == null) {
                progressDialog = new PrintImageCutDialog(this);
            }
            // Closing the cut dialog, by any route, resets the printer.
            progressDialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                CommonUtil.getInstance().resetPrinter();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // The dialog is told the total page count, divider * copyCount, which onViewClick has
            // checked against bitmaps.size().
            progressDialog.showForPages(
                    divider * copyCount,
                    pw,
                    ph,
                    new PrintImageCutDialog.PageCutListener() {
                        @Override
                        public void onPageConfirmed(int i) {
                            DeviceManager.getInstance().setJobActive(false);
                            Logger.debug("onCancel index" + i);
                        }

                        @Override
                        public void onPageChanged(int i) {
                            Logger.debug("onPrint index:" + i);
                            // Density is set before every page; the page prints only if that
                            // succeeds, otherwise the failure is reported and a toast shown.
                            DeviceManager.getInstance()
                                    .startSetThickness(
                                            thickness,
                                            new ThicknessCallback() {
                                                @Override
                                                public void onSetThickness(boolean success) {
                                                    if (success) {
                                                        Bitmap localWatermarkBitmap = bitmaps.get(i);
                                                        if (localWatermarkBitmap != null
                                                                && !localWatermarkBitmap.isRecycled()) {
                                                            // Only the first printed page of a job is saved to a
                                                            // temp PNG and uploaded.
                                                            if (printedCount == 0) {
                                                                BitmapUtils.saveToFile(
                                                                        localWatermarkBitmap,
                                                                        FileUtil.createPrintTempFile(),
                                                                        Bitmap.CompressFormat.PNG);
                                                                printedCount++;
                                                                commonPresenter.uploadFile("image_print");
                                                            }
                                                            if (printMode == 2) {
                                                                DeviceManager.getInstance()
                                                                        .startPrintBitmapSimple(
                                                                                1, localWatermarkBitmap);
                                                            } else {
                                                                // 根据打印方式进行打印
                                                                DeviceManager.getInstance()
                                                                        .startPrintBitmapWithFlag(
                                                                                1,
                                                                                localWatermarkBitmap);
                                                            }
                                                            if (progressDialog != null)
                                                                progressDialog.showPrintingPage(i);
                                                        }
                                                    } else {
                                                        reportResult("0", "浓度设置失败");
                                                        hideLoading();
                                                        ToastUtils.showText(
                                                                getResources().getString(R.string.print_failed));
                                                    }
                                                }
                                            });
                        }
                    });
        } else {
            // The dialog is created once and reused; its listener is replaced on every job.
            if (previewDialog == null) {
                previewDialog = new OfficePrintDialog2(this);
            }
            previewDialog.setPrintProgressAlt(divider * copyCount, (int) pw, (int) ph);
            previewDialog.setListener(
                    new OfficePrintDialog2.PrintListener() {
                        @Override
                        public void onDialogShown() {
                            if (bitmaps != null && bitmaps.size() > 0) {
                                DeviceManager.getInstance()
                                        .startSetThickness(
                                                thickness,
                                                new ThicknessCallback() {
                                                    @Override
                                                    public void onSetThickness(boolean success) {
                                                        if (success) {
                                                            printCurrentPage();
                                                        } else {
                                                            reportResult("0", "浓度设置失败");
                                                            hideLoading();
                                                            ToastUtils.showText(
                                                                    getResources().getString(R.string.print_failed));
                                                        }
                                                    }
                                                });
                            }
                        }

                        @Override
                        public void onPrintCancelled() {
                            // Clearing the queue makes the next progress event of 100 take the
                            // finishing branch instead of printing another page.
                            printQueue.clear();
                            DeviceManager.getInstance().stopPrinterTask();
                        }
                    });
            // A cancel button is shown only when more than one page is queued.
            if (printQueue.size() > 1) {
                previewDialog.showCancelButton();
            } else {
                previewDialog.hideCancelButton();
            }
            if (!previewDialog.isShowing()) {
                previewDialog.show();
            }
        }
    }

    /**
     * Prints the page at the head of the queue, after onDialogShown has set the density. An empty
     * queue throws, and the exception is only logged.
     */
    private void printCurrentPage() {
        try {
            Bitmap bitmap = bitmaps.get((Integer) printQueue.get(0));
            if (bitmap != null && !bitmap.isRecycled()) {
                // Shares the first-page rule with the cut flow: save and upload once, then raise
                // printedCount to 1.
                if (printedCount == 0) {
                    BitmapUtils.saveToFile(
                            bitmap,
                            FileUtil.createPrintTempFile(),
                            Bitmap.CompressFormat.PNG);
                    printedCount++;
                    commonPresenter.uploadFile("image_print");
                }
                if (printMode == 2) {
                    DeviceManager.getInstance().startPrintBitmapSimple(1, bitmap);
                } else {
                    // 根据打印方式进行打印
                    DeviceManager.getInstance().startPrintBitmapWithFlag(1, bitmap);
                }
                if (previewDialog != null) {
                    previewDialog.updateCurrentPage(printQueue.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private accessors used by UploadCallback and PrintInfoCallback to read the job
     * settings and update printedCount.
     */
    int getPrintedCount() {
        return printedCount;
    }

    void setPrintedCount(int printedCount) {
        this.printedCount = printedCount;
    }

    String getImagePath() {
        return imagePath;
    }

    int getPrintMode() {
        return printMode;
    }

    int getThickness() {
        return thickness;
    }

    int getCopyCount() {
        return copyCount;
    }

    List getPageBitmaps() {
        return pageBitmaps;
    }
}
