/*
 * Holds one Wi-Fi scan entry read from JSON: the ssid string and the encr and rssi integers.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetWifiScanListEntity implements Serializable {


    /**
     * ssid :
     * encr : 0
     * rssi : 0
     */

    @SerializedName("ssid")
    private String ssid = "";

    @SerializedName("encr")
    private int encr;

    @SerializedName("rssi")
    private int rssi;

    public int getEncr() {
        return encr;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * The "" initializer covers a missing ssid key, because Gson runs the implicit no-arg
     * constructor, but a JSON null or setSsid(null) still stores null; this getter turns either
     * case into an empty string.
     */
    public String getSsid() {
        return !TextUtils.isEmpty(ssid) ? ssid : "";
    }

    public void setEncr(int encr) {
        this.encr = encr;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "GetWifiScanListEntity{" +
                "ssid='" + ssid + '\'' +
                ", encr=" + encr +
                ", rssi=" + rssi +
                '}';
    }
}
