/*
 * Binds LabelSizeEntity names to a list and hides the divider under the last row.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;

import java.util.List;

public class LabelSizeAdapter extends BaseQuickAdapter<LabelSizeEntity, BaseViewHolder> {

    public LabelSizeAdapter(List<LabelSizeEntity> data) {
        super(R.layout.item_label_size, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelSizeEntity item) {
        int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_name, item.getName());
        // With four items, only position 3 hides main_select_line; the check uses the position at
        // bind time.
        holder.setGone(R.id.main_select_line, position == getData().size() - 1);
    }
}
