/*
 * Searches the locally stored drafts of six kinds for a non-empty text and hands every match to
 * the view in a single call. doSearch shows loading and then runs six filters in a fixed order.
 * Label drafts come from DraftManager, convention, transverse-fixed, vertical-fixed and banner
 * records from PrintRecordDao, and bill drafts from BillRepository. Each filter keeps only entries
 * with a non-empty name that contains the text as a case-sensitive substring. All lookups run
 * synchronously on the calling thread, and the injected fields are only written by the members
 * injector and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.LabelDraftEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import app.storage.BillRepository;
import app.storage.LabelDraftDao;
import app.storage.PrintRecordDao;

import contract.AllDataView;
import contract.IWrongDraftSearchModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 错题本搜索presenter
 */
public class WrongDraftSearchPresenter extends BasePresenter<IWrongDraftSearchModel, AllDataView> {

    /**
     * These package-private fields are filled after construction by
     * WrongDraftSearchPresenter_MembersInjector's static setters, so they stay null between the
     * constructor and injection.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * The model and view are handed to BasePresenter, which exposes the view as mRootView;
     * doSearch relies on it for showLoading and showAllData.
     */
    public WrongDraftSearchPresenter(IWrongDraftSearchModel model, AllDataView versionLkView) {
        super(model, versionLkView);
    }

