/*
 * Draft screen. onCreate fetches the draft list from the presenter and shows it in a three-column
 * grid, with this activity as the adapter's listener. A toolbar icon and a cancel label share one
 * toggle for delete mode. Deleting a draft goes through a confirmation popup, removes it from
 * storage by its time and from the list, then posts a sticky event. Replacing a draft opens the
 * editor with it after confirmation and closes this screen, and an event with code 10038 and no
 * message reloads the list.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBillDraftBinding;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.BillDraftPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BillDraftsAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftsReplacePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.DraftActionListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.BillDraftView;
import app.di.BillDraftComponentImpl;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.storage.BillRepository;
import com.lxj.xpopup.XPopup;

/**
 * 草稿
 */
public class BillDraftActivity extends BaseBindingActivity<BillDraftPresenter, ActivityBillDraftBinding>
        implements BillDraftView, DraftActionListener {

    private View rootView;
    private TextView titleText;
    private ImageView selectIcon;
    private TextView cancelText;
    private RecyclerView recyclerView;

    private BillDraftsAdapter adapter;
    /**
     * Mirrors delete mode. When true, the adapter shows delete controls, the cancel label is
     * visible and the select icon is hidden.
     */
    private boolean editing = false;
    /**
     * Assigned from the presenter in onCreate and reassigned on reload. The instance fetched in
     * onCreate is the one handed to the adapter's constructor.
     */
    private List<BillDraftInfoEntity> drafts = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, BillDraftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleText = binding.tvTitle;
        selectIcon = binding.imgSelected;
        cancelText = binding.tvTextRecognitionCancel;
    }

    /**
     * The popup captures the draft to delete. Any selection in it, whatever its position or text,
     * confirms the delete.
     */
    private void showDeleteDialog(BillDraftInfoEntity draft) {
        CustomDeletePopup popupView = new CustomDeletePopup(this, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // The stored record is removed first, keyed by the draft's time, then the
                // in-memory entry is removed and the grid refreshed.
                BillRepository.getInstance().deleteByTime(draft.getTime());
                drafts.remove(draft);
                adapter.notifyDataSetChanged();
                // Emptying the list ends edit mode and restores the select icon dimmed to 0.3, the
                // same look onCreate gives an empty list.
                if (drafts.size() == 0) {
                    // 最后一个删除后退出编辑状态
                    editing = false;
                    selectIcon.setVisibility(View.VISIBLE);
                    cancelText.setVisibility(View.GONE);
                    adapter.setDeleteVisible(false);
                    selectIcon.setAlpha(0.3f);
                }
                // Posted sticky, so a subscriber that registers later still receives the last such
                // event.
                EventBus.getDefault().postSticky(new MessageEvent(10038, Boolean.TRUE));
            }
        });
        // With dismissOnTouchOutside false, the popup closes only through its own controls.
        new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).asCustom(popupView).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // Sets the title text, black title colour, white header and a visible select icon.
        titleText.setText(this.getString(R.string.main_tab_draft));
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        selectIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter, which onCreate calls to fetch the drafts.
        BillDraftComponentImpl.builder().appComponent(appComponent).moduleInstance(this).build().inject(this);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgSelected.setOnClickListener(this::onViewClick);
        binding.tvTextRecognitionCancel.setOnClickListener(this::onViewClick);
    }

    @Override
    public void onDeleteDraft(BillDraftInfoEntity draft) {
        showDeleteDialog(draft);
    }

    @Override
    public void onReplaceDraft(BillDraftInfoEntity draft) {
        CustomDraftsReplacePopup replacePopup = new CustomDraftsReplacePopup(this, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Opens the editor with the chosen draft and finishes this screen, so going back
                // skips past it.
                EditBillActivity.startWithDraft(BillDraftActivity.this, draft);
                finish();
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).asCustom(replacePopup).show();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityBillDraftBinding createViewBinding() {
        return ActivityBillDraftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter must be injected by now; the list it returns backs the adapter built below.
        drafts = presenter.getDraftList();
        // Looked up by id rather than through the binding.
        recyclerView = findViewById(R.id.billDraftRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built only once. Its listener is this activity, which routes delete and
        // replace requests to the popups.
        if (adapter == null) {
            adapter = new BillDraftsAdapter(drafts);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        }
        // Toolbar 右上角图标透明度
        if (drafts != null && drafts.size() > 0) {
            selectIcon.setAlpha(1.0f);
        } else {
            selectIcon.setAlpha(0.3f);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        int eventCode = messageEvent.getEventCode();
        // Only code 10038 with a null message reloads. The list is cleared and pushed to the
        // adapter empty, then fetched again and pushed once more.
        if (eventCode == 10038 && messageEvent.getMessage() == null) {
            drafts.clear();
            adapter.replaceData(drafts);
            drafts = presenter.getDraftList();
            adapter.replaceData(drafts);
        }
    }

    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgSelected:// 执行编辑逻辑
            case R.id.tvTextRecognitionCancel:// 退出编辑
                // Both controls flip the same flag, so whichever one is visible toggles it. For
                // example, editing false becomes true: delete controls appear, the icon hides and
                // the cancel label shows.
                editing = !editing;
                adapter.setDeleteVisible(editing);
                selectIcon.setVisibility(editing ? View.GONE : View.VISIBLE);
                cancelText.setVisibility(editing ? View.VISIBLE : View.GONE);
                break;
            case R.id.close:// 关闭当前Activity
                finish();
                break;
        }
    }
}
