/*
 * One leaf answer of the help tree, holding the text shown under its question.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 答案: the answer under a help question node.
 */
public class ContentEntity extends BaseNode {

    private String content;

    /**
     * An answer is a leaf: it has no child nodes.
     */
    @Override
    public List<BaseNode> getChildNode() {
        // null rather than an empty list marks that there is nothing to expand below this node.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
