/*
 * Holds a printer identity pair mapped by Gson: a string engi_token and an int engi_uuid. Both are
 * returned raw, with no defaults beyond null and 0.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Describe 打印机身份认证
 */
public class PrinteBasicEntity implements Serializable {

    /**
     * Fixed at 1 so Java serialization keeps matching this class after compatible edits, instead
     * of using a computed id.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("engi_token")
    private String engi_token;
    @SerializedName("engi_uuid")
    private int engi_uuid;

    public String getEngi_token() {
        return engi_token;
    }

    public int getEngi_uuid() {
        return engi_uuid;
    }

    public void setEngi_token(String engi_token) {
        this.engi_token = engi_token;
    }

    public void setEngi_uuid(int engi_uuid) {
        this.engi_uuid = engi_uuid;
    }

    @Override
    public String toString() {
        return "PrinteBasicEntity{" +
                "engi_token='" + engi_token + '\'' +
                ", engi_uuid=" + engi_uuid +
                '}';
    }
}
