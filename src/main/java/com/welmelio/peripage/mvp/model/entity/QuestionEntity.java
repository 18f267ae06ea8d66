/*
 * Holds one question with its child nodes for an expandable node list; Gson fills it from the keys
 * question, childNode and children. The node adapter reads children only through getChildNode,
 * which never returns null, and the separate children list has a setter but is not returned as
 * child nodes.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionEntity extends BaseExpandNode {

    @SerializedName("question")
    private String question;

    @SerializedName("childNode")

    private List<BaseNode> childNode;

    @SerializedName("children")

    private List<ContentEntity> children;

    @Override
    public List<BaseNode> getChildNode() {
        // On null a new empty list is returned each time, so items added to that list are not
        // kept.
        return childNode == null ? new ArrayList<>() : childNode;
    }

    public String getQuestion() {
        if (question == null) {
            question = "";
        }
        return question;
    }

    public void setChildNode(List<BaseNode> childNode) {
        // new children start collapsed
        this.setExpanded(false);
        this.childNode = childNode;
    }

    public void setChildren(List<ContentEntity> children) {
        this.children = children;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
