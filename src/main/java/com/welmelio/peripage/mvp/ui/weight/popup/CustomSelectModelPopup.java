/*
 * Centered grid where the user picks which kind of printer the app works with. getViewContent
 * builds the two-column cards, and onCreate marks the current machine type as selected. onCreate
 * also adds a header and a footer that carries a help link and the confirm button. On confirm,
 * handleClick compares the choice with the stored machine type. A changed choice resets the
 * DeviceManager, saves the new type and posts a MessageEvent on the default EventBus before
 * closing; an unchanged choice simply closes.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectModelEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SelectModelAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomSelectModelPopup extends BaseCenterPopupView {

    private RecyclerView recyclerView;
    private SelectModelAdapter adapter;
    /**
     * Set only when confirm is tapped, from the adapter's selection.
     */
    private int selectedMachineType;


    public CustomSelectModelPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    /**
     * Cards appear as mini (index 0), A4 (2) and label (1), then e-pen (3) only if electron_enable
     * is 1 and C1 (4) only if c1_display is 1 in the stored "electronBasic" object. With no stored
     * object only the first three show. List position and machine index differ: the A4 card sits
     * second but carries index 2.
     */
    private List<SelectModelEntity> getViewContent() {
        ElectronBasicEntity electronBasicEntity = (ElectronBasicEntity) PreferencesUtils.getObject("electronBasic",
                ElectronBasicEntity.class);
        List<SelectModelEntity> mDatas = new ArrayList<>();
        SelectModelEntity data1 = new SelectModelEntity();
        data1.setIcon(R.mipmap.afron_ic_dayinji_nor);
        data1.setMachineIndex(0);
        data1.setContent(getContext().getResources().getString(R.string.plp_mini_printer));
        mDatas.add(data1);

        SelectModelEntity data3 = new SelectModelEntity();
        data3.setIcon(R.mipmap.afron_bg_afrou_nor);
        data3.setMachineIndex(2);
        data3.setContent(getContext().getResources().getString(R.string.plp_a4_printer));
        mDatas.add(data3);


        SelectModelEntity data2 = new SelectModelEntity();
        data2.setIcon(R.mipmap.afron_bg_tietieji_nor);
        data2.setMachineIndex(1);
        data2.setContent(getContext().getResources().getString(R.string.plp_label_printer));
        mDatas.add(data2);

        if (electronBasicEntity != null && electronBasicEntity.getElectron_enable() == 1) {
            SelectModelEntity data4 = new SelectModelEntity();
            data4.setIcon(R.mipmap.afron_bg_epen_nor);
            data4.setMachineIndex(3);
            data4.setContent(getContext().getResources().getString(R.string.plp_epen_printer));
            mDatas.add(data4);
        }

        if (electronBasicEntity != null && electronBasicEntity.getC1_display() == 1) {
            SelectModelEntity data5 = new SelectModelEntity();
            data5.setIcon(R.mipmap.afron_bg_c1_nor);
            data5.setMachineIndex(4);
            data5.setContent(getContext().getResources().getString(R.string.plp_c1_printer));
            mDatas.add(data5);
        }

        return mDatas;
    }

    @Override
    protected int getMaxHeight() {
        return ((int) (XPopupUtils.getAppHeight(getContext()) * .85f));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_select_model_popup;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager grid = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(grid);
        adapter = new SelectModelAdapter(getViewContent());
        recyclerView.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(recyclerView);
        int machineType = CommonUtil.getInstance().getMachineType();
        // The selection is keyed by the current machine type, and handleClick later reads it back
        // to detect a change.
        adapter.setSelectedIndex(machineType);

        // Header and footer are inflated without a parent and handed to the adapter, which places
        // them around the cards.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_select_model, null);
        adapter.setHeaderView(header);

        View footer =  LayoutInflater.from(getContext()).inflate(R.layout.footer_select_model, null);
        footer.findViewById(R.id.tvNoDevice).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the no-device help; the popup stays open.
                CommonUtil.getInstance().showNoDeviceHelp(getContext());
            }
        });
        footer.findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
        adapter.setFooterView(footer);
    }


    public void handleClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.tvConfirm) {
            selectedMachineType = adapter.getSelectedIndex();
            int pastMachineType = CommonUtil.getInstance().getMachineType();
            // The first-start flag is cleared on every confirm, whether the type changed or not.
            PreferencesUtils.putBoolean("firstStartApp", false);
            if (pastMachineType == selectedMachineType) {
                dismiss();
            } else {
                // The device state is reset and the new "machineType" is saved before event 10172
                // goes out, so the stored type is already the new one when the event is posted.
                DeviceManager.getInstance().reset();
                PreferencesUtils.putInt("machineType", selectedMachineType);
                MessageEvent messageEvent = new MessageEvent(10172);
                EventBus.getDefault().post(messageEvent);
                // A failure while dismissing is printed instead of thrown, so the saved type and
                // the posted event stand even if closing fails.
                try{
                    dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
