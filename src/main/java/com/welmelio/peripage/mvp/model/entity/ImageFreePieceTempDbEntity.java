/*
 * Template record that is both a LitePal-backed row (through LitePalSupport) and a Gson or
 * Java-serializable object. It stores the layout as a JSON string with a version number, the size
 * as strings, a print direction, a paper type id, an adaptation string, a thumbnail URL and two
 * long timestamps. Every String getter swaps null or empty for a fallback: width "60", height
 * "40", adaptationSns "A6", and "" for the rest. Setters store the raw value, so a field can stay
 * null while its getter reports the fallback.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ImageFreePieceTempDbEntity extends LitePalSupport implements Serializable {

  /**
   * Fixes the serialization version, so previously serialized instances can still be read after
   * the class changes; changing this value makes them fail with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private long id;
  @SerializedName("name")
  private String name;
  @SerializedName("templateJsonVersion")
  private int templateJsonVersion;
  @SerializedName("templateJsonInfo")
  private String templateJsonInfo;
  /**
   * Width and height are kept as strings, not numbers, and only their getters supply the
   * numeric-looking defaults.
   */
  @SerializedName("width")
  private String width;
  @SerializedName("height")
  private String height;
  @SerializedName("printDirection")
  private int printDirection;
  @SerializedName("paperTypeId")
  private int paperTypeId;
  @SerializedName("adaptationSns")
  private String adaptationSns;
  @SerializedName("thumbUrl")
  private String thumbUrl;
  @SerializedName("createTime")
  private long createTime;
  @SerializedName("updateTime")
  private long updateTime;

  public String getAdaptationSns() {
    // For null or "", this returns "A6"; "A5" is returned unchanged. A single space is not empty
    // to TextUtils.isEmpty, so " " also passes through as is.
    return TextUtils.isEmpty(adaptationSns) ? "A6" : adaptationSns;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getHeight() {
    // For example, a null height gives "40" and "55" gives "55".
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
    // A template saved without a width reports "60" here, which pairs with the "40" height
    // default.
    return TextUtils.isEmpty(width) ? "60" : width;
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
   * Prints the raw fields, not the getter fallbacks, so an unset width appears as width='null'
   * while getWidth returns "60".
   */
  @Override public String toString() {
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
            '}';
  }
}
