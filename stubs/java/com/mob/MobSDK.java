// Stand-in for MobSDK (com.mob): only what this app calls. Keeps the context and the consent.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /** callback: the SDK's operation callback; no caller passes one. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        // The callback is ignored here; MobSDK itself reports the outcome through it.
        policyGranted = granted;
    }
}
