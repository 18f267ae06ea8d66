/*
 * Binds a list of strings as tappable title rows, with at most one row, chosen by position, drawn
 * highlighted. Taps are only reported to the registered ClickListener with the row's adapter
 * position. The highlight moves only when setSelectedPosition is called, which rebinds every row.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.Space;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

public class FeedbackDeviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    public FeedbackDeviceAdapter(List data) {
        super(R.layout.item_feedback_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String position) {
        // Captured once per bind and reused by the click listener, so a tap reports the position
        // the row had at its last bind.
        final int position2 = helper.getAdapterPosition();
        helper.setText(R.id.tvTitle, position);

        if (selectedPosition == position2) {
            helper.setBackgroundResource(R.id.tvTitle, R.drawable.shape_rounded_rectangle_00564b_6);
            helper.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.colorFFFFFF));
        } else {
            helper.setBackgroundResource(R.id.tvTitle, R.drawable.shape_rounded_rectangle_faf8f6_6);
            helper.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.colorD9000000));
        }

        Space topSpace = helper.getView(R.id.topSpace);
        topSpace.setVisibility(View.VISIBLE);
        // Only the first row keeps its top spacer and every other row hides it. Resetting to
        // VISIBLE first keeps recycled views from carrying over a hidden spacer.
        if (position2 != 0) {
            topSpace.setVisibility(View.GONE);
        }

        helper.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCustomItemClick(v, position2);
            }
        });
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onCustomItemClick(View view, int position);
    }
}
