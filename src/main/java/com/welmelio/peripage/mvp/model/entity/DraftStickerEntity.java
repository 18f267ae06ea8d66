/*
 * Stores one sticker of a draft as an image file path plus the 9 values of its
 * android.graphics.Matrix, so it can be redrawn at the same position, scale and rotation. The two
 * Sticker constructors read these from a live sticker. The no-arg constructor is for building an
 * empty instance, for example by Gson.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import com.welmelio.peripage.util.BitmapUtils;
import app.sticker2.Sticker;

import org.litepal.crud.LitePalSupport;

/**
 *
 * 编辑图片中各贴纸 实体
 */

public class DraftStickerEntity extends LitePalSupport implements Serializable {

  @SerializedName("path")
  private String path;
  @SerializedName("martixValues")
  private float[] martixValues;

  public DraftStickerEntity() {
  }

  /**
   * dataEntity is not read; this constructor takes only the sticker's path and matrix.
   */
  public DraftStickerEntity(DraftDataEntity dataEntity,Sticker sticker) {
    // Matrix.getValues writes 9 floats, so the array must be allocated with length 9 before the
    // call.
    martixValues = new float[9];
    path = sticker.getPath();
    sticker.getMatrix().getValues(martixValues);
  }

  public DraftStickerEntity(LabelDraft saveEntity, Sticker sticker) {
    martixValues = new float[9];
    sticker.getMatrix().getValues(martixValues);

    // A sticker with no path has its bitmap written to a file from
    // FileUtil.createLabelFileForTimes, and the file's absolute path is stored. If the drawable is
    // not a BitmapDrawable, path stays null.
    if (TextUtils.isEmpty(sticker.getPath())){
      File file = FileUtil.createLabelFileForTimes(saveEntity.getTime(), System.currentTimeMillis());
      if (sticker.getDrawable() instanceof BitmapDrawable) {
        Bitmap bitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        BitmapUtils.saveBitmap(file, bitmap);
        path = file.getAbsolutePath();
      }
    }else {
      path = sticker.getPath();
    }
  }

  public float[] getMartixValues() {
    return martixValues;
  }

  public String getPath() {
    return path;
  }

  public void setMartixValues(float[] martixValues) {
    this.martixValues = martixValues;
  }

  public void setPath(String path) {
    this.path = path;
  }

  @Override
  public String toString() {
    return "DraftStickerEntity{" +
            "path='" + path + '\'' +
            ", martixValues=" + Arrays.toString(martixValues) +
            '}';
  }
}
