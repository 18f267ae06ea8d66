/*
 * Robolectric tests of WebsitePrintActivity run against a ServerStandIn started once for the
 * class, with sign-in state set on AppSession and cleared after each test. The first test waits
 * for the bookmark list request and its answer, adds a group through CustomAddGroupPopup, checks
 * the tag_add request's authorization header and tag_name field, and then deletes the group in
 * manage mode. The second links an A6 printer, loads a typed address, follows Print to
 * PrintActivity and checks the web view's measured height. The third opens a bookmark and tears
 * the activity down at once, then idles so any delayed work runs after destroy.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.find;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WebTagAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAddGroupPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWebPrintSelectPopup;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.network.PendingWork;
import app.session.AppSession;
import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/**
 * Website print: a signed-in user's new bookmark group is kept by the server under its name and
 * listed again; the page on screen goes to the print screen, sized as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class WebsiteBookmarksJobTest extends CreativeJobsTestBase {

    /**
     * Kept from startServer, so tests can read the requests the server received.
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
        // Both token and user info are cleared, so a later test doesn't start signed in.
        AppSession.getInstance().setToken(null);
        AppSession.getInstance().setUserInfo(null);
    }

    @Test
    public void newBookmarkGroupIsStoredAndListed() {
        AppSession.getInstance().setUserInfo(new UserInfoEntity());
        AppSession.getInstance().setToken("token-1");
        ServerScreenTest.startedFromTheHub();
        // Installed before the activity is built, ahead of the requests the screen makes as it
        // starts; the awaitAnswered call below depends on it.
        PendingWork.install();
        WebsitePrintActivity web = Robolectric.buildActivity(WebsitePrintActivity.class).setup().get();
        RecyclerView tags = web.findViewById(R.id.rvWebTag);
        // The count taken first means the wait needs a new list request from this screen, not one
        // left by an earlier test.
        int lists = server.received("api/webpage").size();
        waitFor(() -> server.received("api/webpage").size() > lists, 5000);
        // the list's answer is shown (it hides Log in), not only asked for
        PendingWork.awaitAnswered();
        // The count is taken only after the answer is shown, so it is the base the add and delete
        // are measured against.
        int before = tags.getAdapter().getItemCount();
        assertFalse("a signed-in user is not offered Log in", web.findViewById(R.id.tvLogin).isShown());
        assertTrue("Add group has its word", web.findViewById(R.id.tvAddGroup).getWidth() > 0);

        tap(web.findViewById(R.id.tvAddGroup));
        CustomAddGroupPopup popup = find(web, CustomAddGroupPopup.class);
        ((EditText) popup.findViewById(R.id.etInput)).setText("Recipes");
        tap(popup.findViewById(R.id.tvSure));
        // The list grows only after the add has been sent and the list reloaded.
        waitFor(() -> tags.getAdapter().getItemCount() > before, 5000);

        List<ServerStandIn.Received> added = server.received("api/webpage/tag_add");
        // The last tag_add request is this test's; its authorization header carries the raw token,
        // with no prefix.
        assertEquals("token-1", added.get(added.size() - 1).headers.get("authorization"));
        assertEquals("Recipes", added.get(added.size() - 1).fields.get("tag_name").getAsString());
        // the list reloaded from the server holds the new group
        List<WebTagEntity> shown = ((WebTagAdapter) tags.getAdapter()).getData();
        assertEquals(before + 1, shown.size());
        // The new group is last, at index before.
        assertEquals("Recipes", shown.get(shown.size() - 1).getTag_name());

        // managing the groups: only the user's own group carries the delete mark, and it goes
        tap(web.findViewById(R.id.imgManage));
        // Row 0 is a group the user can't delete, so its mark stays INVISIBLE, while the added
        // group at position before shows its mark.
        assertEquals(View.INVISIBLE, ServerScreenTest.row(tags, 0).findViewById(R.id.imgDelete).getVisibility());
        View own = ServerScreenTest.row(tags, before).findViewById(R.id.imgDelete);
        assertEquals(View.VISIBLE, own.getVisibility());
        tap(own);
        tap(find(web, CustomDeletePopup.class).findViewById(R.id.tvConfirm));
        // After the confirm, the list must shrink back to before, with Favourites still first.
        waitFor(() -> tags.getAdapter().getItemCount() == before, 5000);
        assertEquals(before, ((WebTagAdapter) tags.getAdapter()).getData().size());
        assertEquals("Favourites", ((WebTagAdapter) tags.getAdapter()).getData().get(0).getTag_name());
    }

    @Test
    public void pageOnScreenGoesToThePrintScreen() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        // The finally block disconnects the printer even when an assertion fails.
        try {
            WebsitePrintActivity web = Robolectric.buildActivity(WebsitePrintActivity.class).setup().get();
            EditText address = web.findViewById(R.id.etWeb);
            address.setText("www.vendor.example");
            address.onEditorAction(EditorInfo.IME_ACTION_GO);
            idle(500);
            WebView page = web.findViewById(R.id.webview);
            assertEquals("https://www.vendor.example", page.getUrl());

            tap(web.findViewById(R.id.llWebPrint));
            // tvCurPage chooses the page now on screen among the popup's print choices.
            tap(find(web, CustomWebPrintSelectPopup.class).findViewById(R.id.tvCurPage));
            Intent next = nextStarted();
            assertEquals(PrintActivity.class.getName(), next.getComponent().getClassName());
            // What is printed is the web view as the screen shows it (its drawing cache), so the web
            // view fills the space under the bars, down to the bottom tab bar. (Robolectric lays no
            // web page out, so the capture itself is not followed to the printer here.)
            View screen = ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            // Measuring the content root at exactly 1080 by 1920 px gives the layout a phone-sized
            // frame; the web view must then take more than half the height, over 960 px.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            assertTrue(page.getMeasuredHeight() > 1920 / 2);
        } finally {
            disconnect(printer);
        }
    }

    // A bookmark opened and left within the second closes the screen without a crash.
    @Test
    public void bookmarkLeftAtOnceClosesCleanly() {
        AppSession.getInstance().setUserInfo(new UserInfoEntity());
        AppSession.getInstance().setToken("token-1");
        ServerScreenTest.startedFromTheHub();
        ActivityController<WebsitePrintActivity> web = Robolectric.buildActivity(WebsitePrintActivity.class).setup();
        RecyclerView tags = web.get().findViewById(R.id.rvWebTag);
        waitFor(() -> tags.getAdapter().getItemCount() > 0, 5000);
        // Each tag row holds its own rv_web grid; the first bookmark of the first row is tapped.
        tap(ServerScreenTest.row(ServerScreenTest.row(tags, 0).findViewById(R.id.rv_web), 0));
        assertEquals("https://www.vendor.example/", ((WebView) web.get().findViewById(R.id.webview)).getUrl());

        // Pause, stop and destroy run right after the load, then 1.5 s of idling lets delayed work
        // run; the test passes if nothing throws.
        web.pause().stop().destroy();
        idle(1500);
    }
}
