/*
 * Gson model of one selectable product: id, name, series, image and thumbnail links, the new_icon
 * and status ints, and an isSelected flag that setSelected toggles. Every String getter except
 * getId turns null or empty into "". toString prints the raw fields.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductSelectEntity implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("name")
    private String name;
    @SerializedName("new_icon")
    private int new_icon;
    @SerializedName("series")
    private String series;
    @SerializedName("status")
    private int status;
    @SerializedName("thumb_uri")
    private String thumb_uri;

    /**
     * Also mapped from JSON under isSelected. When the key is missing it stays false until
     * setSelected is called.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    public String getId() {
        // Unlike the other String getters, this one returns the raw value, so callers get null
        // when no id was set.
        return id;
    }

    public String getImage_uri() {
        // Null or empty becomes "", so the value can be handed on as a string without a null
        // check. getName, getSeries and getThumb_uri work the same way.
        return TextUtils.isEmpty(image_uri) ? "" : image_uri;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getNew_icon() {
        return new_icon;
    }

    public String getSeries() {
        return TextUtils.isEmpty(series) ? "" : series;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb_uri() {
        return TextUtils.isEmpty(thumb_uri) ? "" : thumb_uri;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_icon(int new_icon) {
        this.new_icon = new_icon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    @Override
    public String toString() {
        return "ProductSelectEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", series='" + series + '\'' +
                ", new_icon=" + new_icon +
                ", status=" + status +
                ", isSelected=" + isSelected +
                '}';
    }
}
