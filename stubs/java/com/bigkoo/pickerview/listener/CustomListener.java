// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout, to set up its buttons and wheels. */
public interface CustomListener {

    void customLayout(View v);
}
