/*
 * Supplies a new empty List for the vertical text print adapter on each get, taken from
 * TextPrintVerticalAdapterModule and checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class VerticalListFactory implements Factory<List> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final VerticalListFactory INSTANCE = new VerticalListFactory();

    public static VerticalListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List get() {
        return proxyProvideVerticalList();
    }

    public static List proxyProvideVerticalList() {
        return Preconditions.checkNotNull(TextPrintVerticalAdapterModule.newTextPrintVerticalList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
