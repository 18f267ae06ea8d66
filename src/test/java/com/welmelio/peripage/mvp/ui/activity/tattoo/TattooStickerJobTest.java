package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.shade;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.welmelio.peripage.util.PreferencesUtils;

import app.network.PendingWork;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import printerdevice.StandInPrinter;

/** Tattoo sticker on the mini printer: the edited picture reaches the printer mirrored, on a P93 as well. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooStickerJobTest extends CreativeJobsTestBase {

    @Test
    public void editedPictureIsPrintedMirrored() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            StandInPrinter.Page page = printedSticker(printer);
            assertEquals(200 / 8, page.widthBytes);
            assertMirrored(page);
        } finally {
            disconnect(printer);
        }
    }

    // The mini home offers the stickers with a P93 connected too, and prints them there.
    @Test
    public void stickerFromTheMiniHomeIsPrintedOnAP93() throws Exception {
        StandInPrinter printer = connectPrinter("P93");
        // the connect has set the P93's own machine type; the user then goes to the mini home
        PendingWork.awaitAnswered();
        PreferencesUtils.putInt("machineType", 0);
        try {
            assertMirrored(printedSticker(printer));
        } finally {
            disconnect(printer);
        }
    }

    // Picture mode keeps the picture's colours. Black-and-white mode, which thresholds the picture
    // before the tattoo step, blackens the darker of its red and blue halves; picture mode previews
    // that same half the darker, where red and blue swapped would show the other.
    @Test
    public void pictureModeKeepsRedAndBlue() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            Paint red = new Paint();
            red.setColor(Color.RED);
            new Canvas(picture).drawRect(0, 0, 100, 100, red);
            TattooSmallPrintActivity print = openPrintScreen(picture);
            ViewGroup previews = print.findViewById(R.id.llContent);
            boolean redDarker = shade(previews, 0.25f) < shade(previews, 0.75f);
            // a threshold between the two halves' greys
            PreferencesUtils.putInt("KEY_NAME_TATTOO_SMALL_PRINT_BLACKWHITE_VALUE", 50);
            tap(print.findViewById(R.id.tvBlackWhitePrint));
            idle(2000);

            int redBlackWhite = shade(previews, 0.25f);
            assertEquals(255, Math.abs(redBlackWhite - shade(previews, 0.75f)));
            assertEquals("red darker in picture mode", redBlackWhite == 0, redDarker);
        } finally {
            disconnect(printer);
        }
    }

    // The tattoo step draws the picture's edges over it: the edge between the black and the white
    // half shows in the preview as a light line on the black side.
    @Test
    public void previewOutlinesThePicturesEdges() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.WHITE);
            Paint black = new Paint();
            black.setColor(Color.BLACK);
            new Canvas(picture).drawRect(0, 0, 100, 100, black);
            ViewGroup previews = openPrintScreen(picture).findViewById(R.id.llContent);
            Bitmap shown = ((BitmapDrawable) ((ImageView) previews.getChildAt(0)).getDrawable()).getBitmap();

            int lightest = 0;
            for (int x = shown.getWidth() / 4; x < shown.getWidth() / 2; x++) {
                lightest = Math.max(lightest, Color.green(shown.getPixel(x, shown.getHeight() / 2)));
            }
            assertTrue("a light edge line on the black half", lightest > 200);
        } finally {
            disconnect(printer);
        }
    }

    // Undo after dragging a sticker puts it back where it was before the drag.
    @Test
    public void undoAfterADragPutsTheStickerBack() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TattooSmallEditActivity edit = Robolectric.buildActivity(TattooSmallEditActivity.class).setup().get();
        View window = edit.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        idle(500);
        CompressEntity picked = new CompressEntity();
        picked.setFile(photo);
        edit.onOrderList(Collections.singletonList(picked));
        idle(500);
        TattooCanvasView canvas = edit.getCanvasView();
        float before = canvas.getStickers().get(0).getCenterX();

        float scale = canvas.getCanvasScale();
        float x = before * scale, y = canvas.getStickers().get(0).getCenterY() * scale;
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, x + 20 * i, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x + 100, y, 0));
        idle(500);
        assertTrue("dragged", canvas.getStickers().get(0).getCenterX() > before + 10);

        RecyclerView menu = edit.findViewById(R.id.rvMenu);
        menu.scrollToPosition(6);
        idle(500);
        window.layout(0, 0, 1080, 1920);
        tap(menu.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.llItem));
        assertEquals(before, canvas.getStickers().get(0).getCenterX(), 1f);
    }

    /** The black half was on the left of the picture; on the mirrored sticker it is on the right. */
    private static void assertMirrored(StandInPrinter.Page page) {
        int y = page.height / 2;
        assertTrue(page.isBlack(page.widthBytes * 8 - 10, y));
        assertTrue(!page.isBlack(10, y));
    }

    /** Hands an edited picture (black left half) to the print screen and prints it: the one page printed. */
    private static StandInPrinter.Page printedSticker(StandInPrinter printer) {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        new Canvas(picture).drawRect(0, 0, 100, 100, black);
        TattooSmallPrintActivity print = openPrintScreen(picture);
        assertTrue("picture mode shows no stroke bar", !print.findViewById(R.id.filterStrokeDegreeSeekBar).isShown());
        tap(print.findViewById(R.id.imgBtnTattooPrint));
        waitFor(() -> !printer.pages().isEmpty(), 10000);

        assertEquals(1, printer.pages().size());
        return printer.pages().get(0);
    }

    /** Hands the edited picture to the print screen, which has made its preview once this returns. */
    private static TattooSmallPrintActivity openPrintScreen(Bitmap picture) {
        TattooSmallEditActivity edit = Robolectric.buildActivity(TattooSmallEditActivity.class).setup().get();
        edit.showTattooBitmap(picture, 0L);
        Intent next = nextStarted();
        assertEquals(TattooSmallPrintActivity.class.getName(), next.getComponent().getClassName());
        TattooSmallPrintActivity print = openLaidOut(next);
        idle(2000);
        return print;
    }

    /**
     * Opens the print screen laid out at phone size before its picture work (started in onCreate)
     * is delivered, as on a phone: Robolectric's setup could hand the work's result to the screen
     * ahead of its first layout, sizing the preview to a width of 0.
     */
    private static TattooSmallPrintActivity openLaidOut(Intent intent) {
        ActivityController<TattooSmallPrintActivity> screen = Robolectric.buildActivity(TattooSmallPrintActivity.class, intent)
                .create().start().postCreate(null).resume();
        View window = screen.get().getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return screen.visible().topActivityResumed(true).get();
    }
}
