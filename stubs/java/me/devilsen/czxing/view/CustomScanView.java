// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
package me.devilsen.czxing.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomScanView extends ScanView {

    public CustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
