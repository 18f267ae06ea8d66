/*
 * Gson reads a server response into this tree: status, msg and a data object holding contact and
 * link strings plus two nested release records, app and ios. None of the classes has getters or
 * setters, so Gson fills the private fields by reflection, and in the shown code only toString
 * reads them. Each toString concatenates its child's toString, so printing an HtmlEntity writes
 * out the whole tree in one string.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 多点信息
 */
public class HtmlEntity {

  @SerializedName("status")
  private int status;
  /**
   * Stays null when the JSON has no "data" key, and toString then prints data=null.
   */
  @SerializedName("data")
  private DataBean data;
  @SerializedName("msg")
  private String msg;

  @Override
  public String toString() {
    return "HtmlEntity{" +
            "status=" + status +
            ", data=" + data +
            ", msg='" + msg + '\'' +
            '}';
  }

  /**
   * Static, so an instance can be created without an enclosing HtmlEntity, which lets Gson build
   * it on its own.
   */
  public static class DataBean {

    @SerializedName("id")
    private int id;
    @SerializedName("kefu")
    private String kefu;
    @SerializedName("official_link")
    private String official_link;
    @SerializedName("wechat")
    private String wechat;
    @SerializedName("weibo")
    private String weibo;
    @SerializedName("qq_num")
    private String qq_num;
    @SerializedName("android_sdk")
    private String android_sdk;
    @SerializedName("qq_uri")
    private String qq_uri;
    @SerializedName("about_us")
    private String about_us;
    @SerializedName("instructions")
    private String instructions;
    /**
     * app and ios share seven keys but use separate types, because AppBean also carries apk_url
     * and upgrade_mode and has its own default for upgrade_mode.
     */
    @SerializedName("app")
    private AppBean app;
    @SerializedName("ios")
    private IosBean ios;
    @SerializedName("mall")
    private String mall;

    @Override
    public String toString() {
      return "DataBean{" +
              "id=" + id +
              ", kefu='" + kefu + '\'' +
              ", official_link='" + official_link + '\'' +
              ", wechat='" + wechat + '\'' +
              ", weibo='" + weibo + '\'' +
              ", qq_num='" + qq_num + '\'' +
              ", android_sdk='" + android_sdk + '\'' +
              ", qq_uri='" + qq_uri + '\'' +
              ", about_us='" + about_us + '\'' +
              ", instructions='" + instructions + '\'' +
              ", app=" + app +
              ", ios=" + ios +
              ", mall='" + mall + '\'' +
              '}';
    }

    /**
     * Release record whose only logic is the upgrade_mode default set in its constructor.
     */
    public static class AppBean {

      @SerializedName("id")
      private int id;
      @SerializedName("edition")
      private String edition;
      @SerializedName("remark")
      private String remark;
      @SerializedName("appfor")
      private int appfor;
      @SerializedName("file")
      private String file;
      @SerializedName("file_name")
      private String file_name;
      /**
       * Declared as int, so a JSON number outside int range cannot be stored here and Gson fails
       * the whole parse instead of truncating it.
       */
      @SerializedName("create_time")
      private int create_time;
      @SerializedName("apk_url")
      private String apk_url;
      @SerializedName("upgrade_mode")
      private int upgrade_mode;

      /**
       * Gson calls this no-argument constructor before filling fields, so upgrade_mode stays 1
       * when the JSON lacks "upgrade_mode"; when the key is present, its value (for example 0)
       * replaces the 1.
       */
      public AppBean() {
        upgrade_mode = 1;
      }

      @Override
      public String toString() {
        return "AppBean{" +
                "id=" + id +
                ", edition='" + edition + '\'' +
                ", remark='" + remark + '\'' +
                ", appfor=" + appfor +
                ", file='" + file + '\'' +
                ", file_name='" + file_name + '\'' +
                ", create_time=" + create_time +
                ", apk_url='" + apk_url + '\'' +
                ", upgrade_mode=" + upgrade_mode +
                '}';
      }
    }

    /**
     * No explicit constructor, so every int field here reads 0 and every string reads null when
     * its key is absent.
     */
    public static class IosBean {

      @SerializedName("id")
      private int id;
      @SerializedName("edition")
      private String edition;
      @SerializedName("remark")
      private String remark;
      @SerializedName("appfor")
      private int appfor;
      @SerializedName("file")
      private String file;
      @SerializedName("file_name")
      private String file_name;
      @SerializedName("create_time")
      private int create_time;

      @Override
      public String toString() {
        return "IosBean{" +
                "id=" + id +
                ", edition='" + edition + '\'' +
                ", remark='" + remark + '\'' +
                ", appfor=" + appfor +
                ", file='" + file + '\'' +
                ", file_name='" + file_name + '\'' +
                ", create_time=" + create_time +
                '}';
      }
    }
  }
}
