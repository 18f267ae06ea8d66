/*
 * Shows emoji category icons as tabs and highlights the tab at selectedPosition. A tap only
 * reports its position to the CustomItemClickListener. The highlight moves when the caller passes
 * that position to setSelectedPosition, which redraws every tab.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;

import java.util.List;

import app.network.ImageRequestBuilder;

import click.ClickUtils;

import com.jess.arms.utils.ArmsUtils;

public class NotesBrowItemAdapter extends BaseQuickAdapter<EmojiTagEntity, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no tab is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;
    private CustomItemClickListener customItemClickListener;

    public NotesBrowItemAdapter(List<EmojiTagEntity> data) {
        super(R.layout.item_notes_brow_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmojiTagEntity data) {

        int position = holder.getAdapterPosition();
        // With selectedPosition 2, only the third tab is marked selected. Every other tab is
        // explicitly cleared, so recycled tabs drop their old state.
        boolean selectable = selectedPosition == position;

        LinearLayout llTags = holder.getView(R.id.llTags);
        ImageView imgTags = holder.getView(R.id.imgTags);


        if (selectable) {
            llTags.setSelected(true);
        } else {
            llTags.setSelected(false);
        }

        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(data.getIcon_url())
                .withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                .withImageView(imgTags)
                .build());

        holder.getView(R.id.llTags).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps flagged by ClickUtils.isFastClick are dropped. Nothing here changes the
                // selection itself.
                if (ClickUtils.isFastClick(view)) return;

                if (customItemClickListener != null) {
                    customItemClickListener.onCustomItemClick(position);
                }

            }
        });


    }

    /**
     * Does not reset selectedPosition, so a list loaded later opens with the same index
     * highlighted.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws all rows, because both the old and the new selected tab have to change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setCustomItemClickListener(CustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }


    public interface CustomItemClickListener {
        void onCustomItemClick(int position);
    }

}
