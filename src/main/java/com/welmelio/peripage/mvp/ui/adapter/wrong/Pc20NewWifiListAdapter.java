/*
 * Lists scanned Wi-Fi networks by SSID and shows a save tip for networks whose name is stored in
 * preferences. It picks a three-level signal icon, with a selected variant for the tapped row.
 * RSSI of -40 or above is strongest, -60 to -41 middle, and below -60 weakest. A tap records the
 * row's position as selected and forwards the entity to the listener; nothing here rebinds rows,
 * so the selected icon shows when rows are next bound.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.GetWifiScanListEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import click.ClickUtils;
import callback.ItemClickListener;

public class Pc20NewWifiListAdapter extends BaseQuickAdapter<GetWifiScanListEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    /**
     * -1 means no row is selected; only taps change it.
     */
    private int selectedPosition = -1;

    public Pc20NewWifiListAdapter(List<GetWifiScanListEntity> infoList) {
        super(R.layout.item_pc20_new_wifi_list, infoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetWifiScanListEntity t) {
        // Index of t in the data list, compared with selectedPosition and captured by the click
        // handler below.
        final int position = getItemPosition(t);

        helper.setText(R.id.tvSSID, t.getSsid());

        // The save tip is gone unless a non-empty value is stored for this SSID.
        helper.setGone(R.id.tvSaveTip, !hasSavedName(t));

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
                // The selection is stored before the listener runs; no refresh is triggered here.
                selectedPosition = position;
                if (itemClickListener != null) itemClickListener.onCustomItemClick(t);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private boolean hasSavedName(GetWifiScanListEntity entity) {
        // The key is a fixed prefix plus the SSID, so two scan entries with the same SSID read one
        // stored value; the empty default means nothing is saved.
        String savedName = PreferencesUtils.getString("KEY_NAME_PC20_WIFI_INFO" + entity.getSsid(), "");
        return !TextUtils.isEmpty(savedName);
    }
}
