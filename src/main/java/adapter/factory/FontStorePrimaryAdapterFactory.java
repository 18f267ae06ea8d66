/*
 * Supplies FontStorePrimaryAdapter instances. Each get fetches a list from the stored Provider and
 * passes it to FontStoreAdapterModule, which wraps it; a null adapter would raise
 * NullPointerException.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class FontStorePrimaryAdapterFactory implements Factory<FontStorePrimaryAdapter> {
    private final Provider provider;

    public FontStorePrimaryAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public FontStorePrimaryAdapter get() {
        // The raw Provider value is cast to List, and any other value throws ClassCastException
        // here.
        return proxyProvideFontStorePrimaryAdapter((List) provider.get());
    }

    public static FontStorePrimaryAdapterFactory create(Provider provider) {
        return new FontStorePrimaryAdapterFactory(provider);
    }

    public static FontStorePrimaryAdapter proxyProvideFontStorePrimaryAdapter(List data) {
        return Preconditions.checkNotNull(FontStoreAdapterModule.createFontStorePrimaryAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
