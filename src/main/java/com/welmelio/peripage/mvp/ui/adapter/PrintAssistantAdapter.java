/*
 * Lists question titles; tapping a row passes its entity to the registered listener after fast
 * repeat taps are filtered out.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionEntity;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;

public class PrintAssistantAdapter extends BaseQuickAdapter<PBQuestionEntity, BaseViewHolder> {

    public PrintAssistantAdapter(List data) {
        super(R.layout.item_print_assistant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PBQuestionEntity item) {
        helper.setText(R.id.itemContent, item.getTitle());
        // The listener is set on the root view and set again on each bind so that it holds this
        // row's entity.
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view))
                    return;
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(item);
                }
            }
        });
    }

    /**
     * When this is null, taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
