/*
 * Renders a picker of speed values in which the first and last entries are blank padding rows and
 * the row at selectedPosition is bold and larger. Hints go only on the value "1" (slow) and the
 * value "9" (fast, recommended); every other value gets an empty hint. The selected index changes
 * only through setSelectedPosition, which redraws every row.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectSpeedItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 当前选中的位置
    private int selectedPosition = 0;

    public SelectSpeedItemAdapter(List<String> data) {
        super(R.layout.item_select_speed, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Lookup by equals finds the first matching string, so duplicate values share the first
        // index's styling.
        int position = getItemPosition(item);
        // With eleven entries only indexes 1 to 9 are shown. The two ends are cleared because the
        // holder may still carry text from an earlier row.
        if (position <= 0 || position >= getData().size() - 1) {
            holder.setText(R.id.tvItem, "");
            holder.setText(R.id.tvItemHint, "");
            return;
        }
        TextView tvItem = holder.getView(R.id.tvItem);
        tvItem.setText(item);
        tvItem.setSelected(selectedPosition == position);
        tvItem.setTypeface(Typeface.defaultFromStyle(selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL));
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), selectedPosition == position ? 24 : 16)); // 设置字体大小


        TextView tvHint = holder.getView(R.id.tvItemHint);
        // hint starts empty and is always written back, so a recycled holder never keeps an older
        // hint.
        String hint = "";
        if ("1".equals(item)) {
            hint = String.format("(%s)", getContext().getString(R.string.str_slow_speed));
        } else if ("9".equals(item)) {
            hint = String.format("(%s)", getContext().getString(R.string.str_fast_speed_recommended));
        }
        tvHint.setText(hint);
        tvHint.setSelected(selectedPosition == position);
        tvHint.setTypeface(Typeface.defaultFromStyle(selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL));
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), selectedPosition == position ? 14 : 12)); // 设置字体大小


    }

    // 提供方法以更新选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinding all rows moves the bold 24sp value and 14sp hint styling from the old index to the
     * new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
