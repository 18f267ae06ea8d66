/*
 * One pen device record read from JSON: numeric id, imei, version, device number, name and
 * language type. Each String getter returns "" in place of null or empty, so callers can show or
 * compare the values without a null check. The setters store whatever they are given, null
 * included.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpenDevicesEntity implements Serializable {

  /**
   * A fixed serialVersionUID keeps objects saved with Java serialization loadable after compatible
   * changes to the class.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("device_id")
  private int device_id;
  @SerializedName("imei")
  private String imei;
  @SerializedName("device_version")
  private String device_version;
  @SerializedName("device_no")
  private String device_no;
  @SerializedName("device_name")
  private String device_name;
  @SerializedName("lang_type")
  private int lang_type;

  public int getDevice_id() {
    return device_id;
  }

  /**
   * If the JSON has no device_name key, the field stays null and this returns "". The same holds
   * for device_no, device_version and imei.
   */
  public String getDevice_name() {
    return TextUtils.isEmpty(device_name) ? "" : device_name;
  }

  public String getDevice_no() {
    return TextUtils.isEmpty(device_no) ? "" : device_no;
  }

  public String getDevice_version() {
    return TextUtils.isEmpty(device_version) ? "" : device_version;
  }

  public String getImei() {
    return TextUtils.isEmpty(imei) ? "" : imei;
  }

  public int getLang_type() {
    return lang_type;
  }

  public void setDevice_id(int device_id) {
    this.device_id = device_id;
  }

  public void setDevice_name(String device_name) {
    this.device_name = device_name;
  }

  public void setDevice_no(String device_no) {
    this.device_no = device_no;
  }

  public void setDevice_version(String device_version) {
    this.device_version = device_version;
  }

  public void setImei(String imei) {
    this.imei = imei;
  }

  public void setLang_type(int lang_type) {
    this.lang_type = lang_type;
  }

  @Override
  public String toString() {
    // The output is labeled EpenDevicesBean, not with the class name, so search logs for that
    // label. The fields are printed raw, so a null prints as "null" and not as "".
    return "EpenDevicesBean{" +
            "device_id=" + device_id +
            ", imei='" + imei + '\'' +
            ", device_version='" + device_version + '\'' +
            ", device_no='" + device_no + '\'' +
            ", device_name='" + device_name + '\'' +
            ", lang_type=" + lang_type +
            '}';
  }
}
