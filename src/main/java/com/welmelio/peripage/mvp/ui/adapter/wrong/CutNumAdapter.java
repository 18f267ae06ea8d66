/*
 * Shows a list of number labels with one selected. The selected index is held here and set from
 * outside through setSelectedPosition, which redraws all rows.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

public class CutNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public CutNumAdapter(List<String> data) {
        super(R.layout.item_cut_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The stored index is clamped on each bind, with the lower bound applied first: with 3
        // items, 5 becomes 2 and -1 becomes 0.
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        if (selectedPosition > getData().size() - 1) {
            selectedPosition = getData().size() - 1;
        }
        // The row index is found by looking the label up in the data list.
        int position = getItemPosition(item);
        helper.setText(R.id.tv_num, item);
        ((TextView) helper.getView(R.id.tv_num)).setSelected(selectedPosition == (position));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
