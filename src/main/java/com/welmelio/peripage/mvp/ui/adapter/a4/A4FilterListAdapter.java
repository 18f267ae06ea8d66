/*
 * Binds filter entries to a thumbnail, a name and a status mark, and keeps one selected index that
 * decides which status mark is lit. A tap on a different entry notifies the listener, stores the
 * new index and rebinds every row so the old mark clears. setSelectedPosition moves the index
 * without notifying the listener.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;

import java.util.List;

import click.ClickUtils;

public class A4FilterListAdapter extends BaseQuickAdapter<PhotoEditEntity, BaseViewHolder> {

    /**
     * Index into the data list, not counting headers. Starting at 0 marks the first filter as
     * selected before any tap.
     */
    private int selectedPosition = 0;
    private OnFilterSelectListener listener;

    public A4FilterListAdapter(List<PhotoEditEntity> data) {
        super(R.layout.item_a4_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoEditEntity item) {
        ImageView imageView = helper.getView(R.id.iv_filter);
        ImageView status = helper.getView(R.id.iv_filter_status);
        imageView.setImageResource(item.getPicPath());
        helper.setText(R.id.tv_filter_name, item.getName());
        // Worked out at bind time and captured by the click handler, so each rebind refreshes the
        // value the handler uses.
        int position = getItemPosition(item) - getHeaderLayoutCount();
        status.setSelected(selectedPosition == position);
        // The spacer is hidden only on the last entry.
        helper.setGone(R.id.topSpace, position == getData().size() - 1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Tapping the entry that is already selected does nothing, so the listener never
                // gets a repeat selection.
                if (selectedPosition != position) {
                    if (listener != null) {
                        listener.onFilterSelected(item, position,true);
                    }
                    selectedPosition = position;
                    // A full rebind is needed because the row that was selected before must also
                    // redraw its status mark.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(PhotoEditEntity entity, int pos,boolean isSelect);
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }
}
