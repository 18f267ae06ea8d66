// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.integration.lifecycle;

/** A fragment whose lifecycle events BaseApplication reports to its subject. */
public interface FragmentLifecycleable extends Lifecycleable {
}
