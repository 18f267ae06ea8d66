/*
 * Shows the analysis of a list of searched questions as swipeable pages, one AnalysisFragment per
 * question, with a horizontal tab strip, a text-zoom seek bar and a print button. The question
 * list and the starting index arrive as Intent extras written by start and read in
 * initData(Bundle). The tab adapter and the ViewPager2 are kept in step both ways, through
 * onTabSelected and the page-change callback. Zoom changes from the seek bar and from the plus and
 * minus buttons go to every fragment in the shared fragments list. Printing always targets the
 * fragment at the pager's current item, after a chain of device-type and printer checks.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongAnalysisBinding;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.presenter.wrong.WrongAnalysisPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.AnalyzePageAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.AnalyzeTabAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.AnalysisFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import click.ClickUtils;
import contract.WrongAnalysisView;
import app.di.WrongAnalysisComponent;
import app.printer2.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the presenter's WrongAnalysisView and as the tab strip's selection listener; the loading
 * calls map onto the base activity's dialog helpers.
 */
public class WrongAnalysisActivity extends BaseBindingActivity<WrongAnalysisPresenter, ActivityWrongAnalysisBinding> implements WrongAnalysisView, AnalyzeTabAdapter.TabSelectListener {

    private RecyclerView recyclerView;
    private ViewPager2 viewPager;
    private IndicatorSeekBar seekBar;

    private AnalyzeTabAdapter tabAdapter;

    /**
     * Built once in initData(Bundle) in the same order as the tab list, so index i here, in the
     * tab adapter and in the pager all refer to the same question; it stays null when the extra is
     * missing or empty.
     */
    private List<AnalysisFragment> fragments;
    private LinearLayout bottomLayout;

