/*
 * Checks that scanning a pen's code on DeviceActivity binds the pen for a signed-in user and that
 * the hub then shows it. One server runs for the whole class. The sign-in lives in AppSession and
 * is cleared after every test, so it cannot leak into the next. The test stores a language and the
 * tutorial flag before any activity is built, then reads the bind request from the server log and
 * the device name from the pen page's fragment.
 */
package com.welmelio.peripage.mvp.ui.fragment.pen;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.AppSession;
import me.devilsen.czxing.code.BarcodeFormats;
import serverstandin.ServerStandIn;

/** Pens: a signed-in user binds a pen by its code, and the pen family's home page shows the bound pen. */
@RunWith(RobolectricTestRunner.class)
public class PenHomeJobTest extends CreativeJobsTestBase {

    /**
     * Shared by all tests of the class; set in startServer before any test runs.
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

    @After
    public void signOut() {
        // Clears both token and user so the next test starts signed out.
        AppSession.getInstance().setToken(null);
        AppSession.getInstance().setUserInfo(null);
    }

    @Test
    public void scannedPenIsBoundAndShownOnThePenHomePage() throws Exception {
        LanguageEntity language = new LanguageEntity();
        language.setId(1);
        language.setName("English");
        PreferencesUtils.putObject("languageEntity", language);
        // Both preferences are written before any activity is built, so the screens find them on
        // their first start.
        PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
        UserInfoEntity user = new UserInfoEntity();
        user.setId("7");
        AppSession.getInstance().setUserInfo(user);
        AppSession.getInstance().setToken("token-7");

        // The pen page's "scan to bind" opens the device screen, whose camera reads the pen's code.
        DeviceActivity scan = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Hands the decoded QR text straight to the activity; the code PEN42 sits in the m
        // parameter and reappears in the pen's name below.
        scan.onScanSuccess("https://www.vendor.example/download/app/app.html?m=PEN42", BarcodeFormats.QR_CODE);
        // The activity finishes once the bind is handled; waitFor gives it up to 10000 ms.
        waitFor(scan::isFinishing, 10000);

        List<ServerStandIn.Received> binds = server.received("electron/user/bind");
        // The whole scanned URI is sent as the uri field, not just the code.
        assertEquals("https://www.vendor.example/download/app/app.html?m=PEN42", binds.get(binds.size() - 1).fields.get("uri").getAsString());
        assertTrue(scan.isFinishing());
        // The bind also stores machineType 3; the default of -1 would show that it was never
        // written.
        assertEquals(3, PreferencesUtils.getInt("machineType", -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name joins a prefix to the scanned code; the wait covers the electron/user/devices
        // request checked just below.
        waitFor(() -> "EPen PEN42".equals(penName(main)), 10000);

        assertFalse(server.received("electron/user/devices").isEmpty());
        assertEquals("EPen PEN42", penName(main));
    }

    /** The device name on the pen family's page of the home tab. */
    private static String penName(MainActivity main) {
        // Looks through each top-level fragment's children for the pen page by its class-name tag,
        // and returns null until such a page has a view.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            Fragment pen = tab.getChildFragmentManager().findFragmentByTag(EpenHomeFragment.class.getName());
            if (pen != null && pen.getView() != null) {
                return ((TextView) pen.getView().findViewById(R.id.tvDeviceName)).getText().toString();
            }
        }
        return null;
    }
}
