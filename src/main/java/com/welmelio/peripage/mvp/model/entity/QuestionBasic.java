/*
 * Holds the basic config for the photo question search, all mapped by Gson: the int values
 * search_enable and electron_enable, a deep_search string and a tip text.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe: 促销拍照搜题拍照基础配置内容
 */
public class QuestionBasic implements Serializable {
    @SerializedName("search_enable")
    private int search_enable;

    @SerializedName("electron_enable")
    private int electron_enable;

    @SerializedName("deep_search")
    private String deep_search; //深度搜题
    @SerializedName("tip")
    private String tip;

    /**
     * Getters hand back fields as stored, so a missing string key gives null and a missing int key
     * gives 0. Callers must check before use.
     */
    public String getDeep_search() {
        return deep_search;
    }

    public int getElectron_enable() {
        return electron_enable;
    }

    public int getSearch_enable() {
        return search_enable;
    }

    public String getTip() {
        return tip;
    }

    public void setDeep_search(String deep_search) {
        this.deep_search = deep_search;
    }

    public void setElectron_enable(int electron_enable) {
        this.electron_enable = electron_enable;
    }

    public void setSearch_enable(int search_enable) {
        this.search_enable = search_enable;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "QuestionBasic{" +
                "search_enable=" + search_enable +
                '}';
    }
}
