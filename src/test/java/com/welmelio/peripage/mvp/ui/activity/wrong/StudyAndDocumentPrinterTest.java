/*
 * Runs print jobs from the document, similar-question and question-editor screens with a printer
 * connected on the mini home. With the A6 model the job prints; with the P21 model the
 * switch-machine popup appears instead. The helpers build each screen from the intent the previous
 * screen queued, and wait for its server requests before tapping print. In the PDF test the code
 * does the Flutter page's part: it renders the PDF with PDFBox and pushes a pdfPrintAction route
 * back through FlutterBoost's delegate. A job counts as printed when StandInPrinter has recorded a
 * page.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.weight.doodle.ImageDrawView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWrongExtrapolationPopup;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Document print, similar questions and question stickers on the mini home: the mini printer a job serves gets through the job's printer
 * check, a label printer connected there gets the app's "switch machine" refusal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyAndDocumentPrinterTest extends PrinterFamilyTestBase {

    /**
     * Walks every opened route and keeps the last one with that page name, so a repeated route
     * gives the newest; it returns null when none was opened.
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

    /** Connects a printer of that model while the mini home (machine type 0) is chosen. */
    private void onMiniHome(String model) throws Exception {
        connectPrinter(model);
        // The printer is connected before the mini home is chosen.
        machineType(0);
    }

    private static File onePagePdf() throws Exception {
        // Always the same file in the app's files directory, written again on each call. It is an
        // A6 page with one filled 120-point square, so there is something to ink.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A6);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.addRect(20, 20, 120, 120);
                content.fill();
            }
            document.save(file);
        }
        return file;
    }

    /** A document handed over by another app, as the document screen receives it. */
    private static DocumentPrePrintActivity importDocument(File document) {
        // ACTION_VIEW with a file Uri as its data, the form a document handed over by another app
        // takes.
        return Robolectric.buildActivity(DocumentPrePrintActivity.class,
                new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), DocumentPrePrintActivity.class)
                        .setData(Uri.fromFile(document))).setup().get();
    }

    /** The similar questions of a question, listed and ready; the print button of the first one tapped. */
    private WrongExtrapolationActivity printFirstSimilarQuestion() {
        // launch only queues the start from host(); the queued intent is then read and built into
        // the screen.
        WrongExtrapolationActivity.launch(host(), OcrStudyTest.question());
        WrongExtrapolationActivity similar = laidOut(Robolectric.buildActivity(WrongExtrapolationActivity.class,
                nextStarted(WrongExtrapolationActivity.class)).setup().get());
        RecyclerView list = similar.findViewById(R.id.recyclerView);
        waitUntil("the similar questions", () -> rows(list) == 1);
        // Also waits for the api/incutio/rate request, so the screen's other request has finished
        // before print is tapped.
        waitForRequest("api/incutio/rate");
        clickRow(list, 0, R.id.ll_print);
        return similar;
    }

    /** The question editor on a photo of a question, with the print button tapped once the photo is in. */
    private WrongEditActivity printEditedQuestion() throws Exception {
        File photo = photo("question-edit", 400, 200);
        WrongEditActivity.startWrongEdit(host(), photo.getPath(), photo.getPath(), 1, 1f);
        WrongEditActivity edit = laidOut(Robolectric.buildActivity(WrongEditActivity.class,
                nextStarted(WrongEditActivity.class)).setup().get());
        waitUntil("the question photo", () -> CreativeJobsSupport.find(edit, ImageDrawView.class) != null);
        waitForRequest("api/erase/base");
        assertFalse("no eraser sizes outside the eraser", edit.findViewById(R.id.imgErase8).isShown());
        // After the plain performClick, idle runs the printer check and whatever popup it shows.
        edit.findViewById(R.id.llPrint).performClick();
        idle();
        return edit;
    }

    // A PDF opened on the mini home goes to the PDF print page, and the page that page sends
    // back is printed by the mini printer.
    @Test
    public void importedDocumentPrintsOnMiniPrinter() throws Exception {
        onMiniHome("A6");
        // The main screen is set up before the import here; the refusal test imports without it.
        Robolectric.buildActivity(MainActivity.class).setup();
        importDocument(onePagePdf());

        waitUntil("the PDF print page", () -> lastRoute("pdfAdjustPrintHome") != null);
        Map<String, Object> page = lastRoute("pdfAdjustPrintHome").arguments();
        // What the Flutter page does: it renders the PDF's pages and asks the app to print them.
        File rendered = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes-page1.png");
        // pdfPath is the file the app handed to the PDF page. Page 0 is rendered at 100 dpi, which
        // turns A6 (105 by 148 mm) into about 413 by 583 px.
        try (PDDocument document = PDDocument.load(new File((String) page.get("pdfPath")))) {
            ImageIO.write(new PDFRenderer(document).renderImageWithDPI(0, 100), "png", rendered);
        }
        Map<String, Object> print = new HashMap<>();
        print.put("pathArr", new ArrayList<>(Collections.singletonList(rendered.getPath())));
        // The color type goes back just as the app sent it.
        print.put("colorType", ((Number) page.get("colorType")).intValue());
        print.put("copies", 1);
        print.put("mode", 1);
        // Flutter hands numbers back as whole millimetres.
        print.put("paperWidth", ((Number) page.get("paperWidth")).intValue());
        // Pushing pdfPrintAction through the delegate is how the page asks the app to print the
        // rendered files.
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName("pdfPrintAction").arguments(print).build());

        // One rendered file should give exactly one page on the printer.
        waitUntil("the document page on the printer", () -> printer.pages().size() == 1);
    }

    // Rule: a label printer is no document printer of the mini home.
    @Test
    public void importedDocumentIsRefusedForLabelPrinter() throws Exception {
        onMiniHome("P21");
        DocumentPrePrintActivity screen = importDocument(onePagePdf());

        waitUntil("the switch-machine popup", () -> showsPopup(screen, CustomSwitchMachinePopup.class));
        // The refusal comes before any PDF page route is opened.
        assertNull(lastRoute("pdfAdjustPrintHome"));
    }

    // A similar question is offered for printing on the mini printer.
    @Test
    public void similarQuestionPrintsOnMiniPrinter() throws Exception {
        onMiniHome("A6");
        WrongExtrapolationActivity similar = printFirstSimilarQuestion();

        // The A6 model passes the printer check, so the popup that opens is
        // CustomWrongExtrapolationPopup and not the refusal.
        assertTrue(popup(similar) instanceof CustomWrongExtrapolationPopup);
    }

    // Rule: a label printer gets the switch-machine popup instead.
    @Test
    public void similarQuestionIsRefusedForLabelPrinter() throws Exception {
        onMiniHome("P21");
        WrongExtrapolationActivity similar = printFirstSimilarQuestion();

        assertTrue(popup(similar) instanceof CustomSwitchMachinePopup);
        // it names the families as the family picker does, in the app language
        String label = similar.getString(R.string.plp_label_printer);
        String mini = similar.getString(R.string.plp_mini_printer);
        // The four format arguments are label, mini, mini, label, and the whole formatted text
        // must match the popup's tvHintContent.
        assertEquals(similar.getString(R.string.str_switch_machine_tips_new, label, mini, mini, label),
                ((TextView) popup(similar).findViewById(R.id.tvHintContent)).getText().toString());
    }

    // The cleaned question becomes a sticker, and the sticker is printed by the mini printer.
    @Test
    public void editedQuestionStickerPrintsOnMiniPrinter() throws Exception {
        onMiniHome("A6");
        printEditedQuestion();

        // The sticker screen is built from the intent the editor queued once the cleaned question
        // is ready.
        WrongStickerActivity sticker = laidOut(Robolectric.buildActivity(WrongStickerActivity.class,
                waitForStarted(WrongStickerActivity.class)).setup().get());
        sticker.findViewById(R.id.imgPrint).performClick();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, waitForStarted(PrintActivity.class)).setup().get();
        // 1000 ms of looper time lets the print screen finish preparing before its print button is
        // tapped.
        idleFor(1000);
        print.findViewById(R.id.imBtnPrint).performClick();

        waitUntil("the sticker on the printer", () -> printer.pages().size() == 1);
    }

    // Rule: a label printer cannot print the question; no sticker screen opens.
    @Test
    public void editedQuestionIsRefusedForLabelPrinter() throws Exception {
        onMiniHome("P21");
        WrongEditActivity edit = printEditedQuestion();

        assertTrue(popup(edit) instanceof CustomSwitchMachinePopup);
        // startedActivities lists the class names of the screens started; without the sticker
        // screen among them, the refusal stopped the job.
        assertFalse(startedActivities().contains(WrongStickerActivity.class.getName()));
    }

    private static boolean showsPopup(android.app.Activity activity, Class<? extends View> type) {
        // Returns false instead of failing, so waitUntil can poll it.
        return CreativeJobsSupport.find(activity, type) != null;
    }
}
