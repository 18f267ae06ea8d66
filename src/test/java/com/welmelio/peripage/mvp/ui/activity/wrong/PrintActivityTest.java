package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.PrinterLink;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import printerdevice.StandInPrinter;

/** J13: a photo handed over in BitmapCache is printed from the print preview on the connected mini printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintActivityTest {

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
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(384, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 192, 240, paint);
        return bitmap;
    }

    @Test
    public void photoIsPrintedAtMediumDensity() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        int before = printer.pages().size();
        // the screens before this one have loaded OpenCV, which BitmapCache works with
        ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
        BitmapCache.getInstance().setSource(photo(), false);
        // what ImageRomanticActivity hands over for a dithered photo
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class)
                .putExtra("flyod_type", 2)
                .putExtra("threshold_type", 4)
                .putExtra("isFlyod", true)
                .putExtra("print_mode", true)
                .putExtra("print_mode_type", 0)
                .putExtra("print_from", 1);
        PrintActivity activity = Screens.open(PrintActivity.class, intent);

        Screens.tap(activity.findViewById(R.id.imBtnPrint));

        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        assertTrue(printer.commands().contains("setting 0x81 65"));
        StandInPrinter.Page page = printer.pages().get(before);
        Bitmap printed = BitmapCache.getInstance().getGrayBitmap();
        assertEquals((printed.getWidth() + 7) / 8, page.widthBytes);
        assertEquals(printed.getHeight(), page.height);
        // the black left half and the white right half of the photo
        assertTrue(page.isBlack(printed.getWidth() / 4, page.height / 2));
        assertTrue(!page.isBlack(printed.getWidth() * 3 / 4, page.height / 2));
    }
}
