/*
 * Renders the parent (group) rows of a two-level label-template tree and handles taps on them.
 * Each row shows its title and an arrow; the arrow is hidden when there are no children and is
 * rotated to match the expanded state. A tap either collapses the open parent or expands this one
 * while collapsing the others. The expand and collapse calls pass the payloads 110 and 55, which
 * the partial-bind convert turns into arrow animations. When a tap expands a different parent than
 * last time, that parent's first child becomes selected, the list is redrawn and the listener is
 * notified.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;

import java.util.List;

public class ParentNodeProvider extends BaseNodeProvider {

    /**
     * Row of the last parent whose expansion reset the child selection; onClick compares the
     * tapped position against it. Because it starts at 0, a first tap on the parent in row 0
     * expands it without that reset and without calling the listener.
     */
    private int selectedPosition = 0;

    private LabelTempNodeTreeAdapter.ParentNodeClickListener listener;

    public ParentNodeProvider(LabelTempNodeTreeAdapter.ParentNodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type 0 keeps parent rows apart from the sub rows, whose provider returns 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_label_temp_left_parent_level;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode data) {
        // The cast relies on the adapter sending only LabelTempParentNodeEntity to view type 0.
        // The background and arrow image are set on every full bind, so a reused holder takes this
        // row's look.
        LabelTempParentNodeEntity entity = (LabelTempParentNodeEntity) data;
        helper.setText(R.id.tvName, entity.getTitle());
        helper.setBackgroundResource(R.id.llItemView, R.drawable.selector_ffffff_f9f9f9);
        helper.setImageResource(R.id.imgItemArrow, R.mipmap.icon_gray_chevron_down);

        List<BaseNode> childNode = entity.getChildNode();
        // A null or empty child list hides the arrow, because there is nothing to expand.
        if (childNode == null || childNode.size() == 0) {
            helper.setVisible(R.id.imgItemArrow, false);
        } else {
            helper.setVisible(R.id.imgItemArrow, true);
        }
        // On a full bind the arrow jumps straight to its state without animating.
        updateArrow(helper, data, false);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode data, List<?> payloads) {

        // Only the Integer payloads 110 and 55, which onClick passes to collapse and expand, are
        // acted on here; they animate the arrow to its new state. Any other payload leaves the row
        // as it is.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if ((int) payload == 110 || (int) payload == 55) {
                    updateArrow(helper, data, true);
                }
            }
        }
    }


    /**
     * Expanded rows get the arrow at 0 degrees and a selected item view. Collapsed rows get -180
     * degrees and an unselected item view. Animated turns run for 200 ms with a decelerating
     * curve.
     */
    private void updateArrow(BaseViewHolder helper, BaseNode data, boolean animate) {
        LabelTempParentNodeEntity lvNode = (LabelTempParentNodeEntity) data;

        ImageView ivArrow = helper.getView(R.id.imgItemArrow);
        LinearLayout llItemView = helper.getView(R.id.llItemView);
        if (lvNode.isExpanded()) {
            if (animate) {
                ViewCompat.animate(ivArrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                ivArrow.setRotation(0f);
            }
            llItemView.setSelected(true);
        } else {
            if (animate) {
                ViewCompat.animate(ivArrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-180f).start();
            } else {
                ivArrow.setRotation(-180f);
            }
            llItemView.setSelected(false);
        }

    }


    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        LabelTempParentNodeEntity lvNode = (LabelTempParentNodeEntity) data;
        // Tapping an open parent collapses it, with payload 110 so its own arrow animates.
        if (lvNode.isExpanded()) {
            getAdapter().collapse(position, true, true, 110);
        } else {
            // Tapping a closed parent expands it and collapses any other open parent. Payload 110
            // goes to this row and 55 to the rows that collapse.
            getAdapter().expandAndCollapseOther(position, false, true, true, true, 110, 55);
            if (selectedPosition != position) {

                // Finds this parent by id in the adapter's flat data and marks only its first sub
                // node as selected. For example, children A, B, C become selected, unselected,
                // unselected.
                List<BaseNode> baseNodes = getAdapter().getData();
                for (BaseNode baseNode : baseNodes) {
                    if (baseNode instanceof LabelTempParentNodeEntity) {
                        LabelTempParentNodeEntity temp = (LabelTempParentNodeEntity) baseNode;
                        if (temp.getId() == lvNode.getId()) {
                            List<BaseNode> childNodes = temp.getChildNode();
                            if (childNodes.size() != 0) {

                                for (int i = 0, size = childNodes.size(); i < size; i++) {
                                    BaseNode node = childNodes.get(i);
                                    if (node instanceof LabelTempSubNodeEntity)
                                        if (i == 0) {
                                            ((LabelTempSubNodeEntity) node).setSelected(true);
                                        } else {
                                            ((LabelTempSubNodeEntity) node).setSelected(false);
                                        }
                                }
                            }
                        }

                    }
                }
                // Rebinds every row so the newly shown sub rows pick up their new selected flags.
                getAdapter().notifyDataSetChanged();
                // The row the parent sits on after the expand (which collapsed any open parent above
                // it) is stored, so the next click on a different parent never matches it.
                selectedPosition = getAdapter().getItemPosition(lvNode);
                // The listener gets the position from the tap, not the updated selectedPosition.
                if (listener != null) listener.onParentClick(position, lvNode);
            }

        }


    }


}
