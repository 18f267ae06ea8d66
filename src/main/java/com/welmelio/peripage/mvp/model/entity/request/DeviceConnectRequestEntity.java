/*
 * Serializable JSON payload with phone details (UUID, type, OS), Bluetooth device details (name,
 * BLE and classic MAC, Bluetooth and device versions, serial, type), a date string and a free-form
 * other field, each behind a getter/setter pair. It matches DataCollectRequestEntity field for
 * field and key for key, except that it has no paperType, printModel or printContent, so one set
 * of values can fill both. The two MAC getters return "" in place of null or empty; every other
 * getter returns its field untouched.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceConnectRequestEntity implements Serializable {
    /**
     * A fixed UID lets Java deserialization accept instances written before later field changes.
     * Keep it unchanged unless old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("mobileUuid")
    private String mobileUuid;
    @SerializedName("mobileType")
    private String mobileType;
    @SerializedName("mobileOs")
    private String mobileOs;
    @SerializedName("bluetoothName")
    private String bluetoothName;
    @SerializedName("deviceBleMac")
    private String deviceBleMac; //蓝牙mac

    /**
     * Free text; nothing here checks or parses the date format.
     */
    @SerializedName("currentDate")
    private String currentDate;
    @SerializedName("other")
    private String other;
    @SerializedName("deviceEdrMac")
    private String deviceEdrMac; //经典蓝牙mac
    @SerializedName("bluetoothVersion")
    private String bluetoothVersion;
    @SerializedName("deviceVersion")
    private String deviceVersion;
    @SerializedName("deviceSn")
    private String deviceSn;
    @SerializedName("deviceType")
    private String deviceType;

    /**
     * Prints the raw fields, so an absent MAC shows as null here even though its getter returns
     * "". The output lists the device fields before currentDate and other, not in declaration
     * order.
     */
    @Override
    public String toString() {
        return "DeviceConnectRequestEntity{" +
                "lang_type=" + lang_type +
                ", mobileUuid='" + mobileUuid + '\'' +
                ", mobileType='" + mobileType + '\'' +
                ", mobileOs='" + mobileOs + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                ", deviceBleMac='" + deviceBleMac + '\'' +
                ", deviceEdrMac='" + deviceEdrMac + '\'' +
                ", bluetoothVersion='" + bluetoothVersion + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", currentDate='" + currentDate + '\'' +
                ", other='" + other + '\'' +
                '}';
    }

    public int getLang_type() {
        return lang_type;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    /**
     * Plain passthrough: this getter and the other non-MAC getters may return null when nothing
     * was set.
     */
    public String getMobileUuid() {
        return mobileUuid;
    }

    public void setMobileUuid(String mobileUuid) {
        this.mobileUuid = mobileUuid;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getMobileOs() {
        return mobileOs;
    }

    public void setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so a BLE MAC that was never set or was set blank
     * reads back as "".
     */
    public String getDeviceBleMac() {
        return TextUtils.isEmpty(deviceBleMac) ? "" : deviceBleMac;
    }

    /**
     * Keeps whatever it is given, null included. The fallback lives only in the getter, and Gson,
     * which reads the field, omits a null MAC under default settings.
     */
    public void setDeviceBleMac(String deviceBleMac) {
        this.deviceBleMac = deviceBleMac;
    }

    /**
     * Same null-to-empty rule as getDeviceBleMac, applied to the classic MAC.
     */
    public String getDeviceEdrMac() {
        return TextUtils.isEmpty(deviceEdrMac) ? "" : deviceEdrMac;
    }

    public void setDeviceEdrMac(String deviceEdrMac) {
        this.deviceEdrMac = deviceEdrMac;
    }

    public String getBluetoothVersion() {
        return bluetoothVersion;
    }

    public void setBluetoothVersion(String bluetoothVersion) {
        this.bluetoothVersion = bluetoothVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
