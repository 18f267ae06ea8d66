/*
 * Lists help section titles as a menu. The row at selectedPosition is drawn larger, bold, in the
 * darker color, and with its image shown. Taps only report the row's adapter position to the
 * ClickListener, while setSelectedPosition moves the highlight and rebinds all rows.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

public class HelpTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first title is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public HelpTitleAdapter(List data) {
        super(R.layout.item_help_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String position) {
        // Captured at bind time and reused by the click listener below.
        final int position2 = helper.getAdapterPosition();
        helper.setText(R.id.title, position);

        boolean isSelected = selectedPosition == position2;

        helper.setTextColor(R.id.title, getContext().getResources().getColor(isSelected ? R.color.color000000 : R.color.color73000000));

        if (isSelected) {
            ((TextView) helper.getView(R.id.title)).setTextSize(20);
            ((TextView) helper.getView(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ((TextView) helper.getView(R.id.title)).setTextSize(14);
            ((TextView) helper.getView(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        helper.setVisible(R.id.img, isSelected);

        Space topSpace = helper.getView(R.id.topSpace);
        topSpace.setVisibility(View.VISIBLE);
        // Spacers are reset before each check because views are recycled. With 5 titles, the top
        // spacer is hidden on row 0 and the bottom spacer shows only on row 4.
        if (position2 == 0) topSpace.setVisibility(View.GONE);

        Space bottomSpace = helper.getView(R.id.bottomSpace);
        bottomSpace.setVisibility(View.GONE);
        if (position2 == (getData().size() - 1)) {
            bottomSpace.setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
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
