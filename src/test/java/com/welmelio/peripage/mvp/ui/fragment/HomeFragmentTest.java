/*
 * A Robolectric test exercises HomeFragment inside MainActivity, with ServerStandIn and
 * PrinterLink started once for the class. It links an A4 device, opens the hub, waits for the
 * stored key, pulls to refresh, and checks the machine-list request, the eight family cards and
 * the connected mark. It then taps the mini card and checks machineType and which child page is
 * shown. After each test, pending requests are awaited before the hub is torn down, and the
 * printer link is dropped.
 */
package com.welmelio.peripage.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.PendingWork;
import app.printer2.PrinterLink;
import click.ClickUtils;
import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.fragment.a4home.A4HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.HomeLinearFragment;
import com.welmelio.peripage.util.PreferencesUtils;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import serverstandin.ServerStandIn;

/**
 * On the hub's refresh the home page loads from the server and its device picker fills; the
 * picker switches the printer family page and marks the connected family.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        ServerStandIn.start();
        PrinterLink.start();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        PrinterLink.stop();
        ServerStandIn.stop();
    }

    private ActivityController<MainActivity> hub;

    @After
    public void closeLink() throws Exception {
        // hub is still null if a test failed before building it; otherwise pending requests are
        // awaited before the activity is destroyed.
        if (hub != null) {
            PendingWork.awaitAnswered();
            hub.pause().stop().destroy();
        }
        PrinterLink.disconnect();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Scrolls first and idles so the card at that position is bound, since
     * findViewHolderForAdapterPosition returns null for a position that isn't laid out.
     */
    private static View card(RecyclerView picker, int position) {
        picker.scrollToPosition(position);
        idle(100);
        return picker.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickingAFamilyShowsItsHomeAndTheCardsShowTheConnectedPrinter() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // an A4 printer is connected, which puts the app on the A4 home
        PrinterLink.connect("PeriPage_A40_1A2B");
        hub = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = hub.get();
        HomeFragment home = null;
        // The last HomeFragment among the hub's fragments is kept; if there is none, home stays
        // null and the next line throws.
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                home = (HomeFragment) tab;
            }
        }
        RecyclerView picker = home.getView().findViewById(R.id.rvDevicesType);
        // The hub's start fetches the server's key; the home page loads once the user pulls to refresh.
        ServerScreenTest.await("the server's key", () -> !PreferencesUtils.getString("aesDecode", "").isEmpty());
        // Machine-list requests received before the refresh are counted, so exactly one more is
        // expected from it.
        int machines = ServerStandIn.start().received("api/basic/machine").size();
        ((SmartRefreshLayout) home.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        ServerScreenTest.await("the families on the picker", () -> picker.getAdapter().getItemCount() == 8);
        List<ServerStandIn.Received> asked = ServerStandIn.start().received("api/basic/machine");
        // The refresh's request is the last one recorded, and it must have sealed set.
        assertTrue(asked.get(asked.size() - 1).sealed);
        assertEquals(machines + 1, asked.size());
        // the machine list's pen (D2) entry is on, as the stand-in's data has it
        assertEquals(1, PreferencesUtils.getObject("electronBasic", ElectronBasicEntity.class).getElectron_enable());
        // the picker's first-visit hint scrolls to its end and back
        idle(4000);
        // With the A4 device linked, the A4 child page is the one shown after the hint has run.
        assertFalse(home.findChildFragment(A4HomeFragment.class).isHidden());
        // the second card is the A4 family and shows the connected mark; the mini printer card does not
        View a4Card = card(picker, 1);
        assertEquals(View.VISIBLE, a4Card.findViewById(R.id.imgConnectStatus).getVisibility());
        View miniCard = card(picker, 0);
        assertEquals(View.GONE, miniCard.findViewById(R.id.imgConnectStatus).getVisibility());

        idle(600);
        // ClickUtils keeps the last tap in a static across tests; this tap must not count as a repeat
        ClickUtils.isFastClick(HomeFragmentTest.class);
        // The tap goes to the card's ycvItem view, not to the card itself.
        miniCard.findViewById(R.id.ycvItem).performClick();
        idle(1000);

        // After the mini card's tap, machineType is 0, the linear home is shown and the A4 home is
        // hidden.
        assertEquals(0, PreferencesUtils.getInt("machineType", -1));
        assertFalse(home.findChildFragment(HomeLinearFragment.class).isHidden());
        assertTrue(home.findChildFragment(A4HomeFragment.class).isHidden());
    }
}
