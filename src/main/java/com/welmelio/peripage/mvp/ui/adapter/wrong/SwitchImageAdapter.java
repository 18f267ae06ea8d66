/*
 * Lists device names as a single choice. The row at selectedPosition is drawn in one colour and
 * every other row in grey. Tapping a different row moves the selection, rebinds all rows and, when
 * a listener is set, reports the tapped entity.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SwitchImageEntity;

import callback.ItemClickListener;

public class SwitchImageAdapter extends BaseQuickAdapter<SwitchImageEntity, BaseViewHolder> {

    private ItemClickListener listener;

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, SwitchImageEntity entity) {
        TextView name = helper.getView(R.id.tvDeviceName);
        String txtName = entity.getName();
        name.setText(txtName);
        if (txtName.contains("A9")){
            name.append("("+ getContext().getResources().getString(R.string.bluetooth_device_Series)+")");
        }

        // Captured at bind time and compared in the click handler, so tapping the row that is
        // already selected does nothing.
        final int position = helper.getAdapterPosition();
        if (selectedPosition == position){
            name.setTextColor(getContext().getResources().getColor(R.color.color00564B));
        }else {
            name.setTextColor(getContext().getResources().getColor(R.color.colorBFBFBF));
        }
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition!=position){
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCustomItemClick(entity);
                    }
                }
            }
        });
    }

    protected SwitchImageAdapter() {
        super(R.layout.item_switch_image);
    }
}
