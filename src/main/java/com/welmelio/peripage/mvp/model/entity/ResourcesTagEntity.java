/*
 * Holds one tag record as Gson maps it: a numeric id, a separate id_lang, the owner's user_id
 * string, a title, a display_sort value and two time values kept as long. Each field has a plain
 * getter and setter, and toString lists all seven.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 素材与标签
 */
public class ResourcesTagEntity implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("id_lang")
    private int id_lang;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("title")
    private String title;

    /**
     * display_sort is only stored; nothing here orders by it, so callers do any sorting
     * themselves.
     */
    @SerializedName("display_sort")
    private int display_sort;

    /**
     * delete_time and create_time are long, so Gson accepts values beyond the int range that
     * ResourcesEntity's int create_time would reject; a missing key leaves 0.
     */
    @SerializedName("delete_time")
    private long delete_time;

    @SerializedName("create_time")
    private long create_time;

    public long getCreate_time() {
        return create_time;
    }

    public long getDelete_time() {
        return delete_time;
    }

    public int getDisplay_sort() {
        return display_sort;
    }

    public int getId() {
        return id;
    }

    public int getId_lang() {
        return id_lang;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDelete_time(long delete_time) {
        this.delete_time = delete_time;
    }

    public void setDisplay_sort(int display_sort) {
        this.display_sort = display_sort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_lang(int id_lang) {
        this.id_lang = id_lang;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Strings are quoted in the output, so a null title prints as title='null'.
     */
    @Override
    public String toString() {
        return "ResourcesTagEntity{" +
                "id=" + id +
                ", id_lang=" + id_lang +
                ", user_id='" + user_id + '\'' +
                ", title='" + title + '\'' +
                ", display_sort=" + display_sort +
                ", delete_time=" + delete_time +
                ", create_time=" + create_time +
                '}';
    }
}
