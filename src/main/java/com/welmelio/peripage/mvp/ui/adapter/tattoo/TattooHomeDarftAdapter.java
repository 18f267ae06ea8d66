/*
 * Binds saved tattoo drafts to rows showing the name, the creation time and a thumbnail, and
 * passes the tapped draft entity to an ItemClickListener. Thumbnails come either from an inline
 * base64 string or from a URL.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooHomeDarftAdapter extends BaseQuickAdapter<TattooTempDbEntity, BaseViewHolder> {
    public TattooHomeDarftAdapter(List data) {
        super(R.layout.item_tattoo_drafts, data);
    }

    private ItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder holder, TattooTempDbEntity item) {
        holder.setText(R.id.itemName, CommonUtil.getInstance().toDisplayText(item.getName()));
        // createTime is multiplied by 1000 to turn seconds into milliseconds, and the 1000L
        // literal keeps the product in long arithmetic. Example: 1 becomes 1000 ms.
        holder.setText(R.id.itemLabelCreatedTime, CommonUtil.getInstance().toDisplayText(CommonUtil.getInstance().formatTime(item.getCreateTime() * 1000L, "yyyy/MM/dd HH:mm:ss")));
        String base64Thumb = item.getThumbUrl();
        // getThumbUrl must not be null, since contains is called on it directly; a value
        // containing "base64," is decoded locally, and anything else is fetched as a URL.
        if (base64Thumb.contains("base64,")) {
            ImageLoader2.loadImage(getContext(), CommonUtil.getInstance().decodeBase64(base64Thumb), (ImageView) holder.getView(R.id.itemIcon));
        } else {
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader()
                    .loadImage(getContext(),
                            ImageRequestBuilder.builder().withUrl(item.getThumbUrl()).withImageView((ImageView) holder.getView(R.id.itemIcon)).build());
        }
        holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils reports as too quick for this view id are dropped before
                // they reach the listener.
                if(ClickUtils.isFastClick(v.getId())){
                    return;
                }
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
