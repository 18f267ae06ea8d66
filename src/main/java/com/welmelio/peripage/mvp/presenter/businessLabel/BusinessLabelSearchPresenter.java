/*
 * Serves the label search page from the stored label drafts. getHotData turns a ten-draft query
 * into quick words. search filters every draft name by substring and hands the view one page at a
 * time. The page counter carries over between search calls.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;

import java.util.ArrayList;
import java.util.List;

import app.storage.BusinessLabelTempRepository;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.IBusinessLabelSearchModel;
import contract.ListUpdateView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label search page: quick words and name search over the saved labels.
 */
public class BusinessLabelSearchPresenter extends BasePresenter<IBusinessLabelSearchModel, ListUpdateView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelSearchPresenter(IBusinessLabelSearchModel model, ListUpdateView rootView) {
        super(model, rootView);
    }

    /**
     * Labels per page of search results.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Zero-based index of the page last sent to the view. A refreshing search resets it and every
     * other search advances it.
     */
    private int page;

    /**
     * The names of the most recent saved labels, offered as quick search words.
     */
    public List<String> getHotData() {
        List<String> names = new ArrayList<>();
        List drafts = BusinessLabelTempRepository.getInstance().findDraftsLimited(10);
        if (drafts != null) {
            for (Object item : drafts) {
                String name = ((BusinessLabelTempDbEntity) item).getName();
                // Empty names are skipped and a repeated name keeps only its first position, so
                // the result can hold fewer than ten words.
                if (!TextUtils.isEmpty(name) && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * Searches the saved labels whose name contains keyword and hands one page of names to the
     * view. refresh starts again from the first page; otherwise the next page follows.
     */
    public void search(boolean refresh, String keyword) {
        page = refresh ? 0 : page + 1;
        List<String> matches = new ArrayList<>();
        List drafts = BusinessLabelTempRepository.getInstance().findAllDrafts();
        if (drafts != null) {
            // A null keyword becomes empty, and an empty key matches every non-null name because
            // contains("") is true. Matching is case-sensitive.
            String key = keyword == null ? "" : keyword.trim();
            for (Object item : drafts) {
                String name = ((BusinessLabelTempDbEntity) item).getName();
                if (name != null && name.contains(key)) {
                    matches.add(name);
                }
            }
        }
        // Clamping keeps subList in range past the end. With 45 matches, pages 0, 1 and 2 cover
        // 0-20, 20-40 and 40-45. Page 3 gives from = to = 45, which is an empty list.
        int from = Math.min(page * PAGE_SIZE, matches.size());
        int to = Math.min(from + PAGE_SIZE, matches.size());
        mRootView.showListState(refresh, new ArrayList<>(matches.subList(from, to)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
