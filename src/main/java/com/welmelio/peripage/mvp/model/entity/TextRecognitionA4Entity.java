/*
 * Holds one text recognition record for a scanned photo: the recognized text, the original,
 * temporary and binarized image paths, the photo edit parameters, the display font size, the print
 * options, a save time and a selection flag. Gson maps each field to the JSON key in its
 * annotation, and LitePal stores the object as a row, so the field names and types make up both
 * the stored and the exchanged format. The accessors only read and write fields, except the
 * temporary path getter, which never returns null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/**
 * 扫码文字识别类
 */
public class TextRecognitionA4Entity extends LitePalSupport {
    /**
     * 唯一标识
     */
    @SerializedName("id")
    private long id;

    /**
     * 扫码照片名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 扫码识别内容
     */
    @SerializedName("content")
    private String content;

    /**
     * 照片原文件路径
     */
    @SerializedName("imgOriginalPath")
    private String imgOriginalPath;

    /**
     * 照片原文件临时路径，在编辑图片时保存
     */
    @SerializedName("imgTempOriginalPath")
    private String imgTempOriginalPath;

    /**
     * 照片编辑二值化文件路径
     */
    @SerializedName("imgBinaryPath")
    private String imgBinaryPath;

    /**
     * 照片编辑亮度参数
     */
    @SerializedName("bitmapLight")
    private float bitmapLight;

    /**
     * 照片编辑清晰度参数
     */
    @SerializedName("bitmapSharpen")
    private float bitmapSharpen;

    /**
     * 照片编辑对比度参数
     */
    @SerializedName("bitmapContrast")
    private float bitmapContrast = 1f;

    /**
     * 照片编辑滤镜参数
     */
    @SerializedName("filterId")
    private int filterId;

    /**
     * 识别文字显示字体大小参数
     */
    @SerializedName("fontSize")
    private int fontSize = 12;

    /**
     * 打印浓度
     */
    @SerializedName("density")
    private int density;

    /**
     * 打印份数
     */
    @SerializedName("copies")
    private int copies;

    /**
     * 打印方式
     */
    @SerializedName("type")
    private int type;

    /**
     * 保存时间
     */
    @SerializedName("time")
    private long time;

    /**
     * 是否选中
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * Holds an integer code that nothing in this class interprets, and it reads 0 until set, like
     * the other unset ints.
     */
    @SerializedName("languageType")
    private int languageType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImgOriginalPath() {
        return imgOriginalPath;
    }

    /**
     * Folds both null and empty into "", so callers can use the result without a null check, while
     * the field itself keeps null.
     */
    public String getImgTempOriginalPath() {
        return TextUtils.isEmpty(imgTempOriginalPath) ? "" : imgTempOriginalPath;
    }

    public String getImgBinaryPath() {
        return imgBinaryPath;
    }

    public float getBitmapLight() {
        return bitmapLight;
    }

    public float getBitmapSharpen() {
        return bitmapSharpen;
    }

    /**
     * Reads 1 until set, while brightness and sharpen start at 0. Gson keeps that start value when
     * the JSON has no bitmapContrast key, because the implicit no-argument constructor runs the
     * field initializers.
     */
    public float getBitmapContrast() {
        return bitmapContrast;
    }

    /**
     * Reads 12 until set, and for the same reason stays 12 when the JSON omits fontSize.
     */
    public int getFontSize() {
        return fontSize;
    }

    public int getDensity() {
        return density;
    }

    public int getCopies() {
        return copies;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    /**
     * The annotation keeps the JSON key as isSelected, whatever the accessor names are.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public int getLanguageType() {
        return languageType;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgOriginalPath(String imgOriginalPath) {
        this.imgOriginalPath = imgOriginalPath;
    }

    public void setImgTempOriginalPath(String imgTempOriginalPath) {
        this.imgTempOriginalPath = imgTempOriginalPath;
    }

    public void setImgBinaryPath(String imgBinaryPath) {
        this.imgBinaryPath = imgBinaryPath;
    }

    public void setBitmapLight(float bitmapLight) {
        this.bitmapLight = bitmapLight;
    }

    public void setBitmapSharpen(float bitmapSharpen) {
        this.bitmapSharpen = bitmapSharpen;
    }

    public void setBitmapContrast(float bitmapContrast) {
        this.bitmapContrast = bitmapContrast;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    /**
     * The parameter drops the is prefix, so it does not shadow the isSelected field and the
     * assignment needs no this qualifier.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints every field as stored, so an unset temporary path shows as null here but reads as ""
     * through its getter.
     */
    @Override
    public String toString() {
        return "TextRecognitionEntity{" +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", imgOriginalPath='" + imgOriginalPath + '\'' +
                ", imgTempOriginalPath='" + imgTempOriginalPath + '\'' +
                ", imgBinaryPath='" + imgBinaryPath + '\'' +
                ", bitmapLight=" + bitmapLight +
                ", bitmapSharpen=" + bitmapSharpen +
                ", bitmapContrast=" + bitmapContrast +
                ", filterId=" + filterId +
                ", fontSize=" + fontSize +
                ", density=" + density +
                ", copies=" + copies +
                ", type=" + type +
                ", time=" + time +
                ", isSelected=" + isSelected +
                ", languageType=" + languageType +
                '}';
    }
}
