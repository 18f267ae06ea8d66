/*
 * Presenter for one tab of resource items: it loads pages of items into the injected adapter,
 * marks items as favorites or removes them, records a print request and then saves the item's
 * image, and fits a bitmap onto a white page-sized canvas. Each network call runs through the
 * model, then RxUtils schedulers, then an ErrorHandleSubscriber, which passes results to the view
 * or posts them on EventBus. The only state shared between calls is mPageNum, the count of pages
 * loaded since the last refresh. A print goes materialcomPrint, then the private
 * startDownloadTask, then the public overload, which checks permission and reuses or downloads the
 * file before posting a sticky event. onDestroy clears the error handler, app manager, image
 * loader and application, so the other methods must run before it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.GetMaterialcomEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import callback.DownloadCallback;
import callback.ItemClickListener;
import contract.IResourcesChildrenModel;
import contract.ResourcesChildrenView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapProcessor;
import app.session.AppSession;
import app.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.ScreenUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Resources main
 */

public class ResourcesChildrenPresenter extends BasePresenter<IResourcesChildrenModel, ResourcesChildrenView> {
    /**
     * Passed to every ErrorHandleSubscriber so errors reach the shared handler after each onError
     * override's own handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Supplies the top activity that the permission request in startDownloadTask is shown on.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used for string lookups and the gallery insert on the cached-file path; onDestroy sets it to
     * null.
     */
    @Inject
    Application mApplication;
    /**
     * Receives each loaded page, and is cleared when a refresh succeeds.
     */
    @Inject
    ResourcesAdapter mAdapter;
    /**
     * This class only clears this list on refresh; pages are appended to the adapter, not here.
     */
    @Inject
    ArrayList<ResourcesEntity> mList;

    /**
     * Its aecDecode is called whenever a request fails with ApiAesDecodeException.
     */
    @Inject
    CommonFragmentPresenter mCommonPresenter;

    /**
     * Counts pages loaded since the last refresh and is sent as the next page index. It starts at
     * 0, so the first load sends 0 and sets it to 1, and the next sends 1 and sets it to 2. A
     * refresh sends 0 and leaves it at 1.
     */
    private int mPageNum = 0;

    @Inject
    public ResourcesChildrenPresenter(IResourcesChildrenModel model, ResourcesChildrenView rootView) {
        super(model, rootView);
    }

    /**
     * Posts the last visible item position whenever scrolling stops or starts dragging.
     */
    public void addOnScrollListener(RecyclerView recyclerView) {
        // Each call registers a new listener, so calling it twice on one list posts every event
        // twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // SCROLL_STATE_SETTLING is skipped, so a fling posts once when the drag starts and
                // once when it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager and so takes this branch. The
                    // position counts partly visible items and is NO_POSITION (-1) when nothing is
                    // shown. Any other layout manager posts nothing.
                    if (layoutManager instanceof LinearLayoutManager) {
                        int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        EventBus.getDefault().post(new MessageEvent(10121, lastCompletelyVisibleItemPosition));

                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // The array has one slot per span, and each slot gets the last visible
                        // position in that span; the largest one is posted.
                        int[] lastCompletelyVisibleItemPositions = staggeredLayoutManager.findLastVisibleItemPositions(new int[staggeredLayoutManager.getSpanCount()]);
                        int lastCompletelyVisibleItemPosition = findMax(lastCompletelyVisibleItemPositions);
                        EventBus.getDefault().post(new MessageEvent(10121, lastCompletelyVisibleItemPosition));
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
     * Needs a non-empty array, because element 0 is read first. For example, {4, 7, 5} gives 7.
     */
    private int findMax(int[] lastCompletelyVisibleItemPositions) {
        int max = lastCompletelyVisibleItemPositions[0];
        for (int value : lastCompletelyVisibleItemPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * @param type Save type; 1 also stores the image in the gallery, 0, 3 and 4 show no toast
     */
    private void startDownloadTask(ResourcesEntity resourcesEntity, String imageUrl, final int saveName, int type, int postion) {

        // The print record takes the item id, its image's id and the owner id, so getImages() must
        // not be null.
        MaterialcomPrintEntity materialcomPrintEntity = new MaterialcomPrintEntity();
        materialcomPrintEntity.setWc_id(resourcesEntity.getId());
        materialcomPrintEntity.setWc_img_id(resourcesEntity.getImages().getId());
        materialcomPrintEntity.setTarget_user_id(resourcesEntity.getUser_id());

        // The file is saved only after this request succeeds; if it fails, nothing is downloaded
        // or posted.
        mModel.requestMaterialPrint(materialcomPrintEntity)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResourcesEntity> resourcesEntities) {

                        Logger.log("materialcomPrint");

                        // The returned list is ignored; only the success matters.
                        startDownloadTask(imageUrl, saveName, type, postion);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        String message = t.getMessage();
                        // Only the two login messages are shown as a toast. Other errors get no
                        // toast here and are left to the handler run by super.onError.
                        if (mApplication.getResources().getString(R.string.relogin).equals(message)
                                || mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.show(message);
                        }
                    }
                });

    }

    /**
     * Does nothing unless permission is granted. type decides the feedback: 0, 3 and 4 are silent,
     * 1 shows a toast and adds the image to the gallery, and any other value, such as 2, only
     * shows a toast. postion is passed through unchanged in the event.
     */
    public void startDownloadTask(String imageUrl, final int saveName, final int type, final int postion) {
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean granted) {

                if (granted) {
                    // The local file is picked by saveName alone, so two URLs with the same
                    // saveName share one file, and the second is never downloaded.
                    File imageFile = FileUtil.getSaveFile(saveName);

                    if (imageFile.exists()) { //If it exists, go straight to the next step.
                        // The event is posted sticky, so a subscriber that registers later still
                        // gets the last one.
                        EventBus.getDefault().postSticky(new MessageEvent(10122, type, imageFile, postion));

                        if (type != 0 && type != 4 && type != 3) {
                            ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.successfully_saved));
                        }
                        // insertImage stores a decoded copy in MediaStore, and the scan broadcast
                        // asks for the saved file itself to be indexed.
                        if (type == 1) {
                            //Save graphics to phone album
                            MediaStore.Images.Media.insertImage(mApplication.getContentResolver(),
                                    BitmapFactory.decodeFile(imageFile.getAbsolutePath()), imageFile.getName(), null);
                            //Send a broadcast to notify that the UI refreshes the album
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(imageFile);
                            intent.setData(uri);
                            mApplication.sendBroadcast(intent);
                        }
                    } else {
                        // The loading state is shown only on the download path. Each callback
                        // below hides it again, but only if the view is still attached.
                        mRootView.showLoading();
                        DownloadTask task = new DownloadTask(8, saveName, new DownloadCallback() {
                            @Override
                            public void onFailed() {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                }
                                // The failure toast is shown even when the view is already gone.
                                ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.failed_saved));
                            }

                            @Override
                            public void onSuccess(File file) {

                                // The same event as on the cached path, so subscribers treat
                                // downloaded and cached files alike.
                                EventBus.getDefault().postSticky(new MessageEvent(10122, type, file, postion));
                                if (type != 0 && type != 4 && type != 3) {
                                    ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.successfully_saved));
                                }

