/*
 * Drives the search screen end to end against the server that ServerScreenTest starts. Each search
 * types a term into the search box and fires the keyboard's search action. The test then waits
 * until the server has received one more api/chat/search request before it checks the list, its
 * visibility, the toast and the stored search history. The favourite check needs a sign-in first,
 * because it reads the authorization header of the last api/chat/favorite request. Signed out, the
 * same tap must show the authorization popup and send nothing.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAuthorizationPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import serverstandin.ServerStandIn;

/** Search the Discover resources and keep a match as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerScreenTest {

    @Test
    public void searchShowsTheMatchesRemembersTheTermsAndFavoritesAMatch() {
        startedFromTheHub();
        signIn("42", "token-42");
        SearchActivity search = open(SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);

        // a keyword no material's name or category holds finds nothing
        int searches = requests("api/chat/search");
        search(search, "zebra");
        await("the answer to the first search", () -> requests("api/chat/search") > searches);
        await("the empty result", () -> search.getString(R.string.material_result_is_empty).equals(latestToast()));
        assertEquals(0, items(results));
        // An empty answer hides the list instead of showing it with no rows.
        assertEquals(View.GONE, results.getVisibility());
        search(search, "sticker");
        // the new search empties the list at once; its matches are listed when the answer comes
        await("the matches of the second search", () -> items(results) == 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("Cat sticker", ((ResourcesEntity) ((SearchAdapter) results.getAdapter()).getData().get(0)).getContent());
        // The newest term comes first: "sticker" was searched after "zebra".
        assertEquals(Arrays.asList("sticker", "zebra"), PreferencesUtils.getStringList("searchHistory"));

        View match = row(results, 0);
        // The row starts unmarked, so the later wait proves that the click changed it.
        assertFalse(match.findViewById(R.id.imgCollect).isSelected());
        int favorites = requests("api/chat/favorite");
        click(match.findViewById(R.id.llCollect));
        await("the favourite request", () -> requests("api/chat/favorite") > favorites);
        List<ServerStandIn.Received> sent = server.received("api/chat/favorite");
        // The header carries exactly the token that signIn set, with nothing added.
        assertEquals("token-42", sent.get(sent.size() - 1).headers.get("authorization"));
        // row lays the list out again on every call, so the wait sees the rebound row and not a
        // stale view.
        await("the row marked as favourite", () -> row(results, 0).findViewById(R.id.imgCollect).isSelected());
    }

    @Test
    public void favouriteWhileSignedOutAsksToSignInInstead() {
        startedFromTheHub();
        SearchActivity search = open(SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        search(search, "week");
        await("the matches of api/chat/search", () -> items(results) == 1);
        int favorites = requests("api/chat/favorite");

        click(row(results, 0).findViewById(R.id.llCollect));

        // click has already run the main looper, so the popup is checked without a wait.
        assertTrue(popup(search, CustomAuthorizationPopup.class).isShow());
        // settle gives any request the click might have sent time to arrive, so an unchanged count
        // means none was sent.
        settle();
        assertEquals(favorites, requests("api/chat/favorite"));
        assertFalse(row(results, 0).findViewById(R.id.imgCollect).isSelected());
    }

    private static void search(SearchActivity search, String term) {
        CustomSearchEditView box = search.findViewById(R.id.search);
        box.getEditView().setText(term);
        // The editor action runs the box's search handling as the keyboard's search key would,
        // with the text already in place.
        box.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
