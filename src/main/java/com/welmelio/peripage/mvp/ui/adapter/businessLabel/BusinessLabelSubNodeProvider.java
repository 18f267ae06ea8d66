/*
 * Renders a second-level row of a node tree, showing a sub node's title and marking its line and
 * text as selected from the entity's flag. Tapping an unselected row finds the parent node in the
 * adapter's data whose id equals the sub node's parent id, selects that parent's child with the
 * same id and clears its siblings. It then redraws the whole list and reports the tap to the
 * listener given at construction. Taps on an already-selected row and rapid repeat taps change
 * nothing.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;

import java.util.List;

import click.ClickUtils;

/**
 * Describe: 商业标签云 子节点
 */
public class BusinessLabelSubNodeProvider extends BaseNodeProvider {
    /**
     * May be null; it is checked before each tap is reported.
     */
    private BusinessLabelCloudTreeAdapter.SubNodeListener listener;

    public BusinessLabelSubNodeProvider(BusinessLabelCloudTreeAdapter.SubNodeListener subNodeListener) {
        this.listener = subNodeListener;
    }

    @Override
    public int getItemViewType() {
        // Type 1 is the key under which the tree adapter matches sub node rows to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_business_label_temp_left_sublevel;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        LabelTempSubNodeEntity entity = (LabelTempSubNodeEntity) data;
        helper.setText(R.id.tvName, entity.getTitle());
        View line = helper.getView(R.id.line);
        TextView tvName = helper.getView(R.id.tvName);
        LinearLayout llItemView = helper.getView(R.id.llItemView);
        line.setSelected(entity.isSelected());
        tvName.setSelected(entity.isSelected());
        // The click listener is replaced on every bind, so a recycled row always acts on the
        // entity it currently shows.
        llItemView.setOnClickListener(v -> selectSubNode(entity, v));
    }

    /**
     * 二级标签的点击事件
     */
    private void selectSubNode(LabelTempSubNodeEntity entity, View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        // Only an unselected row changes selection, so tapping the selected row neither redraws
        // nor notifies the listener again.
        if (!entity.isSelected()) {
            try {
                List<BaseNode> data = getAdapter().getData();
                for (BaseNode datum : data) {
                    if (datum instanceof LabelTempParentNodeEntity) {
                        LabelTempParentNodeEntity parentNodeEntity = (LabelTempParentNodeEntity) datum;
                        // Only children of the matching parent are touched; sub nodes under other
                        // parents keep their flags, so each parent holds its own selection.
                        if (parentNodeEntity.getId() == entity.getParentId()) {
                            List<BaseNode> childNode = parentNodeEntity.getChildNode();
                            if (childNode.size() == 0) {
                                continue;
                            }
                            for (BaseNode childDatum : childNode) {
                                if (childDatum instanceof LabelTempSubNodeEntity) {
                                    LabelTempSubNodeEntity subNodeEntity = (LabelTempSubNodeEntity) childDatum;
                                    if (subNodeEntity.getId() == entity.getId()) {
                                        subNodeEntity.setSelected(true);
                                    } else {
                                        subNodeEntity.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                }
                // Rebinding every row is what clears the highlight on the previously selected
                // sibling.
                getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                // A failure during the walk is only printed; the listener below is still called.
                e.printStackTrace();
            }

            if (listener != null) {
                listener.onSubNodeClick(entity);
            }

        }

    }


}
