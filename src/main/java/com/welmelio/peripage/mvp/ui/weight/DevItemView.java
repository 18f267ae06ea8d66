/*
 * Row view for one printer in a device list. It shows the model's icon and label, the connection
 * state, and a connecting animation on the operate icon. Tapping a connected device opens its info
 * screen; if the current model supports a busy query, the device is asked first. Tapping any other
 * device is passed to the registered item listener. Display state comes from setDevInfo, while
 * connecting and connect-result states are pushed in separately by the owner.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.printer2.DeviceManager;
import callback.BleCommandCallback;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.util.ToastUtils;

public class DevItemView extends LinearLayout{
    private ImageView logoView, operateView, infoView, statusView;
    private TextView nameView, typeView;
    private Animation connectingAnimation;
    /**
     * Last non-null entity given to setDevInfo; until one is given it stays null, and taps go to
     * the item listener.
     */
    private DevInfoEntity devInfo;
    public interface DevItemClickListener{
        void onDevItemClick(DevItemView itemView);
    }
    /**
     * Public, and also set through setOnDevItemClickListener; only the latest listener is called.
     */
    public DevItemClickListener itemClickListener;

    public DevItemView(Context context) {
        super(context);
        initView(context);
    }

    public DevItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DevItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        // Inflates into this layout, so the lookups below find the row's own child views.
        LayoutInflater.from(context).inflate(R.layout.item_buletooth,this);
        logoView = findViewById(R.id.imgLogo);
        nameView =  findViewById(R.id.tvDeviceName);
        typeView =  findViewById(R.id.tvDeviceType);
        operateView =  findViewById(R.id.imgOperate);
        infoView =  findViewById(R.id.imgInfo);
        statusView = findViewById(R.id.imgStatus);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a connected device opens the info screen; a null or disconnected entry is
                // passed to the item listener instead.
                if (devInfo != null && devInfo.isCurrentConnectStatus()) {

                    //部分机型需先查询设备是否忙碌
                    if (DeviceManager.getInstance().isCurrentDeviceQueryable() || DeviceManager.getInstance().isCurrentDeviceBusyAware() || DeviceManager.getInstance().isCurrentDeviceStateful() || DeviceManager.getInstance().isCurrentDeviceTaskTracked()) {
                        DeviceManager.getInstance().queryBusyState(new BleCommandCallback() {
                            @Override
                            public void onResult(String message) {
                                // A reply of "01" shows the busy toast and skips navigation; any
                                // other reply, including null, opens the info screen.
                                if ("01".equals(message)) {
                                    ToastUtils.show(context.getResources().getString(R.string.str_device_busy));
                                    return;
                                }
                                // Runs inside the asynchronous callback and reads devInfo at that
                                // moment, so a setDevInfo call made in between changes which
                                // address is opened.
                                DeviceInfoActivity.startWithAddress(context,devInfo.getAddress());
                            }
                        });
                    } else {
                        DeviceInfoActivity.startWithAddress(context,devInfo.getAddress());
                    }


                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onDevItemClick(DevItemView.this);
                    }
                }
            }
        });
    }

    public void setConnectResult(boolean isSuccess){
        // Only the selected state changes; the image and any running animation are left as they
        // are.
        operateView.setSelected(isSuccess);
    }

    public void setConnecting(boolean isConnecting){
        if (isConnecting){
            operateView.setImageResource(R.mipmap.bluetooth_ic_connect_sel);
            // The animation is loaded once and reused on later calls; the linear interpolator
            // keeps its rate constant.
            if (connectingAnimation==null) {
                connectingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ic_anime_connecting);
                LinearInterpolator interpolator = new LinearInterpolator();
                connectingAnimation.setInterpolator(interpolator);
            }
            operateView.startAnimation(connectingAnimation);
        }else {
            if (connectingAnimation!=null) {
                // A null animation means the connecting state was never shown, so there is nothing
                // to cancel before the default image is restored.
                connectingAnimation.cancel();
            }
            operateView.setImageResource(R.mipmap.bluetooth_ic_connect_def);
        }
    }

    public void setDevInfo(DevInfoEntity devInfo){
        // Null input is ignored, so the row keeps showing its previous device and click behaviour.
        if (devInfo == null){
            return;
        }
        this.devInfo = devInfo;
        nameView.setText(devInfo.getNameTwo());
        // Checks run in order and the first match wins, so a device that passes more than one test
        // gets the earliest branch. A device that matches none is shown with the A6 icon and
        // label.
        if (DeviceManager.getInstance().isA3Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a3_icon);
            typeView.setText("Mini Printer_A3");
        }else if(DeviceManager.getInstance().isP30Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a3x_icon);
            typeView.setText("Mini Printer_P30");
        }else if(DeviceManager.getInstance().isA3xDevice(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a3x_icon);
            typeView.setText("Mini Printer_A3X");
        }else if(DeviceManager.getInstance().isTattooDevice(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_tattoo_icon);
            typeView.setText("Tattoo Transfer Printer");
        }else if (DeviceManager.getInstance().isA40Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a4_icon);
            typeView.setText("Mini Printer_A40");
        }else if (DeviceManager.getInstance().isA8Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a8_icon);
            typeView.setText("Mini Printer_A8");
        }else if (DeviceManager.getInstance().isQ10Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a9_icon);
            typeView.setText("Mini Printer_Q10");
        }else if (DeviceManager.getInstance().isA9Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_a9_icon);
            typeView.setText("Mini Printer_A9");
        }else if (DeviceManager.getInstance().isP11Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_p11_icon);
            typeView.setText("Label Printer_P10");
        }else if (DeviceManager.getInstance().isP10Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_p10_icon);
            typeView.setText("Label Printer_P10");
        }else if (DeviceManager.getInstance().isPlpDevice(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_plp_icon);
            typeView.setText("Mini Printer_A2");
        }else if (DeviceManager.getInstance().isP21Device(devInfo)){
            logoView.setImageResource(R.drawable.ic_dev_p21_icon);
            typeView.setText("Mini Printer_A2");
        }else if (DeviceManager.getInstance().isA2Device(devInfo)) {
            logoView.setImageResource(R.drawable.ic_dev_a2_icon);
            typeView.setText("Mini Printer_A2");
        } else if (DeviceManager.getInstance().isH2Device(devInfo)) {
            logoView.setImageResource(R.drawable.ic_dev_h2_icon);
            typeView.setText("Mini Printer_H2");
        } else if (DeviceManager.getInstance().isBusinessLabelDevice(devInfo)) {
            // The icon is chosen by name: PB40, then PB21, otherwise PB20. The label reads PB40
            // only for a PB40 name and shows the PB20 text in both other cases.
            logoView.setImageResource(DeviceManager.getInstance().isPb40Name(devInfo.getName()) ? R.drawable.ic_dev_business_label_pb40_icon :
                    DeviceManager.getInstance().isPb21Name(devInfo.getName()) ? R.drawable.ic_dev_business_label_pb21_icon :
                            R.drawable.ic_dev_business_label_pb20_icon);
            typeView.setText(DeviceManager.getInstance().isPb40Name(devInfo.getName()) ? "Shipping Label Printer_PB40" :
                    "Portable Label Printer_PB20");
        } else if (DeviceManager.getInstance().isCupDevice(devInfo)) {
            logoView.setImageResource(R.drawable.ic_dev_cup_icon);
            typeView.setText("FP Tumbler");
        } else if (DeviceManager.getInstance().isPc20Device(devInfo)) {
            logoView.setImageResource(R.drawable.ic_dev_pc20_icon);
            typeView.setText("Mini Printer_PC20");
        } else {
            logoView.setImageResource(R.drawable.ic_dev_a6_icon);
            typeView.setText("Mini Printer_A6");
        }
        // Connection status sets the selected state of three views, plus the status dot and the
        // type text color, on every call whatever the model.
        logoView.setSelected(devInfo.isCurrentConnectStatus());
        nameView.setSelected(devInfo.isCurrentConnectStatus());
        operateView.setSelected(devInfo.isCurrentConnectStatus());
        statusView.setImageResource(devInfo.isCurrentConnectStatus()?R.drawable.shape_circle_3fac33_5:R.drawable.shape_circle_999999_5);
        typeView.setTextColor(getResources().getColor(devInfo.isCurrentConnectStatus()? R.color.color3FAC33 : R.color.color999999));
    }

    public void setOnDevItemClickListener(DevItemClickListener listener){
        this.itemClickListener = listener;
    }
}
