/*
 * Connects a StandInPrinter of model A6 and opens ImagePieceActivity. It feeds the screen two
 * solid-colour 200x150 PNGs through onOrderList, as if the user had picked them, and taps print.
 * It then checks that PrintActivity was started and that BitmapCache holds a square collage.
 * compressed and photo build the inputs in the app's cache dir, and the finally block disconnects
 * the printer whatever the assertions did.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.printer2.BitmapCache;
import printerdevice.StandInPrinter;

/** Collage print: two picked photos are laid out in a collage, which goes to the mini printer's print screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePrintJobTest extends CreativeJobsTestBase {

    @Test
    public void twoPickedPhotosArePrintedAsOneCollage() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            ImagePieceActivity collage = Robolectric.buildActivity(ImagePieceActivity.class).setup().get();
            // Opening the screen first starts the system chooser for photos; nextStarted also
            // removes that intent from the queue, so the print intent is the next one later.
            assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
            // The picker's photos arrive compressed (the GPU size check before it needs OpenGL, which is not here).
            collage.onOrderList(Arrays.asList(compressed(photo("a.png", Color.RED)), compressed(photo("b.png", Color.BLUE))));
            // idle(2000) gives the collage time to lay out both photos before print is tapped.
            idle(2000);

            tap(collage.findViewById(R.id.imgPrint));
            // peekNextStartedActivity leaves the intent in the queue, so the
            // getNextStartedActivity call below still gets it.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);

            Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
            // The collage is read from the BitmapCache singleton rather than from the intent.
            Bitmap handed = BitmapCache.getInstance().getSourceBitmap();
            assertNotNull(handed);
            // The square collage, scaled to the mini printer's 384-dot paper width.
            assertEquals(384, handed.getWidth());
            assertEquals(384, handed.getHeight());
        } finally {
            // Disconnecting in finally drops the connection even when an assertion fails, so
            // DeviceManager is free for the next test.
            disconnect(printer);
        }
    }

    /**
     * Both the file and its path are set, as a picker result would carry them.
     */
    private static CompressEntity compressed(File file) {
        CompressEntity entity = new CompressEntity();
        entity.setFile(file);
        entity.setLocalMediaPath(file.getPath());
        return entity;
    }

    private static File photo(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Each photo is 200x150, so one photo scaled alone to 384 wide would be 384x288; a 384x384
        // bitmap is therefore the square collage and not a single photo.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality of 100, so the colours are written exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
