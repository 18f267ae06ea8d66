// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/** Hooks into the Application's own lifecycle, registered through ConfigModule.injectAppLifecycle. */
public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
