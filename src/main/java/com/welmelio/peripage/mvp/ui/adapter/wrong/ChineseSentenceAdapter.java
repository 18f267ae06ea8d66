/*
 * Shows sentence words as tiles with one tile highlighted. Because the index starts at 0, the
 * first tile is highlighted until another is chosen. A tap on a different, available word notifies
 * the listener, moves the highlight and redraws the list.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;

public class ChineseSentenceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ItemClickListener listener;

    /**
     * Index of the highlighted tile; it defaults to 0.
     */
    private int selectedPosition;

    public ChineseSentenceAdapter(List<String> data) {
        super(R.layout.item_chinese_details_sentence, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvWord, item);
        int position = helper.getAdapterPosition();
        helper.setBackgroundResource(R.id.tvWord, selectedPosition == position ? R.mipmap.bg_field_on : R.mipmap.bg_field);
        helper.getView(R.id.tvWord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated fast taps are ignored first, then taps on words that CommonUtil reports
                // as unavailable.
                if (ClickUtils.isFastClick(view))
                    return;
                if (!CommonUtil.getInstance().isWordAvailable(item)) {
                    return;
                }
                // Tapping the tile that is already highlighted does nothing. The listener is
                // called without a null check, so it must be set before any tap.
                if (selectedPosition != position) {
                    listener.onCustomItemClick(item);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }

            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
