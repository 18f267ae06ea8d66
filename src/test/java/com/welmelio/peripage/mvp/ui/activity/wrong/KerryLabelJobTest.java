/*
 * Fills in KerryEditActivity's sender fields and its first shipment, checks the missing-sender
 * border and the fields' clear pictures, then taps print. It verifies the request sent to
 * api/kerry/shipment and the intent to KerryPrintActivity carrying the shipments and the server's
 * results, then that printing from that screen inks a full-width page on the connected
 * StandInPrinter. The ServerStandIn handle is kept in a static field for the whole class, so
 * received and stored show what the app sent and what the server kept.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.KerryEntity;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.KerryEditAdapter;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/** Kerry label: a filled-in shipment is registered with the server and its waybill goes to the Kerry print screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KerryLabelJobTest extends CreativeJobsTestBase {

    /**
     * Set once for the class and read by the test through received and stored.
     */
    private static ServerStandIn server;

    @BeforeClass
    public static void startServer() {
        server = ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void completeShipmentIsRegisteredAndSentToPrint() throws Exception {
        ServerScreenTest.startedFromTheHub();
        StandInPrinter printer = connectPrinter("A6");
        try {
            // The printer is connected first, and the finally block always disconnects it.
            KerryEditActivity kerry = Robolectric.buildActivity(KerryEditActivity.class).setup().get();
            idle(500);
            assertEquals("the clear pictures start gone", View.GONE, kerry.findViewById(R.id.imgSenderNameDel).getVisibility());
            assertEquals(View.GONE, kerry.findViewById(R.id.imgSenderNumDel).getVisibility());
            // with no sender, print marks the name frame, which holds the name field, with a red border
            tap(kerry.findViewById(R.id.llPrint));
            View nameFrame = kerry.findViewById(R.id.llSenderName);
            // The frame must be the name field's direct parent, so the red border checked below is
            // the one around that very field.
            assertSame(nameFrame, kerry.findViewById(R.id.etSenderName).getParent());
            // createBitmap rejects a zero width or height, so the frame must already be laid out
            // by setup. The background is drawn into the bitmap and the middle of its top edge is
            // sampled.
            Bitmap border = Bitmap.createBitmap(nameFrame.getWidth(), nameFrame.getHeight(), Bitmap.Config.ARGB_8888);
            nameFrame.getBackground().setBounds(0, 0, border.getWidth(), border.getHeight());
            nameFrame.getBackground().draw(new Canvas(border));
            assertEquals(Color.RED, border.getPixel(border.getWidth() / 2, 0));
            ((EditText) kerry.findViewById(R.id.etSenderName)).setText("Somchai");
            ((EditText) kerry.findViewById(R.id.etSenderNum)).setText("0812345678");
            // The idle lets the screen react to the typed text before the clear pictures are
            // checked.
            idle(500);
            // a filled sender field shows its clear picture, and tapping it clears the field
            for (int id : new int[]{R.id.imgSenderNameDel, R.id.imgSenderNumDel}) {
                View clear = kerry.findViewById(id);
                // isShown alone passes for a zero-size view, so width and height must also be
                // above zero for the picture to be tappable.
                assertTrue("each sender field has its clear picture", clear.isShown() && clear.getWidth() > 0 && clear.getHeight() > 0);
            }
            tap(kerry.findViewById(R.id.imgSenderNumDel));
            assertEquals("", ((EditText) kerry.findViewById(R.id.etSenderNum)).getText().toString());
            ((EditText) kerry.findViewById(R.id.etSenderNum)).setText("0812345678");
            RecyclerView list = kerry.findViewById(R.id.recyclerView);
            // The receiver is set on the adapter's first shipment object rather than through
            // views, and this object is what the print request sends.
            KerryRequestEntity.ReqBean.ShipmentBean shipment = ((KerryEditAdapter) list.getAdapter()).getData().get(0);
            shipment.setR_name("Malee");
            shipment.setR_phone("0898765432");
            shipment.setR_address("12 Sukhumvit Rd");
            shipment.setR_zipcode("10110");

            tap(kerry.findViewById(R.id.llPrint));
            // A started activity means the request got its answer and the print screen was
            // launched. Up to 8000 ms is allowed for that round trip.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 8000);

            List<ServerStandIn.Received> sent = server.received("api/kerry/shipment");
            // Exactly one request: the earlier print with no sender must not have sent one.
            assertEquals(1, sent.size());
            assertEquals("Malee", sent.get(0).fields.get("r_name").getAsString());
            assertEquals("10110", sent.get(0).fields.get("r_zipcode").getAsString());
            Intent print = nextStarted();
            assertEquals(KerryPrintActivity.class.getName(), print.getComponent().getClassName());
            List<?> shipments = (List<?>) print.getSerializableExtra("shipments");
            assertEquals(1, shipments.size());
            assertEquals("Somchai", ((KerryRequestEntity) shipments.get(0)).getReq().getShipment().getS_name());
            // The results map is read with get(0), which boxes to Integer 0, so its keys must be
            // Integer shipment indexes, or the lookup returns null.
            Map<?, ?> results = (Map<?, ?>) print.getSerializableExtra("results");
            // the waybill number is the one the server gave the shipment it kept
            String kept = server.stored("shipments").get(0).get("con_no").getAsString();
            // The con_no in the results is the server's stored number with an SI prefix.
            assertEquals("SI" + kept, ((KerryEntity) results.get(0)).getRes().getShipment().getCon_no());

            // The print screen prints the waybill it shows.
            KerryPrintActivity waybill = Robolectric.buildActivity(KerryPrintActivity.class, print).setup().get();
            tap(waybill.findViewById(R.id.imBtnPrint));
            waitFor(() -> !printer.pages().isEmpty(), 10000);
            StandInPrinter.Page page = printer.pages().get(0);
            // the waybill is as wide as the A6's head
            assertEquals(384, page.widthBytes * 8);
            int black = 0;
            // Counts every black dot on the page. More than 500 rules out a blank or nearly blank
            // page.
            for (int y = 0; y < page.height; y++) {
                for (int x = 0; x < page.widthBytes * 8; x++) {
                    black += page.isBlack(x, y) ? 1 : 0;
                }
            }
            assertTrue("the waybill is printed, not a blank page", black > 500);
        } finally {
            disconnect(printer);
        }
    }
}
