/*
 * JSON payload of a banner id, a language code and a module string, filled through setters.
 * Primitive fields left unset still go out as 0. An unset module is a null String, which default
 * Gson settings drop from the output.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class BannerRecordEntity {

    @SerializedName("banner_id")
    private int banner_id;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("module")
    private String module;

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public String toString() {
        return "BannerRecordEntity{" +
                "banner_id=" + banner_id +
                ", lang_type=" + lang_type +
                ", module='" + module + '\'' +
                '}';
    }
}
