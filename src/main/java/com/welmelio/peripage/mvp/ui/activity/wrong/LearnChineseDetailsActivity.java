/*
 * Shows one Chinese character: its details come from presenter.getWordDetails(word) and are
 * rendered by showWordDetails into the detail view, the stroke count text and a four-column
 * stroke-order grid. detailsType chooses the mode. Type 0 is a single character passed by
 * startWithWord. Any other type is a sentence page: each character of the sentence content becomes
 * a cell in an eight-column grid, the first one is loaded at start, and tapping a cell loads that
 * character. Loading starts from pull-to-refresh or a cell tap. The print button goes to
 * LearnChinesePreviewActivity with the current details, to a switch-device popup, or to a printer
 * connection attempt, depending on the printer state. onActivityResult resumes the preview after
 * request 1010.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLearnChineseDetailsBinding;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordDetailsEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChineseDetailsPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ChineseSentenceAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ChineseStrokeAdapter;
import com.welmelio.peripage.mvp.ui.weight.WordDetailView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLearnChineseHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.di.DaggerLearnChineseDetailsComponent;

import callback.ItemClickListener;

import contract.CallbackView;
import contract.LearnWordDetailsView;

import com.jess.arms.di.component.AppComponent;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.printer2.DeviceManager;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import click.ClickUtils;

/**
 * Receives presenter results through LearnWordDetailsView, taps on sentence cells through
 * ItemClickListener<String>, and pull-to-refresh through OnRefreshListener.
 */
