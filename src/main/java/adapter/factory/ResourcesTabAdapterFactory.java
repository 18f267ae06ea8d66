/*
 * Supplies ResourcesTabAdapter instances. Each get takes a value from the stored Provider, casts
 * it to List and wraps it through ResourcesTabAdapterModule, rejecting a null adapter with
 * NullPointerException.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class ResourcesTabAdapterFactory implements Factory<ResourcesTabAdapter> {
    private final Provider provider;

    public ResourcesTabAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ResourcesTabAdapter get() {
        // A provider value that is not a List throws ClassCastException here.
        return proxyProvideResourcesTabAdapter((List) provider.get());
    }

    public static ResourcesTabAdapterFactory create(Provider provider) {
        return new ResourcesTabAdapterFactory(provider);
    }

    public static ResourcesTabAdapter proxyProvideResourcesTabAdapter(List data) {
        return Preconditions.checkNotNull(ResourcesTabAdapterModule.createResourcesTabAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
