/*
 * Describes one label template read from JSON: its id, the id of its category, an image link, a
 * title, a sizes string and a printe_uri. It is Serializable with a fixed version, so it can
 * travel inside LabelDraft, which keeps a reference to the template a draft started from.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelTempRightEntity implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;

    /**
     * Holds a category id of the kind returned by LabelTempCategoryEntity.getId(); nothing here
     * checks that the category exists.
     */
    @SerializedName("cate_id")
    private int cate_id;

    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("title")
    private String title;

    @SerializedName("sizes")
    private String sizes;

    @SerializedName("printe_uri")
    private String printe_uri;


    public int getCate_id() {
        return cate_id;
    }


    public int getId() {
        return id;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri)? "" : image_uri;
    }

    public String getPrinte_uri() {
        return TextUtils.isEmpty(printe_uri)? "" : printe_uri;
    }

    /**
     * Unlike the other text getters, this falls back to "0" rather than an empty string, so a
     * missing value still reads as a number.
     */
    public String getSizes() {
        return TextUtils.isEmpty(sizes)? "0" : sizes;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setPrinte_uri(String printe_uri) {
        this.printe_uri = printe_uri;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        return "LabelTempRightEntity{" +
                "id=" + id +
                ", cate_id=" + cate_id +
                ", image_uri='" + image_uri + '\'' +
                ", title='" + title + '\'' +
                ", sizes='" + sizes + '\'' +
                ", printe_uri='" + printe_uri + '\'' +
                '}';
    }
}
