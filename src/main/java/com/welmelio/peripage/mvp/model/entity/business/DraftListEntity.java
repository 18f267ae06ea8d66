/*
 * Serializable, Gson-mapped record of one draft entry: ids, text, image, size, paper type and
 * timestamps, plus an isSelected flag. Most String getters turn null or empty values into "", so
 * callers can use them without null checks. The width and height getters are the exceptions and
 * return whatever was stored. Plain setters let code change any field after parsing, including the
 * selection flag.
 */
package com.welmelio.peripage.mvp.model.entity.business;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DraftListEntity implements Serializable {
    /**
     * The UID is fixed, so Java serialization keeps reading older instances after fields are
     * added; removing fields or changing their types can still break that.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("dra_id")
    private long dra_id;

    @SerializedName("platform")
    private String platform;

    @SerializedName("dev_tag")
    private String dev_tag;

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("width")
    private String width;

    @SerializedName("height")
    private String height;

    @SerializedName("paperTypeId")
    private int paperTypeId;

    @SerializedName("create_time")
    private long create_time;

    @SerializedName("update_time")
    private long update_time;

    /**
     * Read from the "isSelected" key when present and false otherwise; setSelected changes it in
     * place.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing "content" key and an empty one
     * both come back as "".
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDev_tag() {
        return TextUtils.isEmpty(dev_tag) ? "" : dev_tag;
    }

    public long getDra_id() {
        return dra_id;
    }

    /**
     * Unlike the text getters, this returns the raw value, so it can be null when the "height" key
     * is absent.
     */
    public String getHeight() {
        return height;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public int getPaperTypeId() {
        return paperTypeId;
    }

    public String getPlatform() {
        return TextUtils.isEmpty(platform) ? "" : platform;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * Returns the raw value like getHeight, so callers must handle null themselves.
     */
    public String getWidth() {
        return width;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDev_tag(String dev_tag) {
        this.dev_tag = dev_tag;
    }

    public void setDra_id(long dra_id) {
        this.dra_id = dra_id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPaperTypeId(int paperTypeId) {
        this.paperTypeId = paperTypeId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Prints the raw fields rather than the getter results, so a missing title shows as
     * title='null' even though getTitle() returns "".
     */
    @Override
    public String toString() {
        return "DraftListEntity{" +
                "dra_id=" + dra_id +
                ", platform='" + platform + '\'' +
                ", dev_tag='" + dev_tag + '\'' +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", paperTypeId=" + paperTypeId +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", isSelected=" + isSelected +
                '}';
    }
}
