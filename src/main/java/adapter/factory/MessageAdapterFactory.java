/*
 * Supplies MessageAdapter instances. Each get takes a value from the stored Provider, casts it to
 * List and wraps it through MessageAdapterModule, with a null check on the result.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class MessageAdapterFactory implements Factory<MessageAdapter> {
    private final Provider provider;

    public MessageAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public MessageAdapter get() {
        // A non-List provider value throws ClassCastException here.
        return proxyProvideMessageAdapter((List) provider.get());
    }

    public static MessageAdapterFactory create(Provider provider) {
        return new MessageAdapterFactory(provider);
    }

    public static MessageAdapter proxyProvideMessageAdapter(List data) {
        return Preconditions.checkNotNull(MessageAdapterModule.createMessageAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
