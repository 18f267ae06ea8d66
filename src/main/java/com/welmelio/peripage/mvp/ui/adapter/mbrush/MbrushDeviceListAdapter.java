/*
 * Lists saved devices by name, with a label on the last-connected one, and switches every row
 * between a settings button and a delete button according to an edit flag. setEditing stores the
 * flag and redraws all rows. Taps on either button go to the DeviceActionListener along with the
 * device and the tapped view.
 */
package com.welmelio.peripage.mvp.ui.adapter.mbrush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;

import java.util.List;

public class MbrushDeviceListAdapter extends BaseQuickAdapter<MbrushDeviceEntity, BaseViewHolder> {

    public MbrushDeviceListAdapter(List<MbrushDeviceEntity> data) {
        super(R.layout.item_mbrush_list, data);
    }

    /**
     * While this flag is true, rows show delete instead of settings. Only setEditing changes it,
     * which also redraws the list.
     */
    boolean editing = false;

    @Override
    protected void convert(BaseViewHolder helper, MbrushDeviceEntity item) {
        helper.setText(R.id.tv_dev_name, item.getSsid());
        TextView tvLast = helper.getView(R.id.tvLast);
        if (item.isLastConnect()) {
            tvLast.setVisibility(View.VISIBLE);
        } else {
            tvLast.setVisibility(View.GONE);
        }
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        ImageView ivSetting = helper.getView(R.id.ivSetting);
        ivSetting.setVisibility(editing ? View.GONE : View.VISIBLE);
        ivDelete.setVisibility(editing ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener field is read when the tap happens, so setActionListener must have
                // been called before any row is tapped.
                actionListener.onDeleteClick(item, v);
            }
        });
        helper.getView(R.id.ivSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onSettingClick(item, v);
            }
        });
    }

    public void setActionListener(DeviceActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private DeviceActionListener actionListener;

    public interface DeviceActionListener {

        void onDeleteClick(MbrushDeviceEntity item, View v);

        void onSettingClick(MbrushDeviceEntity item, View v);
    }

    public void setEditing(boolean edit) {
        editing = edit;
        notifyDataSetChanged();
    }

}
