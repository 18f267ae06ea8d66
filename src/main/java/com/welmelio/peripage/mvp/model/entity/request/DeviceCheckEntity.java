/*
 * Serializable JSON payload for a device check: device name, address and type, the counters
 * ble_count and scan_count, a status code, a reason text, an opera_steps value, app and phone
 * details, and integer bluetooth and location codes. Three setters carry logic. setOpera_steps
 * only raises the stored step, setReason stacks each non-empty reason on top of earlier text, and
 * setLocation also passes 0 to setOpera_steps. The string getters replace null or empty values
 * with "", except getReason, which falls back to a fixed Chinese connection-timeout message. Gson
 * reads the fields, so these fallbacks reach Java callers, not the JSON.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCheckEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("device_name")
    private String device_name;
    @SerializedName("device_address")
    private String device_address;
    @SerializedName("ble_count")
    private int ble_count;
    @SerializedName("scan_count")
    private int scan_count;
    @SerializedName("status")
    private int status;
    @SerializedName("reason")
    private String reason;
    /**
     * Starts at 0 for a new object and afterwards only grows through setOpera_steps.
     */
    @SerializedName("opera_steps")
    private int opera_steps;
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("app_version")
    private String app_version;
    @SerializedName("mobile_mode")
    private String mobile_mode;
    @SerializedName("bluetooth")
    private int bluetooth;
    @SerializedName("location")
    private int location;

    /**
     * The String getters here map null or "" to "", so callers need no null checks on these
     * values.
     */
    public String getApp_version() {
        return TextUtils.isEmpty(app_version) ? "" : app_version;
    }

    public int getBle_count() {
        return ble_count;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public String getDevice_address() {
        return TextUtils.isEmpty(device_address) ? "" : device_address;
    }

    public String getDevice_name() {
        return TextUtils.isEmpty(device_name) ? "" : device_name;
    }

    public String getDevice_type() {
        return TextUtils.isEmpty(device_type) ? "" : device_type;
    }

    public int getLang_type() {
        return lang_type;
    }

    public int getLocation() {
        return location;
    }

    public String getMobile_mode() {
        return TextUtils.isEmpty(mobile_mode) ? "" : mobile_mode;
    }

    public int getOpera_steps() {
        return opera_steps;
    }

    /**
     * An empty or null reason reads back as the fixed text "连接超时". Calling setReason(null) or
     * setReason("") clears the stored text, so this fallback is returned again.
     */
    public String getReason() {
        return TextUtils.isEmpty(reason) ?"连接超时":reason;
    }

    public int getScan_count() {
        return scan_count;
    }

    public int getStatus() {
        return status;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBle_count(int ble_count) {
        this.ble_count = ble_count;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setDevice_address(String device_address) {
        this.device_address = device_address;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setLocation(int location) {
        // Goes through the keep-the-larger rule in setOpera_steps, so this call never lowers a
        // step already recorded.
        setOpera_steps(0);
        this.location = location;
    }

    public void setMobile_mode(String mobile_mode) {
        this.mobile_mode = mobile_mode;
    }

    //只保留更大的步骤值
    public void setOpera_steps(int opera_steps) {
        // Example: calls with 3, then 2, then 5 leave 3, 3, then 5. An equal value changes nothing
        // because the comparison is strict.
        if (this.opera_steps < opera_steps)
            this.opera_steps = opera_steps;
    }

    public void setReason(String reason) {
        // Non-empty input goes in front of the previous text with a blank line between, so
        // setReason("B") on stored "A" leaves "B\n\nA" and the newest reason reads first. Empty or
        // null input does not append; it replaces the whole stored text.
        this.reason = !TextUtils.isEmpty(reason) ? String.format("%s\n\n%s", reason, this.reason) : reason;
    }

    public void setScan_count(int scan_count) {
        this.scan_count = scan_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
