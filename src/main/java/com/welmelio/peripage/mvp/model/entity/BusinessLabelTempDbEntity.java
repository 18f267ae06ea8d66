/*
 * Holds a label record: a name, a device type, a size, column and direction settings, and a body
 * kept as a JSON string in templateJsonInfo alongside a version number. It extends LitePalSupport
 * so LitePal can persist it in SQLite, and its Gson keys map it to and from JSON. The String
 * getters substitute defaults for null or empty values. A record with no size therefore reads back
 * as "60" by "40", and one with no device type or adaptationSns reads back as "PB20" or "A6". The
 * isSelected flag is stored with the record like any other field.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BusinessLabelTempDbEntity extends LitePalSupport implements Serializable {
    private static final long serialVersionUID = 1L;//标准序列化iD
    /**
     * A long here, unlike the int id of the paper-size entity, so larger ids parse; it is 0 when
     * absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("deviceType")
    private String deviceType;
    /**
     * Kept next to the body it belongs to; nothing here checks it against templateJsonInfo.
     */
    @SerializedName("templateJsonVersion")
    private int templateJsonVersion;
    /**
     * Held as an opaque string. getTemplateJsonInfo() returns "" when the value is absent, so a
     * caller parsing it gets an empty string rather than null.
     */
    @SerializedName("templateJsonInfo")
    private String templateJsonInfo;
    /**
     * Width and height are Strings, not numbers, so callers must convert them. The getters
     * substitute "60" and "40" when a value is empty, and a non-numeric value passes through
     * unchanged.
     */
    @SerializedName("width")
    private String width;
    @SerializedName("height")
    private String height;
    /**
     * Set to "rectangle" here and also defaulted in getShapeType(). The initializer covers a
     * missing key, and the getter covers an explicit null or "" from the JSON or the database.
     */
    @SerializedName("shapeType")
    private String shapeType = "rectangle";
    /**
     * 0 when absent, unlike the paper-size entity, whose column count starts at 1.
     */
    @SerializedName("columnsNumber")
    private int columnsNumber;
    @SerializedName("columnSpacing")
    private int columnSpacing;
    @SerializedName("printDirection")
    private int printDirection;
    @SerializedName("paperTypeId")
    private int paperTypeId;
    @SerializedName("adaptationSns")
    private String adaptationSns;
    @SerializedName("thumbUrl")
    private String thumbUrl;//标签在线图
    /**
     * createTime and updateTime are longs passed through unchanged. This class sets them only
     * through its setters, so they stay 0 until a caller or the JSON provides them.
     */
    @SerializedName("createTime")
    private long createTime;//创建时间
    @SerializedName("updateTime")
    private long updateTime;
    /**
     * The field keeps its "is" prefix while the accessors are isSelected() and setSelected(). The
     * annotation fixes the JSON key as "isSelected".
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * Returns "A6" for null or "". For example, a record whose adaptationSns is "" reads back as
     * "A6".
     */
    public String getAdaptationSns() {
        return TextUtils.isEmpty(adaptationSns) ? "A6" : adaptationSns;
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

    public int getColumnsNumber() {
        return columnsNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceType() {
        return TextUtils.isEmpty(deviceType) ? "PB20" : deviceType;
    }

    public String getHeight() {
        return TextUtils.isEmpty(height) ? "40" : height;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getPaperTypeId() {
        return paperTypeId;
    }

    public int getPrintDirection() {
        return printDirection;
    }

    public String getShapeType() {
        return TextUtils.isEmpty(shapeType) ? "rectangle" : shapeType;
    }

    public String getTemplateJsonInfo() {
        return TextUtils.isEmpty(templateJsonInfo) ? "" : templateJsonInfo;
    }

    public int getTemplateJsonVersion() {
        return templateJsonVersion;
    }

    public String getThumbUrl() {
        return TextUtils.isEmpty(thumbUrl) ? "" : thumbUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWidth() {
        return TextUtils.isEmpty(width) ? "60" : width;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdaptationSns(String adaptationSns) {
        this.adaptationSns = adaptationSns;
    }

    public void setColumnSpacing(int columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public void setColumnsNumber(int columnsNumber) {
        this.columnsNumber = columnsNumber;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperTypeId(int paperTypeId) {
        this.paperTypeId = paperTypeId;
    }

    public void setPrintDirection(int printDirection) {
        this.printDirection = printDirection;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public void setTemplateJsonInfo(String templateJsonInfo) {
        this.templateJsonInfo = templateJsonInfo;
    }

    public void setTemplateJsonVersion(int templateJsonVersion) {
        this.templateJsonVersion = templateJsonVersion;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Shows the raw fields, so getter defaults such as "60" or "PB20" do not appear here, and
     * shapeType is left out of the output.
     */
    @Override
    public String toString() {
        return "BusinessLabelTempDbEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", templateJsonVersion=" + templateJsonVersion +
                ", templateJsonInfo='" + templateJsonInfo + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", columnsNumber=" + columnsNumber +
                ", columnSpacing=" + columnSpacing +
                ", printDirection=" + printDirection +
                ", paperTypeId=" + paperTypeId +
                ", adaptationSns='" + adaptationSns + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", isSelected=" + isSelected +
                '}';
    }
}
