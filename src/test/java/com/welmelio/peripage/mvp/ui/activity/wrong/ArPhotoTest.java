package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.ARAlbumModel;
import com.welmelio.peripage.mvp.model.VideoEditModel;
import com.welmelio.peripage.mvp.model.entity.ARVideoInfoEntity;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.welmelio.peripage.mvp.presenter.wrong.ARScanPresenter;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.weight.easyar.GLView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import app.network.PendingWork;
import app.session.AppSession;
import callback.ItemClickListener;
import printerdevice.StandInPrinter;

/**
 * AR photo jobs: making an AR photo (the video recorder and the share/print screen), the
 * AR cloud album, and scanning a printed AR photo (the EasyAR cloud is a stand-in that recognises
 * nothing).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArPhotoTest extends PrinterFamilyTestBase {

    @Before
    public void freshSession() {
        // A new start of the app has no AR settings yet (the session object outlives a test here).
        AppSession.getInstance().setConfig(null);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts a photo into the cloud album the way the video editor's upload does; returns the answer's data. */
    private static JsonObject uploadAlbumPhoto(File photo) throws Exception {
        String boundary = "----t4boundary";
        HttpURLConnection post = (HttpURLConnection) new URL("https://api.example/api/ar/images").openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        post.setRequestProperty("Accept-Encoding", "identity");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + photo.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(photo.toPath()));
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        try (InputStream in = post.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        } finally {
            post.disconnect();
        }
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView hint = toast.getView().findViewById(R.id.tvHint);
        return hint == null ? null : hint.getText().toString();
    }

    // The AR screen loads the AR settings and today's scans; "take a video" opens the recorder.
    @Test
    public void arScreenLoadsSettingsAndOpensRecorder() {
        ARActivity ar = Robolectric.buildActivity(ARActivity.class).setup().get();
        waitForRequest("api/ar/basic");
        startedActivities();

        ar.findViewById(R.id.llTake).performClick();

        assertTrue(startedActivities().contains(VideoRecordActivity.class.getName()));
    }

    // The recorder's size buttons stay hidden until the preview-size control is tapped, and
    // the first tap on More opens the more panel.
    @Test
    public void recorderMenusOpenOnTheirFirstTap() {
        Robolectric.buildActivity(ARActivity.class).setup().get().findViewById(R.id.llTake).performClick();
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, nextStarted(VideoRecordActivity.class)).setup().get();
        assertFalse(record.findViewById(R.id.ivSize11).isShown());

        Screens.tap(record.findViewById(R.id.ivMore));
        assertTrue(record.findViewById(R.id.llFlash).isShown());
        Screens.tap(record.findViewById(R.id.ivHeadPreSize));
        assertTrue(record.findViewById(R.id.ivSize11).isShown());
    }

    // The recorded clip opens the editor, which offers Upload only once a cover is made.
    @Test
    public void videoEditorOffersNoUploadBeforeCover() throws Exception {
        File clip = File.createTempFile("ar-clip", ".mp4");
        VideoEditActivity.start(host(), clip.getPath(), 2);
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, nextStarted(VideoEditActivity.class)).setup().get();
        idle();

        assertFalse(edit.findViewById(R.id.tvUpload).isShown());
    }

    // Backing out of the cover's crop leaves the editor open.
    @Test
    public void coverCropBackedOutKeepsTheEditor() throws Exception {
        File clip = File.createTempFile("ar-clip", ".mp4");
        VideoEditActivity.start(host(), clip.getPath(), 2);
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, nextStarted(VideoEditActivity.class)).setup().get();
        idle();

        edit.findViewById(R.id.ivAlbum).performClick();
        ShadowActivity screen = shadowOf(edit);
        Intent picker = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("ar-cover", 300, 400))));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(65537, crop.requestCode);
        screen.receiveResult(crop.intent, Activity.RESULT_CANCELED, null);

        assertFalse(edit.isFinishing());
    }

    // The finished AR photo (photo plus QR code of its video) goes to the mini printer: the
    // share card opens with the photo the upload answered, and the page carries it on white.
    @Test
    public void arPhotoPrintsOnMiniPrinter() throws Exception {
        connectPrinter("A6");
        JsonObject kept = uploadAlbumPhoto(photo("ar-share", 480, 640));
        // as VideoEditActivity.showPhotoInfo opens the share screen with the photo's uri and AR id
        ARShareActivity.launch(host(), kept.get("uri").getAsString(), kept.get("ar_id").getAsInt(), 2);
        ARShareActivity share = laidOut(Robolectric.buildActivity(ARShareActivity.class, nextStarted(ARShareActivity.class)).setup().get());
        ImageView photo = share.findViewById(R.id.ivARPhoto);
        waitUntil("the uploaded photo on the card", () -> photo.getDrawable() != null);
        laidOut(share);

        share.findViewById(R.id.llPrint).performClick();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, nextStarted(PrintActivity.class)).setup().get();
        idleFor(1000);
        print.findViewById(R.id.imBtnPrint).performClick();

        waitUntil("the card on the printer", () -> printer.pages().size() == 1);
        StandInPrinter.Page page = printer.pages().get(0);
        int width = page.widthBytes * 8;
        int photoBottom = width * 640 / 480;
        assertTrue("the photo's dark disc is on the page", inked(page, width / 2 - 20, photoBottom / 2 - 20, width / 2 + 20, photoBottom / 2 + 20) > 0.5);
        assertTrue("the card under the photo is white", inked(page, 0, photoBottom, width, page.height) < 0.3);
    }

    /** The share of black dots in the page's rectangle. */
    private static double inked(StandInPrinter.Page page, int left, int top, int right, int bottom) {
        int black = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                black += page.isBlack(x, y) ? 1 : 0;
            }
        }
        return black / (double) ((right - left) * (bottom - top));
    }

    // Rule: without a printer, printing offers to connect one instead of printing.
    @Test
    public void arPhotoWithoutPrinterOffersConnection() {
        ARShareActivity.launch(host(), "https://api.example/files/ar-photo.png", 1001, 2);
        ARShareActivity share = Robolectric.buildActivity(ARShareActivity.class, nextStarted(ARShareActivity.class)).setup().get();
        idle();

        share.findViewById(R.id.llPrint).performClick();
        idle();

        assertTrue(!startedActivities().contains(PrintActivity.class.getName()));
    }

    // Saving the card and leaving the screen before the gallery answers closes it cleanly.
    @Test
    public void cardSavedAndLeftAtOnceClosesCleanly() {
        ARShareActivity.launch(host(), "https://api.example/files/ar-photo.png", 1001, 2);
        ActivityController<ARShareActivity> share = Robolectric.buildActivity(ARShareActivity.class, nextStarted(ARShareActivity.class)).setup();
        laidOut(share.get());

        assertEquals(Collections.emptyList(), PendingWork.crashesOf(() -> {
            share.get().findViewById(R.id.ivDownload).performClick();
            share.pause().stop().destroy();
        }));
    }

    // The cloud album lists the AR photos kept on the server.
    @Test
    public void cloudAlbumListsUploadedPhotos() throws Exception {
        uploadAlbumPhoto(photo("ar-album", 300, 400));

        ARAlbumActivity album = Robolectric.buildActivity(ARAlbumActivity.class).setup().get();

        waitForRequest("api/ar/cloud_album");
        RecyclerView list = album.findViewById(R.id.recyclerView);
        waitUntil("the album photo", () -> rows(list) == 1);
    }

    // The scan screen fetches the AR settings; with no recognition cloud it tells the user
    // instead of scanning.
    @Test
    public void scanScreenReportsMissingRecognition() {
        Robolectric.buildActivity(ARScanActivity.class).setup();

        waitForRequest("api/ar/basic");
        waitUntil("the failure message", () -> latestToast() != null);
        assertEquals(app().getString(R.string.loadFailed), latestToast());
    }

    // Past the AR engine (the stand-in recognises nothing): the scan screen's AR view, told
    // which photo the recogniser read, plays the video the upload kept with that photo; an
    // unknown photo is refused as the app reads a refusal: no video, and the server's word.
    @Test
    public void scannedPhotoPlaysTheVideoKeptWithIt() throws Exception {
        ServerScreenTest.startedFromTheHub();
        byte[] clip = "a three-second clip".getBytes(StandardCharsets.UTF_8);
        String fileIdentify = uploadedWithVideo("ar-scan", clip).get("file_id").getAsString();

        ARScanActivity scan = Robolectric.buildActivity(ARScanActivity.class).setup().get();
        ARScanPresenter presenter = presenterOf(scan);
        GLView view = new GLView(presenter, scan, "", "", "");
        view.onTargetFound(fileIdentify);
        ShadowVideoView player = shadowOf((VideoView) view.getChildAt(0));
        waitUntil("the photo's video", () -> player.getVideoURIString() != null);
        try (InputStream in = new URL(player.getVideoURIString()).openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }

        String[] heard = new String[2];
        presenter.getARVideoByPhotoId("404", new ItemClickListener<ARVideoInfoEntity>() {
            @Override
            public void onCustomItemClick(ARVideoInfoEntity item, String message) {
                heard[0] = String.valueOf(item);
                heard[1] = message;
            }
        });
        waitUntil("the refusal", () -> heard[1] != null);
        assertArrayEquals(new String[]{"null", "No video is kept for photo 404"}, heard);
    }

    // The photo leaves the camera image before its video is found: no video plays over the
    // scan and the screen keeps hearing that none is showing.
    @Test
    public void photoLostBeforeItsVideoArrivesPlaysNothing() throws Exception {
        ServerScreenTest.startedFromTheHub();
        JsonObject kept = uploadedWithVideo("ar-lost", "a clip".getBytes(StandardCharsets.UTF_8));
        int arId = kept.get("id").getAsInt();
        String fileIdentify = kept.get("file_id").getAsString();

        ARScanActivity scan = Robolectric.buildActivity(ARScanActivity.class).setup().get();
        GLView view = new GLView(presenterOf(scan), scan, "", "", "");
        StringBuilder heard = new StringBuilder();
        view.setOnARInitListener(show -> heard.append(show).append(' '));
        view.onTargetFound(fileIdentify);
        view.onTargetLost();
        waitForRequest("api/ar/scan_file");
        long end = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            Thread.sleep(20);
        }

        String played = shadowOf((VideoView) view.getChildAt(0)).getVideoURIString();
        // the photo leaves the album again, as the album's delete takes it, so the album test finds its own only
        ArDeleteEntity gone = new ArDeleteEntity();
        gone.setAr_id(arId);
        new ARAlbumModel(ArmsUtils.obtainAppComponentFromContext(app()).repositoryManager()).deleteArImage("", gone).blockingFirst();

        assertNull(played);
        assertEquals("false ", heard.toString());
    }

    /** Uploads an album photo with that clip as its video; gives what the server keeps of the photo. */
    private static JsonObject uploadedWithVideo(String name, byte[] clip) throws Exception {
        int arId = uploadAlbumPhoto(photo(name, 300, 400)).get("ar_id").getAsInt();
        File video = new File(app().getCacheDir(), name + ".mp4");
        Files.write(video.toPath(), clip);
        new VideoEditModel(ArmsUtils.obtainAppComponentFromContext(app()).repositoryManager()).uploadArVideo(video, arId).blockingFirst();
        JsonObject photo = null;
        for (JsonObject kept : server.stored("album")) {
            photo = kept.get("id").getAsInt() == arId ? kept : photo;
        }
        return photo;
    }

    private static ARScanPresenter presenterOf(ARScanActivity scan) throws Exception {
        Field field = BaseBindingActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return (ARScanPresenter) field.get(scan);
    }
}
