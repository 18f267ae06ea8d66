/*
 * Holds a key string, an IV string and an update time as read from JSON, with plain getters and
 * setters. It is Serializable so it can be stored or passed whole.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AesDecodeEntity implements Serializable {
    @SerializedName("key")
    private String key;
    @SerializedName("iv")
    private String iv;
    @SerializedName("update_time")
    private long update_time; //更新时间

    public String getIv() {
        return iv;
    }

    public String getKey() {
        return key;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * Includes key and iv exactly as stored, next to update_time.
     */
    @Override
    public String toString() {
        return "AesDecodeEntity{" +
                "key='" + key + '\'' +
                ", iv='" + iv + '\'' +
                ", update_time=" + update_time +
                '}';
    }
}
