/*
 * Runs a material search screen: keyword history, paged search results, favorites, print tracking,
 * and saving resource images. History is a string list kept in preferences under "searchHistory",
 * newest first. initFlowLayout shows it as tappable chips that start a fresh search.
 * getResourcesData sends the keyword with the user id, language and current page index, appends
 * results to mList and drives the adapter's load-more state. materialcomPrint reports a print to
 * the server, then startDownloadTask asks for confirmation, finds or downloads the file and
 * broadcasts it as a MessageEvent. mAdapter and mList must be set before any search or clear.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.mvp.model.entity.request.SearchMaterialcomEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.library.flowlayout.LineFlowLayout;
import com.library.flowlayout.FlowLayoutAdapter;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;
import callback.DownloadCallback;

import contract.ISearchModel;
import contract.SearchResultView;

import app.task.DownloadTask;

import app.session.AppSession;

public class SearchPresenter extends BasePresenter<ISearchModel, SearchResultView> {
    /**
     * mAdapter and mList are package-private and never assigned here. They must be non-null before
     * clearSearchContent or getResourcesData runs.
     */
    SearchAdapter mAdapter;
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;
    /**
     * Stays null until initFlowLayout runs. doSearch checks this before refreshing the chips.
     */
    private FlowLayoutAdapter mHistoryAdapter;
    ImageLoader mImageLoader;
    ArrayList<ResourcesEntity> mList;
    /**
     * Counts the non-empty pages received for the current keyword. It is sent as the page index
     * and reset to 0 for each new search.
     */
    private int mPageNum = 0;

    public SearchPresenter(ISearchModel model, SearchResultView rootView) {
        super(model, rootView);
    }

    /**
     * Resets paging and empties mList, then hands that same, now empty, list to the adapter.
     */
    public void clearSearchContent() {
        this.mPageNum = 0;
        this.mList.clear();
        this.mAdapter.setList(this.mList);
    }

    /**
     * Overwrites the stored history with an empty string and asks the view to clear its history
     * display.
     */
    public void deleteHistory() {
        PreferencesUtils.putString("searchHistory", "");
        ((SearchResultView) this.mRootView).clearSearch();
    }

    /**
     * Null or empty input only shows the empty-result toast. History and results are left
     * untouched and no request is sent.
     */
    public void doSearch(boolean load, String input) {
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showText(((SearchResultView) this.mRootView).getSearchActivity().getResources().getString(R.string.material_result_is_empty));
            return;
        }
        // Moves a repeated keyword to the front instead of duplicating it. For example, history
        // [a, b, c] with input "b" becomes [b, a, c].
        List<String> searchHistoryList = getHistoryData();
        if (searchHistoryList.contains(input)) {
            searchHistoryList.remove(input);
        }

        searchHistoryList.add(0, input);
        // The updated list is saved before the UI refresh, so a later getHistoryData returns the
        // new order.
        PreferencesUtils.putStringList("searchHistory", searchHistoryList);
        // The chips refresh only after initFlowLayout has created the history adapter. Otherwise
        // only the stored list changes.
        if (this.mHistoryAdapter != null) {
            ((SearchResultView) this.mRootView).clearHistory();
            this.mHistoryAdapter.setList(searchHistoryList);
            this.mHistoryAdapter.notifyDataChanged();
        }

        // Passing load true restarts at page 0, and false continues from the current page.
        getResourcesData(load, input);
    }

    /**
     * An operate value of 1 sends "unfavorite", and any other value sends "favorite". On success
     * the view switches to tab 0 after an unfavorite and tab 1 after a favorite.
     */
    public void favorite(final int materialId, String userId, final int operate) {
        FavoriteEntity entity = new FavoriteEntity();
        entity.setWc_id(materialId);
        entity.setTarget_user_id(userId);
        entity.setOperate(operate == 1 ? "unfavorite" : "favorite");
        String version = CommonUtil.getInstance().getVersionName();
        this.mModel.saveFavorite(version, entity).compose(RxUtils.applySchedulers(this.mRootView)).subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(this.mErrorHandler) {
            @Override
            public void onNext(List<ResourcesEntity> list) {
                // A null response only logs, and the tab stays as it was.
                if (list != null) {
                    ((SearchResultView) SearchPresenter.this.mRootView).setTab(operate == 1 ? 0 : 1);
                } else {
                    Logger.print("favorite failed");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    ((SearchResultView) SearchPresenter.this.mRootView).getPresenter().aecDecode();
                }
            }
        });
    }

    public List<String> getHistoryData() {
        return PreferencesUtils.getStringList("searchHistory");
    }

    /**
     * A load of true clears mList and page count for a new query. A load of false keeps them for
     * the next page of the same keyword.
     */
    public void getResourcesData(final boolean load, final String input) {
        if (load) {
            this.mPageNum = 0;
            this.mList.clear();
        }

        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        SearchMaterialcomEntity entity = new SearchMaterialcomEntity();
        entity.setUser_id(AppSession.getInstance().getUserId());
        entity.setLang_type(langType);
        // The per_page field receives the page index from mPageNum, not a page size.
        entity.setPer_page(this.mPageNum);
        entity.setKeyword(input);
        String version = CommonUtil.getInstance().getVersionName();
        this.mModel.searchMaterials(version, entity).compose(RxUtils.applySchedulers(this.mRootView)).subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(this.mErrorHandler) {
            @Override
            public void onNext(List<ResourcesEntity> list) {
                // A non-empty page advances mPageNum and appends to mList. A page under 20 items
                // is treated as the last. For example, 20 items leaves load-more on at page 1, and
                // a following page of 7 turns it off at page 2.
                if (list != null && list.size() > 0) {
                    mPageNum+=1;
                    mList.addAll(list);
                    mRootView.showSearchResults(list);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    if (list.size() < 20) {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                } else if (!mList.isEmpty()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mRootView.setQuery(mRootView.getSearchActivity().getResources().getString(R.string.material_result_is_empty));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    ((SearchResultView) SearchPresenter.this.mRootView).getPresenter().aecDecode();
                }
            }
        });
    }

    /**
     * If the history is empty, the view is told to clear its history area, but the adapter is
     * still built and attached with that empty list.
     */
    public void initFlowLayout(LineFlowLayout lineFlowLayout) {
        List<String> historyList = getHistoryData();
        if (historyList.size() <= 0) {
            ((SearchResultView) this.mRootView).clearSearch();
        }

        // Each chip inflates item_search. Tapping one shows the keyword as the hint and runs a
        // fresh search, which also moves that keyword to the front of the history.
        this.mHistoryAdapter = new FlowLayoutAdapter<String>(((SearchResultView) this.mRootView).getSearchActivity(), historyList) {
            @Override
            protected int generateLayout(int position) {
                return R.layout.item_search;
            }

            @Override
            protected void getView(final String data, View view) {
                TextView tv = (TextView) view.findViewById(R.id.tvSearchItem);
                tv.setText(data);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultView) SearchPresenter.this.mRootView).showSearchHint(data);
                        SearchPresenter.this.doSearch(true, data);
                    }
                });
            }
        };
        lineFlowLayout.setAdapter(this.mHistoryAdapter);
    }

    /**
     * resourcesEntity must have non-null images, because their id goes into the request.
     */
    public void materialcomPrint(ResourcesEntity resourcesEntity, String fileUrl, final int id, final int flag) {
        MaterialcomPrintEntity entity = new MaterialcomPrintEntity();
        entity.setWc_id(resourcesEntity.getId());
        entity.setWc_img_id(resourcesEntity.getImages().getId());
        entity.setTarget_user_id(resourcesEntity.getUser_id());

        // The download starts on any onNext, even a null list. Errors only go through the base
        // handler and a stack trace, with no AES decode step here.
        this.mModel.printMaterial(entity).compose(RxUtils.applySchedulers(this.mRootView)).subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(this.mErrorHandler) {
            @Override
            public void onNext(List<ResourcesEntity> list) {
                Logger.print("materialcomPrint");
                SearchPresenter.this.startDownloadTask(fileUrl, id, flag);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
            }
        });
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
     * Nothing happens unless the user confirms the dialog. The file cached for this id is used if
     * it exists, and otherwise imgUrl is downloaded. Either way a MessageEvent with code 10145,
     * the flag and the file is posted.
     */
    public void startDownloadTask(String imgUrl, final int id, final int flag) {
        // Reads mAppManager for the top activity, so this must run before onDestroy clears it.
        DialogUtils.getInstance().showDialog(this.mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean b) {
                if (b) {
                    File file = FileUtil.getResourceFile(id);
                    if (file.exists()) {
                        EventBus.getDefault().post(new MessageEvent(10145, flag, file));
                        // The saved toast appears only for flags other than 0, 3 and 4, for
                        // example 1 or 2.
                        if (!(flag == 0 || flag == 4 || flag == 3)) {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.successfully_saved));
                        }

                        // Flag 1 also inserts the decoded image into the media store and
                        // broadcasts a scan request for the file.
                        if (flag == 1) {
                            MediaStore.Images.Media.insertImage(SearchPresenter.this.mApplication.getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(file));
                            SearchPresenter.this.mApplication.sendBroadcast(intent);
                        }
                    } else {
                        ((SearchResultView) SearchPresenter.this.mRootView).showLoading();
                        // Shows loading before the download. Both callbacks hide it only if the
                        // view is still attached, and failure also shows a failure toast.
                        new DownloadTask(8, id, new DownloadCallback() {
                            @Override
                            public void onFailed() {
                                if (SearchPresenter.this.mRootView != null) {
                                    ((SearchResultView) SearchPresenter.this.mRootView).hideLoading();
                                }
                                ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed_saved));
                            }

                            @Override
                            public void onSuccess(File file) {
                                EventBus.getDefault().post(new MessageEvent(10145, flag, file));
                                if (!(flag == 0 || flag == 4 || flag == 3)) {
                                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.successfully_saved));
                                }

                                if (flag == 1) {
                                    // The success path uses the application singleton instead of
                                    // mApplication, so it still works if onDestroy ran during the
                                    // download.
                                    MediaStore.Images.Media.insertImage(MyApplication.getInstance().getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent.setData(Uri.fromFile(file));
                                    MyApplication.getInstance().sendBroadcast(intent);
                                }

                                if (SearchPresenter.this.mRootView != null) {
                                    ((SearchResultView) SearchPresenter.this.mRootView).hideLoading();
                                }
                            }
                        }).execute(new String[]{imgUrl});
                    }
                }

            }
        });
    }
}
