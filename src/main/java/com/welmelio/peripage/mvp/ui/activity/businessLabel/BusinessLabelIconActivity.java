/*
 * Lets the user pick an emoji from a vertical list of tags beside a three-column grid of the
 * selected tag's emojis. Pull-to-refresh starts automatically when the screen opens and asks the
 * presenter for tags, which arrive in showEmojiTags. The tab listener and showEmojiTags keep
 * selectedIndex and emojiList in step with the shown tag. A grid tap uses selectedIndex to find
 * the chosen EmojiEntity, broadcasts it on EventBus and closes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelIconBinding;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelIconPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelEmojiAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelEmojiTitleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.di.DaggerBusinessLabelIconComponent;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelIconView;
import contract.CallbackView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BusinessLabelIconActivity extends BaseBindingActivity<BusinessLabelIconPresenter, ActivityBusinessLabelIconBinding> implements BusinessLabelIconView, CallbackView, OnRefreshListener {
	@Inject
	CommonPresenter commonPresenter;

	private RecyclerView titleRecycler;
	private SmartRefreshLayout refreshLayout;
	private RecyclerView emojiRecycler;
	private LabelEmojiTitleAdapter titleAdapter;
	private LabelEmojiAdapter emojiAdapter;
	private List<EmojiTagEntity> tagList;
	private List<EmojiEntity> emojiList;
	/**
	 * Index into tagList of the tag the grid shows; the grid click handler reads the tapped entity
	 * from this tag's list, so it must match what emojiAdapter holds.
	 */
	private int selectedIndex = 0;

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerBusinessLabelIconComponent.builder().appComponent(appComponent).commonView(this).view(this).build().inject(this);
	}


	/**
	 * Reads refreshLayout and both recyclers, so initView must have assigned them from the binding
	 * first.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
		this.refreshLayout.setOnRefreshListener(this);
		// Only pull-to-refresh is used; there is no load-more step.
		this.refreshLayout.setEnableLoadMore(false);
		this.tagList = new ArrayList<>();
		this.titleAdapter = new LabelEmojiTitleAdapter(this.tagList);
		this.titleAdapter.setTabListener(new LabelEmojiTitleAdapter.OnTabSelectListener() {
			public void onTabSelected(int position) {
				int index = 0;

				// Walks every tag: the tapped one becomes selectedIndex and its emojis replace the
				// grid contents, and the rest get setSelect(false). Tapping position 2 of 4 tags
				// clears 0, 1 and 3 and shows tag 2's emojis.
				for (int size = tagList.size(); index < size; ++index) {
					if (index == position) {
						selectedIndex = index;
						emojiList.clear();
						emojiList.addAll(tagList.get(index).getTags());
						emojiAdapter.setList(emojiList);
					} else {
						tagList.get(index).setSelect(false);
					}
				}

			}
		});
		LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this);
		titleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.titleRecycler.setLayoutManager(titleLayoutManager);
		this.titleRecycler.setAdapter(this.titleAdapter);
		this.emojiList = new ArrayList<>();
		this.emojiAdapter = new LabelEmojiAdapter(null, (BusinessLabelIconPresenter)this.presenter);
		this.emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Taps that ClickUtils flags as fast, keyed by view id, are dropped so a double
				// tap does not post twice.
				if (! ClickUtils.isFastClick(view.getId())) {
					if (position != -1) {
						((EmojiEntity)tagList.get(selectedIndex).getTags().get(position)).setSelect(false);
					}

					// Posts a MessageEvent with code 10114 carrying the tapped EmojiEntity of the
					// selected tag.
					EventBus.getDefault().post(new MessageEvent(10114, tagList.get(selectedIndex).getTags().get(position)));
					BusinessLabelIconActivity.this.finish();
				}

			}
		});
		GridLayoutManager emojiLayoutManager = new GridLayoutManager(this, 3);
		this.emojiRecycler.setLayoutManager(emojiLayoutManager);
		this.emojiRecycler.setAdapter(this.emojiAdapter);
		// Shows the refresh indicator and fires onRefresh, which starts the first load.
		this.refreshLayout.autoRefresh();
	}

	@Override
	protected void initView() {
		this.titleRecycler = binding.emojiTypeView;
		this.refreshLayout = binding.refreshLayout;
		this.emojiRecycler = binding.emojiItemView;
	}

	@Override
	protected void initData() {
		binding.close.setOnClickListener(this::onViewAntiShakeClick);
	}

	@Override
	protected ActivityBusinessLabelIconBinding createViewBinding() {
		return ActivityBusinessLabelIconBinding.inflate(getLayoutInflater());
	}

	public void onViewAntiShakeClick(View view) {
		if (ClickUtils.isFastClick(view)) {
			return;
		}

		// Only the imgClose id closes; any other id is ignored.
		if (view.getId() == R.id.imgClose) {
			this.finish();
		}

	}

	/**
	 * Replaces tagList with the given list; on null or empty input tagList is emptied but neither
	 * adapter receives setList.
	 */
	@Override
	public void showEmojiTags(List<EmojiTagEntity> list) {
		try {
			this.tagList.clear();
			if (list != null && list.size() > 0) {
				this.tagList.addAll(list);
			}

			if (this.tagList.size() > 0) {
				this.selectedIndex = 0;
				this.titleAdapter.setList(this.tagList);
				this.emojiList.clear();
				// Copies the selected tag's emojis into emojiList instead of handing the tag's own
				// list to the adapter.
				this.emojiList.addAll(this.tagList.get(this.titleAdapter.getSelectedPosition()).getTags());
				this.emojiAdapter.setList(this.emojiList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// In finally so the refresh indicator stops even when filling the lists throws.
				this.finishRefreshAndLoad(this.refreshLayout);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Asks the presenter for tag data; the result returns through showEmojiTags.
	 */
	@Override
	public void onRefresh(RefreshLayout layout) {
		((BusinessLabelIconPresenter)this.presenter).getBrowsListData();
	}
}
