/*
 * Gson-annotated holder for a language code, a device_sn string and a device_address string. Gson
 * maps each field to its annotated key when writing and reading JSON, and toString prints all
 * three.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class PC20DeviceDetailsBean {
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("device_sn")
    private String device_sn;
    @SerializedName("device_address")
    private String device_address;

    @Override
    public String toString() {
        return "PC20DeviceDetailsBean{" +
                "lang_type=" + lang_type +
                ", device_sn='" + device_sn + '\'' +
                ", device_address='" + device_address + '\'' +
                '}';
    }
}
