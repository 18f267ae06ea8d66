/*
 * Stores the style of a shape sticker: type, corner value, fill and border colours, line width,
 * line type and spacing, a colour, a fill flag and a shapeType. It extends LitePalSupport so
 * LitePal can save it to the local database, and Gson maps the same fields by name. Field
 * initializers supply defaults that each constructor keeps for the fields it does not take, and
 * Gson keeps them for keys missing from the JSON because it calls the no-argument constructor.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ShapeStickerInfoEntity extends LitePalSupport implements Serializable {

    @SerializedName("type")
    private int type;
    /**
     * corners：边角值
     */
    @SerializedName("corners")
    private int corners = 8;

    /**
     * fillColor and borderColor are returned exactly as stored; only getColor swaps in a default
     * for an empty value.
     */
    @SerializedName("fillColor")
    private String fillColor = "#00000000";

    @SerializedName("lineWidth")
    private int lineWidth = 1;

    @SerializedName("borderColor")
    private String borderColor = "#000000";

    @SerializedName("lineType")
    private int lineType;

    /**
     * lineSpace：线间距
     */
    @SerializedName("lineSpace")
    private int lineSpace = 3;

    @SerializedName("color")
    private String color = "#000000";

    /**
     * 是否填充整个区域
     */
    @SerializedName("fill")
    private boolean fill;

    @SerializedName("shapeType")
    private int shapeType;



    /**
     * Sets shape, corner, fill and border values; lineType keeps 0 and lineSpace keeps 3.
     */
    public ShapeStickerInfoEntity(int type, int corners, String fillColor, int lineWidth, String borderColor) {
        this.type = type;
        this.corners = corners;
        this.fillColor = fillColor;
        this.lineWidth = lineWidth;
        this.borderColor = borderColor;
    }

    /**
     * Like the constructor above but without corners, so corners stays 8; for example (2,
     * "#FFFFFF", 1, "#000000") yields corners 8 and lineSpace 3.
     */
    public ShapeStickerInfoEntity(int type, String fillColor, int lineWidth, String borderColor) {
        this.type = type;
        this.fillColor = fillColor;
        this.lineWidth = lineWidth;
        this.borderColor = borderColor;
    }

    /**
     * An instance built this way carries only the initializer defaults, such as corners 8 and
     * lineSpace 3.
     */
    public ShapeStickerInfoEntity() {

    }

    /**
     * Takes borderColor before lineWidth, the reverse of the fill constructors; fillColor keeps
     * its default and corners stays 8.
     */
    public ShapeStickerInfoEntity(int type, String borderColor, int lineWidth, int lineType,int lineSpace) {
        this.type = type;
        this.borderColor = borderColor;
        this.lineWidth = lineWidth;
        this.lineType = lineType;
        this.lineSpace = lineSpace;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getColor() {
        // A null or empty colour reads back as "#000000", matching the initializer, so
        // setColor("") still yields "#000000".
        return TextUtils.isEmpty(color) ? "#000000" : color;
    }

    public int getCorners() {
        return corners;
    }

    public String getFillColor() {
        return fillColor;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public int getLineType() {
        return lineType;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getType() {
        return type;
    }

    public boolean isFill() {
        return fill;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShapeStickerInfoEntity{" +
                "type=" + type +
                ", corners=" + corners +
                ", fillColor='" + fillColor + '\'' +
                ", lineWidth=" + lineWidth +
                ", borderColor='" + borderColor + '\'' +
                ", lineType=" + lineType +
                ", lineSpace=" + lineSpace +
                ", color='" + color + '\'' +
                ", fill=" + fill +
                ", shapeType=" + shapeType +
                '}';
    }
}
