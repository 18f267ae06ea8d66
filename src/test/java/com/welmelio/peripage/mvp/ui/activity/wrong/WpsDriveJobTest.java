/*
 * A Robolectric test opens WebsitePrintActivity signed in and waits for the bookmark list request
 * and its rows. It then finds the WPS bookmark by its shown name across the nested grids, taps it
 * and checks the URL that WpsPrintActivity's web view last loaded. The layOut, showsText, rows,
 * waitForRequest, waitUntil and nextStarted helpers are inherited from PrinterFamilyTestBase, and
 * the After method clears both the screens and the sign-in.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.AppSession;

/** The WPS bookmark of website print opens the WPS screen on the drive's login page. */
@RunWith(RobolectricTestRunner.class)
public class WpsDriveJobTest extends PrinterFamilyTestBase {

    @After
    public void signOutAndClose() {
        Screens.closeAll();
        AppSession.getInstance().setToken(null);
        AppSession.getInstance().setUserInfo(null);
    }

    /** The view of the bookmark whose name is shown, in the tag rows' nested grids. */
    private static View bookmark(RecyclerView tags, String name) {
        // Each outer row and its inner rv_web grid is laid out before its children are read,
        // because a RecyclerView attaches child views only during layout.
        layOut(tags);
        for (int i = 0; i < tags.getChildCount(); i++) {
            RecyclerView web = tags.getChildAt(i).findViewById(R.id.rv_web);
            layOut(web);
            for (int j = 0; j < web.getChildCount(); j++) {
                if (showsText(web.getChildAt(j), name)) {
                    return web.getChildAt(j);
                }
            }
        }
        // Only rows that are currently laid out are searched; a name in none of them fails the
        // test with the name in the message.
        throw new AssertionError("No bookmark " + name);
    }

    @Test
    public void wpsBookmarkOpensWpsLogin() {
        AppSession.getInstance().setUserInfo(new UserInfoEntity());
        AppSession.getInstance().setToken("token-1");
        WebsitePrintActivity web = Screens.open(WebsitePrintActivity.class);
        RecyclerView tags = web.findViewById(R.id.rvWebTag);
        waitForRequest("api/webpage");
        waitUntil("the bookmarks", () -> rows(tags) > 0);

        Screens.tap(bookmark(tags, "WPS"));

        // The WPS screen is opened from the Intent the bookmark tap started.
        WpsPrintActivity wps = Screens.open(WpsPrintActivity.class, nextStarted(WpsPrintActivity.class));
        WebView page = wps.findViewById(R.id.webView);
        // The web view's last loaded URL is compared exactly, query string included.
        assertEquals("https://account.wps.cn/?qrcode=wxminicode&cb=https://www.kdocs.cn/latest?from=docs",
                shadowOf(page).getLastLoadedUrl());
    }
}
