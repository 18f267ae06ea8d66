/*
 * Shows common Chinese characters with an image, the reading and a translation. Taps on the row or
 * on the reading text go to one ItemClickListener. The listener gets the id of the tapped view
 * plus the entity, so it tells the two tap targets apart by id.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.CommonCharacterEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;
import click.ClickUtils;

public class CommonCharacterAdapter extends BaseQuickAdapter<CommonCharacterEntity, BaseViewHolder> {
    private ItemClickListener listener;

    public CommonCharacterAdapter(List<CommonCharacterEntity> list) {
        super(R.layout.item_common_character, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCharacterEntity item) {

        // The face_img URL is loaded into itemImg through the app's shared image loader.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),ImageRequestBuilder.builder()
                                                              .withUrl(item.getFace_img())
                                                              .withImageView(helper.getView(R.id.itemImg)).build());
        // Only the first pinyin entry is shown, so the pinyin list must hold at least one entry.
        helper.setText(R.id.tvOriginalText, item.getPinyin().get(0).getPinyin());
        helper.setText(R.id.tvTranslation, item.getFanyi());

        // Fast repeated taps are dropped first. Both handlers then call the listener without a
        // null check, so setListener must run before any tap.
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId()))
                    return;
                listener.onCustomItemClick(view.getId(),item);
            }
        });
        helper.getView(R.id.tvOriginalText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId()))
                    return;
                listener.onCustomItemClick(view.getId(),item);
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
