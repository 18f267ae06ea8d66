/*
 * Lists scanned Wi-Fi networks by SSID with a signal icon chosen by RSSI. -40 or above gives the
 * strongest icon, -60 to -41 the middle one and lower values the weakest, each with a selected
 * variant for the row at selectedPosition. A tap that does not follow the previous one too closely
 * stores the row's position as selected and passes the entity to the listener.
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

public class Pc20WifiListAdapter extends BaseQuickAdapter<GetWifiScanListEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    /**
     * -1 means nothing is selected; only taps change it, and since no refresh is triggered, the
     * selected icon appears on the next bind.
     */
    private int selectedPosition = -1;
    public Pc20WifiListAdapter(List<GetWifiScanListEntity> infoList) {
        super(R.layout.item_pc20_wifi_list, infoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetWifiScanListEntity t) {
        // Index of t in the data list, captured by the click handler below.
        final int position = getItemPosition(t);

        helper.setText(R.id.tvSSID, t.getSsid());

        helper.setImageResource(
                R.id.imgRSSI,
                position == selectedPosition ?
                        (t.getRssi() >= -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi3_26_sel :
                                t.getRssi() >= -60 && t.getRssi() < -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi2_26_sel :
                                        R.mipmap.icon_pc20_wifi_pzwl_wifi1_26_sel) :
                        (t.getRssi() >= -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi3_26_nor :
                                t.getRssi() >= -60 && t.getRssi() < -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi2_26_nor :
                                        R.mipmap.icon_pc20_wifi_pzwl_wifi1_26_nor));

        helper.getView(R.id.llRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                // Fast repeat taps return before the selection changes.
                selectedPosition = position;
                if (itemClickListener != null) itemClickListener.onCustomItemClick(t);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
