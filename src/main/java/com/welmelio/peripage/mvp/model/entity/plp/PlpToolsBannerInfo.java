/*
 * Banner entry read from JSON by Gson, holding a title, a link URI, an image URI, two store URIs,
 * a label URI and an action type number. Each string getter swaps null or empty for "", so a
 * missing link can be tested with isEmpty() and needs no null check, while the setters store
 * values as given. Serializable lets Java serialization copy a whole banner.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlpToolsBannerInfo implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("uri")
    private String uri;
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("taobao_uri")
    private String taobao_uri;
    @SerializedName("tmall_uri")
    private String tmall_uri;
    @SerializedName("label_uri")
    private String label_uri;
    /**
     * Primitive int, so it is 0 when the JSON omits action_type.
     */
    @SerializedName("action_type")
    private int action_type;

    public int getAction_type() {
        return action_type;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri) ? "" : image_uri;
    }

    public String getLabel_uri() {
        return TextUtils.isEmpty(label_uri) ? "" : label_uri;
    }

    public String getTaobao_uri() {
        return TextUtils.isEmpty(taobao_uri) ? "" : taobao_uri;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTmall_uri() {
        return TextUtils.isEmpty(tmall_uri) ? "" : tmall_uri;
    }

    public String getUri() {
        return TextUtils.isEmpty(uri) ? "" : uri;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setLabel_uri(String label_uri) {
        this.label_uri = label_uri;
    }

    public void setTaobao_uri(String taobao_uri) {
        this.taobao_uri = taobao_uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTmall_uri(String tmall_uri) {
        this.tmall_uri = tmall_uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Prints the raw fields, so a missing value shows as null here even though its getter returns
     * "".
     */
    @Override
    public String toString() {
        return "PlpToolsBannerInfo{" +
                "title='" + title + '\'' +
                ", uri='" + uri + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", taobao_uri='" + taobao_uri + '\'' +
                ", tmall_uri='" + tmall_uri + '\'' +
                ", label_uri='" + label_uri + '\'' +
                ", action_type=" + action_type +
                '}';
    }
}
