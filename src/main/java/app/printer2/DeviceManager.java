/*
 * Connects the inherited printer core to the rest of the app. PrinterBase calls the overridden
 * hooks on connect, device update, disconnect and print progress. Each hook writes preferences
 * through PreferencesUtils and posts numbered MessageEvents on the default EventBus for screens to
 * handle. Before printing, callers go through ensureReady, which checks that the connected device
 * fits the current print mode and opens the connect dialog when it does not. One lazily created
 * instance holds this state, and the hooks also reach it through getInstance.
 */
package app.printer2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import app.storage.DevInfoRepository;
import callback.ItemClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton that turns printer connection changes into stored settings and EventBus events.
 */
public class DeviceManager extends PrinterBase {
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static DeviceManager instance;

    private DeviceManager() {
    }

    /**
     * Synchronized so that two threads calling at first use cannot each create an instance.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * The same single instance, for callers that use it as the printer.
     */
    public static DeviceManager getPrinter() {
        return getInstance();
    }

    @Override
    protected void notifyPrintProgress(PrintPorgress progress) {
        // Forwards each progress update as event 10144 carrying the PrintPorgress, so subscribers
        // get progress without holding a reference to the printer.
        EventBus.getDefault().post(new MessageEvent(10144, progress));
    }

    /**
     * Returns true only when a printer is ready, the connected model fits the print mode,
     * Bluetooth is ready and no print is running. A missing printer or a model that does not fit
     * shows the connect dialog. The last two checks just return false.
     */
    public boolean ensureReady(Activity activity) {
        // Read once here. Each rule below pairs one mode with the device kinds allowed to print
        // it, and a mode named in no rule passes straight to the Bluetooth check.
        int printMode = CommonUtil.getInstance().getPrintMode();
        if (!isPrinterReady()) {
            showConnectPrompt(activity);
            return false;
        }
        // Mode 0 prints on the mini printers, and the mini home's tattoo stickers also on the PB20
        // and P93 (TattooSmallEditActivity).
        if (!isStandardDevice() && !isPb20Connected() && !isP93Device() && printMode == 0) {
            showConnectPrompt(activity);
            return false;
        }
        // Mode 2 needs an A40-series or new PPG device. With mode 2 and any other device, the
        // dialog opens and false is returned.
        if (!isCurrentA40Series() && !isNewPpgDevice() && printMode == 2) {
            showConnectPrompt(activity);
            return false;
        }
        if (!isSupportedDevice() && printMode == 1) {
            showConnectPrompt(activity);
            return false;
        }
        // Mode 5 accepts either a PB-series printer or an A40 device.
        if (!isPbSeriesConnected() && !isA40Device() && printMode == 5) {
            showConnectPrompt(activity);
            return false;
        }
        if (!isQ4Device() && printMode == 6) {
            showConnectPrompt(activity);
            return false;
        }
        // This rule is inverted: mode 3 is refused when a supported, PB-series or Q4 device is
        // connected.
        if ((isSupportedDevice() || isPbSeriesConnected() || isQ4Device()) && printMode == 3) {
            showConnectPrompt(activity);
            return false;
        }
        // Reached only when every mode rule passes. A running print makes this return false
        // without a prompt, so a second print is not started over the first.
        if (CommonUtil.getInstance().isBluetoothReady(activity)) {
            return !isPrintRunning();
        }
        return false;
    }

    public void showConnectPrompt(Activity activity) {
        showConnectOptions(activity, 1);
    }

