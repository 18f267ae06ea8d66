/*
 * Supplies a new empty List for the secondary font store adapter on every get, built by
 * FontStoreAdapterModule and passed through a null check.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class FontStoreSecondaryListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideFontStoreSecondaryList();
    }

    /**
     * Keeps no state, so getInstance can return this one shared object.
     */
    private static final FontStoreSecondaryListFactory INSTANCE = new FontStoreSecondaryListFactory();

    public static FontStoreSecondaryListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideFontStoreSecondaryList() {
        return Preconditions.checkNotNull(FontStoreAdapterModule.newFontStoreSecondaryList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