    /**
     * The list is cast to Serializable, so a concrete List type that does not implement
     * Serializable throws ClassCastException here, before the activity is started.
     */
    public static void start(Context context, int fragmentTab, List<SearchQuestionsBean.DataBean> questionsBeans) {
        Intent intent = new Intent(context, WrongAnalysisActivity.class);
        intent.putExtra("fragment_tab", fragmentTab);
        intent.putExtra("QUESTION_RESULT_LIST", (Serializable) questionsBeans);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.rootActionbar).init();
        // Must run before the list is read because it creates tabAdapter, which is used just
        // below; it in turn needs the views assigned in initView.
        initTabsAndSeekBar();
        Intent intent = getIntent();
        // Defaults to the first page when no tab index was passed.
        int fragment_tab = intent.getIntExtra("fragment_tab", 0);
        List<SearchQuestionsBean.DataBean> search_question_beans = (List<SearchQuestionsBean.DataBean>) intent.getSerializableExtra("QUESTION_RESULT_LIST");
        // With a null or empty list no tabs or pages are created and fragments stays null; only
        // the stored zoom and the layout direction below are still applied.
        if (search_question_beans != null && search_question_beans.size() > 0) {
            tabAdapter.setList(search_question_beans);
            fragments = new ArrayList<>();
            for (SearchQuestionsBean.DataBean item : search_question_beans) {
                fragments.add(AnalysisFragment.newInstance(item));
            }

            AnalyzePageAdapter pageAdapter = new AnalyzePageAdapter(this, fragments);
            viewPager.setAdapter(pageAdapter);
            // With the limit equal to the page count, ViewPager2 keeps every page created instead
            // of only the neighbours of the visible one.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Any exception from positioning the pager or highlighting the tab is only logged, so
            // a bad starting index does not stop the screen from opening.
            try {
                viewPager.setCurrentItem(fragment_tab);
                tabAdapter.setSelectedIndex(fragment_tab);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Keeps the tab highlight following swipes; the two scroll callbacks only defer to the
            // default behaviour.
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    try {
                        tabAdapter.setSelectedIndex(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Restores the stored zoom, using 120 when the preference key is absent.
        int zoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
        seekBar.setProgress(zoom);
        // 语言编号为 18 时进度条从右向左显示
        int language = LanguageManager.getInstance().getLanguageIndex();
        seekBar.setR2L(language == 18);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WrongAnalysisComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Caches binding views into fields; initTabsAndSeekBar dereferences recyclerView, seekBar and
     * bottomLayout, so this must have run before it.
     */
    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        viewPager = binding.viewPager;
        seekBar = binding.fontSeekBar;
        bottomLayout = binding.fontSettingView;

    }

    @Override
    protected void initData() {
        // Each listener routes to onViewClick, which dispatches on the view id.
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.printImage.setOnClickListener(this::onViewClick);
        binding.fontAddImage.setOnClickListener(this::onViewClick);
        binding.fontMinusImage.setOnClickListener(this::onViewClick);
    }

    /**
     * Creates the tab adapter with no data, which initData(Bundle) fills later, and attaches the
     * seek-bar listener.
     */
    private void initTabsAndSeekBar() {

        // For device type 4 the whole font-size bar is hidden.
        if (CommonUtil.getInstance().getDeviceType() == 4) {
            bottomLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Registering this activity as listener sends tab taps to onTabSelected.
        tabAdapter = new AnalyzeTabAdapter(null);
        tabAdapter.setOnTabSelectListener(this);
        recyclerView.setAdapter(tabAdapter);

        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            // Zoom is applied only when the finger is released, not on every onSeeking tick, and
            // goes to every fragment; while fragments is null a drag moves the bar but reaches no
            // page.
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (fragments != null) {
                    for (AnalysisFragment fragment : fragments) {
                        fragment.setTextZoom(progress);
                    }
                }

            }
        });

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
    protected ActivityWrongAnalysisBinding createViewBinding() {
        return ActivityWrongAnalysisBinding.inflate(getLayoutInflater());
    }

    /**
     * Drops rapid repeat clicks through ClickUtils and does nothing while fragments is null.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (fragments == null) {
            return;
        }
        // Read before any change, so each button case works from the value shown before the click.
        int progress = seekBar.getProgress();
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgFontMinus:
                // Each press steps the bar down by 5, e.g. 120 becomes 115; at 50 or lower the
                // press is ignored.
                if (progress > 50) {
                    seekBar.setProgress(progress - 5);
                    for (AnalysisFragment fragment : fragments) {
                        fragment.zoomOut(progress + 45);
                    }
                }
                break;
            case R.id.imgFontAdd:
                // Each press steps the bar up by 5 and is ignored at 200 or above, e.g. 195
                // becomes 200 and the next press does nothing.
                if (progress < 200) {
                    seekBar.setProgress(progress + 5);
                    for (AnalysisFragment fragment : fragments) {
                        fragment.zoomIn(progress + 55);
                    }
                }
                break;
            case R.id.imgPrint:
                // Device type 4 prints the current page straight away, with no printer-readiness
                // or model checks; every other type goes through DeviceManager first.
                int devicetype = CommonUtil.getInstance().getDeviceType();
                if (devicetype == 4) {
                    int currentTab = viewPager.getCurrentItem();
                    if (fragments != null && fragments.size() > currentTab) {
                        fragments.get(currentTab).print();
                    }
                } else if (DeviceManager.getInstance().isPrinterReady()) {
                    if (DeviceManager.getInstance().isSupportedDevice()) {
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                                .show();
                        // break leaves the switch, so the supported-device case ends here just as
                        // the return statements end the other gates.
                        break;
                    } else if (devicetype == 2) {
                        if (!DeviceManager.getInstance().isCurrentA40Series() && !DeviceManager.getInstance().isNewPpgDevice()) {
                            new XPopup.Builder(this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                                    .show();
                            return;
                        }
                   } else if (!DeviceManager.getInstance().isStandardDevice()) {
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                                .show();
                        return;
                    }
                    // The analytics event is sent before the final readiness check, so it is
                    // reported even when checkPrintReady then stops the print; its name depends on
                    // type 0 versus the others and, for the others, on the stored a4DeviceType,
                    // which defaults to 2.
                    if (devicetype == 0) {
                        EventReporter.getInstance().reportLanguageEvent("\u9519\u9898\u8ff7\u4f60_\u89e3\u6790_\u6253\u5370");
                    } else {
                        int a4Devicetype = PreferencesUtils.getInt("a4DeviceType", 2);
                        if (a4Devicetype == 0) {
                            EventReporter.getInstance().reportLanguageEvent("\u9519\u9898A4\u5c0f\u5c3a\u5bf8_\u89e3\u6790_\u6253\u5370");
                        }else {
                            EventReporter.getInstance().reportLanguageEvent("\u9519\u9898A4_\u89e3\u6790_\u6253\u5370");
                        }
                    }

                    if (!CommonUtil.getInstance().checkPrintReady(this)) {
                        return;
                    }
                    // Prints only the page on screen; the size check guards an index past the end
                    // of the list.
                    int currentTab = viewPager.getCurrentItem();
                    if (fragments != null && fragments.size() > currentTab) {
                        fragments.get(currentTab).print();
                    }
                } else if (devicetype != 2 && devicetype != 0) {
                    if (devicetype == 3) {
                        break;
                    }
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                            .show();
                } else {
                    DeviceManager.getInstance().showConnectPrompt(this);
                }

                break;
        }
    }

    /**
     * A tab tap moves the pager, and the pager's onPageSelected callback then sets the tab
     * highlight.
     */
    @Override
    public void onTabSelected(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }


    /**
     * A 1010 result with RESULT_OK repeats the gates, the event report and the print of the
     * ready-printer branch of onViewClick, without the isPrinterReady or device-type-4 checks; any
     * other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (DeviceManager.getInstance().isSupportedDevice()) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                        .show();
            } else {
                int devicetype = CommonUtil.getInstance().getDeviceType();
                if (devicetype == 2) {
                    if (!DeviceManager.getInstance().isCurrentA40Series() && !DeviceManager.getInstance().isNewPpgDevice()) {
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                                .show();
                        return;
                    }
                } else if (!DeviceManager.getInstance().isStandardDevice()) {
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new CustomSwitchMachinePopup(this, 28, 103))
                            .show();
                    return;
                }

                if (devicetype == 0) {
                    EventReporter.getInstance().reportLanguageEvent("\u9519\u9898\u8ff7\u4f60_\u89e3\u6790_\u6253\u5370");
                } else {
                    int a4Devicetype = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (a4Devicetype == 0) {
                        EventReporter.getInstance().reportLanguageEvent("\u9519\u9898A4\u5c0f\u5c3a\u5bf8_\u89e3\u6790_\u6253\u5370");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("\u9519\u9898A4_\u89e3\u6790_\u6253\u5370");
                    }
                }

                if (!CommonUtil.getInstance().checkPrintReady(this)) {
                    return;
                }
                int currentTab = viewPager.getCurrentItem();
                if (fragments != null && fragments.size() > currentTab) {
                    fragments.get(currentTab).print();
                }
            }

        }

    }
}
