/*
 * Builders for the font store factories: two wrap a list in the primary or secondary adapter, and
 * two return a new empty ArrayList typed as List, one for each side.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FontStoreAdapterModule {
    static FontStorePrimaryAdapter createFontStorePrimaryAdapter(List data) {
        return new FontStorePrimaryAdapter(data);
    }

    static FontStoreSecondaryAdapter createFontStoreSecondaryAdapter(List data) {
        return new FontStoreSecondaryAdapter(data);
    }

    static List newFontStorePrimaryList() {
        return new ArrayList<>();
    }

    static List newFontStoreSecondaryList() {
        return new ArrayList<>();
    }
}
