package com.welmelio.peripage.mvp.ui.fragment.pen;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.AppSession;
import serverstandin.ServerStandIn;

/** J67 pens: on the pen family's home page a signed-in user sees the pen bound to the account. */
@RunWith(RobolectricTestRunner.class)
public class PenHomeJobTest extends CreativeJobsTestBase {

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
        AppSession.getInstance().setToken(null);
        AppSession.getInstance().setUserInfo(null);
    }

    @Test
    public void boundPenIsShownOnThePenHomePage() throws Exception {
        // The pen was bound earlier (its QR code, sent as the device screen sends it).
        HttpURLConnection bind = (HttpURLConnection) new URL("https://api.example/electron/user/bind").openConnection();
        bind.setRequestMethod("POST");
        bind.setDoOutput(true);
        bind.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = bind.getOutputStream()) {
            out.write("{\"uri\":\"https://pen.example/bind?sn=PEN42\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, bind.getResponseCode());

        LanguageEntity language = new LanguageEntity();
        language.setId(1);
        language.setName("English");
        PreferencesUtils.putObject("languageEntity", language);
        PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
        PreferencesUtils.putInt("machineType", 3);
        UserInfoEntity user = new UserInfoEntity();
        user.setId("7");
        AppSession.getInstance().setUserInfo(user);
        AppSession.getInstance().setToken("token-7");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "EPen PEN42".equals(penName(main)), 10000);

        assertFalse(server.received("electron/user/devices").isEmpty());
        assertEquals("EPen PEN42", penName(main));
    }

    /** The device name on the pen family's page of the home tab. */
    private static String penName(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            Fragment pen = tab.getChildFragmentManager().findFragmentByTag(EpenHomeFragment.class.getName());
            if (pen != null && pen.getView() != null) {
                return ((TextView) pen.getView().findViewById(R.id.tvDeviceName)).getText().toString();
            }
        }
        return null;
    }
}
