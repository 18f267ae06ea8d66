/*
 * Filters the locally saved note drafts by a keyword and pushes the matches to the search view and
 * its adapter. doSearch reads every draft through DraftManager and refills the shared mList with
 * the drafts whose content or name contains the keyword, ignoring case. It then tells the view
 * whether anything matched. clearSearchContent empties the same list and the adapter, and both
 * methods need mAdapter and mList set first.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.NotesSearchModel;
import contract.NotesSearchView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import java.util.List;

public class NotesSearchPresenter extends BasePresenter<NotesSearchModel, NotesSearchView> {
	RxErrorHandler mErrorHandler;
	AppManager mAppManager;
	ImageLoader mImageLoader;
	Application mApplication;
	NotesSearchAdapter mAdapter;
	List<DraftDataEntity> mList;
	
	public NotesSearchPresenter(NotesSearchModel model, NotesSearchView rootView) {
		super(model, rootView);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
	
	/**
	 * Null or empty input only shows a toast and returns before showLoading, leaving the previous
	 * results on screen.
	 */
	public void doSearch(String content) {
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showText(mRootView.getActivity().getResources().getString(R.string.material_result_is_empty));
			return;
		}
		mRootView.showLoading();
		List<DraftDataEntity> list = getHistoryData();
		
		mList.clear();
		mAdapter.clearItems();
		// Example: the keyword "Abc" matches a draft named "my abc notes", because both strings
		// are lowercased before contains() is called.
		for (DraftDataEntity entity : list) {
			// 过滤
			if (entity.getContent().toLowerCase().contains(content.toLowerCase()) || entity.getName().toLowerCase().contains(content.toLowerCase())) {
				mList.add(entity);
			}
		}
		if (mList.size() > 0) {
			mRootView.onDataLoaded();
		} else {
			mRootView.onSearchEmpty();
		}
		// setList receives the same mList object the presenter clears on the next search or on
		// clearSearchContent.
		mAdapter.setKeyword(content);
		mAdapter.setList(mList);
		mRootView.hideLoading();
	}
	
	public void clearSearchContent() {
		mList.clear();
		mAdapter.clearItems();
	}
	
	/**
	 * 读取本地保存的全部笔记
	 */
	public List<DraftDataEntity> getHistoryData() {
		return DraftManager.getInstance().loadNoteDraftsFromDb();
	}
}
