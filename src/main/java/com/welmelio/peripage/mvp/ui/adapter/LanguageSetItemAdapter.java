/*
 * Shows language names in a list with two blank padding rows at each end, and draws the selected
 * row in bold at a larger size.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LanguageSetItemAdapter extends BaseQuickAdapter<LanguageEntity, BaseViewHolder> {

    /**
     * Index into getData(), including the padding rows.
     */
    private int selectedPosition = 0;

    public LanguageSetItemAdapter(List data) {
        super(R.layout.item_language_set, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageEntity item) {
        int position = getItemPosition(item);
        // Only positions 2 to size-3 carry text. Example: with 10 entries, rows 2 to 7 show names,
        // and rows 0, 1, 8 and 9 are blanked.
        if (position > 1 && position < getData().size() - 2) {
            TextView itemView = helper.getView(R.id.tvItem);
            itemView.setText(item.getRemark());
            itemView.setSelected(selectedPosition == position);
            itemView.setTypeface(Typeface.defaultFromStyle(selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL));
            // The size is converted from sp to pixels, 16 for the selected row and 14 for the
            // others, and applied in pixels.
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), selectedPosition == position ? 16 : 14));
        } else {
            helper.setText(R.id.tvItem, "");
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row so that the old selection loses its bold style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
