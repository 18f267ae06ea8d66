/*
 * Drives a device-pairing scan screen. It loads selectable products, submits feedback, and binds a
 * pen-type device on the server from a scanned code. It saves Wi-Fi devices typed or scanned as a
 * four-character code into a JSON list in preferences. It also parses Bluetooth QR payloads and
 * then connects, asks through a dialog, or refuses with a toast. Results reach the UI through
 * DeviceScanView and its scan activity, while state is shared through the preference keys
 * machineType and a4DeviceType and through DeviceManager, which every connection attempt reaches
 * via onRealConnectDevice after a status popup appears.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.ApiException;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronBindEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivity;
import com.welmelio.peripage.mvp.ui.adapter.DeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBleStatuePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomMbrushDeviceCodePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.greenrobot.eventbus.EventBus;

import app.session.AppSession;

import callback.ItemClickListener;
import callback.HttpCallback;

import contract.EpenBindModel;
import contract.DeviceScanView;

import app.printer2.DeviceManager;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * mModel supplies the network calls and mRootView the screen, both set through the BasePresenter
 * constructor. The rejection branches of the scan-result handlers call resetState on the scan
 * activity so the scanner can be used again. Success branches either finish that activity or hand
 * the device to DeviceManager, so a new branch should end in one of these.
 */
public class DevicePresenter extends BasePresenter<EpenBindModel, DeviceScanView> {
    private static final Log log = LogFactory.getLog(DevicePresenter.class);

    /**
     * Handed to every ErrorHandleSubscriber here, so the shared error handling runs in
     * super.onError before each local onError adds its own steps; onDestroy sets it to null.
     */
    RxErrorHandler mErrorHandler;

    AppManager mAppManager;

    ImageLoader mImageLoader;

    /**
     * Used for the device UUID in the status request and for looking up the vibrator service;
     * onDestroy sets it to null, so getPC20DeviceStatus and vibrate would then dereference null.
     */
    Application mApplication;

    /**
     * Called for AES-decode failures during pen binding and for the not-logged-in case in
     * onDealEpenScanResult.
     */
    CommonPresenter mCommonPresenter;

    /**
     * Holds the popup last built by showPopup. showPopup dismisses it first if it is still
     * showing, onRealConnectDevice dismisses it when connecting throws, and the delayed dismissals
     * in onDealBleScanResult act on it.
     */
    private BasePopupView mBasePopupView;
    /**
     * Raw text of the latest Bluetooth QR scan. The UI-thread task in onDealBleScanResult reads
     * this field, not the method parameter, and the 13-character branch overwrites it with a
     * shortened value.
     */
    private String mBleScanResult;

    public DevicePresenter(EpenBindModel model, DeviceScanView rootView) {
        super(model, rootView);
    }