    /**
     * Item 1 of the dialog opens DeviceActivity with the given type, and item 2 asks the system to
     * turn Bluetooth on. Any other position does nothing. The listener keeps the activity until
     * the user picks.
     */
    public void showConnectOptions(final Activity activity, final int type) {
        CommonUtil.getInstance().showChooseDialog(activity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == 1) {
                    DeviceActivity.startWithType(activity, type);
                } else if (position == 2) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 1005 lets the activity's onActivityResult tell this enable
                    // request apart from its other requests.
                    activity.startActivityForResult(intent, 1005);
                }
            }
        });
    }

    /**
     * Runs after every connect attempt, fresh or reconnect, successful or not. On success it
     * stores a machine type and paper settings for the connected model. It always posts event
     * 10001 with a ConnectResultEntity so screens learn the outcome.
     */
    @Override
    protected void onConnectionChanged(DevInfoEntity entity, boolean success, boolean isReconnect) {
        int machineType;
        // Clears the inherited busy flag first, so a finished attempt, even a failed one, no
        // longer counts as busy.
        busy = false;
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        boolean a40Connected = true;
        if (!DeviceManager.getInstance().isPrinterReady() || !DeviceManager.getInstance().isA4OConnected()) {
            a40Connected = false;
        }
        // the black paper option only stays on for a connected A4O with language 5
        if (currentLanguageId != 5 || !a40Connected) {
            PreferencesUtils.putBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        }

        if (success) {
            int printMode = CommonUtil.getInstance().getPrintMode();
            boolean isFromHomeFragment = PreferencesUtils.getBoolean("KEY_NAME_IS_FROM_HOME_FRAGMENT", false);
            // A machine type is picked only on a fresh connection. It is skipped when mode 3 was
            // entered outside the home fragment, and when an A40 is connected in mode 5.
            if (!isReconnect && (isFromHomeFragment || printMode != 3) && (!DeviceManager.getInstance().isA40Device() || printMode != 5)) {
                if (DeviceManager.getInstance().isNewPpgEntity(entity)) {
                    // a device whose SN is not in the saved list starts in mode 2
                    boolean isNewSn = true;
                    // A null or empty SN skips the lookup and so counts as new.
                    if (entity.getSn() != null && !entity.getSn().isEmpty()) {
                        String connectedSns = PreferencesUtils.getString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", "");
                        if (!connectedSns.isEmpty()) {
                            // The saved list is comma-separated and each entry is trimmed. With
                            // "A1, B2" saved, an entity SN of "B2" matches the second entry, so
                            // the device is not new.
                            for (String sn : connectedSns.split(",")) {
                                if (entity.getSn().equals(sn.trim())) {
                                    isNewSn = false;
                                    break;
                                }
                            }
                        }
                    }
                    // A known SN restores the last saved mode for these models, falling back to 2
                    // when none was saved.
                    machineType = PreferencesUtils.getInt("KEY_NAME_P90_P92_P93_LAST_MODE", 2);
                    if (isNewSn) {
                        machineType = 2;
                    }

                } else if (DeviceManager.getInstance().isA40Device2(entity)) {
                    machineType = 2;
                } else if (DeviceManager.getInstance().isSupportedEntity(entity)) {
                    machineType = 1;
                } else {
                    // The remaining models map PB series to 5, P90 to 6 and anything else to 0, so
                    // each branch sets machineType before it is stored.
                    machineType = DeviceManager.getInstance().isPbSeriesEntity(entity) ? 5 : (DeviceManager.getInstance().isP90Entity(entity) ? 6 : 0);
                }
                PreferencesUtils.putInt("machineType", machineType);
            }
            // From here on, the code runs for every successful connection, including reconnects
            // and cases where no machine type was picked.
            PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", true);
            PreferencesUtils.putObject("device_last_connect", entity);
            if (DeviceManager.getInstance().isP10P11Device()) {
                // P10 and P11 devices only report this event and skip all the paper adjustments
                // below.
                EventReporter.getInstance().reportLanguageEvent("\u8bbe\u5907\u8fde\u63a5_p10\u8bbe\u5907\u8fde\u63a5");
            } else {
                // Uses the mode read at the start of this branch, not the machineType stored
                // above.
                if (printMode == 2 && DeviceManager.getInstance().isNewPpgDevice()) {
                    int paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    // Models other than the P91, P91s, P92 and P93 checks are forced to paper type
                    // 3. Those four keep type 1 or 3 and move anything else to 1, so a P92 with
                    // saved type 0 ends on 1.
                    if (!DeviceManager.getInstance().isP91Device() && !DeviceManager.getInstance().isP91sDevice() && !DeviceManager.getInstance().isP92Device() && !DeviceManager.getInstance().isP93Device2()) {
                        PreferencesUtils.putInt("a4PrintPaperType", 3);
                    } else if (paperType != 1 && paperType != 3) {
                        PreferencesUtils.putInt("a4PrintPaperType", 1);
                    }
                    // Sets the A4 device type to 2 and raises the small-to-big flag. This happens
                    // only with extended features, a saved device type other than 2 (missing reads
                    // as 2), and no A4O connected.
                    if (DeviceManager.getInstance().hasExtendedFeatures() && PreferencesUtils.getInt("a4DeviceType", 2) != 2 && !DeviceManager.getInstance().isA4OConnected()) {
                        PreferencesUtils.putBoolean("KEY_NAME_A4_SMALL2_BIG", true);
                        PreferencesUtils.putInt("a4DeviceType", 2);
                    }
                } else if (DeviceManager.getInstance().isCurrentA40Series()) {
                    int paperType2 = PreferencesUtils.getInt("a4PrintPaperType", 0);
                    // Without P40 or extended features, models outside the listed group drop paper
                    // types 3 and 4 to 0, and models inside it drop type 1 to 0. Other saved
                    // values are kept.
                    if (!DeviceManager.getInstance().isP40Device() && !DeviceManager.getInstance().hasExtendedFeatures()) {
                        if (!DeviceManager.getInstance().isP50OrP80Device() && !DeviceManager.getInstance().isPagedPaperDevice() && !DeviceManager.getInstance().isP85OrP86Connected() && !DeviceManager.getInstance().isP95Device()
                                && !DeviceManager.getInstance().isP40Device() && !DeviceManager.getInstance().isA4OConnected()) {
                            if (paperType2 == 3 || paperType2 == 4) {
                                PreferencesUtils.putInt("a4PrintPaperType", 0);
                            }
                        } else if (paperType2 == 1) {
                            PreferencesUtils.putInt("a4PrintPaperType", 0);
                        }
                    } else {
                        // The reset of types 3 and 4 runs first, so the P85/P86 and P95 check can
                        // still set 3. A P95 here with saved type 4 goes from 4 to 0 to 3.
                        if (paperType2 == 3 || paperType2 == 4) {
                            PreferencesUtils.putInt("a4PrintPaperType", 0);
                        }
                        if (DeviceManager.getInstance().isP85OrP86Connected() || DeviceManager.getInstance().isP95Device()) {
                            PreferencesUtils.putInt("a4PrintPaperType", 3);
                        }
                        if (PreferencesUtils.getInt("a4DeviceType", 2) != 2 && !DeviceManager.getInstance().isA4OConnected()) {
                            PreferencesUtils.putBoolean("KEY_NAME_A4_SMALL2_BIG", true);
                            PreferencesUtils.putInt("a4DeviceType", 2);
                        }
                    }
                } else if (DeviceManager.getInstance().isQ4Device()) {
                    PreferencesUtils.putInt("a4PrintPaperType", 4);
                } else if (DeviceManager.getInstance().isPc20Device()) {
                    // PC20 devices take offBackMM from a per-address preference, which defaults to
                    // 6 when nothing is stored for that address.
                    entity.setOffBackMM(PreferencesUtils.getInt("ble_head" + entity.getAddress(), 6));
                }
            }
        }
        // Cleared after every attempt, so the flag only affects the connection it was set for.
        PreferencesUtils.putBoolean("KEY_NAME_IS_FROM_HOME_FRAGMENT", false);
        EventBus.getDefault().post(new MessageEvent(10001, new ConnectResultEntity(entity, success, isReconnect)));
        // A failed fresh connection also posts sticky event 10146, the same event onDisconnected
        // posts. A failed reconnect does not post it.
        if (!success && !isReconnect) {
            EventBus.getDefault().postSticky(new MessageEvent(10146));
        }
    }

    /**
     * Every update posts sticky event 10158 with the entity, so late subscribers still get the
     * latest device state. Connected devices are also written to DevInfoRepository.
     */
    @Override
    protected void onDeviceUpdated(DevInfoEntity entity, boolean isConnected) {
        if (isConnected) {
            DevInfoRepository.getInstance().insertDevice(entity);
        }
        // Event 10250 is posted only when connected, the printer requires a user key, the random
        // number is non-zero and the user key is not empty.
        if (isConnected && requiresUserKey() && entity.getRandomNumber() != 0 && !TextUtils.isEmpty(entity.getUserKey())) {
            EventBus.getDefault().post(new MessageEvent(10250));
        }
        EventBus.getDefault().postSticky(new MessageEvent(10158, entity));
    }

    /**
     * Clears the busy flag, then posts sticky event 10146 before the plain event 10003.
     */
    @Override
    protected void onDisconnected() {
        busy = false;
        EventBus.getDefault().postSticky(new MessageEvent(10146));
        EventBus.getDefault().post(new MessageEvent(10003));
    }
}
