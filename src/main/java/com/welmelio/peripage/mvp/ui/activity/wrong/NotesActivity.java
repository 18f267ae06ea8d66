/*
 * Lists saved note drafts with a colour filter, pull-to-refresh and swipe-enabled rows, and opens
 * note creation, search and the operation video. onCreate reports an event and reads
 * show_sticker_draft. initData(Bundle) sets up the list, sets filterType to 7 and auto-refreshes.
 * Every reload (refresh, filter choice, draft deletion or a 10067 event) calls
 * presenter.dataTransfer with the current filter and the count label, and onLoadFinished closes
 * the load. After the DialogUtils request approves a tapped draft, it either opens the editor or
 * is posted as a 10016 event.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityNotesBinding;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.NotesPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.LanguageManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.ItemClickListener;
import callback.OnItemClickListener2;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.LoadingView;
import app.di.NotesActivityComponent;
import log.Logger;
import popup.ListPopupBuilder;

public class NotesActivity extends BaseBindingActivity<NotesPresenter, ActivityNotesBinding> implements LoadingView, OnItemClickListener2, OnRefreshListener {
    private View rootView;
    private TextView titleView;
    private TextView filterCountView;
    private LinearLayout tipLayout;
    private ImageView filterIconView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView createNoteButton;
    private ImageView createNoteIcon;

    @Inject
    NotesAdapter adapter;
    /**
     * Indexed directly by onItemClick and onMenuItemClick, so its order must match the rows the
     * adapter shows.
     */
    @Inject
    List draftList;

    //过滤类型 0-7
    private int filterType;

    /**
     * When true, a chosen draft opens the editor here; when false, it is posted on the EventBus.
     * Set in onCreate and again in onNewIntent.
     */
    private boolean showStickerDraft;

    /**
     * The flag travels under "show_sticker_draft", the key onCreate and onNewIntent read.
     */
    public static void start(Context context, boolean showStickerDraft) {
        Intent intent = new Intent(context, NotesActivity.class);
        intent.putExtra("show_sticker_draft", showStickerDraft);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported on every creation of this activity, including re-creation.
        EventReporter.getInstance().reportLanguageEvent("click_Notes");
        // Read after super.onCreate; it is first needed when a draft is tapped.
        showStickerDraft = getIntent().getBooleanExtra("show_sticker_draft", false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleView.setText(getString(R.string.home_Notes));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        tipLayout.setVisibility(View.VISIBLE);

        createNoteButton.setColorFilter(getResources().getColor(R.color.color3FAC33));
        createNoteIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));

        //recyclerview
        // 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // This activity receives both row taps (onItemClick) and row menu clicks
        // (onMenuItemClick).
        adapter.setItemClickListener(this);
        adapter.setSwipeEnabled(true);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        // Default filter 7, the value whose case shows the black sign icon. It is set before
        // autoRefresh so the first load uses it.
        filterType = 7;

        // Fires onRefresh, which performs the first dataTransfer.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ActivityNotesBinding createViewBinding() {
        return ActivityNotesBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        filterCountView = binding.tvNotesNum;
        tipLayout = binding.llNotes;
        filterIconView = binding.imgRightFilter;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        createNoteButton = binding.imgCreateNewNoteBg;
        createNoteIcon = binding.imgCreateNewNote;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgCreateNewNoteBg.setOnClickListener(this::onViewClick);
        binding.imgRightFilter.setOnClickListener(this::onViewClick);
        binding.llOperationVideo.setOnClickListener(this::onViewClick);
        binding.imgRightSearch.setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgRightSearch:
                // 搜索页
                NotesSearchActivity.start(this);
                break;
            case R.id.llOperationVideo:
                // 操作视频
                OperationalVideoActivity.launch(this, "", "note");
                break;
            case R.id.imgRightFilter:
                // 过滤
                int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                // 筛选弹窗
                new ListPopupBuilder(this, filterType, false).setContentView(R.layout.view_custom_notes_filter_popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.leftPopAnim).setFocusAndOutsideEnable(false).setBackgroundDimEnable(true).setOnItemClickListener(new ListPopupBuilder.FilterItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Positions 0 to 7 map to the default, blue, green, orange, purple, red,
                        // yellow and black sign icons. Any other position leaves the icon
                        // unchanged but still becomes the filter.
                        switch (position) {
                            case 0:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_def);
                                break;
                            case 1:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_blue);
                                break;
                            case 2:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_green);
                                break;
                            case 3:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_orange);
                                break;
                            case 4:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_purple);
                                break;
                            case 5:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_red);
                                break;
                            case 6:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_yellow);
                                break;
                            case 7:
                                filterIconView.setImageResource(R.mipmap.notes_pic_sign_black);
                                break;
                        }
                        filterType = position;
                        // Reloads at once with the new filter; the count label is passed along
                        // with it.
                        presenter.dataTransfer(NotesActivity.this, filterType, filterCountView);
                    }
                }).apply().showAtAnchorView(filterIconView, 2, languageId == 18 ? 1 : 2, 0, -20);
                break;
            case R.id.imgCreateNewNoteBg:
                // 创建笔记
                DialogUtils.getInstance().request(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean flag) {
                        if(flag) {
                            EditNoteActivity.start(NotesActivity.this, null, "", "");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Both onResume and onLoadFinished end here, so the dialog is dismissed on either path.
        dismissLoadingDialog();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects adapter and draftList, which stay null until this has run.
        NotesActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onLoadFinished() {
        // Only refresh is enabled on this screen, so finishing the refresh is enough to close the
        // load.
        refreshLayout.finishRefresh();

        // The empty-notes view is inflated only the first time the list is empty; later empty
        // loads reuse it.
        if(adapter.getData().size() == 0 && !adapter.hasEmptyView()) {
            // 显示空视图
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_notes, null);
            adapter.setEmptyView(emptyView);
        }

        hideLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 刷新列表
        presenter.dataTransfer(this, filterType, filterCountView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Dismisses the loading dialog that onItemClick shows, once this screen comes back to the
        // foreground.
        hideLoading();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because getIntent() keeps returning the intent that created the activity; a
        // reused instance gets the new flag only here.
        showStickerDraft = intent.getBooleanExtra("show_sticker_draft", false);
    }

    // 草稿item点击事件
    @Override
    public void onItemClick(int position) {
        // The draft is read before the request dialog, so the callback works with the tapped item
        // even if the list reloads meanwhile.
        DraftDataEntity draft = (DraftDataEntity) draftList.get(position);
        DialogUtils.getInstance().request(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean flag) {
                if(flag) {
                    // Shown only after approval, and dismissed by hideLoading in onResume or
                    // onLoadFinished.
                    showLoading();
                    if(showStickerDraft) {
                        EditNoteActivity.start(NotesActivity.this, draft, "", "");
                    } else {
                        // 通过事件发送选中的草稿
                        MessageEvent messageEvent = new MessageEvent(10016, draft);
                        EventBus.getDefault().post(messageEvent);
                    }
                }
            }
        });
    }
    // 删除草稿
    @Override
    public void onMenuItemClick(int position, int menuPosition) {
        DraftDataEntity obj = (DraftDataEntity) draftList.get(position);
        // The draft record is removed first, then its cover file if it exists. The file result is
        // only logged, and the list reloads either way.
        DraftManager.getInstance().deleteNoteDraft(obj);

        // 删除截图
        String coverPath = obj.getCover();
        File file = new File(coverPath);
        if(file.exists()) {
            boolean isDel = file.delete();
            Logger.log("delete = " + isDel);
        }
        // 刷新列表
        presenter.dataTransfer(this, filterType, filterCountView);
    }

    /**
     * Only code 10067 triggers a reload with the current filter; null events and other codes are
     * ignored.
     */
    @Subscribe
    public void onRefreshList(MessageEvent messageEvent) {
        if (messageEvent != null && messageEvent.getEventCode() == 10067) {
            // 刷新笔记、草稿列表
            presenter.dataTransfer(this, filterType, filterCountView);
        }
    }
}
