/*
 * Holds one menu entry like the child entry but with an added enable flag, filled by Gson from the
 * keys res, name, opera and enable or through the setters. The getters return the stored values
 * unchanged, so name may be null.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/***
 * 描 述：标签操作菜单数据
 ***/
public class TattooMenuEntity {

    ///////////////////////////////////////////////////////////////////////////
    // 操作项
    ///////////////////////////////////////////////////////////////////////////
    @SerializedName("res")
    private int res;
    @SerializedName("name")
    private String name;
    @SerializedName("opera")
    private int opera;
    @SerializedName("enable")
    private boolean enable;


    ///////////////////////////////////////////////////////////////////////////
    // Getters and Setters
    ///////////////////////////////////////////////////////////////////////////

    public String getName() {
        return name;
    }

    public int getOpera() {
        return opera;
    }

    public int getRes() {
        return res;
    }

    /**
     * False when the enable key was missing, since the boolean keeps its default; setEnable can
     * change it afterwards.
     */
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
        // Uses the same BusinessLabelMenuEntity prefix as the child menu entry, so log lines from
        // the two differ only by the enable part.
        return "BusinessLabelMenuEntity{" +
                "res=" + res +
                ", name='" + name + '\'' +
                ", opera=" + opera +
                ", enable=" + enable +
                '}';
    }
}