                                if (type == 1) {
                                    //Save graphics to phone album
                                    MediaStore.Images.Media.insertImage(MyApplication.getInstance().getContentResolver(),
                                            BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                                    //Send a broadcast to notify that the UI refreshes the album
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
                        });
                        // The URL is the only argument; the file name was fixed when the task was
                        // built.
                        task.execute(new String[]{imageUrl});
                    }
                }
            }
        });

    }

    /**
     * Shows loading, builds a white page bitmap from the screen width, scales resource to fit it,
     * draws it at the top and centred across, runs the page through BitmapProcessor, and hands the
     * result to listener on the UI thread before hiding loading.
     */
    public void canvasBitmap(final Bitmap resource, final ItemClickListener listener) {
        mRootView.showLoading();

        //Create a canvas for Bitmap the same width and height as paper
        final int[] size = ScreenUtils.getScreenSize(mApplication.getApplicationContext());
        float width = size[0];

        final float widMm = 210.0f; //width
        final float heiMm = 291.0f;  //height

        // For a 1080 px wide screen, ratio = 1080 / 210 ≈ 5.143 px per mm.
        float ratio = width / widMm; //Pixels per millimeter

        // With ratio 5.143, a4Height = 5.143 × 291 ≈ 1496.6 px.
        final float a4Height = ratio * heiMm;
        // This reduces to width × 291 / 297. A 1080 px screen gives about 1058.2 px, so the bitmap
        // becomes 1058 × 1496 once the casts truncate.
        float a4Width = (width / (ratio * 297f)) * a4Height;
        final Bitmap a4Bitmap = Bitmap.createBitmap((int) a4Width, (int) a4Height, Bitmap.Config.ARGB_8888);
        final Canvas a4canvas = new Canvas(a4Bitmap);

        // The whole page is white first, so any area the image doesn't cover stays white.
        a4canvas.drawColor(Color.WHITE);

        ThreadUtils.execute(new Runnable() { //Whole drawing in the sub-threads
            @Override
            public void run() {
                // The smaller factor is kept, so the image fits both sides. A 2000 × 1000 source
                // gives sx ≈ 0.529 and sy ≈ 1.496, so 0.529 is used and the result is about 1058 ×
                // 529. Smaller sources are scaled up.
                float sx = a4Width / resource.getWidth();
                float sy = a4Height / resource.getHeight();
                if (sx > sy) { //Maximum Zoom Ratio-Equal Ratio
                    sx = sy;
                }

                //Scaling
                final Bitmap resource1 = BitmapUtils.scaleBitmap(resource, sx, sx, true);
                // Scaling runs on a worker thread, drawing on the UI thread, processing on a
                // worker again, and delivery back on the UI thread.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtils.runOnUiThread(new Runnable() { //UI Updates in Main Thread
                            @Override
                            public void run() {
                                // Repainting white first wipes anything drawn on this canvas
                                // before, so only the scaled image is left.
                                a4canvas.drawColor(Color.WHITE);
                                // x is half the width gap, using integer division; an 800 px wide
                                // image on a 1058 px page starts at x = 129. y is 0, so the image
                                // is placed at the top.
                                a4canvas.drawBitmap(resource1, Math.abs(a4Bitmap.getWidth() - resource1.getWidth()) / 2, 0, null);

                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        BitmapProcessor.prepareBitmapCallback(a4Bitmap, false, new ImageEnhancer.ResultCallback() {
                                            @Override
                                            public void onGetBitmap(final Bitmap result) {
                                                ThreadUtils.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The listener gets the processed bitmap, not
                                                        // a4Bitmap, before loading is hidden.
                                                        listener.onCustomItemClick(result);
                                                        mRootView.hideLoading();
                                                    }
                                                });

                                            }
                                        });
                                    }
                                });

                            }
                        });
                    }
                });
            }
        });


    }

    /**
     * @param wcId Resource record ID
     * @param targetUserId Owner id
     * @param operate 1, unfavorite; any other value, favorite
     */
    public void favorite(final int wcId, String targetUserId, final int operate) {

        // operate 1 sends "unfavorite"; any other value sends "favorite".
        FavoriteEntity favoriteEntity = new FavoriteEntity();
        favoriteEntity.setWc_id(wcId);
        favoriteEntity.setTarget_user_id(targetUserId);
        favoriteEntity.setOperate(operate == 1 ? "unfavorite" : "favorite");

        // The session token is sent beside the body, not inside the FavoriteEntity.
        String token = CommonUtil.getInstance().getToken();
        mModel.requestFavorite(token, favoriteEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(List<ResourcesEntity> category) {
                        // A null list counts as failure: loading is hidden and no toast is shown.
                        if (category != null) {//Returns success

                            Logger.log(operate == 1 ? "取消收藏" : "已收藏"); //Cancel collection operation or collection operation
                            ToastUtils.show(mApplication.getResources().getString(operate == 1 ? R.string.str_cancel_collection_success : R.string.str_collection_success));

                            // The view gets 0 after removing a favorite and 1 after adding one,
                            // the item's new state.
                            mRootView.showProgress(operate == 1 ? 0 : 1);

                        } else { //Request successful, but return null, still prompt failure, treat as request failure
                            mRootView.hideLoading();
                            Logger.log("favorite failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();

                        mRootView.hideLoading();

                        // A decode failure also triggers aecDecode, and the login-message check
                        // below still runs.
                        if (t instanceof ApiAesDecodeException) { //Decode failed
                            mCommonPresenter.aecDecode();

                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message) || mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.show(message);
                        }
                    }
                });

    }

    public void getResourcesData(final boolean isRefresh, int cateId) {

        // A local copy is used so that mPageNum is not touched until the page arrives; a failed
        // refresh keeps both the old items and the old counter.
        int pageNum = mPageNum;
        if (isRefresh) {
            // A refresh always asks for the first page; the counter is reset once that page arrives.
            pageNum = 0;
        }
        int language = LanguageManager.getInstance().getLanguageType();//Current language type
        GetMaterialcomEntity getMaterialcomEntity = new GetMaterialcomEntity();
        getMaterialcomEntity.setUser_id(AppSession.getInstance().getUserId()); //Current user id
        getMaterialcomEntity.setLang_type(language);
        // The page index goes into the per_page field.
        getMaterialcomEntity.setPer_page(pageNum);
        getMaterialcomEntity.setCate_id(cateId);
        mModel.requestMaterialList(getMaterialcomEntity)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(List<ResourcesEntity> resourcesEntities) {

                        if (resourcesEntities != null) { //Returns success

                            if (isRefresh) {
                                // Clearing before the add makes the refreshed page replace the old
                                // ones instead of following them.
                                mList.clear();
                                mAdapter.clearData();
                                mPageNum = 0;
                            }

                            // The counter moves forward on any non-null reply, even an empty one.
                            mPageNum++;

                            mAdapter.addData(resourcesEntities);
                            // The view gets only the new page; the adapter holds the running
                            // total.
                            mRootView.showList(resourcesEntities);

                        } else {
                            Logger.log("matag_new failed");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // A null list tells the view the load failed.
                        mRootView.showList(null);

                        if (t instanceof ApiAesDecodeException) {//Decode failed
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }


    /**
     * Public entry for printing; it always records the print request before any download starts.
     */
    public void materialcomPrint(ResourcesEntity resourcesEntity, String imageUrl, int saveName, int type, int postion) {
        startDownloadTask(resourcesEntity, imageUrl, saveName, type, postion);
    }

    /**
     * mAdapter, mList and mCommonPresenter are left set; only the four fields below are cleared.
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
