package app.printer2;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.firmware.PrinterUpdater;
import app.printer.BasePrinter;
import app.printer.LabelCallback;
import app.storage.DevInfoRepository;
import callback.BleCommandCallback;
import callback.SpeedCallback;
import callback.ThicknessCallback;
import printer2.PrinterConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * The one printer the app talks to: discovery and connection over Bluetooth, the model checks the
 * screens branch on, the print calls and the printer settings. Bytes go out through BasePrinter2's
 * protocol, status and device information come back through the printer2 status link, and
 * DeviceManager turns the four callbacks into stored settings and EventBus events.
 *
 * <p>Connects, print jobs, queries and settings run one after another on a single worker thread,
 * so a setting sent before a print reaches the printer before the print.</p>
 */
public abstract class PrinterBase extends BasePrinter {

    private static final String TAG = "PrinterBase";
    /** How long one page may take before the printer's "OK" is given up on. */
    private static final long PAGE_TIMEOUT_MS = 30000;
    /** How long an information query waits for its reply. */
    private static final long QUERY_TIMEOUT_MS = 2500;
    /** Paper fed after the last page of a job, in dots. */
    private static final int END_FEED_DOTS = 120;
    /** Density sent for the thickness levels 0 (light), 1 (medium) and 2 (dark). */
    private static final int[] THICKNESS_DENSITY = {50, 65, 80};
    /** Label height query argument that makes the printer learn the gap first. */
    private static final int LABEL_LEARN = 0;
    /** How long a Wi-Fi printer may take to join a network; the set-up page waits a minute. */
    private static final long JOIN_TIMEOUT_MS = 60000;

    // The printer's own commands, for which BasePrinter2 has no frames (its command arrays are
    // empty in this tree): 10 FF, the command, a two-byte length and that many bytes. The printer
    // answers in the same frame, and sends one unasked when a key is pressed or its state changes.
    /** A numbered device command (1 byte) and its value (4 bytes); answers both, the value as the printer has it. */
    private static final int OP_COMMAND = 0x40;
    /** Light strip 0xEA (while on) or 0xEB (while printing), and a level to set; answers the strip and its level. */
    private static final int OP_LIGHT_STRIP = 0x41;
    /** The Wi-Fi networks the printer sees; answers them as JSON ([{"ssid":..,"encr":..,"rssi":..}]). */
    private static final int OP_WIFI_SCAN = 0x42;
    /** SSID, a 0 byte and password to join; answers 1 and the SSID, or 0 and why it failed. */
    private static final int OP_WIFI_JOIN = 0x43;
    /** The paper type to print on; answers the paper type loaded. */
    private static final int OP_PAPER = 0x44;
    /** Unasked: a key of the printer, 1 cancel and 2 next page. */
    private static final int OP_KEY = 0x45;
    /** Unasked: 1 cover open, 2 out of paper, 3 overheated, 4 battery low, 7 cover closed. */
    private static final int OP_STATE = 0x46;

    // Model families, as patterns on the model part of the Bluetooth name (see modelOf):
    // "X*" matches every model starting with X, anything else only that model. Case is ignored.
    private static final String[] A2 = {"A2*"};
    private static final String[] A3 = {"A3"};
    private static final String[] A3X = {"A3X*"};
    private static final String[] A1 = {"A1"};
    private static final String[] A12 = {"A12*"};
    private static final String[] P1 = {"P1"};
    private static final String[] A8 = {"A8*"};
    private static final String[] A9 = {"A9*"};
    private static final String[] A9_MAX = {"A9MAX*", "A9sMAX*"};
    private static final String[] A9S_MAX = {"A9sMAX*"};
    private static final String[] A9_PRO_PLUS = {"A9Pro+*"};
    private static final String[] Q9 = {"Q9*"};
    private static final String[] Q10 = {"Q10*"};
    private static final String[] Q10S = {"Q10s*"};
    private static final String[] Q7 = {"Q7*"};
    private static final String[] H2 = {"H2*"};
    private static final String[] H2_A2 = {"H2*", "A2*"};
    private static final String[] Y200 = {"Y200*"};
    private static final String[] ZQ = {"ZQ*"};
    /**
     * Mini printers (machine type 0); "" and "+" are the plain "PeriPage" and "PeriPage+" names.
     * The Wi-Fi/4G PC20 belongs to the mini home too (its network set-up opens from there).
     */
    private static final String[] MINI = {"", "+", "A6*", "A8*", "A9*", "Q9*", "Q10*", "Q7*", "H2*", "P9",
            "A3X*", "Y200*", "A2*", "A3", "A1", "A12*", "P1", "ZQ*", "PC2*"};
    /** The 300 dpi mini printers: BasePrinter2's models whose density goes up to 120. */
    private static final String[] MINI_300 = {"+", "A8+", "A9+", "A9Pro+", "A9s", "Q9s", "A9sMAX", "Q9Pro+",
            "Q10s", "H2", "H2+", "A3X"};
    /** A4 printers (machine type 2): the A40 line and its sheet and roll relatives. */
    private static final String[] A4 = {"A4*", "P40*", "P4O*", "P50*", "P80*", "P81*", "P82*", "P85*",
            "P86*", "P95*"};
    private static final String[] A40 = {"A40*"};
    private static final String[] A40S = {"A40s*"};
    private static final String[] A4O = {"A4O*"};
    private static final String[] A40_PLUS = {"A40+*", "A40Pro+*"};
    private static final String[] A40_PRO = {"A40Pro*"};
    private static final String[] A40_PRO_PLUS = {"A40Pro+*"};
    private static final String[] A4_SMALL = {"A40", "A40+", "A40s*"};
    private static final String[] A4_LARGE = {"A40Pro*", "P50*", "P80*", "P81*", "P82*", "P85*", "P86*", "P95*"};
    private static final String[] P40 = {"P40*", "P4O*"};
    private static final String[] W40 = {"W40*"};
    private static final String[] P50_P80 = {"P50*", "P80*"};
    private static final String[] P81_P82 = {"P81*", "P82*"};
    private static final String[] P81 = {"P81*"};
    private static final String[] P82 = {"P82*"};
    private static final String[] P85_P86 = {"P85*", "P86*"};
    private static final String[] P95 = {"P95*"};
    /** A4 printers on continuous (roll or fan-fold) paper. */
    private static final String[] ROLL_A4 = {"P80*", "P81*", "P82*", "P85*", "P86*", "P95*"};
    /** A4 printers on perforated sheets. */
    private static final String[] PERF = {"A40*", "A4O*", "P40*", "P4O*", "P50*"};
    private static final String[] PERF_PRO = {"A40Pro*"};
    /** Printers that tell the paper type themselves. */
    private static final String[] AUTO_PAPER = {"P85*", "P86*", "P95*", "P91*", "P92*", "P93*"};
    /** The multi-mode printers that print A4 and tattoos (machine type 2 or 6). */
    private static final String[] NEW_PPG = {"P91*", "P92*", "P93*"};
    private static final String[] P91 = {"P91"};
    private static final String[] P91S = {"P91s*"};
    private static final String[] P92 = {"P92*"};
    private static final String[] P93 = {"P93*"};
    private static final String[] P9X = {"P90*", "P91*", "P92*", "P93*", "P95*"};
    /** Tattoo printers (machine type 6). */
    private static final String[] TATTOO = {"P90*", "Q4*"};
    private static final String[] Q4 = {"Q4*"};
    private static final String[] P90 = {"P90*"};
    private static final String[] P90_OLD = {"P90", "P90HD*", "P90SD*"};
    private static final String[] P90_HD_SD = {"P90HD*", "P90SD*"};
    private static final String[] P90_PLUS = {"P90+*", "P90Plus*"};
    /** Portable label printers (machine type 1). */
    private static final String[] LABEL = {"L1*", "P10*", "P11*", "P21*", "P22*", "P30*"};
    private static final String[] L1 = {"L1*"};
    private static final String[] P10_P11 = {"P10*", "P11*"};
    private static final String[] P10_P11_PRO = {"P10Pro*", "P11Pro*"};
    private static final String[] P10_P11_ULTRA = {"P10Ultra*", "P11Ultra*"};
    private static final String[] P10 = {"P10*"};
    private static final String[] P11 = {"P11*"};
    private static final String[] P21 = {"P21*"};
    private static final String[] P22 = {"P22*"};
    private static final String[] P30 = {"P30*"};
    /** Business label printers (machine type 5). */
    private static final String[] PB = {"PB*"};
    private static final String[] PB20 = {"PB20*"};
    private static final String[] PB21 = {"PB21*"};
    private static final String[] PB40 = {"PB40*", "PB41*"};
    private static final String[] PB41 = {"PB41*"};
    /** Wi-Fi/4G printers. */
    private static final String[] PC20 = {"PC2*"};
    private static final String[] PC20_ULTRA = {"PC20U*"};
    private static final String[] PC20_PRO = {"PC20Pro*"};
    private static final String[] PC21 = {"PC21*"};
    /** Devices that are no Bluetooth printers: the cup, the pen and the handheld colour printer. */
    private static final String[] CUP = {"W40*"};
    private static final String[] EPEN = {"PG2*"};
    private static final String[] MBRUSH = {"MBrush*"};
    /**
     * The models that take BasePrinter2's compressed frame: the named models of its printBitmap
     * list (the decompile blanked the other names of that list).
     */
    private static final String[] COMPRESSED = {"A8*", "A9*", "Q9s", "Q9Pro+", "Q10s", "A40*", "H2*", "P40", "P9",
            "A3X*", "Y200*"};
    /** The names of the app's devices; the cup's too, since the device list's cup scan keeps these only. */
    private static final String[] PRINTERS = join(MINI, A4, NEW_PPG, TATTOO, LABEL, PB, PC20, CUP);
    /** Printers wider than the 384-dot mini head, whose bitmaps are sized to the paper width. */
    private static final String[] WIDE = join(A9, Q9, Q10, H2, A3X, Y200, A4, NEW_PPG, TATTOO, PB);

    /** True while a connect runs; DeviceManager clears it when the outcome is known. */
    protected boolean busy;

    private volatile DevInfoEntity currentDevice;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final PrinterConnection statusLink;
    private final PrintCommander commander = new PrintCommander(this);
    /** Pages of the running batch; printBitmaps appends to it. */
    private final List<Bitmap> batch = new ArrayList<>();

