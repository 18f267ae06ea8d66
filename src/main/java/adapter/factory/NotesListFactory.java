/*
 * Supplies a new empty List for NotesAdapterFactory on each get, from NotesAdapterModule, with a
 * null check.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class NotesListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideNotesList();
    }

    /**
     * Stateless, so this one instance is shared.
     */
    private static final NotesListFactory INSTANCE = new NotesListFactory();

    public static NotesListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideNotesList() {
        return Preconditions.checkNotNull(NotesAdapterModule.newNotesList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
