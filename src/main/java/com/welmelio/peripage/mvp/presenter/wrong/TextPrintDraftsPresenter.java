package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.storage.PrintRecordDao;
import contract.TextPrintDraftsView;
import contract.TextPrintModel;

/**
 * Presenter of the text print drafts list: reads the drafts of one kind from PrintRecordDao and
 * deletes the selected ones.
 */
public class TextPrintDraftsPresenter extends BasePresenter<TextPrintModel, TextPrintDraftsView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TextPrintDraftsPresenter(TextPrintModel model, TextPrintDraftsView rootView) {
        super(model, rootView);
    }

    /**
     * @param type 0 convention, 1 transverse fixed, 2 vertical fixed, anything else banner
     */
    public void loadDrafts(int type) {
        PrintRecordDao dao = PrintRecordDao.getInstance();
        List<Object> drafts = new ArrayList<>();
        if (type == 0) {
            drafts.addAll(dao.findAllConventions());
        } else if (type == 1) {
            drafts.addAll(dao.findAllTransverseFixed());
        } else if (type == 2) {
            drafts.addAll(dao.findAllVerticalFixed());
        } else {
            drafts.addAll(dao.findAllBannerPrints());
        }
        drafts.sort((first, second) -> Long.compare(timeOf(second), timeOf(first)));
        mRootView.showDrafts(drafts);
    }

    /**
     * Deletes the drafts that are selected and shows the kind again.
     */
    public void deleteSelected(List<Object> drafts, int type) {
        PrintRecordDao dao = PrintRecordDao.getInstance();
        for (Object draft : drafts) {
            if (draft instanceof ConventionEntity && ((ConventionEntity) draft).isSelected()) {
                dao.deleteConventionByTime(((ConventionEntity) draft).getTime());
            } else if (draft instanceof TransverseFixedEntity && ((TransverseFixedEntity) draft).isSelected()) {
                dao.deleteTransverseFixedByTime(((TransverseFixedEntity) draft).getTime());
            } else if (draft instanceof VerticalFixedEntity && ((VerticalFixedEntity) draft).isSelected()) {
                dao.deleteVerticalFixedByTime(((VerticalFixedEntity) draft).getTime());
            } else if (draft instanceof BannerPrintEntity && ((BannerPrintEntity) draft).isSelected()) {
                dao.deleteBannerPrintByTime(((BannerPrintEntity) draft).getTime());
            }
        }
        loadDrafts(type);
    }

    private static long timeOf(Object draft) {
        if (draft instanceof ConventionEntity) {
            return ((ConventionEntity) draft).getTime();
        } else if (draft instanceof TransverseFixedEntity) {
            return ((TransverseFixedEntity) draft).getTime();
        } else if (draft instanceof VerticalFixedEntity) {
            return ((VerticalFixedEntity) draft).getTime();
        }
        return ((BannerPrintEntity) draft).getTime();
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
