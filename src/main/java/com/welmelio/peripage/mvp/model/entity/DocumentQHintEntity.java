/*
 * Holds one hint item with a String id, a name and an int image_uri, all Gson-named, and can go
 * through Java serialization. getName turns null or empty into "", while getId returns the raw
 * value, which may be null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentQHintEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_uri")
    private int image_uri;

    public String getId() {
        return id;
    }

    public int getImage_uri() {
        return image_uri;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_uri(int image_uri) {
        this.image_uri = image_uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DocumentQHintEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", image_uri=" + image_uri +
                '}';
    }
}
