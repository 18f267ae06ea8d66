/*
 * Serializable, Gson-mapped record of one child_id with several device strings, a record date, a
 * creation time and a nested wlist of CupUserDevicesEntity items. The getters replace null or
 * empty strings with "" and a null list with an empty one, except getRecord_date, which returns
 * the raw value. Because the whole object uses Java serialization, every nested type it holds must
 * be Serializable too, and CupUserDevicesEntity is.
 */
package com.welmelio.peripage.mvp.model.entity.cup;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Without an explicit serialVersionUID, Java computes one from the class shape, so changing the
 * members changes it.
 */
public class ChildrenDeviceEntity implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("child_id")
    private long child_id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("pdevice")
    private String pdevice;
    @SerializedName("bdevice")
    private String bdevice;
    @SerializedName("edevice")
    private String edevice;
    @SerializedName("cdevice")
    private String cdevice;
    @SerializedName("wdevice")
    private String wdevice;
    @SerializedName("record_date")
    private String record_date;
    @SerializedName("create_time")
    private long create_time;
    /**
     * A nested JSON array parsed into CupUserDevicesEntity objects; it stays null when the "wlist"
     * key is absent.
     */
    @SerializedName("wlist")
    private List<CupUserDevicesEntity> wlist;

    public String getBdevice() {
        return TextUtils.isEmpty(bdevice) ? "" : bdevice;
    }

    public String getCdevice() {
        return TextUtils.isEmpty(cdevice) ? "" : cdevice;
    }

    public long getChild_id() {
        return child_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getEdevice() {
        return TextUtils.isEmpty(edevice) ? "" : edevice;
    }

    public int getId() {
        return id;
    }

    public String getPdevice() {
        return TextUtils.isEmpty(pdevice) ? "" : pdevice;
    }

    /**
     * Returns the raw string with no empty fallback, so it can be null.
     */
    public String getRecord_date() {
        return record_date;
    }

    public String getUser_id() {
        return TextUtils.isEmpty(user_id) ? "" : user_id;
    }

    /**
     * When the field is null, a new ArrayList is returned on every call without being stored.
     * Items added to that list are therefore lost and never reach the entity; use setWlist to
     * attach a list.
     */
    public List<CupUserDevicesEntity> getWlist() {
        return wlist == null ? new ArrayList<>() : wlist;
    }

    public void setBdevice(String bdevice) {
        this.bdevice = bdevice;
    }

    public void setCdevice(String cdevice) {
        this.cdevice = cdevice;
    }

    public void setChild_id(long child_id) {
        this.child_id = child_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEdevice(String edevice) {
        this.edevice = edevice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPdevice(String pdevice) {
        this.pdevice = pdevice;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWdevice(String wdevice) {
        this.wdevice = wdevice;
    }

    public void setWlist(List<CupUserDevicesEntity> wlist) {
        this.wlist = wlist;
    }

}
