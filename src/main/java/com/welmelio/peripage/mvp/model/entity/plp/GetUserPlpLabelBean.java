/*
 * Describes a user's label record: ids, category and paper, image and thumbnail URIs, timestamps,
 * length and alignment settings, border pieces and offsets, code values, a rotate flag, a list of
 * PlpContentBean items and a list of image strings. Through PlpPrintCommonEntity it is a
 * LitePalSupport and Serializable, so it can be stored through LitePal and passed as a serialized
 * object. Every String getter turns null or empty into "", and both list getters turn null into a
 * new empty ArrayList, so reads need no null check. The setters store values unchanged, so a null
 * passed in stays in the field and is only masked when it is read.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * PlpContentBean, the element type of the content list, is also Serializable and a LitePalSupport,
 * matching the base type this class inherits.
 */
public class GetUserPlpLabelBean extends PlpPrintCommonEntity {

    /**
     * id is a long while label_id is an int; the two are stored independently, and nothing here
     * ties one to the other.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("label_id")
    private int label_id;
    @SerializedName("user_id")
    private String user_id;
    /**
     * category, paper_id and status are ints that default to 0; no valid range is enforced.
     */
    @SerializedName("category")
    private int category;
    @SerializedName("paper_id")
    private int paper_id;
    @SerializedName("image_uri")
    private String image_uri;
    /**
     * title and thumb_uri start as "" while the other String fields start null, but their getters
     * return "" either way.
     */
    @SerializedName("title")
    private String title="";
    @SerializedName("thumb_uri")
    private String thumb_uri="";
    /**
     * record_time is kept as a String while create_time, printTime and firstSaveTime are longs;
     * the class fixes no unit or format for any of them.
     */
    @SerializedName("record_time")
    private String record_time;
    @SerializedName("status")
    private int status;
    @SerializedName("create_time")
    private long create_time;
    @SerializedName("printTime")
    private long printTime;
    
    /**
     * Read through isSelected() and written through setSelected(), under the JSON key isSelected.
     */
    @SerializedName("isSelected")
    private boolean isSelected;
    
    @SerializedName("firstSaveTime")
    private long firstSaveTime;

    /**
     * changeLabelLength, labelWidth and labelAlign hold a per-label length setting; unlike
     * EditorSettingLengthBean, which falls back to "LEFT", getLabelAlign returns "" when no
     * alignment is set.
     */
    @SerializedName("changeLabelLength")
    private boolean changeLabelLength;
    @SerializedName("labelWidth")
    private int labelWidth;
    @SerializedName("labelAlign")
    private String labelAlign;
    @SerializedName("borderid")
    private int borderid;

    /**
     * codeSize, emjoMax and maxFontSize are ints defaulting to 0, with no limit checked here.
     */
    @SerializedName("codeSize")
    private int codeSize;

    @SerializedName("emjoMax")
    private int emjoMax;

    @SerializedName("maxFontSize")
    private int maxFontSize;

    /**
     * These share their names and keys with fields on PlpContentBean, and both getters here return
     * "" when the value is unset.
     */
    @SerializedName("erweimaValue")
    private String erweimaValue;
    @SerializedName("codeValue")
    private String codeValue;
    
    /**
     * Keys must match the stored JSON exactly, including brderrepeatimg, because changing an
     * annotation would stop existing data from loading into that field.
     */
    @SerializedName("borderleftimg")
    private String borderleftimg;
    @SerializedName("borderrightimg")
    private String borderrightimg;
    @SerializedName("brderrepeatimg")
    private String brderrepeatimg;
    /**
     * The four border offsets are ints defaulting to 0, so a label without border keys has no
     * offsets.
     */
    @SerializedName("borderleft")
    private int borderleft;
    @SerializedName("borderright")
    private int borderright;
    @SerializedName("bordertop")
    private int bordertop;
    @SerializedName("borderbottom")
    private int borderbottom;
    @SerializedName("backId")
    private int backId;

    @SerializedName("temp")
    private String temp;

    /**
     * A per-label boolean under the key rotate, the same key EditorSettingOrientationBean uses for
     * its flag.
     */
    @SerializedName("rotate")
    private boolean rotate;


    /**
     * This field stays null when the key is absent; getContent then returns a new empty list on
     * each call.
     */
    @SerializedName("content")
    private List<PlpContentBean> content;//需要该字段来区分是否是一个简单的模板，或者是一个模板内容已经填写好的label

    /**
     * Starts as an empty ArrayList, but Gson or setImgsList can replace it with null, which
     * getImgsList then masks.
     */
    @SerializedName("imgsList")
    private List<String> imgsList = new ArrayList<>();

    public int getBackId() {
        return backId;
    }

    public int getBorderbottom() {
        return borderbottom;
    }

    public int getBorderid() {
        return borderid;
    }

