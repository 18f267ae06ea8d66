/*
 * Holds one menu item that Gson reads from JSON: an int res, a name, an int opera and an enable
 * flag, each exposed unchanged through a getter and a setter.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class BusinessLabelMenuEntity {
    @SerializedName("res")
    private int res;
    @SerializedName("name")
    private String name;
    @SerializedName("opera")
    private int opera;
    /**
     * Defaults to false when the JSON omits "enable", so isEnable() returns false unless the data
     * sets it to true.
     */
    @SerializedName("enable")
    private boolean enable;

    public String getName() {
        return name;
    }

    public int getOpera() {
        return opera;
    }

    public int getRes() {
        return res;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpera(int opera) {
        this.opera = opera;
    }

    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public String toString() {
        return "BusinessLabelMenuEntity{" +
                "res=" + res +
                ", name='" + name + '\'' +
                ", opera=" + opera +
                ", enable=" + enable +
                '}';
    }
}
