/*
 * Shows a saved list of excerpt entries in a preview layout, renders that layout into a bitmap and
 * prints it to the connected printer one copy at a time. Each capture is passed to BitmapCache on
 * a worker thread, and the 10037 event handler reads back the prepared bitmap. If bitmapReady is
 * true, it only shows the estimated print length; if false, it keeps the bitmap and opens a
 * dialog. The dialog's callback calls setThicknessAndPrint, which sets the density and then calls
 * printNextCopy. Each 10144 event that marks the end of a copy sends the next copy, until
 * remainingCopies reaches zero.
 */
package com.welmelio.peripage.mvp.ui.activity.epen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityEpenTextExcerPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.epen.EpenPrintParameters;
import com.welmelio.peripage.mvp.model.entity.epen.EpenTextExcerEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.epen.EpenTextExcerPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.mvp.ui.adapter.epen.EpenTextExcerAdapter;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEpenPrintSettingPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import callback.ThicknessCallback;
import callback.ItemClickListener;

import app.di.EpenTextExcerPrintComponent;

import contract.EpenTextExcerPrintView;

import app.printer2.DeviceManager;
import app.printer2.BitmapCache;

import log.Logger;
import com.lxj.xpopup.XPopup;

public class EpenTextExcerPrintActivity extends BaseBindingActivity<EpenTextExcerPrintPresenter, ActivityEpenTextExcerPrintBinding> implements EpenTextExcerPrintView {

    /**
     * Used when DeviceManager reports isPrinting() at the moment the print bitmap arrives;
     * progressDialog is used otherwise, and the same test later picks which dialog gets page
     * updates.
     */
    private PrintProgressDialog thicknessDialog;
    private OfficePrintDialog2 progressDialog;
    private RecyclerView recyclerView;
    private EpenTextExcerAdapter adapter;
    private TextView lengthText;
    private TextView densityText;
    private ImageView deviceInfoIcon;
    private LinearLayout printLayout;
    /**
     * Font size last applied to the adapter, read from "font_size14" (default 16); applyParameters
     * compares it with the stored value to decide whether to re-render.
     */
    private int fontSize;
    /**
     * Requested number of copies, starting at 1 and changed only through the settings popup;
     * startPrint copies it into remainingCopies.
     */
    private int copyCount = 1;
    /**
     * Density passed to startSetThickness; 0 selects the light label, 2 the dark label, and any
     * other value the middle label.
     */
    private int density;
    private EpenPrintParameters printParameters;
    /**
     * Bitmap sent to the printer for every copy of a run; it is set in the 10037 handler and
     * recycled at the start of the next startPrint.
     */
    private Bitmap previewBitmap;
    /**
     * Copies still to send. printNextCopy decrements it after each send, and both cancel callbacks
     * set it to 0, so the next end-of-copy event closes the dialogs instead of sending more.
     */
    private int remainingCopies;
    /**
     * Pixel size of previewBitmap, handed to whichever dialog shows progress.
     */
    private int previewWidth, previewHeight;
    /**
     * Routes the next 10037 event: true means the capture only refreshes the length estimate,
     * false means it is the bitmap to print; the handler resets it to false.
     */
    private boolean bitmapReady;

    /**
     * Starts the screen with no extras; the content comes from the "EPENPRINTCONTENT" preference
     * read in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EpenTextExcerPrintActivity.class);
        context.startActivity(intent);
    }

    /**
     * Creates the dialog once and reuses it, but re-sets the page info and listeners on every call
     * so they match the current run. Its onShow callback is the only path here that sends the
     * first copy.
     */
    private synchronized void showThicknessDialog() {
        if (this.thicknessDialog == null) {
            this.thicknessDialog = new PrintProgressDialog(this);
            this.thicknessDialog.hideCancelButton();
        }

        this.thicknessDialog.updatePageInfo(this.remainingCopies, this.previewWidth, this.previewHeight);

        // Every dismissal, whether after completion, failure or cancel, resets CommonUtil's print
        // state; exceptions from that reset are only printed.
        this.thicknessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    CommonUtil.getInstance().resetPrintState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.thicknessDialog.setCallback(new PrintProgressDialog.PrintCallback() {
            @Override
            public void onShow() {
                EpenTextExcerPrintActivity.this.setThicknessAndPrint();
            }

            @Override
            public void onCancelPrint() {
                remainingCopies = 0;
            }
        });

        // The cancel button appears only when more than one copy is queued; for example, 3 shows
        // it and 1 hides it.
        if (remainingCopies > 1) {
            thicknessDialog.showCancelButton();
        } else {
            thicknessDialog.hideCancelButton();
        }

        if (!thicknessDialog.isShowing()) {
            thicknessDialog.show();
        }
    }

