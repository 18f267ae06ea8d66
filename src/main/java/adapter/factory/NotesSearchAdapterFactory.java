/*
 * Supplies NotesSearchAdapter instances. Each get fetches a value from the stored Provider, casts
 * it to List and wraps it through NotesSearchAdapterModule, with a null check on the adapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class NotesSearchAdapterFactory implements Factory<NotesSearchAdapter> {
    private final Provider provider;

    public NotesSearchAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public NotesSearchAdapter get() {
        // A non-List value from the provider throws ClassCastException here.
        return proxyProvideNotesSearchAdapter((List) provider.get());
    }

    public static NotesSearchAdapterFactory create(Provider provider) {
        return new NotesSearchAdapterFactory(provider);
    }

    public static NotesSearchAdapter proxyProvideNotesSearchAdapter(List data) {
        return Preconditions.checkNotNull(NotesSearchAdapterModule.createNotesSearchAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
