/*
 * Supplies the vertical text print adapter, which is a TextPrintTransverseAdapter instance. Each
 * get takes a value from the stored Provider, casts it to List and has
 * TextPrintVerticalAdapterModule wrap it, with a null check on the result.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class TextPrintVerticalAdapterFactory implements Factory<TextPrintTransverseAdapter> {
    private final Provider provider;

    public TextPrintVerticalAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public TextPrintTransverseAdapter get() {
        // A non-List value from the provider throws ClassCastException here.
        return proxyProvideTextPrintVerticalAdapter((List) provider.get());
    }

    public static TextPrintVerticalAdapterFactory create(Provider provider) {
        return new TextPrintVerticalAdapterFactory(provider);
    }

    public static TextPrintTransverseAdapter proxyProvideTextPrintVerticalAdapter(List data) {
        return Preconditions.checkNotNull(TextPrintVerticalAdapterModule.createTextPrintVerticalAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
