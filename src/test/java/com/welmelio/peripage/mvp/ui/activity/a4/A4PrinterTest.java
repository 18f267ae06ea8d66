/*
 * Runs the A4 print flows through the app's real screens under Robolectric with native graphics.
 * Results are checked as preferences written, server requests since the test began, started
 * intents, and pages the StandInPrinter received. Most tests connect an A40 through the base
 * class, build MainActivity or another screen, and trigger a click or a Flutter route push. They
 * then run the looper until the expected request, intent, dialog state or printed page appears.
 * Flutter entry points go through the FlutterBoost delegate with the argument maps the native
 * routes read, and document pages open through openLoaded because the PDF viewer cannot decode
 * here.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.Callbacks;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.fragment.a4home.A4HomeFragment;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.OutOfPaperDialog;
import com.welmelio.peripage.util.PreferencesUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serverstandin.ServerStandIn;

/**
 * A4 printer jobs: paper selection, server-converted documents and spreadsheets, photo
 * printing on the stand-in A40, document copy, and the Flutter template, history and editor
 * round trips through the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class A4PrinterTest extends PrinterFamilyTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void pushFromFlutter(String url, Map<String, Object> arguments) {
        // Calls the native-route handler of the FlutterBoost delegate directly, as a Flutter page
        // pushing that page name would; every caller sets up MainActivity before pushing.
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName(url).arguments(arguments).build());
        // The idle runs what the route handler posted to the main thread.
        idle();
    }

    private static File pdf(String name) throws Exception {
        File file = new File(app().getFilesDir(), name);
        try (PDDocument document = new PDDocument()) {
            // Writes an empty one-page A4 PDF with PDFBox under whatever name it is given, so a
            // .docx or .xlsx name can carry PDF bytes.
            document.addPage(new PDPage(PDRectangle.A4));
            document.save(file);
        }
        return file;
    }

    /**
     * Opens the A4 print page on a converted file. Its viewer decodes with pdfium, whose native
     * library the JVM cannot load: the page's background tasks are held while it starts, then its
     * fetch of the file is run, the viewer takes the stream (its decode is held and never runs),
     * and the page's load listener is told the document loaded, as the viewer tells it after a decode.
     */
    private static A4DocumentPrintActivity openLoaded(Intent start, int pages) throws Exception {
        List<Runnable> held = new ArrayList<>();
        // Capturing AsyncTask work in held keeps it from running while the activity is created.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        A4DocumentPrintActivity print;
        try {
            print = Robolectric.buildActivity(A4DocumentPrintActivity.class, start).setup().get();
            // held is copied and then cleared, so tasks queued while the fetch runs, such as the
            // viewer's decode, land in held again and are never run by this loop.
            List<Runnable> started = new ArrayList<>(held);
            held.clear();
            for (Runnable task : started) {
                // Each task runs on its own thread and is joined before the next, so network work
                // stays off the main thread while the order stays fixed.
                Thread fetch = new Thread(task);
                fetch.start();
                fetch.join();
            }
            idle();
        } finally {
            // Reset in finally, so a failure during start does not leave later AsyncTasks
            // captured.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        Field callbacks = PDFView.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        ((Callbacks) callbacks.get(print.findViewById(R.id.pdfview))).callOnLoadComplete(pages);
        return print;
    }

    /** Opens a document the way another app hands one over, with an A40 connected. */
    private DocumentPrePrintActivity openDocument(File document) throws Exception {
        connectPrinter("A40");
        // An ACTION_VIEW intent aimed explicitly at DocumentPrePrintActivity, with a file Uri as
        // its data, as another app would send it.
        return Robolectric.buildActivity(DocumentPrePrintActivity.class,
                new Intent(Intent.ACTION_VIEW).setClass(app(), DocumentPrePrintActivity.class)
                        .setData(Uri.fromFile(document))).setup().get();
    }

    // Choosing the large A4 width on the home page stores it and shows the A4 paper.
    @Test
    public void homeSwitchesToLargeA4Paper() throws Exception {
        connectPrinter("A40");
        // Starting from 0 lets the assert on 2 show that the choice was stored.
        PreferencesUtils.putInt("a4DeviceType", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        A4HomeFragment home = findFragment(main, A4HomeFragment.class);
        TextView paper = home.getView().findViewById(R.id.tvChangPaperSize);

        paper.performClick();
        // cvFirstItem in the size popup is the large A4 choice, which this test expects to be
        // stored as a4DeviceType 2.
        popup(main).findViewById(R.id.cvFirstItem).performClick();
        idle();

        assertEquals(2, PreferencesUtils.getInt("a4DeviceType", 0));
        assertTrue(paper.getText().toString(), paper.getText().toString().contains("A4"));
    }

    // The home page's picture design opens the tattoo editor for A4 on an A4 page (210 x 297 mm).
    @Test
    public void pictureDesignOpensEditorOnA4Page() throws Exception {
        connectPrinter("A40");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tools = findFragment(main, A4HomeFragment.class).getView().findViewById(R.id.recyclerViewS);
        // Drains what setting up the main screen started, so nextStarted sees only what the row
        // click starts.
        startedActivities();

        clickRow(tools, 1, R.id.itemView);

        TattooEditActivity editor = laidOut(Robolectric.buildActivity(TattooEditActivity.class,
                nextStarted(TattooEditActivity.class)).setup().get());
        assertEquals(app().getString(R.string.str_tattoo_4_a4), ((TextView) editor.findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup page = editor.findViewById(R.id.llContent);
        // The page view is added and sized after layout, so the test waits for one child with a
        // height.
        waitUntil("the page", () -> page.getChildCount() == 1 && page.getChildAt(0).getHeight() > 0);
        // The page keeps A4 proportions within 2 px: a page 1080 px wide must be 1080 * 297 / 210
        // = 1527 px high.
        assertEquals(page.getWidth() * 297 / 210, page.getChildAt(0).getHeight(), 2);
    }

    // Rule: on connecting, a paper type the model cannot feed is reset: the A40 has no paged
    // paper (3) and goes back to roll paper (0).
    @Test
    public void connectingA40DropsPagedPaper() throws Exception {
        // Set before connecting, because the reset happens when the printer connects.
        PreferencesUtils.putInt("a4PrintPaperType", 3);

        connectPrinter("A40");

        // The default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0, PreferencesUtils.getInt("a4PrintPaperType", -1));
    }

    // A document imported on the A4 home is uploaded for conversion, the A4 print page
    // fetches the converted file from the server's (http) link, prints its pages on the A40 and
    // records the print.
    @Test
    public void importedDocumentIsConvertedAndPrinted() throws Exception {
        connectPrinter("A40");
        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
        // The stand-in server does no conversion: it hands back what it received, so the
        // "document" sent is already a PDF.
        File report = pdf("report.docx");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards the main screen's own starts before the document entry is clicked.
        startedActivities();
        findFragment(main, A4HomeFragment.class).getView().findViewById(R.id.llDocumentPrinting).performClick();
        DocumentPrePrintActivity documents = laidOut(Robolectric.buildActivity(DocumentPrePrintActivity.class,
                nextStarted(DocumentPrePrintActivity.class)).setup().get());
        documents.findViewById(R.id.tvImportFileHint).performClick();
        // The import click starts a picker for a result; receiveResult hands the file Uri back as
        // the picker would.
        Intent pick = shadowOf(documents).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(documents).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));

        waitForRequest("openapi/v1/file/upload_aliyun_doc");
        Intent start = waitForStarted(A4DocumentPrintActivity.class);
        assertEquals("report.docx", start.getStringExtra("a4_print_file_name"));
        String link = start.getStringExtra("box_preview_ulr");
        // The link must point into the server's FILES area, which the print page then fetches
        // from.
        assertTrue(link, link.startsWith(ServerStandIn.FILES));
        // The upload carries exactly one file part.
        assertEquals(1, received("openapi/v1/file/upload_aliyun_doc").get(0).files.size());

        // The path the server counts for that file is the link without its FILES prefix, under
        // files/; e.g. FILES + "a.pdf" gives files/a.pdf.
        String file = "files/" + link.substring(ServerStandIn.FILES.length());
        A4DocumentPrintActivity print = openLoaded(start, 1);
        // Once the viewer shows the streamed file, the page downloads a local copy, which the
        // print renders from, and drops its loading dialog.
        waitUntil("the converted file downloaded", () -> requests(file) == 2 && !print.isLoadingDialogShowing());
        print.findViewById(R.id.imBtnPrint).performClick();

        // The print counts as done once the printer holds any page; the history preference must
        // then name the file.
        waitUntil("the page on the printer", () -> !printer.pages().isEmpty());
        assertTrue(PreferencesUtils.getString("PRINTRECORD", "").contains("report.docx"));
    }

    // A spreadsheet is converted on the server and opens on the spreadsheet print page; a new
    // layout (landscape, scaled to fit) asks the server for a new preview of the same source file.
    @Test
    public void spreadsheetIsConvertedAndRelaidOut() throws Exception {
        // The stand-in server does no conversion: it hands back what it received, so the
        // "spreadsheet" sent is already a PDF.
        File sheet = pdf("sales.xlsx");
        openDocument(sheet);
        // An .xlsx upload leads to the spreadsheet print page, not the document print page.
        Intent excel = waitForStarted(A4ExcelPrintActivity.class);
        A4ExcelPrintActivity print = Robolectric.buildActivity(A4ExcelPrintActivity.class, excel).setup().get();
        // showFile is given a local PDF directly, so no viewer fetch has to be run here.
        print.showFile(pdf("sales-preview.pdf"));
        idle();

        print.findViewById(R.id.imgMontage).performClick();
        // The layout panel opens as a popup, and its confirm sends the new layout.
        popup(print).findViewById(R.id.tvConfirm).performClick();

        waitForRequest("openapi/v1/file/print_preview");
        // The uploaded file's name is the first key of the first upload's files map.
        String uploaded = received("openapi/v1/file/upload_aliyun_doc").get(0).files.keySet().iterator().next();
        assertEquals("sales.xlsx", uploaded);
        String fileId = received("openapi/v1/file/print_preview").get(0).fields.get("fileId").getAsString();
        // The preview link must hold the fileId sent by the relayout between a slash and a dash,
        // which ties both requests to the same source file.
        assertTrue(excel.getStringExtra("box_preview_ulr"), excel.getStringExtra("box_preview_ulr").contains("/" + fileId + "-"));
    }

    /** The A4 photo print screen of one photo on a connected A40, as the photo picker starts it. */
    private A4PhotoPrintActivity openPhotoPrint() throws Exception {
        connectPrinter("A40");
        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
        // the screens before this one have loaded OpenCV, which the photo print screen works with
        ImageEnhancer.initOpenCv(app());
        A4PhotoPrintActivity.startPhotoPrintList(host(), 15, 2, "holiday", "img", 1,
                new ArrayList<>(Collections.singletonList(photo("holiday", 800, 600).getPath())), "", "A4_图片打印");
        // The host activity starts the screen, and nextStarted takes that intent back so the
        // activity can be built with it.
        return Robolectric.buildActivity(A4PhotoPrintActivity.class, nextStarted(A4PhotoPrintActivity.class)).setup().get();
    }

    // Photos laid out on A4 pages print on the A40, and the print is recorded for the history.
    @Test
    public void photoPrintsOnA40() throws Exception {
        A4PhotoPrintActivity print = openPhotoPrint();
        // Two seconds of looper time let the screen's delayed posts of up to 2 s run before print
        // is clicked.
        idleFor(2000);

        print.findViewById(R.id.imBtnPrint).performClick();

        waitUntil("the photo page on the printer", () -> !printer.pages().isEmpty());
        // The history preference must name the photo after the print.
        assertTrue(PreferencesUtils.getString("PRINTRECORD", "").contains("holiday"));
    }

    // Rule: the photo print settings show no print mode, page layouts, font size or Korean
    // print method, as the screen hides those panels.
    @Test
    public void photoSettingsHideUnusedPanels() throws Exception {
        A4PhotoPrintActivity print = openPhotoPrint();
        idle();

        // The settings open as a popup over the print screen.
        print.findViewById(R.id.llSetting).performClick();
        View settings = popup(print);

        assertTrue(settings.findViewById(R.id.tvRollPaper).isShown());
        for (int id : new int[]{R.id.tvTextPrint, R.id.llMinimo1, R.id.llA3Minimo1, R.id.fontSizeSeekBar, R.id.llSplitMethod}) {
            // isShown is false when the view or any parent is hidden, so a panel hidden through
            // its container passes; the resource entry name labels a failing id.
            assertTrue(app().getResources().getResourceEntryName(id), !settings.findViewById(id).isShown());
        }
    }

    // A cropped paper document is shown on the copy page and goes to A4 photo printing.
    @Test
    public void copiedDocumentGoesToPhotoPrint() throws Exception {
        connectPrinter("A40");
        File scan = photo("scan", 600, 800);
        A4DocumentCopyActivity copy = Robolectric.buildActivity(A4DocumentCopyActivity.class).setup().get();

        // Posted on the default bus, which the copy page subscribed to when it was set up; the
        // event carries the scan's path.
        EventBus.getDefault().post(new MessageEvent(10168, 1, scan.getPath()));
        idle();
        // The hint is gone once the scan is shown.
        assertEquals(View.GONE, copy.findViewById(R.id.imgA4PictureHint).getVisibility());
        copy.findViewById(R.id.tvSure).performClick();

        Intent print = nextStarted(A4PhotoPrintActivity.class);
        // The photo list extra must hold exactly the scan path.
        assertEquals(Collections.singletonList(scan.getPath()), print.getSerializableExtra("box_preview_image_list"));
    }

    // A template printed from Flutter opens the A4 print page on the template's file.
    @Test
    public void flutterTemplateOpensA4Print() {
        // The main screen is set up so the route push has a screen to start from; its own starts
        // are drained next.
        Robolectric.buildActivity(MainActivity.class).setup();
        startedActivities();
        Map<String, Object> args = new HashMap<>();
        // The data has an a4Letter entry with a file and an empty legal entry, both with
        // printFileType 2; the print page must open on the a4Letter file.
        args.put("data", "{\"printFileType\":2,\"a4Letter\":{\"fileName\":\"Menu\",\"filePath\":\"http://api.example/files/menu.pdf\",\"printFileType\":2},"
                + "\"legal\":{\"fileName\":\"\",\"filePath\":\"\",\"printFileType\":2}}");

        pushFromFlutter("templatePrint", args);

        Intent print = waitForStarted(A4DocumentPrintActivity.class);
        // For this data the page receives the file type "pdf".
        assertEquals("pdf", print.getStringExtra("a4_print_file_type"));
        assertEquals("Menu", ((TemplatePrintEntity) print.getSerializableExtra("serializable_data")).getA4Letter().getFileName());
    }

    // Reprinting a history entry opens the A4 print page on that entry's document.
    @Test
    public void historyEntryIsReprinted() {
        CacheRecordBean record = new CacheRecordBean();
        record.setId(7);
        record.setTitle("minutes.pdf");
        record.setGroupType("File");
        record.setDocType("pdf");
        record.setType(1);
        record.setUrl("http://api.example/files/minutes.pdf");
        // The record is saved in PRINTRECORD first, because a reprint must find the entry in the
        // stored history, as the next test shows for a missing one.
        PreferencesUtils.putString("PRINTRECORD", new Gson().toJson(Collections.singletonList(record)));
        Robolectric.buildActivity(MainActivity.class).setup();
        startedActivities();
        Map<String, Object> args = new HashMap<>();
        // The route receives the entry as JSON under entity.
        args.put("entity", new Gson().toJson(record));

        pushFromFlutter("againPrint", args);

        Intent print = waitForStarted(A4DocumentPrintActivity.class);
        assertEquals("minutes.pdf", print.getStringExtra("a4_print_file_name"));
        assertEquals("http://api.example/files/minutes.pdf", print.getStringExtra("box_preview_ulr"));
    }

    // Rule: an entry no longer in the history opens nothing.
    @Test
    public void removedHistoryEntryIsNotReprinted() {
        // An empty JSON array is a history with no entries.
        PreferencesUtils.putString("PRINTRECORD", "[]");
        Robolectric.buildActivity(MainActivity.class).setup();
        startedActivities();
        CacheRecordBean record = new CacheRecordBean();
        record.setId(9);
        record.setGroupType("File");
        Map<String, Object> args = new HashMap<>();
        args.put("entity", new Gson().toJson(record));

        pushFromFlutter("againPrint", args);
        // The extra idle lets any posted start happen before the queue is checked for being empty.
        idle();

        assertTrue(startedActivities().isEmpty());
    }

    // A page finished in the Flutter picture-and-text editor goes to A4 printing.
    @Test
    public void graphicEditorPageGoesToA4Print() throws Exception {
        // 595 x 842 has the proportions of an A4 page.
        File page = photo("notes", 595, 842);
        Robolectric.buildActivity(MainActivity.class).setup();
        startedActivities();
        Map<String, Object> args = new HashMap<>();
        args.put("orientation", 1);
        args.put("imageUrl", page.getPath());
        args.put("imageUrls", new Gson().toJson(Collections.singletonList(page.getPath())));
        args.put("title", "Notes");

        pushFromFlutter("a4GraphicPrint", args);

        Intent print = waitForStarted(A4WrongPrintActivity.class);
        assertEquals("Notes", print.getStringExtra("a4_print_file_name"));
        // Besides the intent, the page path must be saved under KEY_A4_PHOTO_LIST.
        assertTrue(PreferencesUtils.getString("KEY_A4_PHOTO_LIST", "").contains(page.getPath()));
        assertNotNull(print);
    }

    /** The hub's print of one A4 photo page, in that many copies, as Flutter asks for it. */
    private static Map<String, Object> hubPrint(int copies) throws Exception {
        Map<String, Object> print = new HashMap<>();
        // One 600 x 800 photo as the only page; paperWidth 210 is the A4 width in mm, and copies
        // sets how many pages the printer receives.
        print.put("pathArr", new ArrayList<>(Collections.singletonList(photo("page", 600, 800).getPath())));
        print.put("colorType", 1);
        print.put("copies", copies);
        print.put("mode", 1);
        print.put("paperWidth", 210);
        return print;
    }

    // Cancelling a 3-page A4 print while the A40 still prints its first page closes the
    // print dialog, and no further page goes out.
    @Test
    public void cancelledA4PrintClosesItsDialog() throws Exception {
        connectPrinter("A40");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Holding keeps the printer from finishing a page, so the job is still on its first page
        // when it is cancelled.
        printer.hold(true);
        pushFromFlutter("pdfPrintAction", hubPrint(3));
        waitUntil("the first page on the printer", () -> printer.pages().size() == 1);

        OfficePrintDialog dialog = lastShown(OfficePrintDialog.class);
        dialog.findViewById(R.id.tv_cancel_print).performClick();
        // Cancel asks for confirmation in a popup over the main screen; tv_sure confirms it.
        popup(main).findViewById(R.id.tv_sure).performClick();
        // The printer is released only after the confirm, so the held page can finish without any
        // next page being sent.
        printer.hold(false);

        waitUntil("the print dialog to close", () -> !dialog.isShowing());
        assertEquals(1, printer.pages().size());
    }

    // The A40 running out of paper between the pages of a hub print closes the hub's print
    // dialog and says so in the out-of-paper dialog. The first page's end waits on the main
    // thread, so the second is not yet sent.
    @Test
    public void paperOutDuringA4PrintClosesItsDialog() throws Exception {
        connectPrinter("A40");
        Robolectric.buildActivity(MainActivity.class).setup();
        printer.hold(true);
        pushFromFlutter("pdfPrintAction", hubPrint(2));
        waitUntil("the first page on the printer", () -> printer.pages().size() == 1);
        OfficePrintDialog dialog = lastShown(OfficePrintDialog.class);
        printer.hold(false);
        long end = System.currentTimeMillis() + 10_000;
        // Sleeps in real time without running the looper, so the print thread gets no further than
        // its wait on the main thread; the loop ends when isPrintRunning is false or after 10 s.
        while (DeviceManager.getInstance().isPrintRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Held again before the report, so no further page completes while the paper-out state is
        // handled.
        printer.hold(true);

        // The report sent here is what this test treats as the A40 running out of paper.
        printer.report(2);

        waitUntil("the print dialog to close", () -> !dialog.isShowing());
        assertTrue(lastShown(OutOfPaperDialog.class).isShowing());
        printer.hold(false);
    }

    // The A40 running out of paper on the page it holds answers that page with its state: the
    // hub says so in the out-of-paper dialog and ends that print (its dialog closes before the page
    // times out); with paper back, the next print comes out whole.
    @Test
    public void paperOutOnAHeldPageEndsTheHubPrint() throws Exception {
        connectPrinter("A40");
        Robolectric.buildActivity(MainActivity.class).setup();
        printer.hold(true);
        Map<String, Object> print = hubPrint(1);
        pushFromFlutter("pdfPrintAction", print);
        waitUntil("the page on the printer", () -> printer.pages().size() == 1);
        OfficePrintDialog dialog = lastShown(OfficePrintDialog.class);

        // Reported while the page is still held, so the page is answered with this state instead
        // of finishing.
        printer.report(2);

        // Waits for both the dialog and the print run to end, so the next push is not taken as
        // part of the first print.
        waitUntil("the print dialog to close", () -> !dialog.isShowing() && !DeviceManager.getInstance().isPrintRunning());
        OutOfPaperDialog outOfPaper = lastShown(OutOfPaperDialog.class);
        assertTrue(outOfPaper.isShowing());
        // The out-of-paper dialog is confirmed before paper comes back.
        outOfPaper.findViewById(R.id.tvSure).performClick();
        printer.hold(false);

        // The same argument map is pushed again, so both prints send the same page.
        pushFromFlutter("pdfPrintAction", print);

        waitUntil("the next page on the printer", () -> printer.pages().size() == 2);
        // Equal heights show that the second page came out whole, at the size of the first.
        assertEquals(printer.pages().get(0).height, printer.pages().get(1).height);
        OfficePrintDialog next = lastShown(OfficePrintDialog.class);
        // Waiting for the dialog to close lets this print end within the test and not in the
        // @After methods.
        waitUntil("the next print to end", () -> !next.isShowing());
    }
}
