/*
 * Gson-mapped menu item with an int res, a name, an int opera and an enable flag, all behind plain
 * getters and setters.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 业务列表的item实体类
 */
public class ImageFreePieceMenuEntity {

  @SerializedName("res")
  private int res;
  @SerializedName("name")
  private String name;
  @SerializedName("opera")
  private int opera;
  /**
   * Has no initializer, so an item whose JSON omits "enable" reads false and counts as disabled
   * until setEnable(true) is called.
   */
  @SerializedName("enable")
  private boolean enable;

  /**
   * Unlike the getters in the template entity, this gives no fallback and can return null.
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

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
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
            ", enable=" + enable +
            '}';
  }
}
