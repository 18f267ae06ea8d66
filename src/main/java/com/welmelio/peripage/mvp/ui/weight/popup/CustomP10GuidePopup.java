/*
 * Shows a full-screen bottom popup that guides the user through device types, laid out as a fixed
 * row of printer categories under a header sized from the screen. onCreate sizes the header views,
 * sets up a horizontal list that cannot scroll, and fills it through fillDeviceTypes. A tap
 * anywhere on the root view dismisses the popup. Each dismissal stores a preference flag under
 * KEY_NAME_P10_LABEL_GUIDE.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.ui.adapter.HomeDeviceItemAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class CustomP10GuidePopup extends BaseBottomPopupView {
    private View firstToolbar;
    private View rootActionbar;
    private HomeDeviceItemAdapter deviceAdapter;
    private RecyclerView deviceTypeList;

    public CustomP10GuidePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds seven entries in display order, with machine types 0, 2, 6, 5, 1, 3 and 4. It needs
     * deviceAdapter to exist already, and onCreate creates it before calling here.
     */
    private void fillDeviceTypes() {
        List<HomeDeviceItemEntity> deviceTypes = new ArrayList<>();
        HomeDeviceItemEntity item1 = new HomeDeviceItemEntity();
        item1.setItemIcon(R.drawable.ic_home_dev_wrong);
        item1.setName(getResources().getString(R.string.plp_mini_printer));
        item1.setMachineType(0);
        deviceTypes.add(item1);

        HomeDeviceItemEntity item2 = new HomeDeviceItemEntity();
        item2.setItemIcon(R.drawable.ic_home_dev_a40);
        item2.setName(getResources().getString(R.string.plp_a4_printer));
        item2.setMachineType(2);
        deviceTypes.add(item2);

        HomeDeviceItemEntity item7 = new HomeDeviceItemEntity();
        item7.setItemIcon(R.drawable.ic_home_dev_tattoo);
        item7.setName(getResources().getString(R.string.str_tattoo_printer));
        item7.setMachineType(6);
        deviceTypes.add(item7);

        HomeDeviceItemEntity item6 = new HomeDeviceItemEntity();
        item6.setItemIcon(R.drawable.ic_home_dev_business_label_pb40);
        item6.setName(getResources().getString(R.string.plp_business_label_printer));
        item6.setMachineType(5);
        deviceTypes.add(item6);

        HomeDeviceItemEntity item3 = new HomeDeviceItemEntity();
        item3.setItemIcon(R.drawable.ic_home_dev_plp);
        item3.setName(getResources().getString(R.string.plp_label_printer));
        item3.setMachineType(1);
        deviceTypes.add(item3);

        HomeDeviceItemEntity item4 = new HomeDeviceItemEntity();
        item4.setItemIcon(R.drawable.ic_home_dev_epen);
        item4.setName(getResources().getString(R.string.plp_epen_printer));
        item4.setMachineType(3);
        deviceTypes.add(item4);

        HomeDeviceItemEntity item5 = new HomeDeviceItemEntity();
        item5.setItemIcon(R.drawable.ic_home_dev_mbrush);
        item5.setName(getResources().getString(R.string.plp_c1_printer));
        item5.setMachineType(4);
        deviceTypes.add(item5);

        // The list is replaced only when the adapter's current item count differs from seven. A
        // call made after the seven items are loaded leaves the existing data and its state alone.
        if (deviceAdapter.getData().size() != deviceTypes.size()) {
            deviceAdapter.setList(deviceTypes);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        firstToolbar = findViewById(R.id.firstToolbar);
        rootActionbar = findViewById(R.id.rootActionbar);
        deviceTypeList = findViewById(R.id.rvDevicesType);

        findViewById(R.id.rootView).setOnClickListener(this::onRootClick);

        int[] screenSize = ScreenUtils.getScreenSize(getContext());
        int screenWidth = screenSize[0];
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = firstToolbar.getLayoutParams();
        // This spacer takes the status bar's height, so the content below starts under the status
        // bar.
        layoutParams.height = statusBarHeight;
        //686 * 208
        int rootHeight = (int) (screenWidth / 686f * 208);
        rootActionbar.getLayoutParams().height = rootHeight;

        // Starts with no data. fillDeviceTypes loads the items once the adapter is attached to the
        // list.
        deviceAdapter = new HomeDeviceItemAdapter(null, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止左右滑动
                return false;
            }
        };
        deviceTypeList.setLayoutManager(layoutManager);
        deviceTypeList.setAdapter(deviceAdapter);
        //装入设备种类
        fillDeviceTypes();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        // Written on every dismissal, whether it comes from the root-view tap or from any other
        // dismiss path handled by the base popup.
        PreferencesUtils.putBoolean("KEY_NAME_P10_LABEL_GUIDE", true);
    }

    public void onRootClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();

        // This handler is only registered on rootView, so the id check always passes today. It
        // keeps the method correct if more views are given this handler.
        if (id == R.id.rootView) {
            this.dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p10_guide_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppHeight(getContext());
    }
}
