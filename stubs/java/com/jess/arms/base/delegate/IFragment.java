// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

/**
 * A fragment the framework looks after: BaseApplication calls setupFragmentComponent while the
 * fragment is created, registers it with EventBus when useEventBus says so, and calls initData
 * once its activity is created.
 */
public interface IFragment {

    /** The fragment's own cache. */
    app.cache.AppComponent provideCache();

    /** Builds the fragment's component from the app's and injects the fragment. */
    void setupFragmentComponent(AppComponent appComponent);

    default boolean useEventBus() {
        return true;
    }

    /** The fragment's view, or null for none (used by BaseFragment). */
    default View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view unless a fragment overrides this; MVPArms declares initView without a
        // default body.
        return null;
    }

    /** Called by BaseApplication once the fragment's view and activity exist. */
    default void initData(Bundle savedInstanceState) {
    }
}
