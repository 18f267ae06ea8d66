/*
 * Supplies a new empty List for LanguageAdapterFactory on each get, from LanguageAdapterModule,
 * passed through a null check.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class LanguageListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideLanguageList();
    }

    /**
     * Stateless, so getInstance hands out this single shared object.
     */
    private static final LanguageListFactory INSTANCE = new LanguageListFactory();

    public static LanguageListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideLanguageList() {
        return Preconditions.checkNotNull(LanguageAdapterModule.newLanguageList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
