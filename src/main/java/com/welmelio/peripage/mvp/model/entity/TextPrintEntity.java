/*
 * Groups the settings for four text print layouts into one object: regular, fixed-height
 * horizontal label, fixed-width vertical label and banner. Gson reads and writes it under the
 * annotated JSON keys, and LitePal can store it. Each layout has its own entity, which stays null
 * until its setter is called.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

public class TextPrintEntity extends LitePalSupport {
    /**
     * 常规打印
     */
    @SerializedName("conventionEntity")
    private ConventionEntity conventionEntity;
    /**
     * 标签打印（横式，固定高度）
     */
    @SerializedName("transverseFixedEntity")
    private TransverseFixedEntity transverseFixedEntity;
    /**
     * 标签打印（竖式，固定宽度）
     */
    @SerializedName("verticalFixedEntity")
    private VerticalFixedEntity verticalFixedEntity;
    /**
     * 竖幅打印
     */
    @SerializedName("bannerPrintEntity")
    private BannerPrintEntity bannerPrintEntity;

    /**
     * Takes no arguments, so Gson can create an empty instance through it and then fill the
     * fields.
     */
    public TextPrintEntity() {
    }

    public ConventionEntity getConventionEntity() {
        return conventionEntity;
    }

    public TransverseFixedEntity getTransverseFixedEntity() {
        return transverseFixedEntity;
    }

    public VerticalFixedEntity getVerticalFixedEntity() {
        return verticalFixedEntity;
    }

    public BannerPrintEntity getBannerPrintEntity() {
        return bannerPrintEntity;
    }

    public void setConventionEntity(ConventionEntity conventionEntity) {
        this.conventionEntity = conventionEntity;
    }

    public void setTransverseFixedEntity(TransverseFixedEntity transverseFixedEntity) {
        this.transverseFixedEntity = transverseFixedEntity;
    }

    public void setVerticalFixedEntity(VerticalFixedEntity verticalFixedEntity) {
        this.verticalFixedEntity = verticalFixedEntity;
    }

    public void setBannerPrintEntity(BannerPrintEntity bannerPrintEntity) {
        this.bannerPrintEntity = bannerPrintEntity;
    }

    /**
     * Builds its text from each nested entity's own toString, and a layout that was never set
     * prints as null.
     */
    @Override
    public String toString() {
        return "TextPrintEntity{" +
                "conventionEntity=" + conventionEntity +
                ", transverseFixedEntity=" + transverseFixedEntity +
                ", verticalFixedEntity=" + verticalFixedEntity +
                ", bannerPrintEntity=" + bannerPrintEntity +
                '}';
    }
}
