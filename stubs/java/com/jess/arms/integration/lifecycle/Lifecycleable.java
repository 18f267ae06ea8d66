// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.integration.lifecycle;

import androidx.lifecycle.Lifecycle;

import io.reactivex.subjects.Subject;

/** Something whose lifecycle events BaseApplication pushes into a subject, for RxLifecycleUtils. */
public interface Lifecycleable {

    Subject<Lifecycle.Event> provideLifecycleSubject();
}
