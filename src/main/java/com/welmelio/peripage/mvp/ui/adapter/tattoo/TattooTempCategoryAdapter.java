/*
 * Shows template categories as a two-level list, with type 0 items drawn as headers and type 1
 * items as selectable children. Tapping an unselected child makes it the selected entry, redraws
 * the whole list and then notifies the ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooTempCategoryEntity;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooTempCategoryAdapter extends BaseMultiItemQuickAdapter<TattooTempCategoryEntity, BaseViewHolder> {

    private ItemClickListener listener;


    public TattooTempCategoryAdapter(List data) {
        super(data);
        // Entities must report type 0 or 1 to match one of these two layouts.
        addItemType(0, R.layout.item_tattoo_temp_category);
        addItemType(1, R.layout.item_tattoo_temp_category_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, TattooTempCategoryEntity item) {
        holder.setText(R.id.tvItem, item.getTitle());
        if (item.getType()== 0) {
            // The header divider is hidden only on the first item of the whole list.
            holder.setGone(R.id.spline, getItemPosition(item) == 0);
        }else if (item.getType() == 1) {
            final LinearLayout itemLayout = ((LinearLayout) holder.getView(R.id.llItem));
            final ImageView itemImage = ((ImageView) holder.getView(R.id.imgItem));
            itemLayout.setSelected(item.isSelected());
            // The image background switches between two colour resources by selection, and the
            // layout's selected state changes with it.
            itemImage.setBackgroundColor(getContext().getResources().getColor(item.isSelected()?R.color.color3FAC33:R.color.colorFFFFFF));
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick(v))return;
                    // Tapping the already selected child does nothing, so the listener fires only
                    // when the selection changes.
                    if (!item.isSelected()) {
                        for (TattooTempCategoryEntity entities : getData()) {
                            // Matching is by id over all entities, headers included, so every
                            // entity sharing the tapped id becomes selected and all others are
                            // cleared.
                            entities.setSelected(entities.getId()==item.getId());
                        }
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onCustomItemClick(item);
                        }
                    }
                }
            });
        }
    }


    public void setListener(ItemClickListener itemListener) {
        this.listener = itemListener;
    }



}
