/*
 * Holds a user profile parsed by Gson and kept as a Serializable object, with a getter and a
 * setter for every field. Only getId and getNote_num replace null or empty strings with "", so the
 * other String getters may return null. Four fields are public, so they can be read or written
 * directly as well as through their accessors, with the same effect since the setters only assign.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized copies fail to read back with
 * InvalidClassException.
 */
public class UserInfoEntity implements Serializable {
    
    @SerializedName("id")
    private String id;
    /**
     * Public and also reachable through getScreen_name and setScreen_name; both routes touch the
     * same field.
     */
    @SerializedName("screen_name")
    public String screen_name;
    @SerializedName("gender")
    private int gender;
    /**
     * A long that stays 0 when the key is absent, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("address")
    private String address;
    @SerializedName("signature")
    private String signature;
    @SerializedName("profile_image_url")
    private String profile_image_url;
    @SerializedName("source")
    private int source;
    @SerializedName("oldId")
    private int oldId;
    @SerializedName("note_num")
    public String note_num;
    @SerializedName("grade_name")
    private String grade_name;
    @SerializedName("version_update")
    private String version_update;
    @SerializedName("only_tag")
    private String only_tag;
    @SerializedName("grade_id")
    public int grade_id;
    @SerializedName("learn_mode")
    public int learn_mode;
    
    public String getAddress() {
        return address;
    }
    
    public long getBirthday() {
        return birthday;
    }
    
    public int getGender() {
        return gender;
    }
    
    public int getGrade_id() {
        return grade_id;
    }
    
    public String getGrade_name() {
        return grade_name;
    }
    
    /**
     * isEmpty covers null and "", so an absent id reads as "" and string comparisons on it need no
     * null check; setId(null) still leads to "" here.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }
    
    public int getLearn_mode() {
        return learn_mode;
    }
    
    /**
     * note_num is kept as a String, not a number; null or empty comes back as "", so parse it only
     * after checking isEmpty.
     */
    public String getNote_num() {
        return TextUtils.isEmpty(note_num) ? "" : note_num;
    }
    
    public int getOldId() {
        return oldId;
    }
    
    public String getOnly_tag() {
        return only_tag;
    }
    
    public String getProfile_image_url() {
        return profile_image_url;
    }
    
    public String getScreen_name() {
        return screen_name;
    }
    
    public String getSignature() {
        return signature;
    }
    
    public int getSource() {
        return source;
    }
    
    public String getVersion_update() {
        return version_update;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
    
    public void setGender(int gender) {
        this.gender = gender;
    }
    
    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }
    
    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setLearn_mode(int learn_mode) {
        this.learn_mode = learn_mode;
    }
    
    public void setNote_num(String note_num) {
        this.note_num = note_num;
    }
    
    public void setOldId(int oldId) {
        this.oldId = oldId;
    }
    
    public void setOnly_tag(String only_tag) {
        this.only_tag = only_tag;
    }
    
    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
    
    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }
    
    public void setSignature(String signature) {
        this.signature = signature;
    }
    
    public void setSource(int source) {
        this.source = source;
    }
    
    public void setVersion_update(String version_update) {
        this.version_update = version_update;
    }
    
    /**
     * Prints raw field values, so null fields appear as the text null even where getId or
     * getNote_num would return "".
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "id='" + id + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", note_num='" + note_num + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", address='" + address + '\'' +
                ", signature='" + signature + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                ", source=" + source +
                ", oldId=" + oldId +
                ", grade_name='" + grade_name + '\'' +
                ", version_update='" + version_update + '\'' +
                ", only_tag='" + only_tag + '\'' +
                ", grade_id=" + grade_id +
                ", learn_mode=" + learn_mode +
                '}';
    }
}
