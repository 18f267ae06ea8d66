/*
 * Adds an advertisement image address and a buy address to the banner fields inherited from
 * HomeBanneBaseEntity. Both getters return "" for a null or empty value, so callers can pass them
 * straight to loaders or links.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CupHomeBanneEntity extends HomeBanneBaseEntity {

    @SerializedName("adv_image_uri")
    private String adv_image_uri;
    @SerializedName("buy_uri")
    private String buy_uri;

    public String getAdv_image_uri() {
        return TextUtils.isEmpty(adv_image_uri) ? "" : adv_image_uri;
    }

    public String getBuy_uri() {
        return TextUtils.isEmpty(buy_uri) ? "" : buy_uri;
    }

    /**
     * Lists only these two fields and leaves out the inherited banner fields.
     */
    @Override
    public String toString() {
        return "CupHomeBanneEntity{" +
                "adv_image_uri='" + adv_image_uri + '\'' +
                ", buy_uri='" + buy_uri + '\'' +
                '}';
    }
}
