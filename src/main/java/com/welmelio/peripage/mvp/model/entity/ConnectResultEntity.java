/*
 * Carries the outcome of a device connection: the device's info, whether the connection succeeded,
 * and whether the flow started from the home page. The only constructor sets all three. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and any change
 * to its fields makes earlier serialized instances unreadable.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 连接成功后的回调结果
 */

public class ConnectResultEntity implements Serializable {
    //连接的设备信息

    @SerializedName(value = "devInfo")
    private DevInfoEntity devInfo;

    //是否连接成功
    @SerializedName(value = "isConnectSuccess")
    private boolean isConnectSuccess;

    //是否来自首页
    @SerializedName(value = "isFromHome")
    private boolean isFromHome;

    /**
     * Stores devInfo as passed, null included; the two booleans are kept exactly as given.
     */
    public ConnectResultEntity(DevInfoEntity devInfo, boolean isConnectSuccess, boolean isFromHome) {
        this.devInfo = devInfo;
        this.isConnectSuccess = isConnectSuccess;
        this.isFromHome = isFromHome;
    }

    public DevInfoEntity getDevInfo() {
        return devInfo;
    }

    public boolean isConnectSuccess() {
        return isConnectSuccess;
    }

    public boolean isFromHome() {
        return isFromHome;
    }

    public void setConnectSuccess(boolean connectSuccess) {
        isConnectSuccess = connectSuccess;
    }

    public void setDevInfo(DevInfoEntity devInfo) {
        this.devInfo = devInfo;
    }

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

}
