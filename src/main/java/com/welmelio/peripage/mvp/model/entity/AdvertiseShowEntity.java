/*
 * Records an advertisement's display state: the advertisement id and three long time values named
 * time, showTime and curShowTime. It is Serializable and has plain getters and setters, so it can
 * be stored or passed whole. Nothing in the class sets these values or compares them with each
 * other.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdvertiseShowEntity implements Serializable {

    //广告id
    @SerializedName("id")
    private int id;
    //时间
    @SerializedName("time")
    private long time;

    @SerializedName("showTime")
    private long showTime;

    /**
     * Like the other longs it defaults to 0 until a setter or Gson gives it a value.
     */
    @SerializedName("curShowTime")
    private long curShowTime;

    public long getCurShowTime() {
        return curShowTime;
    }

    public int getId() {
        return id;
    }

    public long getShowTime() {
        return showTime;
    }

    public long getTime() {
        return time;
    }

    public void setCurShowTime(long curShowTime) {
        this.curShowTime = curShowTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "AdvertiseShowEntity{" +
                "id=" + id +
                ", time=" + time +
                ", showTime=" + showTime +
                ", curShowTime=" + curShowTime +
                '}';
    }
}
