/*
 * Holds one image entry of id, name and image address, which Gson fills from the JSON keys named
 * in SerializedName. Only the name and the address have getters, and each turns a null or empty
 * value into an empty string, so callers get no null from them.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/***
 * 描 述：图片
 ***/
public class SwitchImageEntity {

    ///////////////////////////////////////////////////////////////////////////
    // 参数
    ///////////////////////////////////////////////////////////////////////////

    //id
    @SerializedName("id")
    private int id;
    //名称
    @SerializedName("name")
    private String name;
    //图片地址
    @SerializedName("image_uri")
    private String image_uri;

    ///////////////////////////////////////////////////////////////////////////
    // Getters
    ///////////////////////////////////////////////////////////////////////////


    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri) ? "" : image_uri;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a missing name appears here as null even though getName
        // returns an empty string.
        return "SwitchImageEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image_uri='" + image_uri + '\'' +
                '}';
    }

}
