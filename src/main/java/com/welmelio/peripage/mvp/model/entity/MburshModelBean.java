/*
 * Maps one saved record: metadata such as id, title, category, status and timestamps, plus a
 * nested ContentBean filled from the content object. ContentBean holds board-level fields and a
 * list of ListBean items, each of which may carry a TextStyleBean. All numeric fields use wrapper
 * types, so a key missing from the JSON leaves null rather than 0. The outer class has plain
 * getters and setters; the nested classes declare no accessors, and within this code only their
 * toString methods read them.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MburshModelBean implements Serializable {
    /**
     * Integer rather than int keeps an absent value (null) distinct from 0. The same holds for
     * every Integer, Long, Double and Boolean field below.
     */
    @SerializedName("category")
    private Integer category;


    @SerializedName("content")
    private ContentBean content;


    /**
     * As an Integer, create_time holds values up to 2147483647. A larger number in the JSON makes
     * Gson throw during parsing.
     */
    @SerializedName("create_time")
    private Integer create_time;


    @SerializedName("display_sort")
    private Integer display_sort;


    @SerializedName("id")
    private Integer id;


    @SerializedName("image_uri")
    private String image_uri;


    /**
     * Kept as a plain string alongside the parsed content object; nothing here converts between
     * the two.
     */
    @SerializedName("original_content")
    private String original_content;


    @SerializedName("record_date")
    private String record_date;


    @SerializedName("status")
    private Integer status;


    @SerializedName("title")
    private String title;


    @SerializedName("user_id")
    private Integer user_id;

    /**
     * Returns the boxed value as stored. Assigning it to an int unboxes it and throws
     * NullPointerException when the key was missing, and the other Integer getters behave the same
     * way.
     */
    public Integer getCategory() {
        return category;
    }

    public ContentBean getContent() {
        return content;
    }

    public Integer getCreate_time() {
        return create_time;
    }

    public Integer getDisplay_sort() {
        return display_sort;
    }

    public Integer getId() {
        return id;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public String getOriginal_content() {
        return original_content;
    }

    public String getRecord_date() {
        return record_date;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setCreate_time(Integer create_time) {
        this.create_time = create_time;
    }

    public void setDisplay_sort(Integer display_sort) {
        this.display_sort = display_sort;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setOriginal_content(String original_content) {
        this.original_content = original_content;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * Concatenates every field, so null values print as null. Content prints through
     * ContentBean.toString, which in turn prints each ListBean and its TextStyleBean.
     */
    @Override
    public String toString() {
        return "C1ModelBean{" +
                "category=" + category +
                ", content=" + content +
                ", create_time=" + create_time +
                ", display_sort=" + display_sort +
                ", id=" + id +
                ", image_uri='" + image_uri + '\'' +
                ", original_content='" + original_content + '\'' +
                ", record_date='" + record_date + '\'' +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", user_id=" + user_id +
                '}';
    }

    /**
     * Gson fills these private fields by reflection when it parses the content key, even though no
     * accessors are declared.
     */
    public static class ContentBean {
        /**
         * boardBg is a Long, so a JSON number up to 9223372036854775807 fits, which is wider than
         * the Integer fields allow.
         */
        @SerializedName("boardBg")
        private Long boardBg;


        @SerializedName("boardHeight")
        private Integer boardHeight;


        @SerializedName("boardWidth")
        private Integer boardWidth;


        @SerializedName("colorIndex")
        private Integer colorIndex;


        /**
         * Elements keep the order they have in the JSON array, one ListBean each.
         */
        @SerializedName("list")
        private List<ListBean> list;


        @SerializedName("offsetX")
        private Integer offsetX;


        @SerializedName("offsetY")
        private Integer offsetY;


        @SerializedName("thumbUrl")
        private String thumbUrl;

        @Override
        public String toString() {
            return "ContentBean{" +
                    "boardBg=" + boardBg +
                    ", boardHeight=" + boardHeight +
                    ", boardWidth=" + boardWidth +
                    ", colorIndex=" + colorIndex +
                    ", list=" + list +
                    ", offsetX=" + offsetX +
                    ", offsetY=" + offsetY +
                    ", thumbUrl='" + thumbUrl + '\'' +
                    '}';
        }

        /**
         * One element of the content list. Its fields mirror the JSON keys one to one, and only
         * toString reads them here.
         */
        public static class ListBean {

            @SerializedName("alpha")
            private Integer alpha;


            /**
             * Gson matches the annotation value, not the field name, so this field reads the key
             * spelled "boarWidth". Changing the annotation would stop it reading that key.
             */
            @SerializedName("boarWidth")
            private Integer boarWidth;


            @SerializedName("boardHeight")
            private Integer boardHeight;


            @SerializedName("contentUrl")
            private String contentUrl;


            @SerializedName("data")
            private String data;


            @SerializedName("lastMoveX")
            private Integer lastMoveX;


            @SerializedName("lastMoveY")
            private Integer lastMoveY;


            @SerializedName("moveX")
            private Integer moveX;


            @SerializedName("moveY")
            private Integer moveY;


            @SerializedName("offsetX")
            private Integer offsetX;


            @SerializedName("offsetY")
            private Integer offsetY;


            @SerializedName("originHeight")
            private Integer originHeight;


            @SerializedName("originWidth")
            private Integer originWidth;


            @SerializedName("rotate")
            private Integer rotate;


            /**
             * A Double, so fractional values such as 1.5 are kept as parsed; an absent key leaves
             * null.
             */
            @SerializedName("scale")
            private Double scale;


            /**
             * Null when the key is absent or its JSON value is null; otherwise a nested object
             * parsed into TextStyleBean.
             */
            @SerializedName("textStyle")
            private TextStyleBean textStyle;


            @SerializedName("type")
            private Integer type;


            @SerializedName("zIndex")
            private Integer zIndex;

            @Override
            public String toString() {
                return "ListBean{" +
                        "alpha=" + alpha +
                        ", boarWidth=" + boarWidth +
                        ", boardHeight=" + boardHeight +
                        ", contentUrl='" + contentUrl + '\'' +
                        ", data='" + data + '\'' +
                        ", lastMoveX=" + lastMoveX +
                        ", lastMoveY=" + lastMoveY +
                        ", moveX=" + moveX +
                        ", moveY=" + moveY +
                        ", offsetX=" + offsetX +
                        ", offsetY=" + offsetY +
                        ", originHeight=" + originHeight +
                        ", originWidth=" + originWidth +
                        ", rotate=" + rotate +
                        ", scale=" + scale +
                        ", textStyle=" + textStyle +
                        ", type=" + type +
                        ", zIndex=" + zIndex +
                        '}';
            }

            /**
             * Text formatting for one list item. Its Boolean flags stay null, not false, when
             * missing, so null must be handled apart from false.
             */
            public static class TextStyleBean {
                @SerializedName("bold")
                private Boolean bold;


                /**
                 * A Long like boardBg, so values above the int maximum still parse.
                 */
                @SerializedName("fontColor")
                private Long fontColor;


                @SerializedName("fontFamily")
                private String fontFamily;


                @SerializedName("fontSize")
                private Double fontSize;


                @SerializedName("fontWeight")
                private String fontWeight;


                @SerializedName("italic")
                private Boolean italic;


                @SerializedName("lineThrough")
                private Boolean lineThrough;


                @SerializedName("textAlignIndex")
                private Integer textAlignIndex;


                @SerializedName("underline")
                private Boolean underline;

                @Override
                public String toString() {
                    return "TextStyleBean{" +
                            "bold=" + bold +
                            ", fontColor=" + fontColor +
                            ", fontFamily='" + fontFamily + '\'' +
                            ", fontSize=" + fontSize +
                            ", fontWeight='" + fontWeight + '\'' +
                            ", italic=" + italic +
                            ", lineThrough=" + lineThrough +
                            ", textAlignIndex=" + textAlignIndex +
                            ", underline=" + underline +
                            '}';
                }
            }


        }
    }



}
