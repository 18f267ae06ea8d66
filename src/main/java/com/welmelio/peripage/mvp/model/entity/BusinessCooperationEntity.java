/*
 * Carries one business cooperation entry from JSON, with a nested Data object holding its
 * description text and contact. Gson sets the private fields directly by reflection using the
 * @SerializedName keys, and callers read them through the getters. Each String getter turns null
 * or empty into "", so a view can show the value without a null check. Both classes are
 * Serializable, so an instance and its Data can be written with Java serialization as one object
 * graph.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessCooperationEntity implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay readable as long as the field types stay compatible.
     * Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;//标准序列化iD
    @SerializedName("title")
    private String title;
    /**
     * mode and lang_type are ints, so a missing JSON key leaves them at 0, and a caller cannot
     * tell that apart from an explicit 0.
     */
    @SerializedName("mode")
    private int mode;
    @SerializedName("face_img")
    private String face_img;
    @SerializedName("main_img")
    private String main_img;
    @SerializedName("lang_type")
    private int lang_type;
    /**
     * Stays null when the JSON has no "desc" object, so callers of getDesc() must check for null
     * before reading its strings.
     */
    @SerializedName("desc")
    private Data desc;

    public Data getDesc() {
        return desc;
    }

    public String getFace_img() {
        return TextUtils.isEmpty(face_img) ? "" : face_img;
    }

    public int getLang_type() {
        return lang_type;
    }

    public String getMain_img() {
        return TextUtils.isEmpty(main_img) ? "" : main_img;
    }

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setDesc(Data desc) {
        this.desc = desc;
    }

    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the raw fields, so absent strings show as null here even though their getters return
     * "".
     */
    @Override
    public String toString() {
        return "BusinessCooperationEntity{" +
                "title='" + title + '\'' +
                ", mode=" + mode +
                ", face_img='" + face_img + '\'' +
                ", main_img='" + main_img + '\'' +
                ", lang_type=" + lang_type +
                ", desc=" + desc +
                '}';
    }

    /**
     * Also Serializable, which the outer class needs: it holds a Data field, and Java
     * serialization writes that field along with it.
     */
    public static class Data implements Serializable {
        private static final long serialVersionUID = 1L;//标准序列化iD
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("contact")
        private String contact;

        /**
         * Like the outer getters, each of these maps null or "" to "". For example, a reply with
         * "contact": null yields "" here.
         */
        public String getContact() {
            return TextUtils.isEmpty(contact) ? "" : contact;
        }

        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", contact='" + contact + '\'' +
                    '}';
        }
    }
}
