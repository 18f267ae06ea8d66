/*
 * A Robolectric test follows a scan from TextRecognitionActivity's camera button, through the
 * album choice and RotateCropActivity, to the Intent that starts TextRecognitionEditActivity. The
 * album's answer is faked by passing a result Intent with a file Uri back through receiveResult.
 * The textImage, waitForStarted and laidOut helpers are inherited from PrinterFamilyTestBase.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** A page picked from the album is cropped and opened in the scan editor as a new scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextScanFromAlbumTest extends PrinterFamilyTestBase {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void albumPictureIsCroppedIntoTheEditor() throws Exception {
        TextRecognitionActivity records = Screens.open(TextRecognitionActivity.class);
        Screens.tap(records.findViewById(R.id.imgCamera));
        Screens.tap(Screens.popupView(records, R.id.tvLocalPicture));

        // the album hands back a picture
        ShadowActivity.IntentForResult pick = shadowOf(records).getNextStartedActivityForResult();
        Intent picked = new Intent().setData(Uri.fromFile(textImage("album-page", "PAGE ONE")));
        // The answer goes to the exact pick Intent with RESULT_OK, as a real album app would
        // return it.
        shadowOf(records).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        RotateCropActivity crop = Screens.open(RotateCropActivity.class, waitForStarted(RotateCropActivity.class));
        laidOut(crop);
        // imgRight is the tap that accepts the crop: it must start the editor and finish the crop
        // screen.
        Screens.tap(crop.findViewById(R.id.imgRight));

        // a new scan: the editor opens on the cropped picture (its start needs OpenGL, so the test ends here)
        Intent editor = waitForStarted(TextRecognitionEditActivity.class);
        // The default of 0 differs from -1, so a missing extra fails here rather than passing.
        assertEquals(-1L, editor.getLongExtra("recognitionEditTime", 0));
        // The path must name a file that exists on disk, the cropped picture the editor opens.
        assertTrue(new File(editor.getStringExtra("recognitionEditPath")).isFile());
        assertTrue(crop.isFinishing());
    }
}
