/*
 * JSON payload of a mac_no string plus a language code. mac_no is stored exactly as given, so any
 * formatting such as case or separators must be applied before calling setMac_no.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CollectMacEntity {

    @SerializedName("mac_no")
    private String mac_no;
    @SerializedName("lang_type")
    private int lang_type;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setMac_no(String mac_no) {
        this.mac_no = mac_no;
    }

    @Override
    public String toString() {
        return "CollectMacEntity{" +
                "mac_no='" + mac_no + '\'' +
                ", lang_type=" + lang_type +
                '}';
    }
}
