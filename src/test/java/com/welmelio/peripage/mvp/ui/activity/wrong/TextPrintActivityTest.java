/*
 * Exercises the text print screen end to end under Robolectric with native graphics. An intent
 * opens TextPrintActivity, usually with a printer linked first, and the test then taps or types
 * into its fragments. Results are checked in one of three ways: the intent of the next started
 * activity, a draft saved in PrintRecordDao, or the page the test printer receives after the print
 * preview is also driven. PrinterLink is started once for the class, and all screens are closed
 * and the printer disconnected after each test, so every test that prints links it again. The
 * printer's pages and the drafts database persist between tests, so counts are read before an
 * action and compared after it.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inked;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.PrinterLink;
import app.storage.PrintRecordDao;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.ui.fragment.wrong.BannerPrintSubitemFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TransverseFixedFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.VerticalFixedFragment;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.util.PreferencesUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import printerdevice.StandInPrinter;

/** Typed text is laid out as a picture and handed to the print preview in text mode; banners print; text drafts are saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPrintActivityTest {

    /**
     * Started once per class; each test's connect and disconnect happen on top of this link.
     */
    @BeforeClass
    public static void startPrinter() throws Exception {
        PrinterLink.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
    }

    @After
    public void closeLink() throws Exception {
        // Screens are closed before disconnecting, so the next test begins with no open activity
        // and no linked printer.
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    @Test
    public void typedTextGoesToThePrintPreviewAsAPicture() throws Exception {
        // banner_print picks the tab: 0 here, while other tests use 1 for horizontal, 2 for
        // vertical and 3 for the banner.
        TextPrintActivity activity = openWithPrinter(new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class)
                .putExtra("text_print_content", "Shopping: milk, eggs, bread")
                .putExtra("banner_print", 0)
                .putExtra("show_sticker_draft", false));

        Screens.tap(activity.findViewById(R.id.llTPPrint));

        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        // The preview starts after asynchronous work, so the next started activity is polled for
        // up to 10 s and captured through a one-slot array.
        assertTrue(Screens.idleUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null, 10000));
        assertEquals(PrintActivity.class.getName(), next[0].getComponent().getClassName());
        // Both extras are matched exactly, and -1 is the default returned if an extra is absent.
        assertEquals(11, next[0].getIntExtra("print_from", -1));
        assertEquals(1, next[0].getIntExtra("print_mode_type", -1));
        // The laid-out picture travels through the BitmapCache singleton rather than the intent;
        // one opaque dark pixel shows that the text was drawn.
        Bitmap source = BitmapCache.getInstance().getSourceBitmap();
        assertNotNull(source);
        assertTrue(hasDarkPixel(source));

        // The preview prints the text on white paper.
        ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
        StandInPrinter printer = PrinterLink.printer();
        // The printer keeps pages from earlier tests, so the new page is the one at index before.
        int before = printer.pages().size();
        PrintActivity preview = Screens.open(PrintActivity.class, next[0]);
        Screens.tap(preview.findViewById(R.id.imBtnPrint));
        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        assertTrue(inked(printer.pages().get(before)));
        // the text's one line, with no line under it
        assertEquals(1, CreativeJobsSupport.inkedLines(printer.pages().get(before)));
    }

    @Test
    public void bannerTextIsPrintedOnThePrinter() throws Exception {
        TextPrintActivity activity = openWithPrinter(
                new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class).putExtra("banner_print", 3));
        // The banner fragment is found by its type among the activity's fragments; its input text
        // is then set directly.
        View banner = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BannerPrintSubitemFragment).findFirst().get().getView();
        ((EditText) banner.findViewById(R.id.etInput)).setText("SALE");

        assertTrue(inked(printedPage(activity)));
    }

    @Test
    public void typedTextIsSavedAsATextDraft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class)
                .putExtra("text_print_content", "Call the plumber");
        TextPrintActivity activity = Screens.open(TextPrintActivity.class, intent);
        // No printer is linked here, so the screen is only idled for a second to let its editor
        // take the initial text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the database outlives a test: another test's record may be there already
        int before = PrintRecordDao.getInstance().findAllConventions().size();
        Screens.tap(activity.findViewById(R.id.imgTPSave));
        CreativeJobsSupport.confirmDraftName(activity, "Chores");

        assertTrue(Screens.idleUntil(() -> PrintRecordDao.getInstance().findAllConventions().size() > before, 10000));
        // Index 0 is taken to be the record just saved.
        ConventionEntity draft = PrintRecordDao.getInstance().findAllConventions().get(0);
        assertEquals("Chores", draft.getName());
        // trim makes the check ignore leading and trailing whitespace around the stored content.
        assertEquals("Call the plumber", draft.getContent().trim());
        assertEquals(1.0f, draft.getSpacing(), 0f);
    }

    /**
     * On a 360 dp screen, a word enlarged, a word coloured and a line centred with the screen's own
     * tools, each tapped where a finger reaches it; the record saved and reopened from the drafts
     * list has them all and prints the same page.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void styledRecordReopensWithItsSizesAndAlignment() throws Exception {
        TextPrintActivity activity = openWithPrinter(
                new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class)
                        .putExtra("text_print_content", "Harbour lanterns glow\nNorth pier opens\nTide at noon"));
        View page = conventionPage(activity);
        RTEditText editor = page.findViewById(R.id.rtEditor);
        // The offsets index the three-line text: 8-16 is "lanterns", 28-32 is "pier", and offset
        // 40 falls inside "Tide at noon", which spans 39-51.
        editor.setSelection(8, 16);
        CreativeJobsSupport.touch(page.findViewById(R.id.imgBtnIncrease));
        // Two increase taps bring the selection to the size 20 seen in the expected styles.
        CreativeJobsSupport.touch(page.findViewById(R.id.imgBtnIncrease));
        editor.setSelection(28, 32);
        CreativeJobsSupport.touch(page.findViewById(R.id.imgBtnColor5));
        editor.setSelection(40);
        CreativeJobsSupport.touch(page.findViewById(R.id.toolbar_align_center));
        String styles = CreativeJobsSupport.styles(editor.getText());
        // Centring with a bare caret at 40 still covers the whole third line, 39-51, while the
        // size and colour spans cover only their selections.
        assertEquals("[align ALIGN_CENTER 39-51, colour ffe53935 28-32, size 20 8-16]", styles);
        // The bits of this first print are kept, so the reopened record must print a byte-for-byte
        // identical page.
        byte[] first = printedPage(activity).bits;
        int before = PrintRecordDao.getInstance().findAllConventions().size();
        Screens.tap(activity.findViewById(R.id.imgTPSave));
        CreativeJobsSupport.confirmDraftName(activity, "Harbour");
        assertTrue(Screens.idleUntil(() -> PrintRecordDao.getInstance().findAllConventions().size() > before, 10000));

        // Emptying the editor ensures that the styles checked later can only come from the
        // reopened draft.
        editor.setText("");
        Screens.tap(activity.findViewById(R.id.imgTPDrafts));
        // The drafts screen is opened from the intent the drafts button started.
        TextPrintDraftsActivity drafts = Screens.open(TextPrintDraftsActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0, 5000));
        CreativeJobsSupport.touch(list.getChildAt(0));
        // the list asks before the record replaces the screen's text
        CreativeJobsSupport.touch(Screens.popupView(drafts, R.id.tvSure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(styles, CreativeJobsSupport.styles(editor.getText()));
        assertArrayEquals(first, printedPage(activity).bits);
    }

    /**
     * 24 lines typed one at a time on a 360 dp screen: the line being typed stays in sight, and
     * Print, reached by a finger, prints every line.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void longTypedTextStaysInSightAndPrintsEveryLine() throws Exception {
        TextPrintActivity activity = openWithPrinter(
                new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class));
        View page = conventionPage(activity);
        RTEditText editor = page.findViewById(R.id.rtEditor);
        // Text is committed through an input connection, as a keyboard would send it, so the
        // editor's typing path runs rather than setText.
        InputConnection keyboard = editor.onCreateInputConnection(new EditorInfo());
        for (int line = 1; line <= 24; line++) {
            keyboard.commitText((line == 1 ? "" : "\n") + "Shelf " + line + " jam jar", 1);
            // Each line gets 300 ms of main-looper time, so work that follows a keystroke settles
            // before the next line is typed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // the typed line lies inside the text's container
        int[] at = new int[2];
        editor.getLocationInWindow(at);
        // This is the window y of the editor's text origin: its window position plus top padding
        // minus its scroll; adding a line's top or bottom from the layout gives that line's window
        // position.
        int top = at[1] + editor.getTotalPaddingTop() - editor.getScrollY();
        View container = activity.findViewById(R.id.container);
        container.getLocationInWindow(at);
        Layout layout = editor.getLayout();
        // The caret sits at the end of the last typed line; that line's top and bottom must fall
        // within the container's window bounds.
        int line = layout.getLineForOffset(editor.getSelectionEnd());
        assertTrue(top + layout.getLineTop(line) >= at[1]);
        assertTrue(top + layout.getLineBottom(line) <= at[1] + container.getHeight());

        // All 24 lines must appear on the printed page as 24 separate inked lines.
        assertEquals(24, CreativeJobsSupport.inkedLines(printedPage(activity)));
    }

    /** On the empty text print screen, bold tapped before typing makes what is typed bold. */
    @Test
    public void boldTappedBeforeTypingBoldsTheTypedText() {
        TextPrintActivity activity = Screens.open(TextPrintActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = conventionPage(activity);
        RTEditText editor = page.findViewById(R.id.rtEditor);
        // Bold is tapped while the editor is empty, so it can only apply to what is typed next;
        // the span must cover all 9 characters of "Kites fly".
        CreativeJobsSupport.touch(page.findViewById(R.id.toolbar_bold));
        editor.onCreateInputConnection(new EditorInfo()).commitText("Kites fly", 1);
        assertEquals("[style 1 0-9]", CreativeJobsSupport.styles(editor.getText()));
        // A second tap removes the bold span from the whole text.
        CreativeJobsSupport.touch(page.findViewById(R.id.toolbar_bold));
        assertEquals("[]", CreativeJobsSupport.styles(editor.getText()));
    }

    /** Clear formatting on a word inside a bold line keeps the rest of the line bold. */
    @Test
    public void clearingOneWordKeepsTheRestBold() {
        TextPrintActivity activity = Screens.open(TextPrintActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = conventionPage(activity);
        RTEditText editor = page.findViewById(R.id.rtEditor);
        CreativeJobsSupport.touch(page.findViewById(R.id.toolbar_bold));
        editor.onCreateInputConnection(new EditorInfo()).commitText("Kites fly high", 1);
        // Selection 6-9 is "fly"; clearing it splits the bold span around the word into 0-6 and
        // 9-14.
        editor.setSelection(6, 9);
        CreativeJobsSupport.touch(page.findViewById(R.id.toolbar_clear));
        assertEquals("[style 1 0-6, style 1 9-14]", CreativeJobsSupport.styles(editor.getText()));
    }

    /** On the horizontal layout tab, with the adaptive page length chosen, Print opens the print preview. */
    @Test
    public void horizontalTextOfAdaptiveLengthGoesToThePrintPreview() throws Exception {
        // Each tab number is paired with the fragment class that holds that tab's page.
        printAdaptiveLength(1, TransverseFixedFragment.class);
    }

    /** On the vertical layout tab, with the adaptive page length chosen, Print opens the print preview. */
    @Test
    public void verticalTextOfAdaptiveLengthGoesToThePrintPreview() throws Exception {
        printAdaptiveLength(2, VerticalFixedFragment.class);
    }

    private static void printAdaptiveLength(int tab, Class<?> pageClass) throws Exception {
        // The text is stored under documentContent in preferences as well as passed in the intent.
        PreferencesUtils.putString("documentContent", "Garden party at six");
        TextPrintActivity activity = openWithPrinter(new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class)
                .putExtra("text_print_content", "Garden party at six")
                .putExtra("banner_print", tab));
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(pageClass::isInstance).findFirst().get().getView();
        Screens.tap(page.findViewById(R.id.tvPageLength));
        // The page-length choices appear in a popup window; the latest one the application saw
        // holds the adaptive option.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAdaptive));

        Screens.tap(activity.findViewById(R.id.llTPPrint));
        // The tap is followed directly by a check of the next started activity, with no polling.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TextPrintPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The A6 linked, then the screen opened; its editor page takes the text 0.8 s after it opens. */
    private static TextPrintActivity openWithPrinter(Intent intent) throws Exception {
        Screens.allowBluetooth();
        // Machine type 0 is stored and Bluetooth allowed before the link to the A6, named
        // PeriPage_A6_1A2B, is made.
        PreferencesUtils.putInt("machineType", 0);
        PrinterLink.connect("PeriPage_A6_1A2B");
        TextPrintActivity activity = Screens.open(TextPrintActivity.class, intent);
        // A full second of looper time covers the 0.8 s delay before the editor page takes the
        // intent's text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static View conventionPage(TextPrintActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConventionFragment).findFirst().get().getView();
    }

    /** A finger on the screen's print button, then the print preview's: the page the printer received. */
    private static StandInPrinter.Page printedPage(TextPrintActivity activity) throws Exception {
        CreativeJobsSupport.touch(activity.findViewById(R.id.llTPPrint));
        Intent[] next = new Intent[1];
        // The preview may start late, so the next started activity is polled for up to 10 s.
        assertTrue(Screens.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000));
        assertEquals(PrintActivity.class.getName(), next[0].getComponent().getClassName());
        // the screens before the print preview have loaded OpenCV, which BitmapCache works with
        ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
        StandInPrinter printer = PrinterLink.printer();
        // Earlier pages remain on the printer, so the page returned is the first one after the old
        // count.
        int before = printer.pages().size();
        Screens.tap(Screens.open(PrintActivity.class, next[0]).findViewById(R.id.imBtnPrint));
        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        return printer.pages().get(before);
    }

    private static boolean hasDarkPixel(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel counts as dark when its alpha is above zero and its low byte is under
                // 100; for example 0xFF202020 qualifies (alpha 0xFF, low byte 32), while a fully
                // transparent pixel never does.
                if ((pixel >>> 24) > 0 && (pixel & 0xFF) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    /** On the horizontal layout tab, text longer than one page is split into pages that hold each line once. */
    @Test
    public void horizontalTextSplitIntoPagesHoldsEachLineOnce() throws Exception {
        StringBuilder text = new StringBuilder();
        // rows keeps the 80 expected lines in order, while text joins them with newlines for the
        // intent.
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int row = 1; row <= 80; row++) {
            rows.add("Row " + row);
            text.append(row == 1 ? "" : "\n").append("Row ").append(row);
        }
        PreferencesUtils.putString("documentContent", text.toString());
        TextPrintActivity activity = openWithPrinter(new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class)
                .putExtra("text_print_content", text.toString())
                .putExtra("banner_print", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Screens.tap(activity.findViewById(R.id.llTPPrint));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Splitting each page on newlines and concatenating the pieces must reproduce rows
        // exactly, so no line is lost, repeated or reordered at a page break.
        java.util.ArrayList<String> pages = next.getStringArrayListExtra("pages");
        assertTrue(pages.size() > 1);
        java.util.List<String> printed = new java.util.ArrayList<>();
        for (String page : pages) {
            printed.addAll(java.util.Arrays.asList(page.split("\n")));
        }
        assertEquals(rows, printed);
    }

    /** Typing past the end of the second page, with an empty page added after it, re-paginates the rest and keeps each line once. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void overflowOnTheSecondPageLeavesNoStalePage() throws Exception {
        TextPrintActivity activity = openWith150Rows();
        RecyclerView pageList = pageListOf(activity);
        // The second page is scrolled into view so that its view holder exists before its plus
        // button is tapped.
        pageList.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgPagePlus));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        EditText second = pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.etInput);
        // Five more lines push the second page past its end, so the extra lines must flow into the
        // pages after it.
        second.append("\nMore\nMore\nMore\nMore\nMore");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Screens.tap(activity.findViewById(R.id.llTPPrint));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        String printed = String.join("\n", next.getStringArrayListExtra("pages"));
        for (int row = 1; row <= 150; row++) {
            // Splitting on "Row N\." with limit -1 yields one more part than there are matches, so
            // length minus one counts occurrences; the dot keeps "Row 1." from matching inside
            // "Row 15.".
            assertEquals("Row " + row + ". once", 1, printed.split("Row " + row + "\\.", -1).length - 1);
        }
    }

    /** On a screen tall enough for two pages, a page added after the first while the second is edited keeps the caret in the second page's text. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void addedPageLeavesTheCaretInThePageBeingEdited() throws Exception {
        // On a 2400 dp tall screen the view holders for the first two pages exist without any
        // scrolling.
        RecyclerView pageList = pageListOf(openWith150Rows());
        EditText second = pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.etInput);
        String secondText = second.getText().toString();
        // Focus goes to the second page before the page is added after the first one.
        second.requestFocus();

        Screens.tap(pageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPagePlus));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The focused field is identified by its text, because the added page shifts the second
        // page to a new adapter position.
        assertEquals(secondText, ((EditText) pageList.findFocus()).getText().toString());
    }

    /** The horizontal layout tab opened on 150 numbered rows, "Row 1." to "Row 150.". */
    private static TextPrintActivity openWith150Rows() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int row = 1; row <= 150; row++) {
            // The trailing dot makes each row's text distinct, so no row is a prefix of another.
            text.append(row == 1 ? "" : "\n").append("Row ").append(row).append('.');
        }
        PreferencesUtils.putString("documentContent", text.toString());
        TextPrintActivity activity = openWithPrinter(new Intent(RuntimeEnvironment.getApplication(), TextPrintActivity.class)
                .putExtra("text_print_content", text.toString())
                .putExtra("banner_print", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The horizontal tab's list of pages. */
    private static RecyclerView pageListOf(TextPrintActivity activity) {
        // The horizontal tab's fragment is found by its type, and its page list is looked up by
        // id.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransverseFixedFragment).findFirst().get().getView().findViewById(R.id.rvPageList);
    }
}
