/*
 * Lists saved transverse fixed entries from PrintRecordDao, prints a tapped one and deletes
 * selected ones, with the same lifecycle and host handling as the convention list. onCreate
 * detects a WrongDraftActivity or TextPrintDraftsActivity host, initView caches the bound views,
 * and onLazyInitView wires the adapter and starts the first load. onRefresh and onResume later
 * reload the list. A tap reaches printEntity through onCustomItemClick, and the host drives
 * setEditMode and deleteSelected, the latter ending edit mode on the host after it deletes.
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
import com.welmelio.peripage.databinding.FragmentTeHorizontalBinding;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TEHorizontalPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintDraftsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TeHorizontalAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftsReplacePopup;
import com.welmelio.peripage.util.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import contract.THorizontalView;
import app.di.TEHorizontalComponentImpl;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.storage.PrintRecordDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TEHorizontalFragment extends BaseBindingFragment<TEHorizontalPresenter, FragmentTeHorizontalBinding> implements THorizontalView, ItemClickListener<TransverseFixedEntity>, OnRefreshListener {

    /**
     * Null until onLazyInitView creates it; onResume, deleteSelected and setEditMode guard against
     * that.
     */
    private TeHorizontalAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Loaded from the arguments in onLazyInitView. When true, a confirmation popup precedes
     * printing.
     */
    private boolean isFromActivity;

    /**
     * Stores the flag in the arguments Bundle, which Android restores when it re-creates the
     * fragment; a missing key later reads as false.
     */
    public static TEHorizontalFragment newInstance(boolean isFromActivity) {
        TEHorizontalFragment fragment = new TEHorizontalFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromActivity",isFromActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Only caches the refresh layout and list. onLazyInitView uses both without null checks, so
     * this must run first.
     */
    @Override
    protected void initView() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    /**
     * Replaces the whole adapter list with every transverse fixed entry from the DAO. It runs from
     * autoRefresh and from pull-down, which is off while editing.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 获取数据
        List<TransverseFixedEntity> transverseFixedEntities = PrintRecordDao.getInstance().findAllTransverseFixed();
        // 设置给自定义的 RecyclerView Adapter
        adapter.setList(transverseFixedEntities);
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
        // Requires arguments to be set, as newInstance does.
        isFromActivity = getArguments().getBoolean("isFromActivity", false);
        // 初始化适配器
        adapter = new TeHorizontalAdapter(null);
        // Inflated with no parent and given to the adapter for the no-entries case.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Routes item taps to onCustomItemClick on this fragment.
        adapter.setListener(this);
        // 自动刷新以加载数据
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected FragmentTeHorizontalBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTeHorizontalBinding.inflate(getLayoutInflater());
    }

    /**
     * With isFromActivity true, printing waits for a selection in CustomDraftsReplacePopup;
     * otherwise printEntity runs straight away.
     */
    @Override
    public void onCustomItemClick(int position, int eventType, TransverseFixedEntity object) {


    if (isFromActivity) {
        CustomDraftsReplacePopup deletePopup = new CustomDraftsReplacePopup(activity, new OnSelectListener() {
            @Override
            public void onSelect(int position, String selectStr) {
                printEntity(object);
            }
        });
        // Unlike the delete confirmation in deleteSelected, Back is not disabled for this popup.
        new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).asCustom(deletePopup).show();
    } else {
        printEntity(object);
    }

    }

    /**
     * After a 200 ms delay on the UI thread, a host that is not a WrongDraftActivity gets a
     * MessageEvent with code 10089 and the entry on the default EventBus and is finished. A
     * WrongDraftActivity host instead opens TextPrintActivity with the entry's content, its id and
     * 1 as the last argument.
     */
    private void printEntity(TransverseFixedEntity object) {
        showLoading();
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if(wrongDraftActivity == null){
                    EventBus.getDefault().post(new MessageEvent(10089, object));
                    activity.finish();
                }else{
                    TextPrintActivity.startTextPrintDraft(activity,object.getContent(),object.getId(),1);
                }
            }
        },200);
        hideLoading();
    }

    /**
     * onCreate assigns at most one of textPrintDraftsActivity and wrongDraftActivity, and
     * printEntity and deleteSelected branch on which one is non-null.
     */
    private TextPrintDraftsActivity textPrintDraftsActivity;
    private ImageView headerImage;
    private WrongDraftActivity wrongDraftActivity;
    /**
     * Resolves the host type before any view or click exists; a host of neither type leaves both
     * references null.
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
     * Re-reads the DAO each time the fragment resumes, so edits made elsewhere appear. The reload
     * is skipped while the adapter is still null, but the loading dialog is dismissed regardless.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<TransverseFixedEntity> transverseFixedEntities = PrintRecordDao.getInstance().findAllTransverseFixed();
        if (adapter != null) {
            adapter.replaceData(transverseFixedEntities);
        }        hideLoading();
    }

    /**
     * Host-triggered. It only proceeds if some entry is selected, and it confirms in a popup that
     * blocks both outside touches and Back.
     */
    public void deleteSelected() {
        if (adapter != null) {
            List<TransverseFixedEntity> entities = adapter.getData();
            boolean hasSelectedTemplates = false;
            for (TransverseFixedEntity entity : entities) {
                if (entity.isSelected()) {
                    hasSelectedTemplates = true;
                    break;
                }
            }
            if (hasSelectedTemplates) {
                CustomDeletePopup deletePopup = new CustomDeletePopup(activity, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectStr) {
                        // Deletes by time each entry still marked selected in the list captured
                        // when the popup was built.
                        for (TransverseFixedEntity entity : entities) {
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteTransverseFixedByTime(entity.getTime());
                            }
                        }
                        // Shadows the captured list from this point only; the fresh read drops the
                        // deleted rows from the adapter.
                        List<TransverseFixedEntity> entities = PrintRecordDao.getInstance().findAllTransverseFixed();
                        adapter.setList(entities);
                        // Ends edit mode on whichever host onCreate recorded.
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
     * Resets all selection flags on every toggle, switches the adapter's selectable mode, and
     * blocks pull-to-refresh while editing so a reload cannot replace the list being selected.
     */
    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            List<TransverseFixedEntity> entities = adapter.getData();
            for (TransverseFixedEntity entity : entities) {
                entity.setSelected(false);
            }
            adapter.setSelectable(isEditMode);
            refreshLayout.setEnableRefresh(!isEditMode);
        }
    }

    /**
     * Builds TEHorizontalComponentImpl from the app-wide component with this fragment as the view,
     * and injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        TEHorizontalComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
