/*
 * Supplies HelpTitleAdapter instances. get takes a value from the stored Provider, casts it to
 * List and passes it to HelpTitleAdapterModule, rejecting a null adapter with
 * NullPointerException.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class HelpTitleAdapterFactory implements Factory<HelpTitleAdapter> {
    private final Provider provider;

    public HelpTitleAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public HelpTitleAdapter get() {
        // The provider is queried on every call, and a non-List value throws ClassCastException.
        return proxyProvideHelpTitleAdapter((List) provider.get());
    }

    public static HelpTitleAdapterFactory create(Provider provider) {
        return new HelpTitleAdapterFactory(provider);
    }

    public static HelpTitleAdapter proxyProvideHelpTitleAdapter(List data) {
        return Preconditions.checkNotNull(HelpTitleAdapterModule.createHelpTitleAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
