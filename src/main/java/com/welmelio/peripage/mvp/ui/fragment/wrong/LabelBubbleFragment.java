/*
 * Shows label bubble entries in a three-column grid and passes a tapped entry on over EventBus.
 * The grid starts with one blank BubbleDataEntity. The presenter is asked for page 0 on lazy init
 * and again after each print finishes. Its results come back through showSorted, where page 0
 * replaces the list and any other page appends to it. The adapter is built over bubbleList, and
 * showSorted hands that same list back to it after each update.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import click.ClickUtils;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLabelBubbleBinding;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelBubblePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelBubbleAdapter;
import app.di.DaggerLabelBubbleComponent;
import contract.FragmentSortView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LabelBubbleFragment extends BaseBindingFragment<LabelBubblePresenter, FragmentLabelBubbleBinding>
        implements FragmentSortView, PrintPreviewView {

    private RecyclerView recyclerView;
    private LabelBubbleAdapter adapter;
    /**
     * Backing list for the adapter. It is raw-typed, so showSorted accepts whatever element type
     * the presenter delivers.
     */
    private List bubbleList = new ArrayList<BubbleDataEntity>();
    /**
     * Last page id received by showSorted. A value of 0 means the list was just rebuilt.
     */
    private int page = 0;

    public static LabelBubbleFragment newInstance() {
        LabelBubbleFragment fragment = new LabelBubbleFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seed entry so the grid has one cell before any data arrives. A page-0 result clears it.
        bubbleList.add(new BubbleDataEntity());
        adapter = new LabelBubbleAdapter(bubbleList, presenter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防重复点击
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // Event code 10116 carries the tapped entry itself. The position indexes
                // bubbleList directly because the adapter shows that same list.
                EventBus.getDefault().post(new MessageEvent(10116, bubbleList.get(position)));
            }
        });
        // Three columns, so for example seven entries fill two rows and one cell of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        recyclerView = binding.bubbleList;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showSorted(int pageId, List list) {
        // Page 0 replaces the current entries, including the blank seed. Any other page id
        // appends, so pages must arrive in order to keep the grid ordered. Any exception, such as
        // addAll on a null list, is only printed.
        try {
            page = pageId;
            if (pageId == 0) { //第一页，清空重新加载
                bubbleList.clear();
            }
            bubbleList.addAll(list);
            adapter.setList(bubbleList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected FragmentLabelBubbleBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLabelBubbleBinding.inflate(getLayoutInflater());
    }

    @Inject
    CommonFragmentPresenter commonPresenter;

    @Override
    public CommonFragmentPresenter getFragmentPresenter() {
        return commonPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load asks for page 0, and the result comes back through showSorted.
        presenter.getBubbleList(0);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Registers this fragment both as the common view and as the bubble view, then injects
        // presenter and commonPresenter.
        DaggerLabelBubbleComponent.builder().appComponent(appComponent).commonView(this).view(this).build().inject(this);
    }

    @Override
    public void onPrintFinished() {
        // After a print completes, the list is fetched again from page 0 and replaces what is
        // shown.
        presenter.getBubbleList(0);
    }

}
