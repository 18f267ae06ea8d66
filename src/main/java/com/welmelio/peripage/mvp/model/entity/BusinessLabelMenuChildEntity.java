/*
 * Holds one child menu item that Gson parses from the keys res, name and opera. The getters return
 * the fields unchanged, so missing keys leave both ints at 0 and name at null.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class BusinessLabelMenuChildEntity {
    @SerializedName("res")
    private int res;
    @SerializedName("name")
    private String name;
    @SerializedName("opera")
    private int opera;

    public String getName() {
        return name;
    }

    public int getOpera() {
        return opera;
    }

    public int getRes() {
        return res;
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
                '}';
    }
}
