/*
 * Prints a server template on the A6 mini printer. The test opens the template list, taps its one
 * cloud row, writes a line in the editor, sends it and prints from the print screen. Screens
 * opened through Screens are closed after each test. The page StandInPrinter receives must have
 * ink in its top and bottom thirds, where the template's head and footer pictures land.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BillContentAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CloudBillFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import printerdevice.StandInPrinter;

/** Template factory: a server template with a line written on it is printed on the mini printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatePrintJobTest extends PrinterFamilyTestBase {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void templateWithWrittenLineIsPrinted() throws Exception {
        connectPrinter("A6");
        BillActivity templates = Screens.open(BillActivity.class);
        RecyclerView cloud = findFragment(templates, CloudBillFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("the server's templates", () -> rows(cloud) == 1);
        startedActivities();
        clickRow(cloud, 0, 0);
        EditBillActivity editor = Screens.open(EditBillActivity.class, nextStarted(EditBillActivity.class));
        RecyclerView lines = editor.findViewById(R.id.recyclerView);
        BillContentAdapter content = (BillContentAdapter) lines.getAdapter();
        // The template counts as loaded once the adapter holds exactly one header and one footer
        // view.
        waitUntil("the template's head and footer", () -> content.getHeaderLayoutCount() == 1 && content.getFooterLayoutCount() == 1);

        ((EditText) editor.findViewById(R.id.etContent)).setText("Milk 2");
        editor.findViewById(R.id.llSend).performClick();
        // imageHeight turns positive once the written line has been drawn onto the middle picture.
        waitUntil("the line on the template's middle picture", () -> content.imageHeight > 0);
        editor.findViewById(R.id.llTTImgPrint).performClick();

        PrintActivity print = Screens.open(PrintActivity.class, waitForStarted(PrintActivity.class));
        print.findViewById(R.id.imBtnPrint).performClick();
        waitUntil("the printed page", () -> !printer.pages().isEmpty());
        StandInPrinter.Page page = printer.pages().get(0);
        // the head picture (a dark disc) is on the top third of the page, the footer's on the bottom third
        assertTrue(inked(page, 0, page.height / 3));
        // For a page 300 rows high, rows 0 to 99 and 200 to 299 are scanned.
        assertTrue(inked(page, page.height * 2 / 3, page.height));
    }

    private static boolean inked(StandInPrinter.Page page, int fromY, int toY) {
        for (int y = fromY; y < toY; y++) {
            // Each row holds widthBytes bytes of 8 dots, so x covers widthBytes times 8 dots; the
            // scan stops at the first black dot.
            for (int x = 0; x < page.widthBytes * 8; x++) {
                if (page.isBlack(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }
}
