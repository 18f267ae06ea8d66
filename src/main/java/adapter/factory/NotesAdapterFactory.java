/*
 * Supplies NotesAdapter instances. get asks the stored Provider for a value, casts it to List and
 * passes it to NotesAdapterModule, rejecting a null adapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class NotesAdapterFactory implements Factory<NotesAdapter> {
    private final Provider provider;

    public NotesAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public NotesAdapter get() {
        // The provider is queried anew on each call. A value that is not a List throws
        // ClassCastException.
        return proxyProvideNotesAdapter((List) provider.get());
    }

    public static NotesAdapterFactory create(Provider provider) {
        return new NotesAdapterFactory(provider);
    }

    public static NotesAdapter proxyProvideNotesAdapter(List data) {
        return Preconditions.checkNotNull(NotesAdapterModule.createNotesAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
