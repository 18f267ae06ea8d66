/*
 * Shows the bill drafts stored in BillRepository in a two-column grid inside a pull-to-refresh
 * layout, and lets the hosting WrongDraftActivity drive selection and deletion. The adapter and
 * the refresh listener are only set up in onLazyInitView, so the public methods the host calls
 * check for a null adapter first. The list is read again from the repository on pull-to-refresh,
 * each time the fragment becomes visible, in reloadData and after a confirmed delete. Apart from
 * onRefresh, each of these reloads also sets the host's action image to full opacity and clickable
 * when drafts exist, and dims and disables it when none do. The host switches modes with
 * setEditMode and selectAll, then calls deleteSelected, which asks for confirmation before
 * removing records and draft files.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.TemplateComponent;
import app.storage.BillRepository;
import callback.ItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTemplateBinding;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.TemplatePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditBillActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TemplateAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.util.FileUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import contract.EmptyView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class TemplateFragment extends BaseBindingFragment<TemplatePresenter, FragmentTemplateBinding> implements EmptyView,
        ItemClickListener<BillDraftInfoEntity>,
        OnRefreshListener {

    /**
     * Created in onLazyInitView and null before that, which is why deleteSelected,
     * onSupportVisible, selectAll, reloadData and setEditMode check it before use.
     */
    private TemplateAdapter adapter;
    /**
     * The host activity, cast in onCreate; a confirmed delete uses it to leave edit mode.
     */
    private WrongDraftActivity draftActivity;
    /**
     * The host's action image, fetched in onCreate; this fragment only changes its alpha and
     * whether it is clickable, to show whether any drafts are stored.
     */
    private ImageView actionButton;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    public static TemplateFragment newInstance() {
        return new TemplateFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Views are only cached here; they are configured later in onLazyInitView.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull-to-refresh reads every draft from the repository again and replaces the
        // adapter's list. It relies on onLazyInitView having created the adapter before
        // autoRefresh fires.
        List<BillDraftInfoEntity> drafts = BillRepository.getInstance().findAllDrafts();

        adapter.setList(drafts);
        this.refreshLayout.finishRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentTemplateBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The listener must be registered before autoRefresh at the end of this method, so that
        // the first load runs through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        // Starts with no data, so the inflated empty view shows until onRefresh fills the list.
        adapter = new TemplateAdapter(null);
        View empty = LayoutInflater.from(this.activity).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(empty);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);

        refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onCustomItemClick(int pos, BillDraftInfoEntity entity) {
        // In selection mode a tap does not open the editor; outside it, the tapped draft is opened
        // in EditBillActivity.
        if (!adapter.isSelectable()) {
            EditBillActivity.startWithDraft(this.activity, entity);
        }
    }

    public void deleteSelected() {

        if (adapter != null) {
            List<BillDraftInfoEntity> receipts = adapter.getData();
            // Becomes true once at least one draft is selected. If none is, no popup appears and
            // nothing is deleted.
            boolean isBreak = false;
            for (BillDraftInfoEntity receiptItem : receipts) {
                if (receiptItem.isSelected()) {
                    isBreak = true;
                    break;
                }
            }
            if (isBreak) {
                //弹出确认删除的popup
                CustomDeletePopup popup = new CustomDeletePopup(this.activity, new OnSelectListener() {
                    @Override
                    public void onSelect(int default_spinner, String items) {
                        // remove the selected drafts and their files, only once the user confirms
                        for (BillDraftInfoEntity receiptItem : receipts) {
                            if (receiptItem.isSelected()) {
                                // The stored record and the draft file are both found through the
                                // draft's time value.
                                BillRepository.getInstance().deleteByTime(receiptItem.getTime());
                                File file = FileUtil.getBillDraftFile(receiptItem.getTime());
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }

                        // This reloads from the repository instead of pruning the adapter list, so
                        // the grid matches what is actually stored after the deletions above.
                        List<BillDraftInfoEntity> entities = BillRepository.getInstance().findAllDrafts();

                        // If the delete removed every draft, for example both of two stored
                        // drafts, the list is empty and the button is dimmed to 0.3 and made
                        // unclickable.
                        if (actionButton != null) {
                            if (entities != null && entities.size() > 0) {
                                actionButton.setAlpha(1f);
                                actionButton.setClickable(true);
                            } else {
                                actionButton.setAlpha(0.3f);
                                actionButton.setClickable(false);
                            }
                        }

                        //设置新的数据源
                        adapter.setList(entities);

                        // Takes the host out of edit mode once the delete has run.
                        if (draftActivity != null) {
                            draftActivity.setEditMode(false);
                        }
                    }
                });
                XPopup.Builder normal = new XPopup.Builder(this.activity);
                // Neither an outside touch nor the back key closes the confirmation, so it can
                // only be closed through the popup itself.
                normal.dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(popup).show();
            }
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reads the drafts again each time the fragment becomes visible, so changes made while it
        // was hidden appear on return.
        final List<BillDraftInfoEntity> receipts = BillRepository.getInstance().findAllDrafts();

        if (actionButton != null) {
            if (receipts != null && receipts.size() > 0) {
                actionButton.setAlpha(1f);
                actionButton.setClickable(true);
            } else {
                actionButton.setAlpha(0.3f);
                actionButton.setClickable(false);
            }
        }


        // If visibility is reported before onLazyInitView has run, the adapter is still null; the
        // button state above is updated anyway.
        if (adapter != null) {
            adapter.replaceData(receipts);
        }

    }

    public void selectAll(boolean selectAll) {
        if (adapter != null) {
            // Gives every loaded draft the same selected flag, then redraws all rows.
            final List<BillDraftInfoEntity> receipts = adapter.getData();
            for (BillDraftInfoEntity receiptItem : receipts) {
                receiptItem.setSelected(selectAll);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void reloadData(Object extra) {
        List<BillDraftInfoEntity> entities = BillRepository.getInstance().findAllDrafts();

        //设置新的数据源
        if (adapter != null) {
            adapter.clearData();
            adapter.setList(entities);
        }


        if (actionButton != null) {
            if (entities != null && entities.size() > 0) {
                actionButton.setAlpha(1f);
                actionButton.setClickable(true);
            } else {
                actionButton.setAlpha(0.3f);
                actionButton.setClickable(false);
            }
        }
    }

    public void setEditMode(boolean isEdit) {
        if (adapter != null) {
            // Clears every selection when edit mode is entered or left, so each session starts
            // with nothing checked.
            final List<BillDraftInfoEntity> receipts = adapter.getData();
            for (BillDraftInfoEntity receiptItem : receipts) {
                receiptItem.setSelected(false);
            }

            adapter.setSelectable(isEdit);

            // Pull-to-refresh is off while editing, so a reload cannot replace the list during a
            // selection.
            refreshLayout.setEnableRefresh(!isEdit);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a WrongDraftActivity; any other host throws
        // ClassCastException here.
        this.draftActivity = (WrongDraftActivity) getActivity();
        actionButton = draftActivity.getSelectedImage();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds TemplateComponent from the app component and this fragment, then injects this
        // fragment.
        TemplateComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }
}
