/*
 * Immutable pair of floats: both fields are final and set only by the constructor.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * A point in view coordinates (px).
 */
public class PointBean {

    private final float pointX;

    private final float pointY;

    public PointBean(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }
}
