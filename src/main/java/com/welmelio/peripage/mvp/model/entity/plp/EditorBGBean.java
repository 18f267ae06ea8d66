/*
 * Describes one border or background choice that Gson parses from JSON: numeric and text codes,
 * display strings, image and purchase URIs, and a selection flag. The getters for title, ocr, code
 * and norm turn null or empty into "", so callers can use those results without null checks. The
 * getters for buy_uri, image_uri and bg_uri return the stored value, which can be null.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class EditorBGBean{

    @SerializedName("id")//边框编码
    private int id;
    @SerializedName("title")//边框名称
    private String title;
    @SerializedName("ocr")//ocr编码
    private String ocr;
    @SerializedName("code")//边框编号
    private String code;
    @SerializedName("norm")//边框类型
    private String norm;
    @SerializedName("buy_uri")
    private String buy_uri;
    @SerializedName("image_uri")//边框头像
    private String image_uri;
    @SerializedName("bg_uri")//地址
    private String bg_uri;
    /**
     * select is a plain boolean that defaults to false, so a parsed entry reads as not selected
     * unless the JSON says otherwise.
     */
    @SerializedName("select")//是否选中
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a title missing from the JSON comes back
     * as "". A title of "A" comes back unchanged.
     */
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOcr() {
        return  TextUtils.isEmpty(ocr) ? "" : ocr;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNorm() {
        return TextUtils.isEmpty(norm) ? "" : norm;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    /**
     * Unlike the text getters above, this returns the field as stored, so a missing key gives null
     * here.
     */
    public String getBuy_uri() {
        return buy_uri;
    }

    public void setBuy_uri(String buy_uri) {
        this.buy_uri = buy_uri;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public String getBg_uri() {
        return bg_uri;
    }

    public void setBg_uri(String bg_uri) {
        this.bg_uri = bg_uri;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "EditorBGBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", ocr='" + ocr + '\'' +
                ", code='" + code + '\'' +
                ", norm='" + norm + '\'' +
                ", buy_uri='" + buy_uri + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", bg_uri='" + bg_uri + '\'' +
                ", select=" + select +
                '}';
    }
}
