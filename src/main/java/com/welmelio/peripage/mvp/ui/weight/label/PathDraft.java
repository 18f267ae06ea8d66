/*
 * Holds one drawn stroke as a LitePal record that is also Serializable: the constructor copies the
 * stroke's points into a new list and reads the colour and width from its paint at that moment.
 * The setters let the record be refilled later.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import com.welmelio.peripage.mvp.model.entity.PathPointEntity;

import com.welmelio.peripage.mvp.model.entity.DrawPathEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 涂鸦草稿
 */

public class PathDraft extends LitePalSupport implements Serializable {
    private int paintColor;
    private float paintWidth;
    private List<PathPointEntity> points;

    public PathDraft(DrawPathEntity stroke) {
        // A new list is used so that points added to the stroke later do not appear in the draft;
        // the point objects themselves are the same references.
        points = new ArrayList<>();
        points.addAll(stroke.points);
        paintColor = stroke.paint.getColor();
        paintWidth = stroke.paint.getStrokeWidth();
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
