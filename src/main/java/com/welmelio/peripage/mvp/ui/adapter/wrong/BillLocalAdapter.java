/*
 * Shows a list of bill entries as images, each with a delete icon whose visibility comes from one
 * flag shared by every row. The host flips that flag through setDeleteVisible, which redraws all
 * rows. Delete taps reach the host through OnItemClickListener2 together with the row's position.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class BillLocalAdapter extends BaseQuickAdapter<BillInfoEntity, BaseViewHolder> {
    /**
     * Read by convert for every row, so all delete icons show or hide together; it starts hidden.
     */
    private boolean deleteVisible = false;
    private OnItemClickListener2 itemClickListener;


    public BillLocalAdapter(List<BillInfoEntity> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoEntity item) {
        // The position is taken when the row is bound and is captured by the click handler below.
        int position = helper.getAdapterPosition();
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageRequestBuilder.builder()
                        .withUrl(item.getImg_url())
                        .withImageView(helper.getView(R.id.iv_show))
                        .build());

        helper.setVisible(R.id.iv_delete, deleteVisible);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener has been registered.
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(v, position);
                }
            }
        });
    }

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
        // A full refresh is needed because the flag affects every visible row, not a single item.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener2 {
        void onCustomItemClick(View view, int position);
    }
}
