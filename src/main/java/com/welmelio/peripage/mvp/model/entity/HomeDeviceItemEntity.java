/*
 * Holds one device-list entry (machine type, icon value, display name and connection flag), filled
 * by Gson from JSON keys of the same names. All four fields have plain setters, and only getName
 * changes what it returns, giving "" for a null or empty name.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 首页图片打印界面的功能列表实体类
 */
public class HomeDeviceItemEntity {

  @SerializedName("machineType")
  private int machineType;
  @SerializedName("itemIcon")
  private int itemIcon;
  @SerializedName("name")
  private String name;
  @SerializedName("isConnected")
  private boolean isConnected;

  public int getItemIcon() {
    return itemIcon;
  }

  public int getMachineType() {
    return machineType;
  }

  /**
   * TextUtils.isEmpty is true for null or zero length, so a missing name comes back as "" and
   * callers need no null check; "Printer" comes back unchanged.
   */
  public String getName() {
    return TextUtils.isEmpty(name) ? "" : name;
  }

  public boolean isConnected() {
    return isConnected;
  }

  public void setConnected(boolean connected) {
    isConnected = connected;
  }

  public void setItemIcon(int itemIcon) {
    this.itemIcon = itemIcon;
  }

  public void setMachineType(int machineType) {
    this.machineType = machineType;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Prints the raw field, so a null name shows as name='null' here even though getName gives "".
   */
  @Override public String toString() {
    return "HomeDeviceItemEntity{" +
            "machineType=" + machineType +
            ", itemIcon=" + itemIcon +
            ", name='" + name + '\'' +
            ", isConnected=" + isConnected +
            '}';
  }
}
