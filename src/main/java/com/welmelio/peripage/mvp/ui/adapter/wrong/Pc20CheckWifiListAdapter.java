/*
 * Lists scanned Wi-Fi networks by SSID with a three-level signal icon. RSSI of -40 or above gives
 * the strongest icon, -60 to -41 the middle one, and anything below -60 the weakest; for example,
 * -55 gives the middle icon. editMode 1 fades rows to half opacity, hides the more icon and
 * ignores taps. editMode 0 shows rows fully and forwards taps to the listener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.GetWifiScanListEntity;

import java.util.List;

import click.ClickUtils;
import callback.ItemClickListener;

public class Pc20CheckWifiListAdapter extends BaseQuickAdapter<GetWifiScanListEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    /**
     * 0 is normal and 1 is the disabled look; setEditMode only stores the value, so rows change
     * when they are next bound.
     */
    private int editMode = 0;

    public Pc20CheckWifiListAdapter(List<GetWifiScanListEntity> infoList) {
        super(R.layout.item_pc20_wifi_list, infoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetWifiScanListEntity t) {
        helper.setText(R.id.tvSSID, t.getSsid());
        helper.setImageResource(
                R.id.imgRSSI,
                (t.getRssi() >= -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi3_26_nor :
                        t.getRssi() >= -60 && t.getRssi() < -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi2_26_nor :
                                R.mipmap.icon_pc20_wifi_pzwl_wifi1_26_nor));

        helper.getView(R.id.llRootView).setAlpha(editMode == 1 ? 0.5f : 1f);

        // BaseViewHolder.setVisible hides with INVISIBLE, so the row keeps the icon's space in
        // edit mode.
        helper.setVisible(R.id.imgMore, editMode == 0);

        helper.getView(R.id.llRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped, and the listener is called only when editMode is
                // 0.
                if (ClickUtils.isFastClick(v)) return;
                if (itemClickListener != null && editMode == 0) itemClickListener.onCustomItemClick(t);
            }
        });
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
