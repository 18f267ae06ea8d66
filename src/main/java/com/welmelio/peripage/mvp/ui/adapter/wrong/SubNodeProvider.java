/*
 * Renders the child rows of the label-template tree. The row's line and title show the node's
 * selected flag. Tapping an unselected row makes it the only selected child among its siblings,
 * redraws the list and notifies the listener. Tapping an already selected row, or tapping again
 * inside the ClickUtils fast-click window, does nothing.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;

import java.util.List;

import click.ClickUtils;

public class SubNodeProvider extends BaseNodeProvider {

    private LabelTempNodeTreeAdapter.SubNodeClickListener listener;

    public SubNodeProvider(LabelTempNodeTreeAdapter.SubNodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type 1, distinct from the parent provider's 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_label_temp_left_sublevel;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode data) {
        // The position is read at bind time and later passed to the listener, so it is the
        // position as of the last bind, not the moment of the tap.
        int adapterPosition = helper.getAdapterPosition();
        LabelTempSubNodeEntity lvNode = (LabelTempSubNodeEntity) data;
        helper.setText(R.id.tvName, lvNode.getTitle());

        View line = helper.getView(R.id.line);
        TextView tvName = helper.getView(R.id.tvName);
        LinearLayout llItemView = helper.getView(R.id.llItemView);

        // Both views mirror the node's selected flag, so their selected state styles the chosen
        // row.
        line.setSelected(lvNode.isSelected());
        tvName.setSelected(lvNode.isSelected());

        // Each bind sets a new click listener, which captures this bind's node and position.
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                if (lvNode.isSelected()) {

                } else {
                    try {
                        // Siblings are found by matching a parent's id to this node's parentId.
                        // Each sibling is then marked selected only if its id equals the tapped
                        // node's id.
                        List<BaseNode> baseNodes = getAdapter().getData();
                        for (BaseNode baseNode : baseNodes) {
                            if (baseNode instanceof LabelTempParentNodeEntity) {
                                LabelTempParentNodeEntity temp = (LabelTempParentNodeEntity) baseNode;
                                if (temp.getId() == lvNode.getParentId()) {
                                    List<BaseNode> childNodes = temp.getChildNode();
                                    if (childNodes.size() != 0) {

                                        for (BaseNode node : childNodes) {
                                            if (node instanceof LabelTempSubNodeEntity) {
                                                ((LabelTempSubNodeEntity) node).setSelected(((LabelTempSubNodeEntity) node).getId() == lvNode.getId());
                                            }

                                        }


                                    }
                                }

                            }
                        }
                        // Any exception during the search or the redraw is printed and swallowed,
                        // and the listener below is still called.
                        getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (listener != null) listener.onSubClick(adapterPosition, lvNode);
                }


            }
        });
    }

}
