/*
 * Shows bill template thumbnails loaded from each entity's image URL. Each row also has a delete
 * icon whose visibility follows the deletable flag.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class BillAdapter extends BaseQuickAdapter<BillInfoEntity, BaseViewHolder> {

    private boolean deletable = false;

    public BillAdapter(List data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoEntity item) {
        ImageView iv_show = helper.getView(R.id.iv_show);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(),
                        ImageRequestBuilder.builder().withUrl(item.getImg_url()).withImageView(iv_show).build());
        // setVisible switches between VISIBLE and INVISIBLE, so the icon's space stays reserved
        // even when it is hidden.
        helper.setVisible(R.id.iv_delete, deletable);
    }
}
