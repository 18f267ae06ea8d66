/*
 * Prints a saved list of entries: JSON kept in preferences fills a RecyclerView, the layout around
 * the list is captured as a bitmap, and BitmapCache prepares that bitmap on a worker thread. When
 * event 10037 reports the prepared bitmap, the previewPending flag picks the path: when set, only
 * the estimated printed length is shown; when clear, the bitmap is stored and a progress dialog
 * opens. The dialog's shown-callback sets the print density and sends the first copy. Each later
 * copy is sent from the progress event once a job reports count 0 at 100 percent, while
 * remainingCopies counts down to zero. Copies, density and font size come from the settings popup
 * and preferences, and changing any of them renders the preview again.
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
import com.welmelio.peripage.databinding.ActivityEpenGlossaryPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.epen.EpenGlossaryEntity;
import com.welmelio.peripage.mvp.model.entity.epen.EpenPrintParameters;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.epen.EpenGlossaryPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.mvp.ui.adapter.epen.EpenGlossaryAdapter;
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

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import callback.ThicknessCallback;
import callback.ItemClickListener;

import click.ClickUtils;

import app.di.DaggerEpenGlossaryPrintComponent;

import contract.EpenGlossaryPrintView;

import log.Logger;

import com.lxj.xpopup.XPopup;

import app.printer2.DeviceManager;
import app.printer2.BitmapCache;

/**
 * The activity drives both the preview render and the print job from EventBus events, so most
 * state lives in fields shared between the click handlers, the event handler and the dialog
 * callbacks.
 */
public class EpenGlossaryPrintActivity extends BaseBindingActivity<EpenGlossaryPrintPresenter, ActivityEpenGlossaryPrintBinding> implements EpenGlossaryPrintView {
    private TextView densityText;

    private TextView lengthText;
    private EpenGlossaryAdapter adapter;
    /**
     * Font size last applied to the adapter, seeded from the "font_size14" preference (default 16)
     * and compared against it after the settings popup closes.
     */
    private int fontSize;

    public static void start(Context context) {
        Intent starter = new Intent(context, EpenGlossaryPrintActivity.class);
        context.startActivity(starter);
    }

    private LinearLayout bitmapContainer;
    private EpenPrintParameters printParameters;

    @Override
    protected ActivityEpenGlossaryPrintBinding createViewBinding() {
        return ActivityEpenGlossaryPrintBinding.inflate(getLayoutInflater());
    }

    private ImageView deviceInfoImage;

    /**
     * Sets up the list and starts the first preview render. It reads densityText, deviceInfoImage,
     * recyclerView and bitmapContainer, so initView must already have assigned them.
     */
    @Override
    public void initData(Bundle state) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        printParameters = new EpenPrintParameters();
        // copies is still its field initializer value of 1 here, so the settings object starts
        // with one copy.
        printParameters.setCount(copies);
        thickness = PreferencesUtils.getInt("printThickness14", 1);
        // Density label: thickness 0 picks the light string, 2 the dark one and any other value
        // the middle one, followed by the copy count. For example, thickness 2 with 3 copies gives
        // the dark string, then "、3" and the copy unit.
        densityText.setText(String.format("%s、%d%s", getResources().getString(thickness == 0 ? R.string.print_density_lig :
                thickness == 2 ? R.string.print_density_dar : R.string.plp_middle), copies, getResources().getString(R.string.str_copy)));
        deviceInfoImage.setColorFilter(getResources().getColor(R.color.color3FAC33));
        fontSize = PreferencesUtils.getInt("font_size14", 16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data. With an empty preference value the list stays empty and
        // no preview render is started.
        adapter = new EpenGlossaryAdapter(null);
        recyclerView.setAdapter(adapter);
        String data = PreferencesUtils.getString("EPENPRINTCONTENT", "");
        if (!data.isEmpty()) {
            try {
                // A parse failure lands in the catch below, leaving the list empty and no preview
                // started.
                List<EpenGlossaryEntity> entities = JsonUtils.getGson().fromJson(data, new com.google.gson.reflect.TypeToken<List<EpenGlossaryEntity>>() {}.getType());
                adapter.setList(entities);

                // Render the preview once the list has been laid out
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the capture run only on the first
                        // layout pass and not on every later layout change.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final Bitmap bitmap = BitmapUtils.captureView(bitmapContainer);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Marks this render as a preview, so the 10037 handler shows the
                            // estimated length and does not open a print dialog.
                            previewPending = true;
                            // Preparation runs off the UI thread; its result is read back from
                            // BitmapCache when event 10037 arrives.
                            ThreadUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    BitmapCache.getInstance().setSource(bitmap, false);
                                    BitmapCache.getInstance().prepareDefault(4);
                                }
                            });
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

