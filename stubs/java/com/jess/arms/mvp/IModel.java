// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.mvp;

/** The model side of MVP; released together with its presenter. */
public interface IModel {

    void onDestroy();
}
