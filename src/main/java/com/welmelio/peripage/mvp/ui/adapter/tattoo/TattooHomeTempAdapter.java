/*
 * Lists tattoo template categories with an icon picked by row position, and hands the tapped
 * category entity to an ItemClickListener, ignoring taps that ClickUtils flags as too fast.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooTempCategoryEntity;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooHomeTempAdapter extends BaseQuickAdapter<TattooTempCategoryEntity, BaseViewHolder> {
    public TattooHomeTempAdapter(List data) {
        super(R.layout.item_tattoo_template, data);
    }

    private ItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder holder, TattooTempCategoryEntity item) {
        // The position comes from looking the item up in the data list, not from the holder.
        int position = getItemPosition(item);
        // No URL is given, so the row shows only the placeholder, which is the same as the error
        // image: position 1 gives the pattern icon, 2 gives the animal icon, and 0 or any other
        // position gives the flower icon.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(),
                        ImageRequestBuilder.builder().withPlaceholderRes((position == 1) ? R.mipmap.ic_tattoo_pattern_s :
                                (position == 2) ? R.mipmap.ic_tattoo_animal_s : R.mipmap.ic_tattoo_flower_s).withErrorRes((position == 1) ? R.mipmap.ic_tattoo_pattern_s :
                                        (position == 2) ? R.mipmap.ic_tattoo_animal_s : R.mipmap.ic_tattoo_flower_s).withImageView((ImageView) holder.getView(R.id.itemIcon)).build());
        holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v.getId())){
                    return;
                }
                // The listener gets the category entity, not its position.
                if (listener != null) {
                    listener.onCustomItemClick(item);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
