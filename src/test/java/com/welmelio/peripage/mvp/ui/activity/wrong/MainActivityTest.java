/*
 * Robolectric tests that open MainActivity against the server and request log inherited from
 * ServerScreenTest, and check its start-up requests, tab switching, device entry and banner
 * handling. Each test writes PreferencesUtils values before open, because the activity reads them
 * while it starts. Request counts are taken before opening, so each await waits for a new request
 * rather than one already recorded. The inherited open, click, settle, await, requests and
 * nextStartedFrom helpers drive the screen and the main looper, and pageAt reads fragments
 * straight from the pager's adapter.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.StoreFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesHomeFragment;
import com.welmelio.peripage.mvp.ui.weight.HomeTabView;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The hub's tabs, with the store page, and MainActivity's start-up chores. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerScreenTest {

    @Test
    public void startUpAsksForTheKeyThenChecksTheVersionAndShowsUnreadMessages() {
        // A connection error is stored first so the last assertion can show that start-up clears
        // it to an empty string; the "unset" default there tells a cleared value from one that was
        // never written.
        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", "link lost");
        // Counts taken before open, so each await below waits for the count to grow past them and
        // does not pass on requests an earlier test already made.
        int keys = requests("api/language/code");
        int versions = requests("api/basic/version");
        int pens = requests("api/xue/basic");
        MainActivity main = open(MainActivity.class);

        await("the key request", () -> requests("api/language/code") > keys);
        // The stand-in's key is kept (DES-encrypted, as the app stores it) for the encrypted requests.
        await("the key", () -> !PreferencesUtils.getString("aesDecode", "").isEmpty());
        // Both the version request and the api/xue/basic request must have gone out, each compared
        // with its own count from before open.
        await("the version check", () -> requests("api/basic/version") > versions && requests("api/xue/basic") > pens);
        // Waits for the activity's unread count to reach exactly 1 before checking the tab bar's
        // message icon, which should then be visible.
        await("the unread count", () -> main.getUnreadCount() == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.homeTabView).findViewById(R.id.ivMessage).getVisibility());
        assertEquals("", PreferencesUtils.getString("KEY_NAME_CONNECT_ERROR", "unset"));
    }

    @Test
    public void tabsShowTheirPagesAndTheDeviceEntryOpensTheDeviceScreen() {
        // Stored before open, so the activity starts with machine type 3, which decides how the
        // device entry behaves further down.
        PreferencesUtils.putInt("machineType", 3);
        MainActivity main = open(MainActivity.class);
        HomeTabView tabs = main.findViewById(R.id.homeTabView);
        ViewPager pager = main.findViewById(R.id.viewPager);

        // Four pages: home at 0, resources at 1, store at 2 and the mine tab's MoreLinearFragment
        // at 3, as the clicks and pageAt checks below confirm.
        assertEquals(4, pager.getAdapter().getCount());
        // Home is looked for among the fragments the manager has attached, so it must really be
        // attached after open and not only be available from the adapter.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        click(tabs.findViewById(R.id.llResource));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pageAt(pager, 1) instanceof ResourcesHomeFragment);
        click(tabs.findViewById(R.id.llMine));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pageAt(pager, 3) instanceof MoreLinearFragment);
        // Page 2 is only read from the adapter here; it is brought on screen later through
        // onTabClick.
        assertTrue(pageAt(pager, 2) instanceof StoreFragment);

        // A pen (type 3) needs no Bluetooth prompt: the device screen opens and the page stays.
        click(tabs.findViewById(R.id.tvBluetooth));
        // nextStartedFrom takes the next intent the activity started and gives null once none is
        // left, which the check after the store tab relies on.
        Intent started = nextStartedFrom(main);
        assertNotNull(started);
        assertEquals(DeviceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, pager.getCurrentItem());

        // The store tab opens the shop link of the version check once, and the page stays.
        await("the shop link", () -> !PreferencesUtils.getString("ccmShopUri", "").isEmpty());
        // Tapping the store tab starts the web screen with the stored shop link instead of
        // switching the pager's page.
        click(tabs.findViewById(R.id.llDraft));
        Intent shop = nextStartedFrom(main);
        assertEquals(CommonWebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://api.example/files/shop.html", shop.getStringExtra("web_url"));
        // No second intent is left, so the tap started exactly one screen.
        assertNull(nextStartedFrom(main));
        assertEquals(3, pager.getCurrentItem());

        // The store page (the tab bar's listener): its placeholder shows the tab's title.
        main.onTabClick(2);
        // settle lets the pager switch and the store fragment lay out before its views are
        // searched.
        settle();
        assertEquals(2, pager.getCurrentItem());
        ArrayList<View> titles = new ArrayList<>();
        ((StoreFragment) pageAt(pager, 2)).getView().findViewsWithText(titles,
                main.getString(R.string.main_tab_store), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view carries the title, and it must be shown and laid out with a height, not
        // just present in the tree.
        assertEquals(1, titles.size());
        assertTrue(titles.get(0).isShown() && titles.get(0).getHeight() > 0);
    }

    @Test
    public void deviceEntryAsksToTurnBluetoothOnBeforeOpeningTheDeviceScreen() {
        // Machine type 0 together with a disabled adapter makes the device entry ask for Bluetooth
        // before anything else.
        PreferencesUtils.putInt("machineType", 0);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = open(MainActivity.class);
        HomeTabView tabs = main.findViewById(R.id.homeTabView);

        click(tabs.findViewById(R.id.tvBluetooth));
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(ask);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // The enable request is started for a result with code 101; the device screen below uses
        // 1010.
        assertEquals(101, ask.requestCode);

        // With Bluetooth now on, the add-device entry goes straight to the device screen for a
        // result, with no second enable request.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(tabs.findViewById(R.id.tvAddDevice));
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(open);
        assertEquals(DeviceActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(1010, open.requestCode);
    }

    // A banner tapped on the home page (Flutter's bannerDetail) is recorded under its id and
    // opens its page as its action type says (1: the in-app web page).
    @Test
    public void tappedBannerIsRecordedAndOpensItsPage() {
        MainActivity main = open(MainActivity.class);
        // The key is awaited first so the banner is tapped only after start-up has stored it.
        await("the key", () -> !PreferencesUtils.getString("aesDecode", "").isEmpty());
        int records = requests("api/banner/record");
        Map<String, Object> tapped = new HashMap<>();
        // The route argument "data" is a JSON string carrying the banner's id 2, action type 1 and
        // its page uri.
        tapped.put("data", "{\"id\":2,\"action_type\":1,\"uri\":\"http://api.example/files/banner-2.html\"}");

        // Calls the FlutterBoost delegate's native route directly, as the Flutter side does when a
        // banner is tapped.
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName("bannerDetail").arguments(tapped).build());

        await("the banner record", () -> requests("api/banner/record") > records);
        // records was the count before the tap, so get(records) is the first record request made
        // after it; its banner_id field must be the tapped id 2.
        assertEquals(2, server.received("api/banner/record").get(records).fields.get("banner_id").getAsInt());
        // A one-element array lets the await lambda keep the intent it took, since a lambda can't
        // assign a local; any other started screen is dropped and polling goes on until the web
        // screen appears.
        Intent[] page = new Intent[1];
        await("the banner's page", () -> (page[0] = nextStartedFrom(main)) != null
                && CommonWebActivity.class.getName().equals(page[0].getComponent().getClassName()));
        assertEquals("http://api.example/files/banner-2.html", page[0].getStringExtra("web_url"));
    }

    /**
     * Casts the adapter to FragmentPagerAdapter, so any other adapter type throws
     * ClassCastException; the item is returned as Object only for the instanceof checks.
     */
    private static Object pageAt(ViewPager pager, int position) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }
}
