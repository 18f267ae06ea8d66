/*
 * Drives a two-level tree list: parent rows are LabelTempParentNodeEntity and child rows are
 * LabelTempSubNodeEntity. Each kind is drawn by its own provider, built with the matching click
 * listener. getItemType tells BaseNodeAdapter which provider draws a given row.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;

import java.util.List;

public class BusinessLabelCloudTreeAdapter extends BaseNodeAdapter {
    private final BusinessLabelSubNodeProvider subNodeProvider;

    public BusinessLabelCloudTreeAdapter(ParentNodeListener parentNodeListener, SubNodeListener subNodeListener) {
        //父节点
        addNodeProvider(new BusinessLabelTreeParentProvider(parentNodeListener));
        //子节点
        subNodeProvider = new BusinessLabelSubNodeProvider(subNodeListener);
        addNodeProvider(subNodeProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Returns 0 for parent rows and 1 for child rows. Any other node class yields -1, and no
        // provider is registered here for that type.
        BaseNode node = data.get(position);
        if (node instanceof LabelTempParentNodeEntity) {
            return 0;
        } else if (node instanceof LabelTempSubNodeEntity) {
            return 1;
        }
        return -1;
    }

    public interface ParentNodeListener {
        void onParentNodeClick(LabelTempParentNodeEntity entity);
    }

    public interface SubNodeListener {
        void onSubNodeClick(LabelTempSubNodeEntity entity);
    }

}