        /**
         * Builds the Dagger component from the app component and this activity and injects into
         * this activity.
         */
        @Override
        public void setupActivityComponent(AppComponent appComponent) {
            DaggerEpenGlossaryPrintComponent.builder().appComponent(appComponent).activity(this).build().inject(this);
        }

        /**
         * Only request code 1010 with RESULT_OK and a passing permission check leads to printing;
         * any other result is ignored.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 1010) {
                if (resultCode == RESULT_OK) {
                    if (CommonUtil.getInstance().checkPermissions(this)) {
                        if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                            DevInfoEntity currentDev = DeviceManager.getInstance().getConnectedDevice();
                            if (currentDev != null) {
                                // Paper type mapping: the cached popup choice defaults to 0 when
                                // the stored device type is 2 (its own default) and to 3
                                // otherwise; a cached 1 maps to 0, 2 maps to 1, and every other
                                // value, both defaults included, maps to 2. For example, a cached
                                // 2 sends 1, and an unset cache with device type 2 sends 2.
                                int cachePaperType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                int a4PaperType = 2;
                                if (cachePaperType == 1) a4PaperType = 0;
                                else if (cachePaperType == 2) a4PaperType = 1;

                                currentDev.setA9576(a4PaperType);
                                DeviceManager.getInstance().applyA9InchesDefault(a4PaperType);
                                DeviceManager.getInstance().sendPaperType(0);
                            }
                        }
                        // Printing starts even when no device is connected and the paper type
                        // block was skipped.
                        startPrint();
                    }
                }
            }
        }

        /**
         * Copies per print job, chosen in the settings popup; startPrint copies it into
         * remainingCopies.
         */
        private int copies = 1;
        /**
         * Prepared print bitmap taken from BitmapCache; printNextCopy sends it for every copy, and
         * startPrint recycles it before the next render.
         */
        private Bitmap bitmap;
        /**
         * Dialog used on A3 devices; created on first use and reused afterwards.
         */
        private PrintProgressDialog previewDialog;
        /**
         * Dialog used on every other device; created on first use and reused afterwards.
         */
        private OfficePrintDialog2 progressDialog;
        private RecyclerView recyclerView;

        /**
         * Routes the four clickable views to onViewClick, which dispatches on the view id.
         */
        @Override
        public void initData() {
            binding.close.setOnClickListener(this::onViewClick);
            binding.tvSetting.setOnClickListener(this::onViewClick);
            binding.imBtnPrint.setOnClickListener(this::onViewClick);
            binding.imgDeviceInfo.setOnClickListener(this::onViewClick);
        }

