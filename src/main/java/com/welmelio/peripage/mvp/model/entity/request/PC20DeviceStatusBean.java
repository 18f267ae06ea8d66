/*
 * Gson-annotated holder for a language code and a device_sn string, mapped to their annotated keys
 * by Gson. toString prints both, quoting device_sn.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class PC20DeviceStatusBean {
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("device_sn")
    private String device_sn;

    @Override
    public String toString() {
        return "PC20DeviceStatusBean{" +
                "lang_type=" + lang_type +
                ", device_sn='" + device_sn + '\'' +
                '}';
    }
}
