/*
 * Gson result for the OCR free-use counts. Only count and ocr_login_free have getters; isSuccess
 * and msg appear only in toString.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 *
 * OCR 免费 次数
 */

public class EasyEntity {
  @SerializedName("isSuccess")
  private boolean isSuccess;

  @SerializedName("msg")
  private String msg;
  @SerializedName("count")
  private int count;
  /**
   * When the key is missing it stays 0, the same as the default for count.
   */
  @SerializedName("ocr_login_free")
  private int ocr_login_free;

  public int getCount() {
    return count;
  }

  public int getOcr_login_free() {
    return ocr_login_free;
  }

  @Override
  public String toString() {
    return "EasyEntity{" +
            "isSuccess=" + isSuccess +
            ", msg='" + msg + '\'' +
            ", count=" + count +
            ", ocr_login_free=" + ocr_login_free +
            '}';
  }
}
