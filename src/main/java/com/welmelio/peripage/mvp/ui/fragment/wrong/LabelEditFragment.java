/*
 * Lists saved sticker drafts from the draft database, opens a tapped draft in LabelActivity, and
 * supports a multi-select mode for bulk deletion. Loading is driven by pull-to-refresh: lazy init
 * triggers an automatic refresh, and onRefresh asks the presenter to run its data transfer. The
 * view callback reloadDrafts then reads drafts from DraftManager, fills the adapter and ends the
 * refresh. The host must be WrongDraftActivity, which supplies the action image and is told to
 * leave edit mode after a deletion. The action image is enabled only while at least one draft
 * exists. onResume, onDataChanged and the delete path repeat the same reload from the database.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLabelEditBinding;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.presenter.wrong.LabelEditPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelEditDraftAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.util.DraftManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.di.LabelEditComponent;
import callback.DraftSelectListener;
import contract.IEditView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LabelEditFragment extends BaseBindingFragment<LabelEditPresenter, FragmentLabelEditBinding> implements
        IEditView, DraftSelectListener, OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LabelEditDraftAdapter adapter;
    private WrongDraftActivity draftActivity;
    /**
     * Reassigned on every reload with the list DraftManager returns, which is then handed to the
     * adapter.
     */
    private List draftList = new ArrayList<StickerDraft>();
    private ImageView actionImage;
    /**
     * Gate for the reload in onResume. Lazy init clears it while the automatic refresh is pending,
     * and reloadDrafts sets it again, so a resume in between does not load on its own.
     */
    private boolean needRefresh = true;

    public static LabelEditFragment newInstance() {
        LabelEditFragment fragment = new LabelEditFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires initView to have assigned recyclerView and refreshLayout. Load-more stays off,
        // so only pull-to-refresh fetches data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LabelEditDraftAdapter(draftList);
        // Inflated without a parent and shown by the adapter whenever the draft list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void reloadDrafts() {
        draftList = DraftManager.getInstance().getStickerDraftsFromDb();
        adapter.replaceData(draftList);
        if (actionImage != null) {
            if (draftList != null && draftList.size() > 0) {
                actionImage.setAlpha(1f);
                actionImage.setClickable(true);
            } else {
                actionImage.setAlpha(0.3f);
                actionImage.setClickable(false);
            }
        }
        // Re-arms the onResume reload now that a load has completed.
        needRefresh = true;
        refreshLayout.finishRefresh();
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
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Cleared before autoRefresh so that onResume skips its own reload until reloadDrafts
        // reports back.
        needRefresh = false;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only starts the presenter's transfer. The refresh indicator stays until reloadDrafts
        // calls finishRefresh.
        presenter.dataTransfer(context);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    protected FragmentLabelEditBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLabelEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be WrongDraftActivity; any other host throws
        // ClassCastException here. The action image is captured once and may be null, which every
        // later use checks.
        draftActivity = (WrongDraftActivity) getActivity();
        actionImage = draftActivity.getSelectedImage();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null-checked because it is built in initData. When it is null, only draftList
        // and the action image are updated.
        if (needRefresh) {
            draftList = DraftManager.getInstance().getStickerDraftsFromDb();
            if (actionImage != null) {
                if (draftList != null && draftList.size() > 0) {
                    actionImage.setAlpha(1f);
                    actionImage.setClickable(true);
                } else {
                    actionImage.setAlpha(0.3f);
                    actionImage.setClickable(false);
                }
            }
            if (adapter != null) {
                adapter.replaceData(draftList);
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        LabelEditComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Entering or leaving edit mode first clears every draft's selection, so no old checks carry
     * over. Pull-to-refresh is disabled while in edit mode. Nothing happens until the adapter
     * exists.
     */
    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            List list = adapter.getData();
            for (Object obj : list) {
                StickerDraft entity = (StickerDraft) obj;
                entity.setSelect(false);
            }
            adapter.setSelectMode(isEditMode);
            refreshLayout.setEnableRefresh(!isEditMode);	//编辑模式下禁用下拉刷新
        }
    }

    /**
     * Sets every draft's selection flag to the given value and redraws the whole list.
     */
    public void selectAll(boolean checked) {
        if (adapter != null) {
            List list = adapter.getData();
            for (Object obj : list) {
                StickerDraft entity = (StickerDraft) obj;
                entity.setSelect(checked);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The event argument is not read. Any call triggers a full reload from the database and
     * updates the action image state.
     */
    public void onDataChanged(Object event) {
        draftList = DraftManager.getInstance().getStickerDraftsFromDb();
        if (adapter != null) {
            adapter.replaceData(draftList);
        }
        if (actionImage != null) {
            if (draftList != null && draftList.size() > 0) {
                actionImage.setAlpha(1f);
                actionImage.setClickable(true);
            } else {
                actionImage.setAlpha(0.3f);
                actionImage.setClickable(false);
            }
        }
    }

    /**
     * A confirmation popup opens only if at least one draft is selected. With none selected, the
     * call does nothing.
     */
    public void deleteSelectedDrafts() {
        if (adapter != null) {
            List list = adapter.getData();
            boolean hasSelected = false;
            for (Object obj : list) {
                StickerDraft entity = (StickerDraft) obj;
                if (entity.isSelect()) {
                    hasSelected = true;
                    break;
                }
            }

            if (hasSelected) {
                // On confirmation, each selected draft is deleted from the database, and each
                // image file it lists that still exists is removed from disk. The loop walks the
                // adapter data captured before the popup opened.
                CustomDeletePopup popup = new CustomDeletePopup(context, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        for (Object obj : list) {
                            StickerDraft entity = (StickerDraft) obj;
                            if (entity.isSelect()) {
                                //删除已选择的草稿
                                DraftManager.getInstance().deleteLabelDraft(entity);
                                //删除草稿关联的图片
                                List<String> imgList = entity.getLabelImg();
                                if (imgList.size() > 0) {
                                    for (String path : imgList) {
                                        File file = new File(path);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }
                            }
                        }

                        // Reloaded from the database after deletion so the list and the action
                        // image reflect what remains. The host is then switched out of edit mode.
                        draftList = DraftManager.getInstance().getStickerDraftsFromDb();
                        if (actionImage != null) {
                            if (draftList != null && draftList.size() > 0) {
                                actionImage.setAlpha(1f);
                                actionImage.setClickable(true);
                            } else {
                                actionImage.setAlpha(0.3f);
                                actionImage.setClickable(false);
                            }
                        }
                        adapter.setList(draftList);
                        if (draftActivity != null) {
                            draftActivity.setEditMode(false);
                        }
                    }
                });
                // Back press and outside taps are disabled, so only the popup's own controls close
                // it.
                new XPopup.Builder(context)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            }
        }
    }

    @Override
    public void onDraftClick(StickerDraft stickerDraft) {
        LabelActivity.start(context, stickerDraft);
    }

}
