/*
 * Group row for an expandable tree list built on the adapter library's node classes. It holds a
 * title, an id and the child nodes shown beneath it.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LabelTempParentNodeEntity extends BaseExpandNode {

    @SerializedName("childNode")
    private List<BaseNode> childNode;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    public LabelTempParentNodeEntity(List<BaseNode> childNode ,int id,String title){

        this.childNode = childNode;
        this.id = id;
        this.title = title;
        // Starts collapsed, so the children stay hidden until the group is expanded.
        setExpanded(false);
    }

    /**
     * The node adapter reads children through this method. A null list is returned as an empty
     * one, so the group then reports no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode == null ? new ArrayList<>() : childNode;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title)? "" : title;
    }

    @Override
    public String toString() {
        return "LabelTempParentNodeEntity{" +
                "childNode=" + childNode +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
