/*
 * Holds one table cell's text and style as plain mutable fields, with getters and setters that
 * store values exactly as given and never check or convert them.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.form.bean;

import com.welmelio.peripage.mvp.model.entity.TtfEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One cell of a form (table) sticker: its text and how the text is styled. Stored with its
 * FormBean, through LitePal and in serialized copies.
 */
public class Cell extends LitePalSupport implements Serializable {
    /**
     * Kept at 1 so that serialized copies written earlier still deserialize; a different value
     * makes Java reject those copies with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String text;
    private int fontSize;
    // Null for the default typeface.
    private TtfEntity fontTtf;
    // 0 start, 1 centre, 2 end.
    private int align;
    private boolean bold;
    private boolean italic;
    private boolean underline;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * Stored as given, so zero or negative sizes are not rejected here.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public TtfEntity getFontTtf() {
        return fontTtf;
    }

    public void setFontTtf(TtfEntity fontTtf) {
        this.fontTtf = fontTtf;
    }

    public int getAlign() {
        return align;
    }

    /**
     * Any int is stored without a range check, so values outside 0 to 2 reach whatever reads the
     * alignment.
     */
    public void setAlign(int align) {
        this.align = align;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }
}
