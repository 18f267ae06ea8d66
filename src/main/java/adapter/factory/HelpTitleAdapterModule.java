/*
 * Builders for the help title factories: one wraps a list in a HelpTitleAdapter, the other returns
 * a new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class HelpTitleAdapterModule {
    static HelpTitleAdapter createHelpTitleAdapter(List data) {
        return new HelpTitleAdapter(data);
    }
    static List newHelpTitleList() {
        return new ArrayList<>();
    }
}
