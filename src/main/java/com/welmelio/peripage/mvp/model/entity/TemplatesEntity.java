/*
 * Describes one template choice by group id, id, display name and drawable icon resource, and
 * names the known groups and ids as static values. The constructors differ only in which of name
 * and icon they set.
 */
package com.welmelio.peripage.mvp.model.entity;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplatesEntity implements Serializable {

    private static final long serialVersionUID = -4132746511716317877L;
    /**
     * Ids follow the group number times 1000 plus an index: group 1 has 1001 to 1003, group 2 has
     * 2001, and group 3 has 3001 to 3005.
     */
    public static int GROUP_ID_TIMETABLE_CARD = 1;
    public static int ID_TIMETABLE_CARD_1 = 1001;
    public static int ID_TIMETABLE_CARD_2 = 1002;
    public static int ID_TIMETABLE_CARD_3 = 1003;
    public static int GROUP_ID_RETURN_OR_EXCHANGE_CARD = 2;
    public static int ID_RETURN_OR_EXCHANGE_CARD = 2001;
    public static int GROUP_ID_NAME_CARD = 3;
    public static int ID_NAME_CARD_1 = 3001;
    public static int ID_NAME_CARD_2 = 3002;
    public static int ID_NAME_CARD_3 = 3003;
    public static int ID_NAME_CARD_4 = 3004;
    public static int ID_NAME_CARD_5 = 3005;


    //组ID
    @SerializedName("groupId")
    private int groupId;
    //id
    @SerializedName("id")
    private int id;
    //名字
    @SerializedName("name")
    private String name;
    //图标
    @SerializedName("iconRes")
    private int iconRes;

    /**
     * Leaves name null and iconRes 0.
     */
    public TemplatesEntity(int groupId, int id) {
        this.groupId = groupId;
        this.id = id;
    }

    public TemplatesEntity(int groupId, int id, String name, @DrawableRes int iconRes) {
        this.groupId = groupId;
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * Sets name to an empty string rather than null, unlike the two-argument form.
     */
    public TemplatesEntity(int groupId, int id, @DrawableRes int iconRes) {
        this.groupId = groupId;
        this.id = id;
        this.name = "";
        this.iconRes = iconRes;
    }


    /**
     * groupId and id are both 0 and name is null after this.
     */
    public TemplatesEntity() {
        this.groupId = 0;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }

    /**
     * May return null when the object was built through the two-argument or no-argument
     * constructor.
     */
    public String getName() {
        return name;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


}
