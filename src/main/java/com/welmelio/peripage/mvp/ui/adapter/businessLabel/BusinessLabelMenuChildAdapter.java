/*
 * Binds each menu child entity to a row showing its icon resource and name, and hands taps on the
 * row container to a listener set through setListener, passing the tapped entity.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuChildEntity;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;

public class BusinessLabelMenuChildAdapter extends BaseQuickAdapter<BusinessLabelMenuChildEntity, BaseViewHolder> {
    private ItemClickListener listener;
    public BusinessLabelMenuChildAdapter(List<BusinessLabelMenuChildEntity> data) {
        super(R.layout.item_business_label_menu_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessLabelMenuChildEntity item) {
        helper.setImageResource(R.id.imgItem, item.getRes());
        helper.setText(R.id.tvItem,item.getName());
        LinearLayout linearLayout = helper.getView(R.id.llItem);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils reports as coming too soon after a previous one are
                // dropped, so a double tap does not reach the listener twice.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // With no listener set, a tap does nothing.
                if (listener != null){
                    listener.onCustomItemClick(item);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
