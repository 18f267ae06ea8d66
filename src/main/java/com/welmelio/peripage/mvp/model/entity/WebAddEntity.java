/*
 * Holds two string ids, web_id and tag_id, parsed by Gson; with no getters, the shown code reads
 * them only through toString.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class WebAddEntity {
    
    @SerializedName("web_id")
    private String web_id;
    @SerializedName("tag_id")
    private String tag_id;
    
    
    @Override
    public String toString() {
        return "WebAddEntity{" +
                "web_id='" + web_id + '\'' +
                ", tag_id='" + tag_id + '\'' +
                '}';
    }
}
