// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

/**
 * An activity the framework looks after: BaseApplication calls setupActivityComponent while the
 * activity is created, and registers it with EventBus when useEventBus says so.
 */
public interface IActivity {

    /** The activity's own cache. */
    app.cache.AppComponent provideCache();

    /** Builds the activity's component from the app's and injects the activity. */
    void setupActivityComponent(AppComponent appComponent);

    default boolean useEventBus() {
        return true;
    }

    /** Whether the framework also looks after the fragments of this activity. */
    default boolean useFragment() {
        return true;
    }

    /** Whether the activity draws under an immersive status bar (BaseActivity overrides it). */
    default boolean isStatusBarEnabled() {
        return true;
    }

    /** Whether the activity can be closed by swiping (BaseActivity overrides it). */
    default boolean isSwipeBackEnabled() {
        return true;
    }

    /** Runs at the end of onCreate, once the views are set up. */
    default void initData(Bundle savedInstanceState) {
    }
}
