/*
 * Gathers a language type, a type id, gn_id, an image URI and sn under the shown JSON keys;
 * callers fill it through setters, and its values are read back only through toString or Gson.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ReceveryFileEntity {

    @SerializedName("lang_type")
    private int lang_type;

    @SerializedName("type_id")
    private int type_id;

    @SerializedName("gn_id")
    private int gn_id;

    @SerializedName("image_uri")
    private String image_uri;

    /**
     * sn has no setter, so it stays null unless Gson fills it, and toString then prints sn='null'.
     */
    @SerializedName("sn")
    private String sn;

    public void setGn_id(int gn_id) {
        this.gn_id = gn_id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public String toString() {
        return "ReceveryFileEntity{" +
                "lang_type=" + lang_type +
                ", type_id=" + type_id +
                ", gn_id=" + gn_id +
                ", image_uri='" + image_uri + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
