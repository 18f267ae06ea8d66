/*
 * Setter-only JSON payload of eleven values: the integer codes lang_type, category, first_connect,
 * module, bluetooth and location, and the strings apk_no, device_mode, app_version, mobile_mode
 * and mobileUuid. Each setter stores its argument unchanged and checks nothing, so callers must
 * pass values already in the form the receiver of the JSON expects. Gson writes the fields under
 * the annotated keys, so renaming a Java field is harmless as long as its annotation stays as
 * written. toString lists all eleven values and has no effect on the JSON.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class BluetoothRecordRequestEntity {

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("category")
    private int category;
    @SerializedName("apk_no")
    private String apk_no;
    @SerializedName("device_mode")
    private String device_mode;
    @SerializedName("app_version")
    private String app_version;
    @SerializedName("mobile_mode")
    private String mobile_mode;
    /**
     * Unlike the other keys this one is camelCase. Gson uses the annotation value verbatim, so the
     * JSON key is exactly mobileUuid.
     */
    @SerializedName("mobileUuid")
    private String mobileUuid;
    /**
     * Declared as int rather than boolean, so the JSON carries a number. A caller that never sets
     * it sends 0.
     */
    @SerializedName("first_connect")
    private int first_connect;
    @SerializedName("module")
    private int module;
    @SerializedName("bluetooth")
    private int bluetooth;
    @SerializedName("location")
    private int location;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setApk_no(String apk_no) {
        this.apk_no = apk_no;
    }

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setMobile_mode(String mobile_mode) {
        this.mobile_mode = mobile_mode;
    }

    public void setMobileUuid(String mobileUuid) {
        this.mobileUuid = mobileUuid;
    }

    public void setFirst_connect(int first_connect) {
        this.first_connect = first_connect;
    }

    /**
     * Here module is an int, whereas BannerRecordEntity and CommonEasyEntity give their module key
     * a String type, so the JSON value is a number in this payload.
     */
    public void setModule(int module) {
        this.module = module;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "BluetoothRecordRequestEntity{" +
                "lang_type=" + lang_type +
                ", category=" + category +
                ", apk_no='" + apk_no + '\'' +
                ", device_mode='" + device_mode + '\'' +
                ", app_version='" + app_version + '\'' +
                ", mobile_mode='" + mobile_mode + '\'' +
                ", mobileUuid='" + mobileUuid + '\'' +
                ", first_connect=" + first_connect +
                ", module=" + module +
                ", bluetooth=" + bluetooth +
                ", location=" + location +
                '}';
    }
}
