/*
 * Shows template images in a list. Each row loads its image from the item's image URI, extra space
 * is added below the last row, and a tap on a row's edit button passes that item to an optional
 * listener.
 */
package com.welmelio.peripage.mvp.ui.adapter.mbrush;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class MbrushModelItemAdapter extends BaseQuickAdapter<MburshModelBean, BaseViewHolder> {
    public MbrushModelItemAdapter(List<MburshModelBean> data) {
        super(R.layout.item_mbrush_model,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MburshModelBean item) {
        ImageView view = helper.getView(R.id.ivUrl);
        ImageLoader2.loadImageSafe(getContext(),item.getImage_uri(),view);
        Space lastBottomSpace = helper.getView(R.id.lastBottomSpace);
        // The raw adapter position is compared with the data size, so with three items the bottom
        // spacer shows only at position 2.
        if(helper.getAdapterPosition()==getData().size()-1){
            lastBottomSpace.setVisibility(View.VISIBLE);
        }else{
            lastBottomSpace.setVisibility(View.GONE);
        }
        Space lastTopSpace = helper.getView(R.id.lastTopSpace);
        if(helper.getAdapterPosition()==0){
            lastTopSpace.setVisibility(View.GONE);
        }else{
            lastTopSpace.setVisibility(View.GONE);
        }
        helper.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are dropped by ClickUtils.isFastClick, and with no listener
                // set the tap does nothing.
                if (ClickUtils.isFastClick(v)) return;
                if(listener!=null){
                    listener.onCustomItemClick(item);
                }
            }
        });
    }

    /**
     * Receives the item whose edit button was tapped; it may stay null.
     */
    private ItemClickListener listener;
    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }
}