    private volatile boolean connecting;
    private volatile boolean printing;
    private volatile boolean jobActive;
    private volatile boolean stopRequested;
    private volatile boolean paused;
    private volatile boolean lastPageDone;
    private volatile boolean feeding;
    private volatile boolean upgrading;
    private volatile boolean autoConnect;
    /** The link is being closed on purpose, so it is not reconnected. */
    private volatile boolean closeRequested;
    private volatile boolean enabled = true;
    private volatile boolean labelPaper;
    private volatile boolean deviceBusy;
    /** The paper type last chosen, -1 for none; a newly connected printer gets it too. */
    private volatile int paperType = -1;
    private volatile CountDownLatch pageLatch;
    private volatile CountDownLatch queryLatch;
    private volatile Object queryAnswer;
    private volatile LabelCallback labelCallback;
    /** A printer command waiting for its answer: the command, and the answer once it came. */
    private volatile int answerOp = -1;
    private volatile CountDownLatch answerLatch;
    private volatile byte[] answerBody;
    /** Bytes of a command frame from the printer still being read. */
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    protected PrinterBase() {
        statusLink = new PrinterConnection(new PrinterConnection.Channel() {
            @Override
            public byte[] read(int timeoutMs) {
                return PrinterBase.this.read(timeoutMs);
            }

            @Override
            public boolean write(byte[] bytes) {
                return PrinterBase.this.write(bytes);
            }
        }, new StatusReceiver());
    }

    // ---------------------------------------------------------------------------------------
    // DeviceManager's side

    /** Print progress: count is the pages still to print, progress 0 to 100; count 0 ends the job. */
    protected abstract void notifyPrintProgress(PrintPorgress progress);

    protected abstract void onConnectionChanged(DevInfoEntity entity, boolean success, boolean isReconnect);

    /** isConnected: the device has just connected, and is stored anew. */
    protected abstract void onDeviceUpdated(DevInfoEntity entity, boolean isConnected);

    protected abstract void onDisconnected();

    // ---------------------------------------------------------------------------------------
    // Bluetooth and the connection

