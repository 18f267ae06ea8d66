/*
 * Holds one home banner read from JSON: id, post position, image link, action type, the uri,
 * taobao_uri and tmall_uri links, and content text. Its string getters turn null or empty values
 * into an empty string, so callers should test for emptiness rather than for null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class HomeBanneEntity extends HomeBanneBaseEntity {

    /**
     * id : 1
     * post_position : 0
     * image_uri : string
     * action_type : 0
     * uri : string
     * taobao_uri : string
     * tmall_uri : string
     * content : string
     */

    @SerializedName("id")
    private int id;

    @SerializedName("post_position")
    private int post_position;

    @SerializedName("image_uri")
    private String image_uri;

    /**
     * action_type is a plain int with no default, so a JSON object without this key leaves it at
     * 0.
     */
    @SerializedName("action_type")
    private int action_type;

    @SerializedName("uri")
    private String uri;

    @SerializedName("taobao_uri")
    private String taobao_uri;

    @SerializedName("tmall_uri")
    private String tmall_uri;

    @SerializedName("content")
    private String content;

    public int getAction_type() {
        return action_type;
    }

    public int getId() {
        return id;
    }

    /**
     * Every link getter follows the same rule: null or zero-length becomes "", and any other
     * value, even one made only of spaces, is returned unchanged.
     */
    public String getImage_uri() {
        return !TextUtils.isEmpty(image_uri) ? image_uri : "";
    }

    public String getTaobao_uri() {
        return !TextUtils.isEmpty(taobao_uri) ? taobao_uri : "";
    }

    public String getTmall_uri() {
        return !TextUtils.isEmpty(tmall_uri) ? tmall_uri : "";
    }

    public String getUri() {
        return !TextUtils.isEmpty(uri) ? uri : "";
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    // MainActivity parses a tapped banner (event 10178) with fastjson, which fills a bean through its setters.
    public void setId(int id) { this.id = id; }
    public void setAction_type(int action_type) { this.action_type = action_type; }
    public void setTaobao_uri(String taobao_uri) { this.taobao_uri = taobao_uri; }
    public void setTmall_uri(String tmall_uri) { this.tmall_uri = tmall_uri; }

    @Override
    public String toString() {
        // toString reads the fields directly, so missing strings print as null here even though
        // the getters would return an empty string.
        return "HomeBanneEntity{" +
                "id=" + id +
                ", post_position=" + post_position +
                ", image_uri='" + image_uri + '\'' +
                ", action_type=" + action_type +
                ", uri='" + uri + '\'' +
                ", taobao_uri='" + taobao_uri + '\'' +
                ", tmall_uri='" + tmall_uri + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
