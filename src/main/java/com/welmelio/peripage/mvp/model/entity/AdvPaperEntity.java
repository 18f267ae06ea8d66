/*
 * Describes an advertisement with its image, brand site link, app market link, package name and
 * download parameters. Each shown getter turns a null or empty field into "", so callers can use
 * the result without a null check. The five setters store values exactly as given, including null.
 * The getters are the only place where empty values are turned into "".
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Only the link and image getters exist; the other fields are read only by toString.
 */
public class AdvPaperEntity {

    /**
     * Several annotated fields have no accessor.
     */
    @SerializedName("id")                private int id;
    @SerializedName("id_lang")           private int id_lang;
    @SerializedName("adv_id")            private int adv_id;
    //广告类型
    @SerializedName("pop_type")          private int pop_type;
    @SerializedName("dev_type")          private String dev_type;


    //品牌官网
    @SerializedName("buy_uri")           private String buy_uri;
    //应用市场,app包名
    @SerializedName("app_buy_uri")       private String app_buy_uri;

    //未安装时,跳转外部应用市场使用

    @SerializedName("android_pk_name")   private String android_pk_name;
    //未安装时，跳转外部应用下载url
    @SerializedName("android_detail_params") private String android_detail_params;

    @SerializedName("status")            private int status;
    /**
     * create_time is a long here, while update_time is kept as a String.
     */
    @SerializedName("create_time")       private long create_time;
    @SerializedName("update_time")       private String update_time;
    //广告图片
    @SerializedName("image_uri")         private String image_uri;
    @SerializedName("remark")   private String remark;


    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so both give "".
     */
    public String getAndroid_detail_params() {
        if(TextUtils.isEmpty(android_detail_params)){
            return "";
        }else {
            return android_detail_params;
        }
    }


    public String getAndroid_pk_name() {
        if(TextUtils.isEmpty(android_pk_name)){
            return "";
        }else {
            return android_pk_name;
        }
    }

    public String getApp_buy_uri() {
        if(TextUtils.isEmpty(app_buy_uri)){
            return "";
        }else {
            return app_buy_uri;
        }
    }


    public String getBuy_uri() {
        if(TextUtils.isEmpty(buy_uri)){
            return "";
        }else {
            return buy_uri;
        }
    }


    public String getImage_uri() {
        if(TextUtils.isEmpty(image_uri)){
            return "";
        }else {
            return image_uri;
        }
    }

    // The print-complete popup and BaseWindowDialog parse it with fastjson, which fills a bean through its setters.
    public void setBuy_uri(String buy_uri) { this.buy_uri = buy_uri; }
    /**
     * This and the following setters do no normalizing, so the field may hold null even though the
     * matching getter never returns it.
     */
    public void setApp_buy_uri(String app_buy_uri) { this.app_buy_uri = app_buy_uri; }
    public void setImage_uri(String image_uri) { this.image_uri = image_uri; }
    public void setAndroid_pk_name(String android_pk_name) { this.android_pk_name = android_pk_name; }
    public void setAndroid_detail_params(String android_detail_params) { this.android_detail_params = android_detail_params; }




    /**
     * Prints the raw fields, so an empty value shows as null here even where its getter would
     * return "".
     */
    @Override
    public String toString() {
        return "AdvPaperEntity{" +
                "id=" + id +
                ", id_lang=" + id_lang +
                ", adv_id=" + adv_id +
                ", pop_type=" + pop_type +
                ", dev_type='" + dev_type + '\'' +
                ", buy_uri='" + buy_uri + '\'' +
                ", app_buy_uri='" + app_buy_uri + '\'' +
                ", android_pk_name='" + android_pk_name + '\'' +
                ", android_detail_params='" + android_detail_params + '\'' +
                ", status=" + status +
                ", create_time=" + create_time +
                ", update_time='" + update_time + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
