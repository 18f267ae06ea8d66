/*
 * Builds a help list as a tree of question and content nodes, with one node provider registered
 * for each kind. getItemType tells the base adapter which provider binds each node: 0 for
 * QuestionEntity and 1 for ContentEntity.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.mvp.model.entity.ContentEntity;
import com.welmelio.peripage.mvp.model.entity.QuestionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.provider.ContentNodeProvider;
import app.provider.HelpQuestionProvider;

public class HelpAdapter extends BaseNodeAdapter {

    public HelpAdapter() {
        addNodeProvider(new HelpQuestionProvider());
        addNodeProvider(new ContentNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof QuestionEntity) {
            return 0;
        } else if (baseNode instanceof ContentEntity) {
            return 1;
        }
        // Nodes of any other class get -1, a type distinct from both registered kinds.
        return -1;
    }
}
