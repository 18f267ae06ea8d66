/*
 * Shows tattoo templates as images loaded through the app component's image loader from each
 * entity's image URI, with an optional title underneath. Image taps are reported to an
 * ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooTempAdapter extends BaseQuickAdapter<TattooTempEntity, BaseViewHolder> {

    private ItemClickListener listener;

    public TattooTempAdapter(List data) {
        super(R.layout.item_tattoo_temp, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TattooTempEntity item) {
        // The loader is looked up from the context on each bind, and the request targets this
        // holder's image view, so a recycled row receives the newly bound item's image.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(item.getImage_uri())
                        .withImageView((ImageView) holder.getView(R.id.itemImg))
                        .build());
        holder.setText(R.id.itemTempName,item.getTitle());
        // The title view is hidden when the title is empty, so untitled templates show only their
        // image.
        holder.setGone(R.id.itemTempName,item.getTitle().isEmpty());
        holder.getView(R.id.itemImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in quick succession are dropped before reaching the listener.
                if (ClickUtils.isFastClick(v))return;
                if (listener != null) {
                    listener.onCustomItemClick( item);
                }
            }
        });
    }


    public void setListener(ItemClickListener itemListener) {
        this.listener = itemListener;
    }



}
