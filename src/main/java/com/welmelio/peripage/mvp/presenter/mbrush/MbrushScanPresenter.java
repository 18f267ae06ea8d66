/*
 * Drives the C1 add-device screen. Camera results arrive in dealScanResult and typed codes in the
 * popup from showDeviceCodePopup, and both reach addDevice, which checks the code and appends a
 * device to the JSON list kept in preferences. On success, finishAdded waits, records the machine
 * type, posts an event and closes the activity. When a code is rejected, decoding is resumed with
 * startScan after a pause; it also resumes when the tip popup closes.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomMbrushDeviceCodePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomMbrushScanTipPopup;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.devilsen.czxing.view.CustomScanView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import contract.TemplateModel;
import contract.MbrushScanView;

/**
 * Adds a colour printer (C1) from its QR code or its four-character device code. A device is saved
 * as the Wi-Fi network it opens, "PeriPage_C1_XXXX", in the list that the C1 Flutter pages read.
 */
public class MbrushScanPresenter extends BasePresenter<TemplateModel, MbrushScanView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public MbrushScanPresenter(TemplateModel model, MbrushScanView rootView) {
        super(model, rootView);
    }

    /**
     * Builds the "how to find the code" popup; decoding resumes when it is closed.
     */
    public CustomMbrushScanTipPopup showScanTipPopup(Activity activity, CustomScanView scanView) {
        // The popup is only built here, not shown, and the caller shows it. The dismiss callback
        // restarts scanning however the popup is closed.
        CustomMbrushScanTipPopup tipPopup = new CustomMbrushScanTipPopup(activity);
        new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        scanView.startScan();
                    }
                })
                .asCustom(tipPopup);
        return tipPopup;
    }

    /**
     * A code that adds a device closes the screen; any other code resumes decoding after a short
     * pause so that the same code is not read again at once.
     */
    public void dealScanResult(Activity activity, CustomScanView scanView, String result, boolean fromConnect) {
        if (addDevice(activity, result, fromConnect)) {
            finishAdded(activity);
        } else {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    scanView.startScan();
                }
            }, 1500);
        }
    }

    /**
     * Lets the view decide whether to offer a torch toggle; a device without a camera flash
     * reports false.
     */
    public boolean hasFlashlight(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * The typed four-character code is handled as the QR code that carries it would be.
     */
    public void showDeviceCodePopup(Activity activity, boolean fromConnect) {
        CustomMbrushDeviceCodePopup codePopup = new CustomMbrushDeviceCodePopup(activity);
        codePopup.setOnAddClickListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object data) {
                String code = (String) data;
                // A code that is empty or not exactly four characters is ignored silently: no
                // toast appears, and the popup stays open because back press and outside touch
                // cannot dismiss it.
                if (!TextUtils.isEmpty(code) && code.length() == 4
                        && addDevice(activity, "http://device.vendor.example?" + code, fromConnect)) {
                    codePopup.dismiss();
                    finishAdded(activity);
                }
            }
        });
        new XPopup.Builder(activity)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .enableDrag(false)
                .autoOpenSoftInput(Boolean.TRUE)
                .asCustom(codePopup)
                .show();
    }

    /**
     * Saves the device unless its network is already in the list. The code must be the device
     * address followed by "?" and four characters; Flutter hears of the new list when the scan was
     * opened from its connect page.
     */
    private boolean addDevice(Context context, String url, boolean fromConnect) {
        String[] split = TextUtils.isEmpty(url) ? new String[0] : url.split("\\?");
        if (split.length < 2 || !split[0].contains("device.vendor.example") || split[1].length() != 4) {
            ToastUtils.showText(context.getResources().getString(R.string.str_scan_right_qr_code));
            return false;
        }
        MbrushDeviceEntity entity = new MbrushDeviceEntity();
        // Every device gets the same fixed password and an empty BSSID, so only the SSID tells
        // entries apart.
        entity.setBssid("");
        entity.setPwd("12345678");
        entity.setSsid("PeriPage_C1_" + split[1]);
        // A missing or empty stored string, or a parse that returns null, starts a new empty list.
        List<MbrushDeviceEntity> devices = null;
        String saved = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA");
        if (!TextUtils.isEmpty(saved)) {
            devices = JsonUtils.parseList(saved, MbrushDeviceEntity.class);
        }
        if (devices == null) {
            devices = new ArrayList<>();
        }
        // Duplicates are found by SSID alone. Scanning the same code twice shows the "exists"
        // toast and returns false without rewriting preferences.
        for (MbrushDeviceEntity device : devices) {
            if (entity.getSsid().equals(device.getSsid())) {
                ToastUtils.showText(context.getResources().getString(R.string.str_mbrush_device_exit));
                return false;
            }
        }
        devices.add(entity);
        String json = JsonUtils.toJson(devices);
        // The whole list, not just the new entry, is stored and also sent as wifiList, so Flutter
        // receives every saved device, older entries included.
        PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", json);
        if (fromConnect) {
            Map<String, Object> args = new HashMap<>();
            args.put("wifiList", json);
            FlutterBoost.instance().sendEventToFlutter("c1AddDriverResult", args);
        }
        ToastUtils.showText(context.getResources().getString(R.string.str_mbrush_add_success));
        return true;
    }

    /**
     * Switches the home page to the colour printer and closes the screen once the toast has been
     * seen.
     */
    private void finishAdded(Activity activity) {
        // The preference write, the event and finish all run inside the delayed task after the 800
        // ms pause, not at the moment the device is added.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Writes 4, the same value that MbrushHelpPresenter uses as the colour-printer FAQ
                // category.
                PreferencesUtils.putInt("machineType", 4);
                EventBus.getDefault().post(new MessageEvent(10198));
                activity.finish();
            }
        }, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
