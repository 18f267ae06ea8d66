/*
 * Carries one connection update: an int deviceStatus that starts at 1, a message, and an int
 * devicePrinte. The Gson names match the field names, and the class can go through Java
 * serialization. The message getter returns "" when the message is null or empty.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceConnectEntity implements Serializable {

    /**
     * no connection
     * preparing to connect
     * connected
     */
    @SerializedName("deviceStatus")
    private int deviceStatus = 1;

    @SerializedName("deviceMsg")
    private String deviceMsg;

    @SerializedName("devicePrinte")
    private int devicePrinte;

    public String getDeviceMsg() {
        return TextUtils.isEmpty(deviceMsg)?"":deviceMsg;
    }

    public int getDevicePrinte() {
        return devicePrinte;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceMsg(String deviceMsg) {
        this.deviceMsg = deviceMsg;
    }

    public void setDevicePrinte(int devicePrinte) {
        this.devicePrinte = devicePrinte;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public String toString() {
        return "DeviceConnectEntity{" +
                "deviceStatus=" + deviceStatus +
                ", deviceMsg='" + deviceMsg + '\'' +
                ", devicePrinte=" + devicePrinte +
                '}';
    }
}
