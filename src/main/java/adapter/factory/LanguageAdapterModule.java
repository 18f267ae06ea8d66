/*
 * Builders for the language factories: one wraps a list in a LanguageAdapter, the other returns a
 * new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LanguageAdapterModule {
    static LanguageAdapter createLanguageAdapter(List data) {
        return new LanguageAdapter(data);
    }
    static List newLanguageList() {
        return new ArrayList<>();
    }
}
