/*
 * Shows the cloud AR album in a staggered grid, loaded from the presenter page by page, where any
 * page under ten items counts as the last. onCreate attaches the adapter. If AppSession has no AR
 * config it asks for one, and onArConfigLoaded stores it and starts a refresh; otherwise it
 * refreshes straight away. A refresh resets pageIndex and albumList and requests page 0, load-more
 * requests the current pageIndex, and onAlbumsLoaded merges each page and moves pageIndex on.
 * Tiles open the gallery, the share screen or a two-step delete confirmation; onItemRemoved drops
 * a deleted item, and MessageEvent code 10042 reloads everything.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityAralbumBinding;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImgSizeInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARAlbumPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ARAlbumAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomARImgDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomARPhotoDelPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.CancelPrintCallback;

import contract.ARAlbumView;
import contract.CallbackView;

import di.DaggerARAlbumComponent;

import click.ClickUtils;

import app.session.AppSession;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * Screen listing the cloud AR album as a two-column staggered grid, with pull-to-refresh and paged
 * load-more. The refresh layout calls back into this activity through onRefresh and onLoadMore.
 */
public class ARAlbumActivity extends BaseBindingActivity<ARAlbumPresenter, ActivityAralbumBinding>
        implements ARAlbumView, ARAlbumAdapter.AlbumActionListener, CallbackView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Cached from the binding in initView; initData and onCreate use these fields rather than the
     * binding.
     */
    private View rootView;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Filled by the Dagger component in setupActivityComponent and returned from getPresenter.
     */
    @Inject
    CommonPresenter commonPresenter;

    private ARAlbumAdapter adapter;
    /**
     * Holds every item loaded since the last refresh; it is the list given to the adapter's
     * constructor and the list handed to the gallery on preview.
     */
    private List<ARAlbumInfoEntity> albumList = new ArrayList<>();
    /**
     * Page number the next request uses; onRefresh sets it to 0 and onAlbumsLoaded advances it
     * only after a page of at least ten items.
     */
    private int pageIndex = 0;
    /**
     * Time in milliseconds of the last accepted preview tap, used by the 500 ms debounce in
     * onPreviewClick.
     */
    private long lastClickTime = 0;

    @Override
    protected ActivityAralbumBinding createViewBinding() {
        return ActivityAralbumBinding.inflate(getLayoutInflater());
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ARAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        refreshLayout = binding.swipeRefresh;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        // onViewClick ignores fast repeat taps and finishes only for a view whose id is
        // R.id.close.
        binding.closeButton.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Offsets the R.id.rootActionbar title bar below the status bar and uses dark status-bar
        // icons to suit the white bar background set below.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        titleView.setText(getString(R.string.ar_album));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);

        // Two vertical columns; the staggered layout lets tiles of different heights pack without
        // row gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Registers this activity as the refresh and load-more listener. This is why OnRefreshListener and
        // OnLoadMoreListener are implemented.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The same activity is given as both the print view and the album view before injection
        // fills commonPresenter.
        DaggerARAlbumComponent.builder()
                .appComponent(appComponent)
                .printView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ARAlbumAdapter(this, albumList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Album requests start only once a config is in AppSession. Without one, getArConfig runs
        // and onArConfigLoaded starts the refresh; with one, autoRefresh shows the spinner and
        // calls onRefresh, which requests page 0.
        if (AppSession.getInstance().getConfig() == null){
            presenter.getArConfig();
        }else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return this.commonPresenter;
    }


    @Override
    public void onArConfigLoaded(ARConfig config) {
        // A null config is not stored and no refresh starts, so the grid stays empty until the
        // user pulls down or event 10042 arrives.
        if (config != null){
            AppSession.getInstance().setConfig(config);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void finishRefreshing() {
        // Stops both spinners, since either a refresh or a load-more request may be the one that
        // ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onAlbumsLoaded(List<ARAlbumInfoEntity> list) {
        if (list != null){
            // The first page replaces the adapter contents and later pages are appended. albumList
            // is cleared in onRefresh before page 0, so in both cases it ends up holding all loaded
            // items.
            if (pageIndex == 0){
                albumList.addAll(list);
                adapter.setList(list);
            }else {
                albumList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // A page of fewer than ten items ends paging. Page 0 with 10 items moves pageIndex to
            // 1 and keeps load-more on; page 1 with 4 items then turns load-more off and leaves
            // pageIndex at 1. An empty page also counts as the last.
            if (list.size() < 10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                pageIndex ++;
                refreshLayout.finishLoadMore();
            }
        }else {
            // A null result is handled as end of data, with pageIndex unchanged.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view is set only when nothing has loaded at all, such as after an empty or
        // null first page.
        if (albumList.size() == 0){
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
            adapter.setEmptyView(emptyView);
        }

        // Runs for every outcome, so the pull-to-refresh spinner always stops.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPreviewClick(int position, ARAlbumInfoEntity item) {
        long now = System.currentTimeMillis();
        // Taps within 500 ms of the last accepted one are dropped: with one accepted at 1000 ms, a
        // tap at 1400 is ignored and one at 1500 opens the gallery.
        if (now - lastClickTime < 500){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The gallery receives the whole loaded list and opens at the tapped position, so position
        // must index albumList.
        ARGalleryActivity.launch(this, position, albumList);
    }

    @Override
    public void onMoreClick(int position, ARAlbumInfoEntity item) {
        // Deletion needs two confirmations: the first popup opens the second, and only the second
        // one's confirm calls the presenter.
        showImgDeletePopup(position, item);
    }

    @Override
    public void onShareClick(ARAlbumInfoEntity item) {
        // Share type stays 2 unless size info shows the image is not taller than wide. 1080x1920
        // gives 2, while 1920x1080 and 1000x1000 give 1; an item without size info keeps 2.
        int shareType = 2;
        if (item.getSizeInfo() != null){
            ImgSizeInfoEntity sizeInfo = item.getSizeInfo();
            if (sizeInfo.getHeight() <= sizeInfo.getWidth()){
                shareType = 1;
            }
        }

        ARShareActivity.launch(this, item.getImage_uri(), item.getId(), shareType);
    }

    @Override
    public void onItemRemoved(int id, int adapterPosition) {
        // Rebuilds the list from the adapter's current data, dropping every entry whose id
        // matches, duplicates included, then resets albumList and the adapter to the remainder.
        List<ARAlbumInfoEntity> temp = new ArrayList<>();
        for (ARAlbumInfoEntity data : adapter.getData()){
            if (id != data.getId()){
                temp.add(data);
            }
        }
        albumList.clear();
        albumList.addAll(temp);
        adapter.setList(albumList);
    }

    /**
     * Pull-to-refresh: restarts paging at page 0. It re-enables load-more, which onAlbumsLoaded may have
     * switched off, and empties the adapter before requesting.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        pageIndex = 0;
        albumList.clear();
        refreshLayout.setEnableLoadMore(true);
        adapter.setList(null);
        presenter.getCloudAlbum(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // pageIndex already points past the last full page, so the same page is not requested
        // twice.
        presenter.getCloudAlbum(pageIndex);
    }

    /**
     * ARGalleryActivity.hideKeyboard posts code 10042; every event is first passed to the base
     * class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getEventCode() == 10042){
            // Skips the reload once the activity is destroyed, so a finished activity's refresh
            // layout is not driven.
            if (!isDestroyed()){
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    /**
     * The popup ignores outside touches, the back key and dragging, so the user must answer it;
     * its confirm leads to the second popup.
     */
    private void showImgDeletePopup(int position, ARAlbumInfoEntity item) {
        CustomARImgDeletePopup popup = new CustomARImgDeletePopup(this, new CustomARImgDeletePopup.ImgDeleteCallback() {
            @Override
            public void onConfirm() {
                showPhotoDeletePopup(position, item);
            }
        });

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .enableDrag(false)
                .asCustom(popup)
                .show();
    }

    private void showPhotoDeletePopup(int position, ARAlbumInfoEntity item) {

        CustomARPhotoDelPopup popup = new CustomARPhotoDelPopup(this, new CancelPrintCallback() {
            @Override
            public boolean onCancelClick() {
                return true;
            }

            @Override
            public boolean onConfirmClick() {
                // Sends both the item id and its grid position to the presenter.
                presenter.deletePhotoFile(item.getId(), position);
                return true;
            }
        });

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }

    public void onViewClick(View view) {
        // Repeat taps caught by ClickUtils.isFastClick are ignored.
        if (ClickUtils.isFastClick(view)){
            return;
        }

        if (view.getId() == R.id.close){
            finish();
        }
    }
}
