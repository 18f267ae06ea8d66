/*
 * Stores one label template locally. LitePalSupport lets it be saved as a database row,
 * Serializable lets it be passed as a Java-serialized object, and SerializedName lets Gson map it
 * to JSON. The template itself is kept as a JSON string, next to its size, print direction, paper
 * type, model, tag, thumbnail and times. Several string getters substitute fixed defaults when the
 * stored value is null or empty, so code reading a partly filled row sees usable values while the
 * fields themselves stay empty.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/***
 * 描 述：标签模板本地存储数据
 ***/
public class TattooTempDbEntity extends LitePalSupport implements Serializable {
    /**
     * Kept fixed so serialized copies still load; changing it makes earlier serialized forms fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //id
    @SerializedName("id")
    private long id;
    //模板名
    @SerializedName("name")
    private String name;
    //模板id
    @SerializedName("tattooId")
    private int tattooId;
    //模板版本id
    @SerializedName("templateJsonVersion")
    private int templateJsonVersion;
    //版本信息
    @SerializedName("versionName")
    private String versionName;
    //模板JSON文本
    @SerializedName("templateJsonInfo")
    private String templateJsonInfo;
    //标签宽度
    @SerializedName("width")
    private String width;
    //标签高度
    @SerializedName("height")
    private String height;
    //打印方向
    @SerializedName("printDirection")
    private int printDirection;
    //纸张类型
    @SerializedName("paperTypeId")
    private int paperTypeId;
    //打印机型号
    @SerializedName("adaptationSns")
    private String adaptationSns;
    //标签
    @SerializedName("tattooTag")
    private String tattooTag;
    //缩略图
    @SerializedName("thumbUrl")
    private String thumbUrl;
    //创建时间
    @SerializedName("createTime")
    private long createTime;
    //更新时间
    @SerializedName("updateTime")
    private long updateTime;
    //用来标识选中模版，自定义
    @SerializedName("isSelected")
    private boolean isSelected;


    /**
     * Falls back to "P90" when null or empty; reading does not change the field itself.
     */
    public String getAdaptationSns() {
        return TextUtils.isEmpty(adaptationSns) ? "P90" : adaptationSns;
    }

    /**
     * Creation and update times are plain longs with no conversion, and they stay 0 until their
     * setters are called.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Height and width are kept as strings; an empty height reads as "290", so a row with no
     * height set reports "290".
     */
    public String getHeight() {
        return TextUtils.isEmpty(height) ? "290" : height;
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

    public int getTattooId() {
        return tattooId;
    }

    /**
     * An empty tag reads as the string "0", not as an empty string.
     */
    public String getTattooTag() {
        return TextUtils.isEmpty(tattooTag) ? "0" : tattooTag;
    }

    /**
     * The template JSON reads as an empty string when absent, so a parser given this value gets ""
     * rather than null.
     */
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

    /**
     * Missing version text reads as "1.0.0"; templateJsonVersion is a separate int with no default
     * beyond 0.
     */
    public String getVersionName() {
        return TextUtils.isEmpty(versionName) ? "1.0.0" : versionName;
    }

    /**
     * An empty width reads as "210", so a row with neither size set reports "210" by "290".
     */
    public String getWidth() {
        return TextUtils.isEmpty(width) ? "210" : width;
    }

    /**
     * A local selection flag, false until setSelected is called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAdaptationSns(String adaptationSns) {
        this.adaptationSns = adaptationSns;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setTattooId(int tattooId) {
        this.tattooId = tattooId;
    }

    public void setTattooTag(String tattooTag) {
        this.tattooTag = tattooTag;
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

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Prints the raw fields, so getter defaults such as "210" do not appear, and tattooId and
     * tattooTag are not printed.
     */
    @Override
    public String toString() {
        return "BusinessLabelTempDbEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", templateJsonVersion=" + templateJsonVersion +
                ", templateJsonInfo='" + templateJsonInfo + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", printDirection=" + printDirection +
                ", paperTypeId=" + paperTypeId +
                ", adaptationSns='" + adaptationSns + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", isSelected=" + isSelected +
                ", versionName='" + versionName + '\'' +
                '}';
    }

}
