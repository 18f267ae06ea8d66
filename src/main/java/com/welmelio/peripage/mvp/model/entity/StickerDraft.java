/*
 * Keeps one sticker draft: its type, ids, a time value, the LabelDraft list, label image strings,
 * a selection flag, a name and a temp string. It extends LitePalSupport for LitePal storage and is
 * also Serializable and Gson-mapped. The constructor used decides the starting draftType, 1 or 5.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class StickerDraft extends LitePalSupport implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized drafts readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1;

    /**
     * The caller supplies the time, and draftType starts at 5 rather than the 1 set by the
     * no-argument constructor.
     */
    public StickerDraft(long time) {
        this.time = time;
        draftType = 5;
    }

    /**
     * Gson also uses this constructor, so a JSON draft missing draftType or time reads as type 1
     * with the current time in milliseconds.
     */
    public StickerDraft() {
        draftType = 1;
        time = System.currentTimeMillis();
    }

    @SerializedName("draftType")
    private int draftType;

    @SerializedName("id")
    private long id;
    @SerializedName("uuid")
    private String uuid;


    @SerializedName("time")
    private long time;

    @SerializedName("labelDrafts")
    private List<LabelDraft> labelDrafts;

    @SerializedName("labelImg")
    private List<String> labelImg;

    @SerializedName("select")
    private boolean select;

    /**
     * name and temp start as "" instead of null, but setName and setTemp can still store null.
     */
    @SerializedName("name")
    private String name = "";

    @SerializedName("temp")
    private String temp ="";

    public int getDraftType() {
        return draftType;
    }

    public long getId() {
        return id;
    }

    public List<LabelDraft> getLabelDrafts() {
        return labelDrafts;
    }

    public List<String> getLabelImg() {
        // A null list becomes a new empty list, so adding to the result does not change the draft;
        // getLabelDrafts has no such fallback.
        return labelImg == null ? new ArrayList<>() : labelImg;
    }

    public String getName() {
        return name;
    }

    public String getTemp() {
        return temp;
    }

    public long getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDraftType(int draftType) {
        this.draftType = draftType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabelDrafts(List<LabelDraft> labelDrafts) {
        this.labelDrafts = labelDrafts;
    }

    public void setLabelImg(List<String> labelImg) {
        this.labelImg = labelImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    @Override
    public String toString() {
        return "StickerDraft{" +
                "draftType=" + draftType +
                ", id=" + id +
                ", uuid='" + uuid + '\'' +
                ", time=" + time +
                ", labelDrafts=" + labelDrafts +
                ", labelImg=" + labelImg +
                ", select=" + select +
                ", name='" + name + '\'' +
                ", temp='" + temp + '\'' +
                '}';
    }
}
