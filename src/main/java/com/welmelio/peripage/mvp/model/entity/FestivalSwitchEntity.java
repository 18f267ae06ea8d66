/*
 * Reads one int flag from the JSON key is_enable; with no setter here, Gson fills it through
 * reflection.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class FestivalSwitchEntity {

    @SerializedName("is_enable")
    private int is_enable;

    public int getIs_enable() {
        return is_enable;
    }

    @Override
    public String toString() {
        return "FestivalSwitchEntity{" +
                "is_enable=" + is_enable +
                '}';
    }
}
