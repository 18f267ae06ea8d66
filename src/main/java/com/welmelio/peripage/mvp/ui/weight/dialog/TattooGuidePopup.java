/*
 * Shows a full-screen, non-cancellable guide dialog over a fixed horizontal row of seven device
 * items, closed only by the tvKnow click. show stretches the window to the screen size at the top
 * edge and records a preference flag once the window is shown. initViews sets the device card's
 * top margin from a stored festival skin, scales the action bar height to the screen width, and
 * fills the adapter through populateDeviceList. The list is built in code, so item order, icons
 * and machine types are fixed here.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.FestivalSkinEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.ui.adapter.HomeDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class TattooGuidePopup extends BaseWindowDialog {
    // region 设备列表适配器
    private HomeDeviceItemAdapter deviceAdapter;// 设备列表适配器
    // endregion

    public TattooGuidePopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tattoo_guide;
    }

    @Override
    public void show() {
        //设置弹窗布局大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both dimensions come from the screen size, so with Gravity.TOP the dialog covers the
        // whole screen from the top edge.
        params.width = ScreenUtils.getScreenSize(getContext())[0];//弹窗宽度为屏幕宽度
        params.height = ScreenUtils.getScreenSize(getContext())[1];//弹窗高度为屏幕高度
        params.gravity = Gravity.TOP;//弹窗置顶
        getWindow().setAttributes(params);
        super.show();

        // The flag is written only after super.show(); a failure is caught and printed, and the
        // guide stays on screen.
        try {
            //记录已显示引导
            PreferencesUtils.putBoolean("KEY_NAME_TATTOO_GUIDE", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // Back presses and outside touches are ignored; onKnowClick is the only path to dismiss.
        setCancelable(false);//弹窗不可取消
        setCanceledOnTouchOutside(false);
        View rootActionbar = findViewById(R.id.rootActionbar);
        CustomCardView deviceItemCard = findViewById(R.id.ccvDeviceItem);
        //节日皮肤
        try {
            // A stored skin with festival type 23 gives the card a 12 dp top margin, while no
            // stored skin or another type sets it to 0. Left and right margins are kept and the
            // bottom margin is reset to 0. Any exception, such as a failed cast, is printed and
            // leaves the margins as laid out.
            FestivalSkinEntity festivalSkinEntity = (FestivalSkinEntity) PreferencesUtils.getObject(getContext(), "KEY_NAME_FESTIVAL_SKIN");
            LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) deviceItemCard.getLayoutParams();
            if (festivalSkinEntity != null && festivalSkinEntity.getFestival_type() == 23) {
                int marginTop = AutoSizeUtils.dp2px(getContext(), 12f);
                itemLayoutParams.setMargins(itemLayoutParams.leftMargin, marginTop, itemLayoutParams.rightMargin, 0);
            } else {
                itemLayoutParams.setMargins(itemLayoutParams.leftMargin, 0, itemLayoutParams.rightMargin, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView recyclerView = findViewById(R.id.rvDevicesType);
        findViewById(R.id.tvKnow).setOnClickListener(this::onKnowClick);

        // The action bar keeps a 686:208 width-to-height ratio against the screen width. For
        // example, a 1080 px screen gives 1080 / 686 × 208 ≈ 327.46, truncated to 327 px.
        int rootWidth = ScreenUtils.getScreenSize(getContext())[0];
        int rootHeight = (int) (rootWidth / 686f * 208f);
        rootActionbar.getLayoutParams().height = rootHeight;

        // The adapter starts with no data; the items are set at the end of initViews, after the
        // layout manager and adapter are attached.
        deviceAdapter = new HomeDeviceItemAdapter(null, true);

        // Returning false from canScrollHorizontally pins the row, so items beyond the screen
        // width cannot be scrolled into view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyclerView.setAdapter(deviceAdapter);

        populateDeviceList();
    }

    private void populateDeviceList() {
        // Seven items are added in display order, each with an icon, a localized name and a
        // machine type code that is handed to the adapter unchanged.
        List<HomeDeviceItemEntity> list = new ArrayList<>();
        HomeDeviceItemEntity miniPrinterItem = new HomeDeviceItemEntity();
        miniPrinterItem.setItemIcon(R.drawable.ic_home_dev_wrong);
        miniPrinterItem.setName(getContext().getResources().getString(R.string.plp_mini_printer));
        miniPrinterItem.setMachineType(0);
        list.add(miniPrinterItem);

        HomeDeviceItemEntity a4PrinterItem = new HomeDeviceItemEntity();
        a4PrinterItem.setItemIcon(R.drawable.ic_home_dev_a40);
        a4PrinterItem.setName(getContext().getResources().getString(R.string.plp_a4_printer));
        a4PrinterItem.setMachineType(2);
        list.add(a4PrinterItem);

        HomeDeviceItemEntity tattooPrinterItem = new HomeDeviceItemEntity();
        tattooPrinterItem.setItemIcon(R.drawable.ic_home_dev_tattoo);
        tattooPrinterItem.setName(getContext().getResources().getString(R.string.str_tattoo_printer));
        tattooPrinterItem.setMachineType(6);
        list.add(tattooPrinterItem);

        HomeDeviceItemEntity businessLabelPrinterItem = new HomeDeviceItemEntity();
        businessLabelPrinterItem.setItemIcon(R.drawable.ic_home_dev_business_label_pb40);
        businessLabelPrinterItem.setName(getContext().getResources().getString(R.string.plp_business_label_printer));
        businessLabelPrinterItem.setMachineType(5);
        list.add(businessLabelPrinterItem);

        HomeDeviceItemEntity labelPrinterItem = new HomeDeviceItemEntity();
        labelPrinterItem.setItemIcon(R.drawable.ic_home_dev_plp);
        labelPrinterItem.setName(getContext().getResources().getString(R.string.plp_label_printer));
        labelPrinterItem.setMachineType(1);
        list.add(labelPrinterItem);

        HomeDeviceItemEntity epenPrinterItem = new HomeDeviceItemEntity();
        epenPrinterItem.setItemIcon(R.drawable.ic_home_dev_epen);
        epenPrinterItem.setName(getContext().getResources().getString(R.string.plp_epen_printer));
        epenPrinterItem.setMachineType(3);
        list.add(epenPrinterItem);

        HomeDeviceItemEntity mbrushPrinterItem = new HomeDeviceItemEntity();
        mbrushPrinterItem.setItemIcon(R.drawable.ic_home_dev_mbrush);
        mbrushPrinterItem.setName(getContext().getResources().getString(R.string.plp_c1_printer));
        mbrushPrinterItem.setMachineType(4);
        list.add(mbrushPrinterItem);

        // setList runs only when the adapter does not already hold as many items as were built
        // here, so a repeat call on a filled adapter leaves it untouched.
        if (deviceAdapter.getData().size() != list.size()) {
            deviceAdapter.setList(list);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 关闭弹窗
     */
    private void onKnowClick(View v) {
        dismiss();
    }
}
