/*
 * Supplies a new empty List for OcrLanguageAdapterFactory on every get, from
 * OcrLanguageAdapterModule, checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class OcrLanguageListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideOcrLanguageList();
    }

    /**
     * Stateless, so one shared instance serves all callers of getInstance.
     */
    private static final OcrLanguageListFactory INSTANCE = new OcrLanguageListFactory();

    public static OcrLanguageListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideOcrLanguageList() {
        return Preconditions.checkNotNull(OcrLanguageAdapterModule.newOcrLanguageList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
