/*
 * Draws a strip of numbered tabs, each showing its 1-based position, and marks the tab at
 * selectedIndex as selected. A tap moves the selection, rebinds every row and then reports the new
 * index to the listener. setSelectedIndex moves the highlight without calling the listener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;

import java.util.List;

import click.ClickUtils;

public class AnalyzeTabAdapter extends BaseQuickAdapter<SearchQuestionsBean.DataBean, BaseViewHolder> {

    private TabSelectListener listener;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int selectedIndex = 0;

    public AnalyzeTabAdapter(List data) {
        super(R.layout.item_analyze_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionsBean.DataBean item) {
        // The position is captured at bind time and reused by the tap handler; the item at index 2
        // shows "3".
        int position = getItemPosition(item);
        TextView tvTab = helper.getView(R.id.tv_tab);
        helper.setText(R.id.tv_tab, String.valueOf(position + 1));
        tvTab.setSelected(selectedIndex == position);
        tvTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                selectedIndex = position;
                // A full rebind is needed so the previously selected tab loses its selected state.
                notifyDataSetChanged();

                // 回调给外部
                if (listener != null) {
                    listener.onTabSelected(selectedIndex);
                }
            }
        });
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public interface TabSelectListener {
        void onTabSelected(int position);
    }
}
