/*
 * A single pen stroke: the Paint and Path used to draw it, the points it passed through, and a
 * rotation flag with its angle. The fields are public and are changed directly.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.graphics.Paint;
import android.graphics.Path;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*****
 *
 * 笔迹
 */

public class DrawPathEntity {

  @SerializedName("paint")
  public Paint paint;
  @SerializedName("isRotate")
  public boolean isRotate = false;
  @SerializedName("rotate")
  public int rotate = 0;
  /**
   * Starts as an empty list, so points can be added without a null check.
   */
  @SerializedName("points")
  public List<PathPointEntity> points = new ArrayList<>();
  @SerializedName("path")
  public Path path;



}
