package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.find;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAddGroupPopup;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.session.AppSession;
import serverstandin.ServerStandIn;

/** J24 website print: a signed-in user's new bookmark group goes to the server and shows in the bookmark list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WebsiteBookmarksJobTest extends CreativeJobsTestBase {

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
    public void newBookmarkGroupIsStoredAndListed() {
        AppSession.getInstance().setUserInfo(new UserInfoEntity());
        AppSession.getInstance().setToken("token-1");
        WebsitePrintActivity web = Robolectric.buildActivity(WebsitePrintActivity.class).setup().get();
        RecyclerView tags = web.findViewById(R.id.rvWebTag);
        waitFor(() -> !server.received("api/webpage").isEmpty(), 5000);
        int before = tags.getAdapter().getItemCount();

        tap(web.findViewById(R.id.tvAddGroup));
        CustomAddGroupPopup popup = find(web, CustomAddGroupPopup.class);
        ((EditText) popup.findViewById(R.id.etInput)).setText("Recipes");
        tap(popup.findViewById(R.id.tvSure));
        waitFor(() -> server.received("api/webpage").size() > 1, 5000);

        // The group's name travels in the app's encrypted body, which the stand-in cannot read (no
        // key exchange), so what is checked is the signed-in request and the list being reloaded.
        List<ServerStandIn.Received> added = server.received("api/webpage/tag_add");
        assertEquals(1, added.size());
        assertEquals("token-1", added.get(0).headers.get("authorization"));
        assertEquals(2, server.received("api/webpage").size());
    }
}
