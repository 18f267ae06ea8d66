/*
 * Supplies the list for CollectAdapterFactory. get and the static proxy both return a new empty
 * ArrayList from CollectAdapterModule each time, checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class CollectListFactory implements Factory<ArrayList> {
    @Override
    public ArrayList get() {
        return proxyProvideCollectList();
    }

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final CollectListFactory INSTANCE = new CollectListFactory();

    public static CollectListFactory getInstance() {
        return INSTANCE;
    }

    public static ArrayList proxyProvideCollectList() {
        return Preconditions.checkNotNull(CollectAdapterModule.newCollectList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
