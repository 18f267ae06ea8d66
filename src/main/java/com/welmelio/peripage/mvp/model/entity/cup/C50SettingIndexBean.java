/*
 * Serializable, Gson-mapped group of four string settings: is_enable and three URI strings. Each
 * getter replaces a null or empty value with a default, "0" for is_enable and "" for the rest, so
 * callers can compare or load the result without null checks.
 */
package com.welmelio.peripage.mvp.model.entity.cup;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java derives one from the class shape. Any added or
 * renamed member changes it and makes previously serialized instances unreadable.
 */
public class C50SettingIndexBean implements Serializable {
    @SerializedName("is_enable")
    private String is_enable;
    @SerializedName("adv_image_uri")
    private String adv_image_uri;
    @SerializedName("bbk_banner_uri")
    private String bbk_banner_uri;
    @SerializedName("buy_uri")
    private String buy_uri;

    /**
     * A null or empty URI becomes "", so callers should treat "" as meaning no URI.
     */
    public String getAdv_image_uri() {
        return TextUtils.isEmpty(adv_image_uri) ? "" : adv_image_uri;
    }

    public String getBbk_banner_uri() {
        return TextUtils.isEmpty(bbk_banner_uri) ? "" : bbk_banner_uri;
    }

    public String getBuy_uri() {
        return TextUtils.isEmpty(buy_uri) ? "" : buy_uri;
    }

    /**
     * Defaults to "0" rather than "", so a missing "is_enable" key reads the same as an explicit
     * "0". For example, null gives "0" and "1" gives "1".
     */
    public String getIs_enable() {
        return TextUtils.isEmpty(is_enable) ? "0" : is_enable;
    }

    public void setAdv_image_uri(String adv_image_uri) {
        this.adv_image_uri = adv_image_uri;
    }

    public void setBbk_banner_uri(String bbk_banner_uri) {
        this.bbk_banner_uri = bbk_banner_uri;
    }

    public void setBuy_uri(String buy_uri) {
        this.buy_uri = buy_uri;
    }

    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    @Override
    public String toString() {
        return "C50SettingIndexBean{" +
                "is_enable='" + is_enable + '\'' +
                ", adv_image_uri='" + adv_image_uri + '\'' +
                ", bbk_banner_uri='" + bbk_banner_uri + '\'' +
                ", buy_uri='" + buy_uri + '\'' +
                '}';
    }
}
