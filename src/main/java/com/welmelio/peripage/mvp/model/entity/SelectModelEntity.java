/*
 * Holds one selectable model entry: text content, an int icon, a machineIndex and a status flag,
 * mapped by Gson under the same key names.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SelectModelEntity {

    @SerializedName("content")
    private String content;

    @SerializedName("icon")
    private int icon;

    @SerializedName("machineIndex")
    private int machineIndex;

    /**
     * status has no getter or setter, so it stays false unless Gson fills it, and only toString
     * reads it.
     */
    @SerializedName("status")
    private boolean status;

    public String getContent() {
        return content;
    }

    public int getIcon() {
        return icon;
    }

    public int getMachineIndex() {
        return machineIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMachineIndex(int machineIndex) {
        this.machineIndex = machineIndex;
    }

    @Override
    public String toString() {
        return "SelectModelEntity{" +
                "icon=" + icon +
                ", machineIndex=" + machineIndex +
                ", content='" + content + '\'' +
                ", status=" + status +
                '}';
    }
}
