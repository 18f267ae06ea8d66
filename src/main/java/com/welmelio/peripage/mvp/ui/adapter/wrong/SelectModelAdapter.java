/*
 * Shows a grid of selectable models. Each row has an icon loaded from a resource id, a caption,
 * and a status mark. The mark is visible only where the entity's machine index equals
 * selectedIndex. Tapping a row stores that row's machine index and rebinds every row, and
 * setSelectedIndex does the same for callers. When the RecyclerView uses a GridLayoutManager, a
 * span lookup is also installed.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectModelEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class SelectModelAdapter extends BaseQuickAdapter<SelectModelEntity, BaseViewHolder> {

    /**
     * Holds a machine index, not an adapter position. As an int it starts at 0, so the entity with
     * machine index 0 shows the mark until another index is chosen.
     */
    private int selectedIndex;

    public SelectModelAdapter(List<SelectModelEntity> data) {
        super(R.layout.item_select_model,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectModelEntity entity) {
        ImageView imgItem = helper.getView(R.id.imgItem);
        ArmsUtils.obtainAppComponentFromContext(imgItem.getContext()).imageLoader().loadImage(imgItem.getContext(), ImageRequestBuilder.builder().withResourceId(entity.getIcon()).withImageView(imgItem).build());
        helper.setText(R.id.tvItem,entity.getContent());
        helper.setVisible(R.id.imgPrinterStatus,selectedIndex == entity.getMachineIndex());
        helper.getView(R.id.flModelItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = entity.getMachineIndex();
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    public void setSelectedIndex(int index){
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With one header and four items, positions 2 to 4 take one span each.
                    // Positions 0 and 1, and any position after the data size, take two.
                    if (position > getHeaderLayoutCount() && position <= getData().size()){
                        return 1;
                    }else {
                        return 2;
                    }
                }
            });
        }
    }
}
