/*
 * Lists banner print records from local storage in a pull-to-refresh list, and lets the user open
 * one or, in edit mode, delete the selected ones. onCreate works out whether the host is a
 * WrongDraftActivity or a TextPrintDraftsActivity; the host's preview image is kept, and its
 * edit-mode setter is called after a delete. The list first loads through an automatic refresh on
 * lazy init and is read again on every resume. When a record is opened, the fragment either posts
 * it on the event bus and finishes the activity, or starts the text print screen with the record's
 * content, depending on the host type. When isFromActivity is set, a confirmation popup comes
 * before the record is opened.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTeBannerBinding;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TEBannerPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintDraftsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TeBannerAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftsReplacePopup;
import com.welmelio.peripage.util.ThreadUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.di.TEBannerComponent;
import app.storage.PrintRecordDao;
import callback.ItemClickListener;
import contract.TEBannerView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class TEBannerFragment extends BaseBindingFragment<TEBannerPresenter, FragmentTeBannerBinding> implements TEBannerView, ItemClickListener<BannerPrintEntity>, OnRefreshListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TeBannerAdapter adapter;
    private ImageView previewImage;
    /**
     * At most one of the two host fields is set, in onCreate, according to the host's type; both
     * stay null for any other host.
     */
    private TextPrintDraftsActivity draftsActivity;
    private WrongDraftActivity wrongDraftActivity;
    /**
     * Read from the arguments in onLazyInitView and false before that.
     */
    private boolean isFromActivity;

    /**
     * Stores the flag under the key that onLazyInitView reads back, so the fragment must be
     * created here for getArguments to be non-null.
     */
    public static TEBannerFragment newInstance(boolean isFromActivity) {
        TEBannerFragment fragment = new TEBannerFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromActivity", isFromActivity);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The action runs on the UI thread 200 ms later, but hideLoading runs right after scheduling,
     * so the dialog closes before the action starts.
     */
    private void openBanner(BannerPrintEntity entity) {
        showLoading();

        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Any host that is not a WrongDraftActivity gets the record back through the event
                // bus, after which the activity closes; a WrongDraftActivity host instead opens
                // the text print screen with the record's content and id.
                if (wrongDraftActivity == null) {
                    // hand the banner back to the screen that opened the drafts
                    EventBus.getDefault().post(new MessageEvent(10089,
                            entity));
                    activity.finish();
                } else {
                    TextPrintActivity.startTextPrintDraft(activity, entity.getContent(), entity.getId(), 3);
                }
            }
        }, 200L);

        hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reads every banner record again, replaces the whole list and ends the refresh at once.
        List<BannerPrintEntity> entities = PrintRecordDao.getInstance().findAllBannerPrints();
        adapter.setList(entities);
        this.refreshLayout.finishRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The listener is set before the autoRefresh call at the end of this method, so that
        // refresh reaches onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        isFromActivity = getArguments().getBoolean("isFromActivity", false);

        // The adapter starts with no data, so the empty view shows until the first refresh fills
        // it.
        adapter = new TeBannerAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Item taps come back to onCustomItemClick.
        adapter.setListener(this);

        // Starts a refresh automatically, which loads the first list through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected FragmentTeBannerBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTeBannerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCustomItemClick(int pagePosition, int position, BannerPrintEntity entity) {
        // The popup cannot be closed by touching outside it. Any selection in it opens the record,
        // whatever position or text it reports.
        if (isFromActivity) {
            CustomDraftsReplacePopup confirmPopup = new CustomDraftsReplacePopup(activity, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {

                    openBanner(entity);

                }
            });

            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(confirmPopup)
                    .show();
        } else {
            openBanner(entity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity mActivity = getActivity();
        // WrongDraftActivity is checked first; previewImage comes from whichever host matched.
        if (mActivity instanceof WrongDraftActivity) {
            wrongDraftActivity = (WrongDraftActivity) mActivity;
            previewImage = wrongDraftActivity.getSelectedImage();
        } else if (mActivity instanceof TextPrintDraftsActivity) {
            draftsActivity = (TextPrintDraftsActivity) mActivity;
            previewImage = draftsActivity.getSelectIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The records are read again on every resume, so changes made on other screens show up.
        // Before onLazyInitView the adapter is null and the reload is skipped.
        List<BannerPrintEntity> printEntities = PrintRecordDao.getInstance().findAllBannerPrints();
        if (adapter != null) {
            adapter.replaceData(printEntities);
        }
        // Dismisses any loading dialog still showing when the screen comes back.
        hideLoading();
    }

    /**
     * The loop only finds whether any item is selected. It shows one popup and then stops, so
     * several selected items still give a single confirmation, and no selected items give none.
     */
    public void deleteSelected() {
        if (adapter != null) {
            List<BannerPrintEntity> items = adapter.getData();
            for (BannerPrintEntity item : items) {
                if (item.isSelected()) {
                    CustomDeletePopup confirmPopup = new CustomDeletePopup(activity, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // On confirmation, every selected item is deleted by its time value,
                            // the list is reloaded from storage and edit mode is switched off on
                            // the host.
                            for (BannerPrintEntity innerItem : items) {
                                if (innerItem.isSelected()) {
                                    PrintRecordDao.getInstance().deleteBannerPrintByTime(innerItem.getTime());
                                }
                            }

                            List<BannerPrintEntity> entities =
                                    PrintRecordDao.getInstance().findAllBannerPrints();
                            TEBannerFragment.this.adapter.setList(entities);

                            if (wrongDraftActivity != null) {
                                wrongDraftActivity.setEditMode(false);
                            }
                            if (draftsActivity != null) {
                                draftsActivity.setFragmentsSelectMode(false);
                            }
                        }
                    });

                    new XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(confirmPopup)
                            .show();
                    break;
                }
            }
        }

    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * Clears every selection whether edit mode is turned on or off, and turns pull-to-refresh off
     * while editing. Before onLazyInitView the adapter is null, so nothing changes.
     */
    public void toggleEditMode(boolean isInEditMode) {
        if (adapter != null) {
            List<BannerPrintEntity> data = adapter.getData();
            for (BannerPrintEntity entity : data) {
                entity.setSelected(false);
            }
            adapter.setSelectable(isInEditMode);
            refreshLayout.setEnableRefresh(!isInEditMode);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the view and injects its
        // dependencies.
        TEBannerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
