/*
 * Lists a user's cup devices, each with a display name, avatar, selection mark and Bluetooth
 * status label. The selected device is the one whose MAC address was last tapped here or, before
 * any tap, the one stored in preferences under KEY_CUP_CURRENT_DEVICE_INFO, which is also the
 * source of the connected status. Taps go to the shared ItemClickListener with code 1 for the
 * settings button and 2 for the row, and a row tap redraws all rows so the mark moves.
 */
package com.welmelio.peripage.mvp.ui.adapter.cup;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class CupDeviceItemAdapter extends BaseQuickAdapter<CupUserDevicesEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;
    /**
     * Null until the first row tap, and set only while a listener is attached.
     */
    private String selectedMacAddress;

    public CupDeviceItemAdapter(List data) {
        super(R.layout.item_cup_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CupUserDevicesEntity item) {
        int itemPosition = getItemPosition(item);
        int nowPosition = itemPosition - getHeaderLayoutCount();
        String nickname = item.getNickname();
        // The name falls back from nickname to name_two to name; e.g. empty nickname and name_two
        // "Cup A" shows "Cup A", then truncated by truncateName with limit 17.
        if (TextUtils.isEmpty(nickname)) {
            nickname = item.getName_two();
        }
        if (TextUtils.isEmpty(nickname)) {
            nickname = item.getName();
        }
        helper.setText(R.id.tvItemUserName, CommonUtil.getInstance().truncateName(nickname, 17));
        FrameLayout rootItemView = helper.getView(R.id.rootItemView);
        ImageView ivAvatar = helper.getView(R.id.imgItem);
        ImageView ivSelect = helper.getView(R.id.imgItemStatus);
        TextView tvBleConnectedStatus = helper.getView(R.id.tvItemBleConnectedStatus);
        // Read from preferences on every bind, so a changed stored device shows at the next
        // redraw.
        DevInfoEntity devInfoEntity = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);

        // With no tapped address yet, a row is selected when the stored device's address equals
        // its MAC; after a tap only the tapped MAC counts.
        boolean select = TextUtils.isEmpty(selectedMacAddress) ? (devInfoEntity != null && devInfoEntity.getAddress().equals(item.getMac_address())) : selectedMacAddress.equals(item.getMac_address());
        // The mark and selected background appear only when the list holds more than one device,
        // so a lone device never looks selected.
        ivSelect.setVisibility((getData().size() > 1 && select) ? View.VISIBLE : View.GONE);
        rootItemView.setSelected((getData().size() > 1 && select));
        // Connected only when the stored entry reports a current connection and its address equals
        // this row's MAC; every other row shows the not-connected text.
        tvBleConnectedStatus.setSelected(devInfoEntity != null && devInfoEntity.isCurrentConnectStatus() && item.getMac_address().equals(devInfoEntity.getAddress()));
        tvBleConnectedStatus.setText((devInfoEntity != null && devInfoEntity.isCurrentConnectStatus() && item.getMac_address().equals(devInfoEntity.getAddress())) ? helper.itemView.getContext().getString(R.string.str_bluetooth_connected) : helper.itemView.getContext().getString(R.string.str_not_connected));
        ImageLoader2.loadDisplayImage(getContext(), item.getAvatar_uri(), ivAvatar, R.mipmap.icon_device_defalut_avatar);


        ((TextView) helper.getView(R.id.tvSettings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(1, item);
                }
            }
        });

        helper.getView(R.id.rootItemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Without a listener, a row tap does not change the selection or redraw.
                if (itemClickListener != null) {
                    selectedMacAddress = item.getMac_address();
                    itemClickListener.onCustomItemClick(2, item);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
