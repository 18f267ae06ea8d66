/*
 * Help screen listing print questions for the current device type, with a feedback link and a
 * close button. initData reads the question type from the intent and the device type from
 * preferences, reports a view event, shows an extra clickable tip only for device type 1, sets up
 * a non-scrolling list and starts an automatic refresh. Each refresh asks the presenter for
 * questions of that type; showItems is the ListView callback that fills the adapter and ends the
 * refresh animation. Tapping a question saves its content to preferences and opens the detail
 * screen with its id.
 */
package com.welmelio.peripage.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPrintAssistantBinding;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.PrintAssistantPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.adapter.PrintAssistantAdapter;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelLearnDialog;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.EventReporter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import click.ClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.ItemClickListener;

import app.di.DaggerPrintAssistantComponent;

import contract.ListView;
import contract.CallbackView;

import app.printer2.DeviceManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.jess.arms.di.component.AppComponent;

public class PrintAssistantActivity extends BaseBindingActivity<PrintAssistantPresenter, ActivityPrintAssistantBinding> implements ListView, ItemClickListener<PBQuestionEntity>, CallbackView, OnRefreshListener {
    private TextView tipsTextView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Taken from the go2Type extra; null when the screen was started without it, and passed to the
     * presenter as it is.
     */
    private String questionType;
    CommonPresenter commonPresenter;
    private PrintAssistantAdapter adapter;
    /**
     * At most one tip dialog is kept; a new tap replaces one that is still showing.
     */
    private BusinessLabelLearnDialog assistantDialog;

    public static void start(Context context, String go2Type) {
        Intent intent = new Intent(context, PrintAssistantActivity.class);
        intent.putExtra("go2Type", go2Type);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        questionType = getIntent().getStringExtra("go2Type");
        // 0 is the default when no type was saved; any value other than 1 gets the second source
        // label and no tip.
        int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        Map<String, String> relationMap = new HashMap<>();
        relationMap.put("source", deviceType == 1 ? "PB40" : "PB20");
        EventReporter.getInstance().reportEvent("\u5546\u4e1a\u6807\u7b7e\u673a_\u6253\u5370\u4f18\u5316", relationMap);
        if (deviceType == 1) {
            tipsTextView.setVisibility(View.VISIBLE);
            // The second string is both formatted into the first and passed to setClickableSpan as
            // the text to turn into a link.
            tipsTextView.setText(getResources().getString(R.string.str_print_assistant_tips_1, getResources().getString(R.string.str_print_assistant_tips_2)));
            CommonUtil.getInstance().setClickableSpan(tipsTextView, getResources().getString(R.string.str_print_assistant_tips_2), getResources().getColor(R.color.color3FAC33), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickUtils.isFastClick(widget)) return;
                    // The device type is read again at click time, so if the saved type is no
                    // longer 1, the tap does nothing.
                    if (PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) == 1) {
                        // A dialog that is still showing is dismissed and dropped before a fresh
                        // one is created, so two never stack.
                        if (assistantDialog != null && assistantDialog.isShowing()) {
                            assistantDialog.dismiss();
                            assistantDialog = null;
                        }
                        assistantDialog = new BusinessLabelLearnDialog(PrintAssistantActivity.this);
                        if (!assistantDialog.isShowing()) assistantDialog.show();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Overrides the default link style: transparent background, a fixed colour
                    // from resources, and no underline.
                    ds.bgColor = Color.TRANSPARENT;
                    ds.setColor(getResources().getColor(R.color.color3FAC33));
                    ds.setUnderlineText(false);
                }
            });
        } else tipsTextView.setVisibility(View.GONE);
        // Both scroll directions are disabled, so the RecyclerView never scrolls its own content.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        // Starts with no data; items arrive only through showItems.
        adapter = new PrintAssistantAdapter(null);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh only; load-more is off, so each refresh reloads the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh right away, so the first load happens without a pull from the user.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Exceptions thrown while starting the request are printed and swallowed; finishRefresh is
        // called only from showItems.
        try {
            presenter.getPbQuestion(questionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Unlike the other screens shown, this component also receives the activity itself through
        // activity(this) before injection.
        DaggerPrintAssistantComponent.builder()
                .appComponent(appComponent)
                .activityModule(this)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tipsTextView = binding.tvTips;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvFeedback.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityPrintAssistantBinding createViewBinding() {
        return ActivityPrintAssistantBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCustomItemClick(PBQuestionEntity entity) {
        // The content is kept under one fixed preference key and only the id goes to the detail
        // screen, so each tap overwrites the content stored by the previous one.
        PreferencesUtils.putString("KEY_NAME_PRINT_QUESTION_CONTENT", entity.getContent());
        PrintAssistantDetailsActivity.start(this, entity.getId());
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.tvFeedback) {
            // Same device-type lookup and source label as in initData, read again at tap time.
            int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
            Map<String, String> relationMap = new HashMap<>();
            relationMap.put("source", deviceType == 1 ? "PB40" : "PB20");
            EventReporter.getInstance().reportEvent("\u5546\u4e1a\u6807\u7b7e\u673a_\u6253\u5370\u4f18\u5316_\u6ca1\u6709\u95ee\u9898", relationMap);
            // The current device info from the shared DeviceManager is handed to the feedback
            // screen.
            FeedbackActivity.startWithDevInfo(this, DeviceManager.getInstance().getDeviceInfo());
        } else if (id == R.id.close) finish();
    }

    @Override
    public void showItems(List items) {
        // finishRefresh runs in finally, so the refresh animation ends even if setList throws;
        // each call has its own try so one failure does not hide the other.
        try {
            adapter.setList(items);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                refreshLayout.finishRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
