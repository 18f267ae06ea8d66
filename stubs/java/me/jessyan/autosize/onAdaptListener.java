// Stand-in for AndroidAutoSize (me.jessyan.autosize): only what this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/** Told before and after a page is adapted to the design size. */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
