/*
 * Shows template search results as images loaded through the app component's image loader from
 * each entity's image URI. Image taps are forwarded to the listener field when it is set.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

public class TattooTempSearchAdapter extends BaseQuickAdapter<TattooTempEntity, BaseViewHolder> {

    private ItemClickListener listener;

    /**
     * Passes 0 as the layout id; being protected, the constructor is reachable only from this
     * package or subclasses.
     */
    protected TattooTempSearchAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, TattooTempEntity item) {
        // The request targets this holder's image view, so a recycled row receives the newly bound
        // item's image.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(item.getImage_uri())
                        .withImageView((ImageView) holder.getView(R.id.itemImg))
                        .build());

        // Unlike the other template lists, no fast click check is made, so every tap reaches the
        // listener when it is set.
        holder.getView(R.id.itemImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomItemClick( item);
                }
            }
        });


    }



}
