/*
 * Hosts the draft box as three tabbed pages (label, text and template drafts) in a ViewPager tied
 * to a sliding tab strip, and runs one shared edit mode across them. Tab taps and page swipes both
 * go through selectTab, which leaves edit mode, reports an analytics event chosen by paper type
 * and asks the newly shown child to reload. While editing, the header's edit icon gives way to a
 * cancel label and a bottom bar with select-all and delete, and those actions go to whichever
 * child matches selectedTab. EventBus messages either reload all three lists or sync the
 * select-all icon, whose tag of 0 or 1 holds its checked state.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentDraftBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.DraftPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DraftFragmentViewPageAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerDraftComponent;

import click.ClickUtils;

import contract.DraftView;

import com.lxj.xpopup.XPopup;

import com.jess.arms.di.component.AppComponent;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class DraftFragment extends BaseBindingFragment<DraftPresenter, FragmentDraftBinding> implements DraftView {

    private View actionBarView;
    private TextView titleText;
    private TextView cancelText;
    private ImageView selectedImage;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout bottomBar;
    private ImageView selectAllIcon;
    private LinearLayout hintLayout;
    /**
     * The three child pages are null until onLazyInitView creates them, so setEditMode,
     * showDeletePopup and onEvent check each one for null before calling it.
     */
    private LabelEditFragment labelFragment;
    private TextEditFragment textEditFragment;
    private TemplateFragment templateFragment;
    /**
     * The titles follow the same order as fragments, and index i of both must match the cases 0 to
     * 2 used with selectedTab.
     */
    private String[] tabTitles;
    /**
     * Raw list of the child fragments handed to the page adapter; its size also sets the
     * ViewPager's offscreen page limit.
     */
    private ArrayList fragments = new ArrayList<>();
    /**
     * Index of the visible page. It starts at -1 so that the first selectTab(0) is not skipped by
     * the equality check.
     */
    private int selectedTab = -1;
    /**
     * True while not editing. onClick passes it straight to setEditMode, so the same taps toggle
     * the mode: true enters edit mode and false leaves it.
     */
    private boolean selectable = true;
    /**
     * No shown code changes it. While it is true, setEditMode also shows the hint layout outside
     * edit mode and hides it while editing.
     */
    private boolean showSelectAll = true;

    /**
     * If both the tab callback and the page callback fire for one change, the equality guard turns
     * the second into a no-op, so each switch reloads only once. Any open edit mode is closed
     * first. For example, selecting page 1 with paper type 0 reports the first text event name and
     * calls textEditFragment.refreshList(true).
     */
    private void selectTab(int position) {
        if (selectedTab != position) {
            setEditMode(false);
            selectedTab = position;
            // Paper type 0 picks the first event name of each pair, and any other value picks the
            // second.
            int paperType = CommonUtil.getInstance().getPaperType();
            switch (selectedTab) {
                case 0:
                    EventReporter.getInstance().reportLanguageEvent(paperType == 0 ? "D_标签_条目" : "A4_草稿箱_编辑标签条目");
                    labelFragment.onDataChanged(true);
                    break;
                case 1:
                    EventReporter.getInstance().reportLanguageEvent(paperType == 0 ? "D_文本_条目" : "A4_草稿箱_文本编辑条目");

                    textEditFragment.refreshList(true);
                    break;
                case 2:
                    EventReporter.getInstance().reportLanguageEvent(paperType == 0 ? "D_模版_条目" : "A4_草稿箱_模版工厂条目");

                    templateFragment.reloadData(true);
                    break;

            }

        }
    }

    /**
     * Asks for confirmation in a popup that touching outside cannot dismiss. Any selection
     * triggers the delete and ignores position and name. The delete goes to the child at
     * selectedTab, and any index other than 0 or 1 falls through to the template page.
     */
    private void showDeletePopup() {
        CustomDeletePopup popup = new CustomDeletePopup(context, new OnSelectListener() {
            @Override
            public void onSelect(int position, String name) {
                if (selectedTab == 0) {
                    if (labelFragment != null) {
                        labelFragment.deleteSelectedDrafts();
                    }
                } else if (selectedTab == 1) {
                    if (textEditFragment != null) {
                        textEditFragment.deleteSelected();
                    }
                } else {
                    if (templateFragment != null) {
                        templateFragment.deleteSelected();
                    }
                }
            }
        });
        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(popup).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Caches the bound views in fields. onLazyInitView and setEditMode use these fields without
     * null checks, so this has to run before them.
     */
    @Override
    protected void initView() {
        actionBarView = binding.rootActionbar;
        titleText = binding.tvTitle;
        cancelText = binding.tvTextCancel;
        selectedImage = binding.imgSelected;
        tabLayout = binding.slidingTabLayout;
        viewPager = binding.viewPager;
        bottomBar = binding.llEdit;
        selectAllIcon = binding.imgSelectedAll;
        hintLayout = binding.llHint;
    }

    /**
     * All five clickable views share onClick, which tells them apart by view id.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onClick);
        binding.imgDelete.setOnClickListener(this::onClick);
        binding.llSelectedAll.setOnClickListener(this::onClick);
        binding.imgSelected.setOnClickListener(this::onClick);
        binding.tvTextCancel.setOnClickListener(this::onClick);
    }

    @Override
    protected FragmentDraftBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDraftBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the pages and their wiring the first time the fragment is shown. The three children
     * are added in the same order as tabTitles. The offscreen limit equals the page count (3), so
     * every page stays alive while swiping. The final selectTab(0) moves selectedTab from -1 to 0,
     * which closes edit mode and loads the label list.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        titleText.setText(getString(R.string.main_tab_draft));
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        actionBarView.setBackgroundResource(R.color.colorF5F5F5);
        tabTitles = new String[]{getResources().getString(R.string.home_Label_Edit), getResources().getString(R.string.home_Text_Print), getResources().getString(R.string.str_template_printing)};
        labelFragment = LabelEditFragment.newInstance();
        fragments.add(labelFragment);
        textEditFragment = TextEditFragment.newInstance();
        fragments.add(textEditFragment);
        templateFragment = TemplateFragment.newInstance();
        fragments.add(templateFragment);
        // Tag 0 means unchecked. onClick casts this tag to int, so it has to be set before the
        // first select-all tap.
        selectAllIcon.setTag(0);
        DraftFragmentViewPageAdapter adapter = new DraftFragmentViewPageAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectTab(0);
    }

    public void onLazyLoad() {

    }

    /**
     * Applies one mode to all three children and the header. While editing, the edit icon hides
     * and the cancel label and bottom bar show. The select-all icon is always reset to unchecked
     * with tag 0, so entering edit mode, leaving it or switching tabs clears any earlier
     * select-all. selectable is stored as the opposite of isEdit for the next toggle.
     */
    public void setEditMode(boolean isEdit) {
        if (labelFragment != null) {
            labelFragment.setEditMode(isEdit);
        }
        if (textEditFragment != null) {
            textEditFragment.setSelectionMode(isEdit);
        }
        if (templateFragment != null) {
            templateFragment.setEditMode(isEdit);
        }
        selectedImage.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        cancelText.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (showSelectAll) {
            hintLayout.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        }
        selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
        selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
        selectAllIcon.setTag(0);
        selectable = !isEdit;
    }

    /**
     * Reapplies the status bar style every time the fragment becomes visible: dark status bar
     * text, with rootActionbar as the title bar.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).
                statusBarDarkFont(true).titleBar(R.id.rootActionbar).init();
    }


    @Override
    public void showLoading() {

    }


    /**
     * ClickUtils.isFastClick drops repeated taps on the same view id. The cancel label and the
     * edit icon both call setEditMode(selectable). Outside edit mode selectable is true, so
     * editing starts; inside it, selectable is false, so editing ends.
     */
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        boolean isSelectAll = false;
        switch (view.getId()) {
            case R.id.tvTextCancel:
            case R.id.imgSelected:
                setEditMode(selectable);
                break;
            case R.id.imgDelete:
                showDeletePopup();
                break;
            case R.id.llSelectedAll:
                // The tag flips from 0 to 1 (checked style) or from 1 to 0 (unchecked style), and
                // the new tag then decides the selectAll argument. For example, tag 0 becomes 1
                // and selectAll(true) goes to the current child.
                int tag = (int) selectAllIcon.getTag();
                if (tag == 0) {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_00564b);
                    selectAllIcon.setImageResource(R.mipmap.icon_sure);
                    selectAllIcon.setTag(1);
                } else {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                    selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
                    selectAllIcon.setTag(0);
                }
                isSelectAll = ((int) selectAllIcon.getTag()) == 1;
                if (selectedTab == 0) {
                    if (labelFragment != null) {
                        labelFragment.selectAll(isSelectAll);
                    }
                } else if (selectedTab == 1) {
                    if (textEditFragment != null) {
                        textEditFragment.selectAll(isSelectAll);
                    }
                } else {
                    if (templateFragment != null) {
                        templateFragment.selectAll(isSelectAll);
                    }
                }
                break;
        }
    }


    /**
     * Runs on the main thread because both branches touch views. Any code other than the two
     * handled here is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10038:
                // drafts changed: reload every list
                if (labelFragment != null) {
                    labelFragment.onDataChanged(true);
                }
                if (textEditFragment != null) {
                    textEditFragment.refreshList(true);
                }
                if (templateFragment != null) {
                    templateFragment.reloadData(true);
                }
                break;
            case 10134:
                // keep the select-all indicator in sync with the child list
                boolean selectALL = (boolean) event.getMessage();
                if (selectALL) {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_00564b);
                    selectAllIcon.setImageResource(R.mipmap.icon_sure);
                    selectAllIcon.setTag(1);
                } else {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                    selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
                    selectAllIcon.setTag(0);
                }
                break;
        }
    }

    /**
     * Builds the Dagger component from the app component, with this fragment as the module source,
     * and injects this fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDraftComponent.builder()
        .appComponent(appComponent)
        .draftModule(this)
        .build()
        .inject(this);
    }
}
