/*
 * Binds the home screen's device rows: name, icon, spacing above the first row and below the last,
 * a connection-status icon, new-product and business badges, and the selected highlight. The
 * status icon depends on the printer model reported by DeviceManager, on the current device type
 * from CommonUtil, on cached preference entries, and on lastSelectedType, a field that the bind
 * code and the click handler share. Clicking a type 2 or 6 row records that type in the field and
 * in preferences. Clicking a row whose type differs from the current one redraws the list and
 * passes the item to the listener.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.tattoo.TattooBasicEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;
import app.printer2.DeviceManager;

public class HomeDeviceItemAdapter extends BaseQuickAdapter<HomeDeviceItemEntity, BaseViewHolder> {

    /**
     * When true, only the first data row is highlighted, whatever the current device type.
     */
    private boolean useFirstPosition;
    /**
     * Last type 2 or 6 row the user tapped; 0 means none has been recorded.
     */
    private int lastSelectedType = 0;

    public HomeDeviceItemAdapter(List data, boolean useFirstPosition) {
        super(R.layout.item_home_fragment_devices, data);
        this.useFirstPosition = useFirstPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeviceItemEntity item) {
        // Header rows are subtracted so that 0 is the first data row, which keeps the spacer
        // checks below in line with getData().
        int position = getItemPosition(item) - getHeaderLayoutCount();
        int deviceType = CommonUtil.getInstance().getCurrentDeviceType();
        helper.setText(R.id.tvItem, item.getName());
        helper.setImageResource(R.id.imgItem, item.getItemIcon());
        // Only the first row shows the top spacer and only the last shows the bottom one; a
        // single-row list shows both.
        helper.setGone(R.id.topSpace, !(position == 0));
        helper.setGone(R.id.bottomSpace, !(position == getData().size() - 1));
        // Default for the status icon; the branches below may change its visibility and image.
        helper.setGone(R.id.imgConnectStatus, !item.isConnected());
        int itemDevType = item.getMachineType();
        // For type 7 on a W40 printer, the status comes from the cached device info rather than
        // from item.isConnected(), and the icon stays hidden when nothing is cached.
        if (7 == itemDevType && DeviceManager.getPrinter().isW40Device()) {
            DevInfoEntity info = (DevInfoEntity) PreferencesUtils.get("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            boolean showConnect = false;
            if (info != null) {
                showConnect = info.isCurrentConnectStatus();
                helper.setImageResource(R.id.imgConnectStatus, R.mipmap.hw_icon_home_eq_xz_yilianjie);
            }
            helper.setGone(R.id.imgConnectStatus, !showConnect);
        } else if (item.isConnected()) {
            // On this printer model only types 2 and 6 show the icon. For such a row that is not
            // the current type, the change icon appears unless lastSelectedType is set, equals the
            // row's type, and the current type is neither 2 nor 6. Example: current 1, last 6, row
            // 6 gives the connected icon; current 2, row 6 gives the change icon.
            if (DeviceManager.getPrinter().isNewPpgDevice()) {
                boolean show = false;
                if (itemDevType == 2 || itemDevType == 6) {
                    show = true;
                }
                helper.setGone(R.id.imgConnectStatus, !show);
                if (show) {
                    if (itemDevType != deviceType) {
                        if (lastSelectedType == 0 || itemDevType != lastSelectedType || deviceType == 2 || deviceType == 6) {
                            helper.setImageResource(R.id.imgConnectStatus, R.mipmap.icon_device_change);
                        } else {
                            helper.setImageResource(R.id.imgConnectStatus, R.mipmap.hw_icon_home_eq_xz_yilianjie);
                        }
                    } else {
                        helper.setImageResource(R.id.imgConnectStatus, R.mipmap.hw_icon_home_eq_xz_yilianjie);
                    }
                }
            } else {
                helper.setImageResource(R.id.imgConnectStatus, R.mipmap.hw_icon_home_eq_xz_yilianjie);
            }
        }
        // new-product badge per device type, from the cached basic info
        helper.setGone(R.id.imgIsNewProduct, true);
        // The badge starts hidden and is shown only when the matching cached flag is nonzero;
        // types without a branch here, or with no cached entry, keep it hidden.
        if (itemDevType == 7) {
            ElectronBasicEntity entity = (ElectronBasicEntity) PreferencesUtils.get("electronBasic", ElectronBasicEntity.class);
            if (entity != null) {
                helper.setGone(R.id.imgIsNewProduct, entity.getNew_fingerprint_icon() == 0 ? true : false);
            }
        } else if (itemDevType == 3) {
            ElectronBasicEntity entity = (ElectronBasicEntity) PreferencesUtils.get("electronBasic", ElectronBasicEntity.class);
            if (entity != null) {
                helper.setGone(R.id.imgIsNewProduct, entity.getElectron_new_icon() == 0 ? true : false);
            }
        } else if (itemDevType == 4) {
            ElectronBasicEntity entity = (ElectronBasicEntity) PreferencesUtils.get("electronBasic", ElectronBasicEntity.class);
            if (entity != null) {
                helper.setGone(R.id.imgIsNewProduct, entity.getC1_new_icon() == 0 ? true : false);
            }

        } else if (itemDevType == 6) {
            TattooBasicEntity entity = (TattooBasicEntity) PreferencesUtils.get("KEY_TATTOO_BASIC", TattooBasicEntity.class);
            if (entity != null) {
                helper.setGone(R.id.imgIsNewProduct, entity.getTattoo_new_icon() == 0 ? true : false);
            }
        }

        // The business badge is shown only for type 5.
        helper.setGone(R.id.imgIsBusiness, itemDevType != 5);

        //当前模式
        FrameLayout ycvItem = helper.getView(R.id.ycvItem);

        // highlight the first item, or else the item of the current device type
        helper.setVisible(R.id.imgSteps2, useFirstPosition ? position == 0 : itemDevType == deviceType);
        // Uses the same test as the step icon above, so the icon and the selected state always
        // agree.
        ycvItem.setSelected(useFirstPosition ? position == 0 : itemDevType == deviceType);

        // A new listener is set on each bind so that it captures this row's item and type.
        ycvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick reports as repeats are dropped.
                if (ClickUtils.isFastClick(view))
                    return;
                int currentDevice = CommonUtil.getInstance().getCurrentDeviceType();
                // Type 2 and 6 taps are recorded even when that type is already current, so the
                // next redraw sees them.
                if (itemDevType == 2 || itemDevType == 6) {
                    lastSelectedType = itemDevType;
                    PreferencesUtils.putInt("KEY_NAME_P90_P92_P93_LAST_MODE", itemDevType);
                }
                // Tapping the current type does nothing further; any other type redraws the list,
                // using the updated lastSelectedType, before the listener is called.
                if (itemDevType != currentDevice) {
                    notifyDataSetChanged();
                    if (itemClickListener != null) {
                        itemClickListener.onCustomItemClick(item);
                    }
                }
            }
        });
    }

    /**
     * May stay null, in which case a tap only records the last mode.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Does not refresh the list; rows change only on their next bind.
     */
    public void resetLastSelectedType() {
        lastSelectedType = 0;
    }

    /**
     * Like the reset, it takes effect only when rows are next bound.
     */
    public void setLastSelectedType(int lastSelectedType) {
        this.lastSelectedType = lastSelectedType;
    }
}
