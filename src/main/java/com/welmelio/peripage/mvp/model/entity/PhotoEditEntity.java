/*
 * Mutable bean for one item of the photo edit tool list; the screens fill every field in code
 * through the setters. Serializable lets a chosen item be written with Java serialization.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

/**
 * 图片编辑项: one filter or edit tool (id, name, title, preview picture resource, list position and its parameter).
 */
public class PhotoEditEntity implements Serializable {

    /**
     * Item id used to tell tools apart.
     */
    private int id;

    private String name;

    private String title;

    /**
     * Despite its name, an int drawable resource id and not a file path.
     */
    private int picPath;

    /**
     * Index of the item in its list.
     */
    private int position;

    /**
     * Current value of the tool's setting.
     */
    private int parameter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPicPath() {
        return picPath;
    }

    public void setPicPath(int picPath) {
        this.picPath = picPath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getParameter() {
        return parameter;
    }

    public void setParameter(int parameter) {
        this.parameter = parameter;
    }
}
