/*
 * Lists saved devices with one row marked as selected. The selected row gets a white background
 * and shows settings and delete buttons, while the other rows show only an operate button. Tapping
 * operate moves the selection to that row and redraws every row. Settings and delete both clear
 * the selection; settings opens the device manager screen, and delete hands the device to the
 * listener or, with no listener set, removes the row itself.
 */
package com.welmelio.peripage.mvp.ui.adapter.mbrush;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushMangerActivity;

import callback.ItemClickListener;

import click.ClickUtils;

public class MbrushDeviceAdapter extends BaseQuickAdapter<MbrushDeviceEntity, BaseViewHolder> {

    private ItemClickListener listener;
    /**
     * Data index of the selected row, counted without headers. It starts at 0, so the first row
     * begins selected, and -1 selects no row.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, MbrushDeviceEntity item) {
        // Subtracting the header count turns the adapter position into a data index, so with one
        // header the first device is 0, matching selectedPosition and getData().
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // The top spacer shows only on the first row and the bottom spacer only on the last, so a
        // single-item list shows both.
        helper.setGone(R.id.topSpace, position != 0);
        helper.setGone(R.id.lastSpace, position != getData().size() - 1);

        LinearLayout info = helper.getView(R.id.llItem);
        info.setBackgroundColor(getContext().getResources().getColor(position == selectedPosition ? R.color.colorFFFFFF : R.color.color00000000));

        helper.setGone(R.id.imgSetting, position != selectedPosition);
        helper.setGone(R.id.imgDelete, position != selectedPosition);
        // Operate is the inverse of the other two buttons, so each row shows either operate alone
        // or settings plus delete.
        helper.setGone(R.id.imgOperate, position == selectedPosition);
        ImageView imgLogo = helper.getView(R.id.imgLogo);
        imgLogo.setSelected(item.isLastConnectStatus());
        helper.setText(R.id.tvDeviceName, item.getSsid().trim());
        helper.setGone(R.id.tvRecentlyConnect, !item.isLastConnect());
        helper.getView(R.id.imgOperate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.imgSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                selectedPosition = -1;
                notifyDataSetChanged();
                MbrushMangerActivity.start(getContext(), item);
            }
        });
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                selectedPosition = -1;

                if (listener != null) {
                    listener.onCustomItemClick(item);
                } else {
                    // With no listener, the row is removed at the index captured when it was
                    // bound.
                    remove(position);
                }

            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    protected MbrushDeviceAdapter() {
        super(0);
    }
}
