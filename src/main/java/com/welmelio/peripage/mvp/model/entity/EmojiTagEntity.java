/*
 * An emoji tag group read from JSON: its icon, language id, sort key, name and the EmojiEntity
 * list it holds, plus a select flag. Every field, select included, has a JSON key, so Gson reads
 * and writes all of them.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmojiTagEntity implements Serializable {
  @SerializedName("create_time")
  private long create_time;
  @SerializedName("icon_url")
  private String icon_url;
  @SerializedName("id")
  private int id;
  @SerializedName("id_lang")
  private int id_lang;
  /**
   * Defaults to false when the JSON has no select key; setSelect changes only this object.
   */
  @SerializedName("select")
  private boolean select;

  public long getCreate_time() {
    return create_time;
  }

  public String getIcon_url() {
    return icon_url;
  }

  public int getId() {
    return id;
  }

  public int getId_lang() {
    return id_lang;
  }

  /**
   * Returns the sort field declared further down; Java allows fields to follow the methods that
   * use them.
   */
  public int getSort() {
    return sort;
  }

  public String getTag_name() {
    return tag_name;
  }

  /**
   * No empty-list fallback here: this returns null when the JSON has no tags key, so callers must
   * check before they iterate.
   */
  public List<EmojiEntity> getTags() {
    return tags;
  }

  /**
   * Gson and LitePal map fields by name, so these later declarations behave the same as the fields
   * declared above.
   */
  @SerializedName("sort")
  private int sort;
  @SerializedName("tag_name")
  private String tag_name;
  @SerializedName("tags")
  private List<EmojiEntity> tags;

  public boolean isSelect() {
    return select;
  }

  public void setCreate_time(long create_time) {
    this.create_time = create_time;
  }

  public void setIcon_url(String icon_url) {
    this.icon_url = icon_url;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setId_lang(int id_lang) {
    this.id_lang = id_lang;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setTag_name(String tag_name) {
    this.tag_name = tag_name;
  }

  public void setTags(List<EmojiEntity> tags) {
    this.tags = tags;
  }
}
