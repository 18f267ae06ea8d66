// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked time when the picker returns its data. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
