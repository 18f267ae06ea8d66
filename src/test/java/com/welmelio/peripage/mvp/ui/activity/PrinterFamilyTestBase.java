/*
 * Gives the printer-family Robolectric tests one ServerStandIn for the whole class, fresh per-test
 * state, and helpers that drive the UI and wait on it. Before each test, the @Before methods grant
 * permissions and switch on Bluetooth and the network. They clear static click state and record
 * how many requests each server path already has, so requests and received count only this test's.
 * After each test, the @After methods first wait for pending work, then drop the EventBus default
 * and close any connected printer. Waits run the main looper in 50 ms steps of its clock and sleep
 * in real time between checks, so delayed posts advance while background threads such as the
 * printer link make progress.
 */
package com.welmelio.peripage.mvp.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BasePopupView;
import com.qw.soul.permission.InitProvider;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.network.PendingWork;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import click.ClickUtils;
import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/**
 * What the printer-family tests share: the server stand-in for the class, a stand-in printer per
 * test when one is connected, Bluetooth on with its permissions granted, and bounded waits that
 * run the main looper.
 */
public abstract class PrinterFamilyTestBase {

    /**
     * Shared by every test of the class: set in startServer and stopped in stopServer, so its
     * request lists keep growing across tests and per-test counts go through before.
     */
    protected static ServerStandIn server;
    protected StandInPrinter printer;

    /** Endpoints the server stand-in computes rather than answers from its data files. */
    private static final String[] ROUTED = {"api/user/login", "api/language/code", "api/pb/draft", "api/pb/draft_list",
            "api/pb/draft_del", "api/ccm_label/modify", "api/ccm_material/label", "api/ccm_label/user", "api/ccm_label/deleted",
            "api/chat/favorite", "api/chat/user_favorites", "api/feedback/ask", "api/feedback/exception", "api/ccm_paper/active",
            "api/file/oss", "openapi/v1/picture/upload_file", "openapi/v1/picture/doc_scan", "openapi/v1/file/upload_aliyun_doc",
            "openapi/v1/file/print_preview", "api/ar/images", "api/ar/files", "api/ar/cloud_album", "api/ar/delete_image",
            "api/erase/image", "api/ar/scan_file", "api/incutio/rate", "api/chat/search", "api/ocr/record",
            "api/xue2/textSearch", "api/xue2/unstructuredSearchQuestionNew", "api/xue2/tppSearch"};
    /** How many requests each endpoint had when this test began; the server runs for the whole class. */
    private final Map<String, Integer> before = new HashMap<>();

