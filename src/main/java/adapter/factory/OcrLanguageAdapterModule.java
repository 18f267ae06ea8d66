/*
 * Builders for the OcrLanguage factories: one wraps a list in an OcrLanguageAdapter, the other
 * returns a new empty ArrayList.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class OcrLanguageAdapterModule {
    static OcrLanguageAdapter createOcrLanguageAdapter(List data) {
        return new OcrLanguageAdapter(data);
    }
    static List newOcrLanguageList() {
        return new ArrayList<>();
    }
}
