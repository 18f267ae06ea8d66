/*
 * Payload of a language code, an address string, an sn string and a mac string. Callers fill
 * lang_type, mac and sn through setters, and Gson reads all four fields under their annotated
 * keys.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CupStartIndexBean {

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("address")
    private String address;
    @SerializedName("sn")
    private String sn;

    @SerializedName("mac")
    private String mac;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return "CupStartIndexBean{" +
                "lang_type=" + lang_type +
                ", address='" + address + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
