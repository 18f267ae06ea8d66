/*
 * A Robolectric test writes a two-page PDF with PDFBox into the app's cache and opens the document
 * print screen on it with a connected printer. It confirms the print options dialog and checks
 * that the printer received exactly two pages. Native graphics mode is set for the class, and the
 * printer is disconnected in a finally block whichever way the test ends.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import printerdevice.StandInPrinter;

/** Document print: every page of an opened PDF goes to the mini printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPrintJobTest extends CreativeJobsTestBase {

    @Test
    public void allPagesOfThePdfArePrinted() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two-pages.pdf");
        try (PDDocument document = new PDDocument()) {
            // Each page gets one filled square so it has something to render. Two pages are made
            // so that printing only the first page fails the count.
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage(PDRectangle.A6);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.addRect(20, 20, 100, 100);
                    content.fill();
                }
            }
            // The document is saved and closed before the screen opens, so the file is complete
            // when the screen reads it.
            document.save(pdf);
        }
        StandInPrinter printer = connectPrinter("A6");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentPrintActivity.class)
                    .putExtra("path", pdf.getPath());
            DocumentPrintActivity screen = Robolectric.buildActivity(DocumentPrintActivity.class, intent).setup().get();
            // Gives the screen up to 3000 ms to load the PDF before the font-size control is
            // checked.
            idle(3000);
            assertTrue("a PDF has no font size", !screen.findViewById(R.id.imgFontAdd).isShown());
            tap(screen.findViewById(R.id.llImgPrint));
            Dialog options = ShadowDialog.getLatestDialog();
            tap(options.findViewById(R.id.imgConfirm));
            // Waits up to 20000 ms for at least two pages. The exact assertion after it still
            // fails if a third page has arrived by then.
            waitFor(() -> printer.pages().size() >= 2, 20000);

            assertEquals(2, printer.pages().size());
        } finally {
            disconnect(printer);
        }
    }
}
