/*
 * A Gson-mapped set of eight int flags, with tip defaulting to 3 and every other flag defaulting
 * to 0. The class can go through Java serialization with a fixed serialVersionUID.
 */
package com.welmelio.peripage.mvp.model.entity.epen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectronBasicEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("electron_enable")
    private int electron_enable;

    @SerializedName("search_enable")
    private int search_enable;

    @SerializedName("c1_display")
    private int c1_display;

    @SerializedName("electron_new_icon")
    private int electron_new_icon;

    @SerializedName("c1_new_icon")
    private int c1_new_icon;

    @SerializedName("new_fingerprint_icon")
    private int new_fingerprint_icon;

    @SerializedName("deep_search")
    private int deep_search;

    /**
     * The initializer works because Gson builds the object through the implicit no-arg
     * constructor. A missing "tip" key, or a JSON null (which Gson skips for primitives), keeps 3,
     * and any value in the response overwrites it. Removing the no-arg constructor would let Gson
     * allocate the object without running initializers, and then tip would become 0.
     */
    @SerializedName("tip")
    private int tip=3;

    public int getC1_display() {
        return c1_display;
    }

    public int getC1_new_icon() {
        return c1_new_icon;
    }

    public int getDeep_search() {
        return deep_search;
    }

    public int getElectron_enable() {
        return electron_enable;
    }

    public int getElectron_new_icon() {
        return electron_new_icon;
    }

    public int getNew_fingerprint_icon() {
        return new_fingerprint_icon;
    }

    public int getSearch_enable() {
        return search_enable;
    }

    public int getTip() {
        return tip;
    }

    public void setC1_display(int c1_display) {
        this.c1_display = c1_display;
    }

    public void setC1_new_icon(int c1_new_icon) {
        this.c1_new_icon = c1_new_icon;
    }

    public void setDeep_search(int deep_search) {
        this.deep_search = deep_search;
    }

    public void setElectron_enable(int electron_enable) {
        this.electron_enable = electron_enable;
    }

    public void setElectron_new_icon(int electron_new_icon) {
        this.electron_new_icon = electron_new_icon;
    }

    public void setNew_fingerprint_icon(int new_fingerprint_icon) {
        this.new_fingerprint_icon = new_fingerprint_icon;
    }

    public void setSearch_enable(int search_enable) {
        this.search_enable = search_enable;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    /**
     * Lists all eight flags, with search_enable shown after deep_search rather than in field
     * order.
     */
    @Override
    public String toString() {
        return "ElectronBasicEntity{" +
                "electron_enable=" + electron_enable +
                ", c1_display=" + c1_display +
                ", electron_new_icon=" + electron_new_icon +
                ", c1_new_icon=" + c1_new_icon +
                ", new_fingerprint_icon=" + new_fingerprint_icon +
                ", deep_search=" + deep_search +
                ", search_enable=" + search_enable +
                ", tip=" + tip +
                '}';
    }
}
