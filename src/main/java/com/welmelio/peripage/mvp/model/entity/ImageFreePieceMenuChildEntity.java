/*
 * Gson-mapped menu item holding an int res, a name and an int opera, with plain getters and
 * setters and no defaults.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 业务列表的item实体类
 */
public class ImageFreePieceMenuChildEntity {

  @SerializedName("res")
  private int res;
  @SerializedName("name")
  private String name;
  @SerializedName("opera")
  private int opera;

  /**
   * Returns the field unchanged, so it is null when the JSON lacked "name" and setName was never
   * called.
   */
  public String getName() {
    return name;
  }

  public int getOpera() {
    return opera;
  }

  public int getRes() {
    return res;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOpera(int opera) {
    this.opera = opera;
  }

  public void setRes(int res) {
    this.res = res;
  }

  @Override public String toString() {
    return "BusinessLabelMenuEntity{" +
            "res=" + res +
            ", name='" + name + '\'' +
            ", opera=" + opera +
            '}';
  }
}
