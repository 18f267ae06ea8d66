// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.mvp;

/** The presenter side of MVP; its screen releases it in onDestroy. */
public interface IPresenter {

    void onStart();

    void onDestroy();
}
