/*
 * Carries one page of the character list in a single Gson-mapped object. It has request-side
 * fields (type, lang_type, page, limit) and response-side fields (count_total, count_page and the
 * list of CommonCharacterEntity). String getters turn null or empty into "", and getList turns a
 * missing list into a new empty one that is not stored.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnChineseWordsEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    private String type;
    /**
     * These initializers run in the implicit no-argument constructor that Gson uses. A new
     * instance therefore starts at lang_type "3", page 1 and limit 30, and parsed JSON that omits
     * these keys keeps those values.
     */
    @SerializedName("lang_type")
    private String lang_type = "3";
    @SerializedName("page")
    private int page = 1;
    @SerializedName("limit")
    private int limit = 30;
    @SerializedName("count_total")
    private int count_total;
    @SerializedName("count_page")
    private int count_page;
    @SerializedName("list")
    private List<CommonCharacterEntity> list;

    public int getCount_page() {
        return count_page;
    }

    public int getCount_total() {
        return count_total;
    }

    /**
     * Setting lang_type to null or "" makes this return "", not the "3" default.
     */
    public String getLang_type() {
        return TextUtils.isEmpty(lang_type) ? "" : lang_type;
    }

    public int getLimit() {
        return limit;
    }

    public List<CommonCharacterEntity> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public int getPage() {
        return page;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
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

    public void setList(List<CommonCharacterEntity> list) {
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
        return "LearnChineseWordsEntity{" +
                "type='" + type + '\'' +
                ", lang_type='" + lang_type + '\'' +
                ", page=" + page +
                ", limit=" + limit +
                ", count_total=" + count_total +
                ", count_page=" + count_page +
                ", list=" + list +
                '}';
    }

}
