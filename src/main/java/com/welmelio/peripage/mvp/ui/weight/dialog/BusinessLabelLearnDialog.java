/*
 * Runs label-gap learning on the connected printer from a bottom-sheet dialog. show sizes the
 * window to full screen at the bottom, creates the timeout handler and disables DeviceManager.
 * dismiss cancels the pending timeout, unregisters from EventBus and re-enables DeviceManager.
 * Tapping start, when the printer is ready, shows a progress dialog, calls calibrateLabelGap and
 * schedules a timeout message. The run ends when a MessageEvent with code 10286 arrives or when
 * the timeout fires. Either way the progress dialog closes and the completion popup appears, or a
 * not-connected toast if the printer is no longer ready.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelLearnCompletePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.LoadingDialogFactory;

import com.lxj.xpopup.XPopup;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.printer2.DeviceManager;
import callback.ItemClickListener;
import com.jess.arms.integration.AppManager;

public class BusinessLabelLearnDialog extends BaseWindowDialog {
    /**
     * Both this and learnCompletePopup are bound to the activity that AppManager reports as
     * current when initViews runs, not to this dialog's context.
     */
    private Dialog waitDialog;
    /**
     * Created only in show, so startLearning and onEvent rely on show having run first.
     */
    private LearnTimeoutHandler handler;
    private CustomLabelLearnCompletePopup learnCompletePopup;

    public BusinessLabelLearnDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_business_label_learn_popup;
    }

    @Override
    public boolean isBottomSheetStyle() {
        return true;
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // This registration pairs with the unregister in dismiss.
        EventBus.getDefault().register(this);
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (waitDialog == null) {
            waitDialog = LoadingDialogFactory.createProgressDialog(currentActivity);
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.setCancelable(false);
        }
        // The popup's callback ignores isRetry and always dismisses this dialog.
        learnCompletePopup = new CustomLabelLearnCompletePopup(currentActivity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isRetry) {
                dismiss();
            }
        });
        // Configures the popup so back presses and outside touches cannot close it; the popup is
        // shown later through its own show().
        XPopup.Builder builder = new XPopup.Builder(currentActivity);
        builder.dismissOnBackPressed(Boolean.FALSE).
                dismissOnTouchOutside(Boolean.FALSE).asCustom(learnCompletePopup);

        findViewById(R.id.imgClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tvStart2Learn).setOnClickListener(this::onStartLearnClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onStartLearnClick(View v) {
        if (DeviceManager.getInstance().isPrinterReady()) {
            startLearning();
        } else {
            ToastUtils.showText(getContext().getResources().getString(R.string.str_device_not_connected));
        }
    }

    private void startLearning() {
        // The progress dialog is shown only if it exists and is not already visible, so a second
        // tap does not stack it.
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }

        EventReporter.getInstance().reportLanguageEvent("商业标签机_设备信息_学习标签_学习");
        EventReporter.getInstance().reportLanguageEvent("商业标签机_打印_标签学习_学习");

        DeviceManager.getInstance().calibrateLabelGap();
        int printDeviceType = CommonUtil.getInstance().getPrintDeviceType();
        // Message 4096 is the timeout. It waits 25000 ms when the print device type is 5 and the
        // device is an A40, otherwise 12000 ms. For example, type 5 on a non-A40 device waits 12
        // s.
        handler.sendEmptyMessageDelayed(4096, printDeviceType == 5 && DeviceManager.getInstance().isA40Device() ? 25000L : 12000L);
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.height = ScreenUtils.getScreenSize(getContext())[1];
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        super.show();
        if (handler == null) {
            handler = new LearnTimeoutHandler();
        }
        // DeviceManager stays disabled for as long as this dialog is open; dismiss turns it back
        // on.
        DeviceManager.getInstance().setEnabled(false);
    }

    @Override
    public void dismiss() {
        // The catch covers a null handler when the dialog is dismissed without having been shown.
        try {
            handler.removeMessages(4096);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().setEnabled(true);
        super.dismiss();
    }

    /**
     * Runs on the main thread, so it can touch the dialogs directly. All event codes other than
     * 10286 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (10286 == event.getEventCode()) {
            try {
                // Removing the pending timeout first keeps LearnTimeoutHandler from repeating the
                // same completion step later.
                handler.removeMessages(4096);
                if (waitDialog != null) {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                }

                if (DeviceManager.getInstance().isPrinterReady()) {
                    if (learnCompletePopup != null && !learnCompletePopup.isShow()) {
                        learnCompletePopup.show();
                    }
                } else {
                    ToastUtils.showText(getContext().getResources().getString(R.string.str_device_not_connected));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Handles the timeout with the same steps as onEvent. It does not check msg.what, so any
     * message it receives ends the wait.
     */
    private class LearnTimeoutHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            try {
                if (waitDialog != null) {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                }

                if (DeviceManager.getInstance().isPrinterReady()) {
                    if (learnCompletePopup != null && !learnCompletePopup.isShow()) {
                        learnCompletePopup.show();
                    }
                } else {
                    ToastUtils.showText(getContext().getResources().getString(R.string.str_device_not_connected));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
