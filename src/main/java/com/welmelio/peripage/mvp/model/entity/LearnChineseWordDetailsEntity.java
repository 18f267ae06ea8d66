/*
 * Models one entry of the Chinese-learning detail payload as Gson reads it from JSON. It holds
 * ids, a base name with nineteen numbered name variants, a list of readings with audio, a list of
 * meanings grouped by reading, and stroke data. Each field is bound to its JSON key by
 * @SerializedName, so changing the annotation changes which key is read, while renaming the Java
 * field does not. String and list getters never return null: a missing or empty string comes back
 * as "", and a missing list as a new empty ArrayList. Int fields read 0 when their key is absent.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds an instance through the implicit no-argument constructor and fills fields by
 * reflection. Fields absent from the JSON keep their Java defaults: null for objects and 0 for
 * ints.
 */
public class LearnChineseWordDetailsEntity implements Serializable {
    /**
     * Fixed at 1 so that streams written by Java serialization can still be read after the class
     * changes. Changing it makes previously written streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("face_img")
    private String face_img;
    @SerializedName("id")
    private int id;
    /**
     * One element per meaning group, each a MeanDTO pairing one pinyin string with its
     * definitions. Nothing in this class ties these entries to the pinyin list by index.
     */
    @SerializedName("mean")
    private List<MeanDTO> mean;
    @SerializedName("name")
    private String name;
    /**
     * Each of name_1 to name_19 is read from the key in its own annotation. The declaration order
     * follows sorted key strings (1, 10 to 19, then 2 to 9) and has no effect on parsing.
     */
    @SerializedName("name_1")
    private String name_1;
    @SerializedName("name_10")
    private String name_10;
    @SerializedName("name_11")
    private String name_11;
    @SerializedName("name_12")
    private String name_12;
    @SerializedName("name_13")
    private String name_13;
    @SerializedName("name_14")
    private String name_14;
    @SerializedName("name_15")
    private String name_15;
    @SerializedName("name_16")
    private String name_16;
    @SerializedName("name_17")
    private String name_17;
    @SerializedName("name_18")
    private String name_18;
    @SerializedName("name_19")
    private String name_19;
    @SerializedName("name_2")
    private String name_2;
    @SerializedName("name_3")
    private String name_3;
    @SerializedName("name_4")
    private String name_4;
    @SerializedName("name_5")
    private String name_5;
    @SerializedName("name_6")
    private String name_6;
    @SerializedName("name_7")
    private String name_7;
    @SerializedName("name_8")
    private String name_8;
    @SerializedName("name_9")
    private String name_9;
    @SerializedName("pinyin")
    private List<PinyinDTO> pinyin;
    @SerializedName("stroke_count")
    private int stroke_count;
    @SerializedName("stroke_gif")
    private String stroke_gif;
    @SerializedName("stroke_order_img")
    private List<String> stroke_order_img;
    /**
     * Read as int, so this and stroke_svg_exist must be numbers in the JSON. A non-numeric value
     * makes Gson throw JsonSyntaxException during parsing, and an absent key cannot be told apart
     * from a real 0.
     */
    @SerializedName("stroke_svg")
    private int stroke_svg;
    @SerializedName("stroke_svg_exist")
    private int stroke_svg_exist;
    @SerializedName("type")
    private int type;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so both give "". Otherwise
     * the stored string is returned as is; for example "  " (spaces) is not replaced.
     */
    public String getFace_img() {
        return TextUtils.isEmpty(face_img) ? "" : face_img;
    }

    public int getId() {
        return id;
    }

