package com.welmelio.peripage.mvp.ui.activity.epen;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;


import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import printerdevice.StandInPrinter;

/** J69 pen content on a mini printer: a text excerpt sent from the pen is shown and printed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenPrintJobTest extends CreativeJobsTestBase {

    @Test
    public void textExcerptFromThePenIsPrinted() throws Exception {
        PreferencesUtils.putString("EPENPRINTCONTENT",
                "[{\"id\":1,\"label\":\"Reading\",\"mode\":\"text\",\"note\":\"The quick brown fox jumps over the lazy dog.\",\"create_time\":1700000000}]");
        StandInPrinter printer = connectPrinter("A6");
        try {
            EpenTextExcerPrintActivity screen = Robolectric.buildActivity(EpenTextExcerPrintActivity.class).setup().get();
            idle(2000);
            assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

            tap(screen.findViewById(R.id.imBtnPrint));
            waitFor(() -> !printer.pages().isEmpty(), 15000);

            assertEquals(1, printer.pages().size());
            StandInPrinter.Page page = printer.pages().get(0);
            boolean inked = false;
            for (int y = 0; y < page.height && !inked; y++) {
                for (int x = 0; x < page.widthBytes * 8 && !inked; x++) {
                    inked = page.isBlack(x, y);
                }
            }
            assertTrue("the excerpt's text is on the page", inked);
        } finally {
            disconnect(printer);
        }
    }
}
