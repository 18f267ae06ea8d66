/*
 * Holds one character or poem entry that Gson reads from the JSON keys id, name, fanyi, pinyin and
 * face_img, with a nested list of readings, each carrying a pinyin string and an mp3 value. Every
 * String getter turns null or empty into "", so callers can use the text without a null check.
 * getPinyin is the exception and hands back the list exactly as stored. Both classes are
 * Serializable with a fixed serialVersionUID, so they can pass through Java serialization.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//  汉字 或 诗词 实体
public class CommonCharacterEntity implements Serializable {

    /**
     * Kept at 1 so that stored serialized instances stay readable; changing it makes earlier
     * serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id : 1
     * name : 金
     * fanyi : gold
     */

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "fanyi")
    private String fanyi;
    @SerializedName(value = "pinyin")
    private List<PinyinData> pinyin;
    @SerializedName(value = "face_img")
    private String face_img;

    public String getFace_img() {
        return TextUtils.isEmpty(face_img) ? "" : face_img;
    }

    public String getFanyi() {
        return TextUtils.isEmpty(fanyi) ? "" : fanyi;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Unlike the String getters, this can return null when the JSON had no "pinyin" key, so check
     * it before iterating.
     */
    public List<PinyinData> getPinyin() {
        return pinyin;
    }

    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public void setFanyi(String fanyi) {
        this.fanyi = fanyi;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(List<PinyinData> pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a missing value shows as "null" here even though its getter
        // would return "".
        return "LearnChineseWordsData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", fanyi='" + fanyi + '\'' +
                ", pinyin=" + pinyin +
                ", face_img='" + face_img + '\'' +
                '}';
    }

    /**
     * One reading of the entry; a missing pinyin or mp3 key reads back as "" through the getters.
     */
    public static class PinyinData implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * pinyin : jīn
         */

        @SerializedName(value = "pinyin")
        private String pinyin;
        @SerializedName(value = "mp3")
        private String mp3;

        public String getMp3() {
            return TextUtils.isEmpty(mp3) ? "" : mp3;
        }

        public String getPinyin() {
            return TextUtils.isEmpty(pinyin) ? "" : pinyin;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        @Override
        public String toString() {
            return "PinyinData{" +
                    "pinyin='" + pinyin + '\'' +
                    ", mp3='" + mp3 + '\'' +
                    '}';
        }
    }
}
