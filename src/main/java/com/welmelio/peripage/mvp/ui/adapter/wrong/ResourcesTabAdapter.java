/*
 * Draws the resource tabs. The first tab is labelled with one string resource and every other tab
 * with another, so the tab text depends on position, not on the entity. The tab at
 * selectedPosition is marked selected and set in bold. A tap only reports the view and the
 * position to TabClickListener; the highlight moves when the caller calls setSelectedPosition,
 * which rebinds all tabs.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ResourcesTabEntity;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

public class ResourcesTabAdapter extends BaseQuickAdapter<ResourcesTabEntity, BaseViewHolder> {
    private TabClickListener clickListener;

    /**
     * 0 highlights the first tab before any call to setSelectedPosition.
     */
    private int selectedPosition=0;
    private final int tabWidth=CommonUtil.getInstance().getTabWidth();

    public ResourcesTabAdapter(@Nullable List<ResourcesTabEntity> data) {
        super(R.layout.item_resources_tab, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResourcesTabEntity item) {
        final int position=helper.getAdapterPosition();
        Space space = helper.getView(R.id.space);
        // Each spacer is reset to GONE before it can be shown again, so a recycled holder from the
        // first or last row does not carry its spacer into a middle row.
        space.setVisibility(View.GONE);
        if(position == 0){
            space.setVisibility(View.VISIBLE);
        }
        Space bottomSpace = helper.getView(R.id.bottomSpace);
        bottomSpace.setVisibility(View.GONE);
        // In a one-item list both spacers show.
        if(position == getData().size()-1){
            bottomSpace.setVisibility(View.VISIBLE);
        }

        LinearLayout llTabContent= helper.getView(R.id.llTabContent);
        TextView tvTabContent= helper.getView(R.id.tvTabContent);

        tvTabContent.setText(getContext().getResources().getString
                (position == 0? R.string.main_tab_resources: R.string.localTemp));
        llTabContent.setSelected(selectedPosition == position);
        tvTabContent.setTypeface(selectedPosition == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        llTabContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCustomItemClick(v,position);
                }
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface TabClickListener {
        void onCustomItemClick(View v , int position);
    }
    public void setClickListener(TabClickListener listener) {
        this.clickListener = listener;
    }
}
