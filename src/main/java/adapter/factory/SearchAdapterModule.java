/*
 * Builders for the search factories: one wraps an ArrayList in a SearchAdapter, the other returns
 * a new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;

import java.util.ArrayList;

public abstract class SearchAdapterModule {
    static SearchAdapter createSearchAdapter(ArrayList data) {
        return new SearchAdapter(data);
    }
    static ArrayList newSearchList() {
        return new ArrayList<>();
    }
}
