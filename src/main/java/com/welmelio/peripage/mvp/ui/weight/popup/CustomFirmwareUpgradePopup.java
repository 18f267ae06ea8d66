/*
 * Centered popup that downloads a firmware file and writes it to the connected printer, showing
 * progress on a ring whose first half covers the download and second half the device write.
 * Showing the popup starts the upgrade. The download callback reads the file into memory and
 * passes it to DeviceManager with a Handler that turns device messages into progress, success or
 * failure screens. On failure the device is disconnected and a connect button is offered; a
 * successful connection event from EventBus restarts the whole flow through showUpgradingState.
 * The popup registers with EventBus in onCreate and unregisters in dismiss, and upgradeSucceeded
 * stops a later disconnect event from replacing the success screen.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.CheckNeedUpgradeEntity;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.CircleProgressView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import app.printer2.DeviceManager;

import app.storage.DevInfoRepository;

import app.task.DownloadTask;

import callback.DownloadCallback;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.XPopup;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 固件升级弹窗
 *
 */
public class CustomFirmwareUpgradePopup extends BaseCenterPopupView implements View.OnClickListener {

    private ImageView statusImage;
    private ImageView dismissImage;
    private TextView statusText;
    private TextView versionText;
    private TextView upgradeTipsText;
    private TextView connectDeviceText;
    private TextView dismissText;
    private TextView upgradeSuccessTipsText;
    private TextView failedReasonText;
    private BasePopupView connectPopup;
    private CheckNeedUpgradeEntity upgradeEntity;
    private CircleProgressView circleProgressView;
    /**
     * Set only by the device's completion message; once true, disconnect events no longer switch
     * to the failure screen.
     */
    private boolean upgradeSucceeded;

    public CustomFirmwareUpgradePopup(Context context, CheckNeedUpgradeEntity upgradeEntity) {
        super(context);
        this.upgradeEntity = upgradeEntity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_firmware_upgrade_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Paired with the unregister in dismiss, so connection events reach onEvent while the
        // popup is open.
        EventBus.getDefault().register(this);
        circleProgressView = findViewById(R.id.circleProgressView);
        statusImage = findViewById(R.id.imgUpgradeStatus);
        dismissImage = findViewById(R.id.imgDismiss);
        statusText = findViewById(R.id.tvUpgradeStatus);
        versionText = findViewById(R.id.tvVersion);
        upgradeSuccessTipsText = findViewById(R.id.tvUpgradeSuccessTips);
        failedReasonText = findViewById(R.id.tvUpgradeFailedReason);
        upgradeTipsText = findViewById(R.id.tvUpgradeTips);
        connectDeviceText = findViewById(R.id.tvConnectDevice);
        dismissText = findViewById(R.id.tvDismiss);

        // Only the text before the first underscore is shown; e.g. "1.2.3_abc" shows "1.2.3", and
        // a version with no underscore shows in full.
        String version = upgradeEntity.getVersion().split("_")[0];
        versionText.setText(version);

        connectDeviceText.setOnClickListener(this);
        dismissText.setOnClickListener(this);
        dismissImage.setOnClickListener(this);

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Every show starts a fresh upgrade attempt.
        startUpgrade();
    }

    public void setProgress(float progress) {
        // Progress updates are ignored until onCreate has bound the ring view.
        if (circleProgressView != null) {
            circleProgressView.setProgress(progress);
        }
    }

