/*
 * Turns the text read from a scanned code into a device name and address, checks them, and starts
 * a connection through the DeviceManager singleton. onDealBleScanResult stops the scanner and
 * parses the text into a DevInfoEntity. Every rejected or already-connected result reopens the
 * camera and restarts scanning after a delay, and every accepted result ends in a connectDevice
 * call shown by a status popup. showPopup is the only place popups are created, and it dismisses
 * the previous one first, so mBasePopupView tracks at most one. The four injected fields are set
 * after construction and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBleStatuePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import contract.IScanCheckModel;
import contract.ScanCheckView;

import com.lxj.xpopup.interfaces.OnSelectListener;

import app.printer2.DeviceManager;

public class ScanCheckPresenter extends BasePresenter<IScanCheckModel, ScanCheckView> {
    /**
     * These fields are package-visible rather than private so the injector in this package can
     * assign them after the constructor runs. They are null until then and null again after
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Holds the popup currently tracked. showPopup replaces it, and rejected scans use it to
     * schedule the rescan.
     */
    private BasePopupView mBasePopupView;
    /**
     * Holds the latest raw scan text. The UI-thread task reads this field, not its own copy of
     * msg, and the 13-character branch rewrites it.
     */
    private String mBleScanResult;

    /**
     * Only the model and view come through the constructor; the other dependencies are set later
     * by field injection.
     */
    public ScanCheckPresenter(IScanCheckModel model, ScanCheckView rootView) {
        super(model, rootView);
    }

    /**
     * 处理扫描到码的结果
     *
     * @param msg 扫描到的内容
     */
    public void onDealBleScanResult(Context mContext, String msg) {
        this.mBleScanResult = msg;
        // Parsing, view calls and popups all run inside this task on the main thread, whatever
        // thread delivers the scan result.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String result = msg;
                Logger.log("result:" + result);
                // The scanner is stopped before parsing, so every exit below must either connect
                // or schedule openCamera and startScan again.
                mRootView.getScanView().stopScan();
                // The device type is read once here; it decides the setScanning flag and whether
                // the type 3 routing further down applies.
                int deviceType = CommonUtil.getInstance().getDeviceType();
                DevInfoEntity mDevInfoEntity = new DevInfoEntity();
                if (!TextUtils.isEmpty(mBleScanResult)) {
                    if (mBleScanResult.contains("?")) {
                        if (mBleScanResult.startsWith("PeriPage_L1Plus")) {
                            // Splits on '?' with the name first:
                            // "PeriPage_L1Plus?AA:BB:CC:DD:EE:FF" gives the name "PeriPage_L1Plus"
                            // and that address.
                            String[] info = mBleScanResult.split("\\?");
                            String name = info[0];
                            String address = info[1];
                            mDevInfoEntity.setName(name);
                            mDevInfoEntity.setNameTwo(name);
                            mDevInfoEntity.setAddress(address);
                        } else if (mBleScanResult.startsWith("PPG_P10")) {
                            String[] info = mBleScanResult.split("\\?");
                            mDevInfoEntity.setName(info[0]);
                            mDevInfoEntity.setNameTwo(info[0]);
                            mDevInfoEntity.setAddress(info[1]);
                        } else {
                            // Other prefixes choose fields by the number of pieces. Two pieces are
                            // name and address, and three pieces skip the first one. Four pieces
                            // use pieces 1 and 2 when the text begins with "http", otherwise
                            // pieces 0 and 1. Any other count sets nothing.
                            String[] info = mBleScanResult.split("\\?");
                            if (info.length == 2) {
                                mDevInfoEntity.setName(info[0]);
                                mDevInfoEntity.setNameTwo(info[0]);
                                mDevInfoEntity.setAddress(info[1]);
                            } else if (info.length == 3) {
                                mDevInfoEntity.setName(info[1]);
                                mDevInfoEntity.setNameTwo(info[1]);
                                mDevInfoEntity.setAddress(info[2]);
                            } else if (info.length == 4) {
                                String firstPart = info[0];
                                if (firstPart.startsWith("http")) {
                                    mDevInfoEntity.setName(info[1]);
                                    mDevInfoEntity.setNameTwo(info[1]);
                                    mDevInfoEntity.setAddress(info[2]);
                                } else {
                                    mDevInfoEntity.setName(firstPart);
                                    mDevInfoEntity.setNameTwo(info[0]);
                                    mDevInfoEntity.setAddress(info[1]);
                                }
                            }
                        }
                    } else {
                        // 12 位：纯 MAC 地址，每两位插入冒号
                        if (mBleScanResult.length() == 12) {
                            // The name takes the last four characters, so "112233445566" gives
                            // "PeriPage_L1_5566".
                            String name = "PeriPage_L1_" + mBleScanResult.substring(8);
                            mDevInfoEntity.setName(name);
                            mDevInfoEntity.setNameTwo(name);

                            StringBuilder macAddress = new StringBuilder();
                            for (int i = 0; i < mBleScanResult.length(); i++) {
                                // A colon goes before every even index except 0, so "112233445566"
                                // becomes "11:22:33:44:55:66". The last-index test never fires at
                                // length 12 because index 11 is odd.
                                if (i != 0 && i != mBleScanResult.length() - 1 && i % 2 == 0) {
                                    macAddress.append(":");
                                }
                                macAddress.append(mBleScanResult.charAt(i));
                            }
                            mDevInfoEntity.setAddress(macAddress.toString());

                        } else if (mBleScanResult.length() == 13) {
                            // 首位为产品类型，其余为 MAC 地址
                            String productId = mBleScanResult.substring(0, 1);
                            // The field itself is cut to the 12 remaining characters, so the name
                            // and address below come only from those.
                            mBleScanResult = mBleScanResult.substring(1);
                            String name = mBleScanResult.substring(8);
                            // "0112233445566" gives "PeriPage_L1_5566", and a leading "1" gives
                            // "PeriPage_L1Pro". Any first character other than 0, 1 or 2 is
                            // treated like 0, and "2" keeps only the bare four characters.
                            if ("0".equals(productId)) {
                                name = "PeriPage_L1_" + name;
                            } else if ("1".equals(productId)) {
                                name = "PeriPage_L1Pro";
                            } else if (!"2".equals(productId)) {
                                name = "PeriPage_L1_" + name;
                            }
                            mDevInfoEntity.setName(name);
                            mDevInfoEntity.setNameTwo(name);

                            StringBuilder macAddress = new StringBuilder();
                            // For product "2" no address is built, and the empty address makes the
                            // check below reject the scan.
                            if (!"2".equals(productId)) {
                                for (int i = 0; i < mBleScanResult.length(); i++) {
                                    if (i != 0 && i != mBleScanResult.length() - 1 && i % 2 == 0) {
                                        macAddress.append(":");
                                    }
                                    macAddress.append(mBleScanResult.charAt(i));
                                }
                            }
                            mDevInfoEntity.setAddress(macAddress.toString());
                        }
                    }

                    // Rejects with status popup type 5 when the name is invalid or empty, is
                    // exactly "PeriPage-PG2-", or starts with "http", or when there is no address.
                    if (!CommonUtil.getInstance().isValidDeviceName(mDevInfoEntity.getName()) || TextUtils.isEmpty(mDevInfoEntity.getName())
                            || "PeriPage-PG2-".equals(mDevInfoEntity.getName())
                            || mDevInfoEntity.getName().startsWith("http")
                            || TextUtils.isEmpty(mDevInfoEntity.getAddress())) {
                        mBasePopupView = showPopup(mContext, 5, false);
                        // The popup closes after 1.5 s and scanning restarts 1 s after that, so
                        // the camera is back about 2.5 s after the error appears.
                        mBasePopupView.delayDismissWith(1500, new Runnable() {
                            @Override
                            public void run() {
                                mRootView.getScanView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRootView.getScanView().openCamera();
                                        mRootView.getScanView().startScan();
                                    }
                                }, 1000);
                            }
                        });
                        return;
                    }

                    // Colons are removed first, so "00:00:00:00:12:34" counts as starting with
                    // eight zeros and is rejected with popup type 4.
                    if (mDevInfoEntity.getAddress().replace(":", "").startsWith("00000000")) {
                        mBasePopupView = showPopup(mContext, 4, false);
                        mBasePopupView.delayDismissWith(1500, new Runnable() {
                            @Override
                            public void run() {
                                mRootView.getScanView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRootView.getScanView().openCamera();
                                        mRootView.getScanView().startScan();
                                    }
                                }, 1000);
                            }
                        });
                        return;
                    }

                    if (!CommonUtil.getInstance().isValidDeviceName(mDevInfoEntity.getName())) {
                        mBasePopupView = showPopup(mContext, 4, false);
                        mBasePopupView.delayDismissWith(1500, new Runnable() {
                            @Override
                            public void run() {
                                mRootView.getScanView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRootView.getScanView().openCamera();
                                        mRootView.getScanView().startScan();
                                    }
                                }, 1000);
                            }
                        });
                        return;
                    }
                    DevInfoEntity lastDeviceEntity = DeviceManager.getInstance().getConnectedDevice();
                    // If the printer is ready and its connected device has the same non-empty
                    // address, the scan only shows a toast and restarts scanning, so the link is
                    // not reopened. The toast reads mApplication, which must still be set.
                    if (DeviceManager.getInstance().isPrinterReady() && lastDeviceEntity != null) {
                        if (!lastDeviceEntity.getAddress().isEmpty() && lastDeviceEntity.getAddress().equals(mDevInfoEntity.getAddress())) {
                            ToastUtils.showText(mApplication.getResources().getString(R.string.str_already_connect));
                            mRootView.getScanView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRootView.getScanView().openCamera();
                                    mRootView.getScanView().startScan();
                                }
                            }, 1000);
                            return;
                        }
                    }
                    // The first matching family wins. The flag is true whenever the saved device
                    // type differs from the value paired with that family: 2 for isA40Device2, 1
                    // for isSupportedDevice, 5 for the Pb series, and 0 otherwise.
                    if (DeviceManager.getInstance().isA40Device2(mDevInfoEntity)) {
                        mRootView.setScanning(deviceType != 2);
                    } else if (DeviceManager.getInstance().isSupportedDevice(mDevInfoEntity)) {
                        mRootView.setScanning(deviceType != 1);
                    } else if (DeviceManager.getInstance().isPbSeriesEntity(mDevInfoEntity)) {
                        mRootView.setScanning(deviceType != 5);
                    } else {
                        mRootView.setScanning(deviceType != 0);
                    }
                    // Type 3 with a host activity reporting a new PPG device gets extra routing.
                    // Supported-device scans are refused with a toast, A40 or new-PPG scans may
                    // need the current link dropped first, and other scans depend on whether the
                    // connected printer is a standard device.
                    if (deviceType == 3 && mRootView.getHostActivity().isNewPpgDevice()) {
                        if (DeviceManager.getInstance().isSupportedDevice(mDevInfoEntity)) {
                            ToastUtils.showText(mContext.getResources().getString(R.string.str_hint_error_wrong_a40));
                            mRootView.getScanView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRootView.getScanView().openCamera();
                                    mRootView.getScanView().startScan();
                                }
                            }, 1000);
                            return;
                        } else if (DeviceManager.getInstance().isA40Device2(mDevInfoEntity) || DeviceManager.getInstance().isNewPpgEntity(mDevInfoEntity)) {
                            // When a printer of another series is connected, the scanned entity is
                            // saved as "device_last_connect" and the old link is dropped. The
                            // connect then runs 500 ms later on the main thread.
                            if (DeviceManager.getInstance().isPrinterReady() && !DeviceManager.getInstance().isCurrentA40Series() && !DeviceManager.getInstance().isNewPpgDevice()) {
                                mRootView.showLoading();
                                PreferencesUtils.putObject("device_last_connect", mDevInfoEntity);
                                if (DeviceManager.getInstance().isPrinterReady()) {
                                    DeviceManager.getInstance().disconnect();
                                }
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRootView.hideLoading();
                                        // Unlike the direct paths, this popup is not passed to
                                        // attachPopup.
                                        mBasePopupView = showPopup(mContext, 3, false);
                                        DeviceManager.getInstance().connectDevice(mDevInfoEntity);
                                    }
                                }, 500);
                            } else {
                                // When the stored "a4DeviceType" is 2, or unset (the default is
                                // 2), it is switched to 0 and event 10191 is posted before
                                // connecting. Later scans skip this step because the value is no
                                // longer 2.
                                if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                                    PreferencesUtils.putInt("a4DeviceType", 0);
                                    EventBus.getDefault().post(new MessageEvent(10191));
                                }
                                // If showPopup, attachPopup or connectDevice throws, the popup
                                // held in the field is dismissed and the exception is only
                                // printed. Scanning is not restarted on this path.
                                try {
                                    mBasePopupView = showPopup(mContext, 3, false);
                                    mRootView.attachPopup(mBasePopupView);
                                    DeviceManager.getInstance().connectDevice(mDevInfoEntity);
                                } catch (Exception e2) {
                                    mBasePopupView.dismiss();
                                    e2.printStackTrace();
                                }
                            }
                        } else {
                            // For other devices, a ready printer that is a standard device gets a
                            // direct connect. A ready non-standard one is disconnected first and
                            // gets the same 500 ms delayed connect, and with no ready printer the
                            // connect is immediate.
                            if (DeviceManager.getInstance().isPrinterReady()) {
                                if (DeviceManager.getInstance().isStandardDevice()) {
                                    try {
                                        mBasePopupView = showPopup(mContext, 3, false);
                                        mRootView.attachPopup(mBasePopupView);
                                        DeviceManager.getInstance().connectDevice(mDevInfoEntity);
                                    } catch (Exception e2) {
                                        mBasePopupView.dismiss();
                                        e2.printStackTrace();
                                    }
                                } else {
                                    mRootView.showLoading();
                                    PreferencesUtils.putObject("device_last_connect", mDevInfoEntity);
                                    if (DeviceManager.getInstance().isPrinterReady()) {
                                        DeviceManager.getInstance().disconnect();
                                    }
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRootView.hideLoading();
                                            mBasePopupView = showPopup(mContext, 3, false);
                                            DeviceManager.getInstance().connectDevice(mDevInfoEntity);
                                        }
                                    }, 500);
                                }
                            } else {
                                try {
                                    mBasePopupView = showPopup(mContext, 3, false);
                                    mRootView.attachPopup(mBasePopupView);
                                    DeviceManager.getInstance().connectDevice(mDevInfoEntity);
                                } catch (Exception e2) {
                                    mBasePopupView.dismiss();
                                    e2.printStackTrace();
                                }
                            }
                        }

                    } else {
                        // Outside the type 3 routing, every accepted scan connects directly.
                        try {
                            mBasePopupView = showPopup(mContext, 3, false);
                            mRootView.attachPopup(mBasePopupView);
                            DeviceManager.getInstance().connectDevice(mDevInfoEntity);
                        } catch (Exception e2) {
                            mBasePopupView.dismiss();
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // Empty scan text gets the same type 5 popup and delayed rescan as an invalid
                    // result.
                    mBasePopupView = showPopup(mContext, 5, false);
                    mBasePopupView.delayDismissWith(1500, new Runnable() {
                        @Override
                        public void run() {
                            mRootView.getScanView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRootView.getScanView().openCamera();
                                    mRootView.getScanView().startScan();
                                }
                            }, 1000);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after super. vibrate and the already-connected toast both
        // dereference mApplication, so neither may run after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Dismisses and forgets any visible tracked popup first, so a new status never stacks on an
     * old one. The new popup is stored in mBasePopupView and returned, and every call in this
     * class passes false for autoDismiss.
     */
    public BasePopupView showPopup(Context context, int operateType, boolean autoDismiss) {
        if (mBasePopupView != null && mBasePopupView.isShow()) {
            mBasePopupView.dismiss();
            mBasePopupView = null;
        }
        // Only type 1 gets a select listener: position 0 opens feedback, position 2 opens help,
        // and other positions do nothing.
        CustomBleStatuePopup mPopupStatue = new CustomBleStatuePopup(context, operateType, operateType == 1 ? new OnSelectListener() {
            @Override
            public void onSelect(int position, String itemText) {
                switch (position) {
                    case 0:
                        FeedbackActivity.startWithFeedbackType(context, true);
                        break;
                    case 2:
                        HelpActivity.start(context);
                        break;
                }
            }
        } : null);

        XPopup.Builder popupBuilder = new XPopup.Builder(context);
        popupBuilder.autoDismiss(autoDismiss);
        // Types 1 and 3 get a shaded background. No popup can be closed by the back key, an
        // outside touch or a drag, so each one must be dismissed in code.
        mBasePopupView = popupBuilder
                .dismissOnBackPressed(false)
                .hasShadowBg(operateType == 3 || operateType == 1)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mPopupStatue);
        mBasePopupView.show();
        return mBasePopupView;
    }

    /**
     * 震动！！！
     */
    public void vibrate() {
        // Vibrates for 200 ms through the system vibrator service, reached from the injected
        // application. This needs injection to have run and onDestroy not to have run.
        Vibrator vibrator = (Vibrator) mApplication.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
