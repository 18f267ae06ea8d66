/*
 * Supplies a new empty List for TextPrintTransverseAdapterFactory on every get, built by
 * TextPrintTransverseAdapterModule and passed through a null check.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class TextPrintTransverseListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideTextPrintTransverseList();
    }

    /**
     * Holds no state, so getInstance hands out this one shared object.
     */
    private static final TextPrintTransverseListFactory INSTANCE = new TextPrintTransverseListFactory();

    public static TextPrintTransverseListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideTextPrintTransverseList() {
        return Preconditions.checkNotNull(TextPrintTransverseAdapterModule.newTextPrintTransverseList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
