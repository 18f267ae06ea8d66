/*
 * Colors each product title by whether its adapter position equals selectedPosition, and shows the
 * top spacer only on the first row. It is built with layout id 0 through a protected constructor.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;

public class ProductSelectAdapter extends BaseQuickAdapter<ProductSelectEntity, BaseViewHolder> {

    /**
     * Left at the default 0, so the first row gets the selected color; nothing in this class
     * changes it.
     */
    private int selectedPosition;
    @Override
    protected void convert(BaseViewHolder helper, ProductSelectEntity item) {
        final int position=helper.getAdapterPosition();
        helper.setText(R.id.tvTitle,item.getName());
        helper.setTextColor(R.id.tvTitle,position==selectedPosition?
                getContext().getResources().getColor(R.color.colorD9000000):
                getContext().getResources().getColor(R.color.color73000000));
        // setVisible hides the spacer with INVISIBLE rather than GONE, so the other rows keep its
        // room.
        helper.setVisible(R.id.topSpace,position==0);
    }

    protected ProductSelectAdapter() {
        super(0);
    }
}
