/*
 * Supplies a new empty ArrayList for ResourcesAdapterFactory on each get, which matches the
 * ArrayList cast there. The list is built by ResourcesAdapterModule and checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class ResourcesListFactory implements Factory<ArrayList> {
    @Override
    public ArrayList get() {
        return proxyProvideResourcesList();
    }

    /**
     * Stateless, so this one instance is shared.
     */
    private static final ResourcesListFactory INSTANCE = new ResourcesListFactory();

    public static ResourcesListFactory getInstance() {
        return INSTANCE;
    }

    public static ArrayList proxyProvideResourcesList() {
        return Preconditions.checkNotNull(ResourcesAdapterModule.newResourcesList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
