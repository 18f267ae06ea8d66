/*
 * Holds one saved label draft: the edited text with its style settings, the sticker lists, the
 * paper size and the template it came from. The class is a LitePal record, a Gson-mapped object
 * and Java-serializable, so the same instance can be stored locally, written to JSON under the
 * keys in the SerializedName annotations, or passed whole between components. Both constructors
 * stamp the creation time and start an empty draftStickers list, and setters fill in the rest.
 * Text getters turn null or empty values into an empty string, and the time and shape sticker
 * getters turn null into a new empty list.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives the draft LitePal's database save and query support, alongside
 * Gson field mapping and Java serialization.
 */
public class LabelDraft extends LitePalSupport implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set from System.currentTimeMillis() by either constructor, in milliseconds since the epoch;
     * setTime can overwrite it.
     */
    @SerializedName("time")
    private long     time;      //模板创建时间
    @SerializedName("editContent")
    private String   editContent;

    @SerializedName("textSize")
    private int     textSize;

    @SerializedName("textBold")
    private boolean textBold;

    /**
     * Stored as a float, unlike the boolean bold and underline flags, so it holds a numeric amount
     * rather than an on/off state; the getter and setter pass it through unchanged.
     */
    @SerializedName("textItalic")
    private float   textItalic;

    @SerializedName("textUnderline")
    private boolean textUnderline;

    @SerializedName("textGravity")
    private int     textGravity;

    @SerializedName("textTypefacePath")
    private String  textTypefacePath;

    @SerializedName("textTypefaceUrl")
    private String  textTypefaceUrl;
    @SerializedName("textTypefaceId")
    private String  textTypefaceId;

    /**
     * Both constructors set this to a new empty list. setDraftStickers can still replace it with
     * null, and getDraftStickers returns the field as is, so unlike the time and shape lists it is
     * not guarded against null on read.
     */
    @SerializedName("draftStickers")
    private List<DraftStickerEntity> draftStickers;
    /**
     * No constructor initialises this list, so it stays null until setTimeSticker is called or
     * JSON supplies it.
     */
    @SerializedName("timeSticker")
    private List<TimeStickerInfoEntity> timeSticker;

    @SerializedName("shapeSticker")
    private List<ShapeStickerInfoEntity> shapeSticker;

    @SerializedName("select")
    private boolean select; //是否选中

    @SerializedName("size")
    private int     size;   //纸的size

    @SerializedName("tempRightEntity")
    private LabelTempRightEntity tempRightEntity;

    /**
     * Starts as an empty string, but getName still guards against null because setName accepts
     * null.
     */
    @SerializedName("name")
    private String  name = "";


    /**
     * Creates a draft for the given paper size with no template, the current time and an empty
     * sticker list. Every text style field keeps its Java default: 0, false, 0.0f or null.
     */
    public LabelDraft(int size ){

        this.size       = size;
        this.time       = System.currentTimeMillis();
        draftStickers   = new ArrayList<>();
    }
    /**
     * Works like the one-argument constructor but also records the template the draft was started
     * from. The reference passed in is stored directly.
     */
    public LabelDraft(int size , LabelTempRightEntity tempRightEntity) {

        this.size       = size;
        this.tempRightEntity = tempRightEntity;
        this.time       = System.currentTimeMillis();
        draftStickers   = new ArrayList<>();
    }

    public long getTime() {
        return time;
    }

    public List<DraftStickerEntity> getDraftStickers() {
        return draftStickers;
    }

    public String getEditContent() {
        return TextUtils.isEmpty(editContent)? "" : editContent;
    }

    public String getName() {
        return TextUtils.isEmpty(name)? "" : name;
    }


    /**
     * Returns a fresh empty list when the field is null. That list is not stored back, so items
     * added to it are lost unless they are passed to setShapeSticker.
     */
    public List<ShapeStickerInfoEntity> getShapeSticker() {
        return shapeSticker == null ? new ArrayList<>() : shapeSticker;
    }

    public int getSize() {
        return size;
    }

    public LabelTempRightEntity getTempRightEntity() {
        return tempRightEntity;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public float getTextItalic() {
        return textItalic;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTextTypefaceId() {
        return TextUtils.isEmpty(textTypefaceId)? "" : textTypefaceId;
    }

    public String getTextTypefacePath() {
        return TextUtils.isEmpty(textTypefacePath)? "" : textTypefacePath;
    }

    public String getTextTypefaceUrl() {
        return TextUtils.isEmpty(textTypefaceUrl)? "" : textTypefaceUrl;
    }

    public List<TimeStickerInfoEntity> getTimeSticker() {
        return timeSticker == null ? new ArrayList<>() : timeSticker;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public boolean isTextUnderline() {
        return textUnderline;
    }

    public void setDraftStickers(List<DraftStickerEntity> draftStickers) {
        this.draftStickers = draftStickers;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShapeSticker(List<ShapeStickerInfoEntity> shapeSticker) {
        this.shapeSticker = shapeSticker;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTempRightEntity(LabelTempRightEntity tempRightEntity) {
        this.tempRightEntity = tempRightEntity;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setTextItalic(float textItalic) {
        this.textItalic = textItalic;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextTypefaceId(String textTypefaceId) {
        this.textTypefaceId = textTypefaceId;
    }

    public void setTextTypefacePath(String textTypefacePath) {
        this.textTypefacePath = textTypefacePath;
    }

    public void setTextTypefaceUrl(String textTypefaceUrl) {
        this.textTypefaceUrl = textTypefaceUrl;
    }

    public void setTextUnderline(boolean textUnderline) {
        this.textUnderline = textUnderline;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeSticker(List<TimeStickerInfoEntity> timeSticker) {
        this.timeSticker = timeSticker;
    }

    /**
     * Static accessor for the serialization version constant; it always returns 1, whatever the
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Prints the raw fields, so a null text field shows as null here even though its getter would
     * return an empty string. Nested lists and the template use their own toString.
     */
    @Override
    public String toString() {


        return "LabelDraft{" +
                "time=" + time +
                ", editContent='" + editContent + '\'' +
                ", textSize=" + textSize +
                ", textBold=" + textBold +
                ", textItalic=" + textItalic +
                ", textUnderline=" + textUnderline +
                ", textGravity=" + textGravity +
                ", textTypefacePath='" + textTypefacePath + '\'' +
                ", textTypefaceUrl='" + textTypefaceUrl + '\'' +
                ", textTypefaceId='" + textTypefaceId + '\'' +
                ", draftStickers=" + draftStickers +
                ", timeSticker=" + timeSticker +
                ", shapeSticker=" + shapeSticker +
                ", select=" + select +
                ", size=" + size +
                ", tempRightEntity=" + tempRightEntity +
                ", name='" + name + '\'' +
                '}';
    }
}
