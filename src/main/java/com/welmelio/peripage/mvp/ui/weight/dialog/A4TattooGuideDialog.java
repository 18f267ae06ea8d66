/*
 * Full-screen guide dialog that lists the printer types in a fixed, non-scrolling horizontal row
 * and lets the user switch to the type stored as 6. initViews sizes the header, sets up the list
 * and wires the two buttons. show then stretches the window over the whole screen, displays it and
 * records in preferences that the guide has been shown. The close button only dismisses, while the
 * acknowledge button also writes machineType 6 and posts an event before dismissing. Back presses
 * and outside touches cannot cancel it, so one of these two buttons has to close it.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.adapter.A4GuideDeviceItemAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class A4TattooGuideDialog extends BaseWindowDialog {

    /**
     * Adapter for the device row; loadDeviceItems fills it and reads its current size to decide
     * whether to replace the data.
     */
    private A4GuideDeviceItemAdapter deviceAdapter;

    public A4TattooGuideDialog(Context context) {
        super(context);
    }


    @Override
    public void show() {
        // Width and height both come from the full screen size and gravity is TOP, so the window
        // covers the whole display.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.height = ScreenUtils.getScreenSize(getContext())[1];
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        super.show();
        // The flag is written right after showing, so the guide counts as seen even if the user
        // only closes it; a failing preferences write is logged and does not affect the dialog.
        try {
            PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initViews() {
        // With both cancel paths disabled, imgClose and tvKnow are the only in-dialog ways to
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View rootActionbar = findViewById(R.id.rootActionbar);
        RecyclerView rvDevicesType = findViewById(R.id.rvDevicesType);
        // The header height keeps a 686:208 ratio to the screen width; for a 1080 px wide screen,
        // 1080 / 686 × 208 ≈ 327.5, which the cast truncates to 327 px.
        int rootHeight = (int) (((float) ScreenUtils.getScreenSize(getContext())[0] / 686) * 208f);
        rootActionbar.getLayoutParams().height = rootHeight;

        deviceAdapter = new A4GuideDeviceItemAdapter(null);
        // The anonymous manager returns false from canScrollHorizontally, so the items stay in a
        // fixed row and cannot be dragged sideways.
        rvDevicesType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvDevicesType.setAdapter(deviceAdapter);
        loadDeviceItems();
        findViewById(R.id.imgClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tvKnow).setOnClickListener(this::onKnowClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_a4_to_tattoo_guide;
    }


    private void onCloseClick(View classView) {
        dismiss();
    }

    /**
     * Writes 6, the same machine type the tattoo entry carries. It then posts a MessageEvent with
     * code 10198 on the default EventBus and closes the dialog.
     */
    private void onKnowClick(View classView) {
        PreferencesUtils.putInt("machineType", 6);
        EventBus.getDefault().post(new MessageEvent(10198));
        dismiss();
    }

    /**
     * Builds seven entries in display order with machine types 0, 2, 6, 5, 1, 3 and 4, each taking
     * its icon and a localized name from resources.
     */
    private void loadDeviceItems(){
        List<HomeDeviceItemEntity> deviceTypeList = new ArrayList<>();
        HomeDeviceItemEntity plpItem = new HomeDeviceItemEntity();
        plpItem.setItemIcon(R.drawable.ic_home_dev_wrong);
        plpItem.setName(getContext().getResources().getString(R.string.plp_mini_printer));
        plpItem.setMachineType(0);
        deviceTypeList.add(plpItem);

        HomeDeviceItemEntity a4Item = new HomeDeviceItemEntity();
        a4Item.setItemIcon(R.drawable.ic_home_dev_a40);
        a4Item.setName(getContext().getResources().getString(R.string.plp_a4_printer));
        a4Item.setMachineType(2);
        deviceTypeList.add(a4Item);

        HomeDeviceItemEntity tatItem = new HomeDeviceItemEntity();
        tatItem.setItemIcon(R.drawable.ic_home_dev_tattoo);
        tatItem.setName(getContext().getResources().getString(R.string.str_tattoo_printer));
        tatItem.setMachineType(6);
        deviceTypeList.add(tatItem);

        HomeDeviceItemEntity pb40Item = new HomeDeviceItemEntity();
        pb40Item.setItemIcon(R.drawable.ic_home_dev_business_label_pb40);
        pb40Item.setName(getContext().getResources().getString(R.string.plp_business_label_printer));
        pb40Item.setMachineType(5);
        deviceTypeList.add(pb40Item);

        HomeDeviceItemEntity labelItem = new HomeDeviceItemEntity();
        labelItem.setItemIcon(R.drawable.ic_home_dev_plp);
        labelItem.setName(getContext().getResources().getString(R.string.plp_label_printer));
        labelItem.setMachineType(1);
        deviceTypeList.add(labelItem);

        HomeDeviceItemEntity epenLabel = new HomeDeviceItemEntity();
        epenLabel.setItemIcon(R.drawable.ic_home_dev_epen);
        epenLabel.setName(getContext().getResources().getString(R.string.plp_epen_printer));
        epenLabel.setMachineType(3);
        deviceTypeList.add(epenLabel);

        HomeDeviceItemEntity c1Label = new HomeDeviceItemEntity();
        c1Label.setItemIcon(R.drawable.ic_home_dev_mbrush);
        c1Label.setName(getContext().getResources().getString(R.string.plp_c1_printer));
        c1Label.setMachineType(4);
        deviceTypeList.add(c1Label);

        // The list is replaced only when its size differs from seven, so a repeat call while the
        // same seven entries are present leaves the adapter data and its views untouched.
        if (deviceAdapter.getData().size() != deviceTypeList.size()) {
            deviceAdapter.setList(deviceTypeList);
        }
    }
}
