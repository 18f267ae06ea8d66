/*
 * Describes a form sticker: the outRes, formType and formRow values plus a list of
 * FormItemInfoEntity items, each with font settings, a form type, content text and hint text. The
 * outer class extends LitePalSupport so LitePal can save it to its database, and Gson also reads
 * and writes it as JSON; the nested item class is only Serializable. The list and string getters
 * replace null with an empty list, an empty string or a default hint.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FormStickerInfoEntity extends LitePalSupport implements Serializable {


    /**
     * outRes : 1
     * formType : 0
     * formRow : 0
     * list : [{"itemRes":0,"fontSize":0,"fontColor":0,"fontTypeface":0,"formType":0,"itemContent":"string","itemHint":"string"}]
     */

    @SerializedName("outRes")
    private int outRes;

    @SerializedName("formType")
    private int formType;

    @SerializedName("formRow")
    private int formRow;

    @SerializedName("list")
    private List<FormItemInfoEntity> list;


    /**
     * The empty constructor lets Gson build an instance through a normal constructor before it
     * sets fields from JSON.
     */
    public FormStickerInfoEntity() {
    }

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show up in
     * this entity.
     */
    public FormStickerInfoEntity(int outRes, int formType, int formRow, List<FormItemInfoEntity> list) {
        this.outRes = outRes;
        this.formType = formType;
        this.formRow = formRow;
        this.list = list;
    }

    public int getFormRow() {
        return formRow;
    }

    public int getFormType() {
        return formType;
    }

    /**
     * When list is null, each call returns a new empty ArrayList that is not stored, so adding to
     * it has no lasting effect; call setList first.
     */
    public List<FormItemInfoEntity> getList() {
        return list != null ? list : new ArrayList<FormItemInfoEntity>();
    }

    public int getOutRes() {
        return outRes;
    }

    public void setFormRow(int formRow) {
        this.formRow = formRow;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setList(List<FormItemInfoEntity> list) {
        this.list = list;
    }

    public void setOutRes(int outRes) {
        this.outRes = outRes;
    }

    /**
     * toString prints the raw list field, so a null list shows as null even though getList would
     * return an empty list.
     */
    @Override
    public String toString() {
        return "FormStickerInfoEntity{" +
                "outRes=" + outRes +
                ", formType=" + formType +
                ", formRow=" + formRow +
                ", list=" + list +
                '}';
    }

    public static class FormItemInfoEntity implements Serializable {
        /**
         * itemRes : 0
         * fontSize : 0
         * fontColor : 0
         * fontTypeface : 0
         * formType : 0
         * itemContent : string
         * itemHint : string
         */

        @SerializedName("itemRes")
        private int itemRes;

        @SerializedName("fontSize")
        private int fontSize;

        @SerializedName("fontColor")
        private int fontColor;

        @SerializedName("fontTypeface")
        private int fontTypeface;

        /**
         * Each item has its own formType, separate from the outer formType; nothing here keeps the
         * two equal.
         */
        @SerializedName("formType")
        private int formType;

        @SerializedName("itemContent")
        private String itemContent;

        @SerializedName("itemHint")
        private String itemHint;

        public int getFontColor() {
            return fontColor;
        }

        public int getFontSize() {
            return fontSize;
        }

        public int getFontTypeface() {
            return fontTypeface;
        }

        public int getFormType() {
            return formType;
        }

        public String getItemContent() {
            return !TextUtils.isEmpty(itemContent) ? itemContent : "";
        }

        /**
         * A null or empty hint is replaced by the fixed text click to edit text, so unlike
         * getItemContent this getter never returns an empty string.
         */
        public String getItemHint() {
            return !TextUtils.isEmpty(itemHint) ? itemHint : "click to edit text";
        }

        public int getItemRes() {
            return itemRes;
        }

        public void setFontColor(int fontColor) {
            this.fontColor = fontColor;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public void setFontTypeface(int fontTypeface) {
            this.fontTypeface = fontTypeface;
        }

        public void setFormType(int formType) {
            this.formType = formType;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public void setItemHint(String itemHint) {
            this.itemHint = itemHint;
        }

        public void setItemRes(int itemRes) {
            this.itemRes = itemRes;
        }

        @Override
        public String toString() {
            return "FormItemInfoEntity{" +
                    "itemRes=" + itemRes +
                    ", fontSize=" + fontSize +
                    ", fontColor=" + fontColor +
                    ", fontTypeface=" + fontTypeface +
                    ", formType=" + formType +
                    ", itemContent='" + itemContent + '\'' +
                    ", itemHint='" + itemHint + '\'' +
                    '}';
        }
    }
}
