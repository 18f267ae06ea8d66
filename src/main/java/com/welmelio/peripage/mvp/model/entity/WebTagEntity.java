/*
 * Holds a named tag that Gson fills with a list of WebEntity records; getTag_name maps null or
 * empty to "", while getMid returns the raw value.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WebTagEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("mid")
    private String mid;
    @SerializedName("tag_name")
    private String tag_name;
    @SerializedName("create_time")
    private long create_time;
    @SerializedName("is_default")
    private int is_default;
    @SerializedName("web")
    private List<WebEntity> web;
    
    public int getId() {
        return id;
    }
    
    public String getMid() {
        return mid;
    }
    
    public String getTag_name() {
        return TextUtils.isEmpty(tag_name) ? "" : tag_name;
    }
    
    public List<WebEntity> getWeb() {
        // A null list yields a fresh empty ArrayList on each call that is not kept, so items added
        // to it are lost.
        return web == null ? new ArrayList<>() : web;
    }
    
}
