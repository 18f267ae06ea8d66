/*
 * Holds one saved draft and stores it in two ways: as a LitePal database row, since it extends
 * LitePalSupport, and as Gson JSON under the keys in each @SerializedName. It keeps text content
 * and styling, typeface references, a cover, and three child lists: DraftStickerEntity stickers,
 * time stickers and FormBean form stickers. The three list getters never return null, but when the
 * field is unset they return a new detached list. The class is also Serializable, so the whole
 * tree, including the theme and the children, can be written with Java serialization.
 */
package com.welmelio.peripage.mvp.model.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.FormBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 草稿数据实体
 *
 */
public class DraftDataEntity extends LitePalSupport implements Serializable {

  /**
   * These four values are the kinds that draftType can hold; setDraftType accepts any int and does
   * not check it against them.
   */
  public static final int LABEL_TYPE = 2;
  public static final int STICKER_TYPE = 1;
  public static final int BILL_TYPE = 3;
  public static final int PATTERN_TYPE = 4;

  /**
   * Stored exactly as passed to setCreateTime; no unit or clock is applied here.
   */
  @SerializedName("createTime")
  private long createTime;

  /**
   * Defaults to STICKER_TYPE (1). Gson builds this class with its no-arg constructor, so JSON
   * without a draftType key still reads back as 1, not 0.
   */
  @SerializedName("draftType")
  private int draftType = STICKER_TYPE;

  @SerializedName("id")
  private long id;
  @SerializedName("temp")
  private String temp;
  @SerializedName("name")
  private String name;
  @SerializedName("content")
  private String content;
  @SerializedName("content4Html")
  private String content4Html;
  @SerializedName("text_size")
  private int text_size;
  @SerializedName("typeface_url")
  private String typeface_url;
  @SerializedName("typeface_path")
  private String typeface_path;
  @SerializedName("typeface_id")
  private String typeface_id;
  @SerializedName("text_bold")
  private boolean text_bold;
  @SerializedName("text_italic")
  private boolean text_italic;
  @SerializedName("text_underline")
  private boolean text_underline;
  @SerializedName("gravity")
  private int gravity;
  @SerializedName("label")
  private int label;

  @SerializedName("cover")
  private String cover;
  /**
   * Each element keeps one sticker's image path and its 9 matrix values, which is enough to place
   * the sticker again.
   */
  @SerializedName("drafts")
  private List<DraftStickerEntity> drafts;

  @SerializedName("timeSticker")
  private List<TimeStickerInfoEntity> timeSticker;

  @SerializedName("formSticker")
  private List<FormBean> formSticker;

  @SerializedName("theme")
  private  StickerThemeEntity theme;

  @SerializedName("themeColor")
  private int themeColor;
  /**
   * Goes to JSON and the database like the other fields; its setter is named setSelected and its
   * getter isSelected.
   */
  @SerializedName("isSelected")
  private boolean isSelected;

  public String getContent() {
    return content;
  }

  public String getContent4Html() {
    return content4Html;
  }

  public String getCover() {
    return cover;
  }

  public long getCreateTime() {
    return createTime;
  }

  public int getDraftType() {
    return draftType;
  }

  /**
   * When drafts is null this returns a new empty list on every call and never stores it, so
   * anything added to that list is lost. Call setDrafts to attach a list.
   */
  public List<DraftStickerEntity> getDrafts() {
    if (drafts != null){
      return drafts;
    }else {
      return new ArrayList<>();
    }
  }

  /**
   * Same fallback as getDrafts: a null formSticker gives back a fresh, unstored empty list.
   */
  public List<FormBean> getFormSticker() {
    if (formSticker != null){
      return formSticker;
    }else {
      return new ArrayList<>();
    }
  }

  public int getGravity() {
    return gravity;
  }

  public long getId() {
    return id;
  }

  public int getLabel() {
    return label;
  }

  public String getName() {
    return name;
  }

  public String getTemp() {
    return temp;
  }

  public int getText_size() {
    return text_size;
  }

  public StickerThemeEntity getTheme() {
    return theme;
  }

  public int getThemeColor() {
    return themeColor;
  }

  /**
   * Same fallback: a null timeSticker gives back a new empty list, and adding to it changes
   * nothing here.
   */
  public List<TimeStickerInfoEntity> getTimeSticker() {
    if (timeSticker != null){
      return timeSticker;
    }else {
      return new ArrayList<>();
    }
  }

  public String getTypeface_id() {
    return typeface_id;
  }

  public String getTypeface_path() {
    return typeface_path;
  }

  public String getTypeface_url() {
    return typeface_url;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isText_bold() {
    return text_bold;
  }

  public boolean isText_italic() {
    return text_italic;
  }

  public boolean isText_underline() {
    return text_underline;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setContent4Html(String content4Html) {
    this.content4Html = content4Html;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setDraftType(int draftType) {
    this.draftType = draftType;
  }

  public void setDrafts(List<DraftStickerEntity> drafts) {
    this.drafts = drafts;
  }

  public void setFormSticker(List<FormBean> formSticker) {
    this.formSticker = formSticker;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLabel(int label) {
    this.label = label;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSelected(boolean select) {
    isSelected = select;
  }

  public void setTemp(String temp) {
    this.temp = temp;
  }

  public void setText_bold(boolean text_bold) {
    this.text_bold = text_bold;
  }

  public void setText_italic(boolean text_italic) {
    this.text_italic = text_italic;
  }

  public void setText_size(int text_size) {
    this.text_size = text_size;
  }

  public void setText_underline(boolean text_underline) {
    this.text_underline = text_underline;
  }

  public void setTheme(@NonNull StickerThemeEntity theme) {
    this.theme = theme;
  }

  public void setThemeColor(int themeColor) {
    this.themeColor = themeColor;
  }

  public void setTimeSticker(List<TimeStickerInfoEntity> timeSticker) {
    this.timeSticker = timeSticker;
  }

  public void setTypeface_id(String typeface_id) {
    this.typeface_id = typeface_id;
  }

  public void setTypeface_path(String typeface_path) {
    this.typeface_path = typeface_path;
  }

  public void setTypeface_url(String typeface_url) {
    this.typeface_url = typeface_url;
  }

  @Override
  public String toString() {
    // The list fields are printed through their own toString, so each child sticker shows its path
    // and matrix. A null list prints as "null", not as an empty list.
    return "DraftDataEntity{" +
            "draftType=" + draftType +
            ", id=" + id +
            ", temp='" + temp + '\'' +
            ", name='" + name + '\'' +
            ", content='" + content + '\'' +
            ", content4Html='" + content4Html + '\'' +
            ", text_size=" + text_size +
            ", typeface_url='" + typeface_url + '\'' +
            ", typeface_path='" + typeface_path + '\'' +
            ", typeface_id='" + typeface_id + '\'' +
            ", createTime=" + createTime +
            ", text_bold=" + text_bold +
            ", text_italic=" + text_italic +
            ", text_underline=" + text_underline +
            ", gravity=" + gravity +
            ", label=" + label +
            ", cover='" + cover + '\'' +
            ", drafts=" + drafts +
            ", timeSticker=" + timeSticker +
            ", formSticker=" + formSticker +
            ", theme=" + theme +
            ", themeColor=" + themeColor +
            ", isSelected=" + isSelected +
            '}';
  }
}
