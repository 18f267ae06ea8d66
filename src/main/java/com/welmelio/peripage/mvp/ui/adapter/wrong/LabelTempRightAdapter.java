/*
 * Binds label template entries to a list showing each template's image and its size in
 * millimetres. A tap on a row's root view passes the entry to the ItemClickListener after a
 * fast-click check.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;
import click.ClickUtils;

public class LabelTempRightAdapter extends BaseQuickAdapter<LabelTempRightEntity, BaseViewHolder> {
    private ItemClickListener listener;
    private boolean selectMode = false;

    public LabelTempRightAdapter(List<LabelTempRightEntity> datas) {
        super(R.layout.item_label_temp_right, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelTempRightEntity labelTemp) {
        int position = holder.getAdapterPosition();
        // The image comes from getImage_uri through the app's image loader, with no extra
        // transform.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(labelTemp.getImage_uri())
                .withImageView((ImageView) holder.getView(R.id.imgItem))
                .build());
        // Only the row at adapter position 0 keeps topSpace; all later rows hide it.
        holder.setGone(R.id.topSpace, position != 0);
        // The size is formatted with %s, so it appears as getSizes renders it followed by mm, for
        // example 40mm.
        holder.setText(R.id.tvName, String.format("%smm", labelTemp.getSizes()));

        holder.getView(R.id.llRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps arriving too quickly on the same view are dropped.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (listener != null) {
                    // With no listener set, the tap does nothing.
                    listener.onCustomItemClick(labelTemp);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
