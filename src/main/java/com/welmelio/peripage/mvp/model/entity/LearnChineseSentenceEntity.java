/*
 * Holds the paging values type, lang_type, page and limit, preset to page 1, limit 30 and
 * lang_type "3". Alongside them are the totals count_total and count_page and the list of
 * SentenceEntity items mapped from JSON. Text getters return empty strings for null or empty
 * values, and getList returns an empty list for null, so a response with no list reads as zero
 * sentences.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnChineseSentenceEntity implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    private String type;

    /**
     * This default stays unless JSON or setLang_type replaces it. An explicit empty value reads
     * back as empty text, not as this default.
     */
    @SerializedName("lang_type")
    private String lang_type = "3";

    /**
     * Starts at 1. The getter and setter apply no range check, so 0 or negative values pass
     * through.
     */
    @SerializedName("page")
    private int page = 1;

    @SerializedName("limit")
    private int limit = 30;

    @SerializedName("count_total")
    private int count_total;

    @SerializedName("count_page")
    private int count_page;

    /**
     * Stays null after deserialization when the key is absent. getList hides this with a new empty
     * list that is not kept.
     */
    @SerializedName("list")
    private List<SentenceEntity> list;


    public int getCount_page() {
        return count_page;
    }

    public int getCount_total() {
        return count_total;
    }

    public String getLang_type() {
        return TextUtils.isEmpty(lang_type)? "" : lang_type;
    }

    public int getLimit() {
        return limit;
    }

    public List<SentenceEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getPage() {
        return page;
    }

    public String getType() {
        return TextUtils.isEmpty(type)? "" : type;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }

    public void setLang_type(String lang_type) {
        this.lang_type = lang_type;
    }


    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(List<SentenceEntity> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "LearnChineseSentenceEntity{" +
                "type='" + type + '\'' +
                ", lang_type='" + lang_type + '\'' +
                ", page=" + page +
                ", limit=" + limit +
                ", count_total=" + count_total +
                ", count_page=" + count_page +
                ", list=" + list +
                '}';
    }

    /**
     * One sentence entry: the content with its fanyi text, plus its own count_page value. Like the
     * outer class, it is Serializable with a fixed version.
     */
    public static class SentenceEntity implements Serializable{

        /**
         * 序列化
         */
        private static final long serialVersionUID = 1L;

        @SerializedName("count_page")
        private int count_page;

        @SerializedName("content")
        private String content;

        @SerializedName("fanyi")
        private String fanyi;

        public String getContent() {
            return TextUtils.isEmpty(content)? "" : content;
        }

        public int getCount_page() {
            return count_page;
        }

        public String getFanyi() {
            return TextUtils.isEmpty(fanyi)? "" : fanyi;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount_page(int count_page) {
            this.count_page = count_page;
        }

        public void setFanyi(String fanyi) {
            this.fanyi = fanyi;
        }



        /**
         * Prints the raw fields, so missing text shows as null.
         */
        @Override
        public String toString() {
            return "SentenceEntity{" +
                    "count_page=" + count_page +
                    ", content='" + content + '\'' +
                    ", fanyi='" + fanyi + '\'' +
                    '}';
        }
    }
}
