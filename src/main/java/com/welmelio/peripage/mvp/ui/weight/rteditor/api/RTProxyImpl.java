/*
 * Holds the activity passed in and returns that same instance from getActivity.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.api;

import android.app.Activity;

/**
 * Gives the rich text editor the activity it runs in.
 */
public class RTProxyImpl {

    private final Activity activity;

    public RTProxyImpl(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
