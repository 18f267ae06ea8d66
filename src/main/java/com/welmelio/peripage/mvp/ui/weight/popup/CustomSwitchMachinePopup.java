/*
 * Shows a centered confirmation popup whose close icon, hint text and button labels are picked by
 * an integer popupType, and whose button handling depends on that same type. onCreate reads the
 * connected device's series from DeviceManager and the stored machine type from CommonUtil to
 * build two printer-name strings, which only type 103 inserts into its hint. onButtonClick routes
 * cancel, sure and close taps; cancel may call AppManager.killAll(MainActivity.class), while sure
 * may reset a preference and call the listener. The type is fixed at construction, so the texts
 * chosen in onCreate and the click rules stay consistent.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomSwitchMachinePopup extends BaseCenterPopupView{

    private ImageView closeImage;
    private TextView tipText;
    private TextView hintContentText;
    private TextView cancelText;
    private TextView sureText;

    private ItemClickListener clickCallback;

    /**
     * Only 100, 101, 102, 103 and 106 set texts; any other value keeps the layout's default texts,
     * makes cancel call killAll, and makes sure call the listener.
     */
    private int popupType;

    /**
     * Stays -1 with the one-argument constructor and is read only by type 103, which passes it to
     * getMachineTypeName.
     */
    private int machineType = -1;

    /**
     * Defaults to type 103 with no listener, so the sure button here only dismisses.
     */
    public CustomSwitchMachinePopup(@NonNull Context context) {
        super(context);
        this.popupType = 103;
    }

    public CustomSwitchMachinePopup(Context context, int machineType,int popupType) {
        super(context);
        this.popupType = popupType;
        this.machineType = machineType;
    }

    /**
     * The listener is called only from the sure button, and only for types other than 102, 103 and
     * 106, with argument 0.
     */
    public CustomSwitchMachinePopup(Context context,int machineType, int popupType, ItemClickListener listener) {
        super(context);
        this.popupType = popupType;
        this.machineType = machineType;
        this.clickCallback = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        closeImage = findViewById(R.id.imgClose);
        tipText = findViewById(R.id.tvTip);
        hintContentText = findViewById(R.id.tvHintContent);
        cancelText = findViewById(R.id.tvCancel);
        sureText = findViewById(R.id.tv_sure);

        // All three clickable views share onButtonClick, which branches on the view id.
        sureText.setOnClickListener(this::onButtonClick);
        cancelText.setOnClickListener(this::onButtonClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onButtonClick);

        tipText.setText(MyApplication.getInstance().getResources().getString(R.string.tips));
        // The flags are tested in the order A40, supported, Q4, Pb series, and the first true one
        // wins; if none is true the mini-printer name is used. For example, a device that is both
        // supported and Q4 is named as a label printer.
        boolean isA4Mode = DeviceManager.getInstance().isCurrentA40Series();
        boolean isLabelMode = DeviceManager.getInstance().isSupportedDevice();
        boolean isQ4Mode = DeviceManager.getInstance().isQ4Device();
        boolean isBSeriesMode = DeviceManager.getInstance().isPbSeriesConnected();
        int mSelectedMachine = CommonUtil.getInstance().getSelectedMachineType();
        String currentDeviceName = MyApplication.getInstance().getResources().getString(
                isA4Mode ? R.string.plp_a4_printer :
                        (isLabelMode ? R.string.plp_label_printer :
                        (isQ4Mode ? R.string.str_tattoo_printer :
                                (isBSeriesMode ? R.string.plp_business_label_printer :R.string.plp_mini_printer))));
        // The same kind of chain applies to the stored type: 2, 1, 6 and 5 give the A4, label,
        // tattoo and business label names, and any other value, such as 0 or 3, gives the
        // mini-printer name.
        String selectMachineType = MyApplication.getInstance().getResources().getString(
                mSelectedMachine == 2 ? R.string.plp_a4_printer :
                        (mSelectedMachine == 1 ? R.string.plp_label_printer :
                                (mSelectedMachine == 6 ? R.string.str_tattoo_printer :
                                        (mSelectedMachine == 5 ? R.string.plp_business_label_printer : R.string.plp_mini_printer))));

        // Types 100 to 102 show the close icon next to a cancel button. Type 103 hides the icon,
        // so only its two buttons remain.
        if (this.popupType == 100) {
            closeImage.setVisibility(View.VISIBLE);
            hintContentText.setText(MyApplication.getInstance().getResources().getString(R.string.str_only_a4_small_hint));
            cancelText.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
            sureText.setText(MyApplication.getInstance().getResources().getString(R.string.str_chg_a4_pager_size));
        } else if (this.popupType == 101) {
            closeImage.setVisibility(View.VISIBLE);
            hintContentText.setText(MyApplication.getInstance().getResources().getString(R.string.str_only_a4_big_hint));
            cancelText.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
            sureText.setText(MyApplication.getInstance().getResources().getString(R.string.str_chg_a4_pager_size));
        } else if (this.popupType == 102) {
            closeImage.setVisibility(View.VISIBLE);
            hintContentText.setText(MyApplication.getInstance().getResources().getString(R.string.str_only_wrong_a40));
            cancelText.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
            sureText.setText(MyApplication.getInstance().getResources().getString(R.string.ar_dialog_get_it));
        } else if(this.popupType == 103){
            closeImage.setVisibility(View.GONE);
            // The format string gets currentDeviceName twice, as its first and fourth arguments,
            // with the selected type name and the name for machineType between them.
            hintContentText.setText(
                    MyApplication.getInstance().getString(R.string.str_switch_machine_tips_new,
                            currentDeviceName,
                            selectMachineType,
                            CommonUtil.getInstance().getMachineTypeName(true,this.machineType),currentDeviceName));
            cancelText.setText(MyApplication.getInstance().getResources().getString(R.string.str_go_2_home));
            sureText.setText(MyApplication.getInstance().getResources().getString(R.string.ar_dialog_get_it));
        } else if(this.popupType == 106){
            closeImage.setVisibility(View.VISIBLE);
            hintContentText.setText(MyApplication.getInstance().getResources().getString(R.string.str_not_support));
            cancelText.setText(MyApplication.getInstance().getResources().getString(R.string.str_go_2_home));
            sureText.setText(MyApplication.getInstance().getResources().getString(R.string.ar_dialog_get_it));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_switch_machine_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void onButtonClick(View view) {
        // Taps that ClickUtils reports as too fast are ignored before any branch runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCancel:
                // Only types outside 100 to 102 (103, 106 and unhandled values) call killAll
                // before dismissing; the other types just close.
                if(this.popupType != 100
                        && this.popupType != 101
                        && this.popupType != 102){
                    AppManager.getAppManager().killAll(MainActivity.class);
                }

                dismiss();
                break;
            case R.id.tv_sure:
                if (this.popupType == 100 ) {
                    // The a4DeviceType preference reads as 2 when unset. It is set to 0 and event
                    // 10191 is posted only while it is still 2, so a later confirm posts nothing.
                    if(PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                        PreferencesUtils.putInt("a4DeviceType", 0);
                        EventBus.getDefault().post(new MessageEvent(10191));
                    }
                }

                // For types 102, 103 and 106, sure only dismisses. Other types, such as 100, call
                // the listener after the preference change above, so the receiver already sees the
                // new a4DeviceType.
                if(this.popupType != 102
                        && this.popupType != 103
                        && this.popupType != 106){
                    if(null != this.clickCallback){
                        this.clickCallback.onCustomItemClick(0);
                    }
                }
                dismiss();
                break;
            // The close icon only dismisses: no preference change, listener call or killAll.
            case R.id.imgClose:
                dismiss();
                break;
        }
    }
}
