/*
 * Gson-serialized pair of int modules and type values written under their annotated keys. Each has
 * a setter and is sent as 0 when unset.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class OCRRequestEntity {
    @SerializedName("modules")
    private int modules;
    @SerializedName("type")
    private int type;

    public void setModules(int modules) {
        this.modules = modules;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OCRRequestEntity{" +
                "modules=" + modules +
                ", type=" + type +
                '}';
    }
}
