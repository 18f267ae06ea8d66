/*
 * Serializable JSON payload holding phone details (UUID, type, OS), Bluetooth device details
 * (name, BLE and classic MAC, Bluetooth and device versions, serial, type), a date string, a
 * free-form other field, and paperType, printModel and printContent strings. Every field has a
 * plain getter/setter pair, except that the two MAC getters turn null or empty values into "".
 * Gson reads the fields rather than the getters, so that normalization reaches Java callers only,
 * not the JSON. DeviceConnectRequestEntity has the same fields and keys, minus the three
 * print-related ones.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataCollectRequestEntity implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after fields are added or
     * removed. Changing it makes older serialized forms fail to deserialize with
     * InvalidClassException.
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
     * Stored as text, so the caller decides the date format. Nothing here parses or checks it.
     */
    @SerializedName("currentDate")
    private String currentDate;
    /**
     * Free-form string; the class puts no structure on it.
     */
    @SerializedName("other")
    private String other;
    /**
     * paperType, printModel and printContent are the fields DeviceConnectRequestEntity lacks, so a
     * caller copying values between the two classes must set these three separately.
     */
    @SerializedName("paperType")
    private String paperType;
    @SerializedName("printModel")
    private String printModel;
    @SerializedName("printContent")
    private String printContent;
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
     * Reads the fields directly, so it shows null where the MAC getters would return "". The text
     * order also differs from the declaration order: the device fields come before currentDate.
     */
    @Override
    public String toString() {
        return "DataCollectRequestEntity{" +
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
                ", paperType='" + paperType + '\'' +
                ", printModel='" + printModel + '\'' +
                ", printContent='" + printContent + '\'' +
                '}';
    }

    public int getLang_type() {
        return lang_type;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    /**
     * This getter and every other getter apart from the two MAC getters return the field as is, so
     * they return null when nothing was set.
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
     * TextUtils.isEmpty is true for both null and "", so a missing BLE MAC comes back as "" and
     * callers can concatenate or compare without a null check. The field itself still holds null.
     */
    public String getDeviceBleMac() {
        return TextUtils.isEmpty(deviceBleMac) ? "" : deviceBleMac;
    }

    /**
     * Stores the value unchanged, null included. The empty-string fallback applies only on read,
     * in getDeviceBleMac.
     */
    public void setDeviceBleMac(String deviceBleMac) {
        this.deviceBleMac = deviceBleMac;
    }

    /**
     * Same null-to-empty rule as getDeviceBleMac, applied to the classic MAC field.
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

    /**
     * No format check: whatever string is passed here is what Gson writes under currentDate.
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPrintModel() {
        return printModel;
    }

    public void setPrintModel(String printModel) {
        this.printModel = printModel;
    }

    public String getPrintContent() {
        return printContent;
    }

    public void setPrintContent(String printContent) {
        this.printContent = printContent;
    }


}
