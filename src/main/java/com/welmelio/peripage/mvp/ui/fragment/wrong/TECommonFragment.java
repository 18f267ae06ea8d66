/*
 * Shows saved convention entries from PrintRecordDao in a pull-to-refresh list, lets the user pick
 * one to print, and deletes selected entries in an edit mode driven by the host activity. onCreate
 * records whether the host is a WrongDraftActivity or a TextPrintDraftsActivity, initView captures
 * the bound views, and onLazyInitView builds the adapter and triggers the first load. After that,
 * onRefresh and onResume reload from the DAO. A tap goes through onCustomItemClick to printEntity,
 * which either opens TextPrintActivity or posts a MessageEvent and closes the host, depending on
 * the host type. The host calls setEditMode and deleteSelected, and deleteSelected switches edit
 * mode back off on the host after deleting.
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
import com.welmelio.peripage.databinding.FragmentTeCommonBinding;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TECommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintDraftsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TeCommonAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftsReplacePopup;
import com.welmelio.peripage.util.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import contract.ErrorView;
import app.di.TECommonFragmentComponent;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.storage.PrintRecordDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TECommonFragment extends BaseBindingFragment<TECommonPresenter, FragmentTeCommonBinding> implements ErrorView, ItemClickListener<ConventionEntity>, OnRefreshListener {

    /**
     * Stays null until onLazyInitView, which is why onResume, deleteSelected and setEditMode check
     * it before use.
     */
    private TeCommonAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Read from the arguments in onLazyInitView. When true, a tap asks for confirmation through
     * CustomDraftsReplacePopup before printing.
     */
    private boolean isFromActivity;
    /**
     * Keeps the flag in the arguments Bundle rather than a field so it is still there when Android
     * re-creates the fragment; onLazyInitView reads it back with false as the default.
     */
    public static TECommonFragment newInstance(boolean isFromActivity) {
        TECommonFragment fragment = new TECommonFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromActivity",isFromActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Only caches the two bound views. onLazyInitView dereferences both, so it relies on this
     * having run first.
     */
    @Override
    protected void initView() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    /**
     * Called by autoRefresh at the end of onLazyInitView and by a pull-down gesture, which
     * setEditMode disables while editing; each call replaces the whole adapter list with a fresh
     * DAO read.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 获取数据
        List<ConventionEntity> entities = PrintRecordDao.getInstance().findAllConventions();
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
        // getArguments() must be non-null here, so the fragment is expected to come from
        // newInstance; a missing key yields false.
        isFromActivity = getArguments().getBoolean("isFromActivity", false);
        // 初始化适配器
        adapter = new TeCommonAdapter(null);
        // Inflated with no parent and handed to the adapter to display when there are no entries.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The fragment itself receives item taps through onCustomItemClick.
        adapter.setListener(this);
        // 自动刷新以加载数据
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected FragmentTeCommonBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTeCommonBinding.inflate(getLayoutInflater());
    }

    /**
     * Entry point for a tap on an entry. With isFromActivity true, a CustomDraftsReplacePopup is
     * shown first and any selection in it goes on to printEntity; otherwise the entry goes to
     * printEntity at once.
     */
    @Override
    public void onCustomItemClick(int position, int eventType, ConventionEntity object) {


    if (isFromActivity) {
        CustomDraftsReplacePopup deletePopup = new CustomDraftsReplacePopup(activity, new OnSelectListener() {
            @Override
            public void onSelect(int position, String selectStr) {
                printEntity(object);
            }
        });
        // dismissOnTouchOutside(Boolean.FALSE) is the only builder option set here, while the delete popup also sets
        // dismissOnBackPressed(Boolean.FALSE), so the two popups differ in that one setting.
        new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).asCustom(deletePopup).show();
    } else {
        printEntity(object);
    }

    }

    /**
     * Shows the loading dialog, then after 200 ms on the UI thread hands the entry on. Under any
     * host other than WrongDraftActivity, it posts a MessageEvent with code 10089 carrying the
     * entry on the default EventBus and finishes the host. Under WrongDraftActivity, it starts
     * TextPrintActivity with the entry's content, its id and 0 as the last argument, where the
     * horizontal and vertical fragments pass 1 and 2.
     */
    private void printEntity(ConventionEntity object) {
        showLoading();
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if(wrongDraftActivity == null){
                    EventBus.getDefault().post(new MessageEvent(10089, object));
                    activity.finish();
                }else{
                    TextPrintActivity.startTextPrintDraft(activity,object.getContent(),object.getId(),0);
                }
            }
        },200);
        hideLoading();
    }
    /**
     * onCreate sets at most one of textPrintDraftsActivity and wrongDraftActivity; both stay null
     * under any other host.
     */
    private TextPrintDraftsActivity textPrintDraftsActivity;
    private ImageView headerImage;
    private WrongDraftActivity wrongDraftActivity;
    /**
     * Runs before the views exist, so the host references are in place before any click or delete
     * can use them.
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
     * Reloads on every return to the fragment so entries saved or deleted elsewhere show up.
     * Before onLazyInitView has built the adapter, the reload is skipped but the dialog is still
     * dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<ConventionEntity> entities = PrintRecordDao.getInstance().findAllConventions();
        if (adapter != null) {
            adapter.replaceData(entities);
        }
        hideLoading();
    }

    /**
     * Called by the host. Does nothing unless the adapter exists and at least one entry is
     * selected; then it asks for confirmation in a popup that neither an outside touch nor Back
     * can dismiss.
     */
    public void deleteSelected() {
        if (adapter != null) {
            List<ConventionEntity> entities = adapter.getData();
            boolean hasSelectedTemplates = false;
            for (ConventionEntity entity : entities) {
                if (entity.isSelected()) {
                    hasSelectedTemplates = true;
                    break;
                }
            }
            if (hasSelectedTemplates) {
                CustomDeletePopup deletePopup = new CustomDeletePopup(activity, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectStr) {
                        // Iterates the list captured before the popup opened and deletes each
                        // selected entry by its time value.
                        for (ConventionEntity entity : entities) {
                            if (entity.isSelected()) {
                                PrintRecordDao.getInstance().deleteConventionByTime(entity.getTime());
                            }
                        }
                        // This declaration shadows the captured list only from here on. The fresh
                        // DAO read replaces the adapter contents so the deleted rows disappear.
                        List<ConventionEntity> entities = PrintRecordDao.getInstance().findAllConventions();
                        adapter.setList(entities);
                        // Turns edit mode off on whichever host type onCreate recorded.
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
     * Clears every entry's selection both on entering and on leaving edit mode, so no stale
     * selection survives a toggle. It also disables pull-to-refresh while editing, so onRefresh
     * cannot swap the list mid-selection.
     */
    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            List<ConventionEntity> entities = adapter.getData();
            for (ConventionEntity entity : entities) {
                entity.setSelected(false);
            }
            adapter.setSelectable(isEditMode);
            refreshLayout.setEnableRefresh(!isEditMode);
        }
    }

    /**
     * Builds TECommonFragmentComponent from the app-wide component, with this fragment as the
     * view, and injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        TECommonFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
