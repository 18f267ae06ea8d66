/*
 * Displays saved vertical fixed entries from PrintRecordDao, prints a tapped entry and deletes
 * selected ones, following the same flow as the other two list fragments. onCreate notes whether
 * the host is a WrongDraftActivity or a TextPrintDraftsActivity, initView keeps the bound views,
 * and onLazyInitView sets up the adapter and triggers the first refresh. onRefresh and onResume
 * reload later on. Taps go through onCustomItemClick to printEntity, while the host calls
 * setEditMode and deleteSelected, which switches edit mode off on the host once deletion is done.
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

import com.jess.arms.di.component.AppComponent;
import callback.ItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTeVerticalBinding;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TEVerticalPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintDraftsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TeVerticalAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftsReplacePopup;
import com.welmelio.peripage.util.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import contract.TEVerticalView;
import app.di.TEVerticalComponentImpl;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.storage.PrintRecordDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TEVerticalFragment extends BaseBindingFragment<TEVerticalPresenter, FragmentTeVerticalBinding> implements TEVerticalView, ItemClickListener<VerticalFixedEntity>, OnRefreshListener {

    /**
     * Created in onLazyInitView. Until then it is null, hence the checks in onResume,
     * deleteSelected and setEditMode.
     */
    private TeVerticalAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Taken from the arguments in onLazyInitView. When true, printing is gated behind a
     * confirmation popup.
     */
    private boolean isFromActivity;
    /**
     * Puts the flag into the arguments Bundle so it survives Android re-creating the fragment;
     * reading it back defaults to false.
     */
    public static TEVerticalFragment newInstance(boolean isFromActivity) {
        TEVerticalFragment fragment = new TEVerticalFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromActivity",isFromActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Just stores the two bound views, which onLazyInitView uses right away without null checks.
     */
    @Override
    protected void initView() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    /**
     * Swaps in every vertical fixed entry from the DAO. It runs via autoRefresh and via pull-down,
     * which setEditMode turns off while editing.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 获取数据
        List<VerticalFixedEntity> entities = PrintRecordDao.getInstance().findAllVerticalFixed();
        // 设置给自定义的 RecyclerView Adapter
        adapter.setList(entities);
        // 加载数据完成
        this.refreshLayout.finishRefresh();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 设置刷新监听器
        refreshLayout.setOnRefreshListener(this);
        // 禁用加载更多
        refreshLayout.setEnableLoadMore(false);
        // Assumes the fragment was built by newInstance, so getArguments() is non-null.
        isFromActivity = getArguments().getBoolean("isFromActivity", false);
        // 初始化适配器
        adapter = new TeVerticalAdapter(null);
        // Parentless empty view passed to the adapter for when the list has no entries.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // This adapter takes its listener through setClickListener; taps arrive in
        // onCustomItemClick.
        adapter.setClickListener(this);
        // 自动刷新以加载数据
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected FragmentTeVerticalBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTeVerticalBinding.inflate(getLayoutInflater());
    }

    /**
     * When isFromActivity is true, a CustomDraftsReplacePopup must be answered before printEntity
     * runs; otherwise it runs immediately.
     */
    @Override
    public void onCustomItemClick(int position, int eventType, VerticalFixedEntity object) {


    if (isFromActivity) {
        CustomDraftsReplacePopup deletePopup = new CustomDraftsReplacePopup(activity, new OnSelectListener() {
            @Override
            public void onSelect(int position, String selectStr) {
                printEntity(object);
            }
        });
        // This popup disables dismissal by outside touch only, unlike the delete confirmation,
        // which also disables Back.
        new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).asCustom(deletePopup).show();
    } else {
        printEntity(object);
    }

    }

    /**
     * Shows loading, then 200 ms later on the UI thread either posts a MessageEvent with code
     * 10089 and the entry and finishes the host, when the host is not a WrongDraftActivity, or
     * starts TextPrintActivity with the content, id and 2 as the last argument.
     */
    private void printEntity(VerticalFixedEntity object) {

        showLoading();
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if(wrongDraftActivity == null){
                    EventBus.getDefault().post(new MessageEvent(10089, object));
                    activity.finish();
                }else{
                    TextPrintActivity.startTextPrintDraft(activity,object.getContent(),object.getId(),2);
                }
            }
        },200);
        hideLoading();
    }
    /**
     * At most one of textPrintDraftsActivity and wrongDraftActivity is non-null, set once in
     * onCreate.
     */
    private TextPrintDraftsActivity textPrintDraftsActivity;
    private ImageView headerImage;
    private WrongDraftActivity wrongDraftActivity;
    /**
     * Captures the host type early, ahead of view setup and user input; other host types leave
     * both references null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof WrongDraftActivity) {
            wrongDraftActivity = (WrongDraftActivity) activity;
            headerImage = wrongDraftActivity.getSelectedImage();
        } else if (activity instanceof TextPrintDraftsActivity) {
            textPrintDraftsActivity = (TextPrintDraftsActivity) activity;
            headerImage = textPrintDraftsActivity.getSelectIcon();
        }
    }
    /**
     * Refreshes from the DAO whenever the fragment comes back into view. Before the adapter exists
     * the reload is skipped, but hideLoading still runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<VerticalFixedEntity> entities = PrintRecordDao.getInstance().findAllVerticalFixed();
        if (adapter != null) {
            adapter.replaceData(entities);
        }        hideLoading();
    }

    /**
     * Invoked by the host. It shows the confirmation popup only when at least one entry is
     * selected, and that popup ignores outside touches and Back.
     */
    public void deleteSelected() {
        if (adapter != null) {
            List<VerticalFixedEntity> entities = adapter.getData();
            boolean hasSelectedTemplates = false;
            for (VerticalFixedEntity entity : entities) {
                if (entity.isSelected()) {
                    hasSelectedTemplates = true;
                    break;
                }
            }
            if (hasSelectedTemplates) {
                CustomDeletePopup deletePopup = new CustomDeletePopup(activity, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectStr) {
                        // Walks the list captured before the popup and removes each selected entry
                        // from storage by its time value.
                        for (VerticalFixedEntity entity : entities) {
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteVerticalFixedByTime(entity.getTime());
                            }
                        }
                        // The new local hides the captured list from here on; loading afresh
                        // removes the deleted rows from view.
                        List<VerticalFixedEntity> entities = PrintRecordDao.getInstance().findAllVerticalFixed();
                        adapter.setList(entities);
                        // Ends edit mode on whichever host onCreate detected.
                        if(wrongDraftActivity != null){
                            wrongDraftActivity.setEditMode(false);
                        }
                        if(textPrintDraftsActivity != null){
                            textPrintDraftsActivity.setFragmentsSelectMode(false);
                        }
                    }
                });

                new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(deletePopup).show();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }
    /**
     * Clears every selection flag on each call, sets the adapter's selectable state, and keeps
     * pull-to-refresh off while editing so onRefresh cannot replace the list mid-selection.
     */
    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            List<VerticalFixedEntity> entities = adapter.getData();
            for (VerticalFixedEntity entity : entities) {
                entity.setSelected(false);
            }
            adapter.setSelectable(isEditMode);
            refreshLayout.setEnableRefresh(!isEditMode);
        }
    }

    /**
     * Builds TEVerticalComponentImpl from the app-wide component with this fragment as the view,
     * and injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        TEVerticalComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
