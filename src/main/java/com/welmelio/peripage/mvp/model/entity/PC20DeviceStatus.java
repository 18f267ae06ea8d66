/*
 * Carries the current network state of a device: the 4G card's mode, status, level, type,
 * activation time and display label, the Wi-Fi mode, status, level and name, the signal strength
 * and the online status. Gson fills the fields from the keys in each @SerializedName. Setters let
 * callers change single values on an instance they already hold. Because it implements
 * Serializable, the object can go through Java serialization.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding or
 * removing fields changes that id, and instances serialized before the change then fail to
 * deserialize.
 */
public class PC20DeviceStatus implements Serializable {
    /**
     * "card_4g_type" : 1,    上电前对应信号类型
     "card_4g_status" : 0,  // 0确认中  1可以连接 2不可连接
     "card_4g_level" : 0,
     "card_4g_active_time" : 1440856,
     "wifi_mode" : 0,
     "wifi_name" : "",
     "wifi_status" : 0,
     "wifi_level" : 4
     "signal":100//信号强度
     "card_4g_mode": 4//0无卡  4:4g  2:3g
     */

    @SerializedName("card_4g_mode")
    private int card_4g_mode;
    @SerializedName("card_4g_status")
    private int card_4g_status;
    @SerializedName("card_4g_active_time")
    private long card_4g_active_time;
    @SerializedName("card_4g_level")
    private int card_4g_level;
    @SerializedName("card_4g_type")
    private int card_4g_type;
    @SerializedName("card_4g_label")
    private String card_4g_label;  // 详细描述文字 上电后产生 供界面显示用
    @SerializedName("wifi_mode")
    private int wifi_mode;
    @SerializedName("online_status")
    private int online_status;  // 在线状态  1在线
    @SerializedName("wifi_level")
    private int wifi_level;
    /**
     * Declared as int, so Gson expects a JSON number for this key; a non-numeric value makes
     * parsing throw.
     */
    @SerializedName("wifi_status")
    private int wifi_status;
    @SerializedName("wifi_name")
    private String wifi_name;
    @SerializedName("signal")
    private int signal;


    public long getCard_4g_active_time() {
        return card_4g_active_time;
    }

    /**
     * Returns "" for a null or empty label, so UI text never receives null.
     */
    public String getCard_4g_label() {
        return TextUtils.isEmpty(card_4g_label) ? "" : card_4g_label;
    }

    public int getCard_4g_level() {
        return card_4g_level;
    }

    public int getCard_4g_mode() {
        return card_4g_mode;
    }

    public int getCard_4g_status() {
        return card_4g_status;
    }

    public int getCard_4g_type() {
        return card_4g_type;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getSignal() {
        return signal;
    }

    public int getWifi_level() {
        return wifi_level;
    }

    public int getWifi_mode() {
        return wifi_mode;
    }

    /**
     * Uses the same empty-string fallback as getCard_4g_label, here for the Wi-Fi name.
     */
    public String getWifi_name() {
        return TextUtils.isEmpty(wifi_name) ? "" : wifi_name;
    }

    public int getWifi_status() {
        return wifi_status;
    }

    public void setCard_4g_active_time(long card_4g_active_time) {
        this.card_4g_active_time = card_4g_active_time;
    }

    public void setCard_4g_label(String card_4g_label) {
        this.card_4g_label = card_4g_label;
    }

    public void setCard_4g_level(int card_4g_level) {
        this.card_4g_level = card_4g_level;
    }

    public void setCard_4g_mode(int card_4g_mode) {
        this.card_4g_mode = card_4g_mode;
    }

    public void setCard_4g_status(int card_4g_status) {
        this.card_4g_status = card_4g_status;
    }

    public void setCard_4g_type(int card_4g_type) {
        this.card_4g_type = card_4g_type;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setWifi_level(int wifi_level) {
        this.wifi_level = wifi_level;
    }

    public void setWifi_mode(int wifi_mode) {
        this.wifi_mode = wifi_mode;
    }

    public void setWifi_name(String wifi_name) {
        this.wifi_name = wifi_name;
    }

    public void setWifi_status(int wifi_status) {
        this.wifi_status = wifi_status;
    }

    /**
     * Prints the raw fields, so a missing label or Wi-Fi name appears as "null" here even though
     * its getter returns "".
     */
    @Override
    public String toString() {
        return "PC20DeviceStatus{" +
                "card_4g_mode=" + card_4g_mode +
                ", card_4g_status=" + card_4g_status +
                ", card_4g_active_time=" + card_4g_active_time +
                ", card_4g_level=" + card_4g_level +
                ", card_4g_type=" + card_4g_type +
                ", card_4g_label='" + card_4g_label + '\'' +
                ", wifi_mode=" + wifi_mode +
                ", online_status=" + online_status +
                ", wifi_level=" + wifi_level +
                ", wifi_status=" + wifi_status +
                ", wifi_name='" + wifi_name + '\'' +
                ", signal=" + signal +
                '}';
    }
}
