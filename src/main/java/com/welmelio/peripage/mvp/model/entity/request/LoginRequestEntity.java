/*
 * Gson-serialized login request holding screen_name, head_uri, unionid, a source code and a gender
 * code. The caller fills them through the setters, and Gson writes each under its annotated key,
 * skipping unset strings under default settings.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequestEntity {
    @SerializedName("screen_name")
    private String screen_name;
    @SerializedName("head_uri")
    private String head_uri;
    @SerializedName("unionid")
    private String unionid;
    /**
     * source and gender are plain ints, so an unset value is sent as 0 and cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("source")
    private int source;
    @SerializedName("gender")
    private int gender;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead_uri(String head_uri) {
        this.head_uri = head_uri;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        return "LoginRequestEntity{" +
                "screen_name='" + screen_name + '\'' +
                ", head_uri='" + head_uri + '\'' +
                ", unionid='" + unionid + '\'' +
                ", source=" + source +
                ", gender=" + gender +
                '}';
    }
}
