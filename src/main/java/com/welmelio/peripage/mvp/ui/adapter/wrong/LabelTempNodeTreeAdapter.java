/*
 * Builds a two-level list of parent and sub label-template nodes on BaseNodeAdapter. The
 * constructor registers one provider for parent nodes and one for sub nodes, each holding its
 * click listener. getItemType maps every node to the type that selects its provider.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;

import java.util.List;

public class LabelTempNodeTreeAdapter extends BaseNodeAdapter {
    private final SubNodeProvider subNodeProvider;

    public LabelTempNodeTreeAdapter(ParentNodeClickListener parentNodeClickListener, SubNodeClickListener subNodeClickListener) {
        // Providers are registered here, before any data arrives, so every node type has a
        // renderer.
        addNodeProvider(new ParentNodeProvider(parentNodeClickListener));
        subNodeProvider = new SubNodeProvider(subNodeClickListener);
        addNodeProvider(subNodeProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof LabelTempParentNodeEntity) {
            return 0;
        } else if (node instanceof LabelTempSubNodeEntity) {
            return 1;
        }
        // Parent entities map to 0, sub entities to 1, and any other BaseNode to -1.
        return -1;
    }

    public interface ParentNodeClickListener {
        void onParentClick(int position, LabelTempParentNodeEntity entity);
    }

    public interface SubNodeClickListener {
        void onSubClick(int position, LabelTempSubNodeEntity entity);
    }
}
