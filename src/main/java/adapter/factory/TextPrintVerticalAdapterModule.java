package adapter.factory;

import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintVerticalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the vertical text print adapter and the new list that backs it.
 */
public abstract class TextPrintVerticalAdapterModule {
    static List newTextPrintVerticalList() {
        return new ArrayList<>();
    }
    static TextPrintVerticalAdapter createTextPrintVerticalAdapter(List data) {
        return new TextPrintVerticalAdapter(data);
    }
}
