/*
 * Drives the settings screen and the web page it opens under Robolectric, using helpers from
 * ServerScreenTest, and checks what each action leaves behind. The checks cover the session and
 * stored preferences after logout or account cancellation, the requests the test server records,
 * the events sent to Flutter, started activities, popups and toasts. Several tests read a request
 * counter, click a view, then poll with await until the counter or the session changes. Each
 * counter is therefore read before the step that should raise it.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAccountCancellationHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCacheCleanPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomUpgradePopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.network.PendingWork;
import app.session.AppSession;
import serverstandin.ServerStandIn;

/** Settings, logout, account cancellation and the legal documents. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends ServerScreenTest {

    @Test
    public void logoutForgetsTheUserAndTellsFlutter() {
        // Signing in as user 42 is what makes the logout row visible; the signed-out test below
        // finds the same row GONE.
        signIn("42", "token-42");
        SettingsActivity settings = open(SettingsActivity.class);
        View logout = settings.findViewById(R.id.tvLogout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        click(logout);

        // Logout must clear both the in-memory session and the persisted preferences.
        assertEquals("", AppSession.getInstance().getToken());
        assertNull(AppSession.getInstance().getUserInfo());
        // The per-user token key is read with a default of "unset", so an empty result proves the
        // key was overwritten with an empty string rather than removed or never written.
        assertEquals("", PreferencesUtils.getString("userTOKEN42", "unset"));
        assertNull(PreferencesUtils.getObject("userInfo", UserInfoEntity.class));
        // Only the most recent event sent to Flutter is inspected, so events sent earlier in the
        // test do not affect the check.
        List<Map.Entry<String, Map<String, Object>>> events = FlutterBoost.instance().sentEvents;
        Map.Entry<String, Map<String, Object>> last = events.get(events.size() - 1);
        assertEquals("loginResult", last.getKey());
        assertEquals("", last.getValue().get("Authorization"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void confirmedAccountCancellationReachesTheServerAndSignsOut() {
        signIn("42", "token-42");
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.tvAccountCancellation));
        Intent started = nextStartedFrom(settings);
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());

        // The count is taken before the page opens, so the await below passes only on a fetch that
        // the page itself makes.
        int texts = requests("api/rich/user_cancel");
        CommonWebActivity page = open(CommonWebActivity.class, started);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llCancellation).getVisibility());
        await("the cancellation text", () -> requests("api/rich/user_cancel") > texts);

        int cancels = requests("api/user/cancel");
        click(page.findViewById(R.id.tvConfirmCancellation));
        // Confirming takes two taps: the page's confirm button, then the confirm button in the
        // hint popup it raises.
        click(popup(page, CustomAccountCancellationHintPopup.class).findViewById(R.id.tvConfirm));
        await("the cancellation request", () -> requests("api/user/cancel") > cancels);
        List<ServerStandIn.Received> sent = server.received("api/user/cancel");
        // Only the latest received cancel request is checked; its authorization header must carry
        // the signed-in user's token.
        assertEquals("token-42", sent.get(sent.size() - 1).headers.get("authorization"));

        // Sign-out follows the server's reply asynchronously, so it is awaited rather than
        // asserted at once; afterwards both the web page and the settings screen behind it must be
        // finishing.
        await("the sign-out that follows", () -> AppSession.getInstance().getToken().isEmpty());
        assertEquals("", PreferencesUtils.getString("userTOKEN42", "unset"));
        assertTrue(page.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void upgradeCheckWithNoNewerVersionSaysTheAppIsUpToDate() {
        // No sign-in here, so the version check runs from the signed-out screen.
        SettingsActivity settings = open(SettingsActivity.class);
        int checks = requests("api/basic/version");

        click(settings.findViewById(R.id.appUpgradeItem));

        // The stand-in's newest version is 1.0.0, the app's own 1.0.
        await("the version check", () -> requests("api/basic/version") > checks);
        String latest = settings.getString(R.string.mine_Already_the_latest_version);
        // The answer is matched by the localized up-to-date text of the latest toast, and no
        // upgrade popup may be showing.
        await("the answer", () -> latest.equals(latestToast()));
        assertNull(showing(settings, CustomUpgradePopup.class));
    }

    // A cache clean confirmed and left at once closes the screen cleanly.
    @Test
    public void cacheCleanLeftAtOnceClosesCleanly() {
        // The activity is built through a controller so the test can drive its lifecycle all the
        // way to destroy.
        ActivityController<CacheCleanActivity> clean = Robolectric.buildActivity(CacheCleanActivity.class).setup();
        click(clean.get().findViewById(R.id.fontCacheClean));
        View confirm = popup(clean.get(), CustomCacheCleanPopup.class).findViewById(R.id.tvConfirm);

        // Confirm is clicked and the activity is destroyed in one block, so any work the click
        // starts can only finish after destroy; crashesOf must report an empty list.
        assertEquals(Collections.emptyList(), PendingWork.crashesOf(() -> {
            confirm.performClick();
            clean.pause().stop().destroy();
        }));
    }

    @Test
    public void signedOutSettingsOpenThePrivacyPolicyTheServerNames() {
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.tvLogout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tvAccountCancellation).getVisibility());

        click(settings.findViewById(R.id.tvPrivacy));
        // A one-slot array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        await("the agreement list of api/agree/index", () -> (started[0] = nextStartedFrom(settings)) != null);
        assertEquals(CommonWebActivity.class.getName(), started[0].getComponent().getClassName());
        // The URL must be the one the server's agreement list names for the privacy document,
        // while the title comes from the app's own string resource.
        assertEquals("http://api.example/files/privacy.html", started[0].getStringExtra("web_url"));
        assertEquals(settings.getString(R.string.settings_privacy_policy_title), started[0].getStringExtra("title"));
    }
}
