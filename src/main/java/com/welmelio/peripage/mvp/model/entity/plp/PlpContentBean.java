/*
 * Represents one item of a label's content, typed by the type string, with fields for text, image
 * paths, icon URI, width, URL, time, style, emjoId and emjoSize, print time and several code
 * values. It extends LitePalSupport and implements Serializable, and GetUserPlpLabelBean keeps a
 * list of these items. Every String getter returns "" for null or empty, and getStyle returns a
 * new PlpStyleBean when no style is set, so reads never yield null.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

//标签内容
public class PlpContentBean extends LitePalSupport implements Serializable {
    /**
     * id is a long under the key id; its getter returns 0 when the key was absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("type")
    private String type;
    @SerializedName("text") //当是emj的时候里面的内容是id号
    private String text;
    
    @SerializedName("temp") //类型为图片时，存储图片路径
    private String temp;

    @SerializedName("img") //类型为图片时
    private String img;

    @SerializedName("icon_uri")//类型为emj时
    private String icon_uri;

    /**
     * width is a double with no unit fixed here, defaulting to 0.0.
     */
    @SerializedName("width")
    private double width;
    @SerializedName("url")
    private String url;
    @SerializedName("time")
    private String time; //日期类型，或者时间类型
    /**
     * Left null when the key is absent; see getStyle for how that case is read.
     */
    @SerializedName("style")
    private PlpStyleBean style;

    @SerializedName("emjoId")
    private int emjoId;

    @SerializedName("printTime")
    private long printTime;

    /**
     * The 100 applies to objects built with the no-arg constructor; Gson keeps it when the key is
     * absent and overwrites it when the key is present.
     */
    @SerializedName("emjoSize")
    private float emjoSize = 100; //贴图的默认的大小大小

    /**
     * erweimaValue, codeValue, codeName and codeTest are plain strings whose getters all return ""
     * when unset.
     */
    @SerializedName("erweimaValue")
    private String erweimaValue;
    @SerializedName("codeValue")
    private String codeValue;

    @SerializedName("codeName")
    private String codeName;
    @SerializedName("codeTest")
    private String codeTest;

    public String getCodeName() {
        if (TextUtils.isEmpty(codeName)) {
            return "";
        } else {
            return codeName;
        }
    }

    public String getCodeTest() {
        if (TextUtils.isEmpty(codeTest)) {
            return "";
        } else {
            return codeTest;
        }
    }

    public String getCodeValue() {
        if (TextUtils.isEmpty(codeValue)) {
            return "";
        } else {
            return codeValue;
        }
    }

    public int getEmjoId() {
        return emjoId;
    }

    public float getEmjoSize() {
        return emjoSize;
    }

    public String getErweimaValue() {
        if (TextUtils.isEmpty(erweimaValue)) {
            return "";
        } else {
            return erweimaValue;
        }
    }

    public String getIcon_uri() {
        if (TextUtils.isEmpty(icon_uri)) {
            return "";
        } else {
            return icon_uri;
        }
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        if (TextUtils.isEmpty(img)) {
            return "";
        } else {
            return img;
        }
    }

    public long getPrintTime() {
        return printTime;
    }

    /**
     * While style is null, each call builds a new PlpStyleBean, so edits to the returned object
     * are lost; attach a style with setStyle to keep changes.
     */
    public PlpStyleBean getStyle() {
        if (style == null) {
            return new PlpStyleBean();
        } else {
            return style;
        }
    }

    public String getTemp() {
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {
            return temp;
        }
    }

    public String getText() {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text;
        }
    }

    public String getTime() {
        if (TextUtils.isEmpty(time)) {
            return "";
        } else {
            return time;
        }
    }

    /**
     * A missing type reads as "", so comparing it against a type name simply fails to match
     * instead of throwing a NullPointerException.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            return "";
        } else {
            return type;
        }
    }

    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            return url;
        }
    }

    public double getWidth() {
        return width;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCodeTest(String codeTest) {
        this.codeTest = codeTest;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setEmjoId(int emjoId) {
        this.emjoId = emjoId;
    }

    public void setEmjoSize(float emjoSize) {
        this.emjoSize = emjoSize;
    }

    public void setErweimaValue(String erweimaValue) {
        this.erweimaValue = erweimaValue;
    }

    public void setIcon_uri(String icon_uri) {
        this.icon_uri = icon_uri;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    /**
     * Stores the reference as given; passing null makes getStyle fall back to a fresh default
     * again.
     */
    public void setStyle(PlpStyleBean style) {
        this.style = style;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
