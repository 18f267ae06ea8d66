/*
 * Holds one table layout for a sticker: its row and column counts, direction, inner and outer
 * border styles and colors, first-row and first-column types, a selected flag, a creation time and
 * a list of cells. It extends LitePal's LitePalSupport, so instances can be saved to and loaded
 * from the local database. It also implements Serializable, so a whole table can be passed between
 * components as one object. All state is plain fields read and written through getters and
 * setters, with no checks on the values.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.form.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FormBean extends LitePalSupport implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable as long as the fields keep a compatible shape.
     */
    private static final long serialVersionUID = 1L;
    private long createdTime;
    private int row;
    private int column;
    private int direction;
    private int innerBorderType;
    private int innerBorderColor;
    private int outerBorderType;
    private int outerBorderColor;
    private int firstRowType;
    private int firstColumnType;
    private boolean selected;
    private List<Cell> cellList;

    /**
     * Stores every argument as given. The cell list is kept by reference, so later changes to the
     * caller's list show up in this bean.
     */
    public FormBean(long createdTime, int row, int column, int direction, int innerBorderType, int innerBorderColor, int outerBorderType, int outerBorderColor, int firstRowType, int firstColumnType, boolean selected, List<Cell> cellList) {
        this.createdTime = createdTime;
        this.row = row;
        this.column = column;
        this.direction = direction;
        this.innerBorderType = innerBorderType;
        this.innerBorderColor = innerBorderColor;
        this.outerBorderType = outerBorderType;
        this.outerBorderColor = outerBorderColor;
        this.firstRowType = firstRowType;
        this.firstColumnType = firstColumnType;
        this.selected = selected;
        this.cellList = cellList;
    }

    /**
     * No-argument constructor, needed when LitePal builds instances from database rows. All
     * numeric fields start at 0, selected at false and the cell list at null.
     */
    public FormBean() {

    }

    /**
     * Never returns null. When no list is set, a new empty list is returned but not stored, so
     * adding cells to it leaves the bean empty until setCellList is called.
     */
    public List<Cell> getCellList() {
        return cellList == null ? new ArrayList<>() : cellList;
    }

    public int getColumn() {
        return column;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getDirection() {
        return direction;
    }

    public int getFirstColumnType() {
        return firstColumnType;
    }

    public int getFirstRowType() {
        return firstRowType;
    }

    public int getInnerBorderColor() {
        return innerBorderColor;
    }

    public int getInnerBorderType() {
        return innerBorderType;
    }

    public int getOuterBorderColor() {
        return outerBorderColor;
    }

    public int getOuterBorderType() {
        return outerBorderType;
    }

    public int getRow() {
        return row;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setCellList(List<Cell> cellList) {
        this.cellList = cellList;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setFirstColumnType(int firstColumnType) {
        this.firstColumnType = firstColumnType;
    }

    public void setFirstRowType(int firstRowType) {
        this.firstRowType = firstRowType;
    }

    public void setInnerBorderColor(int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
    }

    public void setInnerBorderType(int innerBorderType) {
        this.innerBorderType = innerBorderType;
    }

    public void setOuterBorderColor(int outerBorderColor) {
        this.outerBorderColor = outerBorderColor;
    }

    public void setOuterBorderType(int outerBorderType) {
        this.outerBorderType = outerBorderType;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
