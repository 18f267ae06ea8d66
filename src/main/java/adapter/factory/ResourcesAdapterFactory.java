/*
 * Supplies ResourcesAdapter instances. get fetches a value from the stored Provider, casts it to
 * ArrayList rather than List, and passes it to ResourcesAdapterModule, with a null check on the
 * adapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.ArrayList;

public final class ResourcesAdapterFactory implements Factory<ResourcesAdapter> {
    private final Provider provider;

    public ResourcesAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ResourcesAdapter get() {
        // The provider is asked anew on each call. A value that is not an ArrayList throws
        // ClassCastException.
        return proxyProvideResourcesAdapter((ArrayList) provider.get());
    }

    public static ResourcesAdapterFactory create(Provider provider) {
        return new ResourcesAdapterFactory(provider);
    }

    public static ResourcesAdapter proxyProvideResourcesAdapter(ArrayList data) {
        return Preconditions.checkNotNull(ResourcesAdapterModule.createResourcesAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
