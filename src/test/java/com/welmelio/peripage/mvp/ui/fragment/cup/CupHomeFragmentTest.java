/*
 * Drives the smart cup's bind flow end to end under Robolectric. The test signs in as user 42,
 * starts the MainActivity hub and opens the search dialog from the cup home. It then feeds the
 * shadow BLE scanner one advertising cup, has user 41 bind that cup over HTTP, and lets user 42
 * press Bind while a Flutter route reports the cup connected. The checks read the server's request
 * log and stored cups, the events sent to Flutter, the popups in the activity's decor view, and
 * the cup home after a pause and resume. The sign-in switches must keep their order: user 41's
 * bind goes out first, and the session is back on token-42 before the click, so the second bind
 * request carries user 42's token.
 */
package com.welmelio.peripage.mvp.ui.fragment.cup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.weight.dialog.CupSearchDeviceDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomFingerCupBindFailedPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.PendingWork;
import callback.HttpCallback;

/** The smart cup's home binds a cup through the BLE search dialog. */
@RunWith(RobolectricTestRunner.class)
public class CupHomeFragmentTest extends PrinterFamilyTestBase {

    // "Bind cup" opens the search dialog with nothing over it (the bind-failed popup is made
    // ready for a refused bind, not shown). A cup that the search listed but another user bound
    // meanwhile is refused (41000): the popup shows, the cup's link (Flutter's) is told to
    // disconnect and the search closes.
    @Test
    public void bindCupOpensTheSearchWithNoPopupThenOneOnARefusal() {
        // Set before MainActivity is built so the hub starts with it; findFragment below expects a
        // CupHomeFragment to be there.
        machineType(7);
        ServerScreenTest.signIn("42", "token-42");
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = hub.get();
        // Waits until the hub's start has filled the aesDecode preference, so every request below
        // is made with it present.
        waitUntil("the key", () -> !PreferencesUtils.getString("aesDecode", "").isEmpty());

        findFragment(main, CupHomeFragment.class).getView().findViewById(R.id.tvBindCup).performClick();
        // Lets the main looper run for 500 ms so the dialog has appeared before lastShown looks
        // for it.
        idleFor(500);

        Dialog search = lastShown(CupSearchDeviceDialog.class);
        assertTrue(search != null && search.isShowing());
        // Null here means no bind-failed popup is attached to the decor view yet, though one has
        // been prepared.
        assertNull(bindFailedPopup(main));

        // The cup advertises (a name the search's rule and the cup family take, and a service).
        String mac = "66:55:44:33:22:11";
        String name = "PPG_W40_A1B2";
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice cup = adapter.getRemoteDevice(mac);
        shadowOf(cup).setName(name);
        shadowOf(cup).setType(BluetoothDevice.DEVICE_TYPE_LE);
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{3, 0x03, (byte) 0xE0, (byte) 0xFF});
        // iterator().next() takes whichever scan callback comes first, and the test relies on it
        // being the search's. The result has callback type 1
        // (ScanSettings.CALLBACK_TYPE_ALL_MATCHES), RSSI -50 and timestamp 0.
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(1, new ScanResult(cup, record, -50, 0));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // One row proves the device passed the search's filter and is listed only once.
        waitUntil("the cup in the list", () -> rows(list) == 1);

        // Meanwhile another signed-in user binds that cup.
        ServerScreenTest.signIn("41", "token-41");
        // The callback ignores every outcome; the wait on the server's stored cups checks the
        // result instead. The body carries serial SNM10001 and the same MAC the cup advertised.
        OkGoUtils.post(null, "https://service.example/wa/device/bind", "{\"device_sn\":\"SNM10001\",\"mac_address\":\"" + mac + "\"}", this, new HttpCallback<Object>() {
            @Override
            public Type getType() {
                return Object.class;
            }

            @Override
            public void retry() {
            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int status, String err) {
            }
        });
        // Back to user 42 before anything else runs, so the app's own bind later carries token-42,
        // which is checked below as the second bind request.
        ServerScreenTest.signIn("42", "token-42");
        // One stored cup shows the other user's bind was accepted before user 42 tries.
        waitUntil("the other user's bind", () -> server.stored("cups").size() == 1);

        // "Bind", and the cup's link (Flutter's) reports it connected.
        clickRow(list, 0, R.id.tvGo2Bind);
        // The map plays the connect result that Flutter pushes as the native route
        // bleActionResult. It says the cup is connected, sets isKeepAlive to 0 and gives the same
        // serial the other user bound.
        Map<String, Object> connected = new HashMap<>();
        connected.put("action", "connect");
        connected.put("deviceName", name);
        connected.put("macAddress", mac);
        connected.put("isConnected", true);
        connected.put("isKeepAlive", 0);
        connected.put("deviceSn", "SNM10001");
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName("bleActionResult").arguments(connected).build());

        waitUntil("the bind-failed popup", () -> bindFailedPopup(main) != null && bindFailedPopup(main).isShown());
        // Two bind requests in total: the other user's first, then the app's refused one.
        assertEquals(2, requests("wa/device/bind"));
        assertEquals("token-42", received("wa/device/bind").get(1).headers.get("authorization"));
        // The refused bind stored nothing, so only the other user's cup is kept.
        assertEquals(1, server.stored("cups").size());
        List<Map.Entry<String, Map<String, Object>>> sent = FlutterBoost.instance().sentEvents;
        // Only the last event sent to Flutter is checked, so the disconnect must come after any
        // event sent while binding.
        assertEquals("disconnect", sent.get(sent.size() - 1).getValue().get("action"));
        assertFalse(search.isShowing());

        // Back in the app, the cup home lists this user's cups: the other user's cup is not among them.
        hub.pause().resume();
        PendingWork.awaitAnswered();
        assertEquals("token-42", received("wa/children/device").get(requests("wa/children/device") - 1).headers.get("authorization"));
        // No current cup is kept in preferences, so the cup home shows its bind button again.
        assertNull(PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class));
        assertTrue(findFragment(main, CupHomeFragment.class).getView().findViewById(R.id.tvBindCup).isShown());
    }

    /**
     * Scans only the direct children of the decor view and returns the first
     * CustomFingerCupBindFailedPopup, or null when none is attached.
     */
    private static View bindFailedPopup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof CustomFingerCupBindFailedPopup) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
