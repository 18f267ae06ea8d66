/*
 * Shows and edits the stored details of one saved printer, found in DevInfoRepository by the
 * Bluetooth address passed in the launch intent. initData(Bundle) loads that record into
 * deviceEntity and styles the screen through bindDeviceInfo as connected or disconnected,
 * depending on isCurrentDevice. It then shows or hides setting rows by device family. onViewClick
 * handles each registered click: settings chosen in popups are written to PreferencesUtils under a
 * key made of a prefix plus the device address, sent to the printer through DeviceManager, and
 * saved back into the repository. onEvent takes EventBus messages to fill in device details,
 * update light-strip and voice-mode views, offer a firmware upgrade, or close the screen after a
 * disconnect.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDeviceInfoBinding;
import com.welmelio.peripage.mvp.model.entity.CheckNeedUpgradeEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceInfoPresenter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelLearnDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDevicePageSpacePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceShutTimePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFirmwareUpgradePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFirmwareUpgradeTipsPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP10VoiceModelPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP91sLightModelPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.DeviceInfoLearnHintPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import callback.BleCommandCallback;
import callback.ItemClickListener;
import click.ClickUtils;
import app.di.DeviceInfoComponentImpl;
import contract.CallbackView;
import contract.DeviceInfoView;
import com.jess.arms.di.component.AppComponent;
import log.Logger;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 设备信息
 */
public class DeviceInfoActivity extends BaseBindingActivity<DeviceInfoPresenter, ActivityDeviceInfoBinding> implements DeviceInfoView, CallbackView {

    /**
     * The record shown by this screen, set in initData(Bundle); if the lookup returns null the
     * activity finishes instead of binding it. Click handlers change it (name, light strips, head
     * offset, paper code) and write it back through DevInfoRepository.
     */
    private DevInfoEntity deviceEntity;//当前设备
    private View rootView;
    private LinearLayout automaticTimeLayout;
    private LinearLayout p10ViewLayout;
    private LinearLayout mileageLayout;
    /**
     * Edit field shown in place of nameText while renaming; the two are toggled so only one is
     * visible, and the DONE action copies the trimmed edit text back into nameText.
     */
    private EditText nameEditText;//设备名称
    private TextView nameText;//设备名称
    private ImageView nameIcon;
    private TextView snText;
    private TextView addressText;
    private TextView versionText;
    private TextView firmwareUpgradeText;
    private TextView learnLabelView;
    private LinearLayout batteryLayout;
    private TextView batteryText;
    private TextView paperTypeText;
    private TextView shutTimeText;
    private TextView paperSizeText;
    private TextView headLengthText;
    private TextView deleteDeviceText;
    private TextView connectionStatusText;
    private TextView networkStatusText;
    private TextView copyDeviceIdButton;
    private LinearLayout headSettingLayout;
    private LinearLayout p10Layout;
    private LinearLayout pageSettingLayout;
    private LinearLayout voiceModelLayout;
    private TextView voiceModelText;
    private ImageView openLightStripImage;
    private ImageView openLightStripArrow;
    private ImageView printingLightStripImage;
    private ImageView printingLightStripArrow;
    /**
     * Set only when the user confirms the upgrade tips popup. The 10125/10003 event handler checks
     * it before closing the screen, and its dismiss callback finishes the activity.
     */
    private CustomFirmwareUpgradePopup        firmwareUpgradePopup;
    /**
     * Learn-label dialog; a showing instance is dismissed and replaced on each click of the
     * learn-label entry, so this field holds at most one open dialog.
     */
    private BusinessLabelLearnDialog learnHintDialog;
    /**
     * Upgrade details from presenter.checkNeedUpgrade; stays null until a non-null result arrives,
     * and the firmware-upgrade link ignores clicks while it is null.
     */
    private CheckNeedUpgradeEntity upgradeInfo;


    /**
     * Maps a stored shut-time value to its display label by finding its position in a fixed list
     * and reading the string at the same position in R.array.shut_time, so that array must hold at
     * least as many entries, in the same order. Example: 180 is at index 2, so shutTimes[2] is
     * returned; a value not in the list, such as 90, falls back to shutTimes[0].
     */
    private String formatShutTime(int shutTime){
        String[] shutTimes = getResources().getStringArray(R.array.shut_time);

        int[] shutTimesInt = new int[]{20, 60, 180, 360, 1439};

        for (int i = 0; i < shutTimesInt.length; i++){
            if(shutTime == shutTimesInt[i]){
                return shutTimes[i];
            }
        }

        return shutTimes[0];

    }

    /**
     * 判断某个设备是否为当前已连接的打印机
     */
    private boolean isCurrentDevice(DevInfoEntity entity) {
        // Returns true only when the printer is ready and its connected address matches this
        // record's address ignoring case; an empty connected address or a printer that is not
        // ready yields false. Most editing actions on this screen are gated by this check.
        if (DeviceManager.getInstance().isPrinterReady()) {
            String connectedAddress = DeviceManager.getInstance().getConnectedAddress();
            return !TextUtils.isEmpty(connectedAddress)
                    && connectedAddress.equalsIgnoreCase(entity.getAddress());
        }
        return false;
    }