    /**
     * Retries while ServerStandIn.start throws IllegalStateException, sleeping 2 s between tries.
     * Once attempt 300 fails too, the exception is rethrown, so a class waits about 600 s at most
     * before failing.
     */
    @BeforeClass
    public static void startServer() throws InterruptedException {
        // Port 443 may be held for a while by another test run on this machine.
        for (int attempt = 0; ; attempt++) {
            try {
                server = ServerStandIn.start();
                return;
            } catch (IllegalStateException taken) {
                if (attempt >= 300) {
                    throw taken;
                }
                Thread.sleep(2000);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Before
    public void bluetoothOnAndPermitted() {
        PendingWork.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The phone is online (Wi-Fi with internet).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The capabilities are bound to the current active network, so code that asks for the
        // active network's capabilities sees internet over Wi-Fi.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // On a device the manifest's InitProvider starts SoulPermission with the process.
        Robolectric.setupContentProvider(InitProvider.class);
        // Click debouncing (click.ClickUtils) keeps the last click in a static field, which a real
        // start of the app would not have; a click of an earlier test must not swallow this one's.
        try {
            // The field is static, so set takes null as its object; a missing field fails the test
            // through AssertionError instead of being ignored.
            Field lastKey = ClickUtils.class.getDeclaredField("lastKey");
            lastKey.setAccessible(true);
            lastKey.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects every path the server may have answered: the ROUTED endpoints plus the top-level
     * keys of each .json file in the data folder, which are taken as request paths. The folder
     * comes from the serverstandin.dir property, or stubs/server by default. All of them are
     * recorded because a test may ask requests or received about any path.
     */
    @Before
    public void countEarlierRequests() throws IOException {
        List<String> paths = new ArrayList<>(Arrays.asList(ROUTED));
        File data = new File(System.getProperty("serverstandin.dir", "stubs/server"), "data");
        for (File file : data.listFiles((dir, name) -> name.endsWith(".json"))) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                paths.addAll(JsonParser.parseReader(reader).getAsJsonObject().keySet());
            }
        }
        for (String path : paths) {
            // put overwrites, so a path that is both routed and in a data file is recorded once.
            before.put(path, server.received(path).size());
        }
    }

    /**
     * Each test is a fresh start of the app, but the default EventBus is a static of the library
     * and would keep the earlier tests' screens subscribed (and their sticky events).
     */
    @After
    public void forgetEventSubscribers() throws ReflectiveOperationException {
        // The screens a test opened stay open: what they started is answered within this test.
        PendingWork.awaitAnswered();
        // Nulling the library's defaultInstance makes the next EventBus.getDefault() build a new
        // bus. It is cleared only after awaitAnswered, so work still finishing in this test runs
        // against the bus its screens subscribed to.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void disconnectPrinter() throws Exception {
        // JUnit sets no order between the two @After methods, so each one calls awaitAnswered
        // itself.
        PendingWork.awaitAnswered();
        if (printer != null) {
            // The app disconnects before the printer is closed, and waitUntil pumps the looper
            // until isConnected is false, failing after 20 s.
            DeviceManager.getInstance().disconnect();
            waitUntil("the printer link to close", () -> !DeviceManager.getInstance().isConnected());
            printer.close();
            printer = null;
        }
    }

    /**
     * Connects the app to a stand-in printer of that model, as a Bluetooth name "PeriPage_MODEL_1A2B",
     * and waits until the app has taken the connection in (the device is stored).
     */
    protected StandInPrinter connectPrinter(String model) throws IOException {
        // A new printer on every call; its serial is built from the model, e.g. model A40 gives
        // SNA400001.
        printer = new StandInPrinter(model, "SN" + model + "0001", "1.2.0", "2.0", new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
        // The value printer.start returns is published as the printer.socket system property
        // before connect is called.
        System.setProperty("printer.socket", printer.start());
        // A new address per connection: the device store outlives a test.
        String address = String.format(Locale.ROOT, "11:22:33:%02X:%02X:%02X",
                (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        // The name follows the PeriPage_MODEL_1A2B form, e.g. PeriPage_A40_1A2B.
        DevInfoEntity device = new DevInfoEntity("PeriPage_" + model + "_1A2B", address);
        DeviceManager.getInstance().connect(device);
        // Ready alone is not enough: the repository must also hold a device with this call's
        // random address, so a device stored by an earlier test cannot satisfy the wait.
        waitUntil("the " + model + " printer to connect", () -> DeviceManager.getInstance().isPrinterReady()
                && address.equals(DevInfoRepository.getInstance().findFirstByAddress(address).getAddress()));
        // A last idle runs what the connection posted to the main thread before the test goes on.
        idle();
        return printer;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper with its clock moved on, so delayed posts of that much time run. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time while each round moves the looper clock 50 ms. The
        // condition is checked before the deadline in each round, so a condition that turns true
        // in the last round still passes.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idleFor(50);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                // The 40 ms real sleep gives background threads, such as the printer link, time to
                // run between looper steps.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before failing, so the runner still sees it.
                Thread.currentThread().interrupt();
                fail("Interrupted waiting for " + what);
            }
        }
    }

    /** How many requests the server stand-in received on that path since this test began. */
    protected int requests(String path) {
        // Subtracts the count recorded in countEarlierRequests; e.g. 5 requests before the test
        // and 7 now gives 2. A path never recorded counts from 0.
        return server.received(path).size() - before.getOrDefault(path, 0);
    }

    /** The requests on that path since this test began, oldest first. */
    protected List<ServerStandIn.Received> received(String path) {
        List<ServerStandIn.Received> all = server.received(path);
        // The recorded count is the index where this test's requests begin; e.g. 3 earlier
        // requests make the list start at the fourth.
        return all.subList(before.getOrDefault(path, 0), all.size());
    }

    protected void waitForRequest(String path) {
        // Fails after 20 s if the path has had no request since the test began.
        waitUntil("a request to " + path, () -> requests(path) > 0);
    }

    /** Class names of the activities started since the last call, oldest first. */
    protected static List<String> startedActivities() {
        // Drains the application's queue of started intents, so a later nextStarted or
        // waitForStarted sees only later starts; tests call it to discard what setup started. An
        // intent without a component is listed by its action, or as "null" when it has none.
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(intent.getComponent() == null ? String.valueOf(intent.getAction()) : intent.getComponent().getClassName());
        }
        return names;
    }

    /** The next started activity of that class, or fails. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        // Intents of other classes taken off the queue before the match are consumed; they are
        // kept only as names for the failure message.
        Intent intent;
        List<String> seen = new ArrayList<>();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
            seen.add(intent.getComponent() == null ? String.valueOf(intent.getAction()) : intent.getComponent().getClassName());
        }
        fail(type.getSimpleName() + " was not started; started: " + seen);
        // fail always throws; this return only ends the method for the language.
        return null;
    }

    /** Waits until an activity of that class is started and returns its intent. */
    protected static Intent waitForStarted(Class<? extends Activity> type) {
        // A one-element array carries the match out of the lambda, which may only capture
        // effectively final locals. Each round drains the queue, so non-matching intents started
        // during the wait are discarded as well.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A fragment of that class anywhere under the activity's fragment managers. */
    protected static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        // Searches depth-first, each fragment before its children, and returns the first match;
        // fails instead of returning null.
        T found = findFragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            fail("No " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        }
        return found;
    }

    /**
     * Recursing into each fragment's child manager finds fragments nested inside other fragments;
     * null means none under this manager.
     */
    private static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** An activity to start the app's screens from, as the screen before them would. */
    protected static Activity host() {
        // A bare Activity taken through setup, so screens can be started from a resumed activity;
        // the tests read its starts back with nextStarted.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Measures and lays the view out at phone size, so lists bind their rows. */
    protected static <V extends View> V layOut(V view) {
        // EXACTLY specs force 1080 x 1920 px whatever the views ask for; without a layout a
        // RecyclerView binds no rows, so it has no view holders to find.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The popup on top of the activity (popups are laid over the window's decor view). */
    protected static View popup(Activity activity) {
        // Searched from the last child down, so the popup added most recently wins when several
        // are stacked.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                return decor.getChildAt(i);
            }
        }
        fail("No popup is shown over " + activity.getClass().getSimpleName());
        return null;
    }

    /**
     * The dialog of that type shown last, or null. Not simply the latest dialog: the loading
     * dialog of a screen's server request may be shown over it at any time.
     */
    public static <D extends Dialog> D lastShown(Class<D> type) {
        // Searched newest first through every dialog shown so far; a dialog dismissed since can
        // still be returned, which is why callers check isShowing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** Lays the activity's window out at phone size and runs what waited for the layout. */
    protected static <A extends Activity> A laidOut(A activity) {
        // The idle after layout runs the posts that waited for it.
        layOut(activity.getWindow().getDecorView());
        idle();
        return activity;
    }

    /** The rows of data a list shows (a quick adapter's data, without its empty view or footer). */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A BaseQuickAdapter's data size is used, because its item count can include an empty view
        // or footer; other adapters give getItemCount, and no adapter gives 0.
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Lays the list out at phone size, then clicks that view (or the row itself) of the row at position. */
    protected static void clickRow(RecyclerView list, int position, int viewId) {
        layOut(list);
        // Only rows bound by the layout have holders, so a position beyond what fits in 1920 px
        // gives null and fails.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            fail("No row " + position + " in the list");
        }
        // A viewId of 0 means the whole row; any other id is looked up inside the row.
        View target = viewId == 0 ? row.itemView : row.itemView.findViewById(viewId);
        target.performClick();
        idle();
    }

    /** True when some TextView under the view shows text containing that part. */
    protected static boolean showsText(View view, String part) {
        // A matching TextView decides by isShown, which also needs every ancestor to be visible. A
        // hidden match gives false for that branch, and the parent loop goes on to its siblings.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A PNG in the app's files folder with black text on white, large enough to be read back. */
    protected static File textImage(String name, String text) throws IOException {
        // Drawn with java.awt on the JVM and written with ImageIO, not with Android graphics.
        // 72-point bold with its baseline at y 130 on a 900 x 200 canvas keeps the text inside the
        // image.
        BufferedImage image = new BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        graphics.drawString(text, 30, 130);
        graphics.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A JPEG photo-like picture (a dark disc on grey) of that size in the app's files folder. */
    protected static File photo(String name, int width, int height) throws IOException {
        // TYPE_INT_RGB has no alpha channel, which the ImageIO JPEG writer needs.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.DARK_GRAY);
        // The disc is centred and half the size each way: for 800 x 600 it spans x 200 to 600 and
        // y 150 to 450.
        graphics.fillOval(width / 4, height / 4, width / 2, height / 2);
        graphics.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    protected static void machineType(int type) {
        // Writes straight to the machineType preference, so it takes effect for screens started
        // after the call.
        PreferencesUtils.putInt("machineType", type);
    }
}
