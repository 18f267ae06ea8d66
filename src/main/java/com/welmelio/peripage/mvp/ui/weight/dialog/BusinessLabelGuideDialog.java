/*
 * Shows a full-screen, non-cancelable guide for the business label printer, laid out like a home
 * screen. It has a header scaled to the screen width, a device card whose top margin depends on
 * the stored festival skin, a fixed row of seven device types and a model switch label. initViews
 * builds the views and fills the device row and the switch once. show sizes the window to the
 * whole screen at the top, stores true under the guide key and refreshes the switch. The only way
 * out is the tvKnow button, which dismisses the dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.FestivalSkinEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.ui.adapter.HomeDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class BusinessLabelGuideDialog extends BaseWindowDialog {
    /**
     * Read by updateModelSwitch, so it must be looked up in initViews before the first call there.
     */
    private TextView modelText;
    private HomeDeviceItemAdapter deviceAdapter;

    public BusinessLabelGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_business_label_guide;
    }

    @Override
    public void initViews() {
        // Back presses and outside touches are both disabled, which leaves tvKnow as the only way
        // to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tvKnow).setOnClickListener(this::onKnowClick);
        View layoutActionBar = findViewById(R.id.rootActionbar);
        final CustomCardView cardViewItemCard = findViewById(R.id.ccvDeviceItem);

        try {
            // Any failure here, such as the stored object not being a FestivalSkinEntity, is
            // caught below and leaves the card's margins as the layout set them.
            FestivalSkinEntity skinEntity = (FestivalSkinEntity) PreferencesUtils.getObject(getContext(), "KEY_NAME_FESTIVAL_SKIN");
            LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) cardViewItemCard.getLayoutParams();

            // With no stored skin, or a festival type other than 23, the card gets a zero top
            // margin. Type 23 gives a 12dp top margin. The bottom margin is zeroed in both cases,
            // and the left and right margins are kept.
            if (skinEntity == null || skinEntity.getFestival_type() != 23) {
                itemLayoutParams.setMargins(itemLayoutParams.leftMargin, 0, itemLayoutParams.rightMargin, 0);
            } else {
                int offsetPx = AutoSizeUtils.dp2px(getContext(), 12f);
                itemLayoutParams.setMargins(itemLayoutParams.leftMargin, offsetPx, itemLayoutParams.rightMargin, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final RecyclerView rvDevicesType = findViewById(R.id.rvDevicesType);
        modelText = findViewById(R.id.tvChgModel);
        int screenWidth = ScreenUtils.getScreenSize(getContext())[0];
        // Header height keeps a 208:686 ratio to the screen width. For example, a 1080 px wide
        // screen gives 208 × 1080 / 686 ≈ 327.46, truncated to 327 px.
        int headerHeight = (int) (208f * (screenWidth / 686f));
        layoutActionBar.getLayoutParams().height = headerHeight;
        // The adapter is created without data; populateDeviceList fills it.
        deviceAdapter = new HomeDeviceItemAdapter(null, true);
        // Horizontal scrolling is switched off, so the device row cannot be swiped and shows only
        // what fits on screen.
        rvDevicesType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvDevicesType.setAdapter(deviceAdapter);
        // Both helpers use deviceAdapter and modelText, so they run only after those are set up
        // above.
        populateDeviceList();
        updateModelSwitch();
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window covers the full screen size and is anchored at the top.
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.height = ScreenUtils.getScreenSize(getContext())[1];
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        super.show();
        try {
            // The flag write and the switch refresh run after super.show(). The refresh picks up
            // any model type stored since initViews. An exception in either step is printed and
            // does not stop the dialog from showing.
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", true);
            updateModelSwitch();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void onKnowClick(View v) {
        dismiss();
    }

    /**
     * Builds seven fixed entries in display order, each with an icon, a localized name and a
     * machine type: mini 0, A4 2, tattoo 6, business label 5, label 1, ePen 3, and the mbrush-icon
     * item 4.
     */
    private void populateDeviceList() {
        List<HomeDeviceItemEntity> deviceList = new ArrayList<>();
        HomeDeviceItemEntity miniDevice = new HomeDeviceItemEntity();
        miniDevice.setItemIcon(R.drawable.ic_home_dev_wrong);
        miniDevice.setName(getContext().getResources().getString(R.string.plp_mini_printer));
        miniDevice.setMachineType(0);
        deviceList.add(miniDevice);

        HomeDeviceItemEntity a4Device = new HomeDeviceItemEntity();
        a4Device.setItemIcon(R.drawable.ic_home_dev_a40);
        a4Device.setName(getContext().getResources().getString(R.string.plp_a4_printer));
        a4Device.setMachineType(2);
        deviceList.add(a4Device);

        HomeDeviceItemEntity tattooDevice = new HomeDeviceItemEntity();
        tattooDevice.setItemIcon(R.drawable.ic_home_dev_tattoo);
        tattooDevice.setName(getContext().getResources().getString(R.string.str_tattoo_printer));
        tattooDevice.setMachineType(6);
        deviceList.add(tattooDevice);

        HomeDeviceItemEntity businessDevice = new HomeDeviceItemEntity();
        businessDevice.setItemIcon(R.drawable.ic_home_dev_business_label_pb40);
        businessDevice.setName(getContext().getResources().getString(R.string.plp_business_label_printer));
        businessDevice.setMachineType(5);
        deviceList.add(businessDevice);

        HomeDeviceItemEntity plpDevice = new HomeDeviceItemEntity();
        plpDevice.setItemIcon(R.drawable.ic_home_dev_plp);
        plpDevice.setName(getContext().getResources().getString(R.string.plp_label_printer));
        plpDevice.setMachineType(1);
        deviceList.add(plpDevice);

        HomeDeviceItemEntity ePenDevice = new HomeDeviceItemEntity();
        ePenDevice.setItemIcon(R.drawable.ic_home_dev_epen);
        ePenDevice.setName(getContext().getResources().getString(R.string.plp_epen_printer));
        ePenDevice.setMachineType(3);
        deviceList.add(ePenDevice);

        HomeDeviceItemEntity bManDevice = new HomeDeviceItemEntity();
        bManDevice.setItemIcon(R.drawable.ic_home_dev_mbrush);
        bManDevice.setName(getContext().getResources().getString(R.string.plp_c1_printer));
        bManDevice.setMachineType(4);
        deviceList.add(bManDevice);

        // The adapter's list is replaced only when its size differs from the seven built here, so
        // a repeat call after the list is set leaves it untouched.
        if (deviceAdapter.getData().size() != deviceList.size()) {
            deviceAdapter.setList(deviceList);
        }
    }

    private void updateModelSwitch() {
        // The stored model type defaults to 0. A value of 1 selects the PB40 icon and text; any
        // other value selects PB20.
        int langId = LanguageManager.getInstance().getCurrentLanguageId();
        int selectedModel = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        final int drawMargin = AutoSizeUtils.dp2px(getContext(), 4f);
        int pb20Icon = R.mipmap.icon_device_pb20_line;

        // For language id 18 the switch icon goes on the left and the model icon on the right.
        // Every other language gets the reverse order. A 4dp value is passed to the helper in both
        // cases.
        if (langId == 18) {
            DashedBorderHelper.setDrawableLeftRight(getContext(), drawMargin, R.mipmap.ic_outline_switch_horizontal,
                    selectedModel == 1 ? R.mipmap.icon_device_pb40_line : pb20Icon, modelText);
        } else {
            DashedBorderHelper.setDrawableLeftRight(getContext(), drawMargin,
                    selectedModel == 1 ? R.mipmap.icon_device_pb40_line : pb20Icon,
                    R.mipmap.ic_outline_switch_horizontal, modelText);
        }

        modelText.setText(selectedModel == 1 ? "PB40" : "PB20");
    }
}