    /** Called once at start-up; follows the Bluetooth switch, so turning it off drops the printer. */
    public void init(Application application) {
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                    printer.disconnect();
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Starts a Bluetooth search; found devices arrive as BluetoothDevice.ACTION_FOUND broadcasts. */
    public boolean startDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled() && adapter.startDiscovery();
        } catch (SecurityException e) {
            Log.e(TAG, "startDiscovery: " + e);
            return false;
        }
    }

    public void cancelDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "cancelDiscovery: " + e);
        }
    }

    public void connect(DevInfoEntity entity) {
        connect(entity, false);
    }

    public void connectDevice(DevInfoEntity entity) {
        connect(entity, false);
    }

    /**
     * Opens the link to the device in the background, reads its model, serial number and
     * versions, then reports the outcome through onConnectionChanged and onDeviceUpdated.
     */
    public void connect(final DevInfoEntity entity, final boolean isReconnect) {
        if (entity == null || connecting) {
            return;
        }
        connecting = true;
        busy = true;
        closeRequested = false;
        if (isReconnect) {
            // The printer core reconnects on its own: the hub shows that it is connecting (10291).
            EventBus.getDefault().post(new MessageEvent(10291, entity));
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                openLink(entity, isReconnect);
            }
        });
    }

    private void openLink(DevInfoEntity entity, boolean isReconnect) {
        cancelDiscovery();
        currentDevice = entity;
        boolean success = printer.connect(entity.getName(), entity.getAddress());
        if (success) {
            readDeviceInfo(entity);
            if (paperType >= 0) {
                printer.choosePaperType(paperType);
            }
        }
        entity.setCurrentConnectStatus(success);
        connecting = false;
        onConnectionChanged(entity, success, isReconnect);
        if (success) {
            onDeviceUpdated(entity, true);
        }
        // The hub reports the connection to the server (10162), or the failed one with the
        // device it was for (10259).
        EventBus.getDefault().post(new MessageEvent(success ? 10162 : 10259, entity));
    }

    @Override
    protected void handleConnected() {
        printer.ready = true;
        deviceBusy = false;
        statusLink.start();
    }

    /**
     * Outside a print job the status link reads the printer's replies; the command frames among
     * them (10 FF, command, length, bytes) are read here, even when they come in pieces.
     */
    @Override
    protected void handleData(byte[] bytes) {
        if (debug && bytes != null) {
            Log.d(TAG, "printer sent " + bytes.length + " bytes");
        }
        if (bytes == null) {
            return;
        }
        synchronized (incoming) {
            if (incoming.size() == 0 && !isFrameStart(bytes, 0, bytes.length)) {
                return;
            }
            incoming.write(bytes, 0, bytes.length);
            byte[] all = incoming.toByteArray();
            int start = 0;
            while (all.length - start >= 5) {
                int length = (all[start + 3] & 0xFF) << 8 | all[start + 4] & 0xFF;
                if (all.length - start - 5 < length) {
                    break;
                }
                onFrame(all[start + 2] & 0xFF, Arrays.copyOfRange(all, start + 5, start + 5 + length));
                start += 5 + length;
            }
            incoming.reset();
            // what follows a frame is kept only when another frame starts there
            if (isFrameStart(all, start, all.length)) {
                incoming.write(all, start, all.length - start);
            }
        }
    }

    private static boolean isFrameStart(byte[] bytes, int start, int end) {
        return end - start >= 2 && bytes[start] == 0x10 && bytes[start + 1] == (byte) 0xFF
                || end - start == 1 && bytes[start] == 0x10;
    }

    /** A command frame from the printer: the answer awaited, or a key or state it sends unasked. */
    private void onFrame(int op, byte[] body) {
        if (op == OP_KEY && body.length > 0) {
            // 0x01: cancelled on the printer; 0x02: the printer goes on to the next page.
            EventBus.getDefault().post(new MessageEvent(10170, String.format("0x%02x", body[0])));
        } else if (op == OP_STATE && body.length > 0) {
            // the screens show a state's dialog while its flag is set and clear it (handleDeviceStatus);
            // an opened cover also sets the flag of the toast shown when it is closed (7)
            String[] flags = {null, "openCover", "outPaper", "overHeat", "lowVal"};
            if (body[0] >= 1 && body[0] <= 4) {
                PreferencesUtils.putBoolean(flags[body[0]], true);
            }
            if (body[0] == 1) {
                PreferencesUtils.putBoolean("closeCover", true);
            }
            EventBus.getDefault().post(new MessageEvent(10176, (int) body[0]));
            // the hub and the print screens other than the pen's read the state as 10140
            EventBus.getDefault().post(new MessageEvent(10140, (int) body[0]));
            if (body[0] == 4) {
                EventBus.getDefault().post(new MessageEvent(10199));
            }
        } else if (op == answerOp) {
            answerBody = body;
            CountDownLatch latch = answerLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * Sends a printer command and waits up to timeoutMs for its answer; null when none came.
     * Worker thread only, so a query sent next does not take this command's answer.
     */
    private byte[] command(int op, byte[] body, long timeoutMs) {
        CountDownLatch latch = new CountDownLatch(1);
        answerBody = null;
        answerOp = op;
        answerLatch = latch;
        byte[] frame = new byte[body.length + 5];
        frame[0] = 0x10;
        frame[1] = (byte) 0xFF;
        frame[2] = (byte) op;
        frame[3] = (byte) (body.length >> 8);
        frame[4] = (byte) body.length;
        System.arraycopy(body, 0, frame, 5, body.length);
        if (write(frame)) {
            try {
                latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        answerOp = -1;
        answerLatch = null;
        return answerBody;
    }

    /** The link is going: a command waiting for its answer gives up. */
    private void releaseAnswer() {
        CountDownLatch latch = answerLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    protected void handleIdle() {
        statusLink.stop();
        printer.ready = false;
        stopRequested = true;
        releasePage();
        releaseAnswer();
        DevInfoEntity entity = currentDevice;
        if (entity != null) {
            entity.setCurrentConnectStatus(false);
        }
        onDisconnected();
        if (autoConnect && enabled && entity != null && !upgrading && !closeRequested) {
            connect(entity, true);
        }
        upgrading = false;
    }

    /** Closes the link; onDisconnected follows. */
    public void disconnect() {
        closeRequested = true;
        stopRequested = true;
        releasePage();
        releaseAnswer();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printer.close();
            }
        });
    }

    /** The screen that searched for devices is gone: the search stops. */
    public void release() {
        cancelDiscovery();
    }

    /** The channel is handed to a Wi-Fi set-up: the status link stops, the printer stays connected. */
    public void releaseChannel() {
        statusLink.stop();
    }

    /** After a query the status link goes back to listening for realtime status. */
    public void resetChannel() {
        if (isPrinterReady()) {
            statusLink.start();
        }
    }

    /** The machine type changed: any job is stopped and the job state cleared. */
    public void reset() {
        stopPrint();
        resetPrintState();
    }

    /** Sends a status query; a link that has died is reported through onDisconnected. */
    public void checkConnectionState() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (printer.isConnected()) {
                    ask(PrinterConnection.STATE_STATUS, 0);
                }
            }
        });
    }

    public boolean isPrinterReady() {
        return printer.isConnected() && printer.ready;
    }

    public boolean isConnected() {
        return isPrinterReady();
    }

    public boolean isPrinterConnected() {
        return isPrinterReady();
    }

    public boolean isReady() {
        return isPrinterReady();
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isBusy() {
        return busy || printing || deviceBusy;
    }

    public boolean isConnected(DevInfoEntity entity) {
        return isPrinterReady() && isCurrentDevice(entity);
    }

    public boolean isConnectedDevice(DevInfoEntity entity) {
        return isConnected(entity);
    }

    public boolean isCurrentDevice(DevInfoEntity entity) {
        DevInfoEntity current = currentDevice;
        return entity != null && current != null && TextUtils.equals(entity.getAddress(), current.getAddress());
    }

    /** A device the user deleted from the list. */
    public boolean isForgotten(DevInfoEntity entity) {
        return entity == null || DevInfoRepository.getInstance().findFirstByAddress(entity.getAddress()) == null;
    }

    /** The connected device, null while none is connected. */
    public DevInfoEntity getConnectedDevice() {
        return isPrinterReady() ? currentDevice : null;
    }

    /** The device last connected or chosen, connected or not. */
    public DevInfoEntity getCurrentDevice() {
        return currentDevice;
    }

    public DevInfoEntity getDevInfo() {
        return currentDevice;
    }

    public DevInfoEntity getDeviceInfo() {
        return currentDevice;
    }

    public void setCurrentDevice(DevInfoEntity entity) {
        currentDevice = entity;
    }

    public boolean hasCurrentDevice() {
        return currentDevice != null;
    }

    public DevInfoEntity getLastDevice() {
        return DevInfoRepository.getInstance().findLastDevice();
    }

    public String getConnectedAddress() {
        DevInfoEntity entity = getConnectedDevice();
        return entity == null ? "" : entity.getAddress();
    }

    /** Reconnect by itself when the link drops. */
    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public boolean isKeepConnected() {
        return autoConnect;
    }

    /** While disabled (label learning screens), realtime pushes and reconnects are ignored. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Re-reads the connected device's information and reports it through onDeviceUpdated; the
     * device's stored row stays, with the id the screens hold (it was stored when it connected).
     */
    public void loadDeviceInfo(boolean newRoll) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                DevInfoEntity entity = currentDevice;
                if (entity != null && printer.isConnected()) {
                    readDeviceInfo(entity);
                    onDeviceUpdated(entity, false);
                }
            }
        });
    }

    /** Model, serial number and versions, each asked and awaited in turn; unanswered ones stay as they were. */
    private void readDeviceInfo(DevInfoEntity entity) {
        String model = text(ask(PrinterConnection.STATE_MODEL, 0));
        if (!model.isEmpty()) {
            entity.setPrinterModel(model);
        }
        String sn = text(ask(PrinterConnection.STATE_SN, 0));
        if (!sn.isEmpty()) {
            entity.setSn(sn);
        }
        String version = text(ask(PrinterConnection.STATE_FW_VERSION, 0));
        if (!version.isEmpty()) {
            entity.setVersion(version);
        }
        String btVersion = text(ask(PrinterConnection.STATE_BT_VERSION, 0));
        if (!btVersion.isEmpty()) {
            entity.setBtVersion(btVersion);
        }
        String mac = text(ask(PrinterConnection.STATE_MAC, 0));
        if (!mac.isEmpty()) {
            entity.setMacAddress(mac);
        }
        if (ask(PrinterConnection.STATE_STATUS, 0) != null) {
            entity.setBattery(statusLink.getBattery());
        }
    }

    private static String text(Object answer) {
        return answer == null ? "" : answer.toString().trim();
    }

    /** Sends one status-link query and waits for its answer; null when none came. Worker thread only. */
    private Object ask(int state, int argument) {
        CountDownLatch latch = new CountDownLatch(1);
        queryAnswer = null;
        queryLatch = latch;
        if (!statusLink.query(state, argument)) {
            queryLatch = null;
            return null;
        }
        try {
            latch.await(QUERY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        queryLatch = null;
        return queryAnswer;
    }

    private void answer(Object value) {
        queryAnswer = value;
        CountDownLatch latch = queryLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    /** What the status link decoded, on its dispatcher thread. */
    private class StatusReceiver implements PrinterConnection.Listener {
        @Override
        public void onStatus(String status) {
            deviceBusy = "Printing".equals(status);
            answer(status);
        }

        @Override
        public void onVolume(int volume) {
            answer(volume);
        }

        @Override
        public void onBluetoothName(String name) {
            answer(name);
        }

        @Override
        public void onMacAddress(String mac) {
            answer(mac);
        }

        @Override
        public void onBluetoothVersion(String version) {
            answer(version);
        }

        @Override
        public void onFirmwareVersion(String version) {
            answer(version);
        }

        @Override
        public void onSerialNumber(String sn) {
            answer(sn);
        }

        @Override
        public void onModel(String model) {
            answer(model);
        }

        @Override
        public void onLabelHeight(int height) {
            answer(height);
        }

        @Override
        public void onReady() {
            printer.ready = true;
        }

        @Override
        public void onBusy() {
            if (enabled) {
                deviceBusy = true;
            }
        }

        @Override
        public void onIdle() {
            deviceBusy = false;
        }

        @Override
        public void onClosed() {
            if (enabled) {
                printer.disconnect();
            }
        }

        @Override
        public void onPowerOn() {
            printer.ready = true;
        }

        @Override
        public void onPowerOff() {
            if (enabled) {
                printer.disconnect();
            }
        }

        @Override
        public void onSessionEnd() {
            lastPageDone = true;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Printing

    /** Prints one page; isLast feeds the paper out after it. */
    public void startPrintBitmap(boolean isLast, Bitmap bitmap) {
        printPages(Collections.singletonList(bitmap), isLast ? END_FEED_DOTS : 0);
    }

    public void printBitmap(boolean isLast, Bitmap bitmap) {
        startPrintBitmap(isLast, bitmap);
    }

    public void preparePrintBitmap(boolean isLast, Bitmap bitmap) {
        startPrintBitmap(isLast, bitmap);
    }

    /** Prints one page; flag 1 marks the last page of the job, which feeds the paper out. */
    public void startPrintBitmapWithFlag(int flag, Bitmap bitmap) {
        startPrintBitmap(flag == 1, bitmap);
    }

    public void printBitmap(int flag, Bitmap bitmap) {
        startPrintBitmapWithFlag(flag, bitmap);
    }

    /**
     * The grayscale page. BasePrinter2's gray packing (packBitmap) has no frame header in this
     * tree (sendRasterData's is empty), so the page goes out as its black and white raster.
     */
    public void startPrintBitmapSimple(int flag, Bitmap bitmap) {
        startPrintBitmapWithFlag(flag, bitmap);
    }

    /** Starts a batch with these pages; printBitmaps adds pages while it runs. */
    public void startPrintBitmaps(List<Bitmap> bitmaps) {
        synchronized (batch) {
            batch.clear();
            batch.addAll(bitmaps);
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printJob(batch, END_FEED_DOTS);
            }
        });
    }

    /** Adds pages to the running batch, or starts one. */
    public void printBitmaps(List<Bitmap> bitmaps) {
        boolean running;
        synchronized (batch) {
            running = printing && !batch.isEmpty();
            batch.addAll(bitmaps);
        }
        if (!running) {
            startPrintBitmaps(new ArrayList<>(bitmaps));
        }
    }

    /**
     * Prints the list's pages in order; the callers' list already holds every copy (the business
     * label batch comes with 1, the label screen with the list's size). In label mode the business
     * label path decides whether the paper type goes out first.
     */
    public void startPrintListWithFlag(boolean labelMode, int count, List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }
        List<Bitmap> pages = new ArrayList<>(bitmaps);
        if (labelMode) {
            commander.print(machineType(), true, END_FEED_DOTS, pages);
        } else {
            printPages(pages, END_FEED_DOTS);
        }
    }

    /** A label print: copies of the label, each followed by its footer logo when there is one. */
    public void startPrintJob(int copies, Bitmap label, Bitmap logo, int pageIndex) {
        List<Bitmap> pages = new ArrayList<>();
        for (int i = 0; i < copies; i++) {
            pages.add(label);
            if (logo != null) {
                pages.add(logo);
            }
        }
        Log.i(TAG, "label job, page " + pageIndex + ", " + pages.size() + " pages");
        printPages(pages, END_FEED_DOTS);
    }

    /** Readies a job: the flags of a previous one are cleared, and the paper type goes out when asked. */
    public void prepareJob(int paperType, boolean sendPaper) {
        resetPrintState();
        setPaperType(paperType, sendPaper);
    }

    /**
     * Jobs queued so far: a job followed by another (the next copy or page that a screen sends on
     * the job's last progress) does not end the print.
     */
    private volatile int queuedJobs;

    /** Queues a job of pages on the worker; feedDots of paper follow the last page. */
    void printPages(final List<Bitmap> pages, final int feedDots) {
        queuedJobs++;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printJob(pages, feedDots);
            }
        });
    }

    private void printJob(List<Bitmap> pages, int feedDots) {
        final int queued = queuedJobs;
        printing = true;
        stopRequested = false;
        lastPageDone = false;
        int done = 0;
        try {
            notifyPrintProgress(new PrintPorgress(pages.size(), 0));
            // The print screens offer to cancel once the printer has started (10171).
            EventBus.getDefault().post(new MessageEvent(10171));
            while (!stopRequested) {
                Bitmap page;
                int total;
                synchronized (pages) {
                    if (done >= pages.size()) {
                        // The batch is taken in full: pages that printBitmaps adds from here on
                        // start the next one.
                        if (pages == batch) {
                            batch.clear();
                        }
                        break;
                    }
                    page = pages.get(done);
                    total = pages.size();
                }
                waitWhilePaused();
                if (!printPage(page)) {
                    Log.e(TAG, "page " + (done + 1) + " of " + total + " was not printed");
                    return;
                }
                done++;
                notifyPrintProgress(new PrintPorgress(total - done, 100f * done / total));
            }
            if (!stopRequested && feedDots > 0) {
                feed(feedDots);
                // The job's paper is out: the print is complete (10022), once the screens took the
                // job's last progress (on the main thread) without sending a next copy or page.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (queuedJobs == queued) {
                        EventBus.getDefault().post(new MessageEvent(10022));
                    }
                });
            }
            lastPageDone = !stopRequested;
        } finally {
            printing = false;
            if (stopRequested && printer.ready && !closeRequested) {
                // A job stopped on a live link ends as a finished one does: the print screens close
                // on this progress. A lost link is reported by its own events.
                notifyPrintProgress(new PrintPorgress(0, 100f));
            }
            synchronized (batch) {
                if (pages == batch && !lastPageDone) {
                    batch.clear();
                }
            }
        }
    }

    /** Sends one page and waits for the printer's "OK" (see ResponseHandler). */
    private boolean printPage(Bitmap page) {
        if (page == null || page.isRecycled() || !printer.isConnected()) {
            return false;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] finished = {false};
        pageLatch = latch;
        printer.startPrint(1, new LabelCallback() {
            @Override
            public void onFinished() {
                finished[0] = true;
                latch.countDown();
            }

            @Override
            public void onError(int error) {
                // The printer stopped on the page and answered with its state (1 cover open,
                // 2 paper out, ...): reported as one between pages, and the job ends unprinted.
                Log.e(TAG, "printer error " + error);
                onFrame(OP_STATE, new byte[]{(byte) error});
                latch.countDown();
            }
        });
        printer.printBitmapWithMode(page, 0, sendsCompressed());
        try {
            if (!latch.await(PAGE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                // The printer never answered the page: the print timed out (10280).
                EventBus.getDefault().post(new MessageEvent(10280));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pageLatch = null;
        return finished[0];
    }

    private void releasePage() {
        CountDownLatch latch = pageLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    private void waitWhilePaused() {
        while (paused && !stopRequested) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Feeds dots of paper; ESC J moves at most 255 dots at a time. */
    private void feed(int dots) {
        feeding = true;
        try {
            for (int left = dots; left > 0; left -= 255) {
                printer.feedPaper(Math.min(left, 255));
            }
        } finally {
            feeding = false;
        }
    }

    /** The models that take BasePrinter2's compressed frame. */
    private boolean sendsCompressed() {
        return current(COMPRESSED);
    }

    /** Feeds the paper out. */
    public void sendEmptyFrame() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                feed(END_FEED_DOTS);
            }
        });
    }

    /** Stops the running job after the page in hand and tells the printer to cancel. */
    public void stopPrint() {
        stopRequested = true;
        synchronized (batch) {
            batch.clear();
        }
        releasePage();
        printer.cancelPrint();
    }

    public void stopPrinterTask() {
        stopPrint();
    }

    public void cancelPrint() {
        stopPrint();
    }

    /** Forgets the pages and flags of the last job; a stop asked for holds until the next job starts. */
    public void resetPrintData() {
        synchronized (batch) {
            batch.clear();
        }
        paused = false;
        lastPageDone = false;
        jobActive = false;
    }

    public void resetPrintState() {
        resetPrintData();
    }

    /** A screen marks its own print flow running or over. */
    public void setJobActive(boolean active) {
        jobActive = active;
    }

    public void setPrinting(boolean active) {
        jobActive = active;
    }

    public void setPrintingState(boolean active) {
        jobActive = active;
    }

    public void setPrintState(boolean active) {
        jobActive = active;
    }

    public void setPrintStopped(boolean stopped) {
        if (stopped) {
            stopPrint();
        } else {
            stopRequested = false;
        }
    }

    public void setStopRequested(boolean stopped) {
        setPrintStopped(stopped);
    }

    public void setPrintCancelled(boolean cancelled) {
        setPrintStopped(cancelled);
    }

    public void setPrintPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPrintRunning() {
        return printing || jobActive;
    }

    public boolean isPrinting() {
        return isPrintRunning();
    }

    public boolean isPrintInProgress() {
        return isPrintRunning();
    }

    public boolean isOnPrintPage() {
        return isPrintRunning();
    }

    /** The last job printed its final page. */
    public boolean isPrintFinished() {
        return lastPageDone;
    }

    public boolean isPageDone() {
        return lastPageDone;
    }

    public boolean isPagePrinted() {
        return lastPageDone;
    }

    public boolean isLastPagePrinted() {
        return lastPageDone;
    }

    public boolean isCurrentPageDone() {
        return lastPageDone;
    }

    public boolean hasCompletedPage() {
        return lastPageDone;
    }

    public boolean isFeeding() {
        return feeding;
    }

    // ---------------------------------------------------------------------------------------
    // Settings and queries

    public void setDensity(final int density) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printer.setDensity(density);
            }
        });
    }

    /** Sends the density of a thickness level (0 light, 1 medium, 2 dark). */
    public void startSetThickness(final int level, final ThicknessCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                int index = Math.max(0, Math.min(level, THICKNESS_DENSITY.length - 1));
                printer.setDensityForDpi(THICKNESS_DENSITY[index], getPrintDensity() == 12f ? 300 : 203);
                final boolean connected = printer.isConnected();
                if (callback != null) {
                    // The callers show dialogs and views in their callbacks: deliver on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSetThickness(connected));
                }
            }
        });
    }

    public void setThickness(int level, ThicknessCallback callback) {
        startSetThickness(level, callback);
    }

    /** Sends the print speed. */
    public void startPrintJob(final int speed, final SpeedCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printer.setSpeed(speed);
                final boolean connected = printer.isConnected();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSpeedSet(connected));
                }
            }
        });
    }

    public void setPrintSpeed(int speed, SpeedCallback callback) {
        startPrintJob(speed, callback);
    }

    /**
     * A numbered device command: 0 asks the label paper's mileage left (10251), 1 books the
     * mileage of a print (10255 taken, 10256 refused), 4 asks the voice model and 5 and 6 set the
     * standard and reduced one (10252, -1 when refused), 7 to 9 set the label paper kind and 15
     * ends a Wi-Fi set-up.
     */
    public void sendCommand(int command) {
        sendCommand(command, 0);
    }

    public void sendCommand(final int command, final int value) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                byte[] answer = command(OP_COMMAND, new byte[]{(byte) command, (byte) (value >> 24),
                        (byte) (value >> 16), (byte) (value >> 8), (byte) value}, QUERY_TIMEOUT_MS);
                if (answer == null || answer.length < 5) {
                    return;
                }
                int answered = (answer[1] & 0xFF) << 24 | (answer[2] & 0xFF) << 16 | (answer[3] & 0xFF) << 8 | answer[4] & 0xFF;
                if (command == 0) {
                    EventBus.getDefault().post(new MessageEvent(10251, answered, Boolean.FALSE));
                } else if (command == 1) {
                    EventBus.getDefault().post(new MessageEvent(answered > 0 ? 10255 : 10256));
                } else if (command >= 4 && command <= 6) {
                    EventBus.getDefault().post(new MessageEvent(10252, answered));
                }
            }
        });
    }

    /** The printer reports itself busy while the app prints nothing: it is in its voice mode. */
    public boolean isVoiceMode() {
        return deviceBusy && !printing;
    }

    /** Light strip mode while printing (printing true) or while switched on. */
    public void sendLightStripCmd(final boolean whilePrinting, final int mode) {
        DevInfoEntity entity = currentDevice;
        if (entity != null) {
            if (whilePrinting) {
                entity.setPrintingLightStrip(mode);
            } else {
                entity.setOpenLightStrip(mode);
            }
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                command(OP_LIGHT_STRIP, new byte[]{(byte) (whilePrinting ? 0xEB : 0xEA), (byte) mode}, QUERY_TIMEOUT_MS);
            }
        });
    }

    /**
     * Asks for a light strip setting, while printing (true) or while switched on (false); the
     * printer's answer, the strip (0xEA on, 0xEB printing) and its level, goes out as 10285.
     */
    public void sendBooleanSetting(final boolean whilePrinting) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                byte[] strip = command(OP_LIGHT_STRIP, new byte[]{(byte) (whilePrinting ? 0xEB : 0xEA)}, QUERY_TIMEOUT_MS);
                if (strip != null && strip.length >= 2) {
                    EventBus.getDefault().post(new MessageEvent(10285, strip));
                }
            }
        });
    }

    /** The printed position offset (head distance) of the current device. */
    public void setIPrintLevel(final int level) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printer.setIndent(level);
            }
        });
    }

    /** Auto-off time in minutes. */
    public void setShutTime(int minutes) {
        DevInfoEntity entity = currentDevice;
        if (entity != null) {
            entity.setShut_time(minutes);
        }
        sendControl();
    }

    private void sendControl() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printer.sendControlCommand();
            }
        });
    }

    /**
     * Wi-Fi name and password for a network printer to join; its answer goes out as 10293: the
     * SSID joined, or why it failed, and whether it joined.
     */
    public void forwardText(final String ssid, final String password) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
                byte[] secret = password.getBytes(StandardCharsets.UTF_8);
                byte[] body = new byte[name.length + 1 + secret.length];
                System.arraycopy(name, 0, body, 0, name.length);
                System.arraycopy(secret, 0, body, name.length + 1, secret.length);
                byte[] answer = command(OP_WIFI_JOIN, body, JOIN_TIMEOUT_MS);
                if (answer != null && answer.length > 0) {
                    String text = new String(answer, 1, answer.length - 1, StandardCharsets.UTF_8);
                    EventBus.getDefault().post(new MessageEvent(10293, text, answer[0] == 1));
                }
            }
        });
    }

    /** Asks a network printer for the Wi-Fi networks it sees; the list (JSON) goes out as 10295. */
    public void getWifiScanList() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                byte[] list = command(OP_WIFI_SCAN, new byte[0], QUERY_TIMEOUT_MS);
                if (list != null) {
                    EventBus.getDefault().post(new MessageEvent(10295, new String(list, StandardCharsets.UTF_8)));
                }
            }
        });
    }

    /**
     * Stores the paper type and sends it to the printer, which answers the paper loaded. When that
     * is another paper, the screens are told instead: a business label printer (or an A40 in
     * business label mode) with the loaded and the asked paper style (10278; style 1 continuous,
     * 2 gap, 3 black mark, from types 0, 2 and 1), the others with the loaded type (10169).
     */
    public void sendPaperType(final int type) {
        paperType = type;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                byte[] loaded = command(OP_PAPER, new byte[]{(byte) type}, QUERY_TIMEOUT_MS);
                if (loaded != null && loaded.length > 0 && loaded[0] != type) {
                    if (current(PB) || machineType() == 5) {
                        EventBus.getDefault().post(new MessageEvent(10278, labelStyle(loaded[0]), labelStyle(type)));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(10169, (int) loaded[0]));
                    }
                    return;
                }
                commander.onPaperTypeSent();
                // The screens that wait for the printer to take the paper type go on (10277).
                EventBus.getDefault().post(new MessageEvent(10277, printer.isConnected()));
            }
        });
    }

    /** The label paper style of a paper type sent: the screens send style 1 as 0, 3 as 1 and 2 as 2. */
    private static int labelStyle(int type) {
        return type == 0 ? 1 : type == 1 ? 3 : 2;
    }

    public void setPaperType(int type) {
        sendPaperType(type);
    }

    /** Stores the paper type; send also tells the printer. */
    public void setPaperType(int type, boolean send) {
        if (send) {
            sendPaperType(type);
        } else {
            paperType = type;
        }
    }

    public void setPaperMode(int type) {
        sendPaperType(type);
    }

    public void setPaperStyle(int type) {
        sendPaperType(type);
    }

    public void setPaperProperty(int type) {
        sendPaperType(type);
    }

    public void setPrintPaperType(int type) {
        sendPaperType(type);
    }

    public void setDeviceType(int type) {
        sendPaperType(type);
    }

    public void setPaperSize(int type) {
        sendPaperType(type);
    }

    /** Stores the paper type without sending it. */
    public void savePaperType(int type) {
        paperType = type;
    }

    public void setDefaultPaperType(int type) {
        paperType = type;
    }

    /** The paper width choice of the current device (its a9576 value), sent as the paper type. */
    public void applyA9InchesDefault(int type) {
        applyA9Config(type, true);
    }

    public void applyA9Config(int type, boolean send) {
        DevInfoEntity entity = currentDevice;
        if (entity != null) {
            entity.setA9576(type);
        }
        setPaperType(type, send);
    }

    public void applyPaperConfig(int type, boolean send) {
        applyA9Config(type, send);
    }

    /** The print offset that follows a paper type. */
    public void setPaperSubType(final int offset) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                printer.setIndent(offset);
            }
        });
    }

    public void setFirmwareStatus(int offset) {
        setPaperSubType(offset);
    }

    public void setPrintOffset(int offset) {
        setPaperSubType(offset);
    }

    public void setPrintMode(int offset) {
        setPaperSubType(offset);
    }

    public void setLabelPaper(boolean labelPaper) {
        this.labelPaper = labelPaper;
    }

    public boolean hasLabelPaper() {
        return labelPaper;
    }

    /** The printer's battery level in percent, as last reported, after asking for a fresh one. */
    public void requestBattery(final OnSelectListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                DevInfoEntity entity = currentDevice;
                if (entity != null && ask(PrinterConnection.STATE_STATUS, 0) != null) {
                    entity.setBattery(statusLink.getBattery());
                }
                int battery = entity == null ? 0 : entity.getBattery();
                listener.onSelect(battery, String.valueOf(battery));
            }
        });
    }

    /** "01" while the printer prints, "04" when it is out of paper, "00" when it can print. */
    public void queryStatus(final BleCommandCallback callback) {
        if (printing) {
            callback.onResult("01");
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Object status = ask(PrinterConnection.STATE_STATUS, 0);
                String state = "Printing".equals(status) ? "01" : "NoPaper".equals(status) ? "04" : "00";
                // The callers show views and toasts in their callbacks: deliver on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(state));
            }
        });
    }

    public void queryPrinterStatus(BleCommandCallback callback) {
        queryStatus(callback);
    }

    public void queryBusyState(BleCommandCallback callback) {
        queryStatus(callback);
    }

    /** Asks the label height (type 2: gap labels); the answer reaches the callback. */
    public void startTagPrint(final int type, final LabelCallback callback) {
        labelCallback = callback;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Object height = ask(PrinterConnection.STATE_LABEL_HEIGHT, type);
                if (type == LABEL_LEARN && height instanceof Integer && (Integer) height > 0) {
                    // The printer has learned its labels: the learning screens are done (10286).
                    EventBus.getDefault().post(new MessageEvent(10286, height));
                }
                LabelCallback pending = labelCallback;
                labelCallback = null;
                if (pending == null) {
                    return;
                }
                if (height instanceof Integer && (Integer) height > 0) {
                    pending.onGetLabelSuccess((Integer) height);
                } else {
                    pending.onGetLabelFail();
                }
            }
        });
    }

    /** Label gap learning: the printer feeds labels until it knows their height. */
    public void startLabelLearning() {
        startTagPrint(LABEL_LEARN, null);
    }

    public void calibrateLabelGap() {
        startLabelLearning();
    }

    /** Forgets a label height query still waiting. */
    public void resetLabelDetect() {
        labelCallback = null;
    }

    /** A label height query is running. */
    public boolean isLabelDetecting() {
        return labelCallback != null;
    }

    // ---------------------------------------------------------------------------------------
    // Firmware

    /** Writes a firmware image; handler gets 241 (progress), 242 (failure), 243 and 244 (stages). */
    public void sendUpgradeData(final byte[] data, final Handler handler) {
        upgrading = true;
        statusLink.stop();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                new PrinterUpdater(PrinterBase.this, data, handler).startUpdate();
            }
        });
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    // ---------------------------------------------------------------------------------------
    // Print head and paper geometry. Widths are in dots; lengths given in dots convert to mm
    // through the dots per mm of the current device.

    /** Dots per mm: 12 for 300 dpi heads, 8 for 203 dpi ones. */
    public float getPrintDensity() {
        return current(MINI_300) || current(A4) || current(NEW_PPG) || current(TATTOO) ? 12f : 8f;
    }

    public float getPrintDpi() {
        return getPrintDensity();
    }

    public float getPrintResolution() {
        return getPrintDensity();
    }

    /** How much finer than the 203 dpi mini head the current head is. */
    public float getScaleFactor() {
        return getPrintDensity() / 8f;
    }

    public boolean needsScaling() {
        return getPrintDensity() != 8f;
    }

    /** Dots across the print head of the current device; 384 is the mini printer head. */
    public float getPrintWidth() {
        if (current(A4) || current(NEW_PPG) || current(TATTOO)) {
            return 2496f;
        } else if (current(PC20)) {
            return 1728f;
        } else if (current(PB40)) {
            return 832f;
        } else if (current(PB)) {
            return 576f;
        } else if (current(LABEL)) {
            return 96f;
        } else if (current(MINI_300)) {
            return 576f;
        }
        return 384f;
    }

    public float getScale() {
        return getPrintWidth();
    }

    public float getThreshold() {
        return getPrintWidth();
    }

    public float getPrintSetting() {
        return getPrintWidth();
    }

    /** Width of the paper the head prints across, in cm (4.8 for the 384-dot mini head). */
    public float getPaperWidth() {
        return getDeviceTypeScale() / 10f;
    }

    public float getPaperWidth2() {
        return getPrintWidth();
    }

    /** Width of the continuous paper of an A4 roll printer, in dots. */
    public float getRollPaperWidth() {
        return current(ROLL_A4) ? 2454.4f : getPrintWidth();
    }

    /** Paper the head cannot reach across an A4 sheet (2540 dots wide at 300 dpi), in dots. */
    public float getPaperMargin() {
        return current(A4) ? 2540f - getPrintWidth() : 0f;
    }

    /** Width of the printed area in mm. */
    public float getDeviceTypeScale() {
        return getPrintWidth() / getPrintDensity();
    }

    /** Height of an A4 page in dots. */
    public double getPrintHeight() {
        return 297 * getPrintDensity();
    }

    /** Paper fed after a job, in dots. */
    public int getNullHeight() {
        return END_FEED_DOTS;
    }

    /** Page length in dots of a paper size: 0 A4, 1 Letter, 2 Legal, 4 A5, 5 B5. */
    public float getPaperHeight(int sizeType) {
        float mm;
        switch (sizeType) {
            case 1:
                mm = 279.4f;
                break;
            case 2:
                mm = 355.6f;
                break;
            case 4:
                mm = 210f;
                break;
            case 5:
                mm = 250f;
                break;
            default:
                mm = 297f;
                break;
        }
        return mm * getPrintDensity();
    }

    /** Dots to mm. */
    public float computeScaledLength(float dots) {
        return dots / getPrintDensity();
    }

    public float calculatePageLength(float dots) {
        return computeScaledLength(dots);
    }

    public float convertPaperLength(float dots) {
        return computeScaledLength(dots);
    }

    /** Dots to mm, shared out over parts. */
    public float computeScaledDistance(float dots, int parts) {
        return computeScaledLength(dots) / Math.max(1, parts);
    }

    public float computeScaledWidth(float dots, int parts) {
        return computeScaledDistance(dots, parts);
    }

    /** Layout scale for a paper width: a line of 80 units across the paper. */
    public float getLineSpacing(float paperWidth) {
        return paperWidth / 80f;
    }

    /** Height in dots of a width x height image printed across the head, plus the end feed when asked. */
    public int getScaledLength(int width, int height, boolean withFeed) {
        int length = width <= 0 ? 0 : Math.round(height * getPrintWidth() / width);
        return withFeed ? length + END_FEED_DOTS : length;
    }

    public int scaleLength(int width, int height, boolean withFeed) {
        return getScaledLength(width, height, withFeed);
    }

    public int getLeaderLength(int width, int height, boolean withFeed) {
        return getScaledLength(width, height, withFeed);
    }

    /** Height in dots of one width x height page printed across the head. */
    public float calculatePaperHeight(int width, int height) {
        return width <= 0 ? 0f : height * getPrintWidth() / width;
    }

    /** Height in dots of pages copies of a width x height page. */
    public float calculateTotalHeight(int width, int height, int pages, int copies) {
        return calculatePaperHeight(width, height) * pages * copies;
    }

    /** The series letters that end a model name ("SD" of P90SD), or the model itself. */
    public String getDeviceSeries(String name) {
        String model = modelOf(name);
        int end = model.length();
        int start = end;
        while (start > 0 && Character.isLetter(model.charAt(start - 1))) {
            start--;
        }
        return start > 0 && start < end ? model.substring(start) : model;
    }

    public String getPaperType(String name) {
        return getDeviceSeries(name);
    }

    // ---------------------------------------------------------------------------------------
    // The app's own mode (machine type) against the connected device

    private static int machineType() {
        return PreferencesUtils.getInt("machineType", 0);
    }

    public boolean isA6Mode() {
        return machineType() == 0;
    }

    public boolean isLabelMode() {
        return machineType() == 1;
    }

    public boolean isA4Mode() {
        return machineType() == 2;
    }

    public boolean isCupPrinterMode() {
        return machineType() == 7;
    }

    /** The machine type of the current device: 0 mini, 1 label, 2 A4, 5 business label, 6 tattoo, 7 cup. */
    private int deviceMachineType() {
        if (current(NEW_PPG) || current(A4)) {
            return 2;
        } else if (current(LABEL)) {
            return 1;
        } else if (current(PB)) {
            return 5;
        } else if (current(TATTOO)) {
            return 6;
        } else if (current(CUP)) {
            return 7;
        }
        return 0;
    }

    /** The connected device belongs to another machine type than the app's mode (an A40s also prints business labels). */
    public boolean needsMachineSwitch() {
        return isPrinterReady() && deviceMachineType() != machineType()
                && !(current(NEW_PPG) && machineType() == 6) && !(current(A40S) && machineType() == 5);
    }

    // ---------------------------------------------------------------------------------------
    // Model checks. The no-argument ones look at the current device, "...Connected" ones also
    // need the link up, and the others at the given device, name or address.

    public boolean isNoFoldDevice() { return isP90HdOrSdDevice(); }
    public boolean isNoPerforatingDevice() { return isP92Device(); }
    public boolean isNoPerforationModel() { return isP92Device(); }
    public boolean isNoPerforationSeries() { return isP92Device(); }
    public boolean isTattooPrintDisabled() { return !current(TATTOO) && !current(NEW_PPG); }
    public boolean isUnsupportedDevice() { return currentDevice != null && !current(PRINTERS); }
    public boolean isUnsupportedForPrint() { return isUnsupportedDevice(); }
    public boolean isUnsupportedModel() { return isUnsupportedDevice(); }
    public boolean isPlusSeriesDevice() { return modelOf(currentDevice == null ? null : currentDevice.getName()).endsWith("+"); }

    // mini printers (machine type 0)
    public boolean isStandardDevice() { return current(MINI); }
    public boolean isStandardPrinter() { return current(MINI); }
    public boolean isStandardB1Device() { return current(MINI); }
    public boolean isMiniPrinter() { return current(MINI); }
    public boolean isMiniPrinterConnected() { return isPrinterReady() && current(MINI); }
    public boolean isDocumentPrinter() { return isStandardDevice(); }
    public boolean isSupportedA4Model() { return isStandardDevice(); }
    public boolean isCurrentSupported() { return current(A8); }
    public boolean isBt01() { return isStandardDevice(); }
    public boolean isMiniPrinter(DevInfoEntity entity) { return matches(entity, MINI); }
    public boolean isPlainEntity(DevInfoEntity entity) { return matches(entity, MINI); }
    public boolean isA6Printer(DevInfoEntity entity) { return matches(entity, MINI); }
    public boolean isA6A4(DevInfoEntity entity) { return matches(entity, MINI); }
    public boolean isA6Label(DevInfoEntity entity) { return matches(entity, MINI); }
    public boolean isA2Device() { return current(A2); }
    public boolean isA2Device(DevInfoEntity entity) { return matches(entity, A2); }
    public boolean isA2(String name) { return matches(name, A2); }
    public boolean isA2Model(String name) { return matches(name, A2); }
    public boolean isA3Device() { return current(A3); }
    public boolean isA3Device(DevInfoEntity entity) { return matches(entity, A3); }
    public boolean isA3(DevInfoEntity entity) { return matches(entity, A3); }
    public boolean isA3(String name) { return matches(name, A3); }
    public boolean isA3X(DevInfoEntity entity) { return matches(entity, A3X); }
    public boolean isA3xDevice(DevInfoEntity entity) { return matches(entity, A3X); }
    public boolean isA3X(String name) { return matches(name, A3X); }
    public boolean isCompact() { return current(A3X); }
    public boolean isP1Device() { return current(P1); }
    public boolean isP1Device(DevInfoEntity entity) { return matches(entity, P1); }
    public boolean isP1(DevInfoEntity entity) { return matches(entity, P1); }
    public boolean isP1Entity(DevInfoEntity entity) { return matches(entity, P1); }
    public boolean isCurrentA1Device() { return current(A1); }
    public boolean isA12Device(DevInfoEntity entity) { return matches(entity, A12); }
    public boolean isA8(DevInfoEntity entity) { return matches(entity, A8); }
    public boolean isA8Device(DevInfoEntity entity) { return matches(entity, A8); }
    public boolean isA8(String name) { return matches(name, A8); }
    public boolean isA9Connected() { return isPrinterReady() && current(A9); }
    public boolean isA9(DevInfoEntity entity) { return matches(entity, A9); }
    public boolean isA9Device(DevInfoEntity entity) { return matches(entity, A9); }
    public boolean isA9Entity(DevInfoEntity entity) { return matches(entity, A9); }
    public boolean isA9(String name) { return matches(name, A9); }
    public boolean isA9Model(String name) { return matches(name, A9); }
    public boolean isSticker() { return current(A9); }
    public boolean isA9MaxDevice() { return current(A9_MAX); }
    public boolean isA9sMaxConnected() { return isPrinterReady() && current(A9S_MAX); }
    public boolean isA9ProPlusConnected() { return isPrinterReady() && current(A9_PRO_PLUS); }
    public boolean isSpecialModel(String name) { return matches(name, A9_MAX); }
    public boolean supportsPageSize107mm(String address) { return matches(deviceAt(address), A9_MAX); }
    public boolean isTag() { return current(Q9); }
    public boolean isCard() { return current(Q10); }
    public boolean isQ10(DevInfoEntity entity) { return matches(entity, Q10); }
    public boolean isQ10Device(DevInfoEntity entity) { return matches(entity, Q10); }
    public boolean isQ10(String name) { return matches(name, Q10); }
    public boolean isQ10sDevice() { return current(Q10S); }
    public boolean isQ10s(DevInfoEntity entity) { return matches(entity, Q10S); }
    public boolean isQ10sEntity(DevInfoEntity entity) { return matches(entity, Q10S); }
    public boolean isQuartz10s(DevInfoEntity entity) { return matches(entity, Q10S); }
    public boolean isQ7Model(String name) { return matches(name, Q7); }
    public boolean isPortable() { return current(H2); }
    public boolean isH2Device(DevInfoEntity entity) { return matches(entity, H2); }
    public boolean isH2(String name) { return matches(name, H2); }
    public boolean isH2OrA2Device() { return current(H2_A2); }
    public boolean isH2OrA2Entity(DevInfoEntity entity) { return matches(entity, H2_A2); }
    public boolean isH2OrA2Model(String name) { return matches(name, H2_A2); }
    public boolean isStrip() { return current(Y200); }
    public boolean isZqDevice() { return current(ZQ); }
    public boolean isQuickPrintModel() { return current(MINI_300); }
    public boolean isResizeRequired() { return current(MINI_300); }
    public boolean isReferenceMode() { return current(MINI_300); }
    public boolean supportsGrayScale() { return current(MINI_300); }

    // A4 printers (machine type 2). The print screens name paper type 1 perforated paper on
    // P50/P80, P81/P82, P40 and A4O (isP50OrP80Device, isPagedPaperDevice, isP40Device,
    // isA4OConnected); the other names they give those four in the same place point at them, as
    // the names of the folded-paper-only (P92) and perforated-paper-only (P90HD/SD) ones do.
    public boolean isA40Device() { return current(A4); }
    public boolean isA40Device(DevInfoEntity entity) { return matches(entity, A4); }
    public boolean isA40Device2(DevInfoEntity entity) { return matches(entity, A4); }
    public boolean isCurrentA40Series() { return current(A4); }
    public boolean isA4Device() { return current(A4); }
    public boolean isA4Device(DevInfoEntity entity) { return matches(entity, A4); }
    public boolean isA4Device(String name) { return matches(name, A4); }
    public boolean isA4Model() { return current(A4); }
    public boolean isA4Printer() { return current(A4); }
    public boolean isA4Printer(DevInfoEntity entity) { return matches(entity, A4); }
    public boolean isA4PrinterName(String name) { return matches(name, A4); }
    public boolean isA4SeriesDevice(DevInfoEntity entity) { return matches(entity, A4); }
    public boolean isA4SeriesDevice(String name) { return matches(name, A4); }
    public boolean isA4(String name) { return matches(name, A4); }
    public boolean isA40Series(String name) { return matches(name, A4); }
    public boolean isCurrentA4Printer() { return current(A4); }
    public boolean isA4Connected() { return isPrinterReady() && current(A4); }
    public boolean isA4PrinterConnected() { return isPrinterReady() && current(A4); }
    public boolean isSupportedModel() { return isCurrentA40Series(); }
    public boolean isBt02() { return isCurrentA40Series(); }
    public boolean isEventLoggingEnabled() { return isA4Printer(); }
    public boolean isHighSpeedPrinterPro() { return isA40Device(); }
    public boolean isClassicMode() { return current(A4); }
    public boolean isClassicModel() { return isPagedPaperDevice(); }
    public boolean isQueuePrintModel() { return current(A4); }
    public boolean isLongWaitRequired() { return current(A4); }
    public boolean isSkipComplete() { return current(A4); }
    public boolean isSpecialPrintMode() { return current(A4); }
    public boolean isA40FamilyDevice() { return current(A40); }
    public boolean isA40Printer() { return current(A40); }
    public boolean isA40Connected() { return isPrinterReady() && current(A40); }
    public boolean isA40FamilyConnected() { return isPrinterReady() && current(A40); }
    public boolean isA40(DevInfoEntity entity) { return matches(entity, A40); }
    public boolean isA40(String name) { return matches(name, A40); }
    public boolean isA40Model(String name) { return matches(name, A40); }
    public boolean isBusinessA4Printer(DevInfoEntity entity) { return matches(entity, A40); }
    public boolean isDualModeDevice(DevInfoEntity entity) { return matches(entity, A40); }
    public boolean isCurrentA4Portable() { return current(A40); }
    public boolean isA40s(String name) { return matches(name, A40S); }
    public boolean isA40SdConnected() { return isPrinterReady() && current(A40S); }
    public boolean isA4OConnected() { return isPrinterReady() && current(A4O); }
    public boolean isA4OConnectedDevice() { return isPrinterReady() && current(A4O); }
    public boolean isA4PlusDevice() { return current(A40_PLUS); }
    public boolean isCurrentA4LargePlus() { return current(A40_PLUS); }
    public boolean isA4ProDevice() { return current(A40_PRO); }
    public boolean isA4ProDevice(DevInfoEntity entity) { return matches(entity, A40_PRO); }
    public boolean isA4PrinterPro() { return current(A40_PRO); }
    public boolean isA4ProConnected() { return isPrinterReady() && current(A40_PRO); }
    public boolean isLargeFormatPro() { return current(A40_PRO); }
    public boolean isCurrentA4LargeMax() { return current(A40_PRO_PLUS); }
    public boolean isCurrentSmallA4() { return current(A4_SMALL); }
    public boolean isCompactA4Model() { return isPagedPaperDevice(); }
    public boolean isCompactModel() { return isPagedPaperDevice(); }
    public boolean isNarrowA4Model() { return current(A4_SMALL); }
    public boolean isSmallA4Printer(DevInfoEntity entity) { return matches(entity, A4_SMALL); }
    public boolean isCurrentA4Large() { return current(A4_LARGE); }
    public boolean isLargeFormat() { return current(A4_LARGE); }
    public boolean isWidePaperModel() { return current(A4_LARGE); }
    public boolean isFullWidthA4Device() { return current(A4_LARGE); }
    public boolean isFullWidthA4Model() { return current(A4_LARGE); }
    public boolean isFullWidthA4Printer() { return current(A4_LARGE); }
    public boolean hasExtendedFeatures() { return current(A4_LARGE) || current(NEW_PPG); }
    public boolean isP40Device() { return current(P40); }
    public boolean isP40Device(DevInfoEntity entity) { return matches(entity, P40); }
    public boolean isPerforatedPaperOnly() { return isP90HdOrSdDevice(); }
    public boolean isW40Device() { return current(W40); }
    public boolean isW40Entity(DevInfoEntity entity) { return matches(entity, W40); }
    public boolean isP50OrP80Device() { return current(P50_P80); }
    public boolean isPagedPaperDevice() { return current(P81_P82); }
    public boolean isStandardModel() { return isP50OrP80Device(); }
    public boolean isMiniModel() { return isP40Device(); }
    public boolean hasPaperTypeLengths() { return isPagedPaperDevice(); }
    public boolean isCurrentP81() { return current(P81); }
    public boolean isP81Device(DevInfoEntity entity) { return matches(entity, P81); }
    public boolean isPerforatedFoldMiniModel() { return isP40Device(); }
    public boolean isP82Connected() { return isPrinterReady() && current(P82); }
    public boolean isPerforatedFoldPlusModel() { return isA4OConnected(); }
    public boolean isPerforatedFoldDeviceV4() { return isA4OConnected(); }
    public boolean isP85OrP86Connected() { return isPrinterReady() && current(P85_P86); }
    public boolean isP85OrP86Entity(DevInfoEntity entity) { return matches(entity, P85_P86); }
    public boolean isPerforatedFoldProModel() { return isPagedPaperDevice(); }
    public boolean isPerforatedFoldDeviceV2() { return isPagedPaperDevice(); }
    public boolean isFoldedPaperOnly() { return isP92Device(); }
    public boolean supportsFolderPaperV2() { return current(P85_P86) || current(P95); }
    public boolean isP95Device() { return current(P95); }
    public boolean isP95Entity(DevInfoEntity entity) { return matches(entity, P95); }
    public boolean isPerforatedFoldDeviceV3() { return isP40Device(); }
    public boolean isRoll() { return current(ROLL_A4); }
    public boolean isRollOnlyDevice() { return current(ROLL_A4); }
    public boolean isCurrentA4LargeWide() { return current(ROLL_A4); }
    public boolean isCutPaperDevice() { return isP50OrP80Device(); }
    public boolean hasPerforationCutter() { return isA4OConnected(); }
    public boolean isPaperSizeLocked() { return current(ROLL_A4); }
    public boolean needsCompensation() { return current(ROLL_A4); }
    public boolean supportsTwoMmSpace(String address) { return matches(deviceAt(address), ROLL_A4); }
    public boolean isFoldPaperModel() { return current(ROLL_A4); }
    public boolean isFoldedModel() { return isP92Device(); }
    public boolean isFoldedPaperDevice() { return isP92Device(); }
    public boolean isFoldedPaperModel() { return isP92Device(); }
    public boolean usesFoldedPaper() { return isP92Device(); }
    public boolean supportsFolderPaper() { return current(ROLL_A4); }
    public boolean isSpecialPaperDevice() { return current(ROLL_A4); }
    public boolean isPerforatedFoldDevice() { return isP50OrP80Device(); }
    public boolean isPerforatedFoldModel() { return isP50OrP80Device(); }
    public boolean isPerforatedModel() { return isP50OrP80Device(); }
    public boolean isPerforatedPaperDevice() { return isP90HdOrSdDevice(); }
    public boolean isPerforatingModel() { return current(PERF); }
    public boolean isPerforatingPaperDevice() { return isP50OrP80Device(); }
    public boolean isPerforatingPaperModel() { return current(PERF); }
    public boolean isPerforatingPaperSeries() { return isPagedPaperDevice(); }
    public boolean isPerforatingPaperVariant() { return isA4OConnected(); }
    public boolean isPerforationSeries() { return isPagedPaperDevice(); }
    public boolean isPerforatedDefaultModel() { return current(PERF); }
    public boolean isPerforatedPageModel() { return isP40Device(); }
    public boolean isPerforatedSheetModel() { return isPagedPaperDevice(); }
    public boolean usesPerforatedPaper() { return isP90HdOrSdDevice(); }
    public boolean supportsPerforatedPaper() { return isP50OrP80Device(); }
    public boolean hasPerforationDetect() { return isP40Device(); }
    public boolean supportsNineMmSpace(String address) { return matches(deviceAt(address), PERF); }
    public boolean isPerforatedModelPro() { return isPagedPaperDevice(); }
    public boolean isPerforatingModelPro() { return isA4OConnected(); }
    public boolean isPerforatedWideModel() { return current(PERF_PRO); }
    public boolean isPerforatedModelPlus() { return isA4OConnected(); }
    public boolean isPerforatedModelMax() { return isP40Device(); }
    public boolean isPerforatingModelLite() { return isP40Device(); }
    public boolean isPerforatedLegacyModel() { return isA4OConnected(); }
    public boolean isLiteModel() { return isA4OConnected(); }
    public boolean isAutoPaperDevice() { return current(AUTO_PAPER); }
    public boolean isAutoPaperDetectDevice() { return current(AUTO_PAPER); }
    public boolean hasAutoPaperType() { return current(AUTO_PAPER); }
    public boolean isSilentPaperDevice() { return current(AUTO_PAPER); }
    public boolean hidesPaperTypeHint() { return current(AUTO_PAPER); }
    public boolean skipsPaperTypeHint() { return current(AUTO_PAPER); }
    public boolean isAutoPaperDetectDeviceV2() { return current(P95) || current(P93); }
    public boolean isPaperTypeSupported() { return current(A4) || current(NEW_PPG); }
    public boolean shouldShowErrorButton() { return current(A4) || current(NEW_PPG); }

    // multi-mode A4 and tattoo printers (machine type 2 or 6)
    public boolean isNewPpgDevice() { return current(NEW_PPG); }
    public boolean isNewPpgPrinter() { return current(NEW_PPG); }
    public boolean isNewModelDevice() { return current(NEW_PPG); }
    public boolean isNewSeriesDevice() { return current(NEW_PPG); }
    public boolean isSupportedModelVariant() { return isNewPpgDevice(); }
    public boolean isBt03() { return isNewPpgDevice(); }
    public boolean isLargeFormatDevice() { return isNewPpgDevice(); }
    public boolean isCurrentMultiModePrinter() { return current(NEW_PPG); }
    public boolean isSwitchMode() { return current(NEW_PPG); }
    public boolean isMixedModel() { return current(NEW_PPG); }
    public boolean isDualRollDevice() { return isP40Device(); }
    public boolean isFixedPaperMode() { return current(NEW_PPG); }
    public boolean isBackupPaperEnabled() { return current(NEW_PPG); }
    public boolean requiresUserKey() { return current(NEW_PPG); }
    public boolean isNewPpgEntity(DevInfoEntity entity) { return matches(entity, NEW_PPG); }
    public boolean isMultiModePrinter(DevInfoEntity entity) { return matches(entity, NEW_PPG); }
    public boolean isNewPpgModel(String name) { return matches(name, NEW_PPG); }
    public boolean isUnifyA4(DevInfoEntity entity) { return matches(entity, A4) || matches(entity, NEW_PPG); }
    public boolean isP91Device() { return current(P91); }
    public boolean isP91(String name) { return matches(name, P91); }
    public boolean isP91sDevice() { return current(P91S); }
    public boolean isP91sEntity(DevInfoEntity entity) { return matches(entity, P91S); }
    public boolean isP91s(String name) { return matches(name, P91S); }
    public boolean isP92Device() { return current(P92); }
    public boolean isP92(String name) { return matches(name, P92); }
    public boolean isP93Device() { return current(P93); }
    public boolean isP93Device2() { return current(P93); }
    public boolean isP9xPrinter() { return current(P9X); }
    public boolean isP9xDevice(DevInfoEntity entity) { return matches(entity, P9X); }

    // tattoo printers (machine type 6)
    public boolean isQ4Device() { return current(TATTOO) || current(NEW_PPG); }
    public boolean isQ4Printer() { return current(TATTOO) || current(NEW_PPG); }
    public boolean isTattooPrintSupported() { return current(TATTOO) || current(NEW_PPG); }
    public boolean isP90Family(String name) { return matches(name, TATTOO) || matches(name, NEW_PPG); }
    public boolean isTattoo() { return current(TATTOO); }
    public boolean isTattooModel() { return current(TATTOO); }
    public boolean isTattooPrinter() { return current(TATTOO); }
    public boolean isCurrentTattooPrinter() { return current(TATTOO); }
    public boolean isTattooPrinter(DevInfoEntity entity) { return matches(entity, TATTOO); }
    public boolean isTattooDevice(DevInfoEntity entity) { return matches(entity, TATTOO); }
    public boolean isP90Entity(DevInfoEntity entity) { return matches(entity, TATTOO); }
    public boolean isMiniTattooPrinter(DevInfoEntity entity) { return matches(entity, Q4); }
    public boolean isSmallTattooPrinter(DevInfoEntity entity) { return matches(entity, Q4); }
    public boolean isP90Device() { return current(P90); }
    public boolean isP90(String name) { return matches(name, P90); }
    public boolean isOldP90() { return current(P90_OLD); }
    public boolean isP90HdOrSdDevice() { return current(P90_HD_SD); }
    public boolean isNewP90() { return current(P90_PLUS); }
    public boolean isP90PlusDevice() { return current(P90_PLUS); }

    // PLP label printers (machine type 1)
    public boolean isSupportedDevice() { return current(LABEL); }
    public boolean isLabelPrinter() { return current(LABEL); }
    public boolean isCurrentLabelPrinter() { return current(LABEL); }
    public boolean isLowDensityDefault() { return current(LABEL); }
    public boolean isCurrentDeviceBusyAware() { return current(LABEL); }
    public boolean isCurrentDeviceQueryable() { return current(LABEL); }
    public boolean isCurrentDeviceStateful() { return current(LABEL); }
    public boolean isCurrentDeviceTaskTracked() { return current(LABEL); }
    public boolean isPlpConnected() { return isPrinterReady() && current(LABEL); }
    public boolean isSupportedDevice(DevInfoEntity entity) { return matches(entity, LABEL); }
    public boolean isSupportedDevice2(DevInfoEntity entity) { return matches(entity, LABEL); }
    public boolean isSupportedEntity(DevInfoEntity entity) { return matches(entity, LABEL); }
    public boolean isLabelPrinter(DevInfoEntity entity) { return matches(entity, LABEL); }
    public boolean isPlpDevice(DevInfoEntity entity) { return matches(entity, LABEL); }
    public boolean isPrefixedDevice() { return current(L1); }
    public boolean isL1(String name) { return matches(name, L1); }
    public boolean isL1Series(String name) { return matches(name, L1); }
    public boolean isP10P11Device() { return current(P10_P11); }
    public boolean isP10P11Device(DevInfoEntity entity) { return matches(entity, P10_P11); }
    public boolean isP10P11(DevInfoEntity entity) { return matches(entity, P10_P11); }
    public boolean isP10P11ProDevice() { return current(P10_P11_PRO); }
    public boolean isP10P11UltraDevice() { return current(P10_P11_ULTRA); }
    public boolean isP10(DevInfoEntity entity) { return matches(entity, P10); }
    public boolean isP10Device(DevInfoEntity entity) { return matches(entity, P10); }
    public boolean isP10Printer(DevInfoEntity entity) { return matches(entity, P10); }
    public boolean isP10(String name) { return matches(name, P10); }
    public boolean isP11Device(DevInfoEntity entity) { return matches(entity, P11); }
    public boolean isP11(String name) { return matches(name, P11); }
    public boolean isP21Device() { return current(P21); }
    public boolean isP21Device(DevInfoEntity entity) { return matches(entity, P21); }
    public boolean isP21PrefixName(String name) { return matches(name, P21); }
    public boolean isP22Device() { return current(P22); }
    public boolean isP30Device(DevInfoEntity entity) { return matches(entity, P30); }

    // business label printers (machine type 5)
    public boolean isBusinessLabelPrinter() { return current(PB); }
    public boolean isCurrentBusinessLabelPrinter() { return current(PB); }
    public boolean isGlobalLabelPrinter() { return current(PB); }
    public boolean isLabelRoll() { return current(PB); }
    public boolean isListPrintModel() { return current(PB); }
    public boolean isPbSeriesConnected() { return isPrinterReady() && current(PB); }
    public boolean isPbLabelConnected() { return isPrinterReady() && current(PB); }
    public boolean isHighSpeedPrinter() { return isPbSeriesConnected(); }
    public boolean isBusinessLabelPrinterConnected() { return isPrinterReady() && current(PB); }
    public boolean isBusinessLabelPrinter(DevInfoEntity entity) { return matches(entity, PB); }
    public boolean isBusinessLabelDevice(DevInfoEntity entity) { return matches(entity, PB); }
    public boolean isPbSeriesEntity(DevInfoEntity entity) { return matches(entity, PB); }
    public boolean isPb(String name) { return matches(name, PB); }
    public boolean isPbSeriesModel(String name) { return matches(name, PB); }
    public boolean isLabelDevice() { return current(LABEL) || current(PB); }
    public boolean isLabelDevice(DevInfoEntity entity) { return matches(entity, LABEL); }
    public boolean isUnifyLabel(DevInfoEntity entity) { return matches(entity, LABEL) || matches(entity, PB); }
    public boolean supportsLabelDetect() { return current(LABEL) || current(PB); }
    public boolean isBlackWhiteModeDevice() { return current(LABEL) || current(PB); }
    public boolean isBlackWhiteModeModel() { return current(LABEL) || current(PB); }
    public boolean isBlackWhiteModeSeries() { return current(LABEL) || current(PB); }
    public boolean isMonoModel() { return current(LABEL) || current(PB); }
    public boolean isMonoLabelModel() { return current(LABEL) || current(PB); }
    public boolean isMonoPhotoModel() { return current(LABEL) || current(PB); }
    public boolean supportsLabelDetectV2() { return current(PB40); }
    public boolean isPb20() { return current(PB20); }
    public boolean isFirstGenLabelPrinter() { return current(PB20); }
    public boolean isPb20Connected() { return isPrinterReady() && current(PB20); }
    public boolean isPb20Model(String name) { return matches(name, PB20); }
    public boolean isPB20(String name) { return matches(name, PB20); }
    public boolean isPb21() { return current(PB21); }
    public boolean isPb21Name(String name) { return matches(name, PB21); }
    public boolean isPb40() { return current(PB40); }
    public boolean isPb40Series() { return current(PB40); }
    public boolean isCurrentPb40() { return current(PB40); }
    public boolean isPb40OrPb41Connected() { return isPrinterReady() && current(PB40); }
    public boolean isPb40OrPb41Entity(DevInfoEntity entity) { return matches(entity, PB40); }
    public boolean isPb40Name(String name) { return matches(name, PB40); }
    public boolean isPB40(String name) { return matches(name, PB40); }
    public boolean isPb41() { return current(PB41); }

    // Wi-Fi/4G printer PC20, and the devices that are not Bluetooth printers
    public boolean isPc20Device() { return current(PC20); }
    public boolean isCurrentPC20() { return current(PC20); }
    public boolean is4GModel() { return current(PC20); }
    public boolean isWifiModel() { return current(PC20); }
    public boolean isNetworkConnected() { return isPrinterReady() && current(PC20); }
    public boolean isPc20Connected() { return isPrinterReady() && current(PC20); }
    public boolean isAutoRemoveHandWriteSupported() { return isPc20Device(); }
    public boolean isPc20Device(DevInfoEntity entity) { return matches(entity, PC20); }
    public boolean isPC20(DevInfoEntity entity) { return matches(entity, PC20); }
    public boolean hasFixedName(DevInfoEntity entity) { return matches(entity, PC20); }
    public boolean isPc20UltraDevice(DevInfoEntity entity) { return matches(entity, PC20_ULTRA); }
    public boolean isPc20UltraName(String name) { return matches(name, PC20_ULTRA); }
    public boolean isPc20UltraOrProDevice(DevInfoEntity entity) { return matches(entity, PC20_ULTRA) || matches(entity, PC20_PRO); }
    public boolean isPC21(String name) { return matches(name, PC21); }
    public boolean isCupDevice(DevInfoEntity entity) { return matches(entity, CUP); }
    public boolean isFingerprintCupDevice(DevInfoEntity entity) { return matches(entity, CUP); }
    public boolean ignoresRename(DevInfoEntity entity) { return matches(entity, CUP); }
    public boolean isCupDeviceName(String name) { return matches(name, CUP); }
    public boolean isEpenDevice() { return current(EPEN); }
    public boolean isSecondScreen() { return current(EPEN); }
    public boolean keepsDeviceName(DevInfoEntity entity) { return matches(entity, EPEN); }
    public boolean isBleDeviceName(String name) { return matches(name, CUP) || matches(name, EPEN); }
    public boolean isMbrushDevice(DevInfoEntity entity) { return matches(entity, MBRUSH); }
    public boolean isPpg(String name) { return matches(name, PRINTERS); }
    public boolean hasDeviceInfoPage() { return current(PRINTERS); }
    public boolean isWideMode() { return current(WIDE); }

    // ---------------------------------------------------------------------------------------
    // Name matching

    /**
     * The model part of a Bluetooth name: the brand ("PeriPage", "PPG") and the separator after
     * it are dropped, and the part up to the next "_" or "-" is the model. "PeriPage_A40Pro+_1A2B"
     * gives "A40Pro+", "PeriPage+_1A2B" gives "+", "PPG_PB40_1A2B" gives "PB40".
     */
    static String modelOf(String name) {
        if (name == null) {
            return "";
        }
        String rest = name;
        for (String brand : new String[]{"PeriPage", "PPG"}) {
            if (rest.regionMatches(true, 0, brand, 0, brand.length())) {
                rest = rest.substring(brand.length());
                break;
            }
        }
        while (!rest.isEmpty() && (rest.charAt(0) == '_' || rest.charAt(0) == '-')) {
            rest = rest.substring(1);
        }
        int end = 0;
        while (end < rest.length() && rest.charAt(end) != '_' && rest.charAt(end) != '-') {
            end++;
        }
        return rest.substring(0, end);
    }

    static boolean matches(String name, String[] family) {
        if (name == null) {
            return false;
        }
        String model = modelOf(name);
        for (String pattern : family) {
            if (pattern.endsWith("*")) {
                if (model.regionMatches(true, 0, pattern, 0, pattern.length() - 1)) {
                    return true;
                }
            } else if (model.equalsIgnoreCase(pattern)) {
                return true;
            }
        }
        return false;
    }

    static boolean matches(DevInfoEntity entity, String[] family) {
        return entity != null && matches(entity.getName(), family);
    }

    private boolean current(String[] family) {
        return matches(currentDevice, family);
    }

    /** The current device when it has this address, else the stored one. */
    private DevInfoEntity deviceAt(String address) {
        DevInfoEntity current = currentDevice;
        if (current != null && TextUtils.equals(current.getAddress(), address)) {
            return current;
        }
        return DevInfoRepository.getInstance().findFirstByAddress(address);
    }

    private static String[] join(String[]... families) {
        List<String> all = new ArrayList<>();
        for (String[] family : families) {
            Collections.addAll(all, family);
        }
        return all.toArray(new String[0]);
    }
}
