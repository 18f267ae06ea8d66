/*
 * Covers three creative tools. The free-layout size screen hands its choice to the editor, whose
 * text and date tools render a label that PrintActivity sends to a connected StandInPrinter. The
 * poster screen's cut counters stop at their ends. The doodle screen saves a drawn stroke into a
 * copy of the source picture and returns its path. Screens are built with Robolectric and driven
 * with CreativeJobsSupport's tap, idle and nextStarted helpers, and native graphics mode makes the
 * bitmaps hold real pixels that can be read back.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inked;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inkedLines;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ImageFreePieceMenuChildFragment;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleParams;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import printerdevice.StandInPrinter;

/** Free-layout size choice and editor, multi-part poster cut counts, doodle editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsJobTest extends CreativeJobsTestBase {

    @Test
    public void freeLayoutSizeChoiceOpensTheEditorWithThatPaper() throws Exception {
        // The screen is started with an empty name, paper type 0 and an A4 length of 0. Under
        // these extras the A4 choice must stay hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFreePieceCreatedActivity.class)
                .putExtra("LABELNAME", "").putExtra("LABEPAPERTYPE", 0).putExtra("a4_print_length", 0);
        Activity created = Robolectric.buildActivity(ImageFreePieceCreatedActivity.class, intent).setup().get();
        assertFalse("a label printer offers no A4 sheet", created.findViewById(R.id.tvA4).isShown());
        // Two size choices are tapped in turn. Whatever the screen ends up with, the editor below
        // must receive LABEPAPERTYPE 2.
        tap(created.findViewById(R.id.tv77mm));
        tap(created.findViewById(R.id.tvCustom));
        ((EditText) created.findViewById(R.id.etName)).setText("Jar labels");
        tap(created.findViewById(R.id.tvComplete));

        // Robolectric only records started activities, so the editor is built by hand from this
        // intent, and the size screen must already be finishing.
        Intent editor = nextStarted();
        assertEquals(ImageFreePieceActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Jar labels", editor.getStringExtra("LABELNAME"));
        assertEquals(2, editor.getIntExtra("LABEPAPERTYPE", -1));
        assertTrue(created.isFinishing());

        // In the editor a text is added and typed; Print hands the label with it to the print screen.
        StandInPrinter printer = connectPrinter("A6");
        try {
            ImageFreePieceActivity edit = Robolectric.buildActivity(ImageFreePieceActivity.class, editor).setup().get();
            // A RecyclerView creates no view holders until it has been laid out, so
            // findViewHolderForAdapterPosition would return null without these layOut calls.
            layOut(edit.getWindow().getDecorView());
            RecyclerView tools = textTools(edit.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.recyclerView);
            layOut(tools);
            // Position 0 of the first tool page adds the text that the field below fills.
            tap(tools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem));
            ((EditText) edit.findViewById(R.id.etInputContent)).setText("JAR");
            // the time tool adds a date sticker (type 1000: the date only) at the middle, where the text is
            tap(tools.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.llItem));
            tap(edit.findViewById(R.id.tvPrint));

            Intent print = nextStarted();
            assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
            // BitmapCache's source bitmap is the rendered label handed to the print screen.
            // Scanning it proves the text reached that image, not only the view.
            Bitmap label = BitmapCache.getInstance().getSourceBitmap();
            boolean inked = false;
            // Stops at the first pixel that is mostly opaque (alpha above 128) and dark in red
            // (below 100). Black text at 0xFF000000 matches; white 0xFFFFFFFF and transparent
            // pixels do not.
            for (int y = 0; y < label.getHeight() && !inked; y++) {
                for (int x = 0; x < label.getWidth() && !inked; x++) {
                    inked = Color.red(label.getPixel(x, y)) < 100 && Color.alpha(label.getPixel(x, y)) > 128;
                }
            }
            assertTrue("the typed text is on the label", inked);

            // The print screen sends the label to the printer: white paper with the text on it.
            ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
            ActivityController<PrintActivity> preview = Robolectric.buildActivity(PrintActivity.class, print).setup();
            tap(preview.get().findViewById(R.id.imBtnPrint));
            waitFor(() -> !printer.pages().isEmpty(), 20000);
            assertTrue(inked(printer.pages().get(0)));
            // inkedLines counts separate horizontal bands of ink, so text and date side by side
            // give 1, and a repeated or stacked copy would give more.
            assertEquals("the text and the date are printed once, on one line", 1, inkedLines(printer.pages().get(0)));
        } finally {
            disconnect(printer);
        }
    }

    /** Lays the view out at phone size and runs what waited for the layout. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle(1000);
    }

    /** The editor menu's first tool page (text, codes, icons ...), among the fragments and their children. */
    private static ImageFreePieceMenuChildFragment textTools(List<Fragment> fragments) {
        // Depth first: each fragment is tested, then its child fragments, and the first match in
        // list order wins. Null when none matches, which the caller turns into a
        // NullPointerException.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ImageFreePieceMenuChildFragment) {
                return (ImageFreePieceMenuChildFragment) fragment;
            }
            ImageFreePieceMenuChildFragment child = textTools(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void posterCutCountsStayBetweenOneAndFour() {
        // Three taps are enough to take a counter across the whole 1 to 4 range. Each half checks
        // the value at the end and that the button pushing past it stops being clickable.
        Activity poster = Robolectric.buildActivity(ImageMultiplePartsActivity.class).setup().get();
        View plus = poster.findViewById(R.id.imgVerticalCuttingPlus);
        for (int i = 0; i < 3; i++) {
            tap(plus);
        }
        assertEquals("4", ((TextView) poster.findViewById(R.id.tvVerticalCuttingNum)).getText().toString());
        assertFalse(plus.isClickable());
        View minus = poster.findViewById(R.id.imgHorizontalCuttingMinus);
        for (int i = 0; i < 3; i++) {
            tap(minus);
        }
        assertEquals("1", ((TextView) poster.findViewById(R.id.tvHorizontalCuttingNum)).getText().toString());
        assertFalse(minus.isClickable());
    }

    @Test
    public void doodleIsSavedAsPictureAndReturned() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A plain white 300 by 200 PNG in the cache directory is the source, so any non-white
        // pixel in the result must come from the stroke.
        Bitmap white = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(source)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DoodleParams params = new DoodleParams();
        params.imagePath = source.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class)
                .putExtra("key_graffiti_params", params);
        // The screen reads its DoodleParams, and through them the image path, from the
        // key_graffiti_params extra.
        ActivityController<GraffitiActivity> controller = Robolectric.buildActivity(GraffitiActivity.class, intent).setup();
        GraffitiActivity doodle = controller.get();
        idle(1000);
        ViewGroup container = doodle.findViewById(R.id.graffitiContainer);
        // The drawing view is the container's first child. Touches go straight to it.
        View canvas = container.getChildAt(0);
        stroke(canvas);
        tap(doodle.findViewById(R.id.imgDone));
        idle(1000);

        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        String path = shadowOf(doodle).getResultIntent().getStringExtra("key_image_path");
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved picture keeps the source's 300 by 200 size, not the size of the view it was
        // drawn in.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        boolean inked = false;
        // Row 100 is the middle of the 200-pixel picture, where the stroke drawn at half the
        // canvas height should land. Every second column is enough to meet a stroke several pixels
        // wide.
        for (int x = 0; x < 300 && !inked; x += 2) {
            inked = saved.getPixel(x, 100) != Color.WHITE;
        }
        assertTrue("the stroke is in the saved picture", inked);
    }

    /**
     * Draws one horizontal stroke across the middle: down at x 5, a move every 10 px stamped t + x
     * so time keeps rising, and up at the width less 5 a second after the start. The idle then
     * lets the drawing finish.
     */
    private static void stroke(View canvas) {
        long t = SystemClock.uptimeMillis();
        float y = canvas.getHeight() / 2f;
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int x = 10; x < canvas.getWidth() - 5; x += 10) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, canvas.getWidth() - 5, y, 0));
        idle(300);
    }
}
