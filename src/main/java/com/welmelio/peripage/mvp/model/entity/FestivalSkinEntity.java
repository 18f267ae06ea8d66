/*
 * Carries an id, a festival type, a title and content read from JSON by Gson, and is Serializable
 * so it can be passed or stored as a whole object. Its string getters turn null or empty values
 * into an empty string.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FestivalSkinEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after compatible changes
     * to the class; changing the value makes those copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id : 1
     * festival_type : 0
     * title : string
     * content : string
     */

    @SerializedName("id")
    private int id;

    @SerializedName("festival_type")
    private int festival_type;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return !TextUtils.isEmpty(content)?content:"";
    }

    public int getFestival_type() {
        return festival_type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return !TextUtils.isEmpty(title)?title:"";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFestival_type(int festival_type) {
        this.festival_type = festival_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "FestivalSkinEntity{" +
                "id=" + id +
                ", festival_type=" + festival_type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
