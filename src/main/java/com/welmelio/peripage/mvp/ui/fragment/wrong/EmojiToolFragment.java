/*
 * Shows emoji in two lists: a vertical list of categories and a three-column grid holding the
 * emoji of the selected category. onLazyInitView sets up both lists and then calls the presenter.
 * showFiles takes category data, fills tagList and shows the first category. Selecting a category
 * copies its emoji into emojiList, and tapping an emoji posts a MessageEvent with code 10114 that
 * carries the emoji id as a string.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEmojiToolBinding;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EmojiToolPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelEmojiAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelEmojiTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.di.DaggerEmojiToolComponent;

import click.ClickUtils;

import contract.FragmentResultView;
import contract.PrintPreviewView;

import com.jess.arms.di.component.AppComponent;

public class EmojiToolFragment extends BaseBindingFragment<EmojiToolPresenter, FragmentEmojiToolBinding> implements FragmentResultView, PrintPreviewView {
    private RecyclerView titleRecycler;
    private RecyclerView emojiRecycler;
    private LabelEmojiTitleAdapter titleAdapter;
    private LabelEmojiAdapter emojiAdapter;
    /**
     * Position in tagList of the shown category. The grid click handler reads the tapped emoji
     * through tagList.get(index), so index must match what emojiList holds.
     */
    private int index = 0;
    /**
     * Both lists are shared with their adapters (tagList with titleAdapter, emojiList with
     * emojiAdapter), so after onLazyInitView they are changed in place and never replaced.
     */
    private List<EmojiTagEntity> tagList;
    private List<EmojiEntity> emojiList;


    /**
     * Injected apart from the base presenter. getPresenter returns this one, while onLazyInitView
     * and the emoji adapter use the presenter field.
     */
    @Inject
    CommonFragmentPresenter commonPresenter;


    public EmojiToolFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment EmojiToolFragment.
     */
    public static EmojiToolFragment newInstance() {
        EmojiToolFragment fragment = new EmojiToolFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        titleRecycler = binding.rvEmojiType;
        emojiRecycler = binding.rvEmojiItem;
    }

    @Override
    protected void initData() {
    }

    @Override
    public CommonFragmentPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        tagList = new ArrayList<>();
        titleAdapter = new LabelEmojiTitleAdapter(tagList);
        // Walks every category: the chosen one becomes index and its emoji replace the contents of
        // emojiList, and every other category is marked unselected.
        titleAdapter.setTabListener(new LabelEmojiTitleAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                for (int i = 0; i < tagList.size(); i++) {
                    if (i == position) {
                        index = i;
                        emojiList.clear();
                        emojiList.addAll(tagList.get(i).getTags());
                        emojiAdapter.notifyDataSetChanged();
                    } else {
                        tagList.get(i).setSelect(false);
                    }
                }
            }
        });
        LinearLayoutManager titleManager = new LinearLayoutManager(context);
        titleManager.setOrientation(RecyclerView.VERTICAL);
        titleRecycler.setLayoutManager(titleManager);
        titleRecycler.setAdapter(titleAdapter);
        emojiList = new ArrayList<>();
        emojiAdapter = new LabelEmojiAdapter(emojiList,presenter);
        // Ignores fast repeated taps. For a position other than -1 it clears that emoji's selected
        // flag, then posts code 10114 with the emoji id turned into a string by concatenation.
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                if (position != -1) {
                    tagList.get(index).getTags().get(position).setSelect(false);
                }
                EventBus.getDefault().post(new MessageEvent(10114, (tagList.get(index).getTags().get(position).getId()) + ""));
            }
        });
        GridLayoutManager emojiManager = new GridLayoutManager(context, 3);
        emojiRecycler.setLayoutManager(emojiManager);
        emojiRecycler.setAdapter(emojiAdapter);
        // Runs last, after both lists and adapters exist, because showFiles writes into them.
        presenter.getBrowsListData();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();

    }

    /**
     * Redraws the grid without changing emojiList, and does nothing before onLazyInitView has
     * created the adapter.
     */
    public void refreshEmojis() {
        if (emojiAdapter != null) {
            emojiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected FragmentEmojiToolBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentEmojiToolBinding.inflate(getLayoutInflater());
    }


    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * Replaces the categories with data, shows the first category's emoji and resets index to 0.
     * It returns early if the fragment is not added. Null or empty data clears tagList but leaves
     * emojiList and the grid as they were. Any exception, such as data holding something other
     * than EmojiTagEntity, is caught and printed.
     */
    @Override
    public void showFiles(List data) {
        try {
            if (!isAdded()) return;
            tagList.clear();
            if (data != null && data.size() > 0)
                tagList.addAll(data);
            if (tagList.size() > 0) {
                index = 0;
                titleAdapter.setList(tagList);
                emojiList.clear();
                emojiList.addAll(tagList.get(0).getTags());
                emojiAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Injects dependencies, commonPresenter included, with this fragment supplied as both the
     * fragment module and the activity module.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEmojiToolComponent.builder()
                .setAppComponent(appComponent)
                .setFragmentModule(this)
                .setActivityModule(this)
                .build().inject(this);
    }
}
