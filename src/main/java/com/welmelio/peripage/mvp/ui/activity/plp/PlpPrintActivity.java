/*
 * Shows a label image as a preview, lets the user pick copies (1 to 10) and a print darkness, and
 * sends the image to a connected printer through the DeviceManager singleton. initData loads the
 * preview from a draft or temp file or from ImageEnhancer's cache, then sizes it to the container
 * once layout finishes. Pressing print checks the device. startPrint then saves the label entity
 * through PlpDraftDao, sets darkness and opens OfficePrintDialog2, whose shown callback runs
 * printNextPage to capture the laid-out views and start the job. Progress, errors and device
 * status come back as EventBus MessageEvents in onEvent, which update the shared counters
 * copiesCount, pageIndex and retryCount and close the dialog.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPlpPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.presenter.plp.PlpPrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog2;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP10CancelPrintPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.PrintSizeUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.BleCommandCallback;
import callback.ItemClickListener;
import callback.ThicknessCallback;

import app.storage.PlpDraftDao;

import app.di.PlpPrintComponentImpl;

import contract.PlpPrintView;

import app.printer2.BitmapCache;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

import com.jess.arms.integration.AppManager;

import app.imaging.ImageEnhancer;

import click.ClickUtils;

import com.lxj.xpopup.XPopup;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

public class PlpPrintActivity extends BaseBindingActivity<PlpPrintPresenter, ActivityPlpPrintBinding> implements PlpPrintView {

    /**
     * Print length in millimetres as passed by the launcher under "plp_print_length", or 0 when
     * absent, since launchSaved never sets it. showPrintDialog overwrites it with the value
     * measured from the preview container, and the 10251 handler measures it only while it is
     * still 0.
     */
    private int printLengthMm;

    /**
     * Created on the first showPrintDialog call and reused for later prints from this screen.
     */
    private OfficePrintDialog2 printDialog;
    /**
     * Copy count last read from the edit box through getCopies, starting at 1. printNextPage only
     * prints while it is above 0, and the completion and paper-out handlers set it to 0 so that a
     * later 10022 event closes the dialog.
     */
    private int copiesCount = 1;

    private RelativeLayout cutLayout;

    private TextView printLabel;

    private ImageView addButton;

    private ImageView reduceButton;

    private EditText copiesEdit;

    /**
     * Darkness buttons. setThickness keeps at most one of them selected, and startPrint reads the
     * selected one back as grade 0, 1 or 2.
     */
    private ImageButton lightButton, moderateButton, thickButton;

    /**
     * When checked, printNextPage passes pageIndex to the print job instead of 0, and the sample
     * text in showStyleText changes.
     */
    private Switch textSwitch;

    /**
     * Initially decoded or copied in initData, then replaced in printNextPage by a capture of the
     * whole preview container as it is laid out.
     */
    private Bitmap previewBitmap;

    private ImageView cutImage;
    private LinearLayout previewContainer;

    /**
     * Set to copiesCount - 1 by startPrint and reset to 0 on completion, on cancellation from the
     * dialog and on paper-out.
     */
    private int pageIndex = 0;

    private TextView showStyleText;

    private LinearLayout cutLineLayout;

    /**
     * Built once, on the first "0x01" status event, and reused for later ones.
     */
    private CustomP10CancelPrintPopup cancelPopup;

    /**
     * Counts repeated 10256 events for one print. It is cleared when print is pressed and after
     * the third event.
     */
    private int retryCount;

    @Override
    protected ActivityPlpPrintBinding createViewBinding() {
        return ActivityPlpPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency component for this view and injects into this activity before it
        // is used.
        PlpPrintComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void initView() {
        // Keeps the binding views in fields so listeners and the print steps can reach them
        // directly.
        reduceButton = binding.imgReduce;
        addButton = binding.imgAadd;
        copiesEdit = binding.etPrintCount;

        lightButton = binding.imgBtnLight;
        moderateButton = binding.imgBtnModerate;
        thickButton = binding.imgBtnThick;

        printLabel = binding.tvPrint;
        textSwitch = binding.toolSwitch;

        cutLayout = binding.rlCut;
        cutImage = binding.imgCut;
        showStyleText = binding.tvShowStyle;
        previewContainer = binding.llPrintContent;
        cutLineLayout = binding.llCutLine;
    }

    @Override
    protected void initData() {
        // Close and print go through onViewAntiShakeClick, which drops fast repeated taps. The
        // stepper and darkness buttons use onViewClick and react to every tap.
        binding.close.setOnClickListener(this::onViewAntiShakeClick);
        binding.tvPrint.setOnClickListener(this::onViewAntiShakeClick);
        binding.imgReduce.setOnClickListener(this::onViewClick);
        binding.imgAadd.setOnClickListener(this::onViewClick);
        binding.imgBtnLight.setOnClickListener(this::onViewClick);
        binding.imgBtnModerate.setOnClickListener(this::onViewClick);
        binding.imgBtnThick.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // Only the sample text changes here; printNextPage reads the switch state itself when the
        // job starts.
        textSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showStyleText.setText(":  PeriPage  :  PeriPage");
                } else {
                    showStyleText.setText("   PeriPage     PeriPage");
                }
            }
        });


        copiesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps typed values: anything above 10 becomes "10" and 0 becomes "1", with the
                // cursor moved to the end and the stepper buttons dimmed to match. setText
                // re-enters this callback, but the new value is in range, so nothing more happens.
                // Values from 1 to 10 leave the button alpha unchanged.
                String printCount = copiesEdit.getText().toString();
                if (!TextUtils.isEmpty(printCount)) {
                    if (Integer.parseInt(printCount) > 10) {
                        copiesEdit.setText("10");
                        copiesEdit.setSelection(copiesEdit.getText().length());

                        addButton.setAlpha(0.3f);
                        reduceButton.setAlpha(1f);
                    } else if (Integer.parseInt(printCount) == 0) {
                        copiesEdit.setText("1");
                        copiesEdit.setSelection(copiesEdit.getText().length());

                        addButton.setAlpha(1f);
                        reduceButton.setAlpha(0.3f);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Restores the last chosen darkness, or grade 1 when none has been stored.
        setThickness(PreferencesUtils.getInt("printThickness12", 1));

        Intent intent = getIntent();
        printLengthMm = intent.getIntExtra("plp_print_length", 0);
        String msg = "\n\n【打印长度获取】：mPrintLength = " + printLengthMm + " mm";
        // Records the received length under "KEY_NAME_CONNECT_ERROR". showPrintDialog and the
        // 10251 handler write the same key with the value they use.
        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", msg);

        // A timestamp of -1 selects the shared temp file. Any other value names a draft file,
        // including 0 when the extra is missing.
        long timestamp = intent.getLongExtra("plpPrintBitmap", 0);

        File file;
        if (timestamp == -1) {
            file = FileUtil.createPlpTempFile();
        } else {
            file = FileUtil.createPlpDraftFile(timestamp);
        }

        // The file is decoded only when the caller marked the label as saved and the file exists.
        // Otherwise a copy of the bitmap cached by ImageEnhancer is used.
        if (intent.getBooleanExtra("plp_save_status", false) && file.exists()) {
            previewBitmap = BitmapUtils.decodeFile(file);
        } else {
            previewBitmap = ImageEnhancer.copyCachedBitmap(true);
        }

        // 布局完成后按容器高度添加预览图
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the preview is added only once. The
                // container height is known only after the first layout pass.
                previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (previewBitmap == null || previewBitmap.isRecycled()) return;

                // 获取容器尺寸
                float visibleHeight = previewContainer.getHeight();

                // 计算缩放后的宽度（保持原始宽高比）
                ImageView imageView = new ImageView(PlpPrintActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Keeps the bitmap's aspect ratio at the container's height. For example, an
                // 800×200 bitmap in a 300 px tall container gets a width of 800 × 300 / 200 = 1200
                // px, and FIT_XY then fills exactly that box.
                float ratio = (float) previewBitmap.getWidth() * visibleHeight / previewBitmap.getHeight();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ratio, (int) visibleHeight);
                imageView.setLayoutParams(layoutParams);

                // 设置图片
                imageView.setImageBitmap(previewBitmap);
                previewContainer.addView(imageView);
            }
        });
    }

    /**
     * Opens this screen for a label. The timestamp picks the image file (-1 for the temp file),
     * isSave says whether that file should be read, and printLength becomes the starting
     * printLengthMm.
     */
    public static void launch(Context context, long timestamp, boolean isSave, int printLength) {
        Intent intent = new Intent(context, PlpPrintActivity.class);
        intent.putExtra("plpPrintBitmap", timestamp);
        intent.putExtra("plp_print_length", printLength);
        intent.putExtra("plp_save_status", isSave);
        context.startActivity(intent);
    }

    /**
     * Same as launch with isSave true, but no print length is passed, so printLengthMm starts at 0
     * and is measured from the preview later.
     */
    public static void launchSaved(Context context, long timestamp) {
        Intent intent = new Intent(context, PlpPrintActivity.class);
        intent.putExtra("plpPrintBitmap", timestamp);
        intent.putExtra("plp_save_status", true);
        context.startActivity(intent);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            //添加
            case R.id.imgAadd:
                // Re-reads the box first so typed values count. The result is capped at 10, and
                // reaching 10 dims the add button: 9 becomes 10 with add dimmed, and 10 stays 10.
                copiesCount = getCopies();

                reduceButton.setAlpha(1f);

                if (copiesCount < 10) {
                    copiesCount += 1;
                }

                if (copiesCount == 10) {
                    addButton.setAlpha(0.3f);
                }

                String addText = String.valueOf(copiesCount);
                copiesEdit.setText(addText);
                copiesEdit.setSelection(copiesEdit.getText().length());
                break;
            //减少
            case R.id.imgReduce:
                // Mirror of add: floored at 1, and reaching 1 dims the reduce button. The add
                // button is re-enabled because a step down always leaves room to add.
                copiesCount = getCopies();

                addButton.setAlpha(1f);

                if (copiesCount > 1) {
                    copiesCount -= 1;
                }

                if (copiesCount == 1) {
                    reduceButton.setAlpha(0.3f);
                }
                String reduceText = String.valueOf(copiesCount);
                copiesEdit.setText(reduceText);
                copiesEdit.setSelection(copiesEdit.getText().length());
                break;
            // Each darkness button selects its grade and stores it for the next launch.
            case R.id.imgBtnLight:
                setThickness(0);
                break;
            case R.id.imgBtnModerate:
                setThickness(1);
                break;
            case R.id.imgBtnThick:
                setThickness(2);
                break;
        }
    }

    public void onViewAntiShakeClick(View view) {
        // Taps that ClickUtils reports as too fast are dropped, so a double tap cannot start print
        // twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            //关闭
            case R.id.close:
                finish();
                break;
            case R.id.tvPrint:
                // A new print starts with a fresh retry budget and copy count, and clears any stop
                // request left on the DeviceManager singleton by an earlier job.
                retryCount = 0;
                copiesCount = getCopies();

                final DeviceManager deviceManager = DeviceManager.getInstance();
                deviceManager.setStopRequested(false);

                // An index of -1 from the print options leads to connection choices: option 1
                // opens the device list, and option 2 asks the system to turn Bluetooth on. Any
                // other index goes on to print.
                CommonUtil.getInstance().showPrintOptions(PlpPrintActivity.this, 40, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int itemIndex) {
                        if (itemIndex == -1) {
                            CommonUtil.getInstance().showConnectOptions(PlpPrintActivity.this, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int optionIndex) {
                                    if (optionIndex == 1) {
                                        DeviceActivity.startWithType(PlpPrintActivity.this, 1);
                                    } else if (optionIndex == 2) {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, 1005);
                                    }
                                }
                            });

                        } else {
                            // An empty box is reset to "1" and printing continues, matching
                            // getCopies, which also returns 1 for empty text. An explicit "0"
                            // stops with a message. printCount is read before the reset, so only
                            // the literal "0" blocks printing.
                            String printCount = copiesEdit.getText().toString();
                            if (TextUtils.isEmpty(printCount)) {
                                copiesEdit.setText("1");
                                copiesEdit.setSelection(copiesEdit.getText().length());
                            }

                            if ("0".equals(printCount)) {
                                ToastUtils.showText(getResources().getString(R.string.plp_print_copies_greater0));
                                return;
                            }

                            // After 200 ms the device is checked with ensureReady. Pro and Ultra
                            // models print at once. Plain P10/P11 models act only when itemIndex
                            // is above 0, showing the loader and sending command 0. Other devices
                            // print at once.
                            printLabel.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (deviceManager.ensureReady(PlpPrintActivity.this)) {
                                        if (!deviceManager.isP10P11ProDevice() && !deviceManager.isP10P11UltraDevice()) {
                                            if (deviceManager.isP10P11Device()) {
                                                if (itemIndex > 0) {
                                                    showLoading();
                                                    deviceManager.sendCommand(0);
                                                }
                                            } else {
                                                startPrint();
                                            }
                                        } else {
                                            startPrint();
                                        }
                                    }
                                }
                            }, 200);
                        }
                    }
                });
                break;
        }
    }

    /**
     * An empty box counts as one copy. Range limits are applied by the text watcher and the
     * stepper, not here.
     */
    public int getCopies() {
        String countStr = copiesEdit.getText().toString();
        int count = 1; // 默认打印1份
        if (!TextUtils.isEmpty(countStr)) {
            count = Integer.parseInt(countStr);
        }
        return count;
    }

    /**
     * Reads the darkness from the selected button and saves the current label entity. It then sets
     * darkness on the printer and, on success, opens the print dialog, whose shown callback sends
     * the pages.
     */
    private void startPrint() {
        showLoading();

        // If no darkness button is selected, grade 0 is used.
        int thickness = 0;

        if (lightButton.isSelected()) {
            thickness = 0;
        } else if (moderateButton.isSelected()) {
            thickness = 1;
        } else if (thickButton.isSelected()) {
            thickness = 2;
        }

        // The entity stored under "plpPrintEntity" may be any of four bean types, and each is
        // saved through its own PlpDraftDao overload. Anything else is skipped, leaving isSuccess
        // false.
        Object object = PreferencesUtils.getObject(PlpPrintActivity.this, "plpPrintEntity");
        boolean isSuccess = false;
        if (object instanceof GetUserPlpLabelBean bean) {
            isSuccess = PlpDraftDao.getInstance().saveLabel(bean);
        } else if (object instanceof EditorBean bean) {
            isSuccess = PlpDraftDao.getInstance().saveLabel(bean);
        } else if (object instanceof TemplateListBean bean) {
            isSuccess = PlpDraftDao.getInstance().saveLabel(bean);
        } else if (object instanceof TemplateDetailsBean bean) {
            isSuccess = PlpDraftDao.getInstance().saveLabel(bean);
        }
        Logger.log("保存数据库：insert：" + isSuccess);
        if (isSuccess) {
            // Event 10157 is posted only after a successful save.
            EventBus.getDefault().post(new MessageEvent(10157));
        }

        Logger.log("--------------------------------------------------------------------------------");
        copiesCount = getCopies();

        // With 3 copies, pageIndex becomes 2. printNextPage passes it to the job only when the
        // text switch is on.
        pageIndex = copiesCount - 1;
        String msg = "打印：浓度：" + thickness + "， 打印模式：1， 打印份数：" + copiesCount;
        Logger.log(msg);

        // The label is saved before this check, so a missing preview still records the label but
        // sends nothing to the printer.
        if (previewBitmap == null || previewBitmap.isRecycled()) {
            return;
        }

        // Darkness is applied asynchronously, and the loader stays up until the callback. The
        // callback hides the loader in both outcomes, then opens the dialog on success or shows a
        // failure message.
        DeviceManager.getInstance().startSetThickness(thickness, new ThicknessCallback() {
            @Override
            public void onSetThickness(boolean success) {
                hideLoading();
                if (success) {
                    showPrintDialog();
                } else {
                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                }
            }
        });
    }

    /**
     * Opens or reuses the print dialog with the copy count and the measured length, and starts the
     * first page from the dialog's shown callback. It shares this activity's lock with
     * printNextPage.
     */
    private synchronized void showPrintDialog() {
        if (printDialog == null) {
            printDialog = new OfficePrintDialog2(PlpPrintActivity.this, false);
        }

        // The length is recomputed here from the laid-out container every time, replacing the
        // value from the intent.
        printLengthMm = PrintSizeUtil.calcColumnCount(previewContainer);

        String msg = "\n\n【打印长度计算1】：mPrintLength = " + printLengthMm + " mm";
        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", msg);

        boolean showProjectionDrawable = copiesCount <= pageIndex && textSwitch.isChecked();
        // The dialog gets the length divided by 10, so 500 becomes 50.0.
        printDialog.updatePageInfo(copiesCount, printLengthMm * 1f / 10f, showProjectionDrawable);

        // The listener is replaced on each call, and pages are sent only once the dialog reports
        // that it is shown.
        printDialog.setListener(new OfficePrintDialog2.PrintListener() {
            @Override
            public void onDialogShown() {
                printNextPage();
            }

            @Override
            public void onPrintCancelled() {
                pageIndex = 0;
            }
        });

        // Cancel is offered only for jobs with more than one copy.
        if (copiesCount > 1) {
            printDialog.showCancelButton();
        } else {
            printDialog.hideCancelButton();
        }

        if (!printDialog.isShowing()) {
            printDialog.show();
        }
    }

    /**
     * While copies remain, captures the cut-line layout and the preview container as bitmaps,
     * turns both 90 degrees, brightens them with BitmapProcessor and hands them to DeviceManager
     * together with the copy count. With no copies left, it resets pageIndex, shows a delayed
     * completion message and closes the dialog.
     */
    private synchronized void printNextPage() {
        if (copiesCount > 0) {

            // The cut-line row is captured on every call, so it is printed exactly as it currently
            // looks on screen.
            Bitmap logo = BitmapUtils.captureView(cutLineLayout);
            Bitmap rotateLogo = BitmapUtils.rotateBitmap(logo, 90, false);
            Bitmap printBufferLogo = BitmapProcessor.enhanceBrightness(rotateLogo);

            // The preview is recaptured from the container as laid out on screen, replacing the
            // decoded bitmap; both it and the cut line are turned 90 degrees before conversion to
            // print data.
            previewBitmap = BitmapUtils.captureView(previewContainer);
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                Bitmap rotateBitmap = BitmapUtils.rotateBitmap(previewBitmap, 90, false);
                Bitmap printBufferBitmap = BitmapProcessor.enhanceBrightness(rotateBitmap);

                // The page index is sent only with the text switch on; otherwise the job gets 0.
                DeviceManager.getInstance().startPrintJob(copiesCount, printBufferBitmap, printBufferLogo, textSwitch.isChecked() ? pageIndex : 0);
            }
        } else {
            //打印完成
            pageIndex = 0;
            ToastUtils.showTextDelayed(getResources().getString(R.string.print_complete), 2000);
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
            hideLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1010 is handled here. When the result is OK and Bluetooth is ready,
        // models that report status are queried first: "01" and "03" stop with a message, "04"
        // posts the paper-out event, and any other state continues as on the print button.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                if (CommonUtil.getInstance().isBluetoothReady()) {
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    // After a clear status, Pro, Ultra and special-paper models go straight to
                    // startPrint, while plain P10/P11 models show the loader and send command 0.
                    // Other models print without a status query.
                    if (deviceManager.isP10P11ProDevice() || deviceManager.isP10P11UltraDevice() || deviceManager.isSpecialPaperDevice()) {
                        deviceManager.queryPrinterStatus(new BleCommandCallback() {
                            @Override
                            public void onResult(String state) {
                                if ("01".equals(state)) {
                                    //设备忙碌
                                    ToastUtils.showText(getResources().getString(R.string.str_device_busy));
                                } else if ("03".equals(state)) {
                                    //设备是语音模式，需要退出语音模式才能打印
                                    ToastUtils.showText(getResources().getString(R.string.str_p10_exit_voice_mode));
                                } else if ("04".equals(state)) {
                                    //设备缺纸
                                    EventBus.getDefault().post(new MessageEvent(10140, 2));
                                } else {
                                    // Reached for any state other than "01", "03" and "04",
                                    // including an empty or unknown reply.
                                    startPrint();
                                }
                            }
                        });
                    } else if (deviceManager.isP10P11Device()) {
                        deviceManager.queryPrinterStatus(new BleCommandCallback() {
                            @Override
                            public void onResult(String state) {
                                if ("01".equals(state)) {
                                    //设备忙碌
                                    ToastUtils.showText(getResources().getString(R.string.str_device_busy));
                                } else if ("03".equals(state)) {
                                    //设备是语音模式，需要退出语音模式才能打印
                                    ToastUtils.showText(getResources().getString(R.string.str_p10_exit_voice_mode));
                                } else if ("04".equals(state)) {
                                    //设备缺纸
                                    EventBus.getDefault().post(new MessageEvent(10140, 2));
                                } else {
                                    showLoading();
                                    deviceManager.sendCommand(0);
                                }
                            }
                        });
                    } else {
                        startPrint();
                    }
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        if (10037 == eventCode) {
            // The preview type picks the cached bitmap: 6 for the binary one, 1 or 2 for the gray
            // one, anything else for the print bitmap. The image is appended to the container with
            // the same aspect-ratio sizing as the first preview. The loader is hidden even when no
            // bitmap is available.
            int previewType = (int) event.getMessage();

            Bitmap createdBitmap;
            if (previewType == 6) {
                createdBitmap = BitmapCache.getInstance().getBinaryBitmap();
            } else if (previewType == 1 || previewType == 2) {
                createdBitmap = BitmapCache.getInstance().getGrayBitmap();
            } else {
                createdBitmap = BitmapCache.getInstance().getPrintBitmap();
            }

            if (createdBitmap != null && !createdBitmap.isRecycled()) {
                float visibleHeight = previewContainer.getHeight();

                // 计算缩放后的宽度（保持原始宽高比）
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                float ratio = (float) createdBitmap.getWidth() * visibleHeight / createdBitmap.getHeight();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ratio, (int) visibleHeight);
                previewContainer.addView(imageView, layoutParams);

                // 设置图片
                imageView.setImageBitmap(createdBitmap);
            }
            hideLoading();
        } else if (10141 == eventCode) {
            Logger.log("bitmap to byte 完成 开始走进度");
        } else if (10144 == eventCode) {
            PrintPorgress printPorgress = (PrintPorgress) event.getMessage();
            if (printPorgress == null) {
                return;
            }

            // A job counts as done only when the count is 0 and progress is exactly 100. The
            // device is then marked idle, both counters are cleared and the dialog is closed.
            int count = printPorgress.getCount();
            float progress = printPorgress.getProgress();

            if (count == 0 && progress == 100) {
                //打印完成
                ToastUtils.showTextDelayed(getResources().getString(R.string.print_complete), 2000);
                DeviceManager.getInstance().setJobActive(false);
                pageIndex = 0;
                copiesCount = 0;
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
            }
        } else if (10022 == eventCode) {
            // The dialog closes only when no copies remain, which the completion and paper-out
            // branches arrange by zeroing copiesCount.
            if (copiesCount <= 0) {
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
            }
        } else if (10140 == eventCode) {
            int error = (int) event.getMessage();
            // Only error 2 is handled. It marks the device idle and clears the counters like
            // completion does, but shows no completion message.
            if (error == 2) {
                //缺纸错误提示
                String msg = "当前设备已缺纸，无法继续打印";
                Logger.log(msg);
                Logger.logAlert("接收到【缺纸】通知", msg);

                DeviceManager.getInstance().setJobActive(false);
                pageIndex = 0;
                copiesCount = 0;
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
            }
        } else if (10125 == eventCode || 10003 == eventCode) {
            // Closes the dialog, shows a message and leaves the screen.
            if (printDialog != null && printDialog.isShowing()) {
                printDialog.dismiss();
            }
            hideLoading();

            ToastUtils.showText(getResources().getString(R.string.page_result_outline));
            finish();
        } else if (10251 == eventCode) {
            try {
                // Acts only while this activity is on top, and measures the print length if it was
                // never set. The index is compared with length × copies: a length of 50 with 2
                // copies gives 100, so an index of 100 or more runs startPrint. Smaller
                // non-negative indexes resend command 1 on prefixed devices, and negative ones are
                // ignored. A failed cast is caught and logged.
                if (AppManager.getAppManager().getCurrentActivity() instanceof PlpPrintActivity) {
                    hideLoading();
                    int currentIndex = (int) event.getMessage();
                    boolean isPreview = (boolean) event.getObject();

                    if (printLengthMm == 0) {
                        printLengthMm = PrintSizeUtil.calcColumnCount(previewContainer);

                        String msg = "\n\n【打印长度计算2】：mPrintLength = " + printLengthMm + " mm";
                        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", msg);
                    } else {
                        String msg = "\n\n【打印长度获取2】：mPrintLength = " + printLengthMm + " mm";
                        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", msg);
                    }

                    if (currentIndex > -1) {
                        int copies = getCopies();
                        // Requiring a length above 0 means an unmeasurable layout never triggers
                        // startPrint from here.
                        if (currentIndex >= printLengthMm * copies && printLengthMm > 0) {
                            startPrint();
                        } else {
                            if (DeviceManager.getInstance().isPrefixedDevice()) {
                                DeviceManager.getInstance().sendCommand(1, 2000000000);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (10255 == eventCode) {
            try {
                // Starts the print unless MainActivity is the current activity.
                if (!(AppManager.getAppManager().getCurrentActivity() instanceof MainActivity)) {
                    startPrint();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (10256 == eventCode) {
            if (!(AppManager.getAppManager().getCurrentActivity() instanceof MainActivity)) {
                // The first two 10256 events resend command 1, and the third resets the counter,
                // reports failure and hides the loader. Traced: retryCount goes 0→1 and resends,
                // 1→2 and resends, then 2→3 and gives up.
                if (++retryCount < 3) {
                    DeviceManager.getInstance().sendCommand(1, 2000000000);
                } else {
                    retryCount = 0;
                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                    hideLoading();
                }
            }
        } else if (10170 == eventCode) {
            //返回设备状态值
            String state = (String) event.getMessage();
            // "0x01" closes the print dialog and shows the cancel popup, then queries the
            // connection state and stops the printer task, in that order. "0x02" closes that popup
            // and marks the device idle. Other states are ignored.
            if ("0x01".equals(state)) {
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();

                if (cancelPopup == null) {
                    cancelPopup = new CustomP10CancelPrintPopup(this);
                    // Touches outside and the back key do not close this popup. Whenever it is
                    // dismissed, CommonUtil resets the print state, and any exception from that
                    // reset is caught and logged.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .dismissOnBackPressed(Boolean.FALSE)
                            .hasShadowBg(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    try {
                                        CommonUtil.getInstance().resetPrintState();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .asCustom(cancelPopup);
                }

                if (cancelPopup != null && !cancelPopup.isShow()) {
                    cancelPopup.show();
                }

                //1、查询当前设备状态
                DeviceManager.getInstance().checkConnectionState();
                //2、中止打印任务
                DeviceManager.getInstance().stopPrinterTask();
            } else if ("0x02".equals(state)) {
                if (cancelPopup != null && cancelPopup.isShow()) {
                    cancelPopup.dismiss();
                }

                //终止打印任务并设置为空闲状态
                DeviceManager.getInstance().setJobActive(false);
                hideLoading();
            }
        }
    }

    /**
     * Maps the paper type to a device command: 1 sends 8, 2 sends 9, and anything else, including
     * the default 0, sends 7.
     */
    private void setPaperType(int paperType) {
        if (paperType == 1) {
            DeviceManager.getInstance().sendCommand(8);
        } else if (paperType == 2) {
            DeviceManager.getInstance().sendCommand(9);
        } else {
            DeviceManager.getInstance().sendCommand(7);
        }
    }

    @Override
    protected void onResume() {
        // On each return to the screen, a ready P10/P11 printer gets the stored paper type,
        // defaulting to 0. The type is set on the connected device info and applied through
        // applyA9InchesDefault when that info exists, and it is always sent as a command through
        // setPaperType.
        super.onResume();

        DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager.isPrinterReady() && deviceManager.isP10P11Device()) {
            DevInfoEntity deviceInfo = deviceManager.getConnectedDevice();
            int type = PreferencesUtils.getInt("KEY_NAME_PLP_PAPER_TYPE", 0);
            if (deviceInfo != null) {
                deviceInfo.setA9576(type);

                deviceManager.applyA9InchesDefault(type);
            }
            setPaperType(type);
        }
    }

    /**
     * Selects exactly one darkness button for grades 0 to 2 and persists the grade under
     * "printThickness12". Any other value leaves no button selected, so startPrint then falls back
     * to grade 0.
     */
    private void setThickness(int grade) {
        //设置点击对应的按钮
        lightButton.setSelected(grade == 0);
        moderateButton.setSelected(grade == 1);
        thickButton.setSelected(grade == 2);
        PreferencesUtils.putInt("printThickness12", grade);
    }
}
