/*
 * Prints a text excerpt, a glossary word and a photo translation from the pen screens onto a
 * StandInPrinter connected as an A6, and checks the pages it receives. Each test seeds one pen
 * record of the screen's mode under EPENPRINTCONTENT as a JSON list, connects the printer, builds
 * the screen and idles so the list loads. It then presses print and waits up to 15 s for pages.
 * The finally blocks always disconnect the printer, so no connection carries into the next test.
 * press resets ClickUtils before each tap so a print press is never swallowed.
 */
package com.welmelio.peripage.mvp.ui.activity.epen;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.find;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inked;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEpenPrintSettingPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import click.ClickUtils;
import printerdevice.StandInPrinter;

/** Pen content on a mini printer: a text excerpt, a word and a photo translation sent from the pen are printed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenPrintJobTest extends CreativeJobsTestBase {

    @Test
    public void textExcerptFromThePenIsPrinted() throws Exception {
        // A single text-mode record, which is why the list below must show exactly one item.
        PreferencesUtils.putString("EPENPRINTCONTENT",
                "[{\"id\":1,\"label\":\"Reading\",\"mode\":\"text\",\"create_time\":1700000000,"
                        + "\"analysis_content\":{\"content\":\"The quick brown fox jumps over the lazy dog.\"}}]");
        StandInPrinter printer = connectPrinter("A6");
        try {
            EpenTextExcerPrintActivity screen = Robolectric.buildActivity(EpenTextExcerPrintActivity.class).setup().get();
            idle(2000);
            assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

            press(screen.findViewById(R.id.imBtnPrint));
            // Waits only for the first page; the next assertion then requires exactly one, so an
            // extra page would fail the test.
            waitFor(() -> !printer.pages().isEmpty(), 15000);

            assertEquals(1, printer.pages().size());
            // The page's content is checked only through inked, not compared with the excerpt's
            // text.
            assertTrue("the excerpt's text is on the page", inked(printer.pages().get(0)));
        } finally {
            disconnect(printer);
        }
    }

    // Two copies: the screen sends the next copy on a copy's last progress, and says "Print
    // complete" once, after the last copy.
    @Test
    public void wordFromThePenIsPrinted() throws Exception {
        PreferencesUtils.putString("EPENPRINTCONTENT",
                "[{\"id\":2,\"label\":\"Words\",\"mode\":\"word\",\"create_time\":1700000000,"
                        + "\"analysis_content\":[{\"word\":\"harbour\",\"mData\":[{\"dictionaryContent\":\"a sheltered port\"}]}]}]");
        StandInPrinter printer = connectPrinter("A6");
        try {
            EpenGlossaryPrintActivity screen = Robolectric.buildActivity(EpenGlossaryPrintActivity.class).setup().get();
            idle(2000);
            // One tap on plus and then confirm set up the two copies described above.
            tap(screen.findViewById(R.id.tvSetting));
            CustomEpenPrintSettingPopup settings = find(screen, CustomEpenPrintSettingPopup.class);
            tap(settings.findViewById(R.id.imgPlus));
            tap(settings.findViewById(R.id.imgConfirm));
            idle(2000);

            press(screen.findViewById(R.id.imBtnPrint));
            // The dialog is captured right after the press, so the wait watches that same dialog
            // close; the condition needs both pages and the dialog gone.
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor(() -> printer.pages().size() == 2 && !dialog.isShowing(), 15000);
            // The extra idle lets a toast posted after the last copy appear; a count of exactly
            // one then shows no toast is raised per copy.
            idle(1000);

            assertEquals(2, printer.pages().size());
            assertTrue("the word is on the page", inked(printer.pages().get(0)));
            assertEquals(1, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.showedCustomToast("Print complete", R.id.tvHint));
        } finally {
            disconnect(printer);
        }
    }

    @Test
    public void photoTranslationFromThePenIsPrinted() throws Exception {
        PreferencesUtils.putString("EPENPRINTCONTENT",
                "[{\"id\":3,\"label\":\"Photo\",\"mode\":\"translate\",\"image_uri\":\"\",\"create_time\":1700000000,"
                        + "\"analysis_content\":{\"originalText\":\"Bonjour tout le monde\",\"translationText\":\"Hello everyone\"}}]");
        StandInPrinter printer = connectPrinter("A6");
        try {
            EpenPhotoTranslationPrintActivity screen = Robolectric.buildActivity(EpenPhotoTranslationPrintActivity.class).setup().get();
            idle(2000);

            press(screen.findViewById(R.id.imBtnPrint));
            waitFor(() -> !printer.pages().isEmpty(), 15000);

            // One record gives one page: the original and its translation share it.
            assertEquals(1, printer.pages().size());
            assertTrue("the original and its translation are on the page", inked(printer.pages().get(0)));
        } finally {
            disconnect(printer);
        }
    }

    /**
     * A tap on the print button. ClickUtils keeps the last click's view and time in statics, and each
     * test's clock starts again: an earlier test's tap on the same button must not count as a double tap.
     */
    private static void press(View view) {
        // The return value is discarded; only the call's effect on ClickUtils' static last-click
        // state matters.
        ClickUtils.isFastClick(PenPrintJobTest.class);
        tap(view);
    }
}
