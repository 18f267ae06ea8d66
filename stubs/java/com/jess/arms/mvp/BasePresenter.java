// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.mvp;

/** Base presenter: holds its model and view, and releases the model in onDestroy. */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /**
     * Empty in this stub; MVPArms's onStart adds the presenter as an observer of a LifecycleOwner
     * view.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
