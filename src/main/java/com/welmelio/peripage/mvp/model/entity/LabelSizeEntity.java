/*
 * One choice in the label height list. The name has no setter, so it keeps its constructor text
 * even after the custom entry's size is filled in.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 说明: 标签纸高度选项, e.g. 25 and "25mm". A size of 0 marks the custom entry, whose size is set
 * once the user has entered a height.
 */
public class LabelSizeEntity {

    /**
     * Label height in mm.
     */
    private int size;

    /**
     * Text shown for this option.
     */
    private String name;

    public LabelSizeEntity(int size, String name) {
        this.size = size;
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    /**
     * Fills in the custom entry (size 0) once the user has typed a height, e.g. 0 becomes 40.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }
}
