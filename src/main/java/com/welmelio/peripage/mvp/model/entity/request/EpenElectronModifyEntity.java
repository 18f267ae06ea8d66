/*
 * Gson-serialized pair of a device id and a device name, written under their annotated keys.
 * toString labels it EpenElectronModify and quotes the name.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class EpenElectronModifyEntity {
    @SerializedName("device_id")
    private int device_id;
    @SerializedName("device_name")
    private String device_name = "";

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    @Override
    public String toString() {
        return "EpenElectronModify{" +
                "device_id=" + device_id +
                ", device_name='" + device_name + '\'' +
                '}';
    }
}
