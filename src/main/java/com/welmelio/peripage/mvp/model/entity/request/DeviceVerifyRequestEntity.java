/*
 * Serializable JSON payload of a language code, deviceSn, deviceKey, an integer randNum, a sign
 * string and a source code, each with a getter and setter. No field is computed from another; each
 * setter stores its argument unchanged, so the caller supplies every value.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceVerifyRequestEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("deviceSn")
    private String deviceSn;
    @SerializedName("deviceKey")
    private String deviceKey;
    /**
     * An int, so a randNum that is never set is sent as 0.
     */
    @SerializedName("randNum")
    private int randNum;
    @SerializedName("sign")
    private String sign;
    /**
     * Starts at 1 rather than 0, so a caller that never calls setSource sends source=1.
     */
    @SerializedName("source")
    private int source = 1;

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getLang_type() {
        return lang_type;
    }

    public int getRandNum() {
        return randNum;
    }

    public String getSign() {
        return sign;
    }

    public int getSource() {
        return source;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setRandNum(int randNum) {
        this.randNum = randNum;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "DeviceVerifyRequestEntity{" +
                "lang_type=" + lang_type +
                ", deviceSn='" + deviceSn + '\'' +
                ", deviceKey='" + deviceKey + '\'' +
                ", randNum=" + randNum +
                ", sign='" + sign + '\'' +
                ", source=" + source +
                '}';
    }
}
