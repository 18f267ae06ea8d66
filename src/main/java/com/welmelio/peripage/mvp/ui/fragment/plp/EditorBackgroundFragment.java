/*
 * Shows the available background materials in a vertical list and keeps exactly one marked as
 * selected, tracking it by id in selectedId. The presenter delivers the list through
 * showBackgroundList. If nothing was chosen yet, the first entry is selected there, copied into
 * resultBean and broadcast on EventBus under "action_get_setting_bg". Taps move the selection and
 * broadcast the tapped bean under the same tag. The subscriber keeps the flags in beanList in step
 * with selections reported by other screens. Finish copies selectedBean into resultBean, while
 * cancel re-posts resultBean so listeners return to the committed background. initData(Bundle)
 * relies on recyclerView, which initView assigns.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorBackgroundBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorBackgroundPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BgMaterialRecAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;

import contract.EditorBackgroundView;

import app.di.DaggerEditorBackgroundComponent;

public class EditorBackgroundFragment extends BaseBindingFragment<EditorBackgroundPresenter, FragmentEditorBackgroundBinding>implements EditorBackgroundView {
    @Override
    protected FragmentEditorBackgroundBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The inflater and container arguments are not used; the binding is inflated from the
        // fragment's own layout inflater without a parent.
        return FragmentEditorBackgroundBinding.inflate(getLayoutInflater());
    }
    private RecyclerView recyclerView;
    private BgMaterialRecAdapter bgAdapter;
    private PlpEditorActivity activity;
    /**
     * Raw list whose elements are all read back as EditorBGBean. It is replaced wholesale by
     * showBackgroundList and shared with the adapter.
     */
    private List beanList = new ArrayList();
    /**
     * Id of the highlighted background. A value of 0 means none has been chosen yet, and
     * showBackgroundList then picks the first entry.
     */
    private int selectedId = 0;
    /**
     * Last list bean reported through an event. It is copied into resultBean when the user
     * finishes.
     */
    private EditorBGBean selectedBean;
    /**
     * Snapshot of the committed background. Its fields are copied, not the bean itself, so later
     * flag changes on list beans do not alter it.
     */
    private EditorBGBean resultBean;
    public static EditorBackgroundFragment newInstance() {
        EditorBackgroundFragment fragment = new EditorBackgroundFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        resultBean = new EditorBGBean();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; showBackgroundList fills it.
        bgAdapter = new BgMaterialRecAdapter(null);
        recyclerView.setAdapter(bgAdapter);
        bgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the currently selected bean by id so its flag can be cleared. If no bean
                // matches, for example before the list has loaded, the tap is ignored entirely.
                EditorBGBean bean = null;
                for (Object item : beanList) {
                    EditorBGBean b = (EditorBGBean) item;
                    if (b.getId() == selectedId) {
                        bean = b;
                        break;
                    }
                }
                if (bean != null) {
                    showLoading();
                    EditorBGBean beanClick = (EditorBGBean) beanList.get(position);
                    // Tapping the item that is already selected only flashes the loading dialog.
                    // Example: selectedId 5, tap the item with id 5, and no flags change and no
                    // event is posted.
                    if (selectedId != beanClick.getId()) {
                        bean.setSelect(false);
                        beanClick.setSelect(true);
                        bgAdapter.notifyDataSetChanged();
                        // Listeners receive the list's own bean instance, not a copy.
                        EventBus.getDefault().post(new MessageEvent("action_get_setting_bg", beanClick));
                        selectedId = beanClick.getId();
                    }
                    hideLoading();
                }
            }
        });
        // The presenter answers asynchronously through showBackgroundList.
        presenter.getPlpEditorPaper();
    }
    /**
     * 显示背景列表
     */
    @Override
    public void showBackgroundList(List list) {
        // The adapter shows this same list instance, so setSelect calls on these beans appear
        // after notifyDataSetChanged.
        beanList = list;
        bgAdapter.setList(beanList);
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                EditorBGBean bean = (EditorBGBean) beanList.get(i);
                int id = bean.getId();
                // With no prior selection, the first bean is chosen and copied into resultBean,
                // broadcast, and the loop stops. Example: ids [3,7] give selectedId 3 and
                // resultBean id 3.
                if (selectedId == 0) {
                    selectedId = id;
                    bean.setSelect(true);
                    bgAdapter.notifyDataSetChanged();
                    resultBean.setId(id);
                    resultBean.setBg_uri(bean.getBg_uri());
                    resultBean.setBuy_uri(bean.getBuy_uri());
                    resultBean.setCode(bean.getCode());
                    resultBean.setImage_uri(bean.getImage_uri());
                    resultBean.setNorm(bean.getNorm());
                    resultBean.setOcr(bean.getOcr());
                    resultBean.setSelect(bean.isSelect());
                    resultBean.setTitle(bean.getTitle());
                    EventBus.getDefault().post(new MessageEvent("action_get_setting_bg", resultBean));
                    break;
                } else if (selectedId == id) {
                    selectedId = id;
                    bean.setSelect(true);
                    bgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initView() {
        recyclerView = binding.rcyList;
    }

    @Override
    protected void initData() {
        binding.tvFrameFinish.setOnClickListener(this::onViewClick);
        binding.tvFinish.setOnClickListener(this::onViewClick);
        binding.tvFrameCancel.setOnClickListener(this::onViewClick);
        binding.tvCancel.setOnClickListener(this::onViewClick);
    }

    @Override
    public CommonPresenter getPresenter() {
        // activity is assigned in onCreate, so this only works once onCreate has run.
        return activity.getCommonPresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_frame_finish:
            case R.id.tv_finish:
                // A null selectedBean means no setting event arrived. In that case resultBean
                // keeps the values from showBackgroundList or from an earlier finish.
                if (selectedBean != null) {
                    resultBean.setId(selectedBean.getId());
                    resultBean.setBg_uri(selectedBean.getBg_uri());
                    resultBean.setBuy_uri(selectedBean.getBuy_uri());
                    resultBean.setCode(selectedBean.getCode());
                    resultBean.setImage_uri(selectedBean.getImage_uri());
                    resultBean.setNorm(selectedBean.getNorm());
                    resultBean.setOcr(selectedBean.getOcr());
                    resultBean.setSelect(selectedBean.isSelect());
                    resultBean.setTitle(selectedBean.getTitle());
                }
                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_BACKGROUND_FINISH"));
                break;
            case R.id.tv_frame_cancel:
            case R.id.tv_cancel:
                // Re-posting the committed snapshot lets listeners on this tag restore the
                // previous background before the panel closes.
                EventBus.getDefault().post(new MessageEvent("action_get_setting_bg", resultBean));
                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_BACKGROUND_CANCEL"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a PlpEditorActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (PlpEditorActivity) getActivity();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent messageEvent) {
        String tag = messageEvent.getTagId();
        Object obj = messageEvent.getMessage();
        switch (tag) {
            // Maps the incoming bean to the list's own instance with the same id and rebroadcasts
            // that instance as a setting event.
            case "action_get_label_detail":
                if (obj instanceof EditorBGBean) {
                    EditorBGBean temp = (EditorBGBean) obj;
                    for (int i = 0; i < beanList.size(); i++) {
                        EditorBGBean bgBean = (EditorBGBean) beanList.get(i);
                        if (temp.getId() == bgBean.getId()) {
                            selectedBean = bgBean;
                            EventBus.getDefault().post(new MessageEvent("action_get_setting_bg", selectedBean));
                        }
                    }
                }
                break;
            case "action_get_setting_bg":
                if (obj instanceof EditorBGBean) {
                    selectedBean = (EditorBGBean) obj;
                    int temp = selectedBean.getId();
                    // An id of 0 selects the first list entry and clears all others.
                    if (temp == 0) {
                        for (int i = 0; i < beanList.size(); i++) {
                            EditorBGBean bgBean = (EditorBGBean) beanList.get(i);
                            if (i == 0) {
                                selectedId = bgBean.getId();
                                bgBean.setSelect(true);
                            } else {
                                bgBean.setSelect(false);
                            }
                        }
                    } else {
                        // Selects every entry with the reported id and clears the rest. Example:
                        // id 7 in [3,7,9] gives flags false, true, false and selectedId 7.
                        for (int i = 0; i < beanList.size(); i++) {
                            EditorBGBean bean = (EditorBGBean) beanList.get(i);
                            if (bean.getId() == temp) {
                                selectedId = temp;
                                bean.setSelect(true);
                            } else {
                                bean.setSelect(false);
                            }
                        }
                        bgAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component that injects this fragment's presenter.
        DaggerEditorBackgroundComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
