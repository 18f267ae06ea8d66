/*
 * Describes a label paper size that Gson fills from JSON. Through LitePalSupport, LitePal can also
 * store it in and load it from the app's SQLite database. Two ints start with non-zero values, and
 * three String getters replace null or empty text with fixed fallbacks. A record that lacks these
 * values therefore still yields a paper type, a column count, a device type and a shape.
 * Serializable lets a whole instance travel as one object.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BusinessLabelPaperSizeEntity extends LitePalSupport implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private int id;
    /**
     * Starts at 2, so a JSON reply without "paperType" keeps 2. Gson runs the no-argument
     * constructor, where field initializers apply, and then overwrites only the keys that are
     * present.
     */
    @SerializedName("paperType")
    private int paperType = 2;
    @SerializedName("labelName")
    private String labelName;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("shapeType")
    private String shapeType;
    @SerializedName("shapeBg")
    private String shapeBg;
    /**
     * Width and height are plain ints, 0 when absent, and this class applies or checks no unit for
     * them.
     */
    @SerializedName("paperWidth")
    private int paperWidth;
    @SerializedName("paperHeight")
    private int paperHeight;
    /**
     * Starts at 1 for the same reason. An explicit 0 in the JSON still overrides it, because
     * nothing here enforces a minimum.
     */
    @SerializedName("columnsNumber")
    private int columnsNumber = 1;
    @SerializedName("columnSpacing")
    private int columnSpacing;

    public int getColumnSpacing() {
        return columnSpacing;
    }

    public int getColumnsNumber() {
        return columnsNumber;
    }

    /**
     * Falls back to "PB20" for null or "". For example, a record saved with no device type reads
     * back as "PB20", while the stored field itself stays empty.
     */
    public String getDeviceType() {
        return TextUtils.isEmpty(deviceType) ? "PB20" : deviceType;
    }

    public int getId() {
        return id;
    }

    public String getLabelName() {
        return TextUtils.isEmpty(labelName) ? "" : labelName;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public int getPaperType() {
        return paperType;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public String getShapeBg() {
        return TextUtils.isEmpty(shapeBg) ? "" : shapeBg;
    }

    /**
     * Falls back to "rectangle" the same way; getShapeBg() and getLabelName() fall back to ""
     * instead.
     */
    public String getShapeType() {
        return TextUtils.isEmpty(shapeType) ? "rectangle" : shapeType;
    }

    public void setColumnSpacing(int columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public void setColumnsNumber(int columnsNumber) {
        this.columnsNumber = columnsNumber;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public void setShapeBg(String shapeBg) {
        this.shapeBg = shapeBg;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Prints the raw fields, so a missing device type shows as null here, not as the "PB20" the
     * getter returns.
     */
    @Override
    public String toString() {
        return "BusinessLabelPaperSizeEntity{" +
                "id=" + id +
                ", paperType=" + paperType +
                ", labelName='" + labelName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", shapeType='" + shapeType + '\'' +
                ", shapeBg='" + shapeBg + '\'' +
                ", paperWidth=" + paperWidth +
                ", paperHeight=" + paperHeight +
                ", columnsNumber=" + columnsNumber +
                ", columnSpacing=" + columnSpacing +
                '}';
    }
}
