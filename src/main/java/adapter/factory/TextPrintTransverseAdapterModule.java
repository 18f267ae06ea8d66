/*
 * Builders for the transverse text print factories: one returns a new empty ArrayList, the other
 * wraps a list in a TextPrintTransverseAdapter.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TextPrintTransverseAdapterModule {
    static List newTextPrintTransverseList() {
        return new ArrayList<>();
    }
    static TextPrintTransverseAdapter createTextPrintTransverseAdapter(List data) {
        return new TextPrintTransverseAdapter(data);
    }
}
