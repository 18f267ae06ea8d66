/*
 * Reports analytics events to AppMetrica with attribute maps. reportEvent adds the current
 * language display name to the caller's map before sending. reportLanguageEvent goes through
 * reportEvent with a map holding only that language entry. reportConnectFailure builds a larger
 * map on its own and sends it directly. That map covers the failed device and its printer type,
 * the phone, the app version, whether this counts as a first connection, and the page.
 */
package com.welmelio.peripage.util;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Map;

import app.printer2.DeviceManager;

public class EventReporter {

    private static EventReporter instance;

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public void reportLanguageEvent(String eventName) {
        Map map = new HashMap();
        String languageName = LanguageManager.getInstance().getLanguageDisplayName();
        map.put("语言", languageName);
        reportEvent(eventName, map);
    }

    public void reportConnectFailure(String eventName, String pageName, String errorMsg, String deviceName, String deviceAddr) {
        Map map = new HashMap();

        map.put("连接失败设备名称", deviceName);
        map.put("连接失败设备地址", deviceAddr);
        String printeType;
        // The first DeviceManager check that returns true picks the label, so this order decides
        // when several would match; a name matching none is reported as "A6".
        if(DeviceManager.getInstance().isA3(deviceName)){
            printeType = "A3";
        }else if(DeviceManager.getInstance().isA3X(deviceName)){
            printeType = "A3X";
        }else if(DeviceManager.getInstance().isA4(deviceName)){
            printeType = "A4";
        }else if(DeviceManager.getInstance().isA8(deviceName)){
            printeType = "A8";
        }else if(DeviceManager.getInstance().isQ10(deviceName)){
            printeType = "Q10";
        }else if(DeviceManager.getInstance().isA9(deviceName)){
            printeType = "A9";
        }else if(DeviceManager.getInstance().isL1(deviceName)){
            printeType = "L1";
        }else if(DeviceManager.getInstance().isP10(deviceName)){
            printeType = "P10";
        }else if(DeviceManager.getInstance().isPB20(deviceName)){
            printeType = "PB20";
        }else if(DeviceManager.getInstance().isPB40(deviceName)){
            printeType = "PB40";
        }else if(DeviceManager.getInstance().isP92(deviceName)){
            printeType = "P92";
        }else if(DeviceManager.getInstance().isP91s(deviceName)){
            printeType = "P91s";
        }else if(DeviceManager.getInstance().isP91(deviceName)){
            printeType = "P91";
        }else if(DeviceManager.getInstance().isP90(deviceName)){
            printeType = "P90";
        }else if(DeviceManager.getInstance().isA2(deviceName)){
            printeType = "A2";
        }else{
            printeType = "A6";
        }
        map.put("机型", printeType);
        String phoneBrand = android.os.Build.MANUFACTURER;
        map.put("手机类型", phoneBrand);
        String phoneModel =  android.os.Build.MODEL  + " " +
                                     android.os.Build.VERSION.RELEASE;
        map.put("手机型号", phoneModel);

        String appVersionName = CommonUtil.getInstance().getVersionName();
        int appversionCode = CommonUtil.getInstance().getAppVersionCode();
        map.put("app版本号", appVersionName + "_" + appversionCode);

        String language = LanguageManager.getInstance().getLanguageDisplayName();
        map.put("语言", language);

        // "是" is used when the version code is 24 or lower, or when the "deviceConnectHint"
        // preference is false or absent; e.g. code 30 with the preference true gives "否", and code
        // 20 always gives "是".
        boolean firstConnect  = PreferencesUtils.getBoolean("deviceConnectHint", false);
        if (appversionCode <= 24 || !firstConnect) {
            map.put("是否首次连接", "是");
        } else {
            map.put("是否首次连接", "否");
        }

        // A machine type of 1 selects the first label and any other value the second; the page
        // name follows after a space.
        int deviceModelType = CommonUtil.getInstance().getMachineType();
        String deviceModelTypeStr = (deviceModelType==1?"贴贴机": "错题机") + " " + pageName;
        map.put("界面", deviceModelTypeStr);


        AppMetrica.reportEvent(eventName, map);
    }

    /**
     * Writes the language into the caller's map, so the map must accept put, and the caller sees
     * the added key afterwards.
     */
    public void reportEvent(String eventName, Map value) {

        String language = LanguageManager.getInstance().getLanguageDisplayName();
        value.put("语言", language);
        AppMetrica.reportEvent(eventName, value);
    }

}
