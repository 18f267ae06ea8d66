/*
 * Holds one drawn stroke as a draft. The constructor copies the point list, color and stroke width
 * out of a DrawPathEntity, and Gson maps the three fields by the keys given.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 画笔路径草稿信息
 */
public class PathDraftEntity implements Serializable {
    @SerializedName("paintColor")
    private int paintColor; //画笔颜色
    @SerializedName("paintWidth")
    private float paintWidth; //画笔宽度
    @SerializedName("points")
    private List<PathPointEntity> points; //路径点集合

    /**
     * The list is new, so later additions to the source path's list do not reach this draft, but
     * the point objects themselves are shared. A null argument throws NullPointerException.
     */
    public PathDraftEntity(DrawPathEntity drawPathEntity) {
        points=new ArrayList<>();
        points.addAll(drawPathEntity.points);
        paintColor = drawPathEntity.paint.getColor();
        paintWidth = drawPathEntity.paint.getStrokeWidth();
    }


    public int getPaintColor() {
        return paintColor;
    }

    public float getPaintWidth() {
        return paintWidth;
    }

    public List<PathPointEntity> getPoints() {
        return points;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPaintWidth(float paintWidth) {
        this.paintWidth = paintWidth;
    }

    public void setPoints(List<PathPointEntity> points) {
        this.points = points;
    }
}
