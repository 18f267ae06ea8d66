/*
 * Shows home-menu items as an icon and a name, and hands the tapped entity to the listener once
 * the fast-click guard by view id lets the tap through.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.WrongHomeEntity;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;

public class WrongHomeAdapter extends BaseQuickAdapter<WrongHomeEntity, BaseViewHolder> {

    private ItemClickListener clickListener;

    public WrongHomeAdapter(List<WrongHomeEntity> data){
        super(R.layout.item_wrong_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongHomeEntity entity) {
        helper.setText(R.id.itemName, entity.getItemName());
        helper.setImageResource(R.id.itemIcon, entity.getIconRes());
        helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the same view id inside the guard window is dropped, and the
                // listener is not called.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if(clickListener != null){
                    clickListener.onCustomItemClick(entity);
                }
            }
        });
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }
}
