/*
 * Supplies a new empty ArrayList for SearchAdapterFactory on each get, built by
 * SearchAdapterModule and checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class SearchListFactory implements Factory<ArrayList> {
    @Override
    public ArrayList get() {
        return proxyProvideSearchList();
    }

    /**
     * Stateless, so one instance is shared by all callers.
     */
    private static final SearchListFactory INSTANCE = new SearchListFactory();

    public static SearchListFactory getInstance() {
        return INSTANCE;
    }

    public static ArrayList proxyProvideSearchList() {
        return Preconditions.checkNotNull(SearchAdapterModule.newSearchList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
