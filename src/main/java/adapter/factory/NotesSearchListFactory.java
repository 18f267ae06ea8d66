/*
 * Supplies a new empty List for NotesSearchAdapterFactory on every get, built by
 * NotesSearchAdapterModule and passed through a null check.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class NotesSearchListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideNotesSearchList();
    }

    /**
     * Holds no state, so getInstance returns this one shared object.
     */
    private static final NotesSearchListFactory INSTANCE = new NotesSearchListFactory();

    public static NotesSearchListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideNotesSearchList() {
        return Preconditions.checkNotNull(NotesSearchAdapterModule.newNotesSearchList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