    /**
     * Requests the product list for a series and the basic pen data in parallel through zip. zip
     * emits only after both sources have produced a value, and an error from either skips onNext
     * and goes straight to onError. The pen data is cached in preferences under electronBasic, and
     * the list goes to showDevices together with isShow. Loading is shown before the requests and
     * hidden on both outcomes.
     */
    public void machine(int series, boolean isShow) {
        mRootView.showLoading();
        // zip needs one combined value, so both results are put into a map under productSelect and
        // electronBasic. onNext reads them back by the same keys, so the keys on both sides must
        // stay equal.
        Observable.zip(getMachine(series), getElectronBasic(), new BiFunction<List<ProductSelectEntity>, ElectronBasicEntity, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(List<ProductSelectEntity> productSelectEntities, ElectronBasicEntity electronBasicEntity) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("productSelect", productSelectEntities);
                map.put("electronBasic", electronBasicEntity);
                return map;
            }
        }).subscribe(new ErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
            @Override
            public void onNext(Map<String, Object> stringObjectMap) {
                // Starts as an empty list, so a failed cast still passes an empty list to
                // showDevices. A missing map entry still yields null, because casting null does
                // not throw.
                List<ProductSelectEntity> productSelect = new ArrayList<>();
                try {
                    // The cast is unchecked for the element type, so a wrong element type fails
                    // later where the items are used, not inside this try.
                    productSelect = (List<ProductSelectEntity>) stringObjectMap
                            .get("productSelect");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ElectronBasicEntity electronBasic = (ElectronBasicEntity) stringObjectMap
                            .get("electronBasic");
                    // Each unpacking step has its own try, so a failure while caching the pen data
                    // does not stop the device list from being shown or loading from being hidden.
                    PreferencesUtils.putObject("electronBasic", electronBasic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRootView.showDevices(productSelect, isShow);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                // Runs after super.onError has applied the shared handling. A response that could
                // not be AES-decoded additionally triggers aecDecode on the view's presenter.
                if (t instanceof ApiAesDecodeException) {
                    mRootView.getPresenter().aecDecode();
                }
            }
        });
    }

    /**
     * Returns a raw Observable so it fits either argument slot of the zip call. The series goes
     * into a MachineEntity request, and the scheduler transformer is applied to each source before
     * zipping.
     */
    private Observable getMachine(int series) {
        MachineEntity entity = new MachineEntity();
        entity.setSeries(series);
        Observable<List<ProductSelectEntity>> observable = mModel.bindMachine(entity)
                .compose(RxUtils.applySchedulers2(mRootView));
        return observable;
    }


    /**
     * Supplies the second zip source, the basic pen data, with the same scheduler transformer as
     * getMachine.
     */
    private Observable getElectronBasic() {
        Observable<ElectronBasicEntity> observable = mModel.fetchMachines()
                .compose(RxUtils.applySchedulers2(mRootView));
        return observable;
    }

    /**
     * Single-request variant for when only the product list is needed. It does not fetch the pen
     * data and does not call showLoading itself. A non-null list goes to showList, and a null list
     * is only logged.
     */
    public void machine(final int series) {
        MachineEntity entity = new MachineEntity();
        entity.setSeries(series);

        mModel.bindMachine(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProductSelectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProductSelectEntity> productSelectEntities) {
                        if (productSelectEntities != null) {
                            mRootView.showList(productSelectEntities);
                        } else {
                            Logger.log("get machine failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are printed and passed to the shared handler, and AES-decode
                        // failures also call aecDecode. The list on screen is left as it was.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Sends one feedback record. The contact string fills both the email and the contact field,
     * category is always 0, and tel_no carries the phone brand, model and OS release joined by
     * single spaces. A non-null reply list counts as success and shows the localized success text,
     * while a null list is only logged.
     */
    public void commitFeedback(int type, String contact, String devices, String content) {
        FeedbackEntity entity = new FeedbackEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        entity.setType(type);
        entity.setCategory(0);
        entity.setEmail(contact);
        entity.setContact(contact);
        entity.setContent(content);
        entity.setTel_no(Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        entity.setDevices(devices);
        entity.setVersion(CommonUtil.getInstance().getAppVersion());
        mModel.submitFeedback(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> devInfoEntities) {
                        if (devInfoEntities != null) {
                            mRootView.showMessage(MyApplication.getInstance().getResources().getString(R.string.success));
                        } else {
                            Logger.log("feedback failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Asks the server to bind a pen from a scanned code. The scanned text is sent unchanged as the
     * uri field. The outcome either closes the scan activity on success or resets the scanner so
     * the user can try again.
     */
    private void getEpenBind(String url) {
        EpenElectronBindEntity entity = new EpenElectronBindEntity();
        entity.setUri(url);
        mModel.bindEpen(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // The scanner is reset before the error is inspected, so scanning works
                        // again whatever kind of failure occurred.
                        mRootView.getScanActivity().resetState();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        } else if (t instanceof ApiException) {
                            String msg = t.getMessage();
                            if (mRootView.getScanActivity().isEpenMode()) {
                                msg = mRootView.getScanActivity().getResources().getString(R.string.str_hint_error_epen);
                            } else {
                                if ("设备绑定超限".equals(msg)
                                        || "设备已绑定".equals(msg)
                                        || "二维码已使用".equals(msg)
                                        || TextUtils.isEmpty(msg)
                                        || mRootView.getScanActivity().getResources().getString(R.string.str_scan_right_qr_code).equals(msg)) {
                                    msg = mRootView.getScanActivity().getResources().getString(R.string.str_bind_failed);
                                }
                            }
                            ToastUtils.showText(msg);
                        }
                    }

                    @Override
                    public void onNext(Object electronEntity) {
                        Logger.log("bindElectron data = " + electronEntity
                                + "，data is " + (electronEntity != null ? "not null" : "null"));
                        if (electronEntity != null) {
                            Logger.log("data is " + (electronEntity instanceof List ? "list" : "not list"));

                            if (electronEntity instanceof List) {
                                ToastUtils.showText(mRootView.getScanActivity().getResources().getString(R.string.str_bind_success));
                                EventReporter.getInstance().reportLanguageEvent("设备连接_翻译笔_连接成功");
                                // On success the stored value under KEY_NAME_EPEN_IMEI is blanked
                                // and machineType becomes 3. One MessageEvent is then posted at
                                // once and a second one a second later, and the scan activity is
                                // closed.
                                PreferencesUtils.putString("KEY_NAME_EPEN_IMEI", "");
                                PreferencesUtils.putInt("machineType", 3);
                                EventBus.getDefault().post(new MessageEvent(10198));
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Logger.log("I will send an eventBus message");
                                        EventBus.getDefault().post(new MessageEvent(10201));
                                    }
                                }, 1000);
                                mRootView.getScanActivity().finish();
                            } else {
                                Logger.log("bindElectron failed 1");
                                mRootView.getScanActivity().resetState();
                            }
                        } else {
                            Logger.log("bindElectron failed 2");
                            mRootView.getScanActivity().resetState();
                        }
                    }
                });
    }

    /**
     * Accepts a value only when it contains '?', the part before it contains the expected host,
     * and the part after it is exactly four characters. For example, a value ending in ?A1B2
     * yields an SSID made of the fixed prefix plus A1B2. The entity is appended to the JSON list
     * under KEY_MBRUSH_DEVICE_DATA unless an entry with the same SSID is already there. Returns
     * true after saving and false after a duplicate or a malformed value, with a toast in each
     * case.
     */
    private Boolean upDataDev(Context context, String url, boolean isFlutter) {
        MbrushDeviceEntity entity = new MbrushDeviceEntity();
        entity.setBssid("");
        entity.setPwd("12345678");
        boolean canAdd = true;
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            // Splitting on every '?' makes a second '?' fail the length check. With x?ab?cd the
            // second part is ab, two characters long, so the value is rejected.
            String[] split = url.split("\\?");
            if (split.length >= 2) {
                if (split[0].contains("device.vendor.example")) {
                    if (split[1].length() == 4) {
                        entity.setSsid("PeriPage_C1_" + split[1]);
                        String deviceDeta = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA");
                        List<MbrushDeviceEntity> devices = new ArrayList<>();
                        if (!TextUtils.isEmpty(deviceDeta)) {
                            // A stored string that parses to null or to an empty list counts as no
                            // devices. Otherwise the loop stops at the first entry whose SSID
                            // equals the new one and blocks the add.
                            devices = JsonUtils.parseList(deviceDeta, MbrushDeviceEntity.class);
                            if (devices == null || devices.size() <= 0) {
                                devices = new ArrayList<>();
                            } else {
                                for (int i = 0; i < devices.size(); i++) {
                                    if (devices.get(i).getSsid().equals(entity.getSsid())) {
                                        canAdd = false;
                                        break;
                                    }
                                }
                            }
                            if (canAdd) {
                                devices.add(entity);
                                PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", JsonUtils.toJson(devices));
                                // In Flutter mode the whole saved list, not just the new entry, is
                                // sent as one JSON string under wifiList with the
                                // c1AddDriverResult event. Two analytics events are then reported.
                                if (isFlutter) {
                                    Map<String, Object> args = new HashMap<>();
                                    Gson gson = new Gson();
                                    String jsonstr = gson.toJson(devices);
                                    args.put("wifiList", jsonstr);
                                    FlutterBoost.instance().sendEventToFlutter("c1AddDriverResult", args);
                                    EventReporter.getInstance().reportLanguageEvent("C1_连接_添加设备");
                                    EventReporter.getInstance().reportLanguageEvent("设备连接_彩喷机_连接成功");
                                }
                                Logger.log("我在这========");
                                ToastUtils.showText(context.getResources().getString(R.string.str_mbrush_add_success));
                                return true;
                            } else {
                                Logger.log("我在这========");
                                ToastUtils.showText(context.getResources().getString(R.string.str_mbrush_device_exit));
                                return false;
                            }
                        } else {
                            // With nothing stored yet there is nothing to compare against, so the
                            // entity is added directly. The same save, Flutter notification and
                            // success toast follow as in the add branch above.
                            devices.add(entity);
                            PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", JsonUtils.toJson(devices));
                            if (isFlutter) {
                                Map<String, Object> args = new HashMap<>();
                                Gson gson = new Gson();
                                String jsonstr = gson.toJson(devices);
                                args.put("wifiList", jsonstr);
                                FlutterBoost.instance().sendEventToFlutter("c1AddDriverResult", args);
                                EventReporter.getInstance().reportLanguageEvent("C1_连接_添加设备");
                                EventReporter.getInstance().reportLanguageEvent("设备连接_彩喷机_连接成功");
                            }
                            Logger.log("我在这========");
                            ToastUtils.showText(context.getResources().getString(R.string.str_mbrush_add_success));
                            return true;
                        }
                    }
                }
            }
        }
        // Reached whenever a format check fails. The caller gets false, and the user is asked to
        // scan a correct code.
        Logger.log("我在这========");
        ToastUtils.showText(context.getResources().getString(R.string.str_scan_right_qr_code));
        return false;
    }

    /**
     * After a successful add it waits 800 ms, then stores machineType 4, posts the same
     * MessageEvent code the pen path uses, and closes the scan activity. After a failed add it
     * resets the scanner at once, since upDataDev has already shown the reason.
     */
    public void onDealMbrushScanResult(Context context, String result, boolean isFlutter) {
        if (upDataDev(context, result, isFlutter)) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.log("我在这========");
                    PreferencesUtils.putInt("machineType", 4);
                    EventBus.getDefault().post(new MessageEvent(10198));
                    mRootView.getScanActivity().finish();
                }
            }, 800);
        } else {
            mRootView.getScanActivity().resetState();
        }
    }

    /**
     * Runs on the UI thread because it touches the scan view. Without a user id the not-logged-in
     * flow runs and no bind request is sent. Otherwise loading is shown before getEpenBind starts
     * the request.
     */
    public void onDealEpenScanResult(final String result) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭扫描动画
                mRootView.getScanView().stopScan();
                if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                    mCommonPresenter.onUnLoggedClick(mRootView.getScanActivity());
                } else {
                    mRootView.showLoading();
                    getEpenBind(result);
                }
            }
        });
    }

    /**
     * Waits delayTime ms, then scrolls the device strip toward the entry for the current machine
     * type. The target index is the first adapter item whose machine type matches, or 0 when none
     * does.
     */
    public void doDeviceIndexMove(final RecyclerView recyclerView, final DeviceItemAdapter itemAdapter, int delayTime) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast assumes a LinearLayoutManager. Any exception in this block,
                    // including a failed cast or a null layout manager, is caught and only
                    // printed, so the scroll is silently skipped.
                    int l = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    Logger.log("findLastVisibleItemPosition" + l);
                    int devicePosition = 0;
                    int currentDeviceType = CommonUtil.getInstance().getMachineType();
                    List<HomeDeviceItemEntity> deviceItemEntityList = itemAdapter.getData();
                    // The loop keeps the first match, so a later item with the same machine type
                    // is never the target.
                    for (int i = 0; i < deviceItemEntityList.size(); i++) {
                        HomeDeviceItemEntity itemEntity = deviceItemEntityList.get(i);
                        if (itemEntity.getMachineType() == currentDeviceType) {
                            devicePosition = i;
                            break;
                        }
                    }
                    Logger.log("devicePosition" + devicePosition);
                    final int finalScrollPosition;
                    // An index past the last visible one scrolls to the final item, indexes 1 to 3
                    // scroll to 0, and any other index scrolls to itself. For example, with items
                    // 0 to 7, the last visible at 4 and the match at 6, the strip scrolls to 7.
                    // With the match at 2 it scrolls to 0.
                    if (devicePosition > l) {
                        finalScrollPosition = itemAdapter.getData().size() - 1;
                    } else if (devicePosition == 1 || devicePosition == 2 || devicePosition == 3) {
                        finalScrollPosition = 0;
                    } else {
                        finalScrollPosition = devicePosition;
                    }
                    // Skipped when the adapter is missing or empty. Otherwise the scroll and the
                    // full refresh are posted to the RecyclerView's message queue instead of
                    // running inside this task.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollToPosition(finalScrollPosition);
                                itemAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delayTime);

    }

    /**
     * Builds a flat JSON object describing the phone and the given printer, posts it to the device
     * status endpoint, and passes the parsed PC20DeviceStatus to listener, or null on error. A
     * null entity is accepted: each device field becomes an empty string, and the empty address
     * takes the short-address branch. Address and serial are each sent under both a camelCase and
     * a snake_case key.
     */
    public void getPC20DeviceStatus(DevInfoEntity entity, ItemClickListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileUuid", CommonUtil.getInstance().getDeviceUuid(mApplication));
        params.put("mobileType", Build.MANUFACTURER);
        params.put("mobileOs", String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
        params.put("bluetoothName", entity != null ? entity.getName() : "");
        String mac;
        if (entity != null) {
            mac = entity.getMacAddress().toUpperCase();
        } else {
            mac = "";
        }
        // combined value: classic (EDR) address first, BLE address after the separator
        if (mac.length() > 20) {
            // For example, AA:BB:CC:DD:EE:FF?11:22:33:44:55:66 has 35 characters. Indexes 0 to 16
            // give the EDR address, index 17 is the separator, and index 18 onward is the BLE
            // address. The 20-character threshold is passed only by such combined values.
            params.put("deviceBleMac", mac.substring(18));
            params.put("deviceEdrMac", mac.substring(0, 17));
            params.put("device_address", mac.substring(0, 17));
        } else {
            // A value of 20 characters or fewer, including the empty string, is taken as the EDR
            // address alone, and the BLE field gets a placeholder made of zero groups.
            params.put("deviceBleMac", "00:00:00:00:00:00");
            params.put("deviceEdrMac", mac);
            params.put("device_address", mac);
        }
        params.put("bluetoothVersion", entity != null ? entity.getBtVersion() : "");
        params.put("deviceVersion", entity != null ? entity.getVersion() : "");
        params.put("deviceSn", entity != null ? entity.getSn() : "");
        params.put("device_sn", entity != null ? entity.getSn() : "");
        params.put("deviceType", entity != null ? entity.getPrinterModel() : "");
        String currentDate;
        try {
            // An IllegalArgumentException from formatting is caught, so the request still goes out
            // with an empty currentDate instead of being aborted.
            currentDate = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            currentDate = "";
        }
        params.put("currentDate", currentDate);
        params.put("other", "");
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(params);
        OkGoUtils.post(mRootView, "https://api.vendor.example/pc/device/status", json, this, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The untyped callback casts and forwards to the typed overload below. The cast
                // relies on getType having told the parser to build a PC20DeviceStatus.
                onSuccess((PC20DeviceStatus) o);
            }

            public void onSuccess(PC20DeviceStatus status) {
                listener.onCustomItemClick(status);
            }

            @Override
            public Type getType() {
                return new TypeToken<PC20DeviceStatus>() {}.getType();
            }

            @Override
            public void onError(int code, String message) {
                Logger.log("errorCode = " + code + ", errorMsg = " + message);
                // A failure is reported to listener as null, so every caller's listener must
                // handle a null status.
                listener.onCustomItemClick(null);
            }

            @Override
            public void retry() {
            }
        });
    }

    /**
     * Looks up the vibrator service from mApplication on each call and vibrates once for 200 ms.
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) mApplication.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Lets the user type the four-character code instead of scanning it. The code is wrapped in
     * the same URL form a QR scan yields and passed to upDataDev, so both paths share validation,
     * the duplicate check and saving. The popup opens the keyboard and calls listener with true
     * whenever it closes.
     */
    public void showDeviceCodePopup(Context context, boolean isFlutter, ItemClickListener listener) {
        CustomMbrushDeviceCodePopup customCenterPopup = new CustomMbrushDeviceCodePopup(context);
        customCenterPopup.setOnAddClickListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object data) {
                onCustomItemClick((String) data);
            }

            public void onCustomItemClick(String data) {
                // Input that is empty or not exactly four characters is ignored without feedback,
                // and the popup stays open.
                if (!TextUtils.isEmpty(data) && data.length() == 4) {
                    String url = "http://device.vendor.example?" + data;
                    if (upDataDev(context, url, isFlutter)) {
                        // On success the popup closes at once. 800 ms later the same steps as in
                        // onDealMbrushScanResult run: machineType 4, the MessageEvent, and
                        // finishing the scan activity.
                        if (customCenterPopup != null) {
                            customCenterPopup.dismiss();
                        }
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.log("我在这========");
                                PreferencesUtils.putInt("machineType", 4);
                                EventBus.getDefault().post(new MessageEvent(10198));
                                mRootView.getScanActivity().finish();
                            }
                        }, 800);
                    } else {
                        // On failure only an analytics event is sent. upDataDev has already shown
                        // the toast, and the popup stays open for another attempt.
                        EventReporter.getInstance().reportLanguageEvent("C1_连接失败");
                    }
                }
            }
        });
        XPopup.Builder builder = new XPopup.Builder(context);
        // With both flags false, neither the back key nor a touch outside closes the popup, so it
        // closes only through dismiss().
        Boolean disabled = Boolean.FALSE;
        builder.dismissOnBackPressed(disabled)
                .dismissOnTouchOutside(disabled)
                .enableDrag(false)
                .autoOpenSoftInput(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView fullScreenPopup) {
                        super.onDismiss(fullScreenPopup);
                        // true is sent on every dismissal, after a successful add as well as
                        // otherwise.
                        listener.onCustomItemClick(true);
                    }
                });
        builder.asCustom(customCenterPopup).show();
    }

    /**
     * Parses a Bluetooth QR payload into a name and address, validates both, and then chooses how
     * to connect. All of the work runs on the UI thread because it stops the scan animation and
     * shows popups. An empty payload, or one that fails validation, shows status popup 5, and the
     * scanner resets after 1.5 s.
     */
    public void onDealBleScanResult(Context context, String result) {
        mBleScanResult = result;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info("result:" + result);
                //关闭扫描动画
                mRootView.getScanView().stopScan();
                DevInfoEntity connectedDevice;
                int machineType = CommonUtil.getInstance().getMachineType();
                DevInfoEntity devInfo = new DevInfoEntity();
                if (!TextUtils.isEmpty(mBleScanResult)) {
                    // Payloads with '?' are split on it. Payloads without one are read as a bare
                    // address, optionally preceded by a one-character model mark.
                    if (mBleScanResult.contains("?")) {
                        // For the two recognised name prefixes, the first part is the name and the
                        // second the address, and any further parts are ignored.
                        if (mBleScanResult.startsWith("PeriPage_L1Plus")) {
                            String[] split = mBleScanResult.split("\\?");
                            String name = split[0];
                            String mac = split[1];
                            devInfo.setName(name);
                            devInfo.setNameTwo(name);
                            devInfo.setAddress(mac);
                        } else if (mBleScanResult.startsWith("PPG_P10")) {
                            String[] split = mBleScanResult.split("\\?");
                            String name = split[0];
                            String mac = split[1];
                            devInfo.setName(name);
                            devInfo.setNameTwo(name);
                            devInfo.setAddress(mac);
                        } else {
                            String[] split = mBleScanResult.split("\\?");
                            // The part count decides the layout. Two parts mean name?address, and
                            // three mean prefix?name?address. Four parts mean
                            // url?name?address?extra when the first part starts with http, or
                            // name?address followed by two ignored parts otherwise. Any other
                            // count leaves the entity empty, which later fails validation.
                            if (split.length == 2) {
                                String name = split[0];
                                String mac = split[1];
                                devInfo.setName(name);
                                devInfo.setNameTwo(name);
                                devInfo.setAddress(mac);
                            } else if (split.length == 3) {
                                String mac = split[2];
                                String name = split[1];
                                devInfo.setName(name);
                                devInfo.setNameTwo(name);
                                devInfo.setAddress(mac);
                            } else if (split.length == 4) {
                                String head = split[0];
                                String mac;
                                String name;
                                String nameTwo;
                                if (head.startsWith("http")) {
                                    name = split[1];
                                    nameTwo = split[1];
                                    mac = split[2];
                                } else {
                                    name = head;
                                    nameTwo = split[0];
                                    mac = split[1];
                                }
                                devInfo.setName(name);
                                devInfo.setNameTwo(nameTwo);
                                devInfo.setAddress(mac);
                            }
                        }
                    } else {
                        if (mBleScanResult.length() == 12) {
                            // bare MAC address: insert ':' between every two characters
                            String name = "PeriPage_L1_" + mBleScanResult.substring(8);
                            // The name is the fixed prefix followed by the last four characters,
                            // indexes 8 to 11.
                            devInfo.setName(name);
                            devInfo.setNameTwo(name);
                            // A colon is inserted before each even index except 0. For example,
                            // A1B2C3D4E5F6 becomes A1:B2:C3:D4:E5:F6. For 12 characters the last
                            // index, 11, is odd, so the last-index exclusion never applies here.
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < mBleScanResult.length(); i++) {
                                if (i != 0 && i != mBleScanResult.length() - 1 && i % 2 == 0) {
                                    builder.append(":");
                                }
                                builder.append(mBleScanResult.charAt(i));
                            }
                            devInfo.setAddress(builder.toString());
                        } else if (mBleScanResult.length() == 13) {
                            // leading character marks the model, the rest is the MAC address
                            String machineMark = mBleScanResult.substring(0, 1);
                            // The field itself loses its mark here, so the rest of the task sees
                            // the 12-character address. Mark 0 and any unlisted mark give the
                            // prefixed short name, and mark 1 gives a fixed model name. Mark 2
                            // gives just the last four characters with an empty address, which
                            // then fails validation and shows popup 5.
                            mBleScanResult = mBleScanResult.substring(1);
                            String name = mBleScanResult.substring(8);
                            if ("0".equals(machineMark)) {
                                name = "PeriPage_L1_" + name;
                            } else if ("1".equals(machineMark)) {
                                name = "PeriPage_L1Pro";
                            } else if (!"2".equals(machineMark)) {
                                name = "PeriPage_L1_" + name;
                            }
                            devInfo.setName(name);
                            devInfo.setNameTwo(name);
                            StringBuilder builder = new StringBuilder();
                            if ("2".equals(machineMark)) {
                                builder.append("");
                            } else {
                                for (int i = 0; i < mBleScanResult.length(); i++) {
                                    if (i != 0 && i != mBleScanResult.length() - 1 && i % 2 == 0) {
                                        builder.append(":");
                                    }
                                    builder.append(mBleScanResult.charAt(i));
                                }
                            }
                            devInfo.setAddress(builder.toString());
                        }
                    }
                    // isValidDeviceName runs first and receives the name before the empty check.
                    // The payload is also refused when the name equals the one listed placeholder
                    // name, starts with http, or no address was parsed.
                    if (CommonUtil.getInstance().isValidDeviceName(devInfo.getName()) &&
                            !TextUtils.isEmpty(devInfo.getName()) && !"PeriPage-PG2-".equals(devInfo.getName()) &&
                            !devInfo.getName().startsWith("http") && !TextUtils.isEmpty(devInfo.getAddress())) {
                        // Colons are removed before the test. For example, 00:00:00:00:12:34
                        // becomes 000000001234, which starts with eight zeros, so it is refused
                        // with popup 4.
                        if (devInfo.getAddress().replace(":", "").startsWith("00000000")) {
                            // The popup closes after 1500 ms and only then resets the scanner. The
                            // return keeps the connection logic from running meanwhile.
                            mBasePopupView = showPopup(context, 4, false);
                            mBasePopupView.delayDismissWith(1500L, new Runnable() {
                                @Override
                                public void run() {
                                    mRootView.getScanActivity().resetState();
                                }
                            });
                            return;
                        }
                        if (CommonUtil.getInstance().isValidDeviceName(devInfo.getName())) {
                            // When a ready printer already has this exact address, the scan is
                            // refused with a toast instead of starting a second connection.
                            connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                            if (DeviceManager.getInstance().isPrinterReady() && connectedDevice != null &&
                                    !connectedDevice.getAddress().isEmpty() && connectedDevice.getAddress().equals(devInfo.getAddress())) {
                                ToastUtils.showText(mRootView.getScanActivity().getResources().getString(R.string.str_already_connect));
                                mRootView.getScanActivity().resetState();
                                return;
                            }
                            // setScanning gets true when the current machine type differs from the
                            // family code chosen here. The code is 5 for the pb series, or for any
                            // device while type 5 has an A40 connected. It is 2 for isA40Device2,
                            // 1 for isSupportedDevice, 6 for P90, and 0 otherwise. The first test
                            // that matches wins, so the order matters when a device passes more
                            // than one.
                            if (DeviceManager.getInstance().isPbSeriesEntity(devInfo)
                                    || machineType == 5 && DeviceManager.getInstance().isA40Connected()) {
                                mRootView.setScanning(machineType != 5);
                            } else if (DeviceManager.getInstance().isA40Device2(devInfo)) {
                                mRootView.setScanning(machineType != 2);
                            } else if (DeviceManager.getInstance().isSupportedDevice(devInfo)) {
                                mRootView.setScanning(machineType != 1);
                            } else if (DeviceManager.getInstance().isP90Entity(devInfo)) {
                                mRootView.setScanning(machineType != 6);
                            } else {
                                mRootView.setScanning(machineType != 0);
                            }
                            //翻译笔绑定相应设备的时候走这一步
                            if (machineType == 3 && mRootView
                                    .getScanActivity()
                                    .isEpenMode()) {
                                // For machine type 3 in pen mode, any device passing one of the
                                // listed checks is refused. An isA40Device2 device connects
                                // directly when no printer is ready or an A40-series printer is
                                // ready, after switching a4DeviceType from its default 2 to 0 and
                                // posting a MessageEvent. A ready printer of another series gets
                                // confirmation dialog 2 instead. Remaining devices connect
                                // directly, except that a ready non-standard printer gets dialog
                                // 0.
                                if (DeviceManager.getInstance().isSupportedDevice(devInfo) ||
                                        DeviceManager.getInstance().isPbSeriesEntity(devInfo) ||
                                        DeviceManager.getInstance().isP90Entity(devInfo) ||
                                        DeviceManager.getInstance().isP40Device(devInfo) ||
                                        DeviceManager.getInstance().isP85OrP86Entity(devInfo) ||
                                        DeviceManager.getInstance().isP95Entity(devInfo) ||
                                        DeviceManager.getInstance().isP81Device(devInfo)) {
                                    ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_wrong_a40));
                                    mRootView.getScanActivity().resetState();
                                } else if (DeviceManager.getInstance().isA40Device2(devInfo)) {
                                    if (DeviceManager.getInstance().isPrinterReady()) {
                                        if (DeviceManager.getInstance().isCurrentA40Series()) {
                                            if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                                                PreferencesUtils.putInt("a4DeviceType", 0);
                                                EventBus.getDefault().post(new MessageEvent(10191));
                                            }
                                            onRealConnectDevice(context, devInfo);
                                        } else {
                                            mRootView.getScanActivity().showConnectDialog(2, devInfo);
                                        }
                                    } else {
                                        if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                                            PreferencesUtils.putInt("a4DeviceType", 0);
                                            EventBus.getDefault().post(new MessageEvent(10191));
                                        }
                                        onRealConnectDevice(context, devInfo);
                                    }
                                } else if (DeviceManager.getInstance().isPrinterReady()) {
                                    if (DeviceManager.getInstance().isStandardDevice()) {
                                        onRealConnectDevice(context, devInfo);
                                    } else {
                                        mRootView.getScanActivity().showConnectDialog(0, devInfo);
                                    }
                                } else {
                                    onRealConnectDevice(context, devInfo);
                                }
                            } else {
                                // Every other case, including type 3 outside pen mode, goes
                                // through onConnectDevice.
                                onConnectDevice(context, devInfo);
                            }
                        } else {
                            mBasePopupView = showPopup(context, 4, false);
                            mBasePopupView.delayDismissWith(1500L, new Runnable() {
                                @Override
                                public void run() {
                                    mRootView.getScanActivity().resetState();
                                }
                            });
                        }
                    } else {
                        mBasePopupView = showPopup(context, 5, false);
                        mBasePopupView.delayDismissWith(1500L, new Runnable() {
                            @Override
                            public void run() {
                                mRootView.getScanActivity().resetState();
                            }
                        });
                    }
                } else {
                    mBasePopupView = showPopup(context, 5, false);
                    mBasePopupView.delayDismissWith(1500L, new Runnable() {
                        @Override
                        public void run() {
                            mRootView.getScanActivity().resetState();
                        }
                    });
                }
            }
        });
    }

    /**
     * With a ready printer, the decision goes to a handler chosen by the family connected now,
     * tested in the order Plp, pb series, Q4, A40 series, then the catch-all. With no ready
     * printer outside pen mode, the scanned device connects directly. In pen mode it must fit the
     * current machine type, or a type-specific toast appears and the scanner resets.
     */
    private void onConnectDevice(Context context, DevInfoEntity deviceData) {
        int currentType = CommonUtil.getInstance().getMachineType();
        // An unset a4DeviceType reads as 2, so isDefaultType is true only after 0 has been stored,
        // as the type 3 pen branch of onDealBleScanResult does.
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        boolean isDefaultType = a4DeviceType == 0;
        if (DeviceManager.getInstance().isPrinterReady()) {
            //预连接状态为已连接
            if (DeviceManager.getInstance().isPlpConnected()) {
                onCurrentPlpDeal(context, deviceData, currentType, isDefaultType);
            } else if (DeviceManager.getInstance().isPbSeriesConnected()) {
                onCurrentBusinessLabelDeal(context, deviceData, currentType, isDefaultType);
            } else if (DeviceManager.getInstance().isQ4Device()) {
                onCurrentTattooDeal(context, deviceData, currentType, isDefaultType);
            } else if (DeviceManager.getInstance().isCurrentA40Series()) {
                onCurrentA4Deal(context, deviceData, currentType, isDefaultType);
            } else {
                onCurrentWrongDeal(context, deviceData, currentType, isDefaultType);
            }
        } else {
            if (mRootView.getScanActivity().isEpenMode()) {
                // For type 1, a count of 3 requires isP10P11Device, and any other count requires
                // isSupportedDevice.
                if (currentType == 1) {
                    if (mRootView.getCount() == 3) {
                        if (DeviceManager.getInstance().isP10P11Device(deviceData)) {
                            onRealConnectDevice(context, deviceData);
                        } else {
                            ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_p10));
                            mRootView.getScanActivity().resetState();
                        }
                    } else if (mRootView.getCount() == 3) {
                        if (DeviceManager.getInstance().isP10P11Device(deviceData)) {
                            onRealConnectDevice(context, deviceData);
                        } else {
                            ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_p10));
                            mRootView.getScanActivity().resetState();
                        }
                    } else {
                        if (DeviceManager.getInstance().isSupportedDevice(deviceData)) {
                            onRealConnectDevice(context, deviceData);
                        } else {
                            ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_plp));
                            mRootView.getScanActivity().resetState();
                        }
                    }
                } else if (currentType == 5) {
                    // Type 5 accepts the pb series or isA40Device, and type 6 accepts only P90.
                    // Type 2 accepts isA40Device2, but with a4DeviceType 0 the isP40Device,
                    // isP85OrP86Entity, isP95Entity and isP81Device checks refuse it with the
                    // unsupported-small-A4 toast.
                    if (DeviceManager.getInstance().isPbSeriesEntity(deviceData)
                            || DeviceManager.getInstance().isA40Device(deviceData)) {
                        onRealConnectDevice(context, deviceData);
                    } else {
                        ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_business_label));
                        mRootView.getScanActivity().resetState();
                    }
                } else if (currentType == 6) {
                    if (DeviceManager.getInstance().isP90Entity(deviceData)) {
                        onRealConnectDevice(context, deviceData);
                    } else {
                        ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_tattoo));
                        mRootView.getScanActivity().resetState();
                    }
                } else if (currentType == 2) {
                    if (DeviceManager.getInstance().isA40Device2(deviceData)) {
                        if (isDefaultType) {
                            if (DeviceManager.getInstance().isP40Device(deviceData)
                                    || DeviceManager.getInstance().isP85OrP86Entity(deviceData)
                                    || DeviceManager.getInstance().isP95Entity(deviceData)
                                    || DeviceManager.getInstance().isP81Device(deviceData)) {
                                ToastUtils.showText(context.getResources().getString(R.string.str_not_supported_a4_small));
                                mRootView.getScanActivity().resetState();
                                return;
                            }
                        }
                        onRealConnectDevice(context, deviceData);
                    } else {
                        ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_a40));
                        mRootView.getScanActivity().resetState();
                    }
                } else {
                    // Any other machine type, 0 or 3 for example, refuses the four recognised
                    // families and connects everything else directly.
                    if (DeviceManager.getInstance().isA40Device2(deviceData) ||
                            DeviceManager.getInstance().isSupportedDevice(deviceData)
                            || DeviceManager.getInstance().isPbSeriesEntity(deviceData)
                            || DeviceManager.getInstance().isP90Entity(deviceData)) {
                        ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_wrong));
                        mRootView.getScanActivity().resetState();
                    } else {
                        onRealConnectDevice(context, deviceData);
                    }
                }
            } else {
                onRealConnectDevice(context, deviceData);
            }
        }
    }

    /**
     * Shows status popup 3, which the back key may close, passes it to the view through
     * setPopupView, and asks DeviceManager to connect. If any step throws, the popup is dismissed
     * and the error is only printed.
     */
    private void onRealConnectDevice(Context context, DevInfoEntity deviceData) {
        try {
            mBasePopupView = showPopup(context, 3, false);
            mRootView.setPopupView(mBasePopupView);
            DeviceManager.getInstance().connectDevice(deviceData);
        } catch (Exception e) {
            mBasePopupView.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Builds a CustomBleStatuePopup of the given type and records it in mBasePopupView, after
     * dismissing any popup of this presenter that is still showing. Only type 1 receives a
     * selection listener; the other types get null. Only types 1 and 3 close on back press, none
     * close on an outside touch, and autoDismiss goes straight to the builder. Callers in this
     * class pass 3, 4 or 5 with autoDismiss false.
     */
    public BasePopupView showPopup(Context context, final int popViewType, boolean autoDismiss) {
        //如果已有重复的Popu在显示,先关掉
        if (mBasePopupView != null && mBasePopupView.isShow()) {
            mBasePopupView.dismiss();
            mBasePopupView = null;
        }
        CustomBleStatuePopup customBleStatuePopup =
                new CustomBleStatuePopup(context, popViewType, popViewType == 1 ? new OnSelectListener() {

                    @Override
                    public void onSelect(int position, String text) {
                        // Option 0 opens feedback and option 2 opens help. Option 1 retries: it
                        // posts a click on the connect button, shows the hint view, resets the
                        // scanner, and hides the hint 2 s later if it is still shown. Other
                        // positions do nothing.
                        switch (position) {
                            case 0:
                                FeedbackActivity.startWithFeedbackType(context, true);
                                break;
                            case 1:
                                mRootView.getScanActivity().getConnectButton().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRootView.getScanActivity().getConnectButton().performClick();
                                    }
                                });
                                mRootView.getScanActivity().getHintView().setVisibility(View.VISIBLE);
                                mRootView.getScanActivity().resetState();
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mRootView.getScanActivity().getHintView() != null && mRootView.getScanActivity().getHintView().isShown()) {
                                            mRootView.getScanActivity().getHintView().setVisibility(View.GONE);
                                        }
                                    }
                                }, 2000);
                                break;
                            case 2:
                                HelpActivity.start(context);
                                break;
                        }
                    }
                } : null);

        XPopup.Builder builder = new XPopup.Builder(context);
        builder.autoDismiss(autoDismiss);
        Boolean disabled = Boolean.FALSE;
        // isDestroyOnDismiss(false) keeps the popup object after it is dismissed, so
        // mBasePopupView can still be checked with isShow or dismissed again later.
        mBasePopupView = builder.autoOpenSoftInput(disabled)
                .dismissOnBackPressed(popViewType == 3 || popViewType == 1)
                .dismissOnTouchOutside(disabled)
                .isDestroyOnDismiss(false)
                .asCustom(customBleStatuePopup);
        mBasePopupView.show();
        return mBasePopupView;
    }

    /**
     * Used when the ready printer is of the A40 series. A scanned supported, pb-series or P90
     * device gets the dialog for its family code 1, 5 or 6 when the current type matches. On a
     * mismatch it is refused with a type-specific toast in pen mode, and outside pen mode it is
     * still offered the dialog. An isA40Device2 device connects directly, subject to the pen-mode
     * checks. Anything else gets dialog 0 unless pen mode refuses it.
     */
    private void onCurrentA4Deal(Context context, DevInfoEntity devInfo, int currentType, boolean isDefaultType) {
        if (DeviceManager.getInstance().isSupportedDevice(devInfo)) {
            if (currentType == 1) {
                mRootView.getScanActivity().showConnectDialog(1, devInfo);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                // The nested choice picks the message for the current type: business-label for 5,
                // A40 for 2, tattoo for 6, and the generic text otherwise. For example, type 2
                // scanning a supported device in pen mode shows str_hint_error_a40.
                ToastUtils.showText(context.getResources().getString(currentType == 5 ?
                        R.string.str_hint_error_business_label :
                        currentType == 2 ?
                                R.string.str_hint_error_a40 : currentType == 6 ?
                                R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(1, devInfo);
            }
        } else if (DeviceManager.getInstance().isPbSeriesEntity(devInfo)) {
            if (currentType == 5) {
                mRootView.getScanActivity().showConnectDialog(5, devInfo);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 6 ?
                        R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(5, devInfo);
            }
        } else if (DeviceManager.getInstance().isP90Entity(devInfo)) {
            if (currentType == 6) {
                mRootView.getScanActivity().showConnectDialog(6, devInfo);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 5 ?
                        R.string.str_hint_error_business_label : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(6, devInfo);
            }
        } else if (DeviceManager.getInstance().isA40Device2(devInfo)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                // In pen mode, types 0, 1, 5 and 6 refuse it. For type 1 the text also depends on
                // getCount, and a count of 3 selects the P10 message.
                if (currentType == 0 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 5 ?
                                    R.string.str_hint_error_business_label : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                } else {
                    // With a4DeviceType 0, the small-format checks refuse the device, and the
                    // return skips the connect call.
                    if (PreferencesUtils.getInt("a4DeviceType", 2) == 0
                            && (DeviceManager.getInstance().isP40Device(devInfo)
                            || DeviceManager.getInstance().isP85OrP86Entity(devInfo)
                            || DeviceManager.getInstance().isP95Entity(devInfo)
                            || DeviceManager.getInstance().isP81Device(devInfo))) {
                        ToastUtils.showText(context.getResources().getString(R.string.str_not_supported_a4_small));
                        mRootView.getScanActivity().resetState();
                        return;
                    }
                    onRealConnectDevice(context, devInfo);
                }
            } else {
                onRealConnectDevice(context, devInfo);
            }
        } else {
            // In pen mode an unrecognised device is refused for types 1, 2, 5 and 6. Any other
            // type, 0 or 3 for example, gets dialog 0, as it always does outside pen mode.
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 2 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 5 ?
                                    R.string.str_hint_error_business_label : R.string.str_hint_error_tattoo));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(0, devInfo);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(0, devInfo);
            }
        }
    }

    /**
     * Used when a pb-series printer is ready. Unlike onCurrentA4Deal, a scanned supported,
     * pb-series or P90 device whose family matches the current type 1, 5 or 6 connects directly
     * without a dialog. An isA40Device2 device always needs dialog 2, unless pen mode refuses it
     * for types 0, 1, 5 and 6. Mismatches and unrecognised devices follow the same toast-or-dialog
     * rules as onCurrentA4Deal.
     */
    private void onCurrentBusinessLabelDeal(Context context, DevInfoEntity deviceData, int currentType, boolean isDefaultType) {
        if (DeviceManager.getInstance().isSupportedDevice(deviceData)) {
            if (currentType == 1) {
                //如果是标准的设备,然后直接走连接的逻辑迅速连接
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 5 ?
                        R.string.str_hint_error_business_label :
                        currentType == 2 ?
                                R.string.str_hint_error_a40 : currentType == 6 ?
                                R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(1, deviceData);
            }
        } else if (DeviceManager.getInstance().isPbSeriesEntity(deviceData)) {
            if (currentType == 5) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 6 ?
                        R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(5, deviceData);
            }
        } else if (DeviceManager.getInstance().isP90Entity(deviceData)) {
            if (currentType == 6) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 5 ?
                        R.string.str_hint_error_business_label : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(6, deviceData);
            }
        } else if (DeviceManager.getInstance().isA40Device2(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 0 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 5 ?
                                    R.string.str_hint_error_business_label : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(2, deviceData);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(2, deviceData);
            }
        } else {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 2 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 5 ?
                                    R.string.str_hint_error_business_label : R.string.str_hint_error_tattoo));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(0, deviceData);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(0, deviceData);
            }
        }
    }

    /**
     * Used when a Plp printer is ready, and decides exactly as onCurrentBusinessLabelDeal does. A
     * matching family for type 1, 5 or 6 connects directly. isA40Device2 gets dialog 2 and
     * unrecognised devices get dialog 0, each unless pen mode refuses them with a type-specific
     * toast.
     */
    private void onCurrentPlpDeal(Context context, DevInfoEntity deviceData, int currentType, boolean isDefaultType) {
        if (DeviceManager.getInstance().isSupportedDevice(deviceData)) {
            //如果是标准的设备,然后直接走连接的逻辑迅速连接
            if (currentType == 1) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 5 ?
                        R.string.str_hint_error_business_label :
                        currentType == 2 ?
                                R.string.str_hint_error_a40 : currentType == 6 ?
                                R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(1, deviceData);
            }
        } else if (DeviceManager.getInstance().isPbSeriesEntity(deviceData)) {
            if (currentType == 5) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 6 ?
                        R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(5, deviceData);
            }
        } else if (DeviceManager.getInstance().isP90Entity(deviceData)) {
            if (currentType == 6) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 5 ?
                        R.string.str_hint_error_business_label : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(6, deviceData);
            }
        } else if (DeviceManager.getInstance().isA40Device2(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 0 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 5 ?
                                    R.string.str_hint_error_business_label : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(2, deviceData);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(2, deviceData);
            }
        } else {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 2 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 5 ?
                                    R.string.str_hint_error_business_label : R.string.str_hint_error_tattoo));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(0, deviceData);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(0, deviceData);
            }
        }
    }

    /**
     * Used when DeviceManager reports a Q4 device, with the same decision table as
     * onCurrentPlpDeal and onCurrentBusinessLabelDeal. A rule changed in one of the three methods
     * is not picked up by the other two.
     */
    private void onCurrentTattooDeal(Context context, DevInfoEntity deviceData, int currentType, boolean isDefaultType) {
        if (DeviceManager.getInstance().isSupportedDevice(deviceData)) {
            //如果是标准的设备,然后直接走连接的逻辑迅速连接
            if (currentType == 1) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 5 ?
                        R.string.str_hint_error_business_label :
                        currentType == 2 ?
                                R.string.str_hint_error_a40 : currentType == 6 ?
                                R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(1, deviceData);
            }
        } else if (DeviceManager.getInstance().isPbSeriesEntity(deviceData)) {
            if (currentType == 5) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 6 ?
                        R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(5, deviceData);
            }
        } else if (DeviceManager.getInstance().isP90Entity(deviceData)) {
            if (currentType == 6) {
                onRealConnectDevice(context, deviceData);
            } else if (mRootView.getScanActivity().isEpenMode()) {
                ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                        R.string.str_hint_error_plp : currentType == 2 ?
                        R.string.str_hint_error_a40 : currentType == 5 ?
                        R.string.str_hint_error_business_label : R.string.str_hint_error_wrong));
                mRootView.getScanActivity().resetState();
            } else {
                mRootView.getScanActivity().showConnectDialog(6, deviceData);
            }
        } else if (DeviceManager.getInstance().isA40Device2(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 0 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 5 ?
                                    R.string.str_hint_error_business_label : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(2, deviceData);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(2, deviceData);
            }
        } else {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 2 || currentType == 5 || currentType == 6 || currentType == 1) {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            (mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp) :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 5 ?
                                    R.string.str_hint_error_business_label : R.string.str_hint_error_tattoo));
                    mRootView.getScanActivity().resetState();
                } else {
                    mRootView.getScanActivity().showConnectDialog(0, deviceData);
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(0, deviceData);
            }
        }
    }

    /**
     * Catch-all for a ready printer outside the known families. Recognised scanned families never
     * connect directly here. Outside pen mode they always get the dialog for their family code,
     * and in pen mode only when the current type matches; otherwise a toast appears and the
     * scanner resets. The tests run in the order isA40Device2, pb series, P90, supported, so the
     * first match decides.
     */
    private void onCurrentWrongDeal(Context context, DevInfoEntity deviceData, int currentType, boolean isDefaultType) {
        if (DeviceManager.getInstance().isA40Device2(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 2) {
                    mRootView.getScanActivity().showConnectDialog(2, deviceData);
                } else {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp :
                            currentType == 5 ?
                                    R.string.str_hint_error_business_label : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(2, deviceData);
            }
        } else if (DeviceManager.getInstance().isPbSeriesEntity(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 5) {
                    mRootView.getScanActivity().showConnectDialog(5, deviceData);
                } else {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(5, deviceData);
            }
        } else if (DeviceManager.getInstance().isP90Entity(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 6) {
                    mRootView.getScanActivity().showConnectDialog(6, deviceData);
                } else {
                    ToastUtils.showText(context.getResources().getString(currentType == 1 ?
                            mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 5 ?
                                    R.string.str_hint_error_business_label : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(6, deviceData);
            }
        } else if (DeviceManager.getInstance().isSupportedDevice(deviceData)) {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 1) {
                    mRootView.getScanActivity().showConnectDialog(1, deviceData);
                } else {
                    ToastUtils.showText(context.getResources().getString(currentType == 5 ?
                            R.string.str_hint_error_business_label :
                            currentType == 2 ?
                                    R.string.str_hint_error_a40 : currentType == 6 ?
                                    R.string.str_hint_error_tattoo : R.string.str_hint_error_wrong));
                    mRootView.getScanActivity().resetState();
                }
            } else {
                mRootView.getScanActivity().showConnectDialog(1, deviceData);
            }
        } else {
            if (mRootView.getScanActivity().isEpenMode()) {
                if (currentType == 1) {
                    // An unrecognised device is refused in pen mode only for types 1, 5, 6 and 2,
                    // each with its own message. Every other type connects directly, just as
                    // outside pen mode.
                    ToastUtils.showText(context.getResources().getString(
                            mRootView.getCount() == 3 ? R.string.str_hint_error_p10 : R.string.str_hint_error_plp));
                    mRootView.getScanActivity().resetState();
                } else if (currentType == 5) {
                    ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_business_label));
                    mRootView.getScanActivity().resetState();
                } else if (currentType == 6) {
                    ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_tattoo));
                    mRootView.getScanActivity().resetState();
                } else if (currentType == 2) {
                    ToastUtils.showText(context.getResources().getString(R.string.str_hint_error_a40));
                    mRootView.getScanActivity().resetState();
                } else {
                    onRealConnectDevice(context, deviceData);
                }
            } else {
                onRealConnectDevice(context, deviceData);
            }
        }
    }

    /**
     * Runs the base teardown first, then drops the four framework references. mCommonPresenter,
     * mBasePopupView and mBleScanResult keep their values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
