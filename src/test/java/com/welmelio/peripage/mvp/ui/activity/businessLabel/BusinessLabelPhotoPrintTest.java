/*
 * Pushes the native route that Flutter's sheet photo page uses, carrying a photo and its print
 * settings, and checks what the connected printer then receives. Each test sets the machine type,
 * connects a printer model, builds the main hub activity and idles before printPhoto() posts the
 * route. The hub controller is kept in a field so closeMain() can tear it down after every test.
 * Printing runs asynchronously, so results are awaited with waitUntil instead of being read
 * straight after the push.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessLabelMaxHintPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.printer2.DeviceManager;

/**
 * Business label photo print: Flutter's sheet page hands a photo to the native side, which
 * prints it on the connected PB20.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessLabelPhotoPrintTest extends PrinterFamilyTestBase {

    /**
     * The hub activity a test built, kept so closeMain() can take it through pause, stop and
     * destroy; it is null until a test sets it.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    // A 400x300 photo in 2 copies on 40x30 mm labels gives the PB20 two pages of the label's width.
    @Test
    public void photoPrintsItsCopiesOnPb20() throws Exception {
        machineType(5);
        connectPrinter("PB20");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        printPhoto(2, 2);

        // Two copies of one photo give two pages, so each copy reaches the printer as its own
        // page.
        waitUntil("two pages on the printer", () -> printer.pages().size() == 2);
        // each page is the label's 40 mm wide at the printer's dots per mm
        assertEquals((int) (40 * DeviceManager.getInstance().getPrintDensity()), printer.pages().get(1).widthBytes * 8);
        // The job counts as over only once paper has been fed and no print dialog of that class is
        // still showing.
        waitUntil("the print dialog to close at the job's end", () -> printer.fedDots() > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof OfficePrintDialog && d.isShowing()));
    }

    // Rule: a photo print asked for before the printer was connected is taken up once the
    // printer connects (the connect screens post 10175): a 40 mm label fits the PB20, so no
    // max-width hint refuses it.
    @Test
    public void photoPrintAskedBeforeConnectingFitsThePrinter() throws Exception {
        machineType(5);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        printPhoto(1, 2);
        idle();

        connectPrinter("PB20");
        // Posted only after connectPrinter, so the printer is already attached when the pending
        // photo job is taken up.
        EventBus.getDefault().post(new MessageEvent(10175, true));
        idle();

        // A null result means no max-width hint popup was found on the hub after the pending job
        // was taken up.
        assertNull(CreativeJobsSupport.find(main.get(), CustomBusinessLabelMaxHintPopup.class));
    }

    // On a PB40 loaded with black-mark labels: asked for black-mark paper (3), the app sets
    // the printer's black-mark type, so the photo prints instead of a wrong-paper warning.
    @Test
    public void blackMarkPhotoPrintsOnPb40() throws Exception {
        machineType(5);
        connectPrinter("PB40").loadPaper(1);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        printPhoto(1, 3);

        // The printer must first receive the command setting paper type 1; only after that is the
        // single page expected.
        waitUntil("black-mark paper (1) asked of the printer", () -> printer.commands().contains("paper type 1"));
        waitUntil("the photo on the printer", () -> printer.pages().size() == 1);
    }

    // When the last of the chosen pictures cannot be read (gone from the phone), the
    // pictures read before it are still printed.
    @Test
    public void photosBeforeAnUnreadableLastOneStillPrint() throws Exception {
        machineType(5);
        connectPrinter("PB20");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The extra path sits in the photo's folder under a name this test never writes, so it
        // cannot be read and is the last of the two pictures.
        printPhoto(1, 2, photo("sheet", 400, 300).getParent() + "/gone.jpg");

        // Only the readable photo can yield a page, so exactly one page shows the earlier picture
        // printed despite the failing last one.
        waitUntil("the readable photo on the printer", () -> printer.pages().size() == 1);
    }

    /**
     * What Flutter's sheet photo page hands over: a 400x300 photo (then any further pictures) on
     * 40x30 mm labels of that paper type (1 continuous, 2 gap, 3 black mark).
     */
    private static void printPhoto(int copies, int paperType, String... more) throws IOException {
        // The sheet photo always comes first, followed by any extra paths in the order given.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("sheet", 400, 300).getPath());
        paths.addAll(Arrays.asList(more));
        Map<String, Object> print = new HashMap<>();
        // The keys follow what the Flutter page sends. colorType and mode stay fixed, while the
        // picture list, copies and paper type vary from test to test.
        print.put("pathArr", paths);
        print.put("colorType", 1);
        print.put("copies", copies);
        print.put("paperWidth", 40);
        print.put("paperHeight", 30);
        print.put("paperType", paperType);
        print.put("mode", 0);

        // The route name selects the native sheet photo print action, which receives the map as
        // its arguments.
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName("sheetPhotoPrintAction").arguments(print).build());
    }
}