public class LearnChineseDetailsActivity extends BaseBindingActivity<LearnChineseDetailsPresenter, ActivityLearnChineseDetailsBinding>
        implements LearnWordDetailsView, CallbackView, ItemClickListener<String>, OnRefreshListener {
    CommonPresenter commonPresenter;

    private View actionBarView;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Details last delivered to showWordDetails, handed to the print preview. Stays null until the
     * first load succeeds.
     */
    private LearnChineseWordDetailsEntity wordDetailsEntity;

    private LinearLayout sentenceLayout;
    private RecyclerView sentenceRecyclerView;
    private TextView translationView;
    private WordDetailView wordDetailView;

    private TextView strokeCountView;
    private RecyclerView strokeRecyclerView;

    /**
     * Type 0 is a single character; 2 gives the beautiful-sentence title; any other nonzero value
     * gives the daily-conversation title.
     */
    private int detailsType = 0;
    /**
     * The character that onRefresh fetches. onCustomItemClick replaces it, so a later
     * pull-to-refresh reloads the character last tapped.
     */
    private String word = "";
    /***
     * 缓存句子中的所有汉字
     */
    private List charList = new ArrayList();

    private ChineseSentenceAdapter sentenceAdapter;
    private ChineseStrokeAdapter strokeAdapter;

    /**
     * type sets the page mode, and the entity is read back as a Serializable extra; no WORD_DETAIL
     * is passed, so the first character of the sentence is used.
     */
    public static void start(Context context, LearnChineseSentenceEntity.SentenceEntity entity, int type) {
        Intent intent = new Intent(context, LearnChineseDetailsActivity.class);
        intent.putExtra("LEARNCHINESEDETAILSTYPE", type);
        intent.putExtra("LEARCHSENTENCEENTITY", entity);
        context.startActivity(intent);
    }

    /**
     * Always uses type 0, so the sentence views stay hidden and only word is fetched.
     */
    public static void startWithWord(Context context, String word) {
        Intent intent = new Intent(context, LearnChineseDetailsActivity.class);
        intent.putExtra("LEARNCHINESEDETAILSTYPE", 0);
        intent.putExtra("WORD_DETAIL", word);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers this activity as both the callback view and the main view of the injected
        // presenter.
        DaggerLearnChineseDetailsComponent.builder().appComponent(appComponent).callbackView(this).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();

        // Starts empty; showWordDetails fills it with the stroke-order images, four per row.
        strokeAdapter = new ChineseStrokeAdapter(null);
        GridLayoutManager strokeLayoutManager = new GridLayoutManager(this, 4);
        strokeRecyclerView.setLayoutManager(strokeLayoutManager);
        strokeRecyclerView.setAdapter(strokeAdapter);

        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, to reload the current character; there is nothing to page.
        refreshLayout.setEnableLoadMore(false);
        Intent intent = getIntent();
        detailsType = intent.getIntExtra("LEARNCHINESEDETAILSTYPE", 0);
        if (detailsType == 0) {//常用汉字单个详情页
            titleView.setText(R.string.str_learn_Chinese_CommonCharacter);
            // getStringExtra returns null when the extra is absent, and that null is then what
            // onRefresh passes to the presenter.
            word = intent.getStringExtra("WORD_DETAIL");
            sentenceLayout.setVisibility(View.GONE);
            // Starts the refresh animation and calls onRefresh, which makes the first fetch.
            refreshLayout.autoRefresh();
        } else {
            sentenceLayout.setVisibility(View.VISIBLE);
            // Eight characters per row.
            GridLayoutManager sentenceLayoutManager = new GridLayoutManager(this, 8);
            sentenceRecyclerView.setLayoutManager(sentenceLayoutManager);
            sentenceAdapter = new ChineseSentenceAdapter(null);
            sentenceAdapter.setListener(this);
            sentenceRecyclerView.setAdapter(sentenceAdapter);

            if (detailsType == 2) {
                titleView.setText(R.string.str_learn_Chinese_BeautifulSentence);
            } else {
                titleView.setText(R.string.str_learn_Chinese_DailyConversation);
            }
            LearnChineseSentenceEntity.SentenceEntity sentenceEntity = null;
            // From API 33 the typed overload is used; older versions cast only after an instanceof
            // check, so an extra of another type leaves sentenceEntity null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sentenceEntity = intent.getSerializableExtra("LEARCHSENTENCEENTITY", LearnChineseSentenceEntity.SentenceEntity.class);
            }
            else {
                Serializable serializable = intent.getSerializableExtra("LEARCHSENTENCEENTITY");
                if(serializable != null && serializable instanceof LearnChineseSentenceEntity.SentenceEntity) {
                    sentenceEntity = (LearnChineseSentenceEntity.SentenceEntity) serializable;
                }
            }
            // With no entity, charList stays empty and word stays "", yet the refresh below still
            // runs and fetches "".
            if(sentenceEntity != null) {
                translationView.setText(sentenceEntity.getFanyi());
                String array = sentenceEntity.getContent();
                // One cell per char, and the first becomes the initial word. Example: content "你好"
                // gives charList ["你", "好"] and word "你".
                for (int i = 0; i < array.length(); i++) {
                    String letter = array.substring(i, i + 1);
                    if (i == 0) {
                        word = letter;
                    }
                    charList.add(letter);
                }
            }

            // Set even when the list is empty, so the grid shows no cells instead of stale data.
            sentenceAdapter.setList(charList);
            refreshLayout.autoRefresh();
        }

    }

    @Override
    protected void initView() {
        actionBarView = binding.rootActionbar;
        titleView = binding.tvTitle;
        refreshLayout = binding.refreshLayout;
        sentenceLayout = binding.llSentence;
        sentenceRecyclerView = binding.rvSentence;
        translationView = binding.tvTranslation;
        wordDetailView = binding.detailView;
        strokeCountView = binding.tvStrokes;
        strokeRecyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        // Both buttons go through onViewClick and share its fast-click guard.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityLearnChineseDetailsBinding createViewBinding() {
        return ActivityLearnChineseDetailsBinding.inflate(getLayoutInflater());
    }


    /**
     * Only an exception thrown while starting the request is handled here, by ending the refresh
     * at once. On success, showWordDetails ends it in its finally block.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            presenter.getWordDetails(word);
        } catch (Exception e) {
            finishRefreshAndLoad(this.refreshLayout);
            e.printStackTrace();
        }
    }

    @Override
    public void showWordDetails(LearnChineseWordDetailsEntity details) {
        try {
            wordDetailsEntity = details;
            wordDetailView.setChineseInfo(details);
            strokeCountView.setText(getResources().getString(R.string.str_learn_Chinese_Stroke_count, wordDetailsEntity.getStroke_count()));
            strokeAdapter.setList(details.getStroke_order_img());
            // Only sentence pages show the hint popup. The delay lets the page settle before it is
            // anchored to actionBarView.
            if (detailsType != 0) {
                // Runs 200 ms later on the UI thread. This happens after every sentence-page load,
                // but showHintPopup shows the popup only once.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHintPopup(charList);
                    }
                }, 200L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                finishRefreshAndLoad(refreshLayout);
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when a sentence cell is tapped. It shows the loading dialog without the refresh
     * animation, and showWordDetails hides it when the result arrives.
     */
    @Override
    public void onCustomItemClick(String word) {
        this.word = word;
        showLoading();
        presenter.getWordDetails(word);
    }

    /**
     * The preference defaults to true and is set to false before the popup is shown, so the popup
     * appears only on the first sentence page load ever, and a failed show is not retried.
     */
    private void showHintPopup(List charList) {
        if (PreferencesUtils.getBoolean("KEY_NAME_SHOW_LEARN_CHINESE_HINT", true)) {
            PreferencesUtils.putBoolean("KEY_NAME_SHOW_LEARN_CHINESE_HINT", false);
            CustomLearnChineseHintPopup learnChineseHintPopup = new CustomLearnChineseHintPopup(this, charList);
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .atView(actionBarView)
                    .asCustom(learnChineseHintPopup)
                    .show();
        }
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * After request 1010 returns RESULT_OK and the Bluetooth permission check passes, the preview
     * opens with the current type and details. Any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            } else if (!CommonUtil.getInstance().checkBluetoothPermission(this)) {
                return;
            }
            LearnChinesePreviewActivity.launch(this, detailsType, wordDetailsEntity);
        }
    }

    /**
     * Frees the playback held by the detail view once the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wordDetailView != null) {
            wordDetailView.releasePlayback();
        }
    }

    /**
     * close finishes the page. imgPrint runs the print flow, which tries the preview first and
     * falls back to a switch-device popup or a connection attempt.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgPrint:
                // No printing while a refresh is still running or animating, so the preview never
                // gets details that are about to be replaced.
                if (refreshLayout.getState() != RefreshState.None) {
                    return;
                }
                // Printing needs at least one stroke-order image. This also blocks it before any
                // details have arrived, while wordDetailsEntity is still null.
                if (strokeAdapter.getData().size() == 0) {
                    return;
                }
                EventReporter.getInstance().reportLanguageEvent("学习中文_打印");
                if (DeviceManager.getInstance().isPrinterReady()) {
                    // With device type 2, only A40-series or new devices go to the preview; with
                    // any other type, only standard devices do. Other devices get the
                    // switch-device popup.
                    if (CommonUtil.getInstance().getDeviceType() == 2) {
                        if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                            if (CommonUtil.getInstance().checkBluetoothPermission(this)) {
                              LearnChinesePreviewActivity.launch(this, detailsType, wordDetailsEntity);
                            }
                        } else {
                            // The popup's callback asks DeviceManager to get a printer ready.
                            // Because touch-outside and back cannot dismiss it, the user must act
                            // on it.
                            CustomSwitchMachinePopup device = new CustomSwitchMachinePopup(this, 26, 103, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int type) {
                                    DeviceManager.getInstance().ensureReady(LearnChineseDetailsActivity.this);
                                }
                            });
                            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(device).show();
                        }

                    } else {
                        if (DeviceManager.getInstance().isStandardDevice()) {
                            if (CommonUtil.getInstance().checkBluetoothPermission(this)) {
                                LearnChinesePreviewActivity.launch(this, detailsType, wordDetailsEntity);
                            }
                        } else {
                            CustomSwitchMachinePopup device = new CustomSwitchMachinePopup(this, 26, 103, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int type) {
                                    DeviceManager.getInstance().ensureReady(LearnChineseDetailsActivity.this);
                                }
                            });
                            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(device).show();
                        }
                    }
                } else {
                    // With no ready printer, a connection attempt is made first. If it succeeds, a
                    // supported (label) device gets the switch popup, and any other device goes
                    // to preview once the Bluetooth permission is granted.
                    if (DeviceManager.getInstance().ensureReady(this)) {
                        if (DeviceManager.getInstance().isSupportedDevice()) {
                            // Unlike the ready-printer popups, this one has no item callback, and
                            // the back button can still dismiss it.
                            CustomSwitchMachinePopup device = new CustomSwitchMachinePopup(this, 26, 103);
                            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(device).show();
                        } else if (CommonUtil.getInstance().checkBluetoothPermission(this)) {
                            LearnChinesePreviewActivity.launch(this, detailsType, wordDetailsEntity);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

}
