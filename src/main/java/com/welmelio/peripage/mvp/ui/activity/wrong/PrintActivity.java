/*
 * Shows a preview of a cached print bitmap and sends it to the connected printer as one or more
 * copies, then reports how the job ended. The launch intent and per-source preferences set the
 * print mode and density. The preview is built when a 10037 event arrives after the presenter is
 * asked to load the bitmap. Pressing print fills pendingPages with one entry per copy, and
 * startPrint shows a dialog whose shown callback calls checkThicknessAndPrint. That method sets
 * the density and then printNextPage sends a copy. Each 10144 progress event that reaches 100
 * either sends the next queued copy or, once the queue is empty, reports success and closes the
 * dialogs. pendingPages, uploadCount, isReporting and printBitmap are the state these steps share.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di.PrintComponentImpl;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import callback.ItemClickListener;
import callback.ThicknessCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PrintPresenter;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import contract.CallbackView;
import contract.FilterView2;

import log.Logger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import click.ClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * setupActivityComponent registers this activity as both the print view and the common view, which
 * is why it implements both view interfaces.
 */
public class PrintActivity extends BaseBindingActivity<PrintPresenter,ActivityPrintBinding> implements FilterView2, CallbackView {

    private View rootView;
    private TextView titleText;
    private LinearLayout previewContainer;
    private TextView widthText;
    private TextView lengthText;
    private TextView pageCountText;
    private TextView densityText;
    private TextView modeText;
    private TextView copyCountText;

    CommonPresenter commonPresenter;

    /**
     * onCreate overwrites this from the intent, where the fallback is false. It only affects the
     * bitmap load when the stored print mode is -1.
     */
    private boolean isFlyod = true;

    private int flyodType;
    private int thresholdType;
    /**
     * Result of computeScaledDistance for the current copy count and preview scale; it is shown in
     * lengthText.
     */
    private float zoomRatio;
    /**
     * Preview width divided by preview height. It stays 1.0 until a 10037 event has laid out a
     * preview image.
     */
    private float displayScale = 1.0f;
    /**
     * Chosen once in startPrint from printModeType, and the same bitmap is sent again for every
     * copy in printNextPage.
     */
    private Bitmap printBitmap;
    /**
     * Holds the absolute path of the saved preview PNG, or stays empty when there is no preview or
     * saving fails. It is passed to uploadPrintInfo and printComplete.
     */
    private String printFilePath="";
    /**
     * One Integer per copy still to be sent. Its size is what the dialogs show as the remaining
     * count, and clearing it is how cancelling stops further copies.
     */
    private List pendingPages = new ArrayList<>();
    /**
     * Dialog used when DeviceManager reports an A3 device; progressDialog6 below is used for every
     * other device.
     */
    private PrintProgressDialog printDialog;
    private OfficePrintDialog2 progressDialog6;

    /**
     * 0, 1 and 2 label the mode as image, text and grayscale. startPrint maps 0 to the gray
     * bitmap, 1 to the print bitmap and anything else to the binary bitmap, and value 2 selects
     * startPrintBitmapSimple.
     */
    private int printModeType = 0;
    private int printFrom = -1;
    /**
     * 0 is light, 1 medium and any other value dark. It is stored under "printThickness" plus
     * printFrom, so each print source keeps its own density.
     */
    private int thickness = 1;
    private int pageCount = 1; //打印份数
    /**
     * Shared by printNextPage, which uploads the source file only while this is 0, and by the
     * startPrintTask callback, which stops once this is above 1. onViewClick resets it for each
     * print.
     */
    private int uploadCount;
    /**
     * Makes reportResult act once per print click. It is set before the source check, so even a
     * source without a report type blocks later reports until the next click.
     */
    private boolean isReporting;
    private boolean isPrintMode;
    private boolean isBannerPrint;

    /**
     * Same as startPrintActivity with printModeType fixed at 0.
     */
    public static void start(
            Context activityContext,
            int flyodType,
            int thresholdType,
            boolean isFlyod,
            boolean isPrintMode,
            int printFrom
    ) {
        startPrintActivity(activityContext, flyodType, thresholdType, isFlyod, isPrintMode, 0, printFrom);
    }

