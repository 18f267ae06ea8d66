/*
 * Supplies FontStoreSecondaryAdapter instances. Each get asks the stored Provider for a fresh
 * value, casts it to List and has FontStoreAdapterModule wrap it, with a null check on the
 * adapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class FontStoreSecondaryAdapterFactory implements Factory<FontStoreSecondaryAdapter> {
    private final Provider provider;

    public FontStoreSecondaryAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public FontStoreSecondaryAdapter get() {
        // Whether adapters share one list depends on the provider. A non-List value throws
        // ClassCastException.
        return proxyProvideFontStoreSecondaryAdapter((List) provider.get());
    }

    public static FontStoreSecondaryAdapterFactory create(Provider provider) {
        return new FontStoreSecondaryAdapterFactory(provider);
    }

    public static FontStoreSecondaryAdapter proxyProvideFontStoreSecondaryAdapter(List data) {
        return Preconditions.checkNotNull(FontStoreAdapterModule.createFontStoreSecondaryAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
