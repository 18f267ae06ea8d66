/*
 * Describes one font as it arrives in JSON: its id, name, preview image, TTF file location,
 * creation time and selection flag. Unlike TtfDbEntity it has no local path and no LitePal base
 * class, and its String getters return "" for null or empty values.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TtfEntity implements Serializable {


    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("file_ttf")
    private String file_ttf;
    @SerializedName("create_time")
    private long create_time;
    /**
     * Kept only in memory and in serialized copies; nothing here writes it to a database.
     */
    @SerializedName("select")
    private boolean select;

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Returns "" rather than null, so a missing file can be tested with isEmpty.
     */
    public String getFile_ttf() {
        return TextUtils.isEmpty(file_ttf) ? "" : file_ttf;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFile_ttf(String file_ttf) {
        this.file_ttf = file_ttf;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "TtfEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", file_ttf='" + file_ttf + '\'' +
                ", create_time=" + create_time +
                ", select=" + select +
                '}';
    }
}
