/*
 * Lists the sticker drafts stored through DraftManager; a tap opens LabelActivity with that draft
 * and closes this screen. A toggle switches the adapter into select mode, where the select-all
 * control and event 10134 from the list keep allSelected in step with the drafts' own select
 * flags. Delete removes each selected draft through DraftManager along with the files at its
 * getLabelImg paths, then reloads from storage and leaves select mode. The adapter gets a copy of
 * the drafts list, but the draft objects in it are the same, so the select flags are read through
 * adapter.getData().
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLabelDraftBinding;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDraftPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelDraftAdapter;
import com.welmelio.peripage.util.DraftManager;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.di.LabelDraftComponentImpl;
import click.ClickUtils;
import contract.LabelDraftView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 标签草稿箱. Lists the saved label drafts; a tap reopens one in the label editor,
 * and in select mode the chosen drafts (with their pictures) can be deleted.
 */
public class LabelDraftActivity extends BaseBindingActivity<LabelDraftPresenter, ActivityLabelDraftBinding> implements LabelDraftView {

    private LabelDraftAdapter adapter;
    /**
     * Refilled by loadDrafts from storage on every load; the adapter is given a copy, not this
     * list.
     */
    private final List<StickerDraft> drafts = new ArrayList<>();
    /**
     * Tracks whether the list is showing selection controls; setSelectMode is the only place that
     * changes it.
     */
    private boolean selectMode;
    private boolean allSelected;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LabelDraftActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LabelDraftComponentImpl.newBuilder().appComponent(appComponent).labelDraftModule(this).build().inject(this);
    }

    @Override
    protected ActivityLabelDraftBinding createViewBinding() {
        return ActivityLabelDraftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter = new LabelDraftAdapter(drafts);
        adapter.setListener(draft -> {
            LabelActivity.start(this, draft);
            // This screen finishes after opening the editor, so going back from the editor does
            // not return to the list.
            finish();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgSelected.setOnClickListener(this::onViewClick);
        binding.tvTextRecognitionCancel.setOnClickListener(this::onViewClick);
        binding.llSelectedAll.setOnClickListener(this::onViewClick);
        binding.imgDelete.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        loadDrafts();
        setSelectMode(false);
    }

    private void loadDrafts() {
        drafts.clear();
        List<StickerDraft> stored = DraftManager.getInstance().getStickerDraftsFromDb();
        // A null result from storage counts as no drafts.
        if (stored != null) {
            drafts.addAll(stored);
        }
        adapter.setList(new ArrayList<>(drafts));
        // With no drafts the select toggle is dimmed and cannot be tapped.
        binding.imgSelected.setAlpha(drafts.isEmpty() ? 0.3f : 1f);
        binding.imgSelected.setClickable(!drafts.isEmpty());
    }

    private void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Every change of mode clears all select flags and the select-all state, so a new select
        // mode starts with nothing chosen.
        for (StickerDraft draft : adapter.getData()) {
            draft.setSelect(false);
        }
        setAllSelected(false);
        adapter.setSelectMode(selectMode);
        binding.llEdit.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.tvTextRecognitionCancel.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.imgSelected.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Only redraws the select-all control and records the state; the drafts' own flags are set by
     * the caller.
     */
    private void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        binding.imgSelectedAll.setBackgroundResource(allSelected ? R.drawable.shape_circle_3fac33 : R.drawable.shape_circle_40000000_stroke);
        binding.imgSelectedAll.setImageResource(allSelected ? R.mipmap.icon_sure_white : R.drawable.shape_rounded_00000000);
    }

    /**
     * Deletes the selected drafts and the label pictures saved with them.
     */
    private void deleteSelected() {
        // The select flags read here come from the list's taps or from the select-all control.
        for (StickerDraft draft : adapter.getData()) {
            if (draft.isSelect()) {
                // The stored draft is deleted first, then its pictures; paths whose files no
                // longer exist are skipped.
                DraftManager.getInstance().deleteLabelDraft(draft);
                if (draft.getLabelImg() != null) {
                    for (String path : draft.getLabelImg()) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        }
        // Reloading from storage makes the list show exactly what is left after the deletions.
        loadDrafts();
        setSelectMode(false);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgSelected || id == R.id.tvTextRecognitionCancel) {
            // Both controls toggle the mode; since select mode hides imgSelected and shows the
            // cancel button, in practice one enters the mode and the other leaves it.
            setSelectMode(!selectMode);
        } else if (id == R.id.llSelectedAll) {
            // The select-all tap flips allSelected, so a list with some but not all drafts
            // selected becomes fully selected.
            boolean select = !allSelected;
            for (StickerDraft draft : adapter.getData()) {
                draft.setSelect(select);
            }
            // The list is redrawn because the flags were changed directly on the draft objects.
            adapter.notifyDataSetChanged();
            setAllSelected(select);
        } else if (id == R.id.imgDelete) {
            deleteSelected();
        }
    }

    /**
     * Event 10134 reports from the list whether every draft is now selected.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getEventCode() == 10134) {
            // The message is cast to Boolean; the list sends true only when every draft is
            // selected.
            setAllSelected((Boolean) event.getMessage());
        }
    }
}
