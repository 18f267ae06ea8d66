/*
 * Manages the settings of one saved device reached over Wi-Fi. initData reads the device that
 * start passed in and joins its network. On success it waits two seconds, then asks the presenter
 * for device info, device config, app config and the serial number. Each reply arrives through a
 * show callback that fills labels and sets controls. The radio groups and the buzzer switch
 * rewrite key=value items inside the raw config strings. Save passes both strings to the
 * presenter. The connect result is also written into the device list stored in preferences.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMbrushMangerBinding;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDevConfigEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDevConfigPathEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceInfoDetailEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceSnEntity;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushMangerPresenter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.WifiHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.di.MbrushMangerComponentImpl;

import callback.ConnectCallback;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.MbrushView;

public class MbrushMangerActivity extends BaseBindingActivity<MbrushMangerPresenter,ActivityMbrushMangerBinding>
        implements MbrushView, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private RadioGroup invertGroup;
    private RadioGroup dpiGroup;
    private Switch buzzerSwitch;
    private TextView ssidText;
    private TextView modelText;
    private TextView snText;
    private TextView versionText;
    private TextView batteryText;
    private LinearLayout disconnectedLayout;
    private NestedScrollView contentScroll;
    private TextView saveButton;

    /**
     * Device config string sent on save. It is set from the device reply in showDevConfig and then
     * rewritten by the buzzer switch.
     */
    private String buzzerConfig;

    /**
     * App config string sent on save. Each radio-group change rewrites it from appConfigOrigin.
     */
    private String appConfig;

    /**
     * Base string that the switch handler edits. After each edit it is set equal to buzzerConfig,
     * so later toggles build on the last one.
     */
    private String deviceConfig;

    /**
     * Base string for radio-group edits. It is reset to appConfig after every change, so
     * successive choices accumulate.
     */
    private String appConfigOrigin;



    /**
     * Network name of this device. It identifies the device when finishing, saving and updating
     * the stored list.
     */
    private String ssid;

    private boolean connected;

    private Disposable disposable;

    private MbrushDeviceEntity device;


    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // start stores the device under this key. Without it, device is null and the lines below
        // throw.
        device = (MbrushDeviceEntity) getIntent().getSerializableExtra("serializable_data");
        // Both config strings are still empty here, so the save button starts dimmed and
        // unclickable.
        updateSaveButton();
        ssid = device.getSsid();
        showLoading();
        // Joins the device's network using its SSID, BSSID, password and last stored connect
        // status. The result is handled through ThreadUtils.runOnUiThread because it changes
        // views.
        WifiHelper.getInstance().connectWifi(FlutterBoost.instance().currentActivity(), ssid,device.getBssid(), device.getPwd(), device.isLastConnectStatus(), new ConnectCallback() {
            @Override
            public void onConnectStatusResult(int status) {

                connected = true;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Status 1 is the only value treated as connected. Any other status
                            // shows the error layout, records a failed connection and closes the
                            // loading dialog.
                            if (status == 1) {
                                disconnectedLayout.setVisibility(View.GONE);
                                contentScroll.setVisibility(View.VISIBLE);

                                modelText.setText("C1");

                                ssidText.setText(device.getSsid());

                                saveConnectStatus(true);

                                // The four queries go out 2000 ms after the connect result. Their
                                // replies reach this screen through the MbrushView callbacks
                                // below.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.getMbrushInfo();
                                        presenter.getMbrushConfig();
                                        presenter.getMbrushAppConfig();
                                        presenter.getMbrushSn();
                                    }
                                },2000L);

                            } else {
                                disconnectedLayout.setVisibility(View.VISIBLE);
                                contentScroll.setVisibility(View.GONE);
                                saveConnectStatus(false);
                                updateSaveButton();
                                hideLoading();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Listeners are attached before the forced switch state. setChecked(true) runs the switch
        // handler if the state changes; while deviceConfig is still empty, that only copies
        // buzzerConfig into deviceConfig.
        invertGroup.setOnCheckedChangeListener(this);
        dpiGroup.setOnCheckedChangeListener(this);
        buzzerSwitch.setOnCheckedChangeListener(this);
        buzzerSwitch .setChecked(true);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MbrushMangerComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        ssidText = binding.tvDeviceName;
        modelText = binding.tvDeviceModel;
        snText = binding.tvDeviceCode;
        versionText = binding.tvDeviceVersion;
        batteryText = binding.tvDeviceBattery;
        buzzerSwitch = binding.toolSwitch;
        invertGroup = binding.rgWay;
        dpiGroup = binding.rgSetDip;
        disconnectedLayout = binding.layoutError;
        contentScroll = binding.scrollView;
        saveButton = binding.tvSave;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvBack.setOnClickListener(this::onViewClick);
        binding.tvSave.setOnClickListener(this::onViewClick);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showDeviceDetail(MbrushDeviceInfoDetailEntity data) {
        // info is a comma-separated list of key:value items. For "bat:85,v:1.2" the battery label
        // shows "85%" and the version label shows "v1.2". Only the text between the first and
        // second colon is used.
        try {
            if (data != null && !TextUtils.isEmpty(data.getInfo())) {
                String[] datas = data.getInfo().split(",");
                if (datas.length > 0) {
                    for (String str : datas) {
                        if (str.contains("mb:")) {
                            String[] texts = str.split(":");
                            if (texts.length >= 2) {

                            }
                        }
                        if (str.contains("bat:")) {
                            String[] texts = str.split(":");
                            if (texts.length >= 2) {
                                batteryText.setText(String.format("%s%%", texts[1].trim()));

                            }
                        }
                        if (str.contains("v:")) {
                            String[] texts = str.split(":");
                            if (texts.length >= 2 && !TextUtils.isEmpty(texts[1])) {
                                versionText.setText(String.format("v%s", texts[1].trim()));

                            }
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Any failure closes the loading dialog and is printed, leaving earlier label text as
            // it was. The inner try keeps an error in hideLoading from escaping.
            try {
                hideLoading();
            }catch (Exception e1){
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void showDeviceSn(MbrushDeviceSnEntity data) {
        try {
            // Only the last line of sn is shown, and only if it starts with C1. For "boot\nC1A2B3"
            // the label shows "C1A2B3"; for "boot\nXYZ" it is cleared.
            if (data != null && !TextUtils.isEmpty(data.getSn())) {
                String[] datas = data.getSn().split("\n");
                if (datas.length > 0) {
                    if (datas[datas.length - 1].startsWith("C1")) {
                        snText.setText(String.format("%s", datas[datas.length - 1]));

                    } else {
                        snText.setText("");
                    }
                }

            }

        } catch (Exception e) {
            try {
                hideLoading();
            }catch (Exception e1){
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void showDevConfig(MbrushDevConfigEntity data) {
        try {
            if (data != null && !TextUtils.isEmpty(data.getConf())) {
                // The raw conf string becomes both the save value and the base for switch edits
                // before parsing. buzzerConfig is therefore set even when no buzzer item is found.
                buzzerConfig = deviceConfig = data.getConf();
                String[] datas = data.getConf().split("&");
                if (datas.length > 0) {
                    for (String str : datas) {
                        // conf items are joined by '&'. A value of "1" turns the switch on, and
                        // any other value turns it off. If the state changes, setChecked runs the
                        // switch handler, which writes the value just read, so the string stays
                        // the same.
                        if (str.contains("buzzer")&&str.contains("=")) {
                            String[] texts = str.split("=");
                            if (texts.length >= 2) {
                                buzzerSwitch .setChecked(texts[1].equals("1"));
                            }

                        }
                    }
                }

            }
            updateSaveButton();
        } catch (Exception e) {
            try {
                hideLoading();
            }catch (Exception e1){
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void showDevConfigPath(MbrushDevConfigPathEntity data) {
        try {
            // The app config is always stored, but the radio groups are only set when it holds at
            // least one '&'. A single item such as "invert=0" leaves them unchanged.
            if (data != null && !TextUtils.isEmpty(data.getApp_conf())) {
                appConfig = appConfigOrigin =  data.getApp_conf();
                if (!TextUtils.isEmpty(data.getApp_conf())&&data.getApp_conf().contains("&")) {
                    String[] datas = data.getApp_conf().split("&");
                    if (datas.length > 0) {
                        for (String str : datas) {
                            if (str.contains("invert")&&str.contains("=")) {
                                String[] texts = str.split("=");
                                if (texts.length >= 2) {
                                    // invert 0 selects rb_right and any other value selects
                                    // rb_left. dpi_step 1 selects 1200, 2 selects 600, and
                                    // anything else selects 300. check fires onCheckedChanged,
                                    // which normally writes back the same value, so appConfig is
                                    // left as read.
                                    invertGroup.check(texts[1].equals("0")?R.id.rb_right:R.id.rb_left);

                                }
                            }
                            if (str.contains("dpi_step")&&str.contains("=")) {
                                String[] texts = str.split("=");
                                if (texts.length >= 2) {
                                    dpiGroup.check(texts[1].equals("1")?R.id.rbDip1200:texts[1].equals("2")?R.id.rbDip600:R.id.rbDip300);
                                }

                            }
                        }
                    }
                }


            }
            updateSaveButton();
        } catch (Exception e) {
            try {
                hideLoading();
            }catch (Exception e1){
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hands the SSID to the presenter's doFinish, and the key event still continues
            // to super.
            presenter.doFinish(MbrushMangerActivity.this, ssid);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case replaces one key in appConfigOrigin and stores the result in both fields. For
        // example, "invert=0&dpi_step=2" becomes "invert=1&dpi_step=2" after rb_left, then
        // "invert=1&dpi_step=4" after rbDip300. When the base is empty, appConfig is kept as is
        // and copied back.
        switch (checkedId) {
            // rb_left writes invert=1 and rb_right writes invert=0, the reverse of how
            // showDevConfigPath reads them into the group.
            case R.id.rb_left:
                EventReporter.getInstance().reportLanguageEvent("C1_\u8bbe\u5907\u8bbe\u7f6e_\u65b9\u5411");
                if (!TextUtils.isEmpty(appConfigOrigin)) {
                    if (appConfigOrigin.contains("invert=0")) {
                        appConfig = appConfigOrigin.replace("invert=0", "invert=1");
                    } else {
                        appConfig = appConfigOrigin;
                    }
                }
                appConfigOrigin = appConfig;
                break;
            case R.id.rb_right:
                EventReporter.getInstance().reportLanguageEvent("C1_\u8bbe\u5907\u8bbe\u7f6e_\u65b9\u5411");
                if (!TextUtils.isEmpty(appConfigOrigin)) {
                    if (appConfigOrigin.contains("invert=1")) {
                        appConfig = appConfigOrigin.replace("invert=1", "invert=0");
                    } else {
                        appConfig = appConfigOrigin;
                    }
                }
                appConfigOrigin = appConfig;
                break;
            // Resolution maps to dpi_step as 1200 to 1, 600 to 2 and 300 to 4. A string whose
            // dpi_step value none of the replacements cover is kept unchanged.
            case R.id.rbDip1200:
                EventReporter.getInstance().reportLanguageEvent("C1_\u8bbe\u5907\u8bbe\u7f6e_1200DPI");
                if (!TextUtils.isEmpty(appConfigOrigin)) {
                    if (appConfigOrigin.contains("dpi_step=2")) {
                        appConfig = appConfigOrigin.replace("dpi_step=2", "dpi_step=1");
                    } else if (appConfigOrigin.contains("dpi_step=4")) {
                        appConfig = appConfigOrigin.replace("dpi_step=4", "dpi_step=1");
                    } else {
                        appConfig = appConfigOrigin;
                    }
                }
                appConfigOrigin = appConfig;
                break;
            case R.id.rbDip600:
                EventReporter.getInstance().reportLanguageEvent("C1_\u8bbe\u5907\u8bbe\u7f6e_600DPI");
                if (!TextUtils.isEmpty(appConfigOrigin)) {
                    if (appConfigOrigin.contains("dpi_step=1")) {
                        appConfig = appConfigOrigin.replace("dpi_step=1", "dpi_step=2");
                    } else if (appConfigOrigin.contains("dpi_step=4")) {
                        appConfig = appConfigOrigin.replace("dpi_step=4", "dpi_step=2");
                    } else {
                        appConfig = appConfigOrigin;
                    }
                }
                appConfigOrigin = appConfig;
                break;
            case R.id.rbDip300:
                if (!TextUtils.isEmpty(appConfigOrigin)) {
                    if (appConfigOrigin.contains("dpi_step=2")) {
                        appConfig = appConfigOrigin.replace("dpi_step=2", "dpi_step=4");
                    } else if (appConfigOrigin.contains("dpi_step=1")) {
                        appConfig = appConfigOrigin.replace("dpi_step=1", "dpi_step=4");
                    } else {
                        appConfig = appConfigOrigin;
                    }
                }
                appConfigOrigin = appConfig;
                break;
            default:
                break;
        }
        updateSaveButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EventReporter.getInstance().reportLanguageEvent("C1_\u8bbe\u5907\u8bbe\u7f6e_\u58f0\u97f3");
        // 切换开关时的操作
        if (isChecked) {
            if (!TextUtils.isEmpty(deviceConfig)) {
                if (deviceConfig.contains("buzzer=0")) {
                    buzzerConfig = deviceConfig.replace("buzzer=0", "buzzer=1");
                } else {
                    buzzerConfig = deviceConfig;
                }
            }
            deviceConfig = buzzerConfig;
            // 处理开关状态变为开启的情况
        } else {
            if (!TextUtils.isEmpty(deviceConfig)) {
                if (deviceConfig.contains("buzzer=1")) {
                    buzzerConfig = deviceConfig.replace("buzzer=1", "buzzer=0");
                } else {
                    buzzerConfig = deviceConfig;
                }
            }
            deviceConfig = buzzerConfig;
            // 处理开关状态变为关闭的情况
        }
        updateSaveButton();
    }

    /**
     * Save is enabled only when both buzzerConfig and appConfig hold text, which first happens
     * once both config replies have filled them. Otherwise it shows 0.3 alpha and ignores taps.
     */
    private void updateSaveButton() {
        if (!TextUtils.isEmpty(buzzerConfig) && !TextUtils.isEmpty(appConfig)) {
            saveButton.setAlpha(1.0f);
            saveButton.setClickable(true);
        } else {
            saveButton.setAlpha(0.3f);
            saveButton.setClickable(false);
        }
    }

    @Override
    protected ActivityMbrushMangerBinding createViewBinding() {
        return ActivityMbrushMangerBinding.inflate(getLayoutInflater());
    }

    /**
     * Close and back both hand the SSID to doFinish. Save passes the current buzzerConfig and
     * appConfig to getConnectStatus.
     */
    public void onViewClick(View v){
        if (ClickUtils.isFastClick(v)) return;
        int viewId = v.getId();
        if (viewId == R.id.close) {
            presenter.doFinish(MbrushMangerActivity.this, ssid);

        } else if (viewId == R.id.tvSave) {
            presenter.getConnectStatus(this, ssid, buzzerConfig, appConfig);
        }
        else if (viewId == R.id.tvBack) {
            presenter.doFinish(MbrushMangerActivity.this, ssid);
        }
    }

    /**
     * The device travels as a Serializable extra under the same key that initData reads back.
     */
    public static void start(Context context, MbrushDeviceEntity device) {
        Intent intent = new Intent(context, MbrushMangerActivity.class);

        intent.putExtra("serializable_data", device);
        context.startActivity(intent);
    }

    /**
     * Loads the device list stored as JSON under KEY_MBRUSH_DEVICE_DATA. It sets the flag to
     * isConnected on each entry whose SSID matches this device and to true on every other entry,
     * then writes the list back. If nothing is stored or the list is empty, nothing is written.
     */
    private void saveConnectStatus(boolean isConnected) {
        String apDeviceStr = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
        List<MbrushDeviceEntity> deviceList = null;
        if (!TextUtils.isEmpty(apDeviceStr)) {
            deviceList = JsonUtils.parseList(apDeviceStr, MbrushDeviceEntity.class);
        }
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getSsid().equals(device.getSsid())) {
                    deviceList.get(i).setLastConnectStatus(isConnected);
                } else {
                    deviceList.get(i).setLastConnectStatus(true);
                }
            }
            PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", JsonUtils.toJson(deviceList));
        }
    }
}
