/*
 * Drives a font store screen that loads a language list into a primary adapter and the fonts for
 * one language into a secondary adapter, then downloads a chosen font. Both loads go through the
 * model, are scheduled by RxUtils.applySchedulers bound to the view, and report errors through the
 * injected RxErrorHandler. An ApiAesDecodeException also makes the view's presenter run aecDecode.
 * The adapters and the two lists are injected rather than created here, and each load refills the
 * same list objects. A finished download of type 3 stores the font, records it as the language's
 * font and posts sticky EventBus messages.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.TtfRequestEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.FontManager;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import app.task.DownloadTask;

import app.storage.TtfDao;

import contract.IFontStoreModel;
import contract.FontStoreView;

import callback.DownloadCallback;

import log.Logger;

public class FontStorePresenter extends BasePresenter<IFontStoreModel, FontStoreView> {
    /**
     * Set after construction by FontStorePresenter_MembersInjector and cleared in onDestroy, so
     * these are null before injection and after destruction.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Shows the languages; its selected position is set by getLanguageData to the saved or current
     * language.
     */
    FontStorePrimaryAdapter mPrimaryAdapter;

    /**
     * Shows the fonts of one language and marks the row of a finished download as current.
     */
    FontStoreSecondaryAdapter mSecondaryAdapter;
    /**
     * Both lists are cleared and refilled in place on each load, never replaced, so the adapters
     * keep seeing the same references.
     */
    List<LanguageEntity> mPrimaryList;
    List<TtfEntity> mSecondaryList;
    private int mPageNum;

    public FontStorePresenter(IFontStoreModel model, FontStoreView rootView) {
        super(model, rootView);
    }

    /**
     * Rebuilds mPrimaryList with ids 1 and 2 moved to the end and all others kept in server order.
     * For example, ids [1, 3, 2, 5] become [3, 5, 1, 2].
     */
    public void getLanguageData() {
        mModel.getLanguageList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<LanguageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LanguageEntity> data) {
                        if (data != null) {
                            // Clears the list first so repeated calls do not append duplicates; a
                            // null response leaves the list untouched.
                            mPrimaryList.clear();
                            List<LanguageEntity> listedFirst = new ArrayList<>();
                            List<LanguageEntity> listedLast = new ArrayList<>();
                            if (data.size() > 0) {
                                for (LanguageEntity languageEntity : data) {
                                    if ("阿拉伯语".equals(languageEntity.getName())) {
                                        // Arabic gets no separate placement
                                    }
                                    // languages 1 and 2 are listed last
                                    if (languageEntity.getId() == 1 || languageEntity.getId() == 2) {
                                        listedLast.add(languageEntity);
                                    } else {
                                        listedFirst.add(languageEntity);
                                    }
                                }
                            }
                            mPrimaryList.addAll(listedFirst);
                            mPrimaryList.addAll(listedLast);
                            // Before a language is saved (first start), the app's current language
                            // is the one selected.
                            LanguageEntity languageEntity = PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
                            // A language entity saved in preferences takes priority; only without
                            // one is LanguageManager's current id used.
                            int langId = languageEntity != null ? languageEntity.getId() : LanguageManager.getInstance().getCurrentLanguageId();
                            // Selects the first entry whose id matches that language; if none
                            // matches, the adapter selection is left unchanged.
                            for (int i = 0; i < mPrimaryList.size(); i++) {
                                LanguageEntity languageEntityTemp = mPrimaryList.get(i);
                                if (langId == languageEntityTemp.getId()) {
                                    mPrimaryAdapter.setSelectedPosition(i);
                                    break;
                                }
                            }

                            // A non-null list ends with showProgress, even an empty one, while a
                            // null list only calls hideLoading.
                            mRootView.showProgress();
                        } else {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        // RxErrorHandler handles the error first; the loading indicator is then
                        // hidden whatever the error type.
                        super.onError(err);
                        err.printStackTrace();
                        mRootView.hideLoading();
                        if (err instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * 根据语言获取字库信息
     *
     * @param langId 语言id
     */
    public void getTypefaceData(int langId) {
        // The request carries only the language id, so the font list is filtered by language
        // alone.
        TtfRequestEntity ttfRequestEntity = new TtfRequestEntity();
        ttfRequestEntity.setLang_type(langId);
        mModel.getTtfList(ttfRequestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TtfEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TtfEntity> data) {
                        // Clears the list and adapter before showing new data so fonts of the
                        // previous language never remain.
                        mSecondaryList.clear();
                        mSecondaryAdapter.clearData();
                        if (data != null) {
                            mRootView.showFontList(data);
                        } else {
                            mRootView.showFontList(new ArrayList<>());
                        }
                        mSecondaryList.addAll(data);
                        // An empty result installs the empty_view layout. The hasEmptyView check
                        // keeps it from being inflated again on every later empty load.
                        if (mSecondaryList.size() == 0) {
                            if (!mSecondaryAdapter.hasEmptyView()) {
                                View emptyView = LayoutInflater.from(mApplication).inflate(R.layout.empty_view, null);
                                mSecondaryAdapter.setEmptyView(emptyView);
                            }
                        }

                        // Hands the adapter the same list object that was just refilled.
                        mSecondaryAdapter.setList(mSecondaryList);
                    }

                    @Override
                    public void onError(Throwable err) {
                        super.onError(err);
                        err.printStackTrace();
                        // On failure the view, list and adapter are all reset to empty and the
                        // empty view is installed, so no stale fonts stay on screen.
                        mRootView.showFontList(new ArrayList<>());
                        mSecondaryList.clear();
                        mSecondaryAdapter.clearData();
                        if (mSecondaryList.size() == 0) {
                            if (!mSecondaryAdapter.hasEmptyView()) {
                                View emptyView = LayoutInflater.from(mApplication).inflate(R.layout.empty_view, null);
                                mSecondaryAdapter.setEmptyView(emptyView);
                            }
                        }
                        if (err instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after base cleanup and drops the framework references; the adapters and lists are
        // left as they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 下载
     *
     * @param currentPosition 当前位置
     * @param langId          语言id
     * @param fontTypeImage   类型
     */
    public void startDownloadTask(int currentPosition, int langId, int fontTypeImage, TtfEntity ttfEntity) {
        // Only type 3 takes the id and URL from ttfEntity. Any other type downloads with id -1 and
        // an empty URL, and its success only hides progress.
        int tempFontId;
        String tempFontUrl;
        if (fontTypeImage == 3) {
            tempFontId = ttfEntity.getId();
            tempFontUrl = ttfEntity.getFile_ttf();
        } else {
            tempFontId = -1;
            tempFontUrl = "";
        }
        // The download starts only once PermissionHelper reports true. A false result just hides
        // progress.
        PermissionHelper.getInstance().notifyGranted(mAppManager.getCurrentActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean b) {
                if (b) {
                    new DownloadTask(fontTypeImage, tempFontId, new DownloadCallback() {

                        @Override
                        public void onSuccess(File file) {
                            if (fontTypeImage == 3) {
                                // Saves the file path with the entity, registers it with
                                // FontManager, and stores its id under "font_style" plus langId,
                                // so langId 4 gives "font_style4". It then marks the row current
                                // and posts sticky events, which reach subscribers that register
                                // later.
                                TtfDao.getInstance().save(ttfEntity, file.toString());
                                FontManager.putNewTTF(ttfEntity);
                                PreferencesUtils.putInt("font_style" + langId, ttfEntity.getId());
                                mSecondaryAdapter.setCurrentPosition(currentPosition);
                                EventBus.getDefault().postSticky(new MessageEvent(10053, ttfEntity, Boolean.TRUE, Boolean.TRUE));
                                //发送刷新消息
                                EventBus.getDefault().postSticky(new MessageEvent(10161));
                            }
                            // Progress is hidden after every successful download, whatever the
                            // type.
                            mRootView.hideProgress();
                        }

                        @Override
                        public void onProgress(int progress) {
                            Logger.debug("progress = " + progress);
                            // Each progress value is posted sticky, so a late subscriber still
                            // receives the latest one.
                            EventBus.getDefault().postSticky(new MessageEvent(10137, progress));
                        }

                        @Override
                        public void onFailed() {
                            // Wrapped so that an exception while reaching the activity's resources
                            // is only printed; progress may already be hidden by then.
                            try {
                                mRootView.hideProgress();
                                ToastUtils.showText(mRootView.getFontStoreActivity().getResources().getString(R.string.loadFailed));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute(tempFontUrl);
                } else {
                    mRootView.hideProgress();
                }
            }
        });
    }
}