    /**
     * Works like showThicknessDialog but for OfficePrintDialog2; note that it passes copyCount,
     * not remainingCopies, as the page total.
     */
    private synchronized void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new OfficePrintDialog2(this);
        }

        this.progressDialog.setPrintProgress(copyCount, this.previewWidth, this.previewHeight);

        this.progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    CommonUtil.getInstance().resetPrintState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // onDialogShown sends the first copy; onPrintCancelled only zeros the counter, so the copy
        // already sent runs to its end event before the dialog closes.
        progressDialog.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                EpenTextExcerPrintActivity.this.setThicknessAndPrint();
            }

            @Override
            public void onPrintCancelled() {
                remainingCopies = 0;
            }
        });

        if (remainingCopies > 1) {
            progressDialog.showCancelButton();
        } else {
            progressDialog.hideCancelButton();
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected ActivityEpenTextExcerPrintBinding createViewBinding() {
        return ActivityEpenTextExcerPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        printParameters = new EpenPrintParameters();
        printParameters.setCount(copyCount);
        // Density defaults to 1, which shows the middle label.
        density = PreferencesUtils.getInt("printThickness14", 1);
        // For example, density 2 with copyCount 3 shows the dark label, then "、3", then the copy
        // word.
        densityText.setText(String.format("%s、%d%s",
                getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle)),
                copyCount, getResources().getString(R.string.str_copy)));
        deviceInfoIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));
        this.fontSize = PreferencesUtils.getInt("font_size14", 16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; rows appear only if the saved JSON exists and parses,
        // otherwise nothing is captured.
        adapter = new EpenTextExcerAdapter(null);
        recyclerView.setAdapter(adapter);
        String json = PreferencesUtils.getString("EPENPRINTCONTENT", "");
        if (!json.isEmpty()) {
            try {
                List<EpenTextExcerEntity> list = JsonUtils.getGson().fromJson(json, new com.google.gson.reflect.TypeToken<List<EpenTextExcerEntity>>() {}.getType());
                adapter.setList(list);
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 移除监听器，避免重复执行
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // 此时 RecyclerView 已经全部测量完成
                        Bitmap bitmap = BitmapUtils.captureView(printLayout);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Set before the worker runs, so the 10037 event that follows updates
                            // the length text instead of opening a print dialog.
                            bitmapReady = true;
                            ThreadUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs off the UI thread; this class picks up the prepared
                                    // result in the 10037 handler through getPrintBitmap().
                                    BitmapCache.getInstance().setSource(bitmap, false);
                                    BitmapCache.getInstance().prepareDefault(4);
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Malformed saved JSON leaves the preview empty; the error is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one copy of previewBitmap and counts it off. The dialog label is updated before the
     * decrement, so with 3 copies the first send shows 3 and leaves remainingCopies at 2. The
     * guard stops the count from going below 0.
     */
    public void printNextCopy() {
        boolean printing = DeviceManager.getInstance().isPrinting();
        if (printing && this.thicknessDialog != null) {
            this.thicknessDialog.updateCurrentPage(remainingCopies);
        } else if (!printing && this.progressDialog != null) {
            this.progressDialog.updateCurrentPage(this.remainingCopies);
        }
        DeviceManager.getInstance().startPrintBitmapWithFlag(1, previewBitmap);
        if (remainingCopies > 0) {
            remainingCopies--;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and this activity, then injects
        // into this activity.
        EpenTextExcerPrintComponent.newBuilder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // These fields are read by initData(Bundle) and the click handlers, so they must be
        // assigned before either runs.
        recyclerView = binding.recyclerView;
        lengthText = binding.tvPrintLong;
        densityText = binding.tvSetting;
        printLayout = binding.llPrintContent;
        deviceInfoIcon = binding.imgDeviceInfo;
    }

    @Override
    protected void initData() {
        // All four views share onViewClick, which dispatches on the view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvSetting.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
        binding.imgDeviceInfo.setOnClickListener(this::onViewClick);
    }

    @Override
    public void hideLoading() {
        this.dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1010 result with RESULT_OK resumes printing, but only if CommonUtil allows it;
        // A40-series and new devices get their paper type applied before startPrint.
        if (requestCode == 1010 &&
                resultCode == RESULT_OK) {
            if (!CommonUtil.getInstance().canPrint(this)) {
                return;
            }
            if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
                if (device != null) {
                    // Paper type mapping: "a4PaperTypePopup" defaults to 0 when "a4DeviceType" is
                    // 2 (its own default) and to 3 otherwise. Then 1 maps to 0, 2 maps to 1, and
                    // anything else maps to 2. With nothing saved, 0 becomes 2.
                    int defaultPaper = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                    int paperType = defaultPaper == 1 ? 0 : (defaultPaper == 2 ? 1 : 2);
                    device.setA9576(paperType);
                    DeviceManager.getInstance().applyA9InchesDefault(paperType);
                    DeviceManager.getInstance().sendPaperType(0);
                }
            }
            startPrint();
        }
    }

    /**
     * 执行打印
     */
    private synchronized void startPrint() {
        // Begins a print run; the loading indicator stays up until the 10037 handler or a failed
        // capture hides it.
        showLoading();
        int deviceType = CommonUtil.getInstance().getDeviceType();
        // Device type 2 gets the same paper type mapping here, even if a caller has already
        // applied it.
        if (deviceType == 2) {
            DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
            if (device != null) {
                int defaultPaper = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                int paperType = defaultPaper == 1 ? 0 : (defaultPaper == 2 ? 1 : 2);
                device.setA9576(paperType);
                DeviceManager.getInstance().applyA9InchesDefault(paperType);
                DeviceManager.getInstance().sendPaperType(0);
            }
        }
        Logger.log("打印：浓度：" + this.density + "， 打印份数：" + copyCount);
        // The previous run's bitmap is freed first; previewBitmap stays null until the 10037
        // handler sets it again.
        if (null != previewBitmap && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
        // The counter and the route are set before capturing, so the resulting 10037 event takes
        // the print branch with the full copy count.
        remainingCopies = copyCount;
        bitmapReady = false;
        Bitmap bitmap = BitmapUtils.captureView(printLayout);
        if (bitmap != null && !bitmap.isRecycled()) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    BitmapCache.getInstance().setSource(bitmap, false);
                    BitmapCache.getInstance().prepareDefault(4);
                }
            });
        } else {
            // A failed capture ends the run here, without any dialog.
            hideLoading();
            Logger.log(bitmap == null ? "bitmap is null" : "bitmap was recycled");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        printParameters = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        // Events arrive on the main thread through EventBus and are keyed by a numeric code.
        switch (message.getEventCode()) {
            // 10022 reports completion and closes both dialogs only once no copies are left;
            // otherwise it just hides loading.
            case 10022:
                hideLoading();
                if (remainingCopies == 0) {
                    ToastUtils.showText(getResources().getString(R.string.print_complete));
                    if (thicknessDialog != null) {
                        thicknessDialog.dismiss();
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                break;
            case 10176:
                Integer info = (Integer) message.getMessage();
                handleDeviceStatus(info);
                break;
            // 10144 carries progress. A count of 0 with progress 100 marks the end of one copy,
            // which either sends the next copy or closes the dialogs.
            case 10144:
                PrintPorgress printProgress = (PrintPorgress) message.getMessage();
                if (printProgress == null) return;
                boolean isEnd = printProgress.getCount() == 0;
                // The same isPrinting() test that chose the dialog picks which one is updated; the
                // progress dialog gets a fraction, so progress 45 gives 0.45.
                if (DeviceManager.getInstance().isPrinting()) {
                    if (this.thicknessDialog != null) {
                        this.thicknessDialog.updateCurrentPage(remainingCopies);
                    }
                } else {
                    float percent = ((float) printProgress.getProgress()) / 100.0f;
                    Logger.log("打印进度回调：percent = " + percent);
                    if (progressDialog != null) {
                        progressDialog.logPercent(percent);
                    }
                }
                // With 2 copies, the first send leaves 1, so this end event sends the second copy;
                // the next end event finds 0 and closes everything.
                if (isEnd && printProgress.getProgress() == 100) {
                    Logger.log("打印进度回调：size = " + remainingCopies);
                    if (remainingCopies > 0) {
                        printNextCopy();
                    } else {
                        hideLoading();
                        if ((thicknessDialog != null && thicknessDialog.isShowing())) {
                            thicknessDialog.dismiss();
                        }
                        if ((progressDialog != null && progressDialog.isShowing())) {
                            progressDialog.dismiss();
                        }
                    }
                }
                break;
            case 10009:
                // The payload goes only to the adapter; the fontSize field keeps its old value, so
                // the next settings comparison still uses it.
                int fontSize = (int) message.getMessage();
                adapter.setFontSize(fontSize);
                break;
            case 10140:
                // 10140 hides loading only when its payload equals 1.
                if ((Integer) message.getMessage() == 1) {
                    hideLoading();
                }
                break;
            case 10146:
                // 10146 closes any open dialog and finishes the activity.
                hideLoading();
                if (thicknessDialog != null && thicknessDialog.isShowing()) {
                    thicknessDialog.dismiss();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                finish();
                break;
            case 10037:
                // 10037 reads the prepared bitmap from BitmapCache; bitmapReady decides whether
                // this is a length estimate or a print job.
                Bitmap devicePreview = BitmapCache.getInstance().getPrintBitmap();
                if (devicePreview != null && !devicePreview.isRecycled()) {
                    if (bitmapReady) {
                        float bw = devicePreview.getWidth();
                        float bh = devicePreview.getHeight();
                        float wmm = DeviceManager.getInstance().getPaperWidth2();
                        // Scales the bitmap's aspect ratio to the paper width, then adds 100
                        // before computeScaledLength. For example, 384×768 px at width 48 gives
                        // 96, so 196 is passed on.
                        float heightMm = wmm * bh / bw;
                        float lengthMm = heightMm + 100f;
                        float pxLength = DeviceManager.getInstance().computeScaledLength(lengthMm);
                        // 保留一位小数
                        float roundedLength = new BigDecimal(pxLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EpenTextExcerPrintActivity.this.hideLoading();
                                lengthText.setText(String.valueOf(roundedLength));
                            }
                        });
                    } else {
                        // Print branch: keeps the bitmap and its size for the dialog, then opens
                        // the dialog whose callback sends the first copy.
                        previewBitmap = devicePreview;
                        previewWidth = devicePreview.getWidth();
                        previewHeight = devicePreview.getHeight();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceManager.getInstance().isPrinting()) {
                                    EpenTextExcerPrintActivity.this.hideLoading();
                                    showThicknessDialog();
                                } else {
                                    EpenTextExcerPrintActivity.this.hideLoading();
                                    showProgressDialog();
                                }
                            }
                        });
                    }
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The failure toast appears only when the failed capture was a preview
                            // refresh; a failed print capture just hides loading.
                            if (bitmapReady) {
                                ToastUtils.showText(getResources().getString(R.string.print_failed));
                            }
                        }
                    });
                }
                // Resets the route so the next capture goes to printing unless a caller sets the
                // flag again.
                bitmapReady = false;
                break;
        }
    }

    public void onViewClick(View v) {
        // Repeated taps within ClickUtils' window are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imBtnPrint) {
            EventReporter.getInstance().reportLanguageEvent("词典笔_文本摘抄_打印_立即优化");
            // A position of -1 from the print picker prompts the user to connect a device; any
            // other position goes on to print.
            CommonUtil.getInstance().showPrintSelect(this, 38, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (position == -1) {
                        DeviceManager.getInstance().showConnectPrompt(EpenTextExcerPrintActivity.this);
                    } else {
                        if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                            // A40-series and new devices must pick paper in a popup that can't be
                            // closed by touch, back or drag; printing starts only from its
                            // callback.
                            CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(EpenTextExcerPrintActivity.this, false, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean selected) {
                                    final DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
                                    if (device != null) {
                                        // Same paper type mapping as in onActivityResult.
                                        int defaultPaper = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                        int paperType = defaultPaper == 1 ? 0 : (defaultPaper == 2 ? 1 : 2);
                                        device.setA9576(paperType);
                                        DeviceManager.getInstance().applyA9InchesDefault(paperType);
                                        DeviceManager.getInstance().sendPaperType(0);
                                    }
                                    startPrint();
                                }
                            });
                            new XPopup.Builder(EpenTextExcerPrintActivity.this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(popup).show();
                        } else {
                            startPrint();
                        }
                    }
                }
            });
        } else if (id == R.id.imgDeviceInfo) {
            // Device info opens only when a device is connected, since the page needs its address.
            DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
            if (device != null) {
                DeviceInfoActivity.startWithAddress(this, device.getAddress());
            }
        } else if (id == R.id.tvSetting) {
            EventReporter.getInstance().reportLanguageEvent("词典笔_打印预览_设置");
            // The popup receives the current parameters and returns the edited ones through
            // onCustomItemClick.
            CustomEpenPrintSettingPopup popup = new CustomEpenPrintSettingPopup(this, false, printParameters, new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object object) {
                    applyParameters(((EpenPrintParameters) object));
                }

                // Compares the stored font size and density, and the popup's count, with the
                // current values. Only when one of them differs does it update the label and
                // adapter and re-capture for the length estimate.
                public void applyParameters(EpenPrintParameters parameters) {
                    printParameters = parameters;
                    int popFontSize = PreferencesUtils.getInt("font_size14", 16);
                    int popDensity = PreferencesUtils.getInt("printThickness14", 1);
                    boolean settingsChanged = fontSize != popFontSize || printParameters.getCount() != copyCount || popDensity != density;
                    if (settingsChanged) {
                        fontSize = popFontSize;
                        adapter.setFontSize(popFontSize);
                        copyCount = parameters.getCount();
                        density = PreferencesUtils.getInt("printThickness14", 1);
                        densityText.setText(String.format("%s、%d%s", getResources().getString(density == 0 ? R.string.print_density_lig : (density == 2 ? R.string.print_density_dar : R.string.plp_middle)), copyCount, getResources().getString(R.string.str_copy)));
                        // Set before capturing, so the 10037 event that follows updates the length
                        // text rather than starting a print.
                        bitmapReady = true;
                        final Bitmap bitmap = BitmapUtils.captureView(printLayout);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            ThreadUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    BitmapCache.getInstance().setSource(bitmap, false);
                                    BitmapCache.getInstance().prepareDefault(4);
                                }
                            });
                        }
                    }
                }
            });
            new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).enableDrag(false).asCustom(popup).show();
        }
    }

    @Override
    public void showLoading() {
        // Every loading indicator on this screen goes through showLoading2 with false.
        showLoading2(false);
    }

    /**
     * Sets the density on the device, then sends one copy. If setting density fails, the copy is
     * still sent when the connected device's paper type is "SD"; otherwise the run ends with a
     * failure toast.
     */
    public void setThicknessAndPrint() {
        if (remainingCopies > 0) {
            DeviceManager.getInstance().startSetThickness(density, new ThicknessCallback() {
                @Override
                public void onSetThickness(boolean isSucceed) {
                    if (isSucceed) {
                        EpenTextExcerPrintActivity.this.printNextCopy();
                    } else {
                        DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
                        if (device != null && "SD".equals(DeviceManager.getInstance().getPaperType(device.getName()))) {
                            EpenTextExcerPrintActivity.this.printNextCopy();
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                            hideLoading();
                            if ((thicknessDialog != null && thicknessDialog.isShowing())) {
                                thicknessDialog.dismiss();
                            }
                            if ((progressDialog != null && progressDialog.isShowing())) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
            });
        } else {
            // Reached when a dialog opens after a cancel or with no copies left, so it only closes
            // the dialogs.
            hideLoading();
            if ((thicknessDialog != null && thicknessDialog.isShowing())) {
                thicknessDialog.dismiss();
            }
            if ((progressDialog != null && progressDialog.isShowing())) {
                progressDialog.dismiss();
            }
        }
    }

}
