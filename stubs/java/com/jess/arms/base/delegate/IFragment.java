// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.base.delegate;

import com.jess.arms.di.component.AppComponent;

/**
 * A fragment the framework looks after: BaseApplication calls setupFragmentComponent while the
 * fragment is created, and registers it with EventBus when useEventBus says so.
 */
public interface IFragment {

    /** The fragment's own cache. */
    app.cache.AppComponent provideCache();

    /** Builds the fragment's component from the app's and injects the fragment. */
    void setupFragmentComponent(AppComponent appComponent);

    default boolean useEventBus() {
        return true;
    }
}
