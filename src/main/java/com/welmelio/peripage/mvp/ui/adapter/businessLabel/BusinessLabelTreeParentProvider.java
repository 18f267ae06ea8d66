/*
 * Draws and handles the parent rows of a two-level template tree, each showing a title and an
 * arrow whose rotation and the row's selected state follow the expanded flag. Tapping a collapsed
 * parent expands it and collapses the others. If that parent differs from the last one expanded,
 * its first child is marked selected, the list is redrawn and the parent is reported to the
 * listener. The expand and collapse calls pass payload values that return through the payload
 * overload of convert, which then animates only the arrow instead of rebinding the row.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;

import java.util.List;
import java.util.Objects;

public class BusinessLabelTreeParentProvider extends BaseNodeProvider {

    /**
     * Position of the last group expanded; the group itself is identified by expandedId.
     */
    private int expandedPosition = 0;
    /**
     * Id of the parent last expanded; it is null until the first bind of an already expanded
     * parent or the first tap that opens a new group.
     */
    private Object expandedId = null;
    private BusinessLabelCloudTreeAdapter.ParentNodeListener listener;

    public BusinessLabelTreeParentProvider(BusinessLabelCloudTreeAdapter.ParentNodeListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this view type, 0, against node item types to pick this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_business_label_temp_left_parent_level;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        LabelTempParentNodeEntity entity = (LabelTempParentNodeEntity) data;
        helper.setText(R.id.tvName, entity.getTitle());
        helper.setBackgroundResource(R.id.llItemView, R.drawable.selector_ffffff_f9f9f9);
        helper.setImageResource(R.id.imgItemArrow, R.mipmap.icon_gray_chevron_down);     //默认箭头
        // The arrow is hidden for a parent with a null or empty child list, since that parent has
        // nothing to expand.
        if (entity.getChildNode() == null || entity.getChildNode().size() == 0) {
            helper.setVisible(R.id.imgItemArrow, false);
        } else {
            helper.setVisible(R.id.imgItemArrow, true);
        }
        // A full bind sets the arrow without animation, so it jumps straight to its final
        // rotation.
        updateArrow(helper, data, false);
        // The group expanded in the data from the start counts as the last one expanded.
        if (expandedId == null && entity.isExpanded()) {
            expandedId = entity.getId();
        }
    }

    private void updateArrow(BaseViewHolder helper, BaseNode data, boolean animate) {
        LabelTempParentNodeEntity entity = (LabelTempParentNodeEntity) data;
        ImageView imgItemArrow = helper.getView(R.id.imgItemArrow);
        LinearLayout llItemView = helper.getView(R.id.llItemView);

        // Expanded means rotation 0 and a selected row; collapsed means -180 and unselected, so an
        // animated change turns the arrow half a circle over 200 ms.
        if (entity.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imgItemArrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0).start();
            } else {
                imgItemArrow.setRotation(0);
            }
            llItemView.setSelected(true);
        } else {
            if (animate) {
                ViewCompat.animate(imgItemArrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-180).start();
            } else {
                imgItemArrow.setRotation(-180);
            }
            llItemView.setSelected(false);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        LabelTempParentNodeEntity entity = (LabelTempParentNodeEntity) data;
        //这里使用payload进行增量刷新（避免整个item刷新导致的不必要burning）
        if (entity.isExpanded()){
            // Collapsing passes 110 as the parent payload, which the payload convert turns into an
            // arrow animation.
            getAdapter().collapse(position, true, true, 110);
        }else {
            // Expands this parent with animation and collapses any other expanded parent; 110 goes
            // to this parent and 55 to the collapsed ones, and both trigger the arrow animation.
            getAdapter().expandAndCollapseOther(
                    position,
                    false,
                    true,
                    true,
                    true,
                    110,
                    55);

            // Re-opening the group expanded last skips the reset below, so its child selection and
            // the listener call stay unchanged.
            if (!Objects.equals(expandedId, entity.getId())) {
                List<BaseNode> baseNodeList = getAdapter().getData();
                // Finds the tapped parent in the flat data list and selects only its first child;
                // e.g. with three children, index 0 becomes selected and 1 and 2 are cleared.
                for (BaseNode baseNode : baseNodeList){
                    if (baseNode instanceof  LabelTempParentNodeEntity){
                        LabelTempParentNodeEntity parentNodeEntity = (LabelTempParentNodeEntity)baseNode;
                        if ((parentNodeEntity).getId() == entity.getId()){
                            List<BaseNode> subBaseNodeList = parentNodeEntity.getChildNode();
                            if (subBaseNodeList != null && subBaseNodeList.size() != 0) {
                                int size = subBaseNodeList.size();
                                for (int i=0;i<size;i++){
                                    BaseNode sub = subBaseNodeList.get(i);
                                    if (sub instanceof LabelTempSubNodeEntity){
                                        LabelTempSubNodeEntity subNodeEntity = (LabelTempSubNodeEntity)sub;
                                        if ( i == 0 ){
                                            subNodeEntity.setSelected(true);
                                        }else {
                                            subNodeEntity.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A full refresh, so every child row redraws its new selection state.
                getAdapter().notifyDataSetChanged();

                expandedPosition = position;
                expandedId = entity.getId();

                if (listener != null){
                    listener.onParentNodeClick(entity);
                }
            }
        }

    }


    /**
     * 部分刷新。
     * 使用payload进行增量刷新（避免整个item刷新导致的不必要burning）
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List payloads) {
        // Only Integer payloads equal to 110 or 55 animate the arrow; other payloads are ignored,
        // and the row is not rebound here.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int payloadInt = (int) payload;
                if (payloadInt == 110 || payloadInt == 55) {
                    updateArrow(helper, item, true);
                }
            }
        }
    }
}
