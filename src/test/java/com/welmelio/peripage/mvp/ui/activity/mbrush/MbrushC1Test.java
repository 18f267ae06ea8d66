/*
 * Checks C1 jobs whose printing happens in Flutter, so each test reads its outcome from
 * FlutterBoost's opened routes, from started intents, or from request counts made through the
 * PrinterFamilyTestBase helpers. c1Mode runs before every test so each screen sees the same
 * machine type. Tests build their screens with Robolectric, trigger an action, and inspect the
 * route arguments or intent extras. lastRoute finds the newest opening of a Flutter page.
 * pushFromFlutter plays the part of Flutter asking the native side to open a screen.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionTextEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.mbrush.MbrushModelItemAdapter;
import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushHomeFragment;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * MBrush C1 handheld colour printer jobs: the Flutter editor and drafts, image print, OCR
 * print, templates, the Wi-Fi device settings and help. The C1 prints inside Flutter, so the
 * outcome of each job is the Flutter page opened and what it is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MbrushC1Test extends PrinterFamilyTestBase {

    @Before
    public void c1Mode() {
        machineType(4);
    }

    /**
     * Scans every opened route and keeps the last match, so after repeated openings the newest
     * arguments are checked; it returns null when the page never opened, which assertNotNull
     * relies on.
     */
    private static FlutterBoostRouteOptions lastRoute(String page) {
        FlutterBoostRouteOptions found = null;
        for (FlutterBoostRouteOptions route : FlutterBoost.instance().openedRoutes) {
            if (page.equals(route.pageName())) {
                found = route;
            }
        }
        return found;
    }

    /**
     * Goes through the delegate's pushNativeRoute, the entry FlutterBoost uses when Flutter asks
     * for a native page; idle() then lets the resulting activity start be recorded.
     */
    private static void pushFromFlutter(String url, Map<String, Object> arguments) {
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName(url).arguments(arguments).build());
        idle();
    }

    // The C1 home opens the Flutter editor for free editing and the Flutter drafts page.
    @Test
    public void homeOpensFlutterEditorAndDrafts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MbrushHomeFragment home = findFragment(main, MbrushHomeFragment.class);

        // Both taps run before any check; routes accumulate, so lastRoute finds each page on its
        // own.
        home.getView().findViewById(R.id.itemFreeEdit).performClick();
        home.getView().findViewById(R.id.itemDraftEdit).performClick();

        // Free edit passes type 0, as opposed to the 3 a template passes below.
        assertEquals(0, lastRoute("mBrushPage").arguments().get("type"));
        assertNotNull(lastRoute("c1DraftsPage"));
    }

    // A cropped photo is recognised (Tesseract behind the OCR stand-in), the use is recorded,
    // and the text goes into the C1 editor.
    @Test
    public void recognisedTextGoesToC1Editor() throws Exception {
        File page = textImage("c1text", "HELLO C1");
        LanguageEntity english = new LanguageEntity();
        english.setId(3);
        english.setRemark("English");
        // Stored before the crop screen starts, so the language is already in preferences when
        // recognition runs.
        PreferencesUtils.putObject("ocr_language", english);
        // Only an intent is started from host(); the crop activity is then built from that
        // captured intent, so it gets the extras the app produced.
        RotateCropActivity.startFromCamera(host(), page.getPath(), true);
        RotateCropActivity crop = Robolectric.buildActivity(RotateCropActivity.class,
                nextStarted(RotateCropActivity.class)).setup().get();

        // Calls crop completion directly with the file's Uri, skipping the cropper's own UI; 900
        // is passed as given.
        crop.onCropComplete(new CropImageTypes.CropResult(Uri.fromFile(page), 900));

        Intent editor = waitForStarted(TextRecognitionTextEditActivity.class);
        // Exactly one recognition request and one usage record per crop.
        assertEquals(1, requests("api/basic/ocr"));
        assertEquals(1, requests("api/ocr/record"));
        // Compared in upper case on both sides, since recognition may not keep the letter case.
        assertTrue(editor.getStringExtra("recognitionEditContent").toUpperCase().contains("HELLO"));
        TextRecognitionTextEditActivity edit = Robolectric.buildActivity(TextRecognitionTextEditActivity.class, editor).setup().get();
        edit.findViewById(R.id.imgMbrushInsertion).performClick();
        assertTrue(((String) lastRoute("mBrushPage").arguments().get("content")).toUpperCase().contains("HELLO"));
    }

    // The template centre lists the tags, each tab the templates of its tag ("all" every
    // template); a template opens in the C1 editor.
    @Test
    public void templateOpensInC1Editor() {
        ServerScreenTest.startedFromTheHub();
        MbrushTempleActivity templates = Robolectric.buildActivity(MbrushTempleActivity.class).setup().get();

        MbrushModelItemAdapter shown = (MbrushModelItemAdapter) ((RecyclerView) templates.findViewById(R.id.recyclerView)).getAdapter();
        // Two templates are the first tab's full list from the server, loaded after a single tag
        // request.
        waitUntil("the templates", () -> shown.getData().size() == 2);
        assertEquals(1, requests("mbrush/template/tag"));
        TabLayout tabs = templates.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        // Each wait checks both the count and the title, so a list left over from the previous tab
        // cannot satisfy it.
        waitUntil("the second tag's template", () -> shown.getData().size() == 1 && "Stars".equals(shown.getData().get(0).getTitle()));
        tabs.getTabAt(1).select();
        waitUntil("the first tag's template", () -> shown.getData().size() == 1 && "Hello".equals(shown.getData().get(0).getTitle()));
        // Invokes the item handler directly instead of clicking a row.
        templates.onCustomItemClick(shown.getData().get(0));

        assertEquals(3, lastRoute("mBrushPage").arguments().get("type"));
    }

    // Flutter's device settings open the manager for the stored C1 with that Wi-Fi name, and
    // "add device" opens the device screen.
    @Test
    public void flutterDeviceSettingsOpenManagerForStoredC1() {
        MbrushDeviceEntity device = new MbrushDeviceEntity();
        device.setSsid("MBrush_1A2B");
        device.setPwd("12345678");
        // A JSON list holding the one device whose Wi-Fi name the push below asks for.
        PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", new Gson().toJson(Collections.singletonList(device)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains intents started while MainActivity launched, so later checks see only those
        // caused by the push.
        startedActivities();

        Map<String, Object> settings = new HashMap<>();
        settings.put("wifiSSID", "MBrush_1A2B");
        pushFromFlutter("c1Setting", settings);

        // The manager receives the stored entity whose SSID matches the pushed wifiSSID.
        Intent manager = nextStarted(MbrushMangerActivity.class);
        assertEquals("MBrush_1A2B", ((MbrushDeviceEntity) manager.getSerializableExtra("serializable_data")).getSsid());
        pushFromFlutter("c1AddDriver", new HashMap<>());
        // Polls because the device screen may start after the push returns, so nextStarted alone
        // could miss it.
        waitUntil("the device screen", () -> startedActivities().contains(DeviceActivity.class.getName()));
    }

    // Rule: a Wi-Fi name that was never stored opens nothing.
    @Test
    public void unknownC1OpensNoManager() {
        // An empty stored list, so no Wi-Fi name can match.
        PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", "[]");
        Robolectric.buildActivity(MainActivity.class).setup();
        startedActivities();

        Map<String, Object> settings = new HashMap<>();
        settings.put("wifiSSID", "MBrush_FFFF");
        pushFromFlutter("c1Setting", settings);

        // Empty after the earlier drain, which shows the push itself started no activity.
        assertTrue(startedActivities().isEmpty());
    }

    // The help page shows the C1 questions from the server.
    @Test
    public void helpListsQuestions() {
        MbrushHelpActivity help = Robolectric.buildActivity(MbrushHelpActivity.class).setup().get();

        // The question request must arrive before the rows are searched; layOut is applied to the
        // recycler first so showsText can read the rendered rows.
        waitForRequest("api/common/question");
        waitUntil("the questions", () -> showsText(layOut(help.findViewById(R.id.recyclerView)), "The printer is not found"));
        // The banner is requested exactly once while the help page loads.
        assertEquals(1, requests("api/setting/operate_banner"));
    }
}