    /**
     * 从数据库中获取到标签草稿列表
     */
    private List<StickerDraft> getDrafts4Label4Db() {
        List<StickerDraft> drafts = new ArrayList<>();
        List<LabelDraftEntity> labelDraftEntities = LabelDraftDao.getInstance().findAll();
        if (labelDraftEntities != null && labelDraftEntities.size() > 0) {
            LabelDraftEntity draftEntity = labelDraftEntities.get(0);
            String draft = draftEntity.getDrafts();
            if (!TextUtils.isEmpty(draft)) {
                ByteArrayInputStream bais = null;
                ObjectInputStream ois = null;
                try {
                    byte[] draftData = CommonUtil.getInstance().decodeBase64(draft);
                    if (draftData != null) {
                        //获得草稿集合
                        bais = new ByteArrayInputStream(draftData);
                        ois = new ObjectInputStream(bais);
                        drafts = ((List<StickerDraft>) ois.readObject());
                    }
                } catch (IOException | ClassNotFoundException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        return drafts;
    }

    /**
     * 从数据库中获取到标签草稿列表
     */
    private List<StickerDraft> getLabelDrafts4Db(String text) {
        // Keeps only sticker drafts of draft type 2 whose name contains the text, so other draft
        // types are dropped even when their names match. For example, the text "test" keeps "unit
        // test" but not "Unit Test".
        List<StickerDraft> drafts = new ArrayList<>();
        // Label drafts are kept by DraftManager (as LabelActivity saves them and the label tab reads them).
        List<StickerDraft> labelDraftEntities = DraftManager.getInstance().getStickerDraftsFromDb();
        // The list from getStickerDraftsFromDb is used without a null check, so it must always be
        // a list, even when it is empty.
        if (labelDraftEntities.size() > 0) {
            for (StickerDraft draft : labelDraftEntities) {
                // The isEmpty check comes before contains, so a draft with a null or empty name is
                // skipped rather than causing a null dereference.
                if (draft.getDraftType() == 2 && !TextUtils.isEmpty(draft.getName()) && draft.getName().contains(text)) {
                    drafts.add(draft);
                }
            }
        }
        return drafts;
    }

    /**
     * 搜索草稿
     */
    public void doSearch(Context context, String text) {
        // Null or empty text ends the search before loading is shown, so the view gets a toast
        // with the empty-result string and no call to showAllData.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showText(context.getResources().getString(R.string.material_result_is_empty));
            return;
        }

        // Loading starts before the six synchronous queries below, so it is visible for as long as
        // they take.
        mRootView.showLoading();
        // 查找本地草稿
        List<StickerDraft> labelDraftEntities = getLabelDrafts4Db(text);
        List<ConventionEntity> conventionEntities = getConventionDrafts4Db(text);
        List<TransverseFixedEntity> transverseFixedEntities = getTransverseFixedDrafts4Db(text);
        List<VerticalFixedEntity> verticalFixedEntities = getVerticalFixedDrafts4Db(text);
        List<BannerPrintEntity> bannerPrintEntities = getBannerDrafts4Db(text);
        List<BillDraftInfoEntity> billDraftInfoEntities = getBillDrafts4Db(text);

        // All six lists go to the view together, including empty ones, so each search produces
        // exactly one update no matter how many kinds matched.
        mRootView.showAllData(labelDraftEntities, conventionEntities, transverseFixedEntities, verticalFixedEntities
                , bannerPrintEntities, billDraftInfoEntities);
    }

    // 查找常规草稿
    private List<ConventionEntity> getConventionDrafts4Db(String text) {

        // Copies the matching convention records into a new list, so the DAO's list is never
        // changed by the search.
        List<ConventionEntity> list = new ArrayList<>();
        List<ConventionEntity> drafts = PrintRecordDao.getInstance().findAllConventions();
        if (drafts.size() > 0) {
            for (ConventionEntity draftEntity : drafts) {
                if (!TextUtils.isEmpty(draftEntity.getName()) && draftEntity.getName().contains(text)) {
                    list.add(draftEntity);
                }
            }
        }
        return list;
    }

    // 查找横版草稿
    private List<TransverseFixedEntity> getTransverseFixedDrafts4Db(String text) {

        // Uses the same name filter on PrintRecordDao's transverse-fixed records; a record with a
        // null name is skipped.
        List<TransverseFixedEntity> list = new ArrayList<>();
        List<TransverseFixedEntity> drafts = PrintRecordDao.getInstance().findAllTransverseFixed();
        if (drafts.size() > 0) {
            for (TransverseFixedEntity draftEntity : drafts) {
                if (!TextUtils.isEmpty(draftEntity.getName()) && draftEntity.getName().contains(text)) {
                    list.add(draftEntity);
                }
            }
        }
        return list;
    }

    // 查找竖版草稿
    private List<VerticalFixedEntity> getVerticalFixedDrafts4Db(String text) {

        // Uses the same name filter on PrintRecordDao's vertical-fixed records and returns an
        // empty list when none match.
        List<VerticalFixedEntity> list = new ArrayList<>();

        List<VerticalFixedEntity> drafts = PrintRecordDao.getInstance().findAllVerticalFixed();

        if (drafts.size() > 0) {
            for (VerticalFixedEntity draftEntity : drafts) {
                if (!TextUtils.isEmpty(draftEntity.getName()) && draftEntity.getName().contains(text)) {
                    list.add(draftEntity);
                }
            }
        }
        return list;
    }

    // 条幅草稿 本地查找
    private List<BannerPrintEntity> getBannerDrafts4Db(String text) {
        // Uses the same name filter on PrintRecordDao's banner print records.
        List<BannerPrintEntity> list = new ArrayList<>();
        List<BannerPrintEntity> bannerPrintEntities = PrintRecordDao.getInstance().findAllBannerPrints();

        if (bannerPrintEntities.size() > 0) {
            for (BannerPrintEntity draftEntity : bannerPrintEntities) {
                if (!TextUtils.isEmpty(draftEntity.getName()) && draftEntity.getName().contains(text)) {
                    list.add(draftEntity);
                }
            }
        }
        return list;
    }

    // 清单 本地查找
    private List<BillDraftInfoEntity> getBillDrafts4Db(String text) {
        // Bill drafts come from BillRepository rather than PrintRecordDao but go through the same
        // non-empty-name, contains(text) filter.
        List<BillDraftInfoEntity> list = new ArrayList<>();
        List<BillDraftInfoEntity> billDraftInfoEntities = BillRepository.getInstance().findAllDrafts();

        if (billDraftInfoEntities.size() > 0) {
            for (BillDraftInfoEntity draftEntity : billDraftInfoEntities) {
                if (!TextUtils.isEmpty(draftEntity.getName()) && draftEntity.getName().contains(text)) {
                    list.add(draftEntity);
                }
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, and then the injected references are cleared so the
        // destroyed presenter no longer holds the Application or the framework managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
