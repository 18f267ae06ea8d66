/*
 * Covers the Discover tab: category tabs filled from api/chat/category, a material list per
 * category, opening a material in the notes editor, and marking a favourite that then shows on the
 * favourites tab. discover() opens the hub on the llResource tab and waits for exactly two tabs.
 * materials() waits for the first category's child fragment, found by its RESOURCES_ID argument,
 * to list two items with its refresh ended. Both tests build on these helpers, so the server's
 * categories and materials must keep the counts and names they assert.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ServerScreenTest;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomImageViewerPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import serverstandin.ServerStandIn;

/** The Discover tab's resources and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesChildrenFragmentTest extends ServerScreenTest {

    @Test
    public void discoverListsCategoriesAndOpensAMaterialInTheNotesEditor() {
        // Stored before the hub is built so the hub starts with it.
        PreferencesUtils.putInt("machineType", 0);
        MainActivity main = discover();
        RecyclerView stickers = materials(main);

        // Tapping the first material's picture opens an image viewer popup, not the editor.
        click(row(stickers, 0).findViewById(R.id.imgResources));
        CustomImageViewerPopup viewer = popup(main, CustomImageViewerPopup.class);
        // Insert leads to EditNoteActivity only after the picture is downloaded, so the start is
        // awaited below rather than read at once.
        click(viewer.findViewById(R.id.imgInsert));

        // A one-slot array lets the lambda in await keep the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        await("the downloaded picture in the editor", () -> (started[0] = nextStartedFrom(main)) != null);
        assertEquals(EditNoteActivity.class.getName(), started[0].getComponent().getClassName());
        File picture = new File(started[0].getStringExtra("image_path"));
        assertTrue(picture.exists());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the file's dimensions without decoding pixels; the width must come out as
        // 240.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getPath(), size);
        assertEquals(240, size.outWidth);
    }

    @Test
    public void favouriteFromDiscoverIsKeptAndListedOnTheFavouritesTab() {
        signIn("42", "token-42");
        MainActivity main = discover();
        RecyclerView stickers = materials(main);
        // the hub's start fetched the server's key, so the material chosen travels readably
        await("the server's key", () -> !PreferencesUtils.getString("aesDecode", "").isEmpty());
        // The favourite mark starts cleared, so its later selection proves the click changed it.
        assertFalse(row(stickers, 0).findViewById(R.id.imgCollect).isSelected());

        // Counted before the click, so the wait below sees a new request and not an earlier one.
        int favorites = requests("api/chat/favorite");
        click(row(stickers, 0).findViewById(R.id.llCollect));
        await("the favourite request", () -> requests("api/chat/favorite") > favorites);
        // Awaited on its own, since a sent request does not yet mean the row was updated.
        await("the material marked as favourite", () -> row(stickers, 0).findViewById(R.id.imgCollect).isSelected());

        int lists = requests("api/chat/user_favorites");
        ResourcesHomeFragment home = fragment(main.getSupportFragmentManager(), ResourcesHomeFragment.class);
        RecyclerView homeTabs = home.getView().findViewById(R.id.tabRecyclerView);
        // The second entry of the home's own tab list switches the page to the favourites
        // fragment.
        click(row(homeTabs, 1).findViewById(R.id.llTabContent));
        ResourcesCollectFragment collected = fragment(main.getSupportFragmentManager(), ResourcesCollectFragment.class);
        // The favourites fragment is reached by fragment lookup, and isHidden being false shows it
        // is the page on display.
        assertFalse(collected.isHidden());
        await("the favourites of api/chat/user_favorites", () -> requests("api/chat/user_favorites") > lists);
        List<ServerStandIn.Received> asked = server.received("api/chat/user_favorites");
        assertEquals("token-42", asked.get(asked.size() - 1).headers.get("authorization"));
        List<ServerStandIn.Received> chosen = server.received("api/chat/favorite");
        // The favourite request carried wc_id 11, the id of the first row clicked above.
        assertEquals(11, chosen.get(chosen.size() - 1).fields.get("wc_id").getAsInt());
        // the favourites tab lists what the server kept: the cat sticker
        RecyclerView favourites = collected.getView().findViewById(R.id.recyclerView);
        await("the kept favourite", () -> items(favourites) == 1);
        // Reads the adapter's data rather than the row's views; the only item must carry the
        // content Cat sticker.
        assertEquals("Cat sticker", ((ResourcesEntity) ((BaseQuickAdapter<?, ?>) favourites.getAdapter()).getData().get(0)).getContent());
    }

    /** The hub with its Discover tab open and the categories of api/chat/category shown. */
    private static MainActivity discover() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.homeTabView).findViewById(R.id.llResource));
        ResourcesFragment resources = fragment(main.getSupportFragmentManager(), ResourcesFragment.class);
        assertNotNull(resources);
        TabLayout tabs = resources.getView().findViewById(R.id.tabLayout);
        // Waits for exactly two tabs; any other count from the server leaves this wait
        // unsatisfied.
        await("the categories of api/chat/category", () -> tabs.getTabCount() == 2);
        assertEquals("Stickers", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Planners", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        return main;
    }

    /** The list of the first category, once api/chat has filled it. */
    private static RecyclerView materials(MainActivity main) {
        ResourcesFragment resources = fragment(main.getSupportFragmentManager(), ResourcesFragment.class);
        ResourcesChildrenFragment[] first = new ResourcesChildrenFragment[1];
        // The page for RESOURCES_ID 1 must exist and have a view before its list can be read.
        await("the first category's page", () -> (first[0] = category(resources, 1)) != null && first[0].getView() != null);
        RecyclerView list = first[0].getView().findViewById(R.id.recyclerView);
        // the home's tabs wait for the page's pull-to-refresh to end (its header closes on a delay)
        await("the materials of api/chat", () -> items(list) == 2 && first[0].getRefreshState() == RefreshState.None);
        return list;
    }

    /**
     * Returns the first child of ResourcesFragment that is a ResourcesChildrenFragment whose
     * RESOURCES_ID argument equals id, or null when no such page exists yet.
     */
    private static ResourcesChildrenFragment category(ResourcesFragment resources, int id) {
        for (Fragment child : resources.getChildFragmentManager().getFragments()) {
            if (child instanceof ResourcesChildrenFragment && child.getArguments().getInt("RESOURCES_ID") == id) {
                return (ResourcesChildrenFragment) child;
            }
        }
        return null;
    }
}
