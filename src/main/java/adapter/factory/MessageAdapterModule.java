/*
 * Builders for the message factories: one wraps a list in a MessageAdapter, the other returns a
 * new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageAdapterModule {
    static MessageAdapter createMessageAdapter(List data) {
        return new MessageAdapter(data);
    }
    static List newMessageList() {
        return new ArrayList<>();
    }
}
