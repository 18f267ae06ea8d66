/*
 * One row of the tattoo template category list, filled through setters. The type decides the row
 * layout and is read back by the adapter through getItemType. Parent rows have type 0 and child
 * rows type 1, and only the selected flag changes after the row is built.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 说明: 纹身模板分类列表中的一行, built from TattooTemplateCategoryEntity: type 0 is a parent
 * category (header row), type 1 one of its children (selectable row).
 */
public class TattooTempCategoryEntity implements MultiItemEntity {

    private int id;

    /**
     * Id of the parent category; it is set, but no getter is shown.
     */
    private int parent_id;

    private String title;

    /**
     * Row kind: 0 parent header, 1 child.
     */
    private int type;

    /**
     * Whether the child row is picked.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The row layout follows the type.
     */
    @Override
    public int getItemType() {
        // Returns the same value as getType, so any new type needs a matching layout registered.
        return type;
    }
}
