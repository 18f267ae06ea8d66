/*
 * Binds EmojiTagEntity items to a tab strip of icons and tracks which tab is selected. convert
 * styles the row at selectedPosition as selected and loads each icon from its URL. A click reports
 * the position to the OnTabSelectListener, stores it as the new selection and rebinds every row,
 * so the old tab dims and the new one lights.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;

import java.util.List;

import click.ClickUtils;
import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class LabelEmojiTitleAdapter extends BaseQuickAdapter<EmojiTagEntity, BaseViewHolder> {
    private OnTabSelectListener tabListener;

    /**
     * Starts at 0, so the first tab is highlighted before any click.
     */
    private int selectedPosition = 0;

    public LabelEmojiTitleAdapter(List<EmojiTagEntity> data) {
        super(R.layout.item_label_emoji_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmojiTagEntity item) {
        // Taken at bind time and captured by the click handler below.
        int position = holder.getAdapterPosition();
        try {
            // The selected tab shows its underline, full opacity and a selected rl_bg. Other tabs
            // hide the line while keeping its space and drop to 0.3 alpha.
            holder.getView(R.id.view_line).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            ImageView imageView = holder.getView(R.id.ivTab);
            imageView.setAlpha(position == selectedPosition ? 1.0f : 0.3f);
            ((RelativeLayout) holder.getView(R.id.rl_bg)).setSelected(position == selectedPosition ? true : false);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(item.getIcon_url()).
                    withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                    .withImageView(imageView)
                    .build());
        } catch (Exception e) {
            // A failure while styling or loading is printed and skipped, so the click handler is
            // still attached.
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (tabListener != null) {
                    // The listener runs before selectedPosition changes, so getSelectedPosition
                    // inside the callback still returns the previous tab.
                    tabListener.onTabSelected(position);
                }
                selectedPosition = position;
                // Rebinds all rows so only the new position keeps the selected look.
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setTabListener(OnTabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
