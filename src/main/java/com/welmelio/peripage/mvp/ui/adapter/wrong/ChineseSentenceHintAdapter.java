/*
 * Shows hint words as tiles and highlights a single tile, chosen from the list size alone and not
 * from user input.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

public class ChineseSentenceHintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChineseSentenceHintAdapter(List<String> data) {
        super(R.layout.item_chinese_details_sentence_hint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvWord, item);

        int bgResId = R.mipmap.bg_field;
        //超过6个时选中倒数第三个，否则选中最后一个
        int size = getData().size();
        // With 8 items, position 5 is highlighted; with 4 items, position 3 (the last) is
        // highlighted.
        if (size > 6) {
            if (position == size - 3) {
                bgResId = R.mipmap.bg_field_on;
            }
        } else if (position == size - 1) {
            bgResId = R.mipmap.bg_field_on;
        }
        helper.setBackgroundResource(R.id.tvWord, bgResId);
    }
}
