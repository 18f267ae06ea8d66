/*
 * Bottom sheet for choosing which of two business label device types to use, stored as 0 or 1
 * under KEY_NAME_BUSINESS_DEVICE_TYPE in preferences. onCreate and onShow both mark the card that
 * matches the stored value, so a reused popup shows the latest choice. A tap on a card saves the
 * new type, moves the selection and tells the listener whether the type actually changed; closing
 * tells it false.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.LanguageManager;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomBusinessLableChgModelPopup extends BaseBottomPopupView {

    private CustomCardView firstItem;
    private CustomCardView secondItem;
    private ItemClickListener listener;

    public CustomBusinessLableChgModelPopup(Context context,ItemClickListener listener) {
        super(context);
        this.listener =listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_business_label_chg_model_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        firstItem =findViewById(R.id.cvFirstItem);
        secondItem=findViewById(R.id.cvSecondItem);

        TextView supportType=findViewById(R.id.tvSupportType);
        int id= LanguageManager.getInstance().getCurrentLanguageId();
        // The language id picks the supported-model text: id 5 adds PPG_A40 to the list, and every
        // other id shows only the two PB models.
        String type=id==5?"PPG_PB40/PPG_PB41/PPG_A40":"PPG_PB40/PPG_PB41";
        supportType.setText(type);
        // With no stored value the default 0 selects the first card; a stored value other than 0
        // or 1 leaves neither card selected.
        int deviceType=PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",0);
        firstItem.setSelected(deviceType==0);
        secondItem.setSelected(deviceType==1);

        findViewById(R.id.imgClose).setOnClickListener(this::onItemClick);
        firstItem.setOnClickListener(this::onItemClick);
        secondItem.setOnClickListener(this::onItemClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height, for example 2000 px gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * Re-reads the stored type each time the sheet appears, because the preference may have
     * changed since onCreate.
     */
    @Override
    protected void onShow() {
        super.onShow();
        try{
            int deviceType=PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",0);
            firstItem.setSelected(deviceType==0);
            secondItem.setSelected(deviceType==1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onItemClick(View view){
        if(ClickUtils.isFastClick(view)){
            return;
        }
        // Cleared on every accepted tap, including the close icon, before the id is checked.
        PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL",false);
        int id=view.getId();
        if(id==R.id.cvFirstItem){
            // Read before the selection is moved: if the stored type was 1 and the first card is
            // tapped, it was not selected, so isChanged is true; tapping the card that is already
            // selected gives false.
            boolean isChanged=!firstItem.isSelected();
            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE",0);
            firstItem.setSelected(true);
            secondItem.setSelected(false);
            if(listener!=null){
                listener.onCustomItemClick(isChanged);
            }
            dismiss();
        }
        else if(id==R.id.cvSecondItem){
            boolean isChanged=!secondItem.isSelected();
            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE",1);
            firstItem.setSelected(false);
            secondItem.setSelected(true);
            if(listener!=null){
                listener.onCustomItemClick(isChanged);
            }
            dismiss();
        }
        else if(id==R.id.imgClose){
            // Closing always reports false, the same as choosing the type that was already
            // selected.
            if(listener!=null){
                listener.onCustomItemClick(false);
            }
            dismiss();
        }
    }
}
