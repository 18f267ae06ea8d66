/*
 * Leaf row of the expandable template tree. It carries a title, its own id, the id of its parent
 * group and a selection flag the list can toggle.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelTempSubNodeEntity extends BaseExpandNode {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String  title;

    public int getId() {
        return id;
    }


    public int getParentId() {
        return parentId;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title)? "" : title;
    }

    /**
     * Matches the id of the LabelTempParentNodeEntity group this row sits under; only the
     * constructor sets it.
     */
    @SerializedName("parentId")
    private int parentId;

    @SerializedName("isSelected")
    private boolean isSelected = false;

    public LabelTempSubNodeEntity(int parentId,int id,String title,boolean isSelected){
        this.parentId = parentId;
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * Returns null to mark this node as one with no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this row's flag. Clearing the other rows so that just one stays selected is
     * left to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "LabelTempSubNodeEntity{" +
                "parentId=" + parentId +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
