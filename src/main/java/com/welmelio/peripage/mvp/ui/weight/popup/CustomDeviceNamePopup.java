/*
 * Popup for editing the connected printer's display name. onCreate captures the connected device
 * once and fills the edit field with its name; Save trims the input, writes it through
 * DevInfoRepository and preferences, reports it to the opener's listener and posts event 10036 so
 * other listeners refresh. Cancel and clear only touch the popup itself.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import click.ClickUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：设备名称弹窗
 */
public class CustomDeviceNamePopup extends BaseCenterPopupView {
    private EditText inputEdit;
    private OnSelectListener mListener;
    /**
     * Device captured in onCreate; Save writes to this object even if the connection changes while
     * the popup is open.
     */
    private DevInfoEntity deviceEntity;
    public CustomDeviceNamePopup(Context context,OnSelectListener listener) {
        super(context);
        this.mListener=listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        inputEdit = findViewById(R.id.edit);
        deviceEntity = DeviceManager.getInstance().getConnectedDevice();
        inputEdit.setText(deviceEntity!=null?deviceEntity.getNameTwo():"");
        // Puts the cursor after the prefilled text so typing continues the current name.
        inputEdit.setSelection(inputEdit.getText().length());
        findViewById(R.id.tvCancel).setOnClickListener(this::onViewClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onViewClick);
        findViewById(R.id.iv_clear).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_device_name_popup;
    }

    public void onViewClick(View view){
        if(ClickUtils.isFastClick(view))
            return;
        switch (view.getId()){
            case R.id.iv_clear:
                inputEdit.setText("");
                break;
            case R.id.tvCancel:
               dismiss();
                break;
            case R.id.tv_save:
                // With no device captured, Save just closes the popup without storing anything.
                if(deviceEntity!=null){
                    String name= inputEdit.getText().toString().trim();
                    deviceEntity.setNameTwo(name);
                    DevInfoRepository.getInstance().updateName(deviceEntity);
                    // The connected entity is looked up again and given the same name when its
                    // address matches, so the two stay in step even if they are separate objects.
                    DevInfoEntity entity= DeviceManager.getInstance().getConnectedDevice();
                    if(entity!=null&&entity.getAddress().equals(deviceEntity.getAddress())){
                        entity.setNameTwo(name);
                    }
                    // The renamed device is also saved as "device_last_connect", and the listener
                    // gets position 1 with the trimmed name.
                    PreferencesUtils.putObject("device_last_connect", deviceEntity);
                    if(mListener!=null)mListener.onSelect(1,name);
                    // postSticky also delivers to subscribers registered right now, such as an
                    // open CustomDeviceInfoPopup, which updates its label and battery for a
                    // matching address.
                    EventBus.getDefault().postSticky(new MessageEvent(10036, deviceEntity));
                }
               dismiss();
                break;
        }
    }

    /**
     * 获取弹窗视图内容宽度
     */
    @Override
    protected int getMaxWidth(){
        return  XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight(){
        // Height is capped at 85% of the app height, the same limit CustomDeviceInfoPopup uses.
        return (int) (XPopupUtils.getAppHeight(getContext())*0.85f);
    }
}
