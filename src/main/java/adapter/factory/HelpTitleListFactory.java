/*
 * Supplies a new empty List for HelpTitleAdapterFactory on each get, from HelpTitleAdapterModule,
 * checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class HelpTitleListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideHelpTitleList();
    }

    /**
     * Stateless, so one shared instance serves every caller of getInstance.
     */
    private static final HelpTitleListFactory INSTANCE = new HelpTitleListFactory();

    public static HelpTitleListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideHelpTitleList() {
        return Preconditions.checkNotNull(HelpTitleAdapterModule.newHelpTitleList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
