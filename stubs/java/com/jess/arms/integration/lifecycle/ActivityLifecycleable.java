// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.integration.lifecycle;

/** An activity whose lifecycle events BaseApplication reports to its subject. */
public interface ActivityLifecycleable extends Lifecycleable {
}
