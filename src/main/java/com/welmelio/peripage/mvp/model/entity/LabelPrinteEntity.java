/*
 * Gson-mapped, Serializable holder for five text values read from JSON: two buy links, an image
 * link, and the android_apk and android_params strings. Every getter turns null or empty into an
 * empty string, so callers can test with isEmpty() instead of checking for null. The setters store
 * whatever they receive, including null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure.
 */
public class LabelPrinteEntity implements Serializable {

    @SerializedName("buy_uri")
    private String buy_uri;

    @SerializedName("th_buy_uri")
    private String th_buy_uri;

    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("android_apk")
    private String android_apk;

    @SerializedName("android_params")
    private String android_params;

    /**
     * Returns the string exactly as JSON supplied it, or an empty string; neither this getter nor
     * getAndroid_params checks or parses the content.
     */
    public String getAndroid_apk() {
        return TextUtils.isEmpty(android_apk)? "" : android_apk;
    }

    public String getAndroid_params() {
        return TextUtils.isEmpty(android_params)? "" : android_params;
    }

    public String getBuy_uri() {
        return TextUtils.isEmpty(buy_uri)? "" : buy_uri;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri)? "" : image_uri;
    }

    public String getTh_buy_uri() {
        return TextUtils.isEmpty(th_buy_uri)? "" : th_buy_uri;
    }

    public void setAndroid_apk(String android_apk) {
        this.android_apk = android_apk;
    }

    public void setAndroid_params(String android_params) {
        this.android_params = android_params;
    }

    public void setBuy_uri(String buy_uri) {
        this.buy_uri = buy_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setTh_buy_uri(String th_buy_uri) {
        this.th_buy_uri = th_buy_uri;
    }

    /**
     * Unlike the getters, prints the raw fields, so absent values appear as null rather than
     * empty.
     */
    @Override
    public String toString() {
        return "LabelPrinteEntity{" +
                "buy_uri='" + buy_uri + '\'' +
                ", th_buy_uri='" + th_buy_uri + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", android_apk='" + android_apk + '\'' +
                ", android_params='" + android_params + '\'' +
                '}';
    }
}
