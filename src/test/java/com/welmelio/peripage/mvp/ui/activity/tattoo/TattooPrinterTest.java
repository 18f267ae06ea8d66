package com.welmelio.peripage.mvp.ui.activity.tattoo;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.shade;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.network.PendingWork;
import app.storage.TattooTempDao;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/**
 * Tattoo printer (P90 family) jobs: printing a tattoo layout on the stand-in P90, the
 * spliced large tattoo and the server's tattoo templates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooPrinterTest extends PrinterFamilyTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The page the print screen was handed holds the picture on white paper: a part of it is as dark
     * as the picture's disc (the photos' discs and the stand-in server's pictures are drawn with
     * every channel below 128), and a corner, where nothing is drawn, is opaque white.
     */
    private static boolean printsPicture(Intent printScreen) {
        Bitmap page = BitmapFactory.decodeFile(printScreen.getStringExtra("ImagePrint_path"));
        if (page.getPixel(page.getWidth() - 1, page.getHeight() - 1) != Color.WHITE) {
            return false;
        }
        int dark = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int pixel = page.getPixel(x, y);
                if (Color.alpha(pixel) > 128 && Math.max(Color.red(pixel), Math.max(Color.green(pixel), Color.blue(pixel))) < 128) {
                    dark++;
                }
            }
        }
        return dark > page.getWidth() * page.getHeight() / 50;
    }

    // A tattoo page laid out in the editor is printed on the P90.
    @Test
    public void tattooPagePrintsOnP90() throws Exception {
        connectPrinter("P90");
        TattooPrintActivity print = openPrintScreen(photo("tattoo", 600, 800));

        print.findViewById(R.id.imgBtnTattooPrint).performClick();

        waitUntil("the tattoo on the printer", () -> !printer.pages().isEmpty());
    }

    // Picture mode keeps the picture's colours. Black-and-white mode, which thresholds the
    // picture before the tattoo step, blackens the darker of its red and blue halves; picture mode
    // previews that same half the darker, where red and blue swapped would show the other.
    @Test
    public void pictureModeKeepsRedAndBlue() throws Exception {
        connectPrinter("P90");
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(0, 0, 300, 800, red);
        File page = new File(app().getFilesDir(), "redblue.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TattooPrintActivity print = openPrintScreen(page);
        ViewGroup pages = print.findViewById(R.id.llContent);
        boolean redDarker = shade(pages, 0.25f) < shade(pages, 0.75f);
        // a threshold between the two halves' greys
        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE", 50);
        idleFor(600);
        print.findViewById(R.id.tvBlackWhitePrint).performClick();
        waitUntil("the black-and-white page", () -> pages.getChildCount() > 0);

        int redBlackWhite = shade(pages, 0.25f);
        assertEquals(255, Math.abs(redBlackWhite - shade(pages, 0.75f)));
        assertEquals("red darker in picture mode", redBlackWhite == 0, redDarker);
    }

    // The tattoo step draws the picture's edges over it: where its black half meets its grey half,
    // the printed page has an unbroken white line, which the grey's dots never make.
    @Test
    public void printedPageOutlinesThePicturesEdges() throws Exception {
        connectPrinter("P90");
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        new Canvas(picture).drawRect(0, 0, 300, 800, black);
        File page = new File(app().getFilesDir(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TattooPrintActivity print = openPrintScreen(page);
        print.findViewById(R.id.imgBtnTattooPrint).performClick();
        waitUntil("the tattoo on the printer", () -> !printer.pages().isEmpty());

        StandInPrinter.Page printed = printer.pages().get(0);
        // the picture's width on the page: from its first to its last dot on the middle row
        int left = 0;
        int right = printed.widthBytes * 8 - 1;
        while (!printed.isBlack(left, printed.height / 2)) {
            left++;
        }
        while (!printed.isBlack(right, printed.height / 2)) {
            right--;
        }
        boolean whiteLine = false;
        for (int x = left; x <= right && !whiteLine; x++) {
            whiteLine = true;
            for (int y = printed.height / 3; y < printed.height * 2 / 3 && whiteLine; y++) {
                whiteLine = !printed.isBlack(x, y);
            }
        }
        assertTrue("a white line along the edge", whiteLine);
    }

    private static TattooPrintActivity openPrintScreen(File page) {
        ImageModel model = new ImageModel();
        model.setLocal_path(page.getPath());
        model.setLocalTempPath(page.getPath());
        PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(Collections.singletonList(model)));
        PreferencesUtils.putBoolean("KEY_NAME_TATTOO_ADD_PAPER_HINT", false);
        TattooPrintActivity.launch(host(), 10, "Rose");
        TattooPrintActivity print = laidOut(Robolectric.buildActivity(TattooPrintActivity.class,
                nextStarted(TattooPrintActivity.class)).setup().get());
        ViewGroup pages = print.findViewById(R.id.llContent);
        waitUntil("the laid-out tattoo page", () -> pages.getChildCount() > 0);
        return print;
    }

    // The drafts list shows select-all and Delete only while managing; the limit hint's close only past 50.
    @Test
    public void tattooDraftsShowDeleteOnlyWhenManaging() {
        TattooTempDao.getInstance().deleteAll();
        TattooTempDao.getInstance().insert(new TattooTempDbEntity());
        TattooDraftsActivity drafts = Robolectric.buildActivity(TattooDraftsActivity.class).setup().get();
        assertFalse(drafts.findViewById(R.id.imgLimitHintHide).isShown());
        assertFalse(drafts.findViewById(R.id.tvDelete).isShown());
        assertTrue("Manage has its word", drafts.findViewById(R.id.tvManage).getWidth() > 0);
        drafts.findViewById(R.id.tvManage).performClick();
        assertTrue(drafts.findViewById(R.id.tvDelete).isShown());
    }

    // The chosen splice layout is remembered and the splicing editor opens on the picture,
    // which its Print hands to the print screen.
    @Test
    public void spliceLayoutOpensSplicingEditor() throws Exception {
        File picture = photo("splice", 800, 600);
        TattooSplicingFirstActivity.start(host(), true, picture.getPath());
        TattooSplicingFirstActivity first = Robolectric.buildActivity(TattooSplicingFirstActivity.class,
                nextStarted(TattooSplicingFirstActivity.class)).setup().get();

        first.findViewById(R.id.cvArms).performClick();
        first.findViewById(R.id.tvComplete).performClick();

        Intent editor = nextStarted(TattooSplicingEditActivity.class);
        assertEquals(picture.getPath(), editor.getStringExtra("ImagePrint_path"));
        assertEquals(3, PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", -1));
        assertTrue(first.isFinishing());
        // The editor places the photo on the page; Print hands the page to the print screen.
        connectPrinter("P90");
        machineType(6);
        TattooSplicingEditActivity edit = laidOut(Robolectric.buildActivity(TattooSplicingEditActivity.class, editor).setup().get());
        waitUntil("the photo on the page", () -> edit.getExSticker().getStickers().size() == 1);
        edit.findViewById(R.id.tvPrint).performClick();
        Intent printScreen = waitForStarted(TattooPrintNewActivity.class);
        assertTrue(printsPicture(printScreen));
        // on the tattoo printer the A4 copies and Print, the A4 density, the mode tabs and the stroke bar are
        // hidden (opened without the picture: Robolectric's PdfDocument cannot make its preview)
        TattooPrintNewActivity print = laidOut(Robolectric.buildActivity(TattooPrintNewActivity.class,
                new Intent(printScreen).putExtra("ImagePrint_path", "")).setup().get());
        for (int id : new int[] {R.id.imBtnA4Print, R.id.tvPrintNum, R.id.tvPrintDensityLig, R.id.tvPicturePrint, R.id.filterStrokeDegreeSeekBar}) {
            assertTrue(!print.findViewById(id).isShown());
        }
    }

    // Print tapped and the splicing editor left before its page is written closes it cleanly.
    @Test
    public void splicedPrintLeftAtOnceClosesCleanly() throws Exception {
        PreferencesUtils.putInt("KEY_NAME_SPLICED_TYPE", 3);
        connectPrinter("P90");
        machineType(6);
        TattooSplicingEditActivity.launch(host(), photo("splice-left", 800, 600).getPath());
        ActivityController<TattooSplicingEditActivity> edit = Robolectric.buildActivity(TattooSplicingEditActivity.class,
                nextStarted(TattooSplicingEditActivity.class)).setup();
        laidOut(edit.get());
        waitUntil("the photo on the page", () -> edit.get().getExSticker().getStickers().size() == 1);

        assertEquals(Collections.emptyList(), PendingWork.crashesOf(() -> {
            edit.get().findViewById(R.id.tvPrint).performClick();
            edit.pause().stop().destroy();
        }));
    }

    // The categories come from the server, each category's templates as the server lists them
    // for the category asked; a template is counted and opened in the tattoo editor, whose
    // page goes to the print screen.
    @Test
    public void categoryChosenShowsItsTemplatesAndOneOpensInTheEditor() throws Exception {
        ServerScreenTest.startedFromTheHub();
        TattooTempActivity.start(host());
        TattooTempActivity templates = Robolectric.buildActivity(TattooTempActivity.class,
                nextStarted(TattooTempActivity.class)).setup().get();
        RecyclerView categories = templates.findViewById(R.id.rvCategory);
        RecyclerView list = templates.findViewById(R.id.recyclerView);
        // the first category (Roses) starts chosen
        waitUntil("the templates of the first category", () -> rows(list) == 1 && requests("mbrush/tattoo/template") == 1);
        assertEquals(4, rows(categories));

        // Flowers, Roses, Animals, Birds: the user picks Birds
        clickRow(categories, 3, R.id.llItem);
        waitUntil("the templates of Birds", () -> requests("mbrush/tattoo/template") == 2 && rows(list) == 1
                && ((TattooTempEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getId() == 52);
        List<ServerStandIn.Received> asked = received("mbrush/tattoo/template");
        assertEquals(21, asked.get(1).fields.get("cate_id").getAsInt());
        clickRow(list, 0, R.id.itemImg);

        waitForRequest("mbrush/tattoo/wCount");
        Intent editor = waitForStarted(TattooEditActivity.class);
        assertEquals("http://api.example/files/tattoo-swallow.png", editor.getStringExtra("LABEPAPERDATA"));
        // The editor places the template on the page; Print hands the page to the print screen.
        connectPrinter("P90");
        machineType(6);
        TattooEditActivity edit = laidOut(Robolectric.buildActivity(TattooEditActivity.class, editor).setup().get());
        waitUntil("the template on the page", () -> edit.getSticker().getStickers().size() == 1);
        edit.findViewById(R.id.tvPrint).performClick();
        assertTrue(printsPicture(waitForStarted(TattooPrintNewActivity.class)));
    }
}
