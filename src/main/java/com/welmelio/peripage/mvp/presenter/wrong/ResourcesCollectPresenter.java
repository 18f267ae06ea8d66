/*
 * Drives the favorites list: it loads pages of favorited resources into the CollectAdapter,
 * toggles a favorite, and saves or downloads a resource file. Requests go through mModel with the
 * token from CommonUtil, are wrapped by RxUtils scheduler helpers bound to mRootView, and report
 * back to mRootView. In the list and favorite requests an ApiAesDecodeException also calls
 * mCommonPresenter.aecDecode(), and every request toasts only the relogin and login_first
 * messages. Scroll positions and file results are posted on the default EventBus rather than
 * returned. mPageNum is the only paging state, and the injected fields are set after construction.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.IResourcesCollectModel;
import contract.ResourcesCollectView;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.DownloadCallback;
import callback.ItemClickListener;

import app.task.DownloadTask;

public class ResourcesCollectPresenter extends BasePresenter<IResourcesCollectModel, ResourcesCollectView> {
    /**
     * Set by the members injector after the constructor runs; onDestroy sets mErrorHandler,
     * mAppManager, mImageLoader and mApplication back to null, so code running after it finds them
     * null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    ArrayList<ResourcesEntity> mList;
    CollectAdapter mAdapter;
    CommonFragmentPresenter mCommonPresenter;
    /**
     * Page counter sent as per_page on the next getFavorite request; it starts at 0, a refresh
     * resets it to 0, and each non-null response adds 1, so after a refresh and two successful
     * loads it is 2.
     */
    private int mPageNum = 0;

    public ResourcesCollectPresenter(IResourcesCollectModel model, ResourcesCollectView rootView) {
        super(model, rootView);
    }

    /**
     * Attaches a listener that posts the last visible adapter position as a MessageEvent with code
     * 10221 when scrolling goes idle or a drag begins; nothing is posted for other layout
     * managers.
     */
    public void addOnScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SETTLING is left out, so a fling posts once when the drag starts and once when
                // motion stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int lastVisibleItemPosition;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // This is RecyclerView.NO_POSITION (-1) when no item is visible, and that
                        // value is posted unchanged.
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                        EventBus.getDefault().post(new MessageEvent(10221, lastVisibleItemPosition));
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // A staggered grid gives one last-visible position per span, so the
                        // largest is the furthest item shown; for spans ending at 17, 19 and 18
                        // the event carries 19.
                        int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                        int maxPosition = findMax(lastPositions);

                        EventBus.getDefault().post(new MessageEvent(10221, maxPosition));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Linear scan seeded with the first element; the array must be non-empty or reading index 0
     * throws.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Loads the next page of favorites; with update true it first empties mList and the adapter
     * and restarts at page 0, so a refresh and a further page share this method.
     */
    public void getFavorite(boolean update) {
        if (update) {
            mPageNum = 0;
            mList.clear();
            mAdapter.clearData();
        }
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        CommonEasyEntity commonEasyEntity = new CommonEasyEntity();
        commonEasyEntity.setLang_type(currentLanguageId);
        // The counter is only advanced in onNext, so a failed request sends the same page again on
        // the next call.
        commonEasyEntity.setPer_page(mPageNum);
        String token = CommonUtil.getInstance().getToken();

        mModel.fetchFavorites(token, commonEasyEntity)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResourcesEntity> collections) {
                        // A null list counts as failure: the counter stays, nothing is appended
                        // and the view is not told the load finished.
                        if (collections != null) {
                            mPageNum++;
                            mAdapter.addData(collections);

                            mRootView.onLoadFinished(collections);
                        } else {
                            Logger.log("matag_new failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // For an ApiAesDecodeException, mCommonPresenter.aecDecode() runs before
                        // the loading indicator is hidden.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                        mRootView.hideLoading();
                        String message = t.getMessage();
                        // Only these two messages reach the user as a toast; any other error gets
                        // only what super.onError does with it.
                        if (mApplication.getResources().getString(R.string.relogin).equals(message)
                                || mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }

    /**
     * Sends a favorite toggle for resource id and its owner userId: operate 1 sends unfavorite and
     * any other value sends favorite, e.g. operate 0 sends favorite and then reports state 1 to
     * the view.
     */
    public void favorite(int id, String userId, int operate) {
        FavoriteEntity favoriteEntity = new FavoriteEntity();
        favoriteEntity.setWc_id(id);
        favoriteEntity.setTarget_user_id(userId);
        favoriteEntity.setOperate(operate == 1 ? "unfavorite" : "favorite");

        String token = CommonUtil.getInstance().getToken();

        mModel.favorite(token, favoriteEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResourcesEntity> collections) {
                        if (collections != null) {
                            String text = operate == 1 ? "取消收藏" : "已收藏";
                            Logger.log(text);
                            ToastUtils.showText(mApplication.getResources().getString(operate == 1 ? R.string.str_cancel_collection_success : R.string.str_collection_success));

                            // The view gets the state after the toggle: operate 1 yields 0,
                            // anything else yields 1.
                            mRootView.onFavoriteChanged(operate == 1 ? 0 : 1);

                        } else {
                            // A null body counts as failure: no toast and no state change, only
                            // the loading indicator hidden.
                            mRootView.hideLoading();
                            Logger.log("favorite failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.hideLoading();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message)
                                || mApplication.getResources().getString(R.string.login_first).equals(message)
                        ) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }

    /**
     * Forwards to the private overload, which first runs queryMaterialPrint and starts the file
     * step only if that request succeeds.
     */
    public void materialcomPrint(Context context, ResourcesEntity item, String url, int saveName, int photoViewType) {
        startDownloadTask(item, url, saveName, photoViewType);
    }


    /**
     * Builds the request from the item's id, its image id and its owner id, so item.getImages()
     * must be non-null. The response body is ignored: any onNext starts the file step with url,
     * while an error ends the flow with at most a login toast and no download.
     */
    private void startDownloadTask(ResourcesEntity item, final String url, int saveName, int photoViewType) {
        MaterialcomPrintEntity materialcomPrintEntity = new MaterialcomPrintEntity();
        materialcomPrintEntity.setWc_id(item.getId());
        materialcomPrintEntity.setWc_img_id(item.getImages().getId());
        materialcomPrintEntity.setTarget_user_id(item.getUser_id());

        mModel.queryMaterialPrint(materialcomPrintEntity)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResourcesEntity> collections) {
                        //接口请求成功，开始下载文件
                        Logger.log("materialcomPrint");
                        startDownloadTask(url, saveName, photoViewType);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message)
                                || mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }

    /**
     * Takes the download source directly and skips queryMaterialPrint. It asks PermissionHelper
     * against the current top activity and does nothing unless the callback reports ok.
     */
    public void startDownloadTask(String filePath, int saveName, int photoViewType) {
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean ok) {
                if (ok) {
                    // The local file is picked by saveName alone, so a later request with the same
                    // saveName reuses the file even if filePath differs.
                    File file = FileUtil.getResourceFile(saveName);
                    if (file.exists()) {//已缓存
                        // Posted sticky, so a subscriber that registers later still receives the
                        // event with code 10220; the fresh-download path posts the same event with
                        // the new file.
                        EventBus.getDefault().postSticky(new MessageEvent(10220, photoViewType, file));
                        // No success toast for photoViewType 0, 3 or 4; values such as 1 or 2 show
                        // it.
                        if (photoViewType != 0 && photoViewType != 4 && photoViewType != 3) {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.successfully_saved));
                        }

                        //更新系统相册
                        if (photoViewType == 1) {
                            // Only photoViewType 1 also inserts the decoded image into the system
                            // media store and broadcasts a media scan for the file.
                            MediaStore.Images.Media.insertImage(mApplication.getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            mApplication.sendBroadcast(intent);
                        }
                    } else {
                        // The loading shown here is hidden again in both onFailed and onSuccess,
                        // each guarded against a view that is already gone.
                        mRootView.showLoading();
                        //开始下载
                        new DownloadTask(8, saveName, new DownloadCallback() {

                            // A failed download only hides loading and shows the failed_saved
                            // toast; no event is posted, so 10220 subscribers hear nothing.
                            @Override
                            public void onFailed() {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                }
                                ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed_saved));
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Mirrors the cached branch, but reaches the application through
                                // MyApplication.getInstance() instead of mApplication, which
                                // onDestroy sets to null.
                                EventBus.getDefault().postSticky(new MessageEvent(10220, photoViewType, file));
                                if (photoViewType != 0 && photoViewType != 4 && photoViewType != 3) {
                                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.successfully_saved));
                                }

                                //更新系统相册
                                if (photoViewType == 1) {
                                    MediaStore.Images.Media.insertImage(MyApplication.getInstance().getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(file);
                                    intent.setData(uri);
                                    MyApplication.getInstance().sendBroadcast(intent);
                                }
                                // The screen may be gone by now; the file is still saved.
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                }
                            }
                        }).execute(filePath);
                    }
                }
            }
        });
    }

    /**
     * Releases four injected references after the base cleanup; mAdapter, mList, mCommonPresenter
     * and the page counter are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
