/*
 * Once the base FlutterBoost container has finished its own setup, this activity clears its window
 * background to fully transparent.
 */
package com.welmelio.peripage.flutter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * Container for Flutter routes that are not opaque (dialogs, sheets): its window is see-through,
 * so the native page below stays visible around the Flutter content.
 */
public class TransparencyPageActivity extends FlutterBoostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base class's setup is already complete when the window
        // background is replaced.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
