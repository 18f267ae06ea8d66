/*
 * Supplies SearchAdapter instances. Each get asks the stored Provider for a value, casts it to
 * ArrayList and has SearchAdapterModule wrap it, with a null check on the result.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.ArrayList;

public final class SearchAdapterFactory implements Factory<SearchAdapter> {
    private final Provider provider;

    public SearchAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public SearchAdapter get() {
        // A value that is not an ArrayList throws ClassCastException here.
        return proxyProvideSearchAdapter((ArrayList) provider.get());
    }

    public static SearchAdapterFactory create(Provider provider) {
        return new SearchAdapterFactory(provider);
    }

    public static SearchAdapter proxyProvideSearchAdapter(ArrayList data) {
        return Preconditions.checkNotNull(SearchAdapterModule.createSearchAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
