/*
 * Holds one item of the A4 home screen: a type string that tells item kinds apart, an int icon
 * resource, and the texts shown above and below it. Plain getters and setters read and write these
 * fields, and each Gson key matches its Java field name.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: A4主页展示的内容实体类
 */
public class A4HomeEntity {

    @SerializedName("itemType")
    private String itemType;//用来区分item种类

    @SerializedName("iconRes")//item中图标资源
    private int iconRes;

    @SerializedName("itemName")//item上方文字
    private String itemName;

    @SerializedName("itemHint")//item下方文字
    private String itemHint;

    public int getIconRes() {
        return iconRes;
    }

    public String getItemHint() {
        return itemHint;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setItemHint(String itemHint) {
        this.itemHint = itemHint;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        // Only the three strings are wrapped in quotes, so a null string prints as 'null' inside
        // quotes, while iconRes prints as a bare number that defaults to 0.
        return "A4HomeEntity{" +
                "itemType='" + itemType + '\'' +
                ", iconRes=" + iconRes +
                ", itemName='" + itemName + '\'' +
                ", itemHint='" + itemHint + '\'' +
                '}';
    }
}
