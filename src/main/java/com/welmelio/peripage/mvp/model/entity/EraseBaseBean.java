/*
 * Set-only bean. It has no getters, so Gson reads its fields by reflection and writes them under
 * their snake_case keys.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class EraseBaseBean {

  @SerializedName("lang_type")
  private int lang_type;
  /**
   * type_id and gn_id start at 1 and lang_type at 0. sn stays null until setSn is called, and Gson
   * by default leaves null fields out of its JSON.
   */
  @SerializedName("type_id")
  private int type_id = 1;
  @SerializedName("gn_id")
  private int gn_id = 1;
  @SerializedName("sn")
  private String sn;

  public void setGn_id(int gn_id) {
    this.gn_id = gn_id;
  }

  public void setLang_type(int lang_type) {
    this.lang_type = lang_type;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }

  public void setType_id(int type_id) {
    this.type_id = type_id;
  }

  @Override
  public String toString() {
    return "EraseBaseBean{" +
            "lang_type=" + lang_type +
            ", type_id=" + type_id +
            ", gn_id=" + gn_id +
            ", sn='" + sn + '\'' +
            '}';
  }
}