    /**
     * The extra keys here must match the ones onCreate reads, or the activity falls back to its
     * defaults.
     */
    public static void startPrintActivity(
            Context activityContext,
            int flyodType,
            int thresholdType,
            boolean isFlyod,
            boolean isPrintMode,
            int printModeType,
            int printFrom
    ) {
        Intent intent = new Intent(activityContext, PrintActivity.class);
        intent.putExtra("flyod_type", flyodType);
        intent.putExtra("threshold_type", thresholdType);
        intent.putExtra("isFlyod", isFlyod);
        intent.putExtra("print_mode", isPrintMode);
        intent.putExtra("print_mode_type", printModeType);
        intent.putExtra("print_from", printFrom);
        activityContext.startActivity(intent);
    }

    /**
     * Differs from startPrintActivity only by setting isBannerPrint. For printFrom 11 this changes
     * the reported type from 3 to 8 and the analytics event names.
     */
    public static void startBannerPrint(
            Context activityContext,
            int flyodType,
            int thresholdType,
            boolean isFlyod,
            boolean isPrintMode,
            int printModeType,
            int printFrom
    ) {

        Intent intent = new Intent(activityContext, PrintActivity.class);
        intent.putExtra("flyod_type", flyodType);
        intent.putExtra("threshold_type", thresholdType);
        intent.putExtra("isFlyod", isFlyod);
        intent.putExtra("print_mode", isPrintMode);
        intent.putExtra("print_mode_type", printModeType);
        intent.putExtra("print_from", printFrom);
        intent.putExtra("isBannerPrint", true);
        activityContext.startActivity(intent);
    }