        /**
         * Renders the content for a real print job: it resets the copy counter, clears
         * previewPending so that the next 10037 event opens a print dialog, captures the content
         * view and passes it to BitmapCache on a worker thread.
         */
        private synchronized void startPrint() {
            showLoading();

            // Same paper type mapping as in onActivityResult, applied here only when CommonUtil
            // reports device type 2.
            if (CommonUtil.getInstance().getDeviceType() == 2) {
                DevInfoEntity currentDev = DeviceManager.getInstance().getConnectedDevice();
                if (currentDev != null) {
                    int cachePaperType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                    int a4PaperType = 2;
                    if (cachePaperType == 1) a4PaperType = 0;
                    else if (cachePaperType == 2) a4PaperType = 1;

                    currentDev.setA9576(a4PaperType);
                    DeviceManager.getInstance().applyA9InchesDefault(a4PaperType);
                    DeviceManager.getInstance().sendPaperType(0);
                }
            }
            Logger.log("打印：浓度：" + thickness + "， 打印份数：" + copies);

            // Recycles the bitmap from the previous job; the 10037 handler assigns the newly
            // prepared one.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;

            // For example, copies = 3 sets remainingCopies to 3, and printNextCopy lowers it after
            // each send.
            remainingCopies = copies;

            previewPending = false;
            // This local shadows the bitmap field and holds the raw capture, not the print bitmap.
            final Bitmap bitmap = BitmapUtils.captureView(bitmapContainer);
            // A failed capture ends here with loading hidden, so no 10037 event or print dialog
            // follows from this call.
            if (bitmap == null || bitmap.isRecycled()) {
                hideLoading();
                Logger.log(bitmap == null ? "bitmap is null" : "bitmap was recycled");
                return;
            }

            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    BitmapCache.getInstance().setSource(bitmap, false);
                    BitmapCache.getInstance().prepareDefault(4);
                }
            });
        }

        /**
         * Caches binding views in fields for use by initData and the event and click handlers.
         */
        @Override
        protected void initView() {
            recyclerView = binding.recyclerView;
            lengthText = binding.tvPrintLong;
            densityText = binding.tvSetting;
            bitmapContainer = binding.llPrintContent;
            deviceInfoImage = binding.imgDeviceInfo;
        }

        /**
         * Size of the prepared print bitmap, recorded in the 10037 handler and passed to whichever
         * dialog is shown.
         */
        private int bitmapWidth;
        private int bitmapHeight;
        /**
         * Density from the "printThickness14" preference (default 1); checkDeviceThenPrint sends
         * it to the device before the first copy.
         */
        private int thickness;
        /**
         * Copies still to send: set in startPrint, lowered in printNextCopy and set to 0 when a
         * dialog reports a cancel.
         */
        private int remainingCopies;
        /**
         * True while the pending BitmapCache render is a preview for the length display and not a
         * print job.
         */
        private boolean previewPending;

        @Override
        public void showLoading() {
            showLoading2(false);
        }

        @Override
        public void hideLoading() {
            dismissLoadingDialog();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            printParameters = null;
        }

        /**
         * Runs on the main thread for EventBus events and dispatches on the event code; any code
         * not listed is ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        @Override
        public void onEvent(MessageEvent event) {
            switch (event.getEventCode()) {

                case 10176:
                    handleDeviceStatus((Integer) event.getMessage());
                    break;

                // Rendered bitmap is ready
                case 10037:
                    Bitmap printBitmap = BitmapCache.getInstance().getPrintBitmap();
                    // A missing or recycled result hides loading; the failure toast depends on the
                    // previewPending check.
                    if (printBitmap == null || printBitmap.isRecycled()) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (previewPending) {
                                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                                }
                            }
                        });
                    } else {
                        if (previewPending) {
                            // Printed length for the preview, rounded to one decimal
                            final float a4h = DeviceManager.getInstance().getPaperWidth2() * printBitmap.getHeight() / printBitmap.getWidth();
                            final float scaledLength = DeviceManager.getInstance().computeScaledLength(a4h + 100.0F);
                            // Rounds half up to one decimal: 12.34 shows as 12.3 and 12.36 as
                            // 12.4.
                            final float roundedLength = new BigDecimal(scaledLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lengthText.setText(String.valueOf(roundedLength));
                                    hideLoading();
                                }
                            });

                        } else {
                            // Print path: keeps the prepared bitmap and its size for the dialog.
                            // The dialog's shown-callback then starts sending copies through
                            // checkDeviceThenPrint.
                            this.bitmap = printBitmap;
                            bitmapWidth = printBitmap.getWidth();
                            bitmapHeight = printBitmap.getHeight();
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A3 devices get PrintProgressDialog, and all others get
                                    // OfficePrintDialog2.
                                    if (DeviceManager.getInstance().isA3Device()) {
                                        hideLoading();
                                        showPreviewDialog();
                                    } else {
                                        hideLoading();
                                        showProgressDialog();
                                    }
                                }
                            });
                        }
                    }

                    // Clearing the flag sends the next ready event down the print path unless a
                    // new preview sets it again.
                    previewPending = false;
                    break;

                // Print progress
                case 10144:
                    PrintPorgress porgress = (PrintPorgress) event.getMessage();
                    // A null payload returns from onEvent at once.
                    if (porgress == null) return;
                    // Count 0 together with progress 100 below is treated as a finished job.
                    final boolean flag = porgress.getCount() == 0;
                    if (DeviceManager.getInstance().isA3Device()) {
                        // A3 devices update the preview dialog. Other devices log percent on
                        // progressDialog once showProgressDialog has created it.
                        if (previewDialog != null) previewDialog.updateCurrentPage(remainingCopies);
                    } else {
                        // Divides the reported progress by 100; for example, 45 becomes 0.45.
                        final float percent = porgress.getProgress() / 100f;
                        Logger.log("打印进度回调：percent = " + percent);
                        if (progressDialog != null) progressDialog.logPercent(percent);
                    }

                    // When a job finishes, the next copy is sent while copies remain; otherwise
                    // loading and both dialogs close. For example, with copies = 2 the dialog
                    // sends copy one (1 left), its completion sends copy two (0 left), and the
                    // second completion closes the dialogs.
                    if (flag && porgress.getProgress() == 100) {
                        Logger.log("打印进度回调：size = " + remainingCopies);
                        if (remainingCopies > 0) {
                            printNextCopy();
                        } else {
                            hideLoading();
                            if (previewDialog != null && previewDialog.isShowing()) previewDialog.dismiss();
                            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        }
                    }
                    break;

                case 10140:
                    // Only payload 1 hides the loading indicator; other values do nothing.
                    if ((Integer) event.getMessage() == 1) {
                        hideLoading();
                    }
                    break;

                case 10022:
                    hideLoading();
                    // The completion toast and the closing of the dialogs happen only when no
                    // copies remain.
                    if (remainingCopies == 0) {
                        ToastUtils.showText(getResources().getString(R.string.print_complete));
                        if (previewDialog != null) previewDialog.dismiss();
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    }
                    break;

                // Font size changed
                case 10009:
                    // The payload is unboxed to an int; only the adapter changes, while the
                    // fontSize field and the preference stay as they are.
                    int progress = (int) event.getMessage();
                    adapter.setFontSize(progress);
                    break;

                // Closes both dialogs and loading, then finishes the activity.
                case 10146:
                    if (previewDialog != null && previewDialog.isShowing()) previewDialog.dismiss();
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    hideLoading();
                    finish();
                    break;
            }
        }

        /**
         * A tap that ClickUtils.isFastClick flags is ignored, so one quick double tap does not
         * start two flows.
         */
        public void onViewClick(View view) {
            if (ClickUtils.isFastClick(view)) return;
            switch (view.getId()){
                case R.id.close:
                    finish();
                    break;

                case R.id.imBtnPrint:
                    EventReporter.getInstance().reportLanguageEvent("词典笔_生词本_打印_立即打印");

                    // Shows the print options with argument 36. Position -1 opens the connect
                    // prompt and returns; any other position goes on to printing.
                    CommonUtil.getInstance().showPrintOptions(this, 36, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int position) {
                            if (position == -1){
                                // 连接设备
                                DeviceManager.getInstance().showConnectPrompt(EpenGlossaryPrintActivity.this);
                                return;
                            }

                            // A40-series and new devices first choose paper in a popup that
                            // neither back press nor outside touch can dismiss; other devices
                            // print at once.
                            if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                                CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(EpenGlossaryPrintActivity.this, false,
                                        new ItemClickListener() {
                                            public void onCustomItemClick(boolean isA4Paper) {
                                                DevInfoEntity currentDev = DeviceManager.getInstance().getConnectedDevice();
                                                if (currentDev != null) {
                                                    // Same paper type mapping as in onActivityResult;
                                                    // the type is read from preferences, not from the
                                                    // isA4Paper argument.
                                                    int cachePaperType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                                    int a4PaperType = 2;
                                                    if (cachePaperType == 1) a4PaperType = 0;
                                                    else if (cachePaperType == 2) a4PaperType = 1;

                                                    currentDev.setA9576(a4PaperType);
                                                    DeviceManager.getInstance().applyA9InchesDefault(a4PaperType);
                                                    DeviceManager.getInstance().sendPaperType(0);
                                                }
                                                startPrint();
                                            }
                                        });

                                new XPopup.Builder(EpenGlossaryPrintActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .hasShadowBg(false).asCustom(customA4SelectPaperPopup).show();
                            } else {
                                startPrint();
                            }
                        }
                    });
                    break;

                case R.id.imgDeviceInfo:
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                    // Opens device info only while a device is connected; otherwise the tap does
                    // nothing.
                    if (devInfoEntity != null) DeviceInfoActivity.startWithAddress(this, devInfoEntity.getAddress());
                    break;

                case R.id.tvSetting:
                    EventReporter.getInstance().reportLanguageEvent("词典笔_打印预览_设置");
                    // The popup gets the current printParameters and returns the edited object
                    // through the callback.
                    CustomEpenPrintSettingPopup customEpenPrintSettingPopup = new CustomEpenPrintSettingPopup(this, false, printParameters, new ItemClickListener(){
                        @Override
                        public void onCustomItemClick(Object o) {
                            EpenPrintParameters epenPrintParameters = (EpenPrintParameters) o;
                            // The returned parameters replace the field before the comparison
                            // below, so the count checked there is the new one.
                            printParameters = epenPrintParameters;
                            // Font size and density are read back from preferences, not from the
                            // returned object.
                            int font_size = PreferencesUtils.getInt("font_size14", 16);
                            int print_thickness = PreferencesUtils.getInt("printThickness14", 1);
                            // Renders again only if font size, copy count or density changed. For
                            // example, changing copies alone from 1 to 2 still updates the label
                            // and starts a new preview.
                            if (fontSize != font_size || printParameters.getCount() != copies || print_thickness != thickness){
                                fontSize = font_size;
                                adapter.setFontSize(fontSize);
                                copies = epenPrintParameters.getCount();

                                thickness = print_thickness;
                                densityText.setText(String.format("%s、%d%s", getResources().getString(thickness == 0 ? R.string.print_density_lig :
                                        thickness == 2 ? R.string.print_density_dar : R.string.plp_middle), copies, getResources().getString(R.string.str_copy)));

                                // Flagged as a preview so that the resulting 10037 event updates
                                // the length label.
                                previewPending = true;
                                final Bitmap bitmap = BitmapUtils.captureView(bitmapContainer);

                                // A failed capture returns with previewPending still set and
                                // starts no preparation.
                                if (bitmap == null || bitmap.isRecycled()) {
                                    return;
                                }

                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        BitmapCache.getInstance().setSource(bitmap, false);
                                        BitmapCache.getInstance().prepareDefault(4);
                                    }
                                });
                            }
                        }
                    });

                    // Like the paper popup, this one can't be closed by back press or an outside
                    // touch.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .hasShadowBg(false).asCustom(customEpenPrintSettingPopup).show();

                    break;
            }
        }

        /**
         * Creates the A3 dialog once, then on each call refreshes its page info, attaches the
         * listeners again and shows it if it is hidden. Its onShow callback starts the sending
         * through checkDeviceThenPrint. A cancel sets remainingCopies to 0, so the next finished
         * job closes the dialog instead of sending more.
         */
        private synchronized void showPreviewDialog() {
            if (previewDialog == null) {
                previewDialog = new PrintProgressDialog(EpenGlossaryPrintActivity.this);
                previewDialog.hideCancelButton();
            }
            previewDialog.refreshPageInfo(remainingCopies, bitmapWidth, bitmapHeight);
            previewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        // Closing the dialog resets CommonUtil's popup state; any exception there
                        // is only printed.
                        CommonUtil.getInstance().resetPopupState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            previewDialog.setCallback(new PrintProgressDialog.PrintCallback() {
                @Override
                public void onShow() {
                    checkDeviceThenPrint();
                }

                @Override
                public void onCancelPrint() {
                    remainingCopies = 0;
                }
            });
            // The cancel button is offered only when more than one copy remains.
            if (remainingCopies > 1) previewDialog.showCancelButton();
            else previewDialog.hideCancelButton();
            if (!previewDialog.isShowing()) previewDialog.show();
        }

        /**
         * Same flow as showPreviewDialog for non-A3 devices, but with OfficePrintDialog2, which
         * gets copies as the total.
         */
        private synchronized void showProgressDialog() {
            if (progressDialog == null) {
                progressDialog = new OfficePrintDialog2(EpenGlossaryPrintActivity.this);
            }
            progressDialog.setPrintProgress(copies, bitmapWidth, bitmapHeight);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        CommonUtil.getInstance().resetPopupState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            progressDialog.setListener(new OfficePrintDialog2.PrintListener() {
                @Override
                public void onDialogShown() {
                    checkDeviceThenPrint();
                }

                @Override
                public void onPrintCancelled() {
                    remainingCopies = 0;
                }
            });

            // The cancel button is offered only when more than one copy remains.
            if (remainingCopies > 1) progressDialog.showCancelButton();
            else progressDialog.hideCancelButton();
            if (!progressDialog.isShowing()) progressDialog.show();
        }

        /**
         * Sends the density to the device before the first copy only; later copies go out straight
         * from the progress event through printNextCopy.
         */
        public void checkDeviceThenPrint() {
            if (remainingCopies > 0) {
                DeviceManager.getInstance().startSetThickness(thickness, new ThicknessCallback() {
                    @Override
                    public void onSetThickness(boolean success) {
                        if (success) {
                            // On success the first copy goes out right away.
                            printNextCopy();
                        } else {
                            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();

                            // With a connected device, a failure only proceeds for paper type
                            // "SD". Any other case shows an error and closes the dialogs.
                            String paperType = devInfoEntity != null ? DeviceManager.getInstance().getPaperType(devInfoEntity.getName()) : null;
                            // These devices print even when setting the thickness fails
                            if ("SD".equals(paperType)) {
                                printNextCopy();
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.print_failed));

                                hideLoading();
                                if (previewDialog != null && previewDialog.isShowing()) previewDialog.dismiss();
                                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                            }
                        }
                    }
                });
            } else {
                // With no copies left, for example after a cancel, nothing is sent and loading and
                // the dialogs close.
                hideLoading();
                if (previewDialog != null && previewDialog.isShowing()) previewDialog.dismiss();
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        }

        /**
         * Updates the active dialog's page counter with the count before this send, sends the
         * stored bitmap with flag 1, then lowers remainingCopies, never below zero. For example,
         * with 3 left the dialog shows 3, a copy is sent, and 2 remain.
         */
        public void printNextCopy() {
            // The dialog to update follows the same A3 check as the 10037 handler that created it.
            if (DeviceManager.getInstance().isA3Device()) {
                if (previewDialog != null) previewDialog.updateCurrentPage(remainingCopies);
            } else {
                if (progressDialog != null) progressDialog.updateCurrentPage(remainingCopies);
            }

            DeviceManager.getInstance().startPrintBitmapWithFlag(1, bitmap);

            // The guard keeps the counter at zero when a send happens with no copies left.
            if (remainingCopies > 0) remainingCopies--;
        }
    }
