/*
 * Holds one menu entry with an int res, a name and an int opera, filled by Gson from those JSON
 * keys or set by hand through the setters. The getters hand back the stored values as they are, so
 * name is null when it was never set or was absent from the JSON.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/***
 * 描 述：标签操作菜单数据
 ***/
public class TattooMenuChildEntity {

    ///////////////////////////////////////////////////////////////////////////
    // 操作项
    ///////////////////////////////////////////////////////////////////////////
    @SerializedName("res")
    private int res;
    @SerializedName("name")
    private String name;
    @SerializedName("opera")
    private int opera;

    ///////////////////////////////////////////////////////////////////////////
    // Getters and Setters
    ///////////////////////////////////////////////////////////////////////////

    public String getName() {
        return name;
    }

    public int getOpera() {
        return opera;
    }

    /**
     * An absent res key leaves the int at its default of 0.
     */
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
        // Log text starts with BusinessLabelMenuEntity rather than this class's own name.
        return "BusinessLabelMenuEntity{" +
                "res=" + res +
                ", name='" + name + '\'' +
                ", opera=" + opera +
                '}';
    }
}
