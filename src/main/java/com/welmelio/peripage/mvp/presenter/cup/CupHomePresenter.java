/*
 * Handles the taps on a cup home screen: binding a cup, connection status, unlocking, the drink
 * reminder, today's progress, drinking frequency and fingerprint management. Most handlers run
 * checks in a fixed order before acting. First a device record must exist in preferences under
 * KEY_CUP_CURRENT_DEVICE_INFO. Then system location must be on. Then
 * CommonUtil.checkBluetoothState reports a position: 1 continues, and another value usually
 * launches the system enable-Bluetooth request. Nearly every method reads that stored record, so
 * it is the shared state: onDefaultBindDevice writes it on success and deletes it on a refused
 * bind. Results go to the CupHomeView callbacks, to Flutter pages or events through FlutterBoost,
 * or out as EventBus MessageEvents. Popup fields hold one instance at a time and are reset to null
 * on dismiss, so a later tap builds a fresh popup.
 */
package com.welmelio.peripage.mvp.presenter.cup;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupIndexEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.CupStartIndexBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.BluetoothConnectionCheckBoxDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.BluetoothConnectionTipDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.CupSearchDeviceDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomCupBleConnectingBindPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomCupBleConnectingPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomCupBluetoothUnlockingPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomCupDevicePopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomFingerCupBindFailedPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CupBindSuccessDialog;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import log.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import app.session.AppSession;

import callback.CupBindCallback;
import callback.ItemClickListener;
import callback.HttpCallback;

import contract2.ICupHomeModel;
import contract.CupHomeView;

import app.storage.DevInfoRepository;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;

/**
 * ================================================
 * 保温杯
 *
 * ================================================
 */
public class CupHomePresenter extends BasePresenter<ICupHomeModel, CupHomeView> {

    private int bannerSize;

    /**
     * Passed to every ErrorHandleSubscriber below so that Rx errors go through the shared handler
     * first; it is nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Used for two side paths: onUnLoggedClick when no user id is present, and aecDecode when a
     * response fails with ApiAesDecodeException.
     */
    @Inject
    CommonFragmentPresenter mCommonPresenter;
    /**
     * Public and held only while the search dialog is alive; its dismiss listener sets it back to
     * null, so the next bind tap builds a new dialog.
     */
    public CupSearchDeviceDialog mCupSearchDeviceDialog;
    /**
     * Shared by both connection-guide flows (plain tip and checkbox tip); whichever flow creates
     * it, the dismiss callback clears it so either flow can build again.
     */
    public CustomCupBleConnectingBindPopup mCustomCupBleConnectingBindPopup;
    /**
     * Set only by onCupBleConnect; a non-null value means a connecting popup is currently up and
     * further calls are ignored.
     */
    public CustomCupBleConnectingPopup mCustomCupBleConnectingPopup;

    /**
     * Model and view go to BasePresenter, which exposes them to every method here as mModel and
     * mRootView.
     */
    public CupHomePresenter(ICupHomeModel model, CupHomeView rootView) {
        super(model, rootView);
    }

