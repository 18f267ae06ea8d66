/*
 * A Gson-mapped item holding image, purchase and package strings plus numeric ids and a creation
 * time. Each String getter turns null or empty into "", so callers can call methods on the result
 * without a null check; the setters store values unchanged. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.welmelio.peripage.mvp.model.entity.epen;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpenElectronAdvEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("android_apk")
    private String android_apk;

    @SerializedName("android_params")
    private String android_params;

    @SerializedName("buy_uri")
    private String buy_uri;

    @SerializedName("position")
    private String position;

    @SerializedName("id_lang")
    private int id_lang;

    @SerializedName("record_date")
    private String record_date;

    /**
     * A long that stays 0 when the key is absent; its unit is not set by this class.
     */
    @SerializedName("create_time")
    private long create_time;

    @SerializedName("th_buy_uri")
    private String th_buy_uri;

    /**
     * Returns "" for both null and an empty string, so callers cannot tell a missing key from an
     * empty value. The same holds for every String getter below.
     */
    public String getAndroid_apk() {
        return TextUtils.isEmpty(android_apk)?"":android_apk;
    }

    public String getAndroid_params() {
        return TextUtils.isEmpty(android_params)?"":android_params;
    }

    public String getBuy_uri() {
        return TextUtils.isEmpty(buy_uri)?"":buy_uri;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getId_lang() {
        return id_lang;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri)?"":image_uri;
    }

    public String getPosition() {
        return TextUtils.isEmpty(position)?"":position;
    }

    public String getRecord_date() {
        return TextUtils.isEmpty(record_date)?"":record_date;
    }

    public String getTh_buy_uri() {
        return TextUtils.isEmpty(th_buy_uri)?"":th_buy_uri;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title)?"":title;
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

    /**
     * The setters keep null as given; only the getters substitute "".
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_lang(int id_lang) {
        this.id_lang = id_lang;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setTh_buy_uri(String th_buy_uri) {
        this.th_buy_uri = th_buy_uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
