/*
 * Describes a device entry with an int id, a machine number, a name, and icon and thumbnail URIs,
 * read by Gson from the matching keys. It implements Serializable so it can be passed as a
 * serialized object. Each String getter returns "" instead of null or empty, while the setters
 * store values unchanged.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MachineBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("machine_no")
    private String machine_no; //设备编号
    @SerializedName("name")
    private String name; //设备名称
    @SerializedName("image_uri")
    private String image_uri; //设备的图标
    @SerializedName("thumb_uri")
    private String thumb_uri;

    public int getId() {
        return id;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so callers get "" in either case and can skip a
     * null check.
     */
    public String getImage_uri() {
        if (TextUtils.isEmpty(image_uri)) {
            return "";
        } else {
            return image_uri;
        }
    }

    public String getMachine_no() {
        if (TextUtils.isEmpty(machine_no)) {
            return "";
        } else {
            return machine_no;
        }
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    public String getThumb_uri() {
        if (TextUtils.isEmpty(thumb_uri)) {
            return "";
        } else {
            return thumb_uri;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setMachine_no(String machine_no) {
        this.machine_no = machine_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }
}
