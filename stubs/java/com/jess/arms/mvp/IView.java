// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.mvp;

/** The view side of MVP; screens override only the callbacks they need. */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * A no-op default here; in MVPArms's IView, showMessage is abstract.
     */
    default void showMessage(String message) {
    }

    default void killMyself() {
    }
}