    /**
     * Opens the screen for the saved device with this address; initData(Bundle) reads the
     * "bleAddress" extra back and finishes if no stored record matches.
     */
    public static void startWithAddress(Context context, String address) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("bleAddress", address);
        context.startActivity(intent);
    }

    /**
     * Same as startWithAddress but also sets "show_learn_hint", which makes initData(Bundle) open
     * the learn hint popup after the rows are laid out.
     */
    public static void startShowingLearnHint(Context context, String address) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("bleAddress", address);
        intent.putExtra("show_learn_hint", true);
        context.startActivity(intent);
    }

    /**
     * Fills the header fields and applies connected or disconnected styling for the given record.
     * For a connected A3 device the values come straight from the record and the battery is
     * requested asynchronously; for other connected devices it starts a device-info load and shows
     * loading instead. The same name, address, version, serial and battery views are also written
     * by the 10158 event handler. A disconnected record gets greyed text, hidden arrows and a
     * hidden upgrade link. It ends by setting the paper type and shut-time labels.
     */
    private void bindDeviceInfo(DevInfoEntity device) {
        boolean isConnected = isCurrentDevice(device);
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        if (isConnected) {
            if (DeviceManager.getInstance().isA3Device()) {
                String title = device.getNameTwo();
                String address = device.getAddress();
                String version = device.getVersion();
                String deviceId = device.getSn();
                // Null or empty values are normalised to "" before they reach the views.
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                if (TextUtils.isEmpty(address)) {
                    address = "";
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = "";
                }
                nameText.setText(title);
                // Both the name text and the edit field get the title, so a rename starts from the
                // current name.
                nameEditText.setText(title);
                addressText.setText(address);
                if (!TextUtils.isEmpty(version)) {
                    // Keeps only the part before the first underscore and strips "OK" from it; for
                    // example a version of "V1.2OK_abc" becomes "V1.2". When the version is empty,
                    // versionText keeps whatever it showed before.
                    String[] array = version.split("_");
                    String vS = array[0];
                    if (!TextUtils.isEmpty(vS))
                        vS = vS.replace("OK", "").replace("_", "");
                    else
                        vS = "";
                    versionText.setText(vS);
                }
                snText.setText(deviceId);
                // The battery level arrives as the listener's text and is moved to the UI thread
                // before batteryText is touched, so a reply of "85" shows "85%". resetChannel runs
                // after the text is set, and any exception in either step is caught and printed.
                DeviceManager.getInstance().requestBattery(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    batteryText.setText(String.format("%s%%", text));
                                    DeviceManager.getInstance().resetChannel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });

            } else {
                // Non-A3 devices do not fill the header fields here; loadDeviceInfo is started
                // with newRoll set to true while the loading indicator is requested.
                showLoading();
                boolean newRoll = true;
                DeviceManager.getInstance().loadDeviceInfo(newRoll);
            }
            nameIcon.setVisibility(View.VISIBLE);
            // Language id 18 places the chevron drawable on the left of each editable value; every
            // other id places it on the right. The same split is repeated wherever this styling is
            // reset further down.
            if (languageId == 18) {
                DashedBorderHelper.setDrawableLeft(this, 6, R.mipmap.ic_outline_chevron_down, shutTimeText);
                DashedBorderHelper.setDrawableLeft(this, 6, R.mipmap.ic_outline_chevron_down, paperSizeText);
                DashedBorderHelper.setDrawableLeft(this, 6, R.mipmap.ic_outline_chevron_down, headLengthText);
                DashedBorderHelper.setDrawableLeft(this, 6, R.mipmap.ic_outline_chevron_down, voiceModelText);
            } else {
                DashedBorderHelper.setDrawableRight(this, 6, R.mipmap.ic_outline_chevron_down, shutTimeText);
                DashedBorderHelper.setDrawableRight(this, 6, R.mipmap.ic_outline_chevron_down, paperSizeText);
                DashedBorderHelper.setDrawableRight(this, 6, R.mipmap.ic_outline_chevron_down, headLengthText);
                DashedBorderHelper.setDrawableRight(this, 6, R.mipmap.ic_outline_chevron_down, voiceModelText);
            }

            CommonUtil.getInstance().getPrintMode();
            // Connected styling: editable values use color3FAC33 and read-only values color000000.
            // The status label gets colorB2000000 and the ble_disconnected string; this label is
            // the view onViewClick handles as R.id.tvDisconnect.
            nameText.setTextColor(getResources().getColor(R.color.color3FAC33));
            nameEditText.setTextColor(getResources().getColor(R.color.color3FAC33));
            shutTimeText.setTextColor(getResources().getColor(R.color.color3FAC33));
            paperSizeText.setTextColor(getResources().getColor(R.color.color3FAC33));
            headLengthText.setTextColor(getResources().getColor(R.color.color3FAC33));
            voiceModelText.setTextColor(getResources().getColor(R.color.color3FAC33));
            openLightStripArrow.setVisibility(View.VISIBLE);
            printingLightStripArrow.setVisibility(View.VISIBLE);
            snText.setTextColor(getResources().getColor(R.color.color000000));
            versionText.setTextColor(getResources().getColor(R.color.color000000));
            addressText.setTextColor(getResources().getColor(R.color.color000000));
            batteryText.setTextColor(getResources().getColor(R.color.color000000));
            paperTypeText.setTextColor(getResources().getColor(R.color.color000000));
            networkStatusText.setTextColor(getResources().getColor(R.color.color000000));
            connectionStatusText.setTextColor(getResources().getColor(R.color.colorB2000000));
            connectionStatusText.setText(getResources().getString(R.string.ble_disconnected));
        } else {
            // Disconnected styling mirrors the connected block with a transparent drawable in
            // place of the chevron, color4C000000 on every value, invisible light-strip arrows and
            // the plp_not_connected status text.
            nameIcon.setVisibility(View.GONE);
            if (languageId == 18) {
                DashedBorderHelper.setDrawableLeft(this, 6, R.drawable.shape_rounded_00000000, shutTimeText);
                DashedBorderHelper.setDrawableLeft(this, 6, R.drawable.shape_rounded_00000000, paperSizeText);
                DashedBorderHelper.setDrawableLeft(this, 6, R.drawable.shape_rounded_00000000, headLengthText);
                DashedBorderHelper.setDrawableLeft(this, 6, R.drawable.shape_rounded_00000000, voiceModelText);
            } else {
                DashedBorderHelper.setDrawableRight(this, 6, R.drawable.shape_rounded_00000000, shutTimeText);
                DashedBorderHelper.setDrawableRight(this, 6, R.drawable.shape_rounded_00000000, paperSizeText);
                DashedBorderHelper.setDrawableRight(this, 6, R.drawable.shape_rounded_00000000, headLengthText);
                DashedBorderHelper.setDrawableRight(this, 6, R.drawable.shape_rounded_00000000, voiceModelText);
            }
            nameText.setTextColor(getResources().getColor(R.color.color4C000000));
            nameEditText.setTextColor(getResources().getColor(R.color.color4C000000));
            shutTimeText.setTextColor(getResources().getColor(R.color.color4C000000));
            paperSizeText.setTextColor(getResources().getColor(R.color.color4C000000));
            headLengthText.setTextColor(getResources().getColor(R.color.color4C000000));
            voiceModelText.setTextColor(getResources().getColor(R.color.color4C000000));
            openLightStripArrow.setVisibility(View.INVISIBLE);
            printingLightStripArrow.setVisibility(View.INVISIBLE);
            snText.setTextColor(getResources().getColor(R.color.color4C000000));
            versionText.setTextColor(getResources().getColor(R.color.color4C000000));
            addressText.setTextColor(getResources().getColor(R.color.color4C000000));
            batteryText.setTextColor(getResources().getColor(R.color.color4C000000));
            paperTypeText.setTextColor(getResources().getColor(R.color.color4C000000));
            networkStatusText.setTextColor(getResources().getColor(R.color.color4C000000));
            connectionStatusText.setTextColor(getResources().getColor(R.color.color4C000000));
            connectionStatusText.setText(getResources().getString(R.string.plp_not_connected));
            //未连接情况下 隐藏固件升级提示
            firmwareUpgradeText.setVisibility(View.GONE);
        }

        // The paper type is derived by DeviceManager from the record's name, for connected and
        // disconnected records alike.
        paperTypeText.setText(DeviceManager.getInstance().getPaperType(device.getName()));

        // Shut time is stored per device under "ble_shut_time" plus the address, defaulting to 20
        // when none has been saved.
        int shutTime = PreferencesUtils.getInt("ble_shut_time" + device.getAddress(), 20);

        String mShutTimeText = formatShutTime(shutTime);

        // Here the unit suffix depends on the formatted label: it is minute only when the label
        // text equals "20", otherwise hour. initData(Bundle) overwrites this text right after and
        // chooses the suffix from the numeric value instead.
        shutTimeText.setText(mShutTimeText.concat("20".equals(mShutTimeText) ? getResources().getString(R.string.minute) : getResources().getString(R.string.hour)));
    }

    /**
     * Back presses and outside touches leave this hint popup open.
     */
    private void showLearnHintPopup() {
        DeviceInfoLearnHintPopup popup = new DeviceInfoLearnHintPopup(this);
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
    }

    /**
     * Runs the screen setup in a fixed order: status bar, device lookup, header binding, rename
     * handling, device-family rows, the shut-time label and then the optional learn hint. The
     * views it touches must already be bound by initView, since they are used without null checks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        // The address comes from the extra set by startWithAddress or startShowingLearnHint.
        String address = getIntent().getStringExtra("bleAddress");

        // Looks up the record by the address from the intent. When nothing is found, the screen
        // closes without binding anything.
        deviceEntity = DevInfoRepository.getInstance().findFirstByAddress(address);
        if (deviceEntity == null) {
            finish();
            return;
        }
        bindDeviceInfo(deviceEntity);

        // Commits a rename when the keyboard's DONE action fires; other actions are ignored.
        // Returning false lets the framework continue its default handling of the action.
        nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The trimmed text is used for every step below, so " Printer " is saved as
                    // "Printer"; an input of only spaces is saved as an empty name.
                    String etd = nameEditText.getText().toString().trim();
                    nameText.setVisibility(View.VISIBLE);
                    nameEditText.setVisibility(View.GONE);
                    nameText.setText(etd);
                    deviceEntity.setNameTwo(etd);
                    // The new name goes to nameTwo, the field shown by bindDeviceInfo and the
                    // 10158 handler, and is persisted through updateName.
                    DevInfoRepository.getInstance().updateName(deviceEntity);

                    // The renamed record is also stored as the last-connected device, and the
                    // in-memory connected device object gets the same name when its address
                    // matches exactly, so both copies carry the new name.
                    PreferencesUtils.putObject("device_last_connect", deviceEntity);
                    DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                    if (connectedDevice != null && connectedDevice.getAddress().equals(deviceEntity.getAddress())) {
                        connectedDevice.setNameTwo(etd);
                    }
                    // A sticky event with code 10036 carries the renamed record; being sticky, it
                    // also reaches subscribers that register later.
                    EventBus.getDefault().postSticky(new MessageEvent(10036, deviceEntity));
                    CommonUtil.getInstance().hideSoftKeyboard(DeviceInfoActivity.this);
                }
                return false;
            }
        });

        presenter.setSoftKeyListener();
        // The learn-label entry and the network-status row start hidden; only the device-family
        // branches below turn them back on.
        learnLabelView.setVisibility(View.GONE);
        binding.llNetworkStatus.setVisibility(View.GONE);
        // The device-family checks are tested in this order and only the first match applies, so a
        // record that passes more than one check takes the earliest branch.
        if (DeviceManager.getInstance().isA40Device2(deviceEntity)) {
            int mode = CommonUtil.getInstance().getPrintMode();
            // isA9576 returns an int paper code used below; in print mode 2 it picks a paper kind
            // and in mode 0 a width.
            int pSize = deviceEntity.isA9576();
            // Mode 2 mapping: 3 gives perforating paper and 2 gives A4. 1 gives perforating paper
            // on P50/P80, paged-paper, P40 or A4O-connected devices and folded paper otherwise.
            // Any other value gives roll paper.
            if (mode == 2) {
                paperSizeText.setText(getResources().getString(pSize == 3 ? R.string.str_perforating_paper : (pSize == 2 ? R.string.str_a4_paper : ((pSize == 1 || pSize == 3) ? (DeviceManager.getInstance().isP50OrP80Device() || DeviceManager.getInstance().isPagedPaperDevice() || DeviceManager.getInstance().isP40Device() || DeviceManager.getInstance().isA4OConnected() ? R.string.str_perforating_paper : R.string.str_folded_paper) : R.string.str_roll_paper))));
            } else if (mode == 0) {
                // Mode 0 mapping: 2 shows "4 inch：107mm", 0 shows "2 inch：57mm" and any other
                // value shows "3 inch：77mm". Other modes leave the paper size text unchanged.
                paperSizeText.setText(String.format("%s：%smm", pSize == 2 ? "4 inch" : (pSize == 0 ? "2 inch" : "3 inch"), pSize == 2 ? 107 : (pSize == 0 ? 57 : 77)));
            }
            // For A40 devices the learn-label entry appears only in print mode 5.
            if (mode == 5 && DeviceManager.getInstance().isA40Device()) {
                learnLabelView.setVisibility(View.VISIBLE);
            }
            pageSettingLayout.setVisibility(View.GONE);
        } else if (DeviceManager.getInstance().isA9Entity(deviceEntity) || DeviceManager.getInstance().isP1Entity(deviceEntity)) {
            // A9 and P1 records show both the paper-size and head-length rows, filled from their
            // per-address preferences with defaults of 77 and 3.
            pageSettingLayout.setVisibility(View.VISIBLE);
            headSettingLayout.setVisibility(View.VISIBLE);
            int pSize = PreferencesUtils.getInt("ble_pageSize" + deviceEntity.getAddress(), 77);
            // Paper-size labels: 107 and 77 get their own strings, and any other stored value,
            // such as 57, falls into the 57 label. The paper-size popup callback uses the same
            // mapping.
            paperSizeText.setText(getResources().getString(pSize == 107 ? R.string.dev_a9_107_set : (pSize == 77 ? R.string.dev_a9_77_set : R.string.dev_a9_57_set)));
            int offset = PreferencesUtils.getInt("ble_head" + deviceEntity.getAddress(), 3);
            headLengthText.setText(String.format("%d%s", offset, getResources().getString(R.string.mm)));
        } else if (DeviceManager.getInstance().isQ10sEntity(deviceEntity)) {
            // Q10s records match the A9 layout but default the head offset to 2 mm instead of 3.
            pageSettingLayout.setVisibility(View.VISIBLE);
            headSettingLayout.setVisibility(View.VISIBLE);
            int pSize = PreferencesUtils.getInt("ble_pageSize" + deviceEntity.getAddress(), 77);
            paperSizeText.setText(getResources().getString(pSize == 107 ? R.string.dev_a9_107_set : (pSize == 77 ? R.string.dev_a9_77_set : R.string.dev_a9_57_set)));
            int offset = PreferencesUtils.getInt("ble_head" + deviceEntity.getAddress(), 2);
            headLengthText.setText(String.format("%d%s", offset, getResources().getString(R.string.mm)));
        } else if (DeviceManager.getInstance().isP10Device(deviceEntity)) {
            // P10 records hide both setting rows and the mileage row and show the P10 block.
            headSettingLayout.setVisibility(View.GONE);
            pageSettingLayout.setVisibility(View.GONE);
            p10Layout.setVisibility(View.VISIBLE);
            mileageLayout.setVisibility(View.GONE);
        } else if (DeviceManager.getInstance().isSupportedDevice(deviceEntity)) {
            // Other supported devices hide the head row but still fill the paper-size and
            // head-length texts from preferences, with defaults of 77 and 2.
            headSettingLayout.setVisibility(View.GONE);
            int pSize = PreferencesUtils.getInt("ble_pageSize" + deviceEntity.getAddress(), 77);
            paperSizeText.setText(getResources().getString(pSize == 107 ? R.string.dev_a9_107_set : (pSize == 77 ? R.string.dev_a9_77_set : R.string.dev_a9_57_set)));
            int offset = PreferencesUtils.getInt("ble_head" + deviceEntity.getAddress(), 2);
            headLengthText.setText(String.format("%d%s", offset, getResources().getString(R.string.mm)));
        } else if (DeviceManager.getInstance().isPc20Device(deviceEntity)) {
            // PC20 records show the network-status row and default the head offset to 6 mm. The
            // head-length click also falls back to 6 when DeviceManager reports a PC20 device.
            headSettingLayout.setVisibility(View.GONE);
            binding.llNetworkStatus.setVisibility(View.VISIBLE);
            // For a name starting with "PPG_PC20Ultra" on a mobile signal, status 1 shows
            // str_4g_online and any other status str_wifi_offline. Otherwise status 1 shows
            // str_wifi_online and anything else str_wifi_offline.
            if (CommonUtil.getInstance().isMobileNetwork(deviceEntity.getSignal()) && deviceEntity.getName().startsWith("PPG_PC20Ultra")) {
                networkStatusText.setText(deviceEntity.getStatus() == 1 ? (CommonUtil.getInstance().isMobileNetwork(deviceEntity.getSignal()) ? R.string.str_4g_online : R.string.str_wifi_online) : R.string.str_wifi_offline);
            } else {
                networkStatusText.setText(deviceEntity.getStatus() == 1 ? R.string.str_wifi_online : R.string.str_wifi_offline);
            }
            int offset = PreferencesUtils.getInt("ble_head" + deviceEntity.getAddress(), 6);
            headLengthText.setText(String.format("%d%s", offset, getResources().getString(R.string.mm)));
        } else if (DeviceManager.getInstance().isH2OrA2Entity(deviceEntity)) {
            headSettingLayout.setVisibility(View.GONE);
            // Within this branch the head row ends up visible for H2 records and hidden for A2
            // records.
            if (DeviceManager.getInstance().isA2Device(deviceEntity)) {
                headSettingLayout.setVisibility(View.GONE);
            } else {
                headSettingLayout.setVisibility(View.VISIBLE);
            }
            int offset = PreferencesUtils.getInt("ble_head" + deviceEntity.getAddress(), 3);
            headLengthText.setText(String.format("%d%s", offset, getResources().getString(R.string.mm)));

        } else if (DeviceManager.getInstance().isPb40OrPb41Entity(deviceEntity)) {
            // These devices show only the learn-label entry and hide the automatic-time and
            // battery rows.
            automaticTimeLayout.setVisibility(View.GONE);
            batteryLayout.setVisibility(View.GONE);
            pageSettingLayout.setVisibility(View.GONE);
            learnLabelView.setVisibility(View.VISIBLE);
        } else if (DeviceManager.getInstance().isP91sEntity(deviceEntity)) {
            // P91s records show the voice-model row in place of page settings.
            pageSettingLayout.setVisibility(View.GONE);
            voiceModelLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other device only loses the page-settings row.
            pageSettingLayout.setVisibility(View.GONE);
        }

        // Re-reads the same "ble_shut_time" preference as bindDeviceInfo. Here the suffix is
        // minute only when the stored number is 20; for example 180 gets the hour suffix.
        int shutTime = PreferencesUtils.getInt("ble_shut_time" + deviceEntity.getAddress(), 20);
        String mShutTimeText = formatShutTime(shutTime);

        shutTimeText.setText(mShutTimeText.concat(20 == shutTime ? getResources().getString(R.string.minute) : getResources().getString(R.string.hour)));

        // The learn hint opens last, after the visibility of every row has been settled.
        if (getIntent().getBooleanExtra("show_learn_hint", false)) {
            showLearnHintPopup();
        }
    }

    @Override
    protected ActivityDeviceInfoBinding createViewBinding() {
        // Inflates the layout binding whose views initView copies into the fields above.
        return ActivityDeviceInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the injection component with this activity as both the DeviceInfoView and the
     * CallbackView, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DeviceInfoComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .callbackView(this)
                .build()
                .inject(this);
    }

    /**
     * Copies binding views into fields so the rest of the class can use short names.
     */
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        automaticTimeLayout = binding.llAutomaticTime;
        p10ViewLayout = binding.llP10View;
        mileageLayout = binding.llMileageView;
        nameEditText = binding.etDeviceName;
        nameText = binding.tvDeviceName;
        nameIcon = binding.imgName;
        snText = binding.tvDeviceId;
        versionText = binding.tvDeviceFirmware;
        addressText = binding.tvDeviceMAC;
        batteryLayout = binding.llDeviceElectricity;
        batteryText = binding.tvDeviceElectricity;
        paperTypeText = binding.tvDeviceClarity;
        networkStatusText = binding.tvNetworkStatus;
        shutTimeText = binding.tvDeviceAutomaticTime;
        paperSizeText = binding.tvDevicePaperSize;
        headLengthText = binding.tvDeviceHeadLength;
        deleteDeviceText = binding.tvDeleteDevice;
        connectionStatusText = binding.tvDisconnect;
        pageSettingLayout = binding.llA9;
        headSettingLayout = binding.llA9L1;
        p10Layout = binding.llP10;
        voiceModelLayout = binding.llP91s;
        voiceModelText = binding.tvVoiceModel;
        openLightStripImage = binding.imgOpenLightStrip;
        openLightStripArrow = binding.imgOpenLightStripArrow;
        printingLightStripImage = binding.imgPrintingLightStrip;
        printingLightStripArrow = binding.imgPrintingLightStripArrow;
        learnLabelView = binding.tvPB40LearnLabel;
        firmwareUpgradeText = binding.tvFirmwareUpgrade;
        // Its click handler copies the serial number.
        copyDeviceIdButton = binding.tvCopyDeviceId;
        // Underlines the whole upgrade string. bindDeviceInfo hides this link for disconnected
        // records, and the 10158 handler shows it once an upgrade is reported.
        String text = getResources().getString(R.string.str_firmware_need_upgrade);
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        firmwareUpgradeText.setText(spannableString);
    }

    /**
     * Switches between renaming and display: true shows the edit field with the cursor at the end
     * of its text and hides the name text, false does the reverse.
     */
    @Override
    public void setButtonEnabled(boolean isRename) {
        if (isRename) {
            nameEditText.setVisibility(View.VISIBLE);
            nameEditText.setSelection(nameEditText.getText().length());
            nameText.setVisibility(View.GONE);
        } else {
            nameEditText.setVisibility(View.GONE);
            nameEditText.setSelection(nameEditText.getText().length());
            nameText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes each clickable view to onViewClick, which dispatches on the view id; a view added to
     * the layout needs a line here and a branch there.
     */
    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvMileageIntroduction.setOnClickListener(this::onViewClick);
        binding.tvBuy.setOnClickListener(this::onViewClick);
        binding.tvPB40LearnLabel.setOnClickListener(this::onViewClick);
        binding.llOpenLightStrip.setOnClickListener(this::onViewClick);
        binding.llPrintingLightStrip.setOnClickListener(this::onViewClick);
        binding.tvDeviceName.setOnClickListener(this::onViewClick);
        binding.tvDeviceAutomaticTime.setOnClickListener(this::onViewClick);
        binding.tvDeleteDevice.setOnClickListener(this::onViewClick);
        binding.tvDisconnect.setOnClickListener(this::onViewClick);
        binding.tvDevicePaperSize.setOnClickListener(this::onViewClick);
        binding.tvDeviceHeadLength.setOnClickListener(this::onViewClick);
        binding.tvVoiceModel.setOnClickListener(this::onViewClick);
        binding.tvFirmwareUpgrade.setOnClickListener(this::onViewClick);
        binding.tvReConfig.setOnClickListener(this::onViewClick);
        copyDeviceIdButton.setOnClickListener(this::onViewClick);
    }

    /**
     * On success opens the mileage introduction page; on failure shows the empty-request toast.
     * Exceptions are printed, and hideLoading runs on every path through finally.
     */
    @Override
    public void setSaveEnabled(boolean isSuccess) {
        try {
            if (isSuccess) {
                CommonWebActivity.startActivity2(this, "",
                        getString(R.string.str_plp_mileage_introduction), "");
            } else {
                ToastUtils.showText(getResources().getString(R.string.str_request_is_empty));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            hideLoading();
        }
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Returns this activity to callers that hold it only through the view interface.
     */
    @Override
    public DeviceInfoActivity getDeviceInfoActivity() {
        return this;
    }

    /**
     * Receives MessageEvents on the main thread and switches on the event code; codes not listed
     * here are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        switch (msg.getEventCode()) {
            // 10158 carries a DevInfoEntity; any other payload type is ignored. It fills the same
            // header views as bindDeviceInfo's A3 path, but reads the battery from the entity and
            // then takes a follow-up step that depends on the connected device.
            case 10158:
                try {
                    Object eventMessage = msg.getMessage();
                    if (eventMessage instanceof DevInfoEntity) {
                        DevInfoEntity entity = (DevInfoEntity) eventMessage;
                        String title = entity.getNameTwo();
                        String address = entity.getAddress();
                        String version = entity.getVersion();
                        String deviceId = entity.getSn();
                        if (TextUtils.isEmpty(title)) {
                            title = "";
                        }
                        if (TextUtils.isEmpty(address)) {
                            address = "";
                        }

                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = "";
                        }
                        nameText.setText(title);
                        nameEditText.setText(title);
                        addressText.setText(address);
                        if (!TextUtils.isEmpty(version)) {
                            String[] array = version.split("_");
                            String vS = array[0];
                            if (!TextUtils.isEmpty(vS))
                                vS = vS.replace("OK", "").replace("_", "");
                            else
                                vS = "";
                            versionText.setText(vS);
                        }
                        snText.setText(deviceId);
                        // The battery shows as the entity's number plus "%", so 60 becomes "60%".
                        String batteryLevel = entity.getBattery() + "%";
                        batteryText.setText(batteryLevel);
                        // The follow-up depends on the device: prefixed devices get
                        // sendCommand(4), P91s devices get sendBooleanSetting(false), and every
                        // other device is checked for a firmware upgrade.
                        if (DeviceManager.getInstance().isPrefixedDevice()) {
                            DeviceManager.getInstance().sendCommand(4);
                        } else if(DeviceManager.getInstance().isP91sDevice()){
                            DeviceManager.getInstance().sendBooleanSetting(false);
                        } else {
                            //检测固件升级
                            hideLoading();
                            // The callback receives a CheckNeedUpgradeEntity. A null result leaves
                            // the upgrade link as it was; otherwise the result is kept in
                            // upgradeInfo for the tips popup and the link becomes visible.
                            presenter.checkNeedUpgrade(entity, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(Object entity) {
                                    CheckNeedUpgradeEntity entryEntity = (CheckNeedUpgradeEntity) entity;
                                    if (entryEntity == null) return;
                                    upgradeInfo = entryEntity;
                                    firmwareUpgradeText.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failure anywhere in this case is printed, and hideLoading is attempted in
                    // its own try so a second failure cannot escape the handler.
                    try {
                        hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 10285 carries a byte array whose first byte selects the light strip: -22 updates the
            // open strip and -21 the printing strip, with the second byte as the value stored and
            // shown. The record is saved with updateSn after either branch, and also when the
            // first byte matches neither, as long as nothing threw.
            case 10285:
                try {
                    byte[] types = (byte[]) msg.getMessage();
                    if ((-22 == types[0])) {
                        deviceEntity.setOpenLightStrip(types[1]);
                        // Values 1 to 7 pick the matching selector_light_strip drawable, and any
                        // other value, including 0 or a negative byte, picks
                        // selector_light_strip_0. Both light-strip popup callbacks use the same
                        // mapping.
                        openLightStripImage.setImageResource(types[1] == 7 ? R.drawable.selector_light_strip_7 :
                                (types[1] == 6 ? R.drawable.selector_light_strip_6 :
                                        (types[1] == 5 ? R.drawable.selector_light_strip_5 :
                                                (types[1] == 4 ? R.drawable.selector_light_strip_4 :
                                                        (types[1] == 3 ? R.drawable.selector_light_strip_3 :
                                                                (types[1] == 2 ? R.drawable.selector_light_strip_2 :
                                                                        (types[1] == 1 ? R.drawable.selector_light_strip_1 :
                                                                                R.drawable.selector_light_strip_0)))))));
                        // The P91s path of 10158 sends sendBooleanSetting(false); this branch
                        // sends it with true once the open-strip value has arrived. The
                        // printing-strip branch instead ends the loading state.
                        DeviceManager.getInstance().sendBooleanSetting(true);

                    } else if ((-21 == types[0])) {
                        deviceEntity.setPrintingLightStrip(types[1]);
                        printingLightStripImage.setImageResource(types[1] == 7 ? R.drawable.selector_light_strip_7 :
                                (types[1] == 6 ? R.drawable.selector_light_strip_6 :
                                        (types[1] == 5 ? R.drawable.selector_light_strip_5 :
                                                (types[1] == 4 ? R.drawable.selector_light_strip_4 :
                                                        (types[1] == 3 ? R.drawable.selector_light_strip_3 :
                                                                (types[1] == 2 ? R.drawable.selector_light_strip_2 :
                                                                        (types[1] == 1 ? R.drawable.selector_light_strip_1 :
                                                                                R.drawable.selector_light_strip_0)))))));
                        hideLoading();
                    }
                    DevInfoRepository.getInstance().updateSn(deviceEntity);
                } catch (Exception ex) {
                    hideLoading();
                    ex.printStackTrace();
                }

                break;
            // 10252 carries the voice-mode result as an int: -1 shows a failure toast, 1 marks
            // voiceModelText selected, and 2 shows the reduced label; every other value shows the
            // standard label. Selection is set only for 1, so the voice-mode popup gets 1 when
            // selected and 2 otherwise.
            case 10252:
                try {
                    int type = (int) msg.getMessage();
                    if (type != -1) {
                        voiceModelText.setSelected(type == 1);
                        voiceModelText.setText(type == 2 ? R.string.str_p10_voice_model_reduce : R.string.str_p10_voice_model_standard);
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.str_p10_set_voice_model_failed));
                    }
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        hideLoading();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            // 10125 and 10003 both reset the screen to the disconnected look, hide the learn-label
            // and upgrade entries and close the screen. The tvDisconnect click itself posts 10125
            // as a sticky event.
            case 10125:
            case 10003:
                // The reset is posted to the UI thread and wrapped in a try, so a failing view
                // call is printed and the screen stays open.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            nameIcon.setVisibility(View.GONE);
                            int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                            if (languageId == 18) {
                                DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, shutTimeText);
                                DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, paperSizeText);
                                DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, headLengthText);
                                DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, voiceModelText);
                            } else {
                                DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, shutTimeText);
                                DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, paperSizeText);
                                DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, headLengthText);
                                DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, voiceModelText);
                            }
                            nameText.setTextColor(getResources().getColor(R.color.color4C000000));
                            nameEditText.setTextColor(getResources().getColor(R.color.color4C000000));
                            shutTimeText.setTextColor(getResources().getColor(R.color.color4C000000));
                            paperSizeText.setTextColor(getResources().getColor(R.color.color4C000000));
                            headLengthText.setTextColor(getResources().getColor(R.color.color4C000000));
                            voiceModelText.setTextColor(getResources().getColor(R.color.color4C000000));
                            openLightStripArrow.setVisibility(View.INVISIBLE);
                            printingLightStripArrow.setVisibility(View.INVISIBLE);
                            snText.setTextColor(getResources().getColor(R.color.color4C000000));
                            versionText.setTextColor(getResources().getColor(R.color.color4C000000));
                            addressText.setTextColor(getResources().getColor(R.color.color4C000000));
                            batteryText.setTextColor(getResources().getColor(R.color.color4C000000));
                            paperTypeText.setTextColor(getResources().getColor(R.color.color4C000000));
                            networkStatusText.setTextColor(getResources().getColor(R.color.color4C000000));
                            connectionStatusText.setTextColor(getResources().getColor(R.color.color4C000000));
                            connectionStatusText.setText(getResources().getString(R.string.plp_not_connected));
                            learnLabelView.setVisibility(View.GONE);
                            firmwareUpgradeText.setVisibility(View.GONE);
                            // The screen stays open only while firmwareUpgradePopup exists and its
                            // isShow() returns true. This lets an upgrade in progress finish before the
                            // screen closes.
                            if (firmwareUpgradePopup == null || !firmwareUpgradePopup.isShow()) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 点击事件
     */
    public void onViewClick(View view) {
        // ClickUtils.isFastClick drops a click that follows too soon after an earlier one, so a
        // double tap does not open two popups.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.close) {
            finish();
        } else if (viewId == R.id.tvDeviceAutomaticTime) {
            // Shut time can be changed only while this record is the connected printer; otherwise
            // the click does nothing. The popup starts at the stored value, default 20.
            if (isCurrentDevice(deviceEntity)) {
                int time = PreferencesUtils.getInt("ble_shut_time" + deviceEntity.getAddress(), 20);
                CustomDeviceShutTimePopup popup = new CustomDeviceShutTimePopup(DeviceInfoActivity.this, time, new CustomDeviceShutTimePopup.ShutTimeListener() {
                    @Override
                    public void onTimeSelected(int count) {
                        // P10 and P11 printers are asked for their status first, and a reply of
                        // "01" shows the busy toast and changes nothing. Any other reply, and
                        // every other device without a query, sends the chosen value with
                        // setDensity, stores it under "ble_shut_time" plus the address and
                        // refreshes the label.
                        if (DeviceManager.getInstance().isP10P11Device()) {
                            DeviceManager.getInstance().queryPrinterStatus(new BleCommandCallback() {
                                @Override
                                public void onResult(String stateValue) {
                                    if ("01".equals(stateValue)) {
                                        ToastUtils.showText(getResources().getString(R.string.str_p10_device_busy_hint));
                                    } else {
                                        DeviceManager.getInstance().setDensity(count);
                                        PreferencesUtils.putInt("ble_shut_time" + deviceEntity.getAddress(), count);
                                        // Same suffix rule as initData(Bundle): 20 gets minute and
                                        // any other count gets hour, so 60 shows shutTimes[1] plus
                                        // the hour string.
                                        String shutTimeStr = formatShutTime(count);
                                        shutTimeText.setText(shutTimeStr.concat(20 == count ? getResources().getString(R.string.minute) : getResources().getString(R.string.hour)));
                                    }
                                }
                            });
                        } else {
                            DeviceManager.getInstance().setDensity(count);
                            PreferencesUtils.putInt("ble_shut_time" + deviceEntity.getAddress(), count);
                            String shutTimeStr = formatShutTime(count);
                            shutTimeText.setText(shutTimeStr.concat(20 == count ? getResources().getString(R.string.minute) : getResources().getString(R.string.hour)));
                        }
                    }
                });
                new XPopup.Builder(DeviceInfoActivity.this).asCustom(popup).show();
            }

        } else if (viewId == R.id.tvDeviceName) {
            // Renaming starts only for the connected record: the edit field is shown, given the
            // current name text and the keyboard. The DONE handler set up in initData(Bundle)
            // commits it.
            if (isCurrentDevice(deviceEntity)) {
                nameEditText.setVisibility(View.VISIBLE);
                nameEditText.setSelection(nameEditText.getText().length());
                nameEditText.setText(nameText.getText().toString());
                nameText.setVisibility(View.GONE);
                CommonUtil.getInstance().showSoftKeyboard(DeviceInfoActivity.this, nameEditText);
            }

        } else if (viewId == R.id.tvDeleteDevice) {
            // Deletion clears the last-connected preference, removes the record by address,
            // disconnects the printer and posts sticky event 10035 with the removed record before
            // closing.
            PreferencesUtils.putObject("device_last_connect", null);
            DevInfoRepository.getInstance().deleteByAddress(deviceEntity.getAddress());
            DeviceManager.getInstance().disconnect();
            EventBus.getDefault().postSticky(new MessageEvent(10035, deviceEntity));
            finish();
        } else if (viewId == R.id.tvDevicePaperSize) {
            // Paper size opens a popup seeded with the stored size (default 77) and with 3 as its
            // third argument; the head-length click uses the same popup class with 0.
            if (isCurrentDevice(deviceEntity)) {
                int pageSize = PreferencesUtils.getInt("ble_pageSize" + deviceEntity.getAddress(), 77);
                CustomDevicePageSpacePopup popup = new CustomDevicePageSpacePopup(DeviceInfoActivity.this, deviceEntity.getName(), 3, pageSize, new CustomDevicePageSpacePopup.SizeSelectListener() {
                    @Override
                    public void onSizeSelected(int size) {
                        PreferencesUtils.putInt("ble_pageSize" + deviceEntity.getAddress(), size);
                        // Picking a size resets the record's A9576 code to 0 and sends a size
                        // index to the printer: 107 gives 2, 77 gives 1 and anything else, such as
                        // 57, gives 0. The record is then saved and the label updated.
                        deviceEntity.setA9576(0);
                        DeviceManager.getInstance().applyA9InchesDefault(size == 107 ? 2 : size == 77 ? 1 : 0);
                        DevInfoRepository.getInstance().updateSn(deviceEntity);
                        paperSizeText.setText(getResources().getString(size == 107 ? R.string.dev_a9_107_set : (size == 77 ? R.string.dev_a9_77_set : R.string.dev_a9_57_set)));
                    }
                });
                new XPopup.Builder(DeviceInfoActivity.this).asCustom(popup).show();
            }

        } else if (viewId == R.id.tvDeviceHeadLength) {
            if (isCurrentDevice(deviceEntity)) {
                // The head length defaults to 6 when DeviceManager reports a PC20 device and to 3
                // otherwise.
                int headLength = PreferencesUtils.getInt("ble_head" + deviceEntity.getAddress(), DeviceManager.getInstance().isPc20Device() ? 6 : 3);
                CustomDevicePageSpacePopup popup = new CustomDevicePageSpacePopup(DeviceInfoActivity.this, deviceEntity.getName(), 0, headLength, new CustomDevicePageSpacePopup.SizeSelectListener() {
                    @Override
                    public void onSizeSelected(int mm) {
                        PreferencesUtils.putInt("ble_head" + deviceEntity.getAddress(), mm);
                        // The chosen millimetres are stored and set on the record, and the
                        // record's getOffBack value is what setIPrintLevel sends, so the printer
                        // receives whatever the record derives from them. A choice of 4 shows as
                        // "4" plus the mm string.
                        deviceEntity.setOffBackMM(mm);
                        DeviceManager.getInstance().setIPrintLevel(deviceEntity.getOffBack());
                        DevInfoRepository.getInstance().updateSn(deviceEntity);
                        headLengthText.setText(String.format("%d%s", mm, getResources().getString(R.string.mm)));
                    }
                });
                new XPopup.Builder(DeviceInfoActivity.this).asCustom(popup).show();
            }
        } else if (viewId == R.id.tvVoiceModel) {
            if (isCurrentDevice(deviceEntity)) {
                // The popup opens on mode 1 when voiceModelText is selected and on mode 2
                // otherwise, matching how the 10252 handler sets the selection.
                CustomP10VoiceModelPopup popup = new CustomP10VoiceModelPopup(DeviceInfoActivity.this, !voiceModelText.isSelected() ? 2 : 1, new CustomP10VoiceModelPopup.ModelSelectListener() {
                    @Override
                    public void onModelSelected(int type) {
                        // The printer status is checked before any change, and "01" shows the busy
                        // toast. Otherwise the label is updated at once and sendCommand(6) is sent
                        // for mode 2 or sendCommand(5) for any other mode.
                        DeviceManager.getInstance().queryPrinterStatus(new BleCommandCallback() {
                            @Override
                            public void onResult(String stateValue) {
                                if ("01".equals(stateValue)) {
                                    ToastUtils.showText(getResources().getString(R.string.str_p10_device_busy_hint));
                                } else {
                                    voiceModelText.setSelected(type == 1);
                                    voiceModelText.setText(type == 2 ? R.string.str_p10_voice_model_reduce : R.string.str_p10_voice_model_standard);
                                    DeviceManager.getInstance().sendCommand(type == 2 ? 6 : 5);
                                }
                            }
                        });

                    }
                });
                new XPopup.Builder(DeviceInfoActivity.this).asCustom(popup).show();
            }

        } else if (viewId == R.id.llOpenLightStrip) {
            // Light-strip popups open only for P91s devices and cannot be dismissed by back press,
            // outside touch or drag. The false argument selects the open strip; the printing-strip
            // popup passes true.
            if (DeviceManager.getInstance().isP91sDevice()) {
                CustomP91sLightModelPopup popup = new CustomP91sLightModelPopup(DeviceInfoActivity.this, false, deviceEntity.getOpenLightStrip(), new CustomP91sLightModelPopup.LightStripListener() {
                    @Override
                    public void onStripSelected(int num) {
                        deviceEntity.setOpenLightStrip(num);
                        // The new value is shown and stored on the record before the device check;
                        // the record is saved and the command sent only if the device is still a
                        // P91s when the choice arrives.
                        openLightStripImage.setImageResource(num == 7 ? R.drawable.selector_light_strip_7 :
                                (num == 6 ? R.drawable.selector_light_strip_6 :
                                        (num == 5 ? R.drawable.selector_light_strip_5 :
                                                (num == 4 ? R.drawable.selector_light_strip_4 :
                                                        (num == 3 ? R.drawable.selector_light_strip_3 :
                                                                (num == 2 ? R.drawable.selector_light_strip_2 :
                                                                        (num == 1 ? R.drawable.selector_light_strip_1 :
                                                                                R.drawable.selector_light_strip_0)))))));
                        if (DeviceManager.getInstance().isP91sDevice()) {
                            DevInfoRepository.getInstance().updateSn(deviceEntity);
                            DeviceManager.getInstance().sendLightStripCmd(false, num);
                        }
                    }
                });
                new XPopup.Builder(DeviceInfoActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(popup).show();
            }
        } else if (viewId == R.id.llPrintingLightStrip) {
            if (DeviceManager.getInstance().isP91sDevice()) {
                CustomP91sLightModelPopup popup = new CustomP91sLightModelPopup(DeviceInfoActivity.this, true, deviceEntity.getPrintingLightStrip(), new CustomP91sLightModelPopup.LightStripListener() {
                    @Override
                    public void onStripSelected(int num) {
                        deviceEntity.setPrintingLightStrip(num);
                        printingLightStripImage.setImageResource(num == 7 ? R.drawable.selector_light_strip_7 :
                                (num == 6 ? R.drawable.selector_light_strip_6 :
                                        (num == 5 ? R.drawable.selector_light_strip_5 :
                                                (num == 4 ? R.drawable.selector_light_strip_4 :
                                                        (num == 3 ? R.drawable.selector_light_strip_3 :
                                                                (num == 2 ? R.drawable.selector_light_strip_2 :
                                                                        (num == 1 ? R.drawable.selector_light_strip_1 :
                                                                                R.drawable.selector_light_strip_0)))))));
                        if (DeviceManager.getInstance().isP91sDevice()) {
                            DevInfoRepository.getInstance().updateSn(deviceEntity);
                            DeviceManager.getInstance().sendLightStripCmd(true, num);
                        }
                    }
                });
                new XPopup.Builder(DeviceInfoActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(popup).show();
            }
        } else if (viewId == R.id.tvDisconnect) {

            // For the connected record this disconnects, greys the screen, shows ble_disconnected
            // and posts sticky event 10125, which the onEvent case above also handles. For any
            // other record it only sets the not-connected text. In both cases the learn label is
            // hidden and the screen closes.
            if (isCurrentDevice(deviceEntity)) {
                if (DeviceManager.getInstance().getConnectedAddress().equals(deviceEntity.getAddress())) {
                    DeviceManager.getInstance().disconnect();
                }

                nameIcon.setVisibility(View.GONE);
                int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                if (languageId == 18) {
                    DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, shutTimeText);
                    DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, paperSizeText);
                    DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, headLengthText);
                    DashedBorderHelper.setDrawableLeft(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, voiceModelText);
                } else {
                    DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, shutTimeText);
                    DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, paperSizeText);
                    DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, headLengthText);
                    DashedBorderHelper.setDrawableRight(DeviceInfoActivity.this, 6, R.drawable.shape_rounded_00000000, voiceModelText);
                }
                nameText.setTextColor(getResources().getColor(R.color.color4C000000));
                nameEditText.setTextColor(getResources().getColor(R.color.color4C000000));
                shutTimeText.setTextColor(getResources().getColor(R.color.color4C000000));
                paperSizeText.setTextColor(getResources().getColor(R.color.color4C000000));
                headLengthText.setTextColor(getResources().getColor(R.color.color4C000000));
                voiceModelText.setTextColor(getResources().getColor(R.color.color4C000000));
                openLightStripArrow.setVisibility(View.INVISIBLE);
                printingLightStripArrow.setVisibility(View.INVISIBLE);
                snText.setTextColor(getResources().getColor(R.color.color4C000000));
                versionText.setTextColor(getResources().getColor(R.color.color4C000000));
                addressText.setTextColor(getResources().getColor(R.color.color4C000000));
                batteryText.setTextColor(getResources().getColor(R.color.color4C000000));
                paperTypeText.setTextColor(getResources().getColor(R.color.color4C000000));
                connectionStatusText.setTextColor(getResources().getColor(R.color.color4C000000));
                connectionStatusText.setText(getResources().getString(R.string.ble_disconnected));
                EventBus.getDefault().postSticky(new MessageEvent(10125, deviceEntity));
            } else {
                connectionStatusText.setTextColor(getResources().getColor(R.color.color4C000000));
                connectionStatusText.setText(getResources().getString(R.string.plp_not_connected));
            }
            learnLabelView.setVisibility(View.GONE);
            finish();
        } else if (viewId == R.id.tvBuy) {
            // The purchase link opens the shop address stored in "ccmShopUri" only when a network
            // is available, after a tracking event has been reported.
            if (CommonUtil.getInstance().isNetworkAvailable(this)) {
                EventReporter.getInstance().reportLanguageEvent("连接设备_P10设备信息_购买耗材");
                CommonWebActivity.startActivity2(DeviceInfoActivity.this, PreferencesUtils.getString("ccmShopUri", ""), getString(R.string.str_epen_store), "");
            } else {
                ToastUtils.showText(getResources().getString(R.string.networkUnUse));
            }
        } else if (viewId == R.id.tvMileageIntroduction) {
            // With a network, an empty stored mileage URL asks the presenter to fetch it while
            // loading is shown, and a stored one opens the introduction page directly. Without a
            // network only a toast appears.
            String url = PreferencesUtils.getString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", "");
            if (CommonUtil.getInstance().isNetworkAvailable(this)) {
                if (TextUtils.isEmpty(url)) {
                    showLoading();
                    presenter.onGetMileageIntroduction();
                } else {
                    CommonWebActivity.startActivity2(this, "",
                            getString(R.string.str_plp_mileage_introduction), "");
                }
            } else {
                ToastUtils.showText(getResources().getString(R.string.networkUnUse));
            }
        } else if (viewId == R.id.tvPB40LearnLabel) {
            int mode = CommonUtil.getInstance().getPrintMode();
            // The learn dialog is offered when a PB40 or PB41 is connected, or when an A40 device
            // is in print mode 5, the same mode check that reveals this entry in initData(Bundle).
            if (DeviceManager.getInstance().isPb40OrPb41Connected() || (mode == 5 && DeviceManager.getInstance().isA40Device())) {
                EventReporter.getInstance().reportLanguageEvent("商业标签机_设备信息_学习标签");
                // An open dialog is dismissed and dropped before a new one is created, so repeated
                // taps replace the dialog rather than stack it.
                if (learnHintDialog != null && learnHintDialog.isShowing()) {
                    learnHintDialog.dismiss();
                    learnHintDialog = null;
                }
                learnHintDialog = new BusinessLabelLearnDialog(DeviceInfoActivity.this);
                if (!learnHintDialog.isShowing()) {
                    learnHintDialog.show();
                }
            }
        } else if (viewId == R.id.tvCopyDeviceId) {
            String sn = snText.getText().toString();
            // The copy is attempted first and the empty check comes afterwards, so the toast needs
            // both a true copy result and a non-empty serial; otherwise only a log line is
            // written.
            if (!CommonUtil.getInstance().copyToClipboard(DeviceInfoActivity.this, sn) || TextUtils.isEmpty(sn)) {
                Logger.log("copied failed");
            } else {
                ToastUtils.showText(getResources().getString(R.string.str_sn_copied));
            }
        } else if (viewId == R.id.tvReConfig) {
            // Reports a tracking event and opens the Wi-Fi configuration screen for this record.
            EventReporter.getInstance().reportLanguageEvent("拍印机_设备信息_重新配网");
            PC20NewWifiConfigActivity.launch(this, deviceEntity);

        }else if (viewId == R.id.tvFirmwareUpgrade) {
            // The upgrade entry does nothing until the 10158 handler has set upgradeInfo.
            if (upgradeInfo == null) return;
            // Two-step upgrade: when the tips popup is confirmed, it creates firmwareUpgradePopup
            // with the same upgradeInfo and shows it as a popup that back presses and outside
            // touches cannot close.
            CustomFirmwareUpgradeTipsPopup popup = new CustomFirmwareUpgradeTipsPopup(this, upgradeInfo, new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object entity) {
                    String devId = (String) entity;
                    firmwareUpgradePopup = new CustomFirmwareUpgradePopup(DeviceInfoActivity.this, upgradeInfo);
                    new XPopup.Builder(DeviceInfoActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    // Whenever the upgrade popup is dismissed, for any reason, the
                                    // screen closes.
                                    finish();
                                }
                            })
                            .asCustom(firmwareUpgradePopup)
                            .show();
                }
            });
            // The tips popup also ignores outside touches and back presses.
            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();

        }
    }

    @Override
    public void showLoading() {
    }
}
