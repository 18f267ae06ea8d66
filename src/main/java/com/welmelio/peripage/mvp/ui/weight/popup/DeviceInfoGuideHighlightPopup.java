/*
 * Full-screen guide overlay that copies the home device list and highlights the connected device,
 * so that tapping it opens DeviceInfoActivity with its learning hint. onCreate places the header
 * below the status bar and scales the action bar to the screen width. It then builds a fixed
 * horizontal list of seven device categories whose connected flags come from DeviceManager, and
 * shows the device name when a printer is ready. Only the highlight views act on taps; the overlay
 * itself swallows other clicks.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.mvp.ui.adapter.HomeDeviceItemAdapter;
import com.welmelio.peripage.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import app.printer2.DeviceManager;

public class DeviceInfoGuideHighlightPopup extends BaseFullScreenPopupView {

    public DeviceInfoGuideHighlightPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Uses the device captured in onCreate, not a fresh lookup. If nothing was connected then, the
     * tap still dismisses the overlay but opens no screen.
     */
    private void onHighlightClick(DevInfoEntity devInfo, View view) {
        if (devInfo != null) {
            DeviceInfoActivity.startShowingLearnHint(getContext(), devInfo.getAddress());
        }
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        View topView = findViewById(R.id.topView);
        View rootActionbar = findViewById(R.id.rootActionbar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // The popup draws full screen, so the top view is pushed below the status bar.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight();
        topView.setLayoutParams(layoutParams);

        int[] wh = ScreenUtils.getScreenSize(getContext());
        ViewGroup.LayoutParams rootBarLayoutParams = rootActionbar.getLayoutParams();
        // Scales the bar from a 686-wide by 208-tall design. On a 1080 px wide screen this gives
        // 1080 / 686 * 208 ≈ 327 px. The params are changed in place before the first layout pass.
        rootBarLayoutParams.height = (int) (wh[0] / 686f * 208); //设计稿比例

        /**************列表*******************************************************/

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Entries are added in display order, each with a machine type number, icon and name. An
        // entry is connected only when a printer is ready and DeviceManager's matching device
        // check also passes.
        List<HomeDeviceItemEntity> itemDatas = new ArrayList<>();
        HomeDeviceItemEntity wrongEntity = new HomeDeviceItemEntity();
        wrongEntity.setItemIcon(R.drawable.ic_home_dev_wrong);
        wrongEntity.setName(getResources().getString(R.string.plp_mini_printer));
        wrongEntity.setMachineType(0);
        wrongEntity.setConnected(DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isStandardB1Device());
        itemDatas.add(wrongEntity);

        HomeDeviceItemEntity a4Entity = new HomeDeviceItemEntity();
        a4Entity.setItemIcon(R.drawable.ic_home_dev_a40);
        a4Entity.setName(getResources().getString(R.string.plp_a4_printer));
        a4Entity.setMachineType(2);
        a4Entity.setConnected(DeviceManager.getInstance().isPrinterReady() && (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()));
        itemDatas.add(a4Entity);

        HomeDeviceItemEntity tattooEntity = new HomeDeviceItemEntity();
        tattooEntity.setItemIcon(R.drawable.ic_home_dev_tattoo);
        tattooEntity.setName(getResources().getString(R.string.str_tattoo_printer));
        tattooEntity.setMachineType(6);
        tattooEntity.setConnected(DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isQ4Device());
        itemDatas.add(tattooEntity);

        HomeDeviceItemEntity pb40Entity = new HomeDeviceItemEntity();
        pb40Entity.setItemIcon(R.drawable.ic_home_dev_business_label_pb40);
        pb40Entity.setName(getResources().getString(R.string.plp_business_label_printer));
        pb40Entity.setMachineType(5);
        pb40Entity.setConnected(DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isPbSeriesConnected());
        itemDatas.add(pb40Entity);

        HomeDeviceItemEntity plpEntity = new HomeDeviceItemEntity();
        plpEntity.setItemIcon(R.drawable.ic_home_dev_plp);
        plpEntity.setName(getResources().getString(R.string.plp_label_printer));
        plpEntity.setMachineType(1);
        plpEntity.setConnected(DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isSupportedDevice());
        itemDatas.add(plpEntity);

        // The e-pen and C1 entries are always shown as not connected, whatever device is attached.
        HomeDeviceItemEntity epenEntity = new HomeDeviceItemEntity();
        epenEntity.setItemIcon(R.drawable.ic_home_dev_epen);
        epenEntity.setName(getResources().getString(R.string.plp_epen_printer));
        epenEntity.setMachineType(3);
        epenEntity.setConnected(false);
        itemDatas.add(epenEntity);

        HomeDeviceItemEntity c1Entity = new HomeDeviceItemEntity();
        c1Entity.setItemIcon(R.drawable.ic_home_dev_mbrush);
        c1Entity.setName(getResources().getString(R.string.plp_c1_printer));
        c1Entity.setMachineType(4);
        c1Entity.setConnected(false);
        itemDatas.add(c1Entity);


        HomeDeviceItemAdapter adapter = new HomeDeviceItemAdapter(itemDatas, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(recyclerView);


        View llHighlightArea = findViewById(R.id.llHighlightArea);
        LinearLayout llHighlightBorder = findViewById(R.id.llHighlightBorder);
        TextView mTvDeviceName = findViewById(R.id.tvDeviceName);

        // The name is set only when a device exists and the printer is ready; otherwise the
        // layout's default text stays. The name is formatted through CommonUtil.formatDeviceName.
        DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
        if (devInfo != null && DeviceManager.getInstance().isPrinterReady()) {
            String nameTwo = devInfo.getNameTwo();
            String typeName = CommonUtil.getInstance().formatDeviceName(nameTwo, 17);
            mTvDeviceName.setText(typeName);
        }

        // The highlight area and its border share one listener, so a tap on either opens the same
        // device.
        View.OnClickListener deviceClick = v -> onHighlightClick(devInfo, v);
        llHighlightArea.setOnClickListener(deviceClick);
        llHighlightBorder.setOnClickListener(deviceClick);

        // consume clicks outside the highlight area
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_business_label_guide_highlight;
    }

}
