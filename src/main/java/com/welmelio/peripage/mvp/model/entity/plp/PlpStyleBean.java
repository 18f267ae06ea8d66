/*
 * Text style record for printed text, holding font id, font URL and size, the bold, italic,
 * strike-through and decration flags, alignment, the text itself and a print time. It extends
 * LitePalSupport, so instances can be saved and queried through LitePal, and it implements
 * Serializable, so Java serialization can copy a whole style. Gson maps it from JSON using the
 * camelCase keys in each SerializedName. Its String getters never return null, because a null or
 * empty field reads back as "", while every setter stores its value unchanged.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PlpStyleBean extends LitePalSupport implements Serializable {
    @SerializedName("bold")
    private boolean bold;
    @SerializedName("decration")
    private boolean decration;
    @SerializedName("fontId")
    private String fontId;
    @SerializedName("fontSize")
    private int fontSize;
    @SerializedName("fontUrl")
    private String fontUrl;
    /**
     * In LitePal a long field named id maps to the row's id column, so this value is tied to the
     * stored record as well as to the JSON key id.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("italic")
    private boolean italic;
    /**
     * Primitive long, so it reads 0 when the JSON has no printTime and no setter call has set one.
     */
    @SerializedName("printTime")
    private long printTime;
    @SerializedName("text")
    private String text;
    @SerializedName("textAlign")
    private String textAlign;
    @SerializedName("textStrikeThru")
    private boolean textStrikeThru;

    /**
     * Null and empty both come back as "", so callers can compare or concatenate the result
     * without a null check.
     */
    public String getFontId() {
        return TextUtils.isEmpty(fontId) ? "" : fontId;
    }

    /**
     * Primitive int, so a style parsed without a fontSize key reports 0.
     */
    public int getFontSize() {
        return fontSize;
    }

    public String getFontUrl() {
        return TextUtils.isEmpty(fontUrl) ? "" : fontUrl;
    }

    public long getId() {
        return id;
    }

    public long getPrintTime() {
        return printTime;
    }

    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public String getTextAlign() {
        return TextUtils.isEmpty(textAlign) ? "" : textAlign;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isDecration() {
        return decration;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isTextStrikeThru() {
        return textStrikeThru;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setDecration(boolean decration) {
        this.decration = decration;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setTextStrikeThru(boolean textStrikeThru) {
        this.textStrikeThru = textStrikeThru;
    }

}
