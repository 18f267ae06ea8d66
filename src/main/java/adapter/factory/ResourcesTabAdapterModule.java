/*
 * Builders for the resources tab factories: one wraps a list in a ResourcesTabAdapter, the other
 * returns a new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ResourcesTabAdapterModule {
    static ResourcesTabAdapter createResourcesTabAdapter(List data) {
        return new ResourcesTabAdapter(data);
    }
    static List newResourcesTabList() {
        return new ArrayList<>();
    }
}
