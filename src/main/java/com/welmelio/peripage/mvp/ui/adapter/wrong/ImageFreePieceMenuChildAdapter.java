/*
 * Renders menu entries, each with an icon resource and a name taken from an
 * ImageFreePieceMenuChildEntity, and passes the tapped entity to the registered ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceMenuChildEntity;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class ImageFreePieceMenuChildAdapter extends BaseQuickAdapter<ImageFreePieceMenuChildEntity, BaseViewHolder> {

    private ItemClickListener listener;

    public ImageFreePieceMenuChildAdapter(List data) {
        super(R.layout.item_business_label_menu_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageFreePieceMenuChildEntity entity) {
        helper.setImageResource(R.id.imgItem, entity.getRes());
        helper.setText(R.id.tvItem, entity.getName());
        LinearLayout llItem = helper.getView(R.id.llItem);
        // The whole llItem row is the touch target, not just the icon or the label.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickUtils.isFastClick(v) returns true are dropped and never
                // reach the listener; with no listener set, every tap is ignored.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (listener != null) {
                    listener.onCustomItemClick(entity);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
