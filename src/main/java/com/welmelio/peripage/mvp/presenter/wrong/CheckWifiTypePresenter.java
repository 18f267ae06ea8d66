/*
 * Reads the phone's Wi-Fi scan results and keeps each named network once per band, with its
 * strongest signal and a password flag, then passes the two lists to the view. loadWifiList runs
 * on the calling thread and always ends in showWifiList, even with empty lists when Wi-Fi is
 * unavailable or permission is missing.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.GetWifiScanListEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import contract.WifiTypeModel;
import contract2.CheckWifiTypeView;

/**
 * Reads the networks the phone can see and hands them to the view split by band, so the user can
 * tell whether the router's Wi-Fi is 2.4 GHz (which the printer joins) or 5 GHz (which it cannot).
 */
public class CheckWifiTypePresenter extends BasePresenter<WifiTypeModel, CheckWifiTypeView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    CommonPresenter mCommonPresenter;

    public CheckWifiTypePresenter(WifiTypeModel model, CheckWifiTypeView rootView) {
        super(model, rootView);
    }

    /**
     * Starts a new system scan and shows the latest results at once. A network seen on several
     * access points is listed once, with its strongest signal. Networks with a hidden name are
     * left out.
     */
    public void loadWifiList(Context context) {
        List<GetWifiScanListEntity> wifi24List = new ArrayList<>();
        List<GetWifiScanListEntity> wifi5List = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            try {
                // startScan only requests a new scan, and getScanResults returns the results the
                // system already has, so the list can lag behind the current surroundings.
                wifiManager.startScan();
                List<ScanResult> results = wifiManager.getScanResults();
                if (results != null) {
                    for (ScanResult result : results) {
                        // A hidden network has an empty SSID, and addStrongest matches by name, so
                        // such a network is skipped here rather than merged.
                        if (TextUtils.isEmpty(result.SSID)) {
                            continue;
                        }
                        // Frequencies from 4900 MHz up are the 5 GHz band.
                        addStrongest(result.frequency >= 4900 ? wifi5List : wifi24List, result);
                    }
                }
            } catch (SecurityException e) {
                // Nothing has been added to either list when this is thrown, so the view still
                // receives two empty lists.
                Logger.log("CheckWifiTypePresenter：no permission to read the Wi-Fi scan, " + e.getMessage());
            }
        }
        mRootView.showWifiList(wifi24List, wifi5List);
    }

    /**
     * Matches by exact SSID within one band only, so the same name on 2.4 GHz and 5 GHz appears in
     * both lists. Levels are negative dBm, so taking the max keeps the stronger signal: -70
     * followed by -55 leaves -55.
     */
    private void addStrongest(List<GetWifiScanListEntity> list, ScanResult result) {
        for (GetWifiScanListEntity entity : list) {
            if (entity.getSsid().equals(result.SSID)) {
                entity.setRssi(Math.max(entity.getRssi(), result.level));
                return;
            }
        }
        GetWifiScanListEntity entity = new GetWifiScanListEntity();
        entity.setSsid(result.SSID);
        entity.setRssi(result.level);
        // 1 marks a network that asks for a password.
        String capabilities = result.capabilities == null ? "" : result.capabilities;
        // A capabilities string such as [WPA2-PSK-CCMP][ESS] contains PSK and gives 1, while [ESS]
        // alone gives 0. A null string counts as open.
        entity.setEncr(capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP") ? 1 : 0);
        list.add(entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mCommonPresenter = null;
    }
}
