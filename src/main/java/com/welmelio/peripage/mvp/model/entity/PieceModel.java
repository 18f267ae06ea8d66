/*
 * Describes one image in a photo stream by its source path and an optional sticker path. It also
 * holds preview, number and selection state that callers change through setters. Gson maps the
 * fields by the keys given.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe: 照片流（碎片）数据格式
 */
public class PieceModel implements Serializable {
    @SerializedName("src_path")
    private String src_path;  //图片原图路径
    @SerializedName("sticker_path")
    private String sticker_path; //贴纸图片路径
    /**
     * isPreview starts false in every constructor.
     */
    @SerializedName("isPreview")
    private boolean isPreview;  //是否预览
    @SerializedName("number")
    private int number;
    /**
     * Starts true, and only the (String, boolean) constructor, setSelect or a JSON value changes
     * it. Gson uses the no-arg constructor, so a missing isSelect key also leaves it true.
     */
    @SerializedName("isSelect")
    private boolean isSelect = true; //是否选中

    public PieceModel() {
    }

    public PieceModel(String src_path) {
        this.src_path = src_path;
    }

    public PieceModel(String src_path, String sticker_path) {
        this.src_path = src_path;
        this.sticker_path = sticker_path;
    }

    public PieceModel(String src_path, boolean isSelect) {
        this.src_path = src_path;
        this.isSelect = isSelect;
    }

    /**
     * In the other constructors number stays 0.
     */
    public PieceModel(String src_path, int number) {
        this.src_path = src_path;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getSrc_path() {
        return src_path;
    }

    public String getSticker_path() {
        return sticker_path;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSrc_path(String src_path) {
        this.src_path = src_path;
    }

    public void setSticker_path(String sticker_path) {
        this.sticker_path = sticker_path;
    }
}
