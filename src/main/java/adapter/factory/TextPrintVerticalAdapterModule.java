/*
 * Builders for the vertical text print factories: one returns a new empty ArrayList, the other
 * wraps a list in a TextPrintTransverseAdapter, the same type the transverse module builds.
 */
package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TextPrintVerticalAdapterModule {
    static List newTextPrintVerticalList() {
        return new ArrayList<>();
    }
    static TextPrintTransverseAdapter createTextPrintVerticalAdapter(List data) {
        return new TextPrintTransverseAdapter(data);
    }
}
