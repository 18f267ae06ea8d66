/*
 * Lists saved drafts with a thumbnail, name and creation time, and works in two modes. Outside
 * select mode, a tap goes to the ItemClickListener. In select mode, a tap toggles the draft's
 * selected flag and tells the hosting TattooDraftsActivity whether every draft is now selected.
 * setSelectMode switches the mode and redraws; updateSelectModeQuietly only switches it.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooDraftsActivity;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooTempDraftsAdapter extends BaseQuickAdapter<TattooTempDbEntity, BaseViewHolder> {

    private boolean selectMode;
    private ItemClickListener listener;


    public TattooTempDraftsAdapter(List data) {
        super(R.layout.item_tattoo_temp_drafts, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TattooTempDbEntity item) {
        // Header rows are subtracted so the first draft gets the top spacing whatever headers sit
        // above it.
        final int position = getItemPosition(item) - getHeaderLayoutCount();
        holder.setGone(R.id.topSpace, position != 0);
        // The selection marker is shown only in select mode.
        holder.setGone(R.id.imgSelect, !selectMode);
        holder.setText(R.id.tvName, CommonUtil.getInstance().orEmpty(item.getName()));
        // The stored creation time is multiplied by 1000 before formatting, so a stored 1700 is
        // passed on as 1700000.
        holder.setText(R.id.tvTime, CommonUtil.getInstance().orEmpty(CommonUtil.getInstance().formatTime(item.getCreateTime()*1000L, "yyyy/MM/dd HH:mm:ss")));
        ImageView itemImg = holder.getView(R.id.imgSelect);
        itemImg.setSelected(item.isSelected());
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(item.getThumbUrl())
                        .withImageView((ImageView) holder.getView(R.id.itemImg))
                        .build());

        holder.getView(R.id.llItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v))
                    return;
                // In select mode the tap never reaches the listener.
                if (selectMode) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);

                    // The scan stops at the first unselected draft; with no unselected draft,
                    // allSelected stays true.
                    boolean allSelected = true;
                    for (TattooTempDbEntity entity : getData()) {
                        if (!entity.isSelected()) {
                            allSelected = false;
                            break;
                        }
                    }
                    ((TattooDraftsActivity) getContext()).updateSelectAllState(allSelected);
                    return;
                }


                if (listener != null) {
                    listener.onCustomItemClick(item);
                }
            }
        });

    }

    /**
     * Redraws all rows so every selection marker shows or hides at once.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }
    /**
     * Rows keep their current look until their next bind picks up the new mode.
     */
    public void updateSelectModeQuietly(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setListener(ItemClickListener itemListener) {
        this.listener = itemListener;
    }


}
