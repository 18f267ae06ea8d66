/*
 * Lists selectable products with a single-choice selection that is stored on the entities through
 * their selected flag, not in the adapter. A tap on an unselected row clears the flag on every
 * item, sets it on the tapped one, rebinds the list and then notifies the ItemClickListener. A tap
 * on the row that is already selected does nothing.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;

public class ProductRightAdapter extends BaseQuickAdapter<ProductSelectEntity, BaseViewHolder> {

    private ItemClickListener clickListener;
    public ProductRightAdapter(@Nullable List<ProductSelectEntity> data) {
        super(R.layout.item_product_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSelectEntity item) {
        final int position = getItemPosition(item);
        // The top spacer shows only on the first row and the bottom spacer only on the last; a
        // one-item list shows both.
        helper.setGone(R.id.topSpace, position != 0);
        helper.setGone(R.id.bottomSpace, position != getData().size() - 1);
        final TextView tvDeviceName = helper.getView(R.id.tvDeviceName);
        helper.setText(R.id.tvDeviceName, item.getName());
        tvDeviceName.setSelected(item.isSelected());
        tvDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                // Skipping the already selected item keeps the listener from firing again for the
                // same choice.
                if (!item.isSelected()){
                    for (ProductSelectEntity entity : getData()) {
                        entity.setSelected(false);
                    }
                    item.setSelected(true);
                    notifyDataSetChanged();
                    if (clickListener != null) {
                        clickListener.onCustomItemClick(item);
                    }
                }

            }
        });
    }
    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}