    /**
     * 流程上报
     *
     * @param resultCode
     * @param resultMessage
     */
    private void reportResult(String resultCode, String resultMessage) {

        // Maps printFrom to a report type, for example 0 to 1, 5, 20 or 25 to 2, and 11 to 8 for a
        // banner or 3 otherwise. The handwriting flag keeps its stored value only for sources 15
        // to 19 and is forced to 0 for the others. Any exception in this chain is printed and
        // ignored.
        try {

            // The first report after a print click wins, so a later success or failure event
            // cannot overwrite an earlier outcome.
            if (isReporting) return;

            isReporting = true;

            int type = -1;
            // Stored boolean turned into 1 or 0 so it can be passed as an int to
            // reportPrintRecord.
            int isHandWriting = PreferencesUtils.getBoolean("KEY_NAME_REMOVE_HANDWRITING_STATUS", false) ? 1 : 0;

            if (printFrom == 0) {
                type = 1; // 图文编辑
                isHandWriting = 0;
            } else if (printFrom == 5 || printFrom == 20 || printFrom == 25) {
                type = 2;
                isHandWriting = 0;
            } else if (printFrom == 11) {
                if (isBannerPrint) {
                    type = 8;
                } else {
                    type = 3;
                }
                isHandWriting = 0;
            } else if (printFrom == 3) {
                type = 4;
                isHandWriting = 0;
            } else if (printFrom == 17 || printFrom == 16 || printFrom == 18 || printFrom == 19) {
                type = 5;
            } else if (printFrom == 1) {
                type = 6;
                isHandWriting = 0;
            } else if (printFrom == 15) {
                type = 7;
            } else if (printFrom == 9) {
                type = 7;
                isHandWriting = 0;
            }

            // Sources that map to no type, such as 2, 6, 7 and 8, are not reported at all.
            if (type == -1) return;

            // Copies into final locals, because the anonymous listeners below can only capture
            // effectively final variables and type and isHandWriting are reassigned above.
            String finalResultCode = resultCode;
            String finalResultMessage = resultMessage;
            int finalType = type;
            int finalIsHandWriting = isHandWriting;
            // startPrintTask hands back a position and a record id. The inner listener then
            // reports the record either with an uploaded preview reference or with an empty one.
            CommonUtil.getInstance().startPrintTask(this, commonPresenter, type,
                    new ItemClickListener() {
                         @Override
                         public void onCustomItemClick(int position, Object obj) {
                             onPrintResult(position, (String) obj);
                         }

                         public void onPrintResult(int position, String recordId) {

                             // If printNextPage has already uploaded the source file, uploadCount
                             // is 1, so this passes once, raises it to 2 and then blocks any
                             // repeat. A position of 0 skips the report.
                             if (position == 0 || uploadCount > 1) return;

                             uploadCount++;

                             // A record id other than "0" makes the method upload the saved
                             // preview first and use the returned string in the report; "0"
                             // reports at once with an empty string.
                             if (!"0".equals(recordId)) {
                                 commonPresenter.uploadPrintInfo(printFilePath,
                                         new ItemClickListener() {

                                             @Override
                                             public void onCustomItemClick(Object object) {
                                                 onUploadResult((String) object);
                                             }

                                             public void onUploadResult(String rl) {
                                                 // Report codes are derived here: printModeType 2, 0
                                                 // and 1 become 3, 1 and 2, and thickness 0, 2 and
                                                 // other values become 1, 3 and 2. For example,
                                                 // grayscale at dark density reports 3 and 3.
                                                 CommonUtil.getInstance().reportPrintRecord(
                                                         PrintActivity.this,
                                                         commonPresenter,
                                                         finalResultCode,
                                                         finalResultMessage,
                                                         finalType,
                                                         1,
                                                         printModeType == 2 ? 3 : (printModeType == 0 ? 1 : 2),
                                                         thickness == 0 ? 1 : (thickness != 2 ? 2 : 3),
                                                         pageCount,
                                                         1,
                                                         finalIsHandWriting,
                                                         1,
                                                         "实际大小",
                                                         1,
                                                         rl);
                                             }
                                         });
                             } else {
                                 CommonUtil.getInstance().reportPrintRecord(
                                         PrintActivity.this,
                                         commonPresenter,
                                         finalResultCode,
                                         finalResultMessage,
                                         finalType,
                                         1,
                                         printModeType == 2 ? 3 : (printModeType == 0 ? 1 : 2),
                                         thickness == 0 ? 1 : (thickness != 2 ? 2 : 3),
                                         pageCount,
                                         1,
                                         finalIsHandWriting,
                                         1,
                                         "实际大小",
                                         1,
                                         "");
                             }
                         }
                     }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Divides the paper width by the preview's width-to-height ratio to get a paper-scale length,
     * then lets DeviceManager scale it by the copy count. For example, width 576 and scale 0.5
     * give 1152 before scaling, and widthText shows 5.76.
     */
    private void updateScale(int count, float scale) {
        float width = DeviceManager.getInstance().getPaperWidth2();
        float scaled = (width / scale);
        zoomRatio = DeviceManager.getInstance().computeScaledDistance(scaled, count);
        lengthText.setText(String.valueOf(zoomRatio));
        widthText.setText(String.valueOf(width / 100));
    }

    /**
     * Synchronized and lazily created, so repeated print presses reuse one dialog. The listeners
     * are reassigned on each call, so the newest callbacks are the ones in effect.
     */
    private synchronized void showThicknessDialog() {
        if (printDialog == null) {
            printDialog = new PrintProgressDialog(this);
            printDialog.hideCancelButton();
        }

        // bitmapWidth and bitmapHeight must already be set by startPrint, which calls this only
        // after reading them from printBitmap.
        printDialog.updatePageInfo(pageCount, bitmapWidth, bitmapHeight);

        printDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    // Resetting CommonUtil's state on every dismissal means a closed dialog leaves
                    // no print task state behind; any exception is only printed.
                    CommonUtil.getInstance().resetState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        printDialog.setCallback(new PrintProgressDialog.PrintCallback() {
            @Override
            public void onShow() {
                // Printing starts from the dialog's shown callback rather than from startPrint, so
                // the dialog is visible before the first copy is sent.
                checkThicknessAndPrint();
            }

            @Override
            public void onCancelPrint() {
                // Cancelling empties the queue, so no further copies are sent.
                pendingPages.clear();
            }
        });

        // The cancel button is only offered for multi-copy jobs, because cancelling works by
        // emptying the remaining queue.
        if (pageCount > 1) {
            printDialog.showCancelButton();
        } else {
            printDialog.hideCancelButton();
        }

        if (!printDialog.isShowing()) {
            printDialog.show();
        }
    }

    /**
     * Size of printBitmap recorded in startPrint and passed to whichever progress dialog is shown.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Non-A3 counterpart of showThicknessDialog, with the same lazy creation and the same
     * start-on-shown and clear-on-cancel behaviour.
     */
    private synchronized void showProgressDialog() {

        if (progressDialog6 == null) {
            progressDialog6 = new OfficePrintDialog2(this);
        }

        // Initialised with the number of queued copies, which at this point equals pageCount
        // because onViewClick has just filled the queue.
        progressDialog6.setPrintProgress(pendingPages.size(), bitmapWidth, bitmapHeight);
        progressDialog6.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                checkThicknessAndPrint();
            }

            @Override
            public void onPrintCancelled() {
                pendingPages.clear();
            }
        });

        if (pageCount > 1) {
            progressDialog6.showCancelButton();
        } else {
            progressDialog6.hideCancelButton();
        }

        if (!progressDialog6.isShowing()) {
            progressDialog6.show();
        }
    }

