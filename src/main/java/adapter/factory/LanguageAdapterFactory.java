/*
 * Supplies LanguageAdapter instances. Each get pulls a value from the stored Provider, casts it to
 * List and has LanguageAdapterModule wrap it, throwing NullPointerException on a null adapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class LanguageAdapterFactory implements Factory<LanguageAdapter> {
    private final Provider provider;

    public LanguageAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public LanguageAdapter get() {
        // The provider is asked anew on each call. A non-List value throws ClassCastException.
        return proxyProvideLanguageAdapter((List) provider.get());
    }

    public static LanguageAdapterFactory create(Provider provider) {
        return new LanguageAdapterFactory(provider);
    }

    public static LanguageAdapter proxyProvideLanguageAdapter(List data) {
        return Preconditions.checkNotNull(LanguageAdapterModule.createLanguageAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
