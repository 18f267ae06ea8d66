/*
 * Shows a centered popup with the settings of the currently connected printer and lets the user
 * change them. onCreate reads the connected device from DeviceManager and fills the name, shut-off
 * time, paper and offset labels from preference keys built from the device address. It shows or
 * hides rows depending on which device family the entity matches. A tap on a row goes through
 * onViewClick, which opens a child popup; that popup's callback writes the preference, passes the
 * value to DeviceManager or DevInfoRepository and refreshes the label. Name, battery and
 * voice-model updates that arrive later come through onEvenCallback, and the EventBus registration
 * made in onCreate is undone in onDismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import callback.BleCommandCallback;
import click.ClickUtils;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：设备管理信息弹窗
 */
public class CustomDeviceInfoPopup extends BaseCenterPopupView {
    /**
     * Labels refreshed both during setup and from the selection callbacks and bus events, so they
     * are kept as fields rather than looked up each time.
     */
    private TextView nameView, paperWidthView, offBackWidthView, offTimeView, batteryView, voiceModelView;
    /**
     * Container for the voice-model row; it is made visible only when the connected entity matches
     * the P10 check.
     */
    private LinearLayout p10Layout;

    public CustomDeviceInfoPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Binds views, attaches one shared click handler to every tappable row, then fills labels for
     * the connected device; if no device is connected the rows keep their layout defaults.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        nameView = findViewById(R.id.tv_name);
        paperWidthView = findViewById(R.id.tv_paper_width);
        offBackWidthView = findViewById(R.id.tv_offback_width);
        offTimeView = findViewById(R.id.tv_off_time);
        p10Layout = findViewById(R.id.llP10);
        voiceModelView = findViewById(R.id.tvVoiceModel);
        batteryView = findViewById(R.id.tv_dev_battery);
        findViewById(R.id.rl_name).setOnClickListener(this::onViewClick);
        findViewById(R.id.rl_paper_width).setOnClickListener(this::onViewClick);
        findViewById(R.id.rl_off_back).setOnClickListener(this::onViewClick);
        findViewById(R.id.rl_off_time).setOnClickListener(this::onViewClick);
        findViewById(R.id.llP10VoiceModel).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvMoreInfo).setOnClickListener(this::onViewClick);
        // Registered before the device check so the unregister in onDismiss always has a matching
        // registration.
        EventBus.getDefault().register(this);
        DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
        if (entity != null) {
            // Any exception while filling labels stops the remaining setup, including the battery
            // request, and is only printed.
            try {
                nameView.setText(entity.getNameTwo());
                // Shut time is stored per device under "ble_shut_time" plus the address,
                // defaulting to 20 when nothing is saved yet.
                int value = PreferencesUtils.getInt("ble_shut_time" + entity.getAddress(), 20);
                String val = formatShutTime(value);
                // Only the value 20 gets the minute suffix and every other value gets the hour
                // suffix; for example, a stored 60 shows the second shut_time entry followed by
                // the hour string.
                offTimeView.setText((20 == value ? val + getResources().getString(R.string.minute) : val + getResources().getString(R.string.hour)));
                //关机偏移量不需要设置
                findViewById(R.id.rl_off_back).setVisibility(GONE);
                if (DeviceManager.getInstance().isA40Device2(entity)) {
                    // A stored type of 0 makes the label show a width, and any other type shows a
                    // paper kind; the default is 2.
                    int type = PreferencesUtils.getInt("a4DeviceType", 2);
                    int pageType = entity.isA9576();
                    if (type == 0) {
                        // The paper code from isA9576 picks the label and width together: 2 gives
                        // "4 inch：107mm", 0 gives "2 inch：57mm", and any other code, such as 1,
                        // gives "3 inch：77mm".
                        String typeTxt = pageType == 2 ? "4 inch" : (pageType == 0 ? "2 inch" : "3 inch");
                        int width = pageType == 2 ? 107 : (pageType == 0 ? 57 : 77);
                        paperWidthView.setText(String.format("%s：%smm", typeTxt, width));
                    } else {
                        String typeTxt;
                        // Code 3 means perforated paper and 2 means A4; 1 depends on the device
                        // family, and every other code falls back to roll paper.
                        switch (pageType) {
                            case 3: {
                                typeTxt = getResources().getString(R.string.str_perforating_paper);
                                break;
                            }
                            case 2: {
                                typeTxt = getResources().getString(R.string.str_a4_paper);
                                break;
                            }
                            case 1: {
                                // For code 1, the P50/P80, paged-paper, P40 and A4O families show
                                // perforated paper and all other devices show folded paper.
                                if(DeviceManager.getInstance().isP50OrP80Device()||DeviceManager.getInstance().isPagedPaperDevice()||DeviceManager.getInstance().isP40Device()|| DeviceManager.getInstance().isA4OConnected()){
                                    typeTxt = getResources().getString(R.string.str_perforating_paper);
                                }else typeTxt = getResources().getString(R.string.str_folded_paper);
                                break;
                            }
                            default: {
                                typeTxt = getResources().getString(R.string.str_roll_paper);
                                break;
                            }
                        }
                        paperWidthView.setText(typeTxt);
                    }
                    // The paper row stays hidden for this family, so the label above is shown but
                    // cannot be edited.
                    findViewById(R.id.rl_paper_width).setVisibility(GONE);
                } else if (DeviceManager.getInstance().isA3Device(entity)) {
                    //无需额外设置
                } else if (DeviceManager.getInstance().isP1Entity(entity)) {
                    findViewById(R.id.rl_paper_width).setVisibility(VISIBLE);
                    findViewById(R.id.rl_off_back).setVisibility(VISIBLE);
                    // Paper size is kept per address under "ble_pageSize", defaulting to 77.
                    int pageSize = PreferencesUtils.getInt("ble_pageSize" + entity.getAddress(), 77);
                    // 107 and 77 get their own strings and any other stored value, 57 included,
                    // shows the 57 string.
                    paperWidthView.setText(pageSize == 107 ? getResources().getString(R.string.dev_a9_107_set) : (pageSize == 77 ? getResources().getString(R.string.dev_a9_77_set) : getResources().getString(R.string.dev_a9_57_set)));
                    // Print offset in millimetres is kept per address under "ble_head", defaulting
                    // to 3 here; the PC20 branch uses 6.
                    int offBack = PreferencesUtils.getInt("ble_head" + entity.getAddress(), 3);
                    offBackWidthView.setText(String.format("%d%s", offBack, getResources().getString(R.string.mm)));
                } else if (DeviceManager.getInstance().isSupportedDevice2(entity)) {
                    //无需额外设置
                } else if (DeviceManager.getInstance().isA9Entity(entity)) {
                    findViewById(R.id.rl_paper_width).setVisibility(VISIBLE);
                    findViewById(R.id.rl_off_back).setVisibility(VISIBLE);
                    int pageSize = PreferencesUtils.getInt("ble_pageSize" + entity.getAddress(), 77);
                    paperWidthView.setText(pageSize == 107 ? getResources().getString(R.string.dev_a9_107_set) : (pageSize == 77 ? getResources().getString(R.string.dev_a9_77_set) : getResources().getString(R.string.dev_a9_57_set)));
                    int offBack = PreferencesUtils.getInt("ble_head" + entity.getAddress(), 3);
                    offBackWidthView.setText(String.format("%d%s", offBack, getResources().getString(R.string.mm)));
                } else if (DeviceManager.getInstance().isQ10sEntity(entity)) {
                    findViewById(R.id.rl_paper_width).setVisibility(VISIBLE);
                    findViewById(R.id.rl_off_back).setVisibility(VISIBLE);
                    int pageSize = PreferencesUtils.getInt("ble_pageSize" + entity.getAddress(), 77);
                    paperWidthView.setText(pageSize == 107 ? getResources().getString(R.string.dev_a9_107_set) : (pageSize == 77 ? getResources().getString(R.string.dev_a9_77_set) : getResources().getString(R.string.dev_a9_57_set)));
                    int offBack = PreferencesUtils.getInt("ble_head" + entity.getAddress(), 3);
                    offBackWidthView.setText(String.format("%d%s", offBack, getResources().getString(R.string.mm)));
                } else if (DeviceManager.getInstance().isP10Device(entity)) {
                    findViewById(R.id.rl_paper_width).setVisibility(GONE);
                    findViewById(R.id.rl_off_back).setVisibility(GONE);
                    // P10 devices show only the voice-model row; its label is filled later by the
                    // event with code 10252.
                    p10Layout.setVisibility(VISIBLE);
                } else if(DeviceManager.getInstance().isL1Series(entity.getName())){
                    // Only the offset label is filled here; the offset row keeps the hidden state
                    // set above.
                    int offBack = PreferencesUtils.getInt("ble_head" + entity.getAddress(), 3);
                    offBackWidthView.setText(String.format("%d%s", offBack, getResources().getString(R.string.mm)));
                } else if (DeviceManager.getInstance().isPc20Device(entity)) {
                    // The row is hidden, but the label is still filled with a default of 6, which
                    // matches the default the offset click handler uses for a connected PC20.
                    findViewById(R.id.rl_off_back).setVisibility(GONE);
                    int offBack = PreferencesUtils.getInt("ble_head" + entity.getAddress(), 6);
                    offBackWidthView.setText(String.format("%d%s", offBack, getResources().getString(R.string.mm)));
                } else if (DeviceManager.getInstance().isH2OrA2Model(entity.getName())) {
                    findViewById(R.id.rl_paper_width).setVisibility(GONE);
                    // Both H2 and A2 hide the paper row; they differ only in whether the offset
                    // row can be edited.
                    if (DeviceManager.getInstance().isA2Model(entity.getName())) {
                        //A2不需要设置
                        findViewById(R.id.rl_off_back).setVisibility(GONE);
                    } else {
                        //H2支持打印机偏移设置
                        findViewById(R.id.rl_off_back).setVisibility(VISIBLE);
                    }
                    int offBack = PreferencesUtils.getInt("ble_head" + entity.getAddress(), 3);
                    offBackWidthView.setText(String.format("%d%s", offBack, getResources().getString(R.string.mm)));
                }
                // A device with a serial number asks for the battery directly; otherwise the info
                // is reloaded through loadDeviceInfo(false).
                if (!TextUtils.isEmpty(entity.getSn())) {
                    DeviceManager.getInstance().requestBattery(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // The result is moved to the UI thread before the label is touched,
                            // and resetChannel runs after the text is set.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The callback text is shown as-is with a percent sign, so
                                        // a text of 80 shows as "80%".
                                        batteryView.setText(String.format("%s%%", text));
                                        DeviceManager.getInstance().resetChannel();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    });
                }
                else {
                    DeviceManager.getInstance().loadDeviceInfo(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        KeyboardUtils.hideSoftInput(AppManager.getAppManager().getTopActivity(), null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_device_info_popup;
    }

    /**
     * Maps a stored minute value to its display string by position. The six fixed values line up
     * with the first six entries of R.array.shut_time, so the array needs at least six items. Any
     * value not in the list, for example 45, returns the first entry.
     */
    public String formatShutTime(int minute) {
        String[] times = getResources().getStringArray(R.array.shut_time);
        int[] values = new int[]{20, 60, 180, 360, 1439, 0};
        for (int i = 0; i < 6; i++) {
            if (minute == values[i])
                return times[i];
        }
        return times[0];
    }

    /**
     * 获取弹窗视图内容宽度
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the app height, so a 2000 px app height gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    /**
     * Drops repeated fast taps, then looks up the connected device again for each tap. Every
     * settings branch does nothing unless isCurrentDevice accepts that device.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view))
            return;
        DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
        switch (view.getId()) {
            case R.id.rl_name:
                if (DeviceManager.getInstance().isCurrentDevice(device)) {
                    // The name popup saves the name itself; this listener only updates the label
                    // with the saved text.
                    CustomDeviceNamePopup popup = new CustomDeviceNamePopup(getContext(), new OnSelectListener() {
                        @Override
                        public void onSelect(int pos, String s) {
                            nameView.setText(s);
                        }
                    });
                    // Back press and outside touch are disabled so the name dialog closes only
                    // through its own buttons.
                    new XPopup.Builder(getContext())
                            .autoFocusEditText(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(popup)
                            .show();
                }
                break;
            case R.id.rl_paper_width:
                if (DeviceManager.getInstance().isCurrentDevice(device)) {
                    int pageSize = PreferencesUtils.getInt("ble_pageSize" + device.getAddress(), 77);
                    // The popup is opened with mode 3 and the current size, defaulting to 77, as
                    // its starting selection.
                    CustomDevicePageSpacePopup popup = new CustomDevicePageSpacePopup(getContext(), device.getName(), 3, pageSize, new CustomDevicePageSpacePopup.SizeSelectListener() {
                        @Override
                        public void onSizeSelected(int width) {
                            PreferencesUtils.putInt("ble_pageSize" + device.getAddress(), width);
                            // Choosing a size clears the paper code to 0. The inch index passed on
                            // is 2 for 107, 1 for 77 and 0 otherwise, so 57 gives 0. The entity is
                            // then persisted with updateSn before the label is updated.
                            device.setA9576(0);
                            DeviceManager.getInstance().applyA9InchesDefault(width == 107 ? 2 : (width == 77 ? 1 : 0));
                            DevInfoRepository.getInstance().updateSn(device);
                            paperWidthView.setText(getResources().getString(width == 107 ? R.string.dev_a9_107_set : (width == 77 ? R.string.dev_a9_77_set : R.string.dev_a9_57_set)));
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                }
                break;
            case R.id.rl_off_back:
                //打印偏移量设置
                if (DeviceManager.getInstance().isCurrentDevice(device)) {
                    // Default offset is 6 when a PC20 is connected and 3 otherwise; the popup is
                    // opened in mode 0.
                    int value = PreferencesUtils.getInt("ble_head" + device.getAddress(), DeviceManager.getInstance().isPc20Connected() ? 6 : 3);
                    CustomDevicePageSpacePopup popup = new CustomDevicePageSpacePopup(getContext(), device.getName(), 0, value, new CustomDevicePageSpacePopup.SizeSelectListener() {
                        @Override
                        public void onSizeSelected(int width) {
                            PreferencesUtils.putInt("ble_head" + device.getAddress(), width);
                            // setOffBackMM runs before getOffBack is read, so the value sent to
                            // setIPrintLevel comes from an entity that already holds the chosen
                            // width.
                            device.setOffBackMM(width);
                            DeviceManager.getInstance().setIPrintLevel(device.getOffBack());
                            DevInfoRepository.getInstance().updateSn(device);
                            offBackWidthView.setText(String.format("%d%s", width, getResources().getString(R.string.mm)));
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                }
                break;
            case R.id.rl_off_time:
                if (DeviceManager.getInstance().isCurrentDevice(device)) {
                    int value = PreferencesUtils.getInt("ble_shut_time" + device.getAddress(), 20);
                    CustomDeviceShutTimePopup popup = new CustomDeviceShutTimePopup(getContext(), value, new CustomDeviceShutTimePopup.ShutTimeListener() {
                        @Override
                        public void onTimeSelected(int value) {
                            // P10/P11 devices check the printer state first; while printing they
                            // only show a busy toast, so the stored value and label stay
                            // unchanged.
                            if (DeviceManager.getInstance().isP10P11Device()) {
                                DeviceManager.getInstance().queryPrinterStatus(new BleCommandCallback() {
                                    @Override
                                    public void onResult(String data) {
                                        if ("01".equals(data)) {        //"01" 打印机在打印
                                            ToastUtils.showText(getResources().getString(R.string.str_p10_device_busy_hint));
                                        } else {
                                            // The chosen shut time goes to
                                            // DeviceManager.setDensity and is then saved under the
                                            // per-address key, and the label is rebuilt with the
                                            // same minute/hour rule used in onCreate.
                                            DeviceManager.getInstance().setDensity(value);
                                            PreferencesUtils.putInt("ble_shut_time" + device.getAddress(), value);
                                            String val = formatShutTime(value);
                                            offTimeView.setText((20 == value ? val + getResources().getString(R.string.minute) : val + getResources().getString(R.string.hour)));
                                        }
                                    }
                                });
                            } else {
                                DeviceManager.getInstance().setDensity(value);
                                PreferencesUtils.putInt("ble_shut_time" + device.getAddress(), value);
                                String val = formatShutTime(value);
                                offTimeView.setText((20 == value ? val + getResources().getString(R.string.minute) : val + getResources().getString(R.string.hour)));
                            }
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                }
                break;
            case R.id.llP10VoiceModel:
                if (DeviceManager.getInstance().isCurrentDevice(device)) {
                    // The current model is read from the view's selected state: selected means 1
                    // and unselected means 2.
                    CustomP10VoiceModelPopup voiceModelPopup = new CustomP10VoiceModelPopup(getContext(), voiceModelView.isSelected() ? 1 : 2, new CustomP10VoiceModelPopup.ModelSelectListener() {
                        @Override
                        public void onModelSelected(int model) {
                            // The status is checked for every device in this branch. The selected
                            // flag, label and command (6 for model 2, otherwise 5) change only
                            // when the printer is not busy.
                            DeviceManager.getInstance().queryPrinterStatus(new BleCommandCallback() {
                                @Override
                                public void onResult(String data) {
                                    if ("01".equals(data)) {        //"01" 打印机在打印
                                        ToastUtils.showText(getResources().getString(R.string.str_p10_device_busy_hint));
                                    } else {
                                        voiceModelView.setSelected(model == 1);
                                        voiceModelView.setText(model == 2 ? R.string.str_p10_voice_model_reduce : R.string.str_p10_voice_model_standard);
                                        DeviceManager.getInstance().sendCommand(model == 2 ? 6 : 5);
                                    }
                                }
                            });
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(voiceModelPopup).show();
                }
                break;
            case R.id.tvMoreInfo:
                // Opens the detail screen for the device address and closes this popup. With no
                // device, or if anything throws, the popup is closed without opening the screen.
                try {
                    if (device != null) {
                        if (DeviceManager.getInstance().isP10P11Device()) {
                            // On P10/P11 the screen opens only if the status check reports the
                            // printer is not printing; otherwise the popup stays open behind a
                            // busy toast.
                            DeviceManager.getInstance().queryPrinterStatus(new BleCommandCallback() {
                                @Override
                                public void onResult(String data) {
                                    if ("01".equals(data)) {        //"01" 打印机在打印
                                        ToastUtils.showText(getResources().getString(R.string.str_p10_device_busy_hint));
                                    } else {
                                        DeviceInfoActivity.startWithAddress(getContext(), device.getAddress());
                                        dismiss();
                                    }
                                }
                            });
                        } else {
                            DeviceInfoActivity.startWithAddress(getContext(), device.getAddress());
                            dismiss();
                        }
                    } else dismiss();
                } catch (Exception e) {
                    dismiss();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so labels can be set directly. Codes 10158 and 10036 share one
     * handler; CustomDeviceNamePopup posts 10036 after saving a name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenCallback(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10158:
            case 10036: {
                try {
                    if (event.getMessage() != null && event.getMessage() instanceof DevInfoEntity) {
                        DevInfoEntity info = (DevInfoEntity) event.getMessage();
                        DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
                        if (entity != null) {
                            // Only an update for the connected device's address is applied. It
                            // copies the name into the connected entity and shows the battery as
                            // an integer percent, so 55 shows as "55%".
                            if (entity.getAddress().equals(info.getAddress())) {
                                String name = info.getNameTwo();
                                entity.setNameTwo(name);
                                nameView.setText(name);
                                batteryView.setText(String.format("%d%%", info.getBattery()));
                                // After an update is applied, devices that pass isPrefixedDevice
                                // are also sent command 4.
                                if (DeviceManager.getInstance().isPrefixedDevice()) {
                                    DeviceManager.getInstance().sendCommand(4);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 10252:
                // The message is cast to int. -1 shows a failure toast, 1 selects the view and
                // shows the standard label, and 2 shows the reduced label.
                int model = (int) event.getMessage();
                if (model != -1) {
                    voiceModelView.setSelected(model == 1);
                    voiceModelView.setText(model == 2 ? R.string.str_p10_voice_model_reduce : R.string.str_p10_voice_model_standard);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.str_p10_set_voice_model_failed));
                }
                break;
        }
    }
}