    /**
     * When the list is present, it is returned itself, so changes to it alter this entity. When
     * the field is null, a new ArrayList is built on every call and never stored, so items added
     * to that fallback are lost. getPinyin and getStroke_order_img follow the same rule.
     */
    public List<MeanDTO> getMean() {
        return null == mean ? new ArrayList<>() : mean;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getName_1() {
        return TextUtils.isEmpty(name_1) ? "" : name_1;
    }

    public String getName_10() {
        return TextUtils.isEmpty(name_10) ? "" : name_10;
    }

    public String getName_11() {
        return TextUtils.isEmpty(name_11) ? "" : name_11;
    }

    public String getName_12() {
        return TextUtils.isEmpty(name_12) ? "" : name_12;
    }

    public String getName_13() {
        return TextUtils.isEmpty(name_13) ? "" : name_13;
    }

    public String getName_14() {
        return TextUtils.isEmpty(name_14) ? "" : name_14;
    }

    public String getName_15() {
        return TextUtils.isEmpty(name_15) ? "" : name_15;
    }

    public String getName_16() {
        return TextUtils.isEmpty(name_16) ? "" : name_16;
    }

    public String getName_17() {
        return TextUtils.isEmpty(name_17) ? "" : name_17;
    }

    public String getName_18() {
        return TextUtils.isEmpty(name_18) ? "" : name_18;
    }

    public String getName_19() {
        return TextUtils.isEmpty(name_19) ? "" : name_19;
    }

    public String getName_2() {
        return TextUtils.isEmpty(name_2) ? "" : name_2;
    }

    public String getName_3() {
        return TextUtils.isEmpty(name_3) ? "" : name_3;
    }

    public String getName_4() {
        return TextUtils.isEmpty(name_4) ? "" : name_4;
    }

    public String getName_5() {
        return TextUtils.isEmpty(name_5) ? "" : name_5;
    }

    public String getName_6() {
        return TextUtils.isEmpty(name_6) ? "" : name_6;
    }

    public String getName_7() {
        return TextUtils.isEmpty(name_7) ? "" : name_7;
    }

    public String getName_8() {
        return TextUtils.isEmpty(name_8) ? "" : name_8;
    }

    public String getName_9() {
        return TextUtils.isEmpty(name_9) ? "" : name_9;
    }

    public List<PinyinDTO> getPinyin() {
        return null == pinyin ? new ArrayList<>() : pinyin;
    }

    public int getStroke_count() {
        return stroke_count;
    }

    public String getStroke_gif() {
        return TextUtils.isEmpty(stroke_gif) ? "" : stroke_gif;
    }

    public List<String> getStroke_order_img() {
        return null == stroke_order_img ? new ArrayList<>() : stroke_order_img;
    }

    public int getStroke_svg() {
        return stroke_svg;
    }

    public int getStroke_svg_exist() {
        return stroke_svg_exist;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters assign with no check. Passing null or "" makes the matching getter return its ""
     * fallback.
     */
    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The list is stored without copying, so the caller and this entity share it. Storing null
     * sends getMean back to fresh empty lists.
     */
    public void setMean(List<MeanDTO> mean) {
        this.mean = mean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_1(String name_1) {
        this.name_1 = name_1;
    }

    public void setName_10(String name_10) {
        this.name_10 = name_10;
    }

    public void setName_11(String name_11) {
        this.name_11 = name_11;
    }

    public void setName_12(String name_12) {
        this.name_12 = name_12;
    }

    public void setName_13(String name_13) {
        this.name_13 = name_13;
    }

    public void setName_14(String name_14) {
        this.name_14 = name_14;
    }

    public void setName_15(String name_15) {
        this.name_15 = name_15;
    }

    public void setName_16(String name_16) {
        this.name_16 = name_16;
    }

    public void setName_17(String name_17) {
        this.name_17 = name_17;
    }

    public void setName_18(String name_18) {
        this.name_18 = name_18;
    }

    public void setName_19(String name_19) {
        this.name_19 = name_19;
    }

    public void setName_2(String name_2) {
        this.name_2 = name_2;
    }

    public void setName_3(String name_3) {
        this.name_3 = name_3;
    }

    public void setName_4(String name_4) {
        this.name_4 = name_4;
    }

    public void setName_5(String name_5) {
        this.name_5 = name_5;
    }

    public void setName_6(String name_6) {
        this.name_6 = name_6;
    }

    public void setName_7(String name_7) {
        this.name_7 = name_7;
    }

    public void setName_8(String name_8) {
        this.name_8 = name_8;
    }

    public void setName_9(String name_9) {
        this.name_9 = name_9;
    }

    public void setPinyin(List<PinyinDTO> pinyin) {
        this.pinyin = pinyin;
    }

    public void setStroke_count(int stroke_count) {
        this.stroke_count = stroke_count;
    }

    public void setStroke_gif(String stroke_gif) {
        this.stroke_gif = stroke_gif;
    }

    public void setStroke_order_img(List<String> stroke_order_img) {
        this.stroke_order_img = stroke_order_img;
    }

    public void setStroke_svg(int stroke_svg) {
        this.stroke_svg = stroke_svg;
    }

    public void setStroke_svg_exist(int stroke_svg_exist) {
        this.stroke_svg_exist = stroke_svg_exist;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Nested value for one element of mean: a pinyin string and the definitions listed under it.
     * It carries its own serialVersionUID because each Serializable class is versioned separately.
     */
    public static class MeanDTO implements Serializable {
    private static final long serialVersionUID = 1L;

        @SerializedName("pinyin")
        private String pinyin;
        @SerializedName("definition")
        private List<String> definition;

        public List<String> getDefinition() {
            return null == definition ? new ArrayList<>() : definition;
        }

        public String getPinyin() {
            return TextUtils.isEmpty(pinyin) ? "" : pinyin;
        }

        public void setDefinition(List<String> definition) {
            this.definition = definition;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * Prints the raw fields rather than the getters, so a missing pinyin shows as null here
         * while getPinyin returns "". The definition list prints through List.toString, as in [a,
         * b].
         */
        @Override
        public String toString() {
            return "MeanDTO{" +
                    "pinyin='" + pinyin + '\'' +
                    ", definition=" + definition +
                    '}';
        }
    }

    /**
     * Nested value for one reading: a pinyin string and an mp3 string, both kept as parsed with no
     * format check. Like MeanDTO, both getters turn null or empty into "". Its toString shows raw
     * values, so null appears as the text null.
     */
    public static class PinyinDTO implements Serializable {
    private static final long serialVersionUID = 1L;

        @SerializedName("pinyin")
        private String pinyin;
        @SerializedName("mp3")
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
            return "PinyinDTO{" +
                    "pinyin='" + pinyin + '\'' +
                    ", mp3='" + mp3 + '\'' +
                    '}';
        }
    }
}
