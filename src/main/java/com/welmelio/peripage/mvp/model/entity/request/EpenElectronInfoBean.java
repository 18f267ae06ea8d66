/*
 * Gson-serialized pair of a device id and a day value, each written under its annotated key. day
 * starts at 2 and changes only through setDay, while device_id stays 0 until set.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class EpenElectronInfoBean {
    @SerializedName("device_id")
    private int device_id;
    @SerializedName("day")
    private int day = 2;

    public void setDay(int day) {
        this.day = day;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    @Override
    public String toString() {
        return "EpenElectronInfoBean{" +
                "device_id=" + device_id +
                ", day=" + day +
                '}';
    }
}
