/*
 * Holds one template category parsed by Gson, with an id, a parent id, a name, a translates string
 * and a list of child items that have the same fields but no list. The getters keep nulls from
 * callers: names read as empty strings and a missing items list reads as an empty list. translates
 * is only visible through toString.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/***
 * 描 述：标签模板
 ***/
public class TattooTemplateCategoryEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("parent_id")
    private int parent_id;
    @SerializedName("translates")
    private String translates;
    @SerializedName("name")
    private String name;
    @SerializedName("items")
    private List<CategoryItems> items;

    public int getId() {
        return id;
    }

    /**
     * When the items key is missing, a fresh empty list is returned on each call and is not
     * stored, so adding to it does not change this category.
     */
    public List<CategoryItems> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }


    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Items print through CategoryItems.toString, and a missing list prints as null.
     */
    @Override
    public String toString() {
        return "TattooTemplateCategoryEntity{" +
                "id=" + id +
                ", parent_id=" + parent_id +
                ", translates='" + translates + '\'' +
                ", name='" + name + '\'' +
                ", items=" + items +
                '}';
    }

    /**
     * 分类模板
     */
    public static class CategoryItems {

        /**
         * Child category entry; being a static nested class it holds no reference to the enclosing
         * category.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("parent_id")
        private int parent_id;
        @SerializedName("translates")
        private String translates;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }


        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public int getParent_id() {
            return parent_id;
        }

        @Override
        public String toString() {
            return "CategoryItems{" +
                    "id=" + id +
                    ", parent_id=" + parent_id +
                    ", translates='" + translates + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
