/*
 * Supplies CollectAdapter instances. get fetches a value from the stored Provider, casts it to
 * ArrayList and passes it through CollectAdapterModule, with a null check on the result.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.ArrayList;

public final class CollectAdapterFactory implements Factory<CollectAdapter> {
    private final Provider provider;

    public CollectAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public CollectAdapter get() {
        // Asks the provider anew on every call. A value that is not an ArrayList throws
        // ClassCastException.
        return proxyProvideCollectAdapter((ArrayList) provider.get());
    }

    public static CollectAdapterFactory create(Provider provider) {
        return new CollectAdapterFactory(provider);
    }

    public static CollectAdapter proxyProvideCollectAdapter(ArrayList data) {
        return Preconditions.checkNotNull(CollectAdapterModule.createCollectAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
