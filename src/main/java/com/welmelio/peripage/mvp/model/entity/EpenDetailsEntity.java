/*
 * Device details read from JSON: a nested device_info (category and level), an ocr_status, a list
 * of role ids, two nested count groups (res and use) and buy_uri. Gson fills the static nested
 * beans from nested JSON objects. Those beans stay null when their key is missing, while
 * getBuy_uri and getRole turn missing values into "" and an empty list. All the classes are
 * Serializable, so the whole object can be Java-serialized together.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EpenDetailsEntity implements Serializable {

  /**
   * A fixed serialVersionUID lets data saved with Java serialization still load after changes that
   * keep the stored form compatible.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("device_info")
  private DeviceInfoBean device_info;
  @SerializedName("ocr_status")
  private int ocr_status;
  @SerializedName("role")
  private List<Integer> role;

  @SerializedName("res")
  private ResBean res;

  @SerializedName("use")
  private UseBean use;

  @SerializedName("buy_uri")
  private String buy_uri;

  /**
   * TextUtils.isEmpty treats null and "" the same way, so a missing buy_uri comes back as "" and
   * never null.
   */
  public String getBuy_uri() {
    return TextUtils.isEmpty(buy_uri) ? "" : buy_uri;
  }

  public DeviceInfoBean getDevice_info() {
    return device_info;
  }

  public int getOcr_status() {
    return ocr_status;
  }

  public ResBean getRes() {
    return res;
  }

  /**
   * A null role gives a new empty list on each call; that list is not stored, so adding to it does
   * not change this object.
   */
  public List<Integer> getRole() {
    if (role == null){
      return new ArrayList<>();
    }else {
      return role;
    }
  }

  /**
   * May return null when the JSON has no use object, as can getRes and getDevice_info.
   */
  public UseBean getUse() {
    return use;
  }

  public void setBuy_uri(String buy_uri) {
    this.buy_uri = buy_uri;
  }

  public void setDevice_info(
          DeviceInfoBean device_info) {
    this.device_info = device_info;
  }

  public void setOcr_status(int ocr_status) {
    this.ocr_status = ocr_status;
  }

  public void setRes(ResBean res) {
    this.res = res;
  }

  public void setRole(List<Integer> role) {
    this.role = role;
  }

  public void setUse(UseBean use) {
    this.use = use;
  }

  @Override
  public String toString() {
    return "EpenDetailsEntity{" +
            "device_info=" + device_info +
            ", ocr_status=" + ocr_status +
            ", role=" + role +
            ", res=" + res +
            ", use=" + use +
            ", buy_uri='" + buy_uri + '\'' +
            '}';
  }

  /**
   * Only text, translate and word have getters; incutio shows up only in toString.
   */
  public static class ResBean implements Serializable {
    @SerializedName("incutio")
    private int incutio;
    @SerializedName("word")
    private int word;
    @SerializedName("text")
    private int text;
    @SerializedName("translate")
    private int translate;

    public int getText() {
      return text;
    }

    public int getTranslate() {
      return translate;
    }

    public int getWord() {
      return word;
    }

    @Override
    public String toString() {
      return "ResBean{" +
              "incutio=" + incutio +
              ", word=" + word +
              ", text=" + text +
              ", translate=" + translate +
              '}';
    }
  }

  /**
   * This class has no getters or setters. Gson fills and writes its fields by reflection, and
   * toString is the only method that reads them.
   */
  public static class UseBean implements Serializable {
    @SerializedName("scane_translate")
    private int scane_translate;
    @SerializedName("voice_translate")
    private int voice_translate;
    @SerializedName("incutio")
    private int incutio;
    @SerializedName("word")
    private int word;
    @SerializedName("photo_translate")
    private int photo_translate;
    @SerializedName("text")
    private int text;
    @SerializedName("scan_incutio")
    private int scan_incutio;
    @SerializedName("save_incutio")
    private int save_incutio;

    @Override
    public String toString() {
      return "UseBean{" +
              "scane_translate=" + scane_translate +
              ", voice_translate=" + voice_translate +
              ", incutio=" + incutio +
              ", word=" + word +
              ", photo_translate=" + photo_translate +
              ", text=" + text +
              ", scan_incutio=" + scan_incutio +
              ", save_incutio=" + save_incutio +
              '}';
    }
  }

  /**
   * Nested beans implement Serializable, so a parent that holds them can be Java-serialized.
   */
  public static class DeviceInfoBean implements Serializable {
    /**
     * Only category has a getter; level appears only in toString.
     */
    @SerializedName("category")
    private int category;
    @SerializedName("level")
    private int level;

    public int getCategory() {
      return category;
    }

    @Override
    public String toString() {
      return "DeviceInfoBean{" +
              "category=" + category +
              ", level=" + level +
              '}';
    }
  }
}
