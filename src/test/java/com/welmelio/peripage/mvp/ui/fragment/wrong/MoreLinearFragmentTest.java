/*
 * Exercises the hub's More tab: a refused Facebook sign-in, a server that refuses the account,
 * Flutter's token-failure route, and the website and YouTube entries. Each test opens MainActivity
 * through more(), then checks the server's request counts, the session in AppSession, stored
 * preferences and the latest toast. Request counts are read before each action and compared after
 * it, so requests from the hub's own start are not mistaken for the test's. The link test
 * registers an https browser with the shadow package manager before the hub starts, so ACTION_VIEW
 * intents can resolve.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import android.view.View;
import android.webkit.WebView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OfficialWebsiteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAuthorizationPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;

import app.session.AppSession;

/**
 * Signing in from the More tab (the outside sign-in services are stand-ins that refuse); and
 * the official website and social links.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreLinearFragmentTest extends ServerScreenTest {

    @Test
    public void refusedOutsideSignInReportsTheFailureAndLeavesTheUserSignedOut() {
        MainActivity main = more();
        MoreLinearFragment more = fragment(main.getSupportFragmentManager(), MoreLinearFragment.class);
        View login = more.getView().findViewById(R.id.tvLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        // Counted before the click, so the equal count later shows the refusal sent nothing to
        // api/user/login.
        int logins = requests("api/user/login");

        click(login);
        CustomAuthorizationPopup choices = popup(main, CustomAuthorizationPopup.class);
        // The Facebook choice fails at once, so the popup closes and a toast names the service.
        click(choices.findViewById(R.id.imgBtnFacebook));

        assertFalse(choices.isShow());
        assertEquals("Facebook " + main.getString(R.string.login_failed), latestToast());
        // Lets pending work run before counting, so a login request sent late would still show in
        // the count.
        settle();
        assertEquals(logins, requests("api/user/login"));
        // The session holds an empty token, not null, after the failed attempt.
        assertEquals("", AppSession.getInstance().getToken());
        assertEquals(View.VISIBLE, login.getVisibility());
    }

    @Test
    public void serverRefusingTheAccountKeepsNoUser() {
        MainActivity main = more();
        int logins = requests("api/user/login");

        // Calls the hub's outside-login entry directly with an account id, a name, a token and two
        // numbers this test does not check.
        main.onThirdPartyLogin("g-1001", "Ann", 2, "outside-token", 6);

        // Waits only for the request to be sent; settle() then lets its refused answer be handled
        // before the checks.
        await("the sign-in request", () -> requests("api/user/login") > logins);
        settle();
        assertNull(AppSession.getInstance().getUserInfo());
        // Neither the session nor the stored userInfo object may keep the refused account.
        assertNull(PreferencesUtils.getObject("userInfo", UserInfoEntity.class));
        MoreLinearFragment more = fragment(main.getSupportFragmentManager(), MoreLinearFragment.class);
        assertEquals(View.VISIBLE, more.getView().findViewById(R.id.tvLogin).getVisibility());
    }

    @Test
    public void flutterReportingAnExpiredTokenSignsTheUserOut() {
        // Signs in before the hub is built, so the More tab starts in its signed-in layout.
        signIn("42", "token-42");
        MainActivity main = more();
        MoreLinearFragment more = fragment(main.getSupportFragmentManager(), MoreLinearFragment.class);
        View signedIn = more.getView().findViewById(R.id.llLoggedView);
        assertEquals(View.VISIBLE, signedIn.getVisibility());
        // the user's name and number stand above the first row, where the number can be tapped
        assertTrue(signedIn.getHeight() > 0 && signedIn.getBottom() <= more.getView().findViewById(R.id.itemMessage).getTop());

        // Opens the native route tokenFailure with no arguments, as Flutter does.
        FlutterBoost.instance().getDelegate().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName("tokenFailure").arguments(new HashMap<>()).build());
        // The login button coming back is awaited first, so the checks below run after the
        // sign-out has been handled.
        await("the signed-out More tab", () -> more.getView().findViewById(R.id.tvLogin).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, more.getView().findViewById(R.id.llLoggedView).getVisibility());
        assertEquals("", AppSession.getInstance().getToken());
        // The stored key userTOKEN42 is emptied rather than removed: reading it with the default
        // unset still gives an empty string.
        assertEquals("", PreferencesUtils.getString("userTOKEN42", "unset"));
        assertEquals(main.getString(R.string.relogin), latestToast());
    }

    // The official website entry opens its page on the version check's website link, and the
    // YouTube link opens, in the browser, the check's channel link.
    @Test
    public void officialWebsiteAndYoutubeOpenTheServersLinks() throws Exception {
        // Registers a browser activity for https ACTION_VIEW intents; without it the YouTube
        // intent would match no installed activity.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        MainActivity main = more();
        // The links come from the version check; a stored facebook_uri shows its answer has been
        // saved.
        await("the links of the version check", () -> !PreferencesUtils.getString("facebook_uri", "").isEmpty());
        MoreLinearFragment more = fragment(main.getSupportFragmentManager(), MoreLinearFragment.class);
        // Drains every intent the hub started while opening, until nextStarted() gives null, so
        // the reads below see only the clicks' intents.
        while (nextStarted() != null) {
            // what the hub started is not the job's
        }

        click(more.getView().findViewById(R.id.itemOfficialWebsite));
        Intent site = nextStarted();
        // The website entry stays inside the app, opening OfficialWebsiteActivity with an explicit
        // intent.
        assertEquals(OfficialWebsiteActivity.class.getName(), site.getComponent().getClassName());
        WebView page = open(OfficialWebsiteActivity.class, site).findViewById(R.id.webview);
        // Only the prefix is checked, because a uuid query value follows it.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.vendor.example/?uuid="));

        click(more.getView().findViewById(R.id.llYoutube));
        // The YouTube link leaves the app as a plain ACTION_VIEW with the channel's link as its
        // data.
        Intent channel = nextStarted();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("https://video.example/@printer-maker", channel.getDataString());
    }

    /** The hub with its More tab open. */
    private static MainActivity more() {
        // open() builds the hub, and clicking llMine on the bottom tab bar shows the More tab
        // before any test reads it.
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.homeTabView).findViewById(R.id.llMine));
        return main;
    }
}
