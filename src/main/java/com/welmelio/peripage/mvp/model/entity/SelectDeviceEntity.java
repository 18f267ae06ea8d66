/*
 * Holds a device entry with an id, a name and an int icon value under the shown Gson keys; id has
 * a setter but no getter, so it is read back only through toString.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SelectDeviceEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("imageIcon")
    private int imageIcon;

    public int getImageIcon() {
        return imageIcon;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SelectDeviceEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imageIcon=" + imageIcon +
                '}';
    }
}
