package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.PrinterLink;
import cache.BitmapListCache;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import printerdevice.StandInPrinter;

/** The label print screen sends the edited label to the connected printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelPrintActivityTest {

    @BeforeClass
    public static void startPrinter() throws Exception {
        PrinterLink.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
    }

    /**
     * Closes the screens, then drops the connection, so each test connects afresh while the
     * printer started in startPrinter keeps running.
     */
    @After
    public void closeLink() throws Exception {
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    @Test
    public void labelIsPrintedOnTheConnectedPrinter() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        // Pages from earlier tests stay in the list, so this count is the index of the first page
        // this test produces.
        int before = printer.pages().size();
        // the screens before this one have loaded OpenCV, which BitmapCache works with
        ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
        Bitmap label = Bitmap.createBitmap(384, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(label);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(8, 8, 376, 24, paint);
        // what LabelActivity hands over: the label page and its screenshot
        BitmapListCache.getInstance().setBitmaps(Collections.singletonList(label), false);
        BitmapCache.getInstance().setSource(label, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelPrintActivity.class)
                .putExtra("threshold_type", 4)
                .putExtra("fromWhere", false)
                .putExtra("print_mode", true);
        LabelPrintActivity activity = Screens.open(LabelPrintActivity.class, intent);
        assertFalse("no label tip before a print", activity.findViewById(R.id.llBusinessLabelPrintTips).isShown());

        Screens.tap(activity.findViewById(R.id.imBtnPrint));

        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        StandInPrinter.Page page = printer.pages().get(before);
        // 48 bytes of eight dots each give the bitmap's 384-pixel width, and the 160 rows of the
        // bitmap are kept.
        assertEquals(48, page.widthBytes);
        assertEquals(160, page.height);
        // The bar spans y 8 to 24, so row 16 at x 100 must be black and row 100 must be paper.
        assertTrue(page.isBlack(100, 16));
        assertTrue(!page.isBlack(100, 100));
    }
}