    /**
     * 绑定保温杯
     */
    public void onBindCupClick() {
        // With silent=false a disabled location service shows a toast and opens system location
        // settings; the bind flow stops and the user must tap again after enabling it.
        if (!isLocationServiceEnabled(false)) {
            return;
        }
        // The analytics event is sent only after the location check passes, so taps stopped by
        // disabled location are not counted.
        EventReporter.getInstance().reportLanguageEvent("保温杯_首页_绑定");
        // 弹出选择绑定的弹框
        CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                // Position 1 continues toward searching; any other position launches the
                // enable-Bluetooth request instead.
                if (position == 1) {
                    // If the adapter is still off in the position-1 branch, nothing is shown.
                    if (DeviceManager.getInstance().isBluetoothEnabled()) {
                        // Reuses a dialog that is still alive instead of stacking a second one.
                        if (mCupSearchDeviceDialog == null) {
                            mCupSearchDeviceDialog = new CupSearchDeviceDialog(mRootView.getHostActivity());
                        }
                        if (mCupSearchDeviceDialog != null) {
                            // The listener is set again on every tap; clearing the field on
                            // dismiss ties the next dialog to whatever host activity is current
                            // then.
                            mCupSearchDeviceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mCupSearchDeviceDialog = null;
                                }
                            });
                        }
                        // The isShowing guard stops a second show() when the user taps bind while
                        // the dialog is already open.
                        if (mCupSearchDeviceDialog != null && !mCupSearchDeviceDialog.isShowing()) {
                            mCupSearchDeviceDialog.show();
                        }
                    }
                } else {
                    // 开启蓝牙
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The enable result is delivered to the host activity's onActivityResult under
                    // request code 1005; this presenter does not resume the bind flow on its own.
                    mRootView.getHostActivity().startActivityForResult(intent, 1005);
                }
            }
        });
    }

    /**
     * 蓝牙连接状态
     */
    public void onBleConnectStatusClick() {
        // Any exception in this flow is printed and swallowed, so a failing tap leaves the screen
        // unchanged.
        try {
            if (!isLocationServiceEnabled(false)) {
                return;
            }
            // 弹出选择绑定的弹框
            CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    // Only position 1 is handled here; other positions do nothing, unlike
                    // onBindCupClick, which opens the enable request for them.
                    if (position == 1) {
                        if (DeviceManager.getInstance().isBluetoothEnabled()) {
                            // The check reads the stored connect flag, not a live link; when the
                            // flag is already true the tap shows nothing.
                            if (!isBluetoothConnected()) {
                                // 蓝牙已开启但未连接，显示连接引导弹窗
                                showBluetoothConnectionTip(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 连接成功后重新获取首页数据
                                        getStartIndex(getSavedDevInfo().getAddress(), getSavedDevInfo().getSn());
                                    }
                                });
                            }
                        } else {
                            // 开启蓝牙
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            mRootView.getHostActivity().startActivityForResult(intent, 1005);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 蓝牙解锁
     */
    public void onBluetoothUnlockClick() {
        try {
            // Unlocking needs a bound cup before anything else; without a record the user gets a
            // toast and no location or Bluetooth prompt appears.
            DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            if (devInfo == null) {
                ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
                return;
            }
            if (!isLocationServiceEnabled(false)) {
                return;
            }
            // 弹出选择绑定的弹框
            CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (position == 1) {
                        // The record is read again at click time, so the popup gets what is stored
                        // when the user chooses, not the copy checked before the Bluetooth dialog.
                        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        CustomCupBluetoothUnlockingPopup customCupBluetoothUnlockingPopup = new CustomCupBluetoothUnlockingPopup(mRootView.getHostActivity(), devInfo);
                        CommonUtil.showPopup(mRootView.getHostActivity(), customCupBluetoothUnlockingPopup);
                    } else {
                        // 开启蓝牙
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        mRootView.getHostActivity().startActivityForResult(intent, 1005);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保温杯设备列表
     */
    public void getCupDeviceList() {
        // The TypeToken keeps the full generic type List<CupUserDevicesEntity>; getType returns it
        // to the HTTP callback, which a plain List.class would lose to erasure.
        Type type = new TypeToken<List<CupUserDevicesEntity>>() {
        }.getType();
        // Unlike the bind call, this post passes the view and the presenter.
        OkGoUtils.post(mRootView, "https://api.cupcloud.example/wa/children/device", CupHomePresenter.this, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                // The unchecked cast depends on getType having told the parser to build this list
                // type.
                List<CupUserDevicesEntity> list = (List<CupUserDevicesEntity>) o;
                // Success and failure both use this callback; a failure arrives as a null list
                // with the same empty second argument, so the view must accept null.
                mRootView.onChildrenDevicesCallback(list, "");
            }

            @Override
            public void onError(int err_code, String err_msg) {
                Logger.error("errorCode = " + err_code + ", errorMsg = " + err_msg);
                mRootView.onChildrenDevicesCallback(null, "");
            }

            // Retry is left empty, so a retry request from OkGoUtils does nothing here.
            @Override
            public void retry() {

            }

            @Override
            public Type getType() {
                return type;
            }
        });
    }

    /**
     * 向服务器绑定保温杯设备
     *
     * @param sn          设备sn码
     * @param device_name 设备名称
     * @param mac_address 蓝牙地址
     * @param key         配对key
     * @param version     固件版本
     * @param secret      设备密钥
     * @param listener    绑定结果回调
     */
    private void onCupDeviceBind(String sn, String device_name, String mac_address, String key, String version, String secret, CupBindCallback listener) {
        // The response body is not read: onSuccess ignores its argument, so Object is enough as
        // the parse type.
        Type type = new TypeToken<Object>() {
        }.getType();
        Map<String, String> paramPut = new HashMap<>();
        paramPut.put("device_sn", sn);
        paramPut.put("device_name", device_name);
        paramPut.put("mac_address", mac_address);
        paramPut.put("key", key);
        paramPut.put("version", version);
        paramPut.put("secret", secret);
        // Gson escapes HTML characters such as '=', '<' and '&' by default; disableHtmlEscaping
        // keeps key and secret values literal in the JSON body.
        String paramStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paramPut);
        // Only the SN goes to the log; key and secret are left out.
        Logger.info("onCupDeviceBind request: device_sn=" + sn + ", url=wa/device/bind");
        // A null first argument means no view is handed to OkGoUtils for this request.
        OkGoUtils.post(null, "https://api.cupcloud.example/wa/device/bind", paramStr, this, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                // If the listener itself throws on success, it is called a second time with code 0
                // and a fixed message, so listeners can see two calls for one request.
                try {
                    Logger.info("onCupDeviceBind onSuccess: 绑定成功");
                    // The listener receives 1 for success; a failure hands on the server's
                    // error code and err_msg.
                    listener.onCupDeviceBindCallback(1, "");
                } catch (Exception e) {
                    Logger.error("onCupDeviceBind onSuccess 解析异常: " + e.getMessage());
                    e.printStackTrace();
                    listener.onCupDeviceBindCallback(0, "解析异常");
                }
            }

            @Override
            public void onError(int err_code, String err_msg) {
                Logger.error("onCupDeviceBind onError: errorCode=" + err_code + ", errorMsg=" + err_msg);
                // The server code is passed through as is; callers treat exactly 1 as success and
                // anything else as failure.
                listener.onCupDeviceBindCallback(err_code, err_msg);
            }

            @Override
            public void retry() {
                // Retry only logs; no new bind request is sent from here.
                Logger.info("onCupDeviceBind retry");
            }

            @Override
            public Type getType() {
                return type;
            }
        });
    }

    /**
     * Binds devInfo using its own SN, name, address, pair key, version and secret. On success the
     * record becomes the current device in DeviceManager and preferences, and EventBus gets
     * MessageEvent(10317, 0). devInfo must not be null.
     */
    public void onDefaultBindDevice(DevInfoEntity devInfo) {
        // 直接调用绑定接口
        onCupDeviceBind(devInfo.getSn(), devInfo.getName(), devInfo.getAddress(),
                devInfo.getPairKey(), devInfo.getVersion(), devInfo.getSecretKey(), new CupBindCallback() {
                    @Override
                    public void onCupDeviceBindCallback(int resultCode, String errorMsg) {
                        try {
                            // Loading is hidden first on every outcome; the catch block hides it
                            // again in case the failure happened before this call finished.
                            mRootView.getHostActivity().hideLoading();
                            if (resultCode == 1) {
                                // Both flags are set before saving, so the stored copy reads as
                                // bound and connected to isBluetoothConnected and
                                // checkDeviceStatus.
                                devInfo.setUser_bind(1);
                                devInfo.setCurrentConnectStatus(true);
                                // 保存
                                DeviceManager.getInstance().setCurrentDevice(devInfo);
                                Logger.info("ToolsFingerprintCup- save3 device sn=" + devInfo.getSn());
                                // This persisted record is the one read by every check in this
                                // class, so other handlers treat the cup as bound only after this
                                // write.
                                PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfo);
                                EventBus.getDefault().post(new MessageEvent(10317, 0));
                            } else {
                                // Every non-1 code toasts errorMsg, including code 0 from the
                                // parse-failure path.
                                ToastUtils.showText(errorMsg);
                                // 41000 and 41001: the server refused the bind (onCupDeviceBind
                                // hands on its error code).
                                if (resultCode == 41000 || resultCode == 41001) {
                                    // The dialog is shown first. Then local state is torn down in
                                    // order: the need-bind flag, the stored record, the Bluetooth
                                    // link, and the repository entry by address. After this,
                                    // handlers ask the user to bind first.
                                    onShowBindFailedDialog(devInfo);
                                    // 清除本地缓存
                                    PreferencesUtils.putBoolean("KEY_CUP_IS_NEED_BIND", false);
                                    // 移除已保存的设备信息
                                    PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                                    // 断开蓝牙连接
                                    BleResultSender.getInstance().sendDisconnectResult(mRootView.getHostActivity());
                                    // 从本地设备库中删除
                                    DevInfoRepository.getInstance().deleteByAddress(devInfo.getAddress());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The second hideLoading has its own try, so a failure there cannot
                            // escape the callback.
                            try {
                                mRootView.getHostActivity().hideLoading();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                        }
                    }
                });

    }

    /**
     * Created on the first refused bind and kept for the presenter's life; it is never reset, so
     * later failures reuse the popup built with the first device's SN.
     */
    private CustomFingerCupBindFailedPopup mFingerCupBindFailedPopup;

    /**
     * 绑定失败弹窗
     *
     * @param devInfo 设备信息
     */
    private void onShowBindFailedDialog(DevInfoEntity devInfo) {
        if (mFingerCupBindFailedPopup == null) {
            mFingerCupBindFailedPopup = new CustomFingerCupBindFailedPopup(mRootView.getHostActivity(), devInfo.getSn(), 2);
            // initPopup prepares the popup once at creation; later calls only show it.
            CommonUtil.initPopup(mRootView.getHostActivity(), mFingerCupBindFailedPopup);
        }
        // isShow avoids re-showing a popup that is already on screen.
        if (mFingerCupBindFailedPopup != null && !mFingerCupBindFailedPopup.isShow()) {
            mFingerCupBindFailedPopup.show();
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped; the popup fields
        // are not cleared here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 弹出设备列表窗口
     */
    public void onDeviceNameClick() {
        // Threading and view binding for this stream come from RxUtils.applySchedulers with the
        // root view.
        mModel.getChildrenDevices().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<CupUserDevicesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CupUserDevicesEntity> wlist) {
                        // Branches on list size: exactly one device opens waterDevicePage, an
                        // empty list starts the add-device flow, and two or more show a picker. A
                        // null list only reports the event.
                        Logger.info("ToolsFingerprintCup-onChildrenDevicesCallback2 步骤1: 进入回调, wlist=" + (wlist != null ? "非空" : "null"));
                        Map<String, Object> kv = new HashMap<>();
                        // A null list is reported as a count of 0, the same as an empty list.
                        kv.put("设备数量", wlist == null ? 0 : wlist.size());
                        EventReporter.getInstance().reportEvent("保温杯_设备列表", kv);
                        if (wlist != null) {
                            // 根据服务器返回的列表数量，来决定显示哪个弹窗
                            if (wlist.size() == 1) {
                                // 只有一个设备，直接跳转到设备详情页面
                                openFlutterPage("waterDevicePage");
                            } else if (wlist.isEmpty()) {
                                // 检查定位信息
                                if (!isLocationServiceEnabled(false)) {
                                    // This return leaves onNext only; the add-device flow is
                                    // skipped while location is off.
                                    return;
                                }
                                // 列表为空，引导添加设备
                                    CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int position) {
                                            // Only position 1 is acted on; other positions close
                                            // without action.
                                            if (position == 1) {
                                                if (DeviceManager.getInstance().isBluetoothEnabled()) {
                                                    // The add-device screen opens only when the adapter
                                                    // is already on.
                                                    DeviceActivity.start(mRootView.getHostActivity());
                                                } else {
                                                    // 开启蓝牙
                                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                    mRootView.getHostActivity().startActivityForResult(intent, 1005);
                                                }
                                            }
                                        }
                                    });

                            } else {
                                // 弹出多设备选择列表
                                CustomCupDevicePopup customCupDevicePopup =
                                        new CustomCupDevicePopup(mRootView.getHostActivity(), wlist);
                                // The picker cannot be closed by back, by an outside tap or by
                                // dragging; it must be closed from inside the popup.
                                new XPopup.Builder(mRootView.getHostActivity()).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(customCupDevicePopup).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs the shared error handler first. Only
                        // ApiAesDecodeException gets the extra aecDecode step; other errors are
                        // printed.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });

    }

    /**
     * 首页数据
     *
     * @param macAddress 蓝牙地址
     * @param sn         设备sn码
     */
    public void getStartIndex(String macAddress, String sn) {
        // The request carries the current app language id with the device MAC and SN, so the index
        // data can come back localized.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        CupStartIndexBean mCupStartIndexBean = new CupStartIndexBean();
        mCupStartIndexBean.setLang_type(languageId);
        mCupStartIndexBean.setMac(macAddress);
        mCupStartIndexBean.setSn(sn);
        // This call uses applySchedulers2, not the applySchedulers used by onDeviceNameClick.
        mModel.getStartIndex(mCupStartIndexBean).compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<CupIndexEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CupIndexEntity cupIndexEntity) {
                        // The entity is handed to the view unchanged.
                        mRootView.onStartIndexCallback(cupIndexEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // The view receives onStartIndexCallback(null) only for
                        // ApiAesDecodeException; other errors reach the shared handler but do not
                        // call back the view.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                            mRootView.onStartIndexCallback(null);
                        }
                    }
                });
    }

    /**
     * 获取当前保存的设备信息
     */
    public DevInfoEntity getSavedDevInfo() {
        // 首先尝试从当前连接的设备中获取
        DevInfoEntity currentDevInfo = DeviceManager.getInstance().getConnectedDevice();
        // A live connected device is used only when DeviceManager accepts it through isW40Entity.
        // Otherwise the stored record is returned, which is null if no cup is bound.
        if (currentDevInfo != null && DeviceManager.getInstance().isW40Entity(currentDevInfo)){
            return currentDevInfo;
        }
        // 否则从保存的设备信息中获取
        DevInfoEntity savedDevInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);

        return savedDevInfo;
    }

    /**
     * Builds and shows a connecting popup only when none is held; while one is up, further calls
     * are ignored even with a different devInfo. Dismiss clears the field.
     */
    public void onCupBleConnect(DevInfoEntity devInfo){
        if (mCustomCupBleConnectingPopup == null){
            mCustomCupBleConnectingPopup = new CustomCupBleConnectingPopup(mRootView.getHostActivity());
            mCustomCupBleConnectingPopup.setDeviceInfo(devInfo);
            CommonUtil.showPopupWithCallback(mRootView.getHostActivity(), mCustomCupBleConnectingPopup, new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    mCustomCupBleConnectingPopup = null;
                }
            });
        }
    }

    /**
     * Created once and reused on later calls; its listener is replaced on each show.
     */
    private CupBindSuccessDialog mBindSuccessPopup;

    public void onShowBindSuccessDialog() {
        if (mBindSuccessPopup == null) {
            mBindSuccessPopup = new CupBindSuccessDialog(mRootView.getHostActivity());
        }
        // The tapped position is forwarded as the second argument of MessageEvent(10325, position)
        // for EventBus subscribers to act on.
        mBindSuccessPopup.setListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                EventBus.getDefault().post(new MessageEvent(10325, position));
            }
        });
        // The show listener is empty; setting it replaces any show listener from an earlier call.
        mBindSuccessPopup.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        // The isShowing guard keeps repeated calls from showing the dialog twice.
        if (mBindSuccessPopup != null && !mBindSuccessPopup.isShowing()) {
            mBindSuccessPopup.show();
        }
    }

    /**
     * 喝水提醒
     */
    public void onDrinkReminderClick() {
        // The order of checks: stored record, then location, then Bluetooth state, then login,
        // bind and connection in checkBluetoothForAction.
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        if (devInfo == null) {
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
            return;
        }
        if (!isLocationServiceEnabled(false)) {
            return;
        }
        // 弹出选择绑定的弹框
        CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == 1) {
                    // 检查蓝牙连接状态
                    if (checkBluetoothForAction(new Runnable() {
                        @Override
                        public void run() {
                            // 蓝牙连接成功后跳转页面
                            showWaterReminderSettingPopup();
                        }
                    })) {
                        return; // 已弹出提示或连接引导弹窗
                    }
                    // 蓝牙已连接，直接执行逻辑
                    showWaterReminderSettingPopup();
                }else if (position == 2) {
                    // 开启蓝牙
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mRootView.getHostActivity().startActivityForResult(intent, 1005);
                }
            }
        });
    }

    /**
     * 显示喝水提醒设置弹窗
     */
    private void showWaterReminderSettingPopup() {
        // 判断网络状态
        if (!CommonUtil.getInstance().isNetworkAvailable(mRootView.getHostActivity())) {
            // No popup is opened here: after the checks pass, an event named waterBleResult with
            // action getDrinkReminderStatus is sent to Flutter, and the Flutter side shows the
            // setting.
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_no_network));
            return;
        }
        // 检查设备状态
        if (checkDeviceStatus()) {
            return;
        }
        // 从缓存中获取设备信息，添加到params中
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        if (devInfo != null) {
            // getCommonParams supplies the base map; only the action key is added, with no device
            // fields.
            HashMap<String, Object> map = MyFlutterBoostDelegate.getCommonParams(mRootView.getHostActivity());
            map.put("action", "getDrinkReminderStatus");
            FlutterBoost.instance().sendEventToFlutter("waterBleResult", map);
        }
    }

    /**
     * 今日进度
     */
    public void onTodayProgressClick() {
        // 先检查设备信息是否为空
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        // The record check comes before the Bluetooth checks, so an unbound user sees only a
        // toast.
        if (devInfo == null) {
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
            return;
        }
        // 检查历史数据页面的蓝牙连接状态
        if (checkBluetoothForHistoryPage("clock_in", new Runnable() {
            @Override
            public void run() {
                // 蓝牙连接成功后执行跳转逻辑
                openFlutterPage("waterClockInPage");
            }
        })) {
            return;  // 直接return，防止进入后面的代码导致二次跳转
        }

        // 设备已连接，跳转到今日进度页面
        openFlutterPage("waterClockInPage");
    }

    /**
     * 设置喝水频率
     */
    public void setWaterFrequency() {
        // 先检查设备信息是否为空
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        if (devInfo == null) {
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
            return;
        }

        // 检查历史数据页面的蓝牙连接状态
        if (checkBluetoothForHistoryPage("frequency", new Runnable() {
            @Override
            public void run() {
                // 蓝牙连接成功后执行跳转逻辑
                openFlutterPage("waterStatisticsPage");
            }
        })) {
            // checkBluetoothForHistoryPage 返回 true 可能是:
            // 1. 未登录或设备信息为空
            // 2. 设备未连接，弹出了连接引导弹窗或已直接跳转
            return;
        }
        // Reached only when the stored connect flag says connected.
        openFlutterPage("waterStatisticsPage");
    }

    /**
     * 指纹管理
     */
    public void onFingerprintManageClick() {
        // 判断网络状态
        if (!CommonUtil.getInstance().isNetworkAvailable(mRootView.getHostActivity())) {
            // Here the network is checked before the device record, unlike the other handlers,
            // which check the record first.
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_no_network));
            return;
        }
        // 先检查设备信息是否为空
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        if (devInfo == null) {
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
            return;
        }
        // No Bluetooth check is made; fingerprint management opens with only a stored record and a
        // network.
        openFlutterPage("waterFingerprintManagePage");
    }

    /**
     * 打开Flutter页面
     *
     * @param pageName 页面名称
     */
    public void openFlutterPage(final String pageName) {
        // Any exception while building arguments or opening the page is printed, and no page
        // opens.
        try {
            HashMap<String, Object> map = MyFlutterBoostDelegate.getCommonParams(mRootView.getHostActivity());
            // Device fields are added only when a record is stored; without one the page still
            // opens with only the common params.
            DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            if (devInfo != null) {
                map.put("macAddress", devInfo.getAddress());
                map.put("deviceName", devInfo.getName());
                map.put("deviceSn", devInfo.getSn());
            }
            // Per-page extras: the add-fingerprint page gets isBind=1, three pages each send their
            // own analytics event, and any other name gets nothing extra.
            if ("waterAddFingerprintPage".equals(pageName)) {
                // 添加指纹页面需要标识已绑定状态
                map.put("isBind", 1);
            } else if ("waterStatisticsPage".equals(pageName)) {
                EventReporter.getInstance().reportLanguageEvent("保温杯_首页_饮水频率");
            } else if ("waterFingerprintManagePage".equals(pageName)) {
                EventReporter.getInstance().reportLanguageEvent("保温杯_首页_指纹管理");
            } else if ("waterClockInPage".equals(pageName)) {
                EventReporter.getInstance().reportLanguageEvent("保温杯_首页饮水打卡");
            }
            // 构建 FlutterBoostRouteOptions 对象
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName(pageName)
                    .arguments(map)
                    .opaque(false)
                    .build();
            // opaque(false) is passed through the route options to FlutterBoost.
            FlutterBoost.instance().open(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查设备状态（设备信息、连接状态）
     *
     * @return true 表示有问题，应该拦截操作；false 表示正常
     */
    private boolean checkDeviceStatus() {
        // 步骤1: 检查用户是否登录
        Logger.info("checkDeviceStatus 步骤1: 进入检查");
        // Login is judged only by an empty user id from AppSession.
        if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
            Logger.info("checkDeviceStatus 步骤1-未登录: 弹出登录弹窗");
            // 没有登录，弹出登录弹窗
            mCommonPresenter.onUnLoggedClick(mRootView.getHostActivity());
            return true;
        }

        // 步骤2: 已登录，检查设备信息（从缓存中获取）
        Logger.info("checkDeviceStatus 步骤2: 已登录");
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        Logger.info("checkDeviceStatus 步骤3: curDevInfo=" + (devInfo != null ? "非空, sn=" + devInfo.getSn() + ", currentConnectStatus=" + devInfo.isCurrentConnectStatus() : "null"));
        if (devInfo == null) {
            Logger.info("checkDeviceStatus 步骤3-null: 设备未绑定");
            // 没有设备信息，还没有绑定
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
            return true;
        } else {
            String sn = devInfo.getSn();
            // 步骤4: 检查设备连接状态
            if (TextUtils.isEmpty(sn) || !devInfo.isCurrentConnectStatus()) {
                //设备未连接
                Logger.info("checkDeviceStatus 步骤4-未连接: sn=" + sn + ", currentConnectStatus=" + devInfo.isCurrentConnectStatus());
                ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_device_not_connected));
                return true;
            }
        }
        // devInfo is never null here, because the null case returned earlier.
        Logger.info("checkDeviceStatus 完成: 设备状态正常, sn=" + (devInfo != null ? devInfo.getSn() : "null"));
        return false;
    }

    /**
     * 检查蓝牙连接状态（是否已连接蓝牙）
     * 与 checkDeviceStatus 的区别：
     * - checkDeviceStatus: 检查设备是否绑定（有设备信息）
     * - checkBluetoothForAction: 检查蓝牙是否真正连接
     *
     * @param onSuccessRunnable 连接成功后要执行的操作
     * @return true 表示有问题并已弹窗，应该拦截操作；false 表示已连接或无需处理
     */
    private boolean checkBluetoothForAction(final Runnable onSuccessRunnable) {
        // 1. 检查登录和绑定状态
        if (checkLoginAndBindStatus()) {
            return true;
        }
        // 2. 检查蓝牙连接状态
        if (!isBluetoothConnected()) {
            // 蓝牙未连接，显示连接引导弹窗
            showBluetoothConnectionTip(onSuccessRunnable);
            return true;
        }
        return false;
    }

    /**
     * 显示蓝牙连接引导弹窗
     *
     * @param onSuccessRunnable 连接成功后执行的操作
     */
    private void showBluetoothConnectionTip(final Runnable onSuccessRunnable) {
        // Cancel does nothing. Connect goes through location, then Bluetooth state, then the
        // shared connecting popup, whose success listener runs the caller's Runnable.
        BluetoothConnectionTipDialog dialog = new BluetoothConnectionTipDialog(
                mRootView.getHostActivity(),
                new BluetoothConnectionTipDialog.TipDialogListener() {
                    @Override
                    public void onConnectClick() {
                        // 检查定位信息
                        if (!isLocationServiceEnabled(false)) {
                            return;
                        }
                            CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int position) {
                                    // Position 1 opens the connecting popup without checking
                                    // isBluetoothEnabled again, unlike the checkbox version of
                                    // this flow.
                                    if (position == 1) {
                                                // A new connecting popup is built only when no
                                                // previous one is held, or the held one fails the
                                                // isShow() check. The dismiss listener clears the field,
                                                // so the next click can build again.
                                                if (mCustomCupBleConnectingBindPopup == null || !mCustomCupBleConnectingBindPopup.isShow()) {
                                                    mCustomCupBleConnectingBindPopup = new CustomCupBleConnectingBindPopup(mRootView.getHostActivity());
                                                    // 在show前传递设备信息
                                                    DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                                                    mCustomCupBleConnectingBindPopup.setDeviceInfo(devInfo);
                                                    // setFromClickEvent(true) is applied in both guide
                                                    // flows before showing.
                                                    mCustomCupBleConnectingBindPopup.setFromClickEvent(true);
                                                    mCustomCupBleConnectingBindPopup.setOnConnectionSuccessListener(new CustomCupBleConnectingBindPopup.ConnectionSuccessListener() {
                                                        @Override
                                                        public void onConnectionSuccess() {
                                                            // 连接成功后执行操作
                                                            if (onSuccessRunnable != null) {
                                                                // The Runnable is null-checked; callers here always
                                                                // pass one.
                                                                onSuccessRunnable.run();
                                                            }
                                                        }
                                                    });
                                                    CommonUtil.showPopupWithCallback(mRootView.getHostActivity(), mCustomCupBleConnectingBindPopup, new SimpleCallback() {
                                                        @Override
                                                        public void onDismiss(BasePopupView popupView) {
                                                            super.onDismiss(popupView);
                                                            mCustomCupBleConnectingBindPopup = null;
                                                        }
                                                    });
                                                }
                                        }else if (position == 2) {
                                                // 开启蓝牙
                                                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                // Position 2 asks the system to enable Bluetooth
                                                // under request code 1005.
                                                mRootView.getHostActivity().startActivityForResult(intent, 1005);
                                            }
                                }
                            });
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }
        );
        // The dialog is shown through CommonUtil.showPopup and is not kept in a field, so each
        // call builds a new one.
        CommonUtil.showPopup(mRootView.getHostActivity(), dialog);
    }

    /**
     * 根据行为类型检查蓝牙连接状态
     *
     * @param actionType        行为类型："clock_in"(今日进度) 或 "frequency"(饮水频率)
     * @param onSuccessRunnable 连接成功后要执行的操作
     * @return true 表示有问题并已弹窗，应该拦截操作；false 表示已连接或无需处理
     */
    private boolean checkBluetoothForHistoryPage(String actionType, final Runnable onSuccessRunnable) {
        // 1. 检查登录和绑定状态
        if (checkLoginAndBindStatus()) {
            return true;
        }

        // 2. 检查蓝牙连接状态
        if (!isBluetoothConnected()) {
            // 读取不提醒设置
            boolean noRemindToday = isNoRemindToday();

            // When today is marked no-remind, the guide is skipped and the page opens directly. It
            // still returns true, so the caller does not open the page a second time.
            if (noRemindToday) {
                // 用户之前勾选了不提醒，直接跳转
                if ("clock_in".equals(actionType)) {
                    openFlutterPage("waterClockInPage");
                } else if ("frequency".equals(actionType)) {
                    openFlutterPage("waterStatisticsPage");
                }
                // Any actionType other than the two known ones opens nothing here yet still
                // returns true.
                return true;
            }

            // 蓝牙未连接，显示连接引导弹窗（带checkbox）
            showBluetoothConnectionWithCheckBox(actionType, onSuccessRunnable);
            return true;
        }

        return false;
    }

    /**
     * 显示蓝牙连接引导弹窗（带不提醒checkbox）
     *
     * @param actionType        行为类型：clock_in, frequency
     * @param onSuccessRunnable 连接成功后执行的操作
     */
    private void showBluetoothConnectionWithCheckBox(String actionType, final Runnable onSuccessRunnable) {
        // 读取默认checkbox状态
        boolean defaultChecked = getNoRemindCheckboxDefault();

        BluetoothConnectionCheckBoxDialog dialog = new BluetoothConnectionCheckBoxDialog(
                mRootView.getHostActivity(),
                defaultChecked,
                new BluetoothConnectionCheckBoxDialog.CheckBoxDialogListener() {
                    @Override
                    public void onConnectClick(boolean checkBoxChecked) {
                        // 保存checkbox状态
                        saveNoRemindCheckboxDefault(checkBoxChecked);

                        // 保存今日不提醒设置
                        saveNoRemindToday(checkBoxChecked);

                        // 检查定位信息
                        if (!isLocationServiceEnabled(false)) {
                            return;
                        }

                        CommonUtil.getInstance().checkBluetoothState(mRootView.getHostActivity(), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                if (position == 1) {
                                    // 前往连接
                                    // 检查蓝牙开关
                                    if (DeviceManager.getInstance().isBluetoothEnabled()) {
                                        // A popup already showing is left alone; a held but hidden
                                        // one is replaced by a new instance.
                                        if (mCustomCupBleConnectingBindPopup == null || !mCustomCupBleConnectingBindPopup.isShow()) {
                                            mCustomCupBleConnectingBindPopup = new CustomCupBleConnectingBindPopup(mRootView.getHostActivity());
                                            // 在show前传递设备信息
                                            DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                                            mCustomCupBleConnectingBindPopup.setDeviceInfo(devInfo);
                                            mCustomCupBleConnectingBindPopup.setFromClickEvent(true);
                                            mCustomCupBleConnectingBindPopup.setOnConnectionSuccessListener(new CustomCupBleConnectingBindPopup.ConnectionSuccessListener() {
                                                @Override
                                                public void onConnectionSuccess() {
                                                    // 连接成功后执行操作
                                                    if (onSuccessRunnable != null) {
                                                        onSuccessRunnable.run();
                                                    }
                                                }
                                            });
                                            CommonUtil.showPopupWithCallback(mRootView.getHostActivity(), mCustomCupBleConnectingBindPopup, new SimpleCallback() {
                                                @Override
                                                public void onDismiss(BasePopupView popupView) {
                                                    super.onDismiss(popupView);
                                                    mCustomCupBleConnectingBindPopup = null;
                                                }
                                            });
                                        }
                                    } else {
                                        // 开启蓝牙
                                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        // Position 1 with the adapter off falls back to the same
                                        // enable request used for position 2.
                                        mRootView.getHostActivity().startActivityForResult(intent, 1005);
                                    }
                                } else if (position == 2) {
                                    // 开启蓝牙
                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    mRootView.getHostActivity().startActivityForResult(intent, 1005);
                                }
                            }
                        });
                    }

                    // The history button saves the same choices and then opens the page without
                    // connecting.
                    @Override
                    public void onHistoryDataClick(boolean checkBoxChecked) {
                        // 保存checkbox状态
                        saveNoRemindCheckboxDefault(checkBoxChecked);

                        // 保存今日不提醒设置
                        saveNoRemindToday(checkBoxChecked);

                        // 查看历史数据
                        if ("clock_in".equals(actionType)) {
                            openFlutterPage("waterClockInPage");
                        } else if ("frequency".equals(actionType)) {
                            openFlutterPage("waterStatisticsPage");
                        }
                    }
                }
        );
        CommonUtil.showPopup(mRootView.getHostActivity(), dialog);
    }

    /**
     * 检查登录状态和设备绑定状态
     *
     * @return true 表示需要拦截操作
     */
    private boolean checkLoginAndBindStatus() {
        // 检查是否登录
        if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
            // 未登录
            mCommonPresenter.onUnLoggedClick(mRootView.getHostActivity());
            // Returns after starting the login prompt; the caller must not continue.
            return true;
        }
        // 检查设备是否已绑定
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        // A missing stored record counts as unbound, whatever DeviceManager holds.
        if (devInfo == null) {
            ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_please_bind_finger_cup_first));
            return true;
        }
        return false;
    }

    /**
     * 检查系统定位服务是否启用
     * BLE 扫描/连接依赖系统定位服务，未开启时扫描/连接将失败。
     * 未启用且 silent=false 时提示用户并跳转到系统定位设置页。
     *
     * @param silent 为 true 时不提示用户
     * @return true 表示定位已启用，false 表示未启用
     */
    private boolean isLocationServiceEnabled(boolean silent) {
        // Location state comes from the system LocationManager of the host activity.
        LocationManager locationManager = (LocationManager) mRootView.getHostActivity().getSystemService(Context.LOCATION_SERVICE);
        // Either the network or the GPS provider being enabled counts as on; both must be off for
        // a false result.
        boolean enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            Logger.error("系统定位服务未开启，BLE 扫描/连接将失败");
            if (!silent) {
                ToastUtils.showText(mRootView.getHostActivity().getString(R.string.str_open_location_service));
                // 跳转到系统定位设置页
                mRootView.getHostActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
        return enabled;
    }

    /**
     * 检查蓝牙是否连接
     *
     * @return true 表示蓝牙已连接
     */
    private boolean isBluetoothConnected() {
        // 检查设备信息的连接状态
        DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        // No stored record means not connected, even if DeviceManager has a live device.
        if (devInfo == null) {
            return false;
        }
        return devInfo.isCurrentConnectStatus();
    }

    /**
     * 获取checkbox默认是否勾选
     *
     * @return true 表示默认勾选"不提醒"
     */
    private boolean getNoRemindCheckboxDefault() {
        // A missing key yields true, so the checkbox starts ticked.
        return PreferencesUtils.getBoolean("SP_KEY_NO_REMIND_CHECKBOX_DEFAULT", true); // 默认勾选
    }

    /**
     * 保存checkbox默认状态
     *
     * @param checked 是否勾选
     */
    private void saveNoRemindCheckboxDefault(boolean checked) {
        PreferencesUtils.putBoolean("SP_KEY_NO_REMIND_CHECKBOX_DEFAULT", checked);
    }

    /**
     * 保存不提醒设置
     *
     * @param enabled 是否启用不提醒
     */
    private void saveNoRemindToday(boolean enabled) {

        // Only true writes; passing false leaves any date already stored in place, so that date
        // still counts for the rest of its day.
        if (enabled) {
            // 保存当天日期
            String today = CommonUtil.getCurrentDate("yyyy-MM-dd");
            PreferencesUtils.putString("SP_KEY_NO_REMIND_TODAY_HISTORY", today);
        }
    }

    /**
     * 检查是否设置为今日不提醒
     *
     * @return true 表示今日不提醒
     */
    private boolean isNoRemindToday() {
        String noRemindDate = PreferencesUtils.getString("SP_KEY_NO_REMIND_TODAY_HISTORY", "");
        String today = CommonUtil.getCurrentDate("yyyy-MM-dd");
        // The empty default never equals a formatted date, so nothing stored means reminders are
        // shown; a value saved earlier the same day matches, and on the next day the strings
        // differ.
        return today.equals(noRemindDate);
    }
}
