/*
 * Shows density values as a picker in which the first and last entries are blank padding rows and
 * the row at selectedPosition is drawn bold and larger. convert looks up each item's index, then
 * styles both the value and a hint label. It picks the hint wording by whether
 * TattooSmallPrintActivity is currently held by AppManager. Selection styling changes only through
 * setSelectedPosition, which stores the new index and rebinds every row.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallPrintActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.jess.arms.integration.AppManager;

import app.printer2.DeviceManager;

public class SelectDensityItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 当前选中的位置
    private int selectedPosition = 0;

    public SelectDensityItemAdapter(List<String> data) {
        super(R.layout.item_select_density, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // getItemPosition returns the index of the first equal string, so a value that appears
        // twice in the list is styled by that first index.
        int position = getItemPosition(item);
        // Index 0 and the last index are padding: with five entries only indexes 1 to 3 show text.
        // Both views are cleared here because the holder may be recycled from a filled row.
        if (position <= 0 || position >= getData().size() - 1) {
            holder.setText(R.id.tvItem, "");
            holder.setText(R.id.tvItemHint, "");
            return;
        }
        TextView tvItem = holder.getView(R.id.tvItem);
        tvItem.setText(item);
        tvItem.setSelected(selectedPosition == position);
        tvItem.setTypeface(Typeface.defaultFromStyle(selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL));
        // sp2px converts scaled pixels for this context, so the size is set in raw pixels: 24sp
        // for the selected row and 16sp for the others.
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), selectedPosition == position ? 24 : 16)); // 设置字体大小


        TextView tvHint = holder.getView(R.id.tvItemHint);
        String hint = "";

        // The tattoo print screen uses a 1 to 3 scale, so its hints go on 1, 2 and 3. Other
        // screens mark 1 as low, 2 on P90 devices or 5 elsewhere as recommended, and 16 as high;
        // any other value gets an empty hint.
        Activity mActivity = AppManager.getAppManager().findActivity(TattooSmallPrintActivity.class);
        if (mActivity != null) {
            if ("1".equals(item)) {
                hint = String.format("(%s)", getContext().getString(R.string.str_low_concentration));
            } else if ("2".equals(item)) {
                hint = String.format("(%s)", getContext().getString(R.string.str_recommendation));
            } else if ("3".equals(item)) {
                hint = String.format("(%s)", getContext().getString(R.string.str_high_concentration));
            }
            tvHint.setText(hint);
        } else {
            if ("1".equals(item)) {
                hint = String.format("(%s)", getContext().getString(R.string.str_low_concentration));
            } else if ((DeviceManager.getInstance().isP90Device() ? "2" : "5").equals(item)) {
                hint = String.format("(%s)", getContext().getString(R.string.str_recommendation));
            } else if ("16".equals(item)) {
                hint = String.format("(%s)", getContext().getString(R.string.str_high_concentration));
            }
            tvHint.setText(hint);
        }

        tvHint.setSelected(selectedPosition == position);
        tvHint.setTypeface(Typeface.defaultFromStyle(selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL));
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), selectedPosition == position ? 14 : 12)); // 设置字体大小


    }

    // 提供方法以更新选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Callers pass an index into the data list; notifyDataSetChanged rebinds all rows so the
     * previously selected row loses its bold, large style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
