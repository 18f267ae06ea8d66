/*
 * Supplies TextPrintTransverseAdapter instances. Each get takes a value from the stored Provider,
 * casts it to List and passes it to TextPrintTransverseAdapterModule, throwing
 * NullPointerException if the adapter comes back null.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class TextPrintTransverseAdapterFactory implements Factory<TextPrintTransverseAdapter> {
    private final Provider provider;

    public TextPrintTransverseAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public TextPrintTransverseAdapter get() {
        // The provider is queried on every call, so whether adapters share a list depends on it. A
        // non-List value throws ClassCastException.
        return proxyProvideTextPrintTransverseAdapter((List) provider.get());
    }

    public static TextPrintTransverseAdapterFactory create(Provider provider) {
        return new TextPrintTransverseAdapterFactory(provider);
    }

    public static TextPrintTransverseAdapter proxyProvideTextPrintTransverseAdapter(List data) {
        return Preconditions.checkNotNull(TextPrintTransverseAdapterModule.createTextPrintTransverseAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
