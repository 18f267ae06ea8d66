/*
 * Holds the update information returned for the app: download links, app identity, version string,
 * description, force flag and upgrade mode. It is mapped from JSON by its Gson names and is
 * Serializable, so it can travel between components.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateEntity implements Serializable {
    @SerializedName("apk_url")
    private String apk_url;
    @SerializedName("id")
    private int id;
    @SerializedName("appId")
    private int appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("platform")
    private String platform;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("describe")
    private String describe;
    @SerializedName("url")
    private String url;
    @SerializedName("force")
    private boolean force;

    /**
     * Stays 1 when the JSON omits the key, because Gson builds the object through its default
     * constructor and only overwrites keys that are present.
     */
    @SerializedName("upgrade_mode")
    private int upgrade_mode = 1;//1：有更新，2：升级到最新版本

    public String getApk_url() {
        return apk_url;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return TextUtils.isEmpty(appVersion) ? "1.0.0.0" : appVersion;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Returns 1 unless a value was parsed or set.
     */
    public int getUpgrade_mode() {
        return upgrade_mode;
    }

    public String getUrl() {
        return url;
    }

    /**
     * False when the JSON leaves the key out, because a boolean field starts as false.
     */
    public boolean isForce() {
        return force;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpgrade_mode(int upgrade_mode) {
        this.upgrade_mode = upgrade_mode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
