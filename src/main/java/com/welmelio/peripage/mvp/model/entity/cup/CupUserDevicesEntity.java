/*
 * Serializable, Gson-mapped record of one device entry: identifiers, names, credentials strings,
 * version, integer state flags, dates and owner display data. String getters replace null or empty
 * values, mostly with "". Two of them fall back to another field instead: getMac uses mac_address,
 * and getName_two uses name. toString reports the raw stored fields, so it can differ from what
 * the getters return.
 */
package com.welmelio.peripage.mvp.model.entity.cup;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CupUserDevicesEntity implements Serializable {
    /**
     * The UID is fixed at 1L, so adding fields keeps older serialized instances readable, while
     * removing fields or changing their types can still break them.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;

    @SerializedName("sn")
    private String sn;

    @SerializedName("mac")
    private String mac;

    @SerializedName("name")
    private String name;

    @SerializedName("name_two")
    private String name_two;

    @SerializedName("key")
    private String key;

    @SerializedName("secret")
    private String secret;

    @SerializedName("version")
    private String version;

    /**
     * An int rather than a boolean, so any number from the "isPaired" key is kept as given. The
     * same holds for status and is_manage.
     */
    @SerializedName("isPaired")
    private int isPaired;

    @SerializedName("status")
    private int status;

    @SerializedName("switch_timer")
    private String switch_timer;

    @SerializedName("record_date")
    private String record_date;

    @SerializedName("update_date")
    private String update_date;

    @SerializedName("is_manage")
    private int is_manage;

    @SerializedName("mac_address")
    private String mac_address;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar_uri")
    private String avatar_uri;

    public String getAvatar_uri() {
        return TextUtils.isEmpty(avatar_uri) ? "" : avatar_uri;
    }

    public int getId() {
        return id;
    }

    public int getIsPaired() {
        return isPaired;
    }

    public int getIs_manage() {
        return is_manage;
    }

    /**
     * Like every other plain String getter here, this maps null or empty to "".
     */
    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    /**
     * Fallback chain: mac if non-empty, otherwise mac_address, otherwise "". For example, mac=null
     * with mac_address="AA" returns "AA", and both empty returns "".
     */
    public String getMac() {
        return TextUtils.isEmpty(mac) ? getMac_address() : mac;
    }

    public String getMac_address() {
        return TextUtils.isEmpty(mac_address) ? "" : mac_address;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Falls back to getName, which itself falls back to "". For example, name_two="" with
     * name="Cup" returns "Cup", and both missing returns "".
     */
    public String getName_two() {
        return TextUtils.isEmpty(name_two) ? getName() : name_two;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public String getRecord_date() {
        return TextUtils.isEmpty(record_date) ? "" : record_date;
    }

    public String getSecret() {
        return TextUtils.isEmpty(secret) ? "" : secret;
    }

    public String getSn() {
        return TextUtils.isEmpty(sn) ? "" : sn;
    }

    public int getStatus() {
        return status;
    }

    public String getSwitch_timer() {
        return TextUtils.isEmpty(switch_timer) ? "" : switch_timer;
    }

    public String getUpdate_date() {
        return TextUtils.isEmpty(update_date) ? "" : update_date;
    }

    public String getVersion() {
        return TextUtils.isEmpty(version) ? "" : version;
    }

    public void setAvatar_uri(String avatar_uri) {
        this.avatar_uri = avatar_uri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPaired(int isPaired) {
        this.isPaired = isPaired;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_two(String name_two) {
        this.name_two = name_two;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitch_timer(String switch_timer) {
        this.switch_timer = switch_timer;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints the stored fields, not the getter results. With mac=null and mac_address="AA", it
     * shows mac='null' even though getMac() returns "AA".
     */
    @Override
    public String toString() {
        return "CupUserDevicesEntity{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", name_two='" + name_two + '\'' +
                ", key='" + key + '\'' +
                ", secret='" + secret + '\'' +
                ", version='" + version + '\'' +
                ", isPaired=" + isPaired +
                ", status=" + status +
                ", switch_timer='" + switch_timer + '\'' +
                ", record_date='" + record_date + '\'' +
                ", update_date='" + update_date + '\'' +
                ", is_manage=" + is_manage +
                ", mac_address='" + mac_address + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar_uri='" + avatar_uri + '\'' +
                '}';
    }
}
