/*
 * Shows photo filter thumbnails with names and marks one as selected with a status icon and a
 * highlighted label background. Before anything is chosen, the first item counts as selected;
 * after a tap or setSelectedEntity, the selection is matched by entity id. A tap first notifies
 * the SelectListener, then records the entity and rebinds all rows.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;

import java.util.List;

public class FilterListAdapter extends BaseQuickAdapter<PhotoEditEntity, BaseViewHolder> {

    private PhotoEditEntity selectedEntity;

    public FilterListAdapter(List data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoEditEntity entity) {
        helper.setImageResource(R.id.iv_filter, entity.getPicPath());
        helper.setText(R.id.tv_filter_name, entity.getName());

        // Index of this entity in the data. While nothing is selected, only index 0 compares equal
        // to 0.0, so the first filter appears selected by default.
        double itemPosition = getItemPosition(entity);

        boolean isSelect;
        if (selectedEntity == null) {
            isSelect = 0.0 == itemPosition;
        } else {
            // Compared by id rather than by reference, so an entity passed to setSelectedEntity
            // still matches the row that has the same id.
            isSelect = selectedEntity.getId() == entity.getId();
        }

        // Resource 0 clears the status icon on unselected rows, so recycled views don't keep the
        // check icon.
        helper.setImageResource(R.id.iv_filter_status, isSelect ? R.drawable.ic_filter_select : 0);

        helper.setBackgroundResource(R.id.tv_filter_name, isSelect ?
                R.drawable.shape_rounded_rectangle_b23fac33_8_bottom
                : R.drawable.shape_rounded_rectangle_4c000000_8_bottom);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onFilterSelected(entity);
                selectedEntity = entity;
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectedEntity(PhotoEditEntity entity) {
        selectedEntity = entity;
        notifyDataSetChanged();
    }

    private SelectListener listener;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onFilterSelected(PhotoEditEntity entity);
    }
}
