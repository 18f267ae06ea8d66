/*
 * Renders the left-hand column of product categories, each with a name and a left drawable icon,
 * and keeps one row highlighted by index. On a tap this adapter changes the selection itself: it
 * stores the tapped position, rebinds all rows, then hands the item to the shared
 * ItemClickListener. setSelectedPosition lets callers move the highlight without a tap.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;

import java.util.List;

import callback.ItemClickListener;
import me.jessyan.autosize.utils.AutoSizeUtils;
import click.ClickUtils;

public class ProductLeftAdapter extends BaseQuickAdapter<HomeDeviceItemEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition=0;
    private ItemClickListener clickListener;
    public ProductLeftAdapter(@Nullable List<HomeDeviceItemEntity> data) {
        super(R.layout.item_product_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeviceItemEntity item) {
           final int position=getItemPosition(item);
            LinearLayout llProductTypeName = helper.getView(R.id.llProductTypeName);
            TextView tvProductTypeName = helper.getView(R.id.tvProductTypeName);
            helper.setText(R.id.tvProductTypeName, item.getName());
            // Places the item's icon to the left of the name with a 4 dp gap converted to pixels.
            DashedBorderHelper.setDrawableLeft(getContext(), AutoSizeUtils.dp2px(getContext(),4), item.getItemIcon(), tvProductTypeName);
            llProductTypeName.setSelected(selectedPosition == position);

        llProductTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A debounced tap returns before the selection changes.
                if (ClickUtils.isFastClick(v)) return;
                // The position was fixed when this row was bound, by looking the item up in the
                // data list.
                selectedPosition = position;
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onCustomItemClick(item);
                }
            }
        });
    }
    public void setSelectedPosition(int position) {
        selectedPosition=position;
        notifyDataSetChanged();
    }
    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }
}
