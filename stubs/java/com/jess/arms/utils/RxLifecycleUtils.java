// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

/** Ends Rx streams when the screen behind a view is destroyed. */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
        // Always ends at ON_DESTROY here, while MVPArms ends at the event opposite the one
        // subscribed in.
        return RxLifecycle.bindUntilEvent(((Lifecycleable) view).provideLifecycleSubject(), Lifecycle.Event.ON_DESTROY);
    }
}