    public int getBorderleft() {
        return borderleft;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as "", and callers can test
     * the result with isEmpty() directly.
     */
    public String getBorderleftimg() {
        if (TextUtils.isEmpty(borderleftimg)) {
            return "";
        } else {
            return borderleftimg;
        }
    }

    public int getBorderright() {
        return borderright;
    }

    public String getBorderrightimg() {
        if (TextUtils.isEmpty(borderrightimg)) {
            return "";
        } else {
            return borderrightimg;
        }
    }

    public int getBordertop() {
        return bordertop;
    }

    public String getBrderrepeatimg() {
        if (TextUtils.isEmpty(brderrepeatimg)) {
            return "";
        } else {
            return brderrepeatimg;
        }
    }

    public int getCategory() {
        return category;
    }

    public int getCodeSize() {
        return codeSize;
    }

    public String getCodeValue() {
        if (TextUtils.isEmpty(codeValue)) {
            return "";
        } else {
            return codeValue;
        }
    }

    /**
     * While content is null each call returns a fresh list, so items added to the returned list
     * are lost unless setContent stores that list.
     */
    public List<PlpContentBean> getContent() {
        if (content == null) {
            return new ArrayList<>();
        }
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getEmjoMax() {
        return emjoMax;
    }

    public String getErweimaValue() {
        if (TextUtils.isEmpty(erweimaValue)) {
            return "";
        } else {
            return erweimaValue;
        }
    }

    public long getFirstSaveTime() {
        return firstSaveTime;
    }

    public long getId() {
        return id;
    }

    public String getImage_uri() {
        if (TextUtils.isEmpty(image_uri)) {
            return "";
        } else {
            return image_uri;
        }
    }

    /**
     * Same as getContent: a null field yields a new list each call, and additions to it are not
     * kept.
     */
    public List<String> getImgsList() {
        if (imgsList == null) {
            return new ArrayList<>();
        } else {
            return imgsList;
        }
    }

    public String getLabelAlign() {
        if (TextUtils.isEmpty(labelAlign)) {
            return "";
        } else {
            return labelAlign;
        }
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public int getLabel_id() {
        return label_id;
    }

    public int getMaxFontSize() {
        return maxFontSize;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public long getPrintTime() {
        return printTime;
    }

    public String getRecord_time() {
        if (TextUtils.isEmpty(record_time)) {
            return "";
        } else {
            return record_time;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getTemp() {
        if (TextUtils.isEmpty(temp)) {
            return "";
        } else {
            return temp;
        }
    }

    public String getThumb_uri() {
        if (TextUtils.isEmpty(thumb_uri)) {
            return "";
        } else {
            return thumb_uri;
        }
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        } else {
            return title;
        }
    }

    public String getUser_id() {
        if (TextUtils.isEmpty(user_id)) {
            return "";
        } else {
            return user_id;
        }
    }

    public boolean isChangeLabelLength() {
        return changeLabelLength;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBackId(int backId) {
        this.backId = backId;
    }

    public void setBorderbottom(int borderbottom) {
        this.borderbottom = borderbottom;
    }

    public void setBorderid(int borderid) {
        this.borderid = borderid;
    }

    public void setBorderleft(int borderleft) {
        this.borderleft = borderleft;
    }

    public void setBorderleftimg(String borderleftimg) {
        this.borderleftimg = borderleftimg;
    }

    public void setBorderright(int borderright) {
        this.borderright = borderright;
    }

    public void setBorderrightimg(String borderrightimg) {
        this.borderrightimg = borderrightimg;
    }

    public void setBordertop(int bordertop) {
        this.bordertop = bordertop;
    }

    public void setBrderrepeatimg(String brderrepeatimg) {
        this.brderrepeatimg = brderrepeatimg;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChangeLabelLength(boolean changeLabelLength) {
        this.changeLabelLength = changeLabelLength;
    }

    public void setCodeSize(int codeSize) {
        this.codeSize = codeSize;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getContent.
     */
    public void setContent(List<PlpContentBean> content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEmjoMax(int emjoMax) {
        this.emjoMax = emjoMax;
    }

    public void setErweimaValue(String erweimaValue) {
        this.erweimaValue = erweimaValue;
    }

    public void setFirstSaveTime(long firstSaveTime) {
        this.firstSaveTime = firstSaveTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    /**
     * Keeps the reference as given, including null, which getImgsList then replaces with an empty
     * list on read.
     */
    public void setImgsList(List<String> imgsList) {
        this.imgsList = imgsList;
    }

    public void setLabelAlign(String labelAlign) {
        this.labelAlign = labelAlign;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setMaxFontSize(int maxFontSize) {
        this.maxFontSize = maxFontSize;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemp(String temp) {
        this.temp = temp;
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

    /**
     * Prints the raw fields rather than the getter results, so unset strings and an unset content
     * list appear as null here although the getters return "" or an empty list.
     */
    @Override
    public String toString() {
        return "GetUserPlpLabelBean{" +
                "id=" + id +
                ", label_id=" + label_id +
                ", user_id='" + user_id + '\'' +
                ", category=" + category +
                ", paper_id=" + paper_id +
                ", image_uri='" + image_uri + '\'' +
                ", title='" + title + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", record_time='" + record_time + '\'' +
                ", status=" + status +
                ", create_time=" + create_time +
                ", printTime=" + printTime +
                ", isSelected=" + isSelected +
                ", firstSaveTime=" + firstSaveTime +
                ", changeLabelLength=" + changeLabelLength +
                ", labelWidth=" + labelWidth +
                ", labelAlign='" + labelAlign + '\'' +
                ", borderid=" + borderid +
                ", codeSize=" + codeSize +
                ", emjoMax=" + emjoMax +
                ", maxFontSize=" + maxFontSize +
                ", erweimaValue='" + erweimaValue + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", borderleftimg='" + borderleftimg + '\'' +
                ", borderrightimg='" + borderrightimg + '\'' +
                ", brderrepeatimg='" + brderrepeatimg + '\'' +
                ", borderleft=" + borderleft +
                ", borderright=" + borderright +
                ", bordertop=" + bordertop +
                ", borderbottom=" + borderbottom +
                ", backId=" + backId +
                ", rotate=" + rotate +
                ", content=" + content +
                ", imgsList=" + imgsList +
                '}';
    }
}