    /**
     * 开始升级
     */
    private void startUpgrade() {

        try {
            // If the precondition check fails, the failure screen with reason 1 appears after 2
            // seconds instead of at once.
            if (!CommonUtil.getInstance().canStartUpgrade(this.getContext())) {
                circleProgressView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showUpgradeFailedState(1);
                    }
                }, 2000L);
                return;
            }

            if (upgradeEntity != null) {
                DownloadCallback fontDownloadCallback = new DownloadCallback() {
                    @Override
                    public void onFailed() {
                        showUpgradeFailedState(3);
                    }

                    @Override
                    public void onProgress(int progress) {
                        //下载中，进度占50%，吐出半个圆
                        float percentage = 0.5f;
                        // The download fills the first half of the ring; e.g. download progress 40
                        // becomes 20 and 100 becomes 50.
                        float newProgress = percentage * progress;
                        setProgress(newProgress);
                    }

                    @Override
                    public void onSuccess(File letterFile) {
                        // A null or missing file, or a read that returns null or no bytes, ends in
                        // failure reason 3.
                        if (letterFile != null && letterFile.exists()) {
                            //下载完成，进度占50%
                            setProgress(50);
                            String otaDataName = letterFile.getPath();
                            //读取固件文件
                            byte[] otaData = readFileBytes(otaDataName);
                            if (otaData != null && otaData.length > 0) {
                                // Codes 2, 3, 4 and 242 lead to failure, 241 carries device
                                // progress in obj, and 244 marks completion; the other codes only
                                // log.
                                Handler otaHandler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {

                                        switch (msg.what) {

                                            case 1://进度
                                                Logger.log("progress：" + ((Integer) msg.obj).intValue());
                                                break;
                                            case 2://升级失败
                                            case 3:
                                            case 4:
                                            case 242:
                                                showUpgradeFailedState(3);
                                                break;
                                            case 243://开始升级
                                                Logger.log("开始升级打印机");
                                                break;
                                            case 241://升级中
                                                int progress = (int) msg.obj;
                                                Logger.log("progress：" + progress);
                                                //打印机升级进度占后50%，吐出半个圆
                                                float percentage = 0.5f;
                                                // Device progress maps onto the second half as 0.5*p
                                                // + 50 + 0.5, truncated and capped at 100; e.g. p=40
                                                // gives 70.5, shown as 70, and p=100 gives 100.5,
                                                // capped to 100.
                                                int newProgress = Math.min(100, (int) ((percentage * progress) + 50 + percentage));
                                                Logger.log("newProgress：" + newProgress);
                                                setProgress(newProgress);
                                                break;
                                            case 244://打印机升级完毕
                                                upgradeSucceeded = true;
                                                Logger.log("打印机升级完成");
                                                showUpgradeSuccessState();
                                                break;
                                            case 5://开始ota升级
                                                Logger.log("开始OTA...");
                                                break;
                                            case 6://升级完成
                                                Logger.log("蓝牙固件升级已完成");
                                                break;
                                        }
                                    }
                                };
                                // From here on, progress and results arrive only through
                                // handleMessage above.
                                DeviceManager.getInstance().sendUpgradeData(otaData, otaHandler);
                            } else {
                                showUpgradeFailedState(3);
                            }
                        } else {
                            showUpgradeFailedState(3);
                        }
                    }
                };

                //下载固件文件
                DownloadTask downloadTask = new DownloadTask(16, "firmware.PRTU", fontDownloadCallback);
                // The task is built with 16 and the name firmware.PRTU and is given the entity's
                // file URI; the callback above drives everything after the download.
                downloadTask.execute(upgradeEntity.getFile_uri());
            }
        } catch (Exception e) {
            // Any exception while starting shows failure reason 3.
            showUpgradeFailedState(3);
            e.printStackTrace();
        }
    }


    /**
     * 读取固件文件
     */
    private byte[] readFileBytes(String path) {
        FileInputStream inputStream = null;
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            // The buffer is sized from available() and filled by one read call; if closing fails
            // after the read, null is returned and the caller treats it as failure.
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            try {
                inputStream.close();
            } catch (Exception closeException) {
                return null;
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeException) {
                }
            }
        }
        return null;
    }

    /**
     * 连接蓝牙弹窗
     */
    private BasePopupView showConnectPopup() {
        try {
            // An open connect popup is closed and dropped before a new one is built, so only one
            // is on screen.
            if (connectPopup != null && connectPopup.isShow()) {
                connectPopup.dismiss();
                connectPopup = null;
            }
            // Built on the current activity, with back-press, outside-touch and auto dismissal all
            // turned off, so it closes only when code dismisses it, as onEvent does on connection
            // results and disconnects.
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            CustomBleStatuePopup customBleStatuePopup = new CustomBleStatuePopup(activity, 3, null);
            XPopup.Builder builder = new XPopup.Builder(activity);
            connectPopup = builder.autoDismiss(false)
                    .autoOpenSoftInput(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(customBleStatuePopup);
            connectPopup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building or showing throws, whatever connectPopup held at that point, possibly null,
        // is returned.
        return connectPopup;
    }

    /**
     * 显示升级失败
     */
    private void showUpgradeFailedState(int failureReason) {
        // Any failure drops the connection first, so a retry has to go through the connect button.
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnect();
        }
        setProgress(0);
        circleProgressView.setVisibility(GONE);
        statusImage.setImageResource(R.mipmap.icon_firmware_upgrade_fail);
        statusImage.setVisibility(VISIBLE);
        statusText.setText(R.string.str_firmware_upgrade_failed);
        versionText.setVisibility(GONE);
        upgradeSuccessTipsText.setVisibility(GONE);
        dismissImage.setVisibility(GONE);
        // Reason 2 (disconnect event) and reason 3 (download or device failure) have their own
        // text; any other value, such as the 1 from the precondition check, uses the first reason
        // text.
        switch (failureReason) {
            case 2:
                failedReasonText.setText(R.string.str_firmware_upgrade_failed_reason2);
                break;
            case 3:
                failedReasonText.setText(R.string.str_firmware_upgrade_failed_reason3);
                break;
            default:
                failedReasonText.setText(R.string.str_firmware_upgrade_failed_reason1);
                break;
        }
        failedReasonText.setVisibility(View.VISIBLE);
        upgradeTipsText.setVisibility(GONE);
        connectDeviceText.setVisibility(VISIBLE);
        dismissText.setVisibility(VISIBLE);
    }

    /**
     * 显示升级成功
     */
    private void showUpgradeSuccessState() {
        // The success screen fills the ring, hides the retry and close text, and offers only the
        // close image.
        setProgress(100f);
        circleProgressView.setVisibility(GONE);
        statusImage.setImageResource(R.mipmap.icon_firmware_upgrade_success);
        statusImage.setVisibility(VISIBLE);
        statusText.setText(R.string.str_firmware_upgrade_success);
        versionText.setVisibility(GONE);
        upgradeSuccessTipsText.setVisibility(VISIBLE);
        dismissImage.setVisibility(VISIBLE);
        failedReasonText.setVisibility(GONE);
        upgradeTipsText.setVisibility(GONE);
        connectDeviceText.setVisibility(GONE);
        dismissText.setVisibility(GONE);
    }

    /**
     * 显示正在升级
     */
    private void showUpgradingState() {
        // Resets the ring and restarts from the download, so every retry downloads the file again.
        setProgress(0f);
        circleProgressView.setVisibility(VISIBLE);
        statusImage.setVisibility(GONE);
        statusText.setText(R.string.str_firmware_upgrading);
        versionText.setVisibility(VISIBLE);
        upgradeSuccessTipsText.setVisibility(GONE);
        dismissImage.setVisibility(GONE);
        failedReasonText.setVisibility(GONE);
        upgradeTipsText.setVisibility(VISIBLE);
        connectDeviceText.setVisibility(GONE);
        dismissText.setVisibility(GONE);

        startUpgrade();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters after closing so that no more connection events update this popup.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConnectDevice: //连接设备
                // Reuses a hidden connect popup or builds a new one, then connects to the first
                // stored device; with no stored devices the popup shows but no connection is
                // attempted.
                if (connectPopup == null) {
                    connectPopup = showConnectPopup();
                } else if (!connectPopup.isShow()) {
                    connectPopup.show();
                }
                List<DevInfoEntity> devInfos = DevInfoRepository.getInstance().findAll();
                if (!devInfos.isEmpty()) {
                    DevInfoEntity devInfo = devInfos.get(0);
                    DeviceManager.getInstance().connectDevice(devInfo);
                }
                break;
            case R.id.tvDismiss: //关闭
            case R.id.imgDismiss:
                dismiss();
                break;
        }
    }


    /**
     * Delivered on the main thread, so the handlers below can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        switch (messageEvent.getEventCode()) {
            //已断开
            case 10003:
            // Both disconnect codes show reason 2 unless the upgrade already succeeded, and close
            // any open connect popup.
            case 10125:
                if (!upgradeSucceeded) {
                    showUpgradeFailedState(2);
                }
                try {
                    if (connectPopup != null && connectPopup.isShow()) {
                        connectPopup.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 10001: //连接蓝牙状态回调
                ConnectResultEntity connectResult = (ConnectResultEntity) messageEvent.getMessage();
                try {
                    if (connectPopup != null && connectPopup.isShow()) {
                        connectPopup.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A successful connection restarts the upgrade; a failed or missing result only
                // shows a toast and leaves the failure screen in place.
                if (connectResult != null) {
                    if (connectResult.isConnectSuccess()) {
                        showUpgradingState();
                    } else {
                        ToastUtils.show(getResources().getString(R.string.ble_connection_fail));
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.ble_connection_fail));
                }
                break;
        }
    }
}
