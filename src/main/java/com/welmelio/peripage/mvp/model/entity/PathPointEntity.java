/*
 * Holds one x, y coordinate of a draft path as package-private floats, serialized by field name.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

/**
 * @Describe 草稿路径点信息
 */
public class PathPointEntity implements Serializable {
    float x, y;

    public PathPointEntity(float x,float y) {
        this.x=x;
        this.y=y;
    }
}
