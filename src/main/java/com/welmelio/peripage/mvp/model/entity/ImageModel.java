/*
 * Tracks one image through editing and upload. It keeps paths for several stages (local,
 * temporary, operation, media, display and cloud), upload and failure flags, an optional
 * PhotoEditEntity, and adjustment values for brightness, contrast, rotation, divider, wrap-content
 * and scale. Gson maps it by key and Java serialization can write it whole. One constructor seeds
 * only the local path and another only the file id, while every other field keeps its initializer
 * default. Four path getters turn null into "", but getCloud_path and getLocalMediaPath return the
 * raw value.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageModel implements Serializable {

  @SerializedName("isUpload")
  private boolean isUpload;
  /**
   * Starts at 0 unless the int constructor, setFile_id or the JSON "file_id" key supplies another
   * value.
   */
  @SerializedName("file_id")
  private int file_id = 0;
  @SerializedName("local_path")
  private String local_path;
  @SerializedName("localTempPath")
  private String localTempPath;//临时路径
  @SerializedName("localOperationPath")
  private String localOperationPath;
  @SerializedName("cloud_path")
  private String cloud_path;
  @SerializedName("localMediaPath")
  private String localMediaPath;
  @SerializedName("localShowPath")
  private String localShowPath;

  @SerializedName("isFailed")
  private boolean isFailed = false;
  @SerializedName("isFlyod")
  private boolean isFlyod = false;
  /**
   * Written out with this object under Java serialization, so a non-null model whose class is not
   * Serializable makes writeObject throw NotSerializableException.
   */
  @SerializedName("model")
  private PhotoEditEntity model;

  @SerializedName("lightProgress")
  private int lightProgress = 10;//亮度的初始值
  @SerializedName("contrastProgress")
  private int contrastProgress = 10;//对比度的初始值

  @SerializedName("rotate")
  private int rotate = 0;//旋转角度
  @SerializedName("divider")
  private int divider = 1;//除数
  @SerializedName("isWrapContent")
  private boolean isWrapContent = true;//默认是不需要全屏显示的
  @SerializedName("scaleX")
  private float scaleX = 1.0f;//放大系数
  @SerializedName("scaleY")
  private float scaleY = 1.0f;//放大系数

  /**
   * Gson uses this constructor, so keys missing from the JSON keep the initializer values: 10 for
   * both progress fields, rotate 0, divider 1, isWrapContent true and both scales 1.0f.
   */
  public ImageModel() {
  }

  /**
   * Sets only local_path, so file_id stays 0 and all other paths stay null until set.
   */
  public ImageModel(String local_path) {
    this.local_path = local_path;
  }

  /**
   * Sets only file_id, so getLocal_path then returns "" because local_path is null.
   */
  public ImageModel(int file_id) {
    this.file_id = file_id;
  }

  /**
   * Can return null, unlike the four path getters below, so callers must check before using it.
   */
  public String getCloud_path() {
    return cloud_path;
  }

  public int getContrastProgress() {
    return contrastProgress;
  }

  public int getDivider() {
    return divider;
  }

  public int getFile_id() {
    return file_id;
  }

  public int getLightProgress() {
    return lightProgress;
  }

  /**
   * Also returns the raw field and can be null.
   */
  public String getLocalMediaPath() {
    return localMediaPath;
  }

  public String getLocalOperationPath() {
    return TextUtils.isEmpty(localOperationPath) ? "" : localOperationPath;
  }

  public String getLocalShowPath() {
    return TextUtils.isEmpty(localShowPath) ? "" : localShowPath;
  }

  public String getLocalTempPath() {
    return TextUtils.isEmpty(localTempPath) ? "" : localTempPath;
  }

  /**
   * A null or empty local_path gives "", so an empty result means no local file was recorded.
   */
  public String getLocal_path() {
    return TextUtils.isEmpty(local_path) ? "" : local_path;
  }

  public PhotoEditEntity getModel() {
    return model;
  }

  public int getRotate() {
    return rotate;
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }

  public boolean isFailed() {
    return isFailed;
  }

  public boolean isFlyod() {
    return isFlyod;
  }

  public boolean isUpload() {
    return isUpload;
  }

  public boolean isWrapContent() {
    return isWrapContent;
  }

  public void setCloud_path(String cloud_path) {
    this.cloud_path = cloud_path;
  }

  public void setContrastProgress(int contrastProgress) {
    this.contrastProgress = contrastProgress;
  }

  public void setDivider(int divider) {
    this.divider = divider;
  }

  public void setFailed(boolean failed) {
    isFailed = failed;
  }

  public void setFile_id(int file_id) {
    this.file_id = file_id;
  }

  public void setFlyod(boolean flyod) {
    isFlyod = flyod;
  }

  public void setLightProgress(int lightProgress) {
    this.lightProgress = lightProgress;
  }

  public void setLocalMediaPath(String localMediaPath) {
    this.localMediaPath = localMediaPath;
  }

  public void setLocalOperationPath(String localOperationPath) {
    this.localOperationPath = localOperationPath;
  }

  public void setLocalShowPath(String localShowPath) {
    this.localShowPath = localShowPath;
  }

  public void setLocalTempPath(String localTempPath) {
    this.localTempPath = localTempPath;
  }

  public void setLocal_path(String local_path) {
    this.local_path = local_path;
  }

  public void setModel(PhotoEditEntity model) {
    this.model = model;
  }

  public void setRotate(int rotate) {
    this.rotate = rotate;
  }

  public void setScaleX(float scaleX) {
    this.scaleX = scaleX;
  }

  public void setScaleY(float scaleY) {
    this.scaleY = scaleY;
  }

  public void setUpload(boolean upload) {
    isUpload = upload;
  }

  public void setWrapContent(boolean wrapContent) {
    isWrapContent = wrapContent;
  }

  /**
   * Prints raw fields, so unset paths appear as 'null' even where their getters would return "".
   */
  @Override public String toString() {
    return "ImageModel{" +
            "isUpload=" + isUpload +
            ", file_id=" + file_id +
            ", local_path='" + local_path + '\'' +
            ", localTempPath='" + localTempPath + '\'' +
            ", localOperationPath='" + localOperationPath + '\'' +
            ", cloud_path='" + cloud_path + '\'' +
            ", localMediaPath='" + localMediaPath + '\'' +
            ", isFailed=" + isFailed +
            ", isFlyod=" + isFlyod +
            ", model=" + model +
            ", lightProgress=" + lightProgress +
            ", contrastProgress=" + contrastProgress +
            ", rotate=" + rotate +
            ", divider=" + divider +
            ", isWrapContent=" + isWrapContent +
            ", scaleX=" + scaleX +
            ", scaleY=" + scaleY +
            '}';
  }

}
