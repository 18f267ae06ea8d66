/*
 * Shows a paged, pull-to-refresh list of templates for the id passed as the "editId" argument,
 * requesting pages through the presenter and receiving them in showResults. initView binds the
 * refresh layout and list used elsewhere, onLazyInitView attaches the adapter, click routing and
 * both refresh listeners, and initData(Bundle) reads editId and starts an automatic refresh.
 * onRefresh and onLoadMore both ask for the page at pageIndex, which showResults advances after
 * replacing or appending rows. Row taps open template details, while the edit icon opens the
 * editor or, after a permission check, saves the item's print image and opens printing. An event
 * with code 10203 flips the edit mode, which later pages reapply.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentPlpHomePopupBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePopupPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpTemplateDetailsActivity;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpHomePopupRecAdapter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.GetBitmapCallback;
import callback.ItemClickListener;

import app.di.PlpFragmentComponent;

import contract.PrintPreviewView;
import contract.ResultListView;

import com.jess.arms.di.component.AppComponent;

public class PlpHomePopupFragment extends BaseBindingFragment<PlpHomePopupPresenter, FragmentPlpHomePopupBinding> implements ResultListView, PrintPreviewView, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    @Inject
    CommonFragmentPresenter commonPresenter;
    private PlpHomePopupRecAdapter adapter;
    /**
     * Next page to request, counted from 0: onRefresh resets it, showResults adds one after each
     * page, and 0 there means the list is replaced rather than extended.
     */
    private int pageIndex;
    /**
     * Holds the edit mode last chosen through the 10203 event, starting as true; showResults
     * reapplies it to the adapter on every page.
     */
    private boolean isLoadMoreEnabled = true;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read from the "editId" argument and sent with every page request; a missing key gives 0.
     */
    private int editId;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlpHomePopupRecAdapter(null);
        adapter.onAttachedToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new PlpHomePopupRecAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                TemplateListBean item = adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.flThumb||id==R.id.llRootView) {
                    // An item whose id is 0 falls back to _id, parsed from its string form; e.g.
                    // id 0 with _id 42 opens details for 42, while id 7 opens 7 directly.
                    PlpTemplateDetailsActivity.start(context, item.getId()==0?Integer.valueOf(String.valueOf(item.get_id())):item.getId());
                } else if (id == R.id.imgEdit) {
                    ImageView imgEdit = (ImageView) adapter.getViewByPosition(position, R.id.imgEdit);
                    if (imgEdit != null) {
                        // The tag the adapter put on the edit icon picks the action: 2 opens the
                        // editor for the item's label, any other value goes to printing.
                        if ((int) imgEdit.getTag() == 2) {
                            PlpEditorActivity.launch(context,0,item.getLabel_id());

                        } else {
                            // The print steps run only when the permission callback reports true.
                            PermissionHelper.getInstance().notifyGranted(activity, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean needRefresh) {
                                    if (needRefresh){
                                        PreferencesUtils.putObject("plpPrintEntity",null);
                                        PreferencesUtils.putObject("plpPrintEntity", item);
                                        String print_image = item.getPrint_image();
                                        ImageLoader2.loadBitMap(context, print_image, new GetBitmapCallback() {
                                            @Override
                                            public void onGetBitmap(Bitmap resource) {
                                                // The print image is written as PNG to a new temp
                                                // file before the print screen is launched, so
                                                // printing opens only after the bitmap has loaded.
                                                BitmapUtils.saveBitmap(resource, FileUtil.createPlpTempFile(), Bitmap.CompressFormat.PNG, false);
                                                PlpPrintActivity.launchSaved(context, -1L);
                                            }
                                        });
                                    }
                                }
                            });

                        }
                    }

                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initView() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);
        editId = getArguments().getInt("editId");
        // autoRefresh fires the refresh listener, so the first page is requested through
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected FragmentPlpHomePopupBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPlpHomePopupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        try {
            pageIndex = 0;
            // Load-more is switched back on here because a short page earlier may have ended it
            // with no more data.
            refreshLayout.setEnableLoadMore(true);
            if (presenter != null) {
                presenter.getPlpTemplateList(editId, pageIndex, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        if (presenter != null) {
            // pageIndex is not reset here; showResults has already moved it past the last page
            // shown, e.g. to 1 after the first page.
            presenter.getPlpTemplateList(editId, pageIndex, 0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(null);
            refreshLayout.setOnRefreshListener(null);
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEven(MessageEvent event) {
        // toggles the adapter's edit mode
        if (event.getEventCode() == 10203) {
            // The new mode is the opposite of the adapter's current one, e.g. false becomes true,
            // and is copied into isLoadMoreEnabled for later pages.
            boolean mode = !adapter.isEditMode();
            isLoadMoreEnabled = mode;
            adapter.setEditMode(mode);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as both view and common view and injects it,
        // which fills commonPresenter.
        PlpFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showResults(List results) {
        if (results == null) {
            // A null result counts as an empty page and so ends loading with no more data.
            results = new ArrayList();
        }
        try {
            // The edit mode is set from isLoadMoreEnabled, which follows the mode last chosen
            // through the event.
            adapter.setEditModeQuietly(isLoadMoreEnabled);
            if (pageIndex == 0) {
                // Page 0 replaces the whole list; later pages are appended.
                adapter.setList(results);
            } else {
                adapter.addData(results);
            }
            refreshLayout.finishRefresh();
            // a page shorter than 20 items is the last one
            if (results.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Any page of 20 or more keeps load-more open, so a total that is an exact
                // multiple of 20 needs one further request to reach the end.
                refreshLayout.finishLoadMore();
            }
            if (adapter.getData().size() == 0) {
                // The empty view is inflated only once, and only when the list holds no rows at
                // all after this page.
                if (!adapter.hasEmptyView()) {
                    View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
                    adapter.setEmptyView(emptyView);
                }
            }
            pageIndex++;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
