/*
 * Holds one emoji group as Gson reads it from JSON: an icon, an id, a title, a boolean flag and
 * the list of emojis the group shows, with each nested ItemsBean carrying one emoji's icon, id and
 * check flag. Both classes are Serializable, so a whole group can be handed on as one object.
 * Every accessor reads or writes its field as it is, with no null handling, so a missing "items"
 * key leaves getItems returning null.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EditorAddEmojiShowBean implements Serializable {

    @SerializedName("icon_uri")
    private String icon_uri;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is "Type" with a capital T and it maps to a boolean, so a lowercase "type" key
     * in the input is not read into this field.
     */
    @SerializedName("Type")
    private boolean Type;
    @SerializedName("items")
    private List<ItemsBean> items;

    public String getIcon_uri() {
        return icon_uri;
    }

    public void setIcon_uri(String icon_uri) {
        this.icon_uri = icon_uri;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isType() {
        return Type;
    }

    public void setType(boolean Type) {
        this.Type = Type;
    }

    /**
     * Returns the list itself rather than a copy, so adding to it or removing from it changes this
     * group.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {

        /**
         * check starts false and stays false unless the JSON sets it or setCheck is called.
         */
        @SerializedName("check")
        private boolean check;
        @SerializedName("icon_uri")
        private String icon_uri;
        @SerializedName("id")
        private int id;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getIcon_uri() {
            return icon_uri;
        }

        public void setIcon_uri(String icon_uri) {
            this.icon_uri = icon_uri;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
