/*
 * Holds a device status code and a message read by Gson from the keys deviceStatus and deviceMsg.
 * getDeviceMsg turns null or empty into "". No serialVersionUID is declared, so the runtime
 * computes one from the class shape.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataCollectEntity implements Serializable {


    /**
     * deviceStatus : 1
     * deviceMsg : 1
     */

    @SerializedName(value = "deviceStatus")
    private int deviceStatus;
    @SerializedName(value = "deviceMsg")
    private String deviceMsg;

    public String getDeviceMsg() {
        return TextUtils.isEmpty(deviceMsg) ? "" : deviceMsg;
    }

    /**
     * Reads 0 when the JSON had no "deviceStatus" key.
     */
    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceMsg(String deviceMsg) {
        this.deviceMsg = deviceMsg;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public String toString() {
        // Prints deviceMsg raw, so a missing message shows as "null" rather than "".
        return "DeviceConnectEntity{" +
                "deviceStatus=" + deviceStatus +
                ", deviceMsg='" + deviceMsg + '\'' +
                '}';
    }
}
