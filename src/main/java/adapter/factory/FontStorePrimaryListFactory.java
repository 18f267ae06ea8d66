/*
 * Supplies a new empty List for the primary font store adapter on every get, taken from
 * FontStoreAdapterModule and checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class FontStorePrimaryListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideFontStorePrimaryList();
    }

    /**
     * Stateless, so getInstance hands out a single shared instance.
     */
    private static final FontStorePrimaryListFactory INSTANCE = new FontStorePrimaryListFactory();

    public static FontStorePrimaryListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideFontStorePrimaryList() {
        return Preconditions.checkNotNull(FontStoreAdapterModule.newFontStorePrimaryList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
