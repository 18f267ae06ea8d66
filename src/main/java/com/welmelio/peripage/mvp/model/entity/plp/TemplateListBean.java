/*
 * Gson model of one entry in a template list, extending PlpPrintCommonEntity. It holds two ids,
 * title, user fields, label, category and paper ids, paper type, images, times and an isSelected
 * flag. Every field has both a getter and a setter, so values such as the selection flag and print
 * time can be changed on an object after parsing. Getters return the stored values unchanged, so
 * strings and the list may be null.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateListBean extends PlpPrintCommonEntity {
    /**
     * The mapping is crossed: the JSON key id fills this long _id, read through get_id, while the
     * next field takes the JSON key _id.
     */
    @SerializedName("id")
    private long _id;
    /**
     * The int id holds the JSON _id value and is what getId returns; a missing key leaves either
     * id field at 0.
     */
    @SerializedName("_id")
    private int id;

    public int getCate_id() {
        return cate_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getEffect_imgs() {
        return effect_imgs;
    }

    /**
     * Returns a single string here, while effect_imgs holds a list of image strings.
     */
    public String getEffect_uri() {
        return effect_uri;
    }

    public int getId() {
        return id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public long getPrintTime() {
        return printTime;
    }

    public String getPrint_image() {
        return print_image;
    }

    /**
     * The flag is also read from and written to JSON under isSelected, so a serialized entry
     * carries its selection state with it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public String getThumb_uri() {
        return thumb_uri;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_sign() {
        return user_sign;
    }

    public long get_id() {
        return _id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEffect_imgs(List<String> effect_imgs) {
        this.effect_imgs = effect_imgs;
    }

    public void setEffect_uri(String effect_uri) {
        this.effect_uri = effect_uri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public void setPrint_image(String print_image) {
        this.print_image = print_image;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_sign(int user_sign) {
        this.user_sign = user_sign;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    /**
     * The remaining fields sit after the accessors, and declaration order has no effect on Java
     * access or on Gson mapping.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("user_sign")
    private int user_sign;
    @SerializedName("label_id")
    private int label_id;
    @SerializedName("cate_id")
    private int cate_id;

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    @SerializedName("paper_id")
    private int paper_id;
    @SerializedName("paper_type")
    private int paper_type;
    @SerializedName("print_image")
    private String print_image;
    @SerializedName("isSelected")
    private boolean isSelected;//是否选中
    @SerializedName("desc")
    private String desc;
    @SerializedName("thumb_uri")
    private String thumb_uri;
    @SerializedName("effect_uri")
    private String effect_uri;
    /**
     * Stored as a long here, so values beyond int range fit, unlike the int create_time in
     * TemplateDetailsBean.
     */
    @SerializedName("create_time")
    private long create_time;
    /**
     * Uses the camelCase key printTime, unlike the snake_case keys of most other fields in this
     * class.
     */
    @SerializedName("printTime")
    private long printTime;
    @SerializedName("effect_imgs")
    private List<String> effect_imgs;


    /**
     * Prints both ids under the same label id, with the int id from JSON _id first and then the
     * long _id from JSON id.
     */
    @Override
    public String toString() {
        return "TemplateListBean{" +
                "id=" + id +
                ", id=" + _id + '\'' +
                ", title='" + title + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_sign=" + user_sign +
                ", label_id=" + label_id +
                ", cate_id=" + cate_id +
                ", paper_id=" + paper_id +
                ", paper_type=" + paper_type +
                ", desc='" + desc + '\'' +
                ", print_image='" + print_image + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", effect_uri='" + effect_uri + '\'' +
                ", create_time=" + create_time +
                ", printTime=" + printTime +
                ", effect_imgs=" + effect_imgs +
                ", isSelected=" + isSelected +
                '}';
    }
}
