/*
 * getResourcesTabData rewrites the injected tab list in place, notifies the injected adapter and
 * then asks the view to refresh; onDestroy drops all six fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.ResourcesTabEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IResourcesHomeModel;
import contract.RefreshView;

/**
 * Presenter of the Discover tab's frame: it puts up the two tabs, resources and favourites, whose
 * titles the tab adapter draws by position.
 */
public class ResourcesHomePresenter extends BasePresenter<IResourcesHomeModel, RefreshView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * The tab adapter and its list; both are the ones the fragment holds.
     */
    ResourcesTabAdapter mAdapter;
    /**
     * Must be non-null and modifiable; getResourcesTabData throws if it runs before the factory
     * sets this field or after onDestroy.
     */
    List<ResourcesTabEntity> mList;

    public ResourcesHomePresenter(IResourcesHomeModel model, RefreshView rootView) {
        super(model, rootView);
    }

    public void getResourcesTabData() {
        // Cleared first, so repeat calls always leave exactly two entries: a list of 2 or 5
        // becomes 2 again instead of growing.
        mList.clear();
        mList.add(new ResourcesTabEntity());
        mList.add(new ResourcesTabEntity());
        // The adapter is told after the list has changed and before the view refreshes.
        mAdapter.notifyDataSetChanged();
        mRootView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mList = null;
    }
}
