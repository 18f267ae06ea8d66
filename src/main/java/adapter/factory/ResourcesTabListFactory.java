/*
 * Supplies a new empty List for ResourcesTabAdapterFactory on every get, from
 * ResourcesTabAdapterModule, passed through a null check.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class ResourcesTabListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideResourcesTabList();
    }

    /**
     * Keeps no state, so getInstance always returns this single object.
     */
    private static final ResourcesTabListFactory INSTANCE = new ResourcesTabListFactory();

    public static ResourcesTabListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideResourcesTabList() {
        return Preconditions.checkNotNull(ResourcesTabAdapterModule.newResourcesTabList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
