/*
 * Setter-only JSON payload pairing an integer lang_type with a platform string. There are no
 * getters, so the values leave the object only through Gson, which reads the fields under their
 * annotated keys.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class AdvertiseRequestEntity {

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("platform")
    private String platform;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "AdvertiseRequestEntity{" +
                "lang_type=" + lang_type +
                ", platform='" + platform + '\'' +
                '}';
    }
}
