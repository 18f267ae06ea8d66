/*
 * Supplies OcrLanguageAdapter instances. Each get pulls a value from the stored Provider, casts it
 * to List and has OcrLanguageAdapterModule wrap it, throwing NullPointerException if the adapter
 * is null.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class OcrLanguageAdapterFactory implements Factory<OcrLanguageAdapter> {
    private final Provider provider;

    public OcrLanguageAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public OcrLanguageAdapter get() {
        // The provider is asked again on each call. A non-List value throws ClassCastException.
        return proxyProvideOcrLanguageAdapter((List) provider.get());
    }

    public static OcrLanguageAdapterFactory create(Provider provider) {
        return new OcrLanguageAdapterFactory(provider);
    }

    public static OcrLanguageAdapter proxyProvideOcrLanguageAdapter(List data) {
        return Preconditions.checkNotNull(OcrLanguageAdapterModule.createOcrLanguageAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
