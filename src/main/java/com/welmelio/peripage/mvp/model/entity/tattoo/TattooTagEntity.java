/*
 * Extends LitePalSupport, so each tag is one stored row, saved and deleted through the inherited
 * LitePalSupport methods.
 */
package com.welmelio.peripage.mvp.model.entity.tattoo;

import org.litepal.crud.LitePalSupport;

/**
 * A tattoo draft tag stored through LitePal (TattooTagDao); one tag is the selected filter of
 * the drafts list.
 */
public class TattooTagEntity extends LitePalSupport {

    /**
     * Row id; it is 0 on a newly built object.
     */
    private long id;

    private String tattooTagName;

    /**
     * Held in memory like the other fields; a change made with setSelected reaches the stored row
     * only after the object is saved or updated.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTattooTagName() {
        return tattooTagName;
    }

    public void setTattooTagName(String tattooTagName) {
        this.tattooTagName = tattooTagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
