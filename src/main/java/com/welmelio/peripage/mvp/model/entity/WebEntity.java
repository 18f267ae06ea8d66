/*
 * Holds one web-link record parsed by Gson. Only id, website, web_name and url_ico have getters,
 * and the three string getters return "" in place of null or empty; mid, tag_id, create_time,
 * is_default and addIcon are filled by Gson but not exposed.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WebEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("website")
    private String website;
    @SerializedName("web_name")
    private String web_name;
    @SerializedName("url_ico")
    private String url_ico;
    
    @SerializedName("mid")
    private String mid;
    @SerializedName("tag_id")
    private int tag_id;
    @SerializedName("create_time")
    private long create_time;
    @SerializedName("is_default")
    private int is_default;
    @SerializedName("addIcon")
    private int addIcon;
    
    public int getId() {
        return id;
    }
    
    public String getUrl_ico() {
        return TextUtils.isEmpty(url_ico) ? "" : url_ico;
    }
    
    public String getWeb_name() {
        return TextUtils.isEmpty(web_name) ? "" : web_name;
    }
    
    public String getWebsite() {
        return TextUtils.isEmpty(website) ? "" : website;
    }
}
