/*
 * Builders for the resources factories: one wraps an ArrayList in a ResourcesAdapter, the other
 * returns a new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;

import java.util.ArrayList;

public abstract class ResourcesAdapterModule {
    static ResourcesAdapter createResourcesAdapter(ArrayList data) {
        return new ResourcesAdapter(data);
    }
    static ArrayList newResourcesList() {
        return new ArrayList<>();
    }
}
