// Stand-in for FlowLayout (com.library.flowlayout): only what this app calls.
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** The flow layout used for a single list of items, such as search history. */
public class LineFlowLayout extends FlowLayout {

    public LineFlowLayout(Context context) {
        super(context);
    }

    public LineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
