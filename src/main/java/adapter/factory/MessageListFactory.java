/*
 * Supplies a new empty List for MessageAdapterFactory on each get, built by MessageAdapterModule
 * and checked for null.
 */
package adapter.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class MessageListFactory implements Factory<List> {
    @Override
    public List get() {
        return proxyProvideMessageList();
    }

    /**
     * Keeps no state, so one shared instance is enough.
     */
    private static final MessageListFactory INSTANCE = new MessageListFactory();

    public static MessageListFactory getInstance() {
        return INSTANCE;
    }

    public static List proxyProvideMessageList() {
        return Preconditions.checkNotNull(MessageAdapterModule.newMessageList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
