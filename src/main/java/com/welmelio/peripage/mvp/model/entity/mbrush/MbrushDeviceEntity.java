/*
 * Serializable record of a saved Wi-Fi network, with its SSID, BSSID and password, plus two flags
 * about its last connection. The String getters return an empty string for null. toString prints
 * the raw fields instead, so it shows null where a getter would give an empty string.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

import android.text.TextUtils;

import java.io.Serializable;

public class MbrushDeviceEntity implements Serializable {
    /**
     * A fixed version id keeps earlier serialized instances readable after compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    String ssid;
    String bssid;
    String pwd;
    //是否是最后一次连接成功的wifi
    boolean isLastConnect;
    //最后一次连接成功的wifi连接状态
    boolean isLastConnectStatus;

    public MbrushDeviceEntity() {
    }

    public String getBssid() {
        return TextUtils.isEmpty(bssid)?"":bssid;
    }

    public String getPwd() {
        return TextUtils.isEmpty(pwd)?"":pwd;
    }

    public String getSsid() {
        return TextUtils.isEmpty(ssid)?"":ssid;
    }

    public boolean isLastConnect() {
        return isLastConnect;
    }

    public boolean isLastConnectStatus() {
        return isLastConnectStatus;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * The setter names drop the is prefix, as bean tools expect for boolean properties, while the
     * fields keep it.
     */
    public void setLastConnect(boolean lastConnect) {
        isLastConnect = lastConnect;
    }

    public void setLastConnectStatus(boolean lastConnectStatus) {
        isLastConnectStatus = lastConnectStatus;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "MbrushDeviceEntity{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", pwd='" + pwd + '\'' +
                ", isLastConnect=" + isLastConnect +
                ", isLastConnectStatus=" + isLastConnectStatus +
                '}';
    }
}
