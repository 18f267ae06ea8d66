/*
 * One cell of the grid, filled through setters: a type key, an icon resource and a label.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 说明: 迷你打印机首页网格中的一项
 */
public class WrongHomeEntity {

    private String itemType;//用来区分item种类, e.g. "WRONG_ZIP"

    /**
     * An int drawable resource id, not a path.
     */
    private int iconRes;//item中图标资源

    private String itemName;//item下方文字

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
