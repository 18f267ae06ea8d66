package com.welmelio.peripage.mvp.ui.activity.plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpHistoryAdapter;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddBarCodeFragment;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivity;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpToolsFragment;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import app.imaging.ImageEnhancer;
import app.network.PendingWork;
import app.printer2.DeviceManager;
import app.session.AppSession;
import app.storage.PlpDraftDao;
import serverstandin.ServerStandIn;

/**
 * PLP portable label printer jobs: template details, the label editor, printing on the
 * stand-in printer with the local history, the history list, the tools tab and the paper roll
 * activation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlpPrinterTest extends PrinterFamilyTestBase {

    private static final String PAPER_CODE = "https://ccm.example/p?c=0123456789ABCDEF0123456789ABCDEF";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The template the server stand-in describes as "Spice jar". */
    private static TemplateDetailsBean spiceJar() {
        JsonObject json = new JsonObject();
        json.addProperty("id", 21);
        json.addProperty("title", "Spice jar");
        json.addProperty("label_id", 21);
        json.addProperty("thumb_uri", "http://api.example/files/template-spice.png");
        json.addProperty("print_image", "http://api.example/files/template-spice.png");
        return new Gson().fromJson(json, TemplateDetailsBean.class);
    }

    private static void editorAction(String action) {
        EventBus.getDefault().post(new MessageEvent("action_fuction_id", action, ""));
        idle();
    }

    // A template's details (each template its own) and the recommendations come from the
    // server and are shown.
    @Test
    public void templateDetailsAreShown() {
        ServerScreenTest.startedFromTheHub();
        PlpTemplateDetailsActivity.start(host(), 22);
        PlpTemplateDetailsActivity folder = Robolectric.buildActivity(PlpTemplateDetailsActivity.class,
                nextStarted(PlpTemplateDetailsActivity.class)).setup().get();
        TextView folderTitle = folder.findViewById(R.id.tvTitle);
        waitUntil("the template title", () -> folderTitle.getText().toString().equals("File folder"));
        assertEquals("Office", ((TextView) folder.findViewById(R.id.tvLabelType)).getText().toString());

        PlpTemplateDetailsActivity.start(host(), 21);
        PlpTemplateDetailsActivity details = Robolectric.buildActivity(PlpTemplateDetailsActivity.class,
                nextStarted(PlpTemplateDetailsActivity.class)).setup().get();

        TextView title = details.findViewById(R.id.tvTitle);
        waitUntil("the template title", () -> title.getText().toString().equals("Spice jar"));
        assertEquals("Kitchen", ((TextView) details.findViewById(R.id.tvLabelType)).getText().toString());
        assertEquals(2, requests("api/ccm_template/detail"));
        waitForRequest("api/ccm_template/recommend");
    }

    // A text added in the editor is part of the label handed to the print screen.
    @Test
    public void designedLabelGoesToPrintScreen() throws Exception {
        connectPrinter("P21");
        PlpEditorActivity.launch(host(), 0, 0);
        Robolectric.buildActivity(PlpEditorActivity.class, nextStarted(PlpEditorActivity.class)).setup();
        idle();

        editorAction("EDITOR_ADD_TEXT");
        editorAction("EDITOR_SETTING_PRINT");

        waitForStarted(PlpPrintActivity.class);
        EditorBean label = (EditorBean) PreferencesUtils.getObject(app(), "plpPrintEntity");
        assertEquals(1, label.getContent().size());
        assertEquals("text", label.getContent().get(0).getType());
        assertEquals(app().getString(R.string.notes_text), label.getContent().get(0).getText());
        // The captured label is white paper inside its border, not a dark shape.
        Bitmap page = ImageEnhancer.copyCachedBitmap(false);
        int light = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                light += android.graphics.Color.red(page.getPixel(x, y)) > 128 ? 1 : 0;
            }
        }
        assertTrue("mostly white", light > page.getWidth() * page.getHeight() / 2);
    }

    // A label saved from the editor is uploaded and kept by the server with its title and
    // text; the editor closes on the server's answer.
    @Test
    public void savedLabelIsKeptByTheServer() throws Exception {
        ServerScreenTest.startedFromTheHub();
        ServerScreenTest.signIn("42", "token-42");
        try {
            saveLabel("Spices", 1);

            assertEquals(2, requests("api/file/oss"));
            List<JsonObject> labels = server.stored("labels");
            JsonObject kept = labels.get(labels.size() - 1);
            assertEquals("Spices", kept.get("title").getAsString());
            assertTrue(kept.get("content").getAsString().contains(app().getString(R.string.notes_text)));
        } finally {
            AppSession.getInstance().setToken("");
            AppSession.getInstance().setUserInfo(null);
        }
    }

    // A CODABAR barcode chosen after EAN-8 keeps every digit typed; the label to print holds it.
    @Test
    public void codabarAfterEan8KeepsTheWholeCode() throws Exception {
        connectPrinter("P21");
        PlpEditorActivity.launch(host(), 0, 0);
        PlpEditorActivity editor = Robolectric.buildActivity(PlpEditorActivity.class, nextStarted(PlpEditorActivity.class)).setup().get();
        idle();
        editorAction("EDITOR_ADD_BAR_CODE");
        View panel = findFragment(editor, EditorAddBarCodeFragment.class).getView();
        panel.findViewById(R.id.tvEAN8).performClick();
        panel.findViewById(R.id.tvCODABAR).performClick();
        ((EditText) panel.findViewById(R.id.etCode)).setText("12345678901");
        panel.findViewById(R.id.imgSure).performClick();
        waitUntil("the barcode on the label", () -> findFragment(editor, EditorAddBarCodeFragment.class).isHidden());

        editorAction("EDITOR_SETTING_PRINT");

        waitForStarted(PlpPrintActivity.class);
        EditorBean label = (EditorBean) PreferencesUtils.getObject(app(), "plpPrintEntity");
        assertEquals("12345678901", label.getContent().get(0).getCodeValue());
    }

    /** Saves a label of that many texts from the editor under that title; the editor closes on the server's answer. */
    private static void saveLabel(String title, int texts) {
        PlpEditorActivity.launch(host(), 0, 0);
        ActivityController<PlpEditorActivity> editor = Robolectric.buildActivity(PlpEditorActivity.class, nextStarted(PlpEditorActivity.class)).setup();
        idle();
        for (int i = 0; i < texts; i++) {
            editorAction("EDITOR_ADD_TEXT");
        }

        EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SAVE_LABEL", title));

        waitUntil("the editor to close on the saved label", editor.get()::isFinishing);
        // gone, it hears no later editor's events
        editor.pause().stop().destroy();
    }

    // Rule: an empty label is neither printed nor saved.
    @Test
    public void emptyLabelIsNotPrinted() throws Exception {
        connectPrinter("P21");
        PlpEditorActivity.launch(host(), 0, 0);
        Robolectric.buildActivity(PlpEditorActivity.class, nextStarted(PlpEditorActivity.class)).setup();
        idle();

        editorAction("EDITOR_SETTING_PRINT");

        assertTrue(!startedActivities().contains(PlpPrintActivity.class.getName()));
    }

    // Printing a template sends the label to the printer and keeps it in the local history.
    @Test
    public void labelIsPrintedAndKeptInHistory() throws Exception {
        PlpDraftDao.getInstance().deleteAllPlp();
        printSpiceJarOn("P21");
        // the strip is as long as the label it follows
        assertEquals(printer.pages().get(0).height, printer.pages().get(1).height);
        List<?> history = PlpDraftDao.getInstance().findLabelsWithThumb(0, "desc");
        assertEquals(1, history.size());
        GetUserPlpLabelBean kept = (GetUserPlpLabelBean) history.get(0);
        assertEquals(21, kept.getLabel_id());
        assertEquals("http://api.example/files/template-spice.png", kept.getThumb_uri());
    }

    /** Links a printer of that model, then prints the "Spice jar" template from the label print screen. */
    private void printSpiceJarOn(String model) throws Exception {
        connectPrinter(model);
        PreferencesUtils.put("plpPrintEntity", spiceJar());
        ImageEnhancer.setCachedBitmap(Bitmap.createBitmap(240, 96, Bitmap.Config.ARGB_8888));
        PlpPrintActivity.launch(host(), -1L, false, 30);
        PlpPrintActivity print = Robolectric.buildActivity(PlpPrintActivity.class, nextStarted(PlpPrintActivity.class)).setup().get();
        idle();

        print.findViewById(R.id.tvPrint).performClick();

        waitUntil("the label and its cut strip on the printer", () -> printer.pages().size() == 2);
    }

    // On a plain P10: Print first asks the printer for its paper left, and its answer starts
    // the print.
    @Test
    public void plainP10PrintsAfterItsPaperQuery() throws Exception {
        printSpiceJarOn("P10");
    }

    // The history tab lists the labels printed before, and one printed again from it reopens
    // in the editor with its text; the drafts tab lists the labels saved on the server, each with
    // its own content.
    @Test
    public void historyListsPrintedLabels() throws Exception {
        ServerScreenTest.startedFromTheHub();
        ServerScreenTest.signIn("42", "token-42");
        try {
            saveLabel("Jam", 1);
            saveLabel("Tea", 2);
            PlpDraftDao.getInstance().deleteAllPlp();
            // a label printed from the editor before, with one text
            String image = textImage("plp-basil", "Basil").getPath();
            EditorBean basil = new Gson().fromJson("{\"content\":[{\"type\":\"text\",\"text\":\"Basil\"}]}", EditorBean.class);
            basil.setImgsList(Arrays.asList(image, image));
            PlpDraftDao.getInstance().saveLabel(basil);
            connectPrinter("P21");
            PlpDraftActivity drafts = Robolectric.buildActivity(PlpDraftActivity.class).setup().get();

            RecyclerView list = drafts.findViewById(R.id.recyclerView);
            waitUntil("the history", () -> rows(list) == 1);
            SmartRefreshLayout refresh = drafts.findViewById(R.id.refreshLayout);
            waitUntil("the history's refresh to end", () -> refresh.getState() == RefreshState.None);
            long printed = ((GetUserPlpLabelBean) ((PlpHistoryAdapter) list.getAdapter()).getData().get(0)).getPrintTime();

            clickRow(list, 0, R.id.tvPrint);
            PlpPrintActivity print = Robolectric.buildActivity(PlpPrintActivity.class, waitForStarted(PlpPrintActivity.class)).setup().get();
            idle();
            print.findViewById(R.id.tvPrint).performClick();
            waitUntil("the label on the printer", () -> printer.pages().size() == 2);
            waitUntil("the history's reload", () -> refresh.getState() == RefreshState.None
                    && ((GetUserPlpLabelBean) ((PlpHistoryAdapter) list.getAdapter()).getData().get(0)).getPrintTime() != printed);
            clickRow(list, 0, R.id.rlRootView);
            PlpEditorActivity editor = Robolectric.buildActivity(PlpEditorActivity.class, nextStarted(PlpEditorActivity.class)).setup().get();
            idle();
            // the label's text is back on the label
            assertEquals(1, ((ViewGroup) editor.findViewById(R.id.containerFrame)).getChildCount());

            drafts.findViewById(R.id.tvTabSave).performClick();
            waitUntil("the saved labels", () -> saved(list, "Jam") != null && saved(list, "Tea") != null);
            assertEquals(1, saved(list, "Jam").getContent().size());
            assertEquals(app().getString(R.string.notes_text), saved(list, "Jam").getContent().get(0).getText());
            assertEquals(2, saved(list, "Tea").getContent().size());
        } finally {
            AppSession.getInstance().setToken("");
            AppSession.getInstance().setUserInfo(null);
        }
    }

    /** The label of that title the list shows, or null. */
    private static GetUserPlpLabelBean saved(RecyclerView list, String title) {
        for (Object label : ((PlpHistoryAdapter) list.getAdapter()).getData()) {
            if (label instanceof GetUserPlpLabelBean && title.equals(((GetUserPlpLabelBean) label).getTitle())) {
                return (GetUserPlpLabelBean) label;
            }
        }
        return null;
    }

    // The tools tab opens text recognition and the AR photo.
    @Test
    public void toolsTabOpensTools() {
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = hub.get();
        PlpToolsFragment tools = new PlpToolsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        idle();
        startedActivities();

        tools.getView().findViewById(R.id.llTextScanner).performClick();
        tools.getView().findViewById(R.id.flAR).performClick();

        List<String> started = startedActivities();
        assertTrue(started.toString(), started.contains(TextRecognitionActivity.class.getName()));
        assertTrue(started.toString(), started.contains(ARActivity.class.getName()));
        // While shown, the tab asks for the server's key again each time the stand-in refuses it:
        // closed, so that stops.
        hub.pause().stop().destroy();
    }

    // A tap on the tools tab's banner records the tap and opens the banner's page once.
    @Test
    public void toolsBannerTapOpensItsPageOnce() {
        ServerScreenTest.startedFromTheHub();
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        PlpToolsFragment tools = new PlpToolsFragment();
        hub.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        View banner = tools.getView().findViewById(R.id.imagePlpTools);
        waitUntil("the banner", banner::hasOnClickListeners);
        startedActivities();

        banner.performClick();

        waitForStarted(CommonWebActivity.class);
        waitForRequest("api/banner/record");
        PendingWork.awaitAnswered();
        assertFalse(startedActivities().contains(CommonWebActivity.class.getName()));
        hub.pause().stop().destroy();
    }

    // A scanned paper-roll code on a connected P10 is checked and bound by the server, whose
    // paper details open.
    @Test
    public void scannedPaperRollIsBoundAndItsDetailsShown() throws Exception {
        ServerScreenTest.startedFromTheHub();
        connectPrinter("P10");
        PlpScanActivity scan = Robolectric.buildActivity(PlpScanActivity.class).setup().get();

        scan.onScanQRCodeSuccess(PAPER_CODE);

        Intent details = waitForStarted(ConsumableDetailsActivity.class);
        ServerStandIn.Received sent = received("api/ccm_paper/bind").get(0);
        assertEquals("0123456789ABCDEF0123456789ABCDEF", sent.fields.get("qrcode").getAsString());
        assertEquals("SNP100001", sent.fields.get("device_sn").getAsString());
        PlpPaperMileageDetailsEntity roll = (PlpPaperMileageDetailsEntity) details.getSerializableExtra("serializable_data");
        assertEquals("White label 40x30", roll.getTitle());
        assertEquals(lastRoll().get("active_record_id").getAsString(), roll.getActive_record_id());
    }

    // Rule: a roll bound to one printer is refused on another.
    @Test
    public void rollBoundToAnotherPrinterIsRefused() throws Exception {
        ServerScreenTest.startedFromTheHub();
        String code = "https://ccm.example/p?c=FEDCBA9876543210FEDCBA9876543210";
        connectPrinter("P10");
        Robolectric.buildActivity(PlpScanActivity.class).setup().get().onScanQRCodeSuccess(code);
        waitForStarted(ConsumableDetailsActivity.class);
        DeviceManager.getInstance().disconnect();
        waitUntil("the P10 to go", () -> !DeviceManager.getInstance().isConnected());
        printer.close();

        connectPrinter("P11");
        PlpScanActivity scan = Robolectric.buildActivity(PlpScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess(code);

        waitUntil("the refusal", () -> showsText(scan.getWindow().getDecorView(), app().getString(R.string.str_scanning_code_invalid)));
        assertEquals("SNP100001", lastRoll().get("device_sn").getAsString());
    }

    private static JsonObject lastRoll() {
        List<JsonObject> rolls = server.stored("papers");
        return rolls.get(rolls.size() - 1);
    }

    // The scan screen's help fetches the mileage introduction, keeps its text and opens it.
    @Test
    public void scanHelpOpensTheMileageIntroduction() {
        ServerScreenTest.startedFromTheHub();
        PlpScanActivity scan = Robolectric.buildActivity(PlpScanActivity.class).setup().get();

        scan.findViewById(R.id.imgHelp).performClick();

        waitForStarted(CommonWebActivity.class);
        assertEquals(1, requests("api/doc/ccm"));
        assertEquals("Each roll of label paper comes with a mileage that counts down as you print.",
                PreferencesUtils.getString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", ""));
    }

    // Rule: a code too short to be a paper-roll code never reaches the server.
    @Test
    public void shortCodeIsRejected() throws Exception {
        connectPrinter("P10");
        PlpScanActivity scan = Robolectric.buildActivity(PlpScanActivity.class).setup().get();

        scan.onScanQRCodeSuccess("W4030");
        idle();

        assertTrue(showsText(scan.getWindow().getDecorView(), app().getString(R.string.str_scanning_code_format_error)));
        assertEquals(0, requests("api/ccm_paper/bind"));
    }

    // An activated roll's details show its code, remaining mileage, the printers it fits and
    // the connected P10's current mileage.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void activatedRollShowsMileage() throws Exception {
        connectPrinter("P10");
        PlpPaperMileageDetailsEntity roll = new Gson().fromJson("{\"title\":\"White label 40x30\",\"title_translates\":\"White label 40x30\","
                + "\"image_uri\":\"http://api.example/files/paper-white.png\","
                + "\"code\":\"W4030\",\"mileage\":500,\"extra_mileage\":0,\"status\":1,\"category\":1,"
                + "\"active_time\":\"2024-01-01 10:00:00\",\"channel\":\"12\"}", PlpPaperMileageDetailsEntity.class);
        ConsumableDetailsActivity.startWithDetails(host(), roll);
        ConsumableDetailsActivity details = Robolectric.buildActivity(ConsumableDetailsActivity.class,
                nextStarted(ConsumableDetailsActivity.class)).setup().get();

        assertTrue(showsText(details.getWindow().getDecorView(), "W4030"));
        assertTrue(showsText(details.getWindow().getDecorView(), "500mm"));
        // On a 360 x 800 screen the printers label stands whole right above the cards it names.
        TextView label = details.findViewById(R.id.tvTurbineTypes);
        Rect seen = new Rect();
        assertTrue("the printers label whole above its cards", label.getText().length() > 0 && label.getGlobalVisibleRect(seen)
                && seen.height() == label.getHeight() && label.getHeight() > 0 && label.getBottom() <= details.findViewById(R.id.cvL1).getTop());
        assertTrue(showsText(details.findViewById(R.id.cvL1), "L1") && details.findViewById(R.id.cvL1).getHeight() > 0);
        assertTrue(showsText(details.findViewById(R.id.cvP10), "P10") && details.findViewById(R.id.cvP10).getHeight() > 0);
        // Below the roll's picture the last row, the printer's current mileage, can be scrolled into view.
        ImageView picture = details.findViewById(R.id.imgProduct);
        TextView current = details.findViewById(R.id.tvCurrentMileage);
        waitUntil("the roll's picture and the current mileage", () -> picture.getHeight() > 0 && current.getText().toString().equals("5000mm"));
        current.requestRectangleOnScreen(new Rect(0, 0, current.getWidth(), current.getHeight()), true);
        idle();
        assertTrue("the current mileage whole on screen", current.getHeight() > 0 && current.getGlobalVisibleRect(seen)
                && seen.height() == current.getHeight());
    }
}
