/*
 * Builders for the Collect factories: one wraps a list in a CollectAdapter, the other makes a new
 * empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;

import java.util.ArrayList;

public abstract class CollectAdapterModule {
    static CollectAdapter createCollectAdapter(ArrayList data) {
        return new CollectAdapter(data);
    }
    static ArrayList newCollectList() {
        return new ArrayList<>();
    }
}
