/*
 * Drives a collapsible help list in which question nodes and content nodes are drawn by two
 * providers registered in the constructor. getItemType tells the adapter which provider draws a
 * node, based on the node's class.
 */
package com.welmelio.peripage.mvp.ui.adapter.mbrush;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.mvp.model.entity.ContentEntity;
import com.welmelio.peripage.mvp.model.entity.QuestionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.provider.ContentNodeProvider;
import app.provider.HelpQuestionProvider;

public class MbrushHelpAdapter extends BaseNodeAdapter {

    public MbrushHelpAdapter(){
        super();
        addNodeProvider(new HelpQuestionProvider());
        addNodeProvider(new ContentNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Questions map to type 0 and content to type 1; any other node gets -1.
        if (node instanceof QuestionEntity) {
            return 0;
        } else if (node instanceof ContentEntity) {
            return 1;
        }
        return -1;
    }
}
