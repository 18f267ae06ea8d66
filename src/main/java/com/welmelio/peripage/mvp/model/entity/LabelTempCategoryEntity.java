/*
 * Maps one template category from JSON: an id, a display alias and a list of subcategories. Each
 * subcategory is an instance of the nested class, with its own id and alias. The items list has no
 * setter, so only deserialization fills it.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LabelTempCategoryEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("alias_name")
    private String alias_name;


    @SerializedName("items")
    private List<LabelTempCategorySubEntity> items;


    public String getAlias_name() {
        return TextUtils.isEmpty(alias_name)? "" : alias_name;
    }

    public int getId() {
        return id;
    }

    /**
     * Each call with a null field gives a new empty list. That list is not kept, so changes to it
     * never reach this object.
     */
    public List<LabelTempCategorySubEntity> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Only the id and alias are printed; the items list is left out.
     */
    @Override
    public String toString() {
        return "LabelTempCategoryEntity{" +
                "id=" + id +
                ", alias_name='" + alias_name + '\'' +
                '}';
    }

    /**
     * Static, so it needs no enclosing category instance to be created, which lets Gson build it
     * directly from the items array. Its alias getter also returns empty text for null.
     */
    public static class LabelTempCategorySubEntity{

        @SerializedName("id")
        private int id;

        @SerializedName("alias_name")
        private String alias_name;

        public String getAlias_name() {
            return TextUtils.isEmpty(alias_name)? "" : alias_name;
        }

        public int getId() {
            return id;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "LabelTempCategorySubEntity{" +
                    "id=" + id +
                    ", alias_name='" + alias_name + '\'' +
                    '}';
        }
    }
}
