package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivity;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CommonCharacterFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DailyConversationFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.printer2.BitmapCache;
import app.printer2.PrinterLink;
import com.welmelio.peripage.util.PreferencesUtils;
import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/** Learn Chinese, from the character list to a character's stroke details and its practice sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnChineseActivityTest extends ServerScreenTest {

    @BeforeClass
    public static void startPrinter() throws Exception {
        PrinterLink.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
    }

    /**
     * Closes screens, then drops the printer connection, so each test connects the printer it
     * needs while one printer runs for the class.
     */
    @After
    public void closeLink() throws Exception {
        closeScreens();
        PrinterLink.disconnect();
    }

    /** From the hub through the character list to 好's strokes, with the given printer connected. */
    private LearnChineseDetailsActivity strokesOfHao(String printerName, int machineType) throws Exception {
        startedFromTheHub();
        Screens.allowBluetooth();
        // Stored before connecting; the tests pass 0 for the regular print screen and 2 for the A4
        // one.
        PreferencesUtils.putInt("machineType", machineType);
        PrinterLink.connect(printerName);
        LearnChineseActivity learn = open(LearnChineseActivity.class);
        CommonCharacterFragment characters = fragment(learn.getSupportFragmentManager(), CommonCharacterFragment.class);
        RecyclerView list = characters.getView().findViewById(R.id.recyclerView);
        await("the characters of api/cn_words/index", () -> items(list) == 2);
        assertEquals("hǎo", ((TextView) row(list, 1).findViewById(R.id.tvOriginalText)).getText().toString());
        click(row(list, 1).findViewById(R.id.rootView));

        LearnChineseDetailsActivity details = open(LearnChineseDetailsActivity.class, nextStartedFrom(learn));
        TextView strokes = details.findViewById(R.id.tvStrokes);
        String sixStrokes = details.getString(R.string.str_learn_Chinese_Stroke_count, 6);
        // the print button waits for the pull-to-refresh to end (its header closes on a delay)
        SmartRefreshLayout refresh = details.findViewById(R.id.refreshLayout);
        // Both must hold. The stroke count text proves the detail request was answered, and the
        // state None means the refresh header has closed, so the print button responds.
        await("the strokes of api/cn_words/detail", () -> sixStrokes.contentEquals(strokes.getText())
                && refresh.getState() == RefreshState.None);
        return details;
    }

    @Test
    public void characterAskedComesWithItsStrokesAndPrintsAsAPracticeSheet() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        // Taken before printing, so printer.pages().get(pages) is this test's sheet and not an
        // earlier one.
        int pages = printer.pages().size();
        LearnChineseDetailsActivity details = strokesOfHao("PeriPage_A6_1A2B", 0);
        List<ServerStandIn.Received> asked = server.received("api/cn_words/detail");
        // The detail request carries the character in its name field; this reads the last such
        // request received.
        assertEquals("好", asked.get(asked.size() - 1).fields.get("name").getAsString());
        // a character has no sentence: its grid and translation are hidden with their row
        assertFalse(details.findViewById(R.id.rvSentence).isShown() || details.findViewById(R.id.tvTranslation).isShown());
        // the pull-to-refresh holds the stroke grid, not the refresh library's "content view is empty"
        RecyclerView strokeGrid = details.findViewById(R.id.recyclerView);
        assertTrue(strokeGrid.isShown() && strokeGrid.getHeight() > 0);
        // findViewsWithText fills the list with views showing the refresh library's empty-content
        // text, so an empty list means none is shown.
        ArrayList<View> empty = new ArrayList<>();
        details.getWindow().getDecorView().findViewsWithText(empty,
                details.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.isEmpty());

        click(details.findViewById(R.id.imgPrint));
        Intent practice = nextStartedFrom(details);
        assertEquals(LearnChinesePreviewActivity.class.getName(), practice.getComponent().getClassName());
        LearnChinesePreviewActivity preview = open(LearnChinesePreviewActivity.class, practice);
        settle();
        click(preview.findViewById(R.id.imgPrint));
        Intent print = nextStartedFrom(preview);
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        // the practice sheet is the captured grid of the character's strokes
        assertTrue(BitmapCache.getInstance().getSourceBitmap().getHeight() > 0);
        click(open(PrintActivity.class, print).findViewById(R.id.imBtnPrint));
        await("the sheet on the printer", () -> printer.pages().size() > pages);
        StandInPrinter.Page sheet = printer.pages().get(pages);
        assertTrue(CreativeJobsSupport.inked(sheet));
        // the parts of the sheet lie on white paper: no band (the character and its pinyin) is
        // black from edge to edge
        for (int y = 0; y < sheet.height; y++) {
            // A row passes as soon as one white dot is found, and the loop condition stops the
            // scan there.
            boolean paper = false;
            for (int x = 0; x < sheet.widthBytes * 8 && !paper; x++) {
                paper = !sheet.isBlack(x, y);
            }
            assertTrue("paper shows in row " + y, paper);
        }
        // the sheet ends with a row of the practice grid: its four cells across the page, each
        // white paper inside its two edges, where the character is traced (not printed solid)
        int edges = 0;
        // Counts the starts of black runs on the row five dots above the bottom: a black dot at x
        // 0 or after a white one. Four cells with two edges each give 8. A cell printed solid
        // would merge its edges and interior into one run, leaving one start per cell.
        for (int x = 0, y = sheet.height - 5; x < sheet.widthBytes * 8; x++) {
            edges += sheet.isBlack(x, y) && (x == 0 || !sheet.isBlack(x - 1, y)) ? 1 : 0;
        }
        assertEquals(8, edges);
    }

    // On an A4 printer the practice cells are white paper inside their outlines too: the A4 path
    // darkens a near-white fill on a white page into a grey dot screen.
    @Test
    public void practiceCellsPrintWhiteOnAnA4Printer() throws Exception {
        StandInPrinter printer = PrinterLink.printer();
        int pages = printer.pages().size();
        LearnChineseDetailsActivity details = strokesOfHao("PeriPage_A40_1A2B", 2);
        click(details.findViewById(R.id.imgPrint));
        LearnChinesePreviewActivity preview = open(LearnChinesePreviewActivity.class, nextStartedFrom(details));
        settle();
        click(preview.findViewById(R.id.imgPrint));
        A4WrongPrintActivity a4 = open(A4WrongPrintActivity.class, nextStartedFrom(preview));
        settle();
        click(a4.findViewById(R.id.imBtnPrint));
        await("the sheet on the printer", () -> printer.pages().size() > pages);
        StandInPrinter.Page sheet = printer.pages().get(pages);
        // the band across the middle of the last practice row, which ends the sheet's ink
        int last = sheet.height - 1;
        // Steps up from the bottom to the last inked row, taken as the bottom of the last practice
        // row.
        while (!rowInked(sheet, last)) {
            last--;
        }
        int inked = 0;
        int width = sheet.widthBytes * 8;
        // The band runs from 120 to 41 rows above that row: 80 rows across the full width.
        for (int y = last - 120; y < last - 40; y++) {
            for (int x = 0; x < width; x++) {
                inked += sheet.isBlack(x, y) ? 1 : 0;
            }
        }
        // white cells leave their dotted outlines (about 5%), a grey fill about a quarter of the band
        assertTrue("ink in the practice row: " + inked, inked < 80 * width / 10);
        // each cell of that row has its top edge: a line about a cell wide above the band
        int tops = 0;
        // A column counts as inked if any dot between 200 and 131 rows above the last is black. A
        // gap of more than 20 uninked columns starts a new run at x, while shorter gaps, as in a
        // dotted line, keep the run going. A run adds one top when it reaches 120 columns past its
        // start, so only runs at least 121 wide count, each once. end starts at -99, so the first
        // inked column always opens a run.
        for (int x = 0, from = 0, end = -99; x < width; x++) {
            boolean ink = false;
            for (int y = last - 200; y < last - 130; y++) {
                ink |= sheet.isBlack(x, y);
            }
            if (ink) {
                from = x - end > 20 ? x : from;
                end = x;
                tops += x - from == 120 ? 1 : 0;
            }
        }
        assertEquals(12, tops);
    }

    /**
     * Returns true at the first black dot in row y, and false for a row of plain paper.
     */
    private static boolean rowInked(StandInPrinter.Page sheet, int y) {
        for (int x = 0; x < sheet.widthBytes * 8; x++) {
            if (sheet.isBlack(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tabsSwapTheCharacterAndConversationPages() {
        LearnChineseActivity learn = open(LearnChineseActivity.class);
        CommonCharacterFragment characters = fragment(learn.getSupportFragmentManager(), CommonCharacterFragment.class);
        DailyConversationFragment conversations = fragment(learn.getSupportFragmentManager(), DailyConversationFragment.class);
        assertFalse(characters.isHidden());
        assertTrue(conversations.isHidden());

        // Tapping a tab hides the other page and moves the selected state onto the tapped tab.
        click(learn.findViewById(R.id.llDailyConversation));
        assertTrue(characters.isHidden());
        assertFalse(conversations.isHidden());
        assertTrue(learn.findViewById(R.id.llDailyConversation).isSelected());
        assertFalse(learn.findViewById(R.id.llCommonCharacter).isSelected());
        RecyclerView sentences = conversations.getView().findViewById(R.id.recyclerView);
        // The conversation page's list fills with two entries once that page is shown.
        await("the conversations' own list", () -> items(sentences) == 2);

        click(learn.findViewById(R.id.llCommonCharacter));
        assertFalse(characters.isHidden());
        assertTrue(conversations.isHidden());
    }
}
