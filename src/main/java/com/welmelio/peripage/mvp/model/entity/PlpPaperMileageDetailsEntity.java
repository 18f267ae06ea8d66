/*
 * Gson model of one print mileage record, holding display text and image, mileage counts, activity
 * fields, a purchase link and a channel. String getters never return null: null or empty values
 * become "0" for the record id, code and time, or "" for text and links. The translated title and
 * link fall back to their untranslated getters. Int and boolean getters return raw values, which
 * are 0 or false when unset.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe:打印里程详情Entity
 */
public class PlpPaperMileageDetailsEntity implements Serializable {
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("title")
    private String title;
    @SerializedName("title_translates")
    private String title_translates;
    @SerializedName("code")
    private String code;
    /**
     * mileage, status, extra_mileage and category are read as raw ints, and missing keys leave 0.
     */
    @SerializedName("mileage")
    private int mileage;
    @SerializedName("status")
    private int status;
    @SerializedName("extra_mileage")
    private int extra_mileage;

    /**
     * Read from the camel-case JSON key isRecharge; false when the key is missing.
     */
    @SerializedName("isRecharge")
    private boolean isRecharge; //是否充值

    @SerializedName("category")
    private int category;

    /**
     * lp, hp and coin are plain ints with no getter defaults, so a missing key leaves 0.
     */
    @SerializedName("lp")
    private int lp;
    @SerializedName("hp")
    private int hp;
    @SerializedName("coin")
    private int coin;

    @SerializedName("channel")
    private String channel; //渠道码

    @SerializedName("buy_uri")
    private String buy_uri; //点击跳转购买链接

    @SerializedName("active_record_id")
    private String active_record_id; //活动记录id
    @SerializedName("buy_uri_translates")
    private String buy_uri_translates; //活动链接，适配海外

    @SerializedName("active_time")
    private String active_time; //活动时间
    @SerializedName("paper_title")
    private String paper_title; //纸卷title
    public String getActive_record_id() {
        // Returns "0" when the value is unset or empty, so callers can pass it on without a null
        // check. getCode and getActive_time use the same rule.
        return TextUtils.isEmpty(active_record_id) ? "0" : active_record_id;
    }

    public String getActive_time() {
        return TextUtils.isEmpty(active_time) ? "0" : active_time;
    }

    /**
     * Gives an empty string rather than null when unset. getBuy_uri_translates falls back to this.
     */
    public String getBuy_uri() {
        return TextUtils.isEmpty(buy_uri) ? "" : buy_uri;
    }

    public String getBuy_uri_translates() {
        // Fallback chain is buy_uri_translates, then buy_uri, then "". Example: translates null
        // and buy_uri "x" gives "x"; both null gives "".
        return TextUtils.isEmpty(buy_uri_translates) ? getBuy_uri() : buy_uri_translates;
    }

    public int getCategory() {
        return category;
    }

    public String getChannel() {
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    public String getCode() {
        return TextUtils.isEmpty(code) ? "0" : code;
    }

    public int getCoin() {
        return coin;
    }

    public int getExtra_mileage() {
        return extra_mileage;
    }

    public int getHp() {
        return hp;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri) ? "" : image_uri;
    }

    public int getLp() {
        return lp;
    }

    public int getMileage() {
        return mileage;
    }

    public String getPaper_title() {
        return TextUtils.isEmpty(paper_title) ? "" : paper_title;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTitle_translates() {
        // Same chain as getBuy_uri_translates: title_translates if it is not empty, otherwise
        // getTitle(), which itself yields "" for an unset title.
        return TextUtils.isEmpty(title_translates) ? getTitle() : title_translates;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    /**
     * Setters store values as given, null included. The getter defaults apply only on read.
     */
    public void setActive_record_id(String active_record_id) {
        this.active_record_id = active_record_id;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public void setBuy_uri(String buy_uri) {
        this.buy_uri = buy_uri;
    }

    public void setBuy_uri_translates(String buy_uri_translates) {
        this.buy_uri_translates = buy_uri_translates;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setExtra_mileage(int extra_mileage) {
        this.extra_mileage = extra_mileage;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setLp(int lp) {
        this.lp = lp;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_translates(String title_translates) {
        this.title_translates = title_translates;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getter results, so unset strings appear as null here
        // while the getters would give "0" or "".
        return "PlpPaperMileageDetailsEntity{" +
                "image_uri='" + image_uri + '\'' +
                ", title='" + title + '\'' +
                ", title_translates='" + title_translates + '\'' +
                ", code='" + code + '\'' +
                ", mileage=" + mileage +
                ", status=" + status +
                ", extra_mileage=" + extra_mileage +
                ", category=" + category +
                ", lp=" + lp +
                ", hp=" + hp +
                ", coin=" + coin +
                ", channel='" + channel + '\'' +
                ", buy_uri='" + buy_uri + '\'' +
                ", active_record_id='" + active_record_id + '\'' +
                ", buy_uri_translates='" + buy_uri_translates + '\'' +
                ", active_time='" + active_time + '\'' +
                ", paper_title='" + paper_title + '\'' +
                ", isRecharge=" + isRecharge +
                '}';
    }
}