    /**
     * Sets up the title bar appearance.
     */
    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleText.setText(getString(R.string.str_printing_preview));
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
    }


    @Override
    protected ActivityPrintBinding createViewBinding() {
        return ActivityPrintBinding.inflate(getLayoutInflater());
    }

    /**
     * The generated component injects the dependencies declared for this activity, with this
     * instance serving as both view types.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PrintComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .printView(this)
                .commonView(this)
                .build()
                .inject(this);
    }


    /**
     * Caches binding views in fields. onCreate uses modeText and densityText right after
     * super.onCreate, so they must be bound by then.
     */
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleText = binding.tvTitle;
        previewContainer = binding.llPreview;
        widthText = binding.tvPrintWide;
        lengthText = binding.tvPrintLong;
        pageCountText = binding.tvPrintNum;
        densityText = binding.tvConcentration;
        modeText = binding.tvPrintMode;
        copyCountText = binding.tvBottomPrintNum;
    }

    /**
     * All three clickable views share onViewClick, which tells them apart by view id.
     */
    @Override
    protected void initData() {

        binding.close.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
        binding.llShowParameters.setOnClickListener(this::onViewClick);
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
     * A second way into startPrint besides the print button: an OK result for request 1010 starts
     * printing once the Bluetooth permission check passes. The queue filled by the earlier click
     * is still in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (CommonUtil.getInstance().checkBluetoothPermission(PrintActivity.this)) {
                startPrint();
            }
        }
    }

    /**
     * Reads launch settings, then stored per-source mode and density, and asks the presenter to
     * load the bitmap for the chosen mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        flyodType = intent.getIntExtra("flyod_type", 1);
        thresholdType = intent.getIntExtra("threshold_type", 4);
        isFlyod = intent.getBooleanExtra("isFlyod", false);
        isPrintMode = intent.getBooleanExtra("print_mode", true);
        printModeType = intent.getIntExtra("print_mode_type", 0);
        printFrom = intent.getIntExtra("print_from", -1);
        isBannerPrint = intent.getBooleanExtra("isBannerPrint", false);
        // Density defaults to 1 (medium) when this source has never saved one.
        thickness = PreferencesUtils.getInt("printThickness" + printFrom, 1);
        // Sources 16 to 19 default to mode 1 and all others to mode 0. A stored -1 keeps the
        // intent's mode.
        int mode = PreferencesUtils.getInt("printMode" + printFrom, (printFrom == 17 || printFrom == 16 || printFrom == 18 || printFrom == 19) ? 1 : 0);
        if (mode != -1) {
            // Mode 2 is accepted only while an A9ProPlus is connected, and other stored modes only
            // when isPrintMode is true. For example, a stored 2 with another printer leaves the
            // intent's printModeType in place.
            if (mode == 2) {
                if (DeviceManager.getInstance().isA9ProPlusConnected()) {
                    this.printModeType = mode;
                }
            } else if (isPrintMode) {
                this.printModeType = mode;
            }
        }
        modeText.setText(printModeType == 0 ? getResources().getString(R.string.print_mode_img) : (printModeType == 1 ? getResources().getString(R.string.print_mode_texts) : getResources().getString(R.string.print_Grayscale)));
        densityText.setText(thickness == 0 ? getString(R.string.print_density_lig) : (thickness == 1 ? getString(R.string.print_density_med) : getString(R.string.print_density_dar)));
        // When the stored mode is -1, the load uses 1 or 0 from isFlyod instead of printModeType.
        presenter.onLoadBitmap(previewContainer, mode == -1 ? (isFlyod ? 1 : 0) : printModeType, flyodType, thresholdType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches printer and settings events by code on the main thread; each branch handles one
     * kind of event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // 10078 carries the settings chosen in the popup: print type in the message, density in
        // object and copy count in object2.
        if (event.getEventCode() == 10078) {
            int printType = (Integer) event.getMessage();
            int thickness = (Integer) event.getObject();
            int pageNum = (Integer) event.getObject2();
            // A mode change is saved and the bitmap is reloaded only when this screen allows mode
            // selection and the mode actually differs.
            if (isPrintMode) {
                if (this.printModeType != printType) {
                    this.printModeType = printType;
                    PreferencesUtils.putInt("printMode" + printFrom, printModeType);
                    presenter.onLoadBitmap(previewContainer, printModeType, flyodType, thresholdType);
                }
            }
            if (this.thickness != thickness) {
                this.thickness = thickness;
                PreferencesUtils.putInt("printThickness" + printFrom, this.thickness);
            }
            // A new copy count recomputes the length display using the last preview scale.
            if (pageCount != pageNum) {
                pageCount = pageNum;
                updateScale(pageNum, displayScale);
            }
            modeText.setText(printType == 0 ? getResources().getString(R.string.print_mode_img) : (printType == 1 ? getResources().getString(R.string.print_mode_texts) : getResources().getString(R.string.print_Grayscale)));
            densityText.setText(this.thickness == 0 ? getString(R.string.print_density_lig) : (this.thickness == 1 ? getString(R.string.print_density_med) : getString(R.string.print_density_dar)));
            pageCountText.setText(String.valueOf(pageCount));
            copyCountText.setText(String.valueOf(pageCount));
        } else if (event.getEventCode() == 10037) {
            int mode = (Integer) event.getMessage();
            Bitmap bitmap;
            if (mode == 6) {
                bitmap = BitmapCache.getInstance().getBinaryBitmap();
            } else if (mode == 1 || mode == 2) {
                bitmap = BitmapCache.getInstance().getGrayBitmap();
            } else {
                bitmap = BitmapCache.getInstance().getPrintBitmap();
            }

            // Supported models resize to the paper width while keeping the source aspect ratio.
            // For example, a width of 576 with a 1000x2000 source gives a ratio of 0.5 and a
            // height of 1152.
            if (DeviceManager.getInstance().isSupportedModel()) {
                float targetWidth = DeviceManager.getInstance().getPaperWidth2();
                Bitmap sourceBmp = BitmapCache.getInstance().getSourceBitmap();
                float ratio = (float) sourceBmp.getWidth() / (float) sourceBmp.getHeight();
                float targetHeight = targetWidth / ratio;
                bitmap = ImageEnhancer.resizeToSize(
                        bitmap,
                        (int) targetWidth,
                        (int) targetHeight
                );
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                // The preview is fixed at 304dp wide with a proportional height. For example, a
                // 576x1152 bitmap gets a height of 608dp, and displayScale becomes 0.5.
                float displayWidth = getResources().getDimension(R.dimen.dp_304); // 304dp
                float targetHeight = bitmap.getHeight() * displayWidth / bitmap.getWidth();

                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) displayWidth,
                        (int) targetHeight
                );
                previewContainer.addView(imageView, params);
                imageView.setImageBitmap(bitmap);

                LinearLayout.LayoutParams finalParams = new LinearLayout.LayoutParams(
                        (int) displayWidth,
                        (int) targetHeight
                );
                previewContainer.setLayoutParams(finalParams);
                displayScale = displayWidth / targetHeight;
                Logger.debug("w:" + displayWidth + " h:" + targetHeight + " scale:" + displayScale);
                updateScale(pageCount, displayScale);
            }

            hideLoading();
        } else if (event.getEventCode() == 10144) {

            if (!(AppManager.getAppManager().getTopActivity() instanceof PrintActivity)) return;

            PrintPorgress porgress = (PrintPorgress) event.getMessage();
            if (porgress == null) return;
            // A count of 0 marks a finished transfer. A3 dialogs show the remaining copies, and
            // other devices show a 0 to 1 fraction of the progress.
            boolean isComplete = porgress.getCount() == 0;
            if (DeviceManager.getInstance().isA3Device()) {
                if (printDialog != null) {
                    printDialog.updateCurrentPage(pendingPages.size());
                }
            } else {
                float percent = (float) porgress.getProgress() / 100;
                Logger.log("打印进度回调：percent = " + percent);
                progressDialog6.logPercent(percent);
            }
            if (isComplete) {
                // Only a completion at 100 advances. With 2 copies the queue goes from [0,1] to
                // [1] on the first send, the first completion sends again and leaves it empty, and
                // the second completion reports success.
                if (porgress.getProgress() == 100) {
                    Logger.log("打印进度回调：size = " + pendingPages.size());
                    if (pendingPages.isEmpty()) {
                        reportResult("1", "打印成功");
                        commonPresenter.printComplete(this, printFrom, printFilePath, thickness, printModeType, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean result) {
                                CommonUtil.getInstance().resetState();
                            }
                        });
                        hideLoading();
                        if (printDialog != null && printDialog.isShowing()) {
                            printDialog.dismiss();
                        }
                        if (progressDialog6 != null && progressDialog6.isShowing()) {
                            progressDialog6.dismiss();
                        }
                    } else {
                        printNextPage();
                    }
                }
            }
        } else if (event.getEventCode() == 10022) {
            hideLoading();
            if (pendingPages != null) {
                if (pendingPages.isEmpty()) {
                    if (printDialog != null) {
                        printDialog.dismiss();
                    }
                    if (progressDialog6 != null && progressDialog6.isShowing()) {
                        progressDialog6.dismiss();
                    }
                }
            }
        } else if (event.getEventCode() == 10146 || event.getEventCode() == 10003) {
            reportResult("0", "连接断开");
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
            if (progressDialog6 != null && progressDialog6.isShowing()) {
                progressDialog6.dismiss();
            }
            hideLoading();
            finish();
        } else if (event.getEventCode() == 10140) {
            try {
                Object obj = event.getMessage();
                if (obj instanceof Integer) {
                    reportResult("0", (int) obj == 1 ? "开盖" : (int) obj == 2 ? "缺纸" : (int) obj == 3 ? "过热" : "未定义设备返回的错误类型：" + (int) obj);
                    if ((int) obj == 1) {
                        hideLoading();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getEventCode() == 10170) {
            String code = (String) event.getMessage();
            if ("0x01".equals(code)) {
                reportResult("0", "用户主动取消");
                hideLoading();
                DeviceManager.getInstance().stopPrinterTask();
                try {
                    CommonUtil.getInstance().resetState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("0x02".equals(code)) {
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                if (progressDialog6 != null && progressDialog6.isShowing()) {
                    progressDialog6.dismiss();
                }
                hideLoading();
                DeviceManager.getInstance().setJobActive(false);
            }
        }
    }

    /**
     * OpenCV is initialised on every resume, before any bitmap processing through ImageEnhancer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImageEnhancer.initOpenCv(this);
    }

    /**
     * Handles close, print and the settings panel; clicks that ClickUtils flags as too fast are
     * dropped.
     */
    public void onViewClick(View view) {
        // 检查是否是快速双击
        if (ClickUtils.isFastClick(view)) {
            return; // 如果是快速双击，则忽略此次点击
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imBtnPrint) {
            // Resets the per-print guards and queues one entry per copy. For example, pageCount 3
            // gives [0,1,2]. If ensureReady returns false, printing does not start from here.
            isReporting = false;
            uploadCount = 0;
            pendingPages.clear();
            for (int i = 0; i < pageCount; i++) {
                pendingPages.add(i);
            }
            if (DeviceManager.getInstance().ensureReady(this)) {
                startPrint();
            }
        } else if (id == R.id.llShowParameters) {
            // Only the puzzle source (20) logs an analytics event with a source label before the
            // settings popup opens.
            if (printFrom == 20) {
                Map<String, String> typeMap = new HashMap<>();
                int type = CommonUtil.getInstance().getPrintSource();
                int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                typeMap.put("source", type == 2 ?
                        (deviceType == 2 ? "A4小纸宽" : "A4") :
                        "错题机");
                EventReporter.getInstance().reportEvent("拼图打印-打印设置", typeMap);
            }
            // When mode selection is off, the popup gets a negative code instead of the mode: 1
            // becomes -1, 2 becomes -5 and any other value -3.
            presenter.showPopup(PrintActivity.this, isPrintMode ? printModeType : (printModeType == 1 ? -1 : (printModeType == 2 ? -5 : -3)), thickness, pageCount);
        }
    }

    /**
     * Called from the dialogs' shown callbacks. An empty queue, for example after a cancel, only
     * closes the UI; otherwise the density is sent before each copy.
     */
    public void checkThicknessAndPrint() {
        if (pendingPages.isEmpty()) {
            hideLoading();
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
            if (progressDialog6 != null && progressDialog6.isShowing()) {
                progressDialog6.dismiss();
            }
            return;
        }
        DeviceManager.getInstance().startSetThickness(this.thickness, new ThicknessCallback() {
            @Override
            public void onSetThickness(boolean success) {
                // If setting the thickness fails, printing still goes ahead when the connected
                // device uses "SD" paper. Otherwise, the failure is reported and the dialogs are
                // closed.
                if (success) {
                    printNextPage();
                } else {
                    DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
                    if (device != null && "SD".equals(DeviceManager.getInstance().getPaperType(device.getName()))) {
                        printNextPage();
                    } else {
                        reportResult("0", "浓度设置失败");
                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                        hideLoading();
                        if (printDialog != null && printDialog.isShowing()) {
                            printDialog.dismiss();
                        }
                        if (progressDialog6 != null && progressDialog6.isShowing()) {
                            progressDialog6.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Back is ignored while a ready printer is still printing, so the screen cannot be left
     * mid-job.
     */
    @Override
    public void onBackPressed() {
        if (DeviceManager.getInstance().isPrinterReady()) {
            if (DeviceManager.getInstance().isPrintRunning()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Logs analytics for the source and picks the bitmap for the current mode. It then shows the
     * device's progress dialog, which starts the actual sending, and saves the preview for later
     * upload.
     */
    private synchronized void startPrint() {
        int type = CommonUtil.getInstance().getPrintSource();

        /**
         *   绩效上报打点
         */
        if (printFrom == 0) {
            EventReporter.getInstance().reportLanguageEvent(
                    DeviceManager.getInstance().isCurrentA40Series() ||
                            DeviceManager.getInstance().isNewPpgDevice() ?
                            "A4_图文便签_打印_立即打印" : "PF_图文_打印_立即打印");
        } else if (printFrom == 9) {
            EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() &&
                    !DeviceManager.getInstance().isNewPpgDevice() ?
                    "PF_OCR_立即打印" : "A4_扫描识别_打印_立即打印");
        } else if (printFrom == 2) {
            EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() &&
                    !DeviceManager.getInstance().isNewPpgDevice() ?
                    "PF_模版_立即打印" : "A4_模版工厂_打印_立即打印");
        } else if (printFrom == 6) {
            EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() ?
                    "PF_AR照片_立即打印" : "A4_AR照片_打印_立即打印");
        } else if (printFrom == 7) {
            EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() ?
                    "PF_网页_立即打印" : "A4_网页打印_打印_立即打印");
        } else if (printFrom == 11) {
            if (isBannerPrint) {
                // 横幅打印
                EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() ?
                        "PF_横幅_立即打印" : "A4_横幅打印_打印_立即打印");
            } else {
                EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() ?
                        "PF_文本编辑_立即打印" : "A4_文本编辑_打印_立即打印");
            }
        } else if (printFrom == 20) {
            // 拼图打印点击事件
            Map<String, String> typeMap = new HashMap<>();
            int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            typeMap.put("source", type == 2 ?
                    (deviceType == 2 ? "A4小纸宽" : "A4") :
                    "错题机");
            EventReporter.getInstance().reportEvent("拼图打印-立即打印", typeMap);
        }

        // Source type 2 also logs the paper size. The stored value 1 is reported as 2-inch, 2 as
        // 3-inch, and anything else, including the default 3, as 4-inch.
        if (type == 2) {
            int pageType = PreferencesUtils.getInt("a4PaperTypePopup", 3);
            Map<String, String> typeMap = new HashMap<>();
            typeMap.put("尺寸", pageType == 1 ? "2寸" : (pageType == 2 ? "3寸" : "4寸"));
            EventReporter.getInstance().reportEvent("A4_小纸宽_打印", typeMap);
        }
        showLoading();
        Logger.log("打印：浓度：" + thickness +
                "，" + " 文本模式：" + printModeType + "，" +
                " 打印份数：" + pageCount);

        // This mapping differs from the one used for the preview in the 10037 handler, where modes
        // 1 and 2 both show the gray bitmap.
        if (printModeType == 0) {
            printBitmap = BitmapCache.getInstance().getGrayBitmap();
        } else if (printModeType == 1) {
            printBitmap = BitmapCache.getInstance().getPrintBitmap();
        } else {
            printBitmap = BitmapCache.getInstance().getBinaryBitmap();
        }
        // Without a usable bitmap no dialog is shown, so nothing is sent, although the queue stays
        // filled.
        if (printBitmap == null || printBitmap.isRecycled()) {
            hideLoading();
            Logger.log(printBitmap == null ? "bitmap is null" : "bitmap was recycled");
            return;
        }

        bitmapWidth = printBitmap.getWidth();
        bitmapHeight = printBitmap.getHeight();

        // Both branches hide loading first because the dialog then takes over as the progress
        // display.
        if (DeviceManager.getInstance().isA3Device()) {
            hideLoading();
            showThicknessDialog();
        } else {
            hideLoading();
            showProgressDialog();
        }

        // The preview is saved as a PNG. If there is no preview or saving fails, printFilePath
        // stays empty.
        File file = FileUtil.createA4ImageFile("print_wrong");
        Bitmap preview = BitmapCache.getInstance().getPreviewBitmap();
        printFilePath = "";
        if (preview!= null && !preview.isRecycled()) {
            if (BitmapUtils.saveBitmap(preview, file, Bitmap.CompressFormat.PNG)) {
                printFilePath = file.getAbsolutePath();
            }
        }
    }

    /**
     * Sends one copy of printBitmap and then removes one queue entry; the progress handler calls
     * this again for each further copy.
     */
    public void printNextPage() {

        String type = "";

        // Only sources 0, 2, 8 and 11 have an upload label; the others leave it empty and skip the
        // upload.
        if (printFrom == 0) {
            type = "image_edit";
        } else if (printFrom == 2) {
            type = "template";
        } else if (printFrom == 8) {
            type = "wechat";
        } else if (printFrom == 11) {
            if (isBannerPrint) {
                type = "banner";
            } else {
                type = "word";
            }
        }

        // The first copy of a labelled source uploads the file and sets uploadCount to 1, which
        // the report callback later counts against its limit.
        if (uploadCount == 0 && !TextUtils.isEmpty(type)) {
            uploadCount++;
            commonPresenter.uploadFile(type);
        }


        // The dialog gets the remaining count before the entry is removed, so 3 copies show 3,
        // then 2, then 1.
        if (DeviceManager.getInstance().isA3Device()) {
            if (printDialog != null) {
                printDialog.updateCurrentPage(pendingPages.size());
            }
        } else {
            if (progressDialog6 != null) {
                progressDialog6.updateCurrentPage(pendingPages.size());
            }
        }

        // Grayscale mode (2) uses startPrintBitmapSimple and other modes use
        // startPrintBitmapWithFlag, both with the same first argument.
        if (printModeType == 2) {
            DeviceManager.getInstance().startPrintBitmapSimple(0x1, printBitmap);
        } else {
            DeviceManager.getInstance().startPrintBitmapWithFlag(0x1, printBitmap);
        }

        // Removing the head after sending keeps the queue size equal to copies not yet sent; the
        // isEmpty check avoids an error after a cancel has cleared the queue.
        if (!pendingPages.isEmpty()) {
            pendingPages.remove(0); // 移除已打印
        }
    }
}
