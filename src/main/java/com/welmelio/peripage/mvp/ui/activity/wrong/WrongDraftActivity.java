/*
 * Hosts the drafts screen as three swipeable tabs (label, text and template drafts) and sends
 * toolbar actions to whichever tab is current. initData(Bundle) builds the fragments and tab
 * headers. Each page change restyles the headers and calls selectTab, which leaves edit mode,
 * reports an event and reloads that tab. setEditMode passes one edit flag to all three fragments
 * and swaps the toolbar between browse and edit controls. normalMode, currentTab and the tag on
 * selectAllIcon are the shared state read and updated by the click handler and the event-bus
 * callback, and the view fields bound in initView must be set before any of this runs.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongDraftBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.WrongDraftPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongDraftViewPageAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelEditFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TemplateFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextEditFragment;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.WrongDraftComponent;

import com.jess.arms.di.component.AppComponent;

import contract.WrongDraftView;

import click.ClickUtils;

public class WrongDraftActivity extends BaseBindingActivity<WrongDraftPresenter, ActivityWrongDraftBinding>
        implements WrongDraftView {
    private TemplateFragment templateFragment;
    private LabelEditFragment labelEditFragment;
    private TextEditFragment textEditFragment;
    private TextView cancelText;
    private ImageView selectedImage, searchImage;
    private LinearLayout bottomBar, tipLayout;
    private ImageView selectAllIcon;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TabLayoutMediator tabLayoutMediator;
    private String[] tabTitles;
    /**
     * Fragments in tab order: index 0 label, 1 text, 2 template. selectTab, the select-all and
     * delete branches and the title array given to the adapter all assume this order.
     */
    private ArrayList fragments = new ArrayList<>();
    /**
     * Index of the tab last handled by selectTab. It starts at -1 so the first selectTab(0) is not
     * skipped by the same-tab check.
     */
    private int currentTab = -1;
    /**
     * normalMode is true while browsing and false in edit mode, and the toggle buttons pass it to
     * setEditMode. tipShown turns false once the hint is closed, after which setEditMode no longer
     * touches the hint.
     */
    private boolean normalMode = true, tipShown = true;

    /**
     * A repeat of the current tab returns at once, so reselecting a page does not reload it.
     * Otherwise every fragment and the toolbar return to browse mode first. The reported event
     * name is then picked by whether the device type is 0, and the new tab's fragment is asked to
     * refresh. Positions outside 0..2 only update currentTab.
     */
    private void selectTab(int selectTab) {

        if (currentTab == selectTab)
            return;
        setEditMode(false);
        currentTab = selectTab;
        int source = CommonUtil.getInstance().getDeviceType();
        switch (currentTab) {
            case 0:
                EventReporter.getInstance().reportLanguageEvent(source == 0 ? "D_标签_条目" : "A4_草稿箱_编辑标签条目");
                labelEditFragment.onDataChanged(true);
                break;
            case 1:
                EventReporter.getInstance().reportLanguageEvent(source == 0 ? "D_文本_条目" : "A4_草稿箱_文本编辑条目");
                textEditFragment.refreshList(true);
                break;
            case 2:
                EventReporter.getInstance().reportLanguageEvent(source == 0 ? "D_模版_条目" : "A4_草稿箱_模版工厂条目");
                templateFragment.reloadData(true);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WrongDraftActivity.class);
        context.startActivity(intent);
    }

    /**
     * Exposes the edit-mode toggle button, which setEditMode shows only outside edit mode.
     */
    public ImageView getSelectedImage() {
        return selectedImage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.rootActionbar).init();
        EventReporter.getInstance().reportLanguageEvent("D_草稿主入口");
        // Titles follow the same order as the fragments added below, and onConfigureTab indexes
        // them by tab position.
        tabTitles = new String[]{getResources().getString(R.string.home_Label_Edit),
                getResources().getString(R.string.home_Text_Print),
                getResources().getString(R.string.str_template_printing)};
        labelEditFragment = LabelEditFragment.newInstance();
        fragments.add(labelEditFragment);
        textEditFragment = TextEditFragment.newInstance();
        fragments.add(textEditFragment);
        templateFragment = TemplateFragment.newInstance();
        fragments.add(templateFragment);

        // Seeds the select-all tag with 0 (not all selected). The select-all click casts the tag
        // to int, so it must not be left null.
        selectAllIcon.setTag(0);
        WrongDraftViewPageAdapter wrongDraftViewPageAdapter = new WrongDraftViewPageAdapter(this, fragments, tabTitles);
        viewPager.setAdapter(wrongDraftViewPageAdapter);
        // A limit equal to the page count keeps all three pages within range of the current one
        // while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Each tab header gets a plain TextView in the unselected style. onPageSelected casts
        // these custom views back to TextView, so any other view type here would break that cast.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

                TextView tx = new TextView(WrongDraftActivity.this);
                tx.setText(tabTitles[position]);
                tx.setSelected(false);
                tx.setTextSize(AutoSizeUtils.dp2px(WrongDraftActivity.this, 28));
                tx.setTextAppearance(WrongDraftActivity.this, R.style.TabLayoutTextUnSelected);
                tab.setCustomView(tx);
            }
        });
        tabLayoutMediator.attach();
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
                // Restyles every header so that only the tab at the selected position gets the
                // selected style and all others are reset.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    TextView customView = (TextView) tabAt.getCustomView();
                    if (tabAt.getPosition() == position) {
                        customView.setSelected(true);
                        customView.setTextAppearance(WrongDraftActivity.this, R.style.TabLayoutTextSelected);

                    } else {
                        customView.setSelected(false);
                        customView.setTextAppearance(WrongDraftActivity.this, R.style.TabLayoutTextUnSelected);
                    }
                }

                // Keeps currentTab and the fragment refresh in step with both swipes and tab taps.
                selectTab(position);
            }
        });
        // Selects the first tab directly. If the page callback also reports position 0, the
        // same-tab check in selectTab turns the second call into a no-op.
        selectTab(0);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies through a component built from the app component
        // with this activity as the view.
        WrongDraftComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread, as the subscription declares, so views can be changed directly.
        switch (event.getEventCode()) {
            // select-all state reported by a tab
            case 10134:
                // The message is cast to boolean, so a Boolean payload is expected. The icon and
                // tag are set exactly as in the select-all click, which keeps the tag in step with
                // what a tab reports.
                if ((boolean) event.getMessage()) {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_3fac33);
                    selectAllIcon.setImageResource(R.mipmap.icon_sure_white);
                    selectAllIcon.setTag(1);
                } else {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                    selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
                    selectAllIcon.setTag(0);
                }
                break;
            // drafts changed, reload every tab
            case 10038:
                // The null checks keep the reload from failing if the event arrives while a
                // fragment field is still unset.
                if (labelEditFragment != null) {
                    labelEditFragment.onDataChanged(true);
                }
                if (null != textEditFragment) {
                    textEditFragment.refreshList(true);
                }
                if (null != templateFragment) {
                    templateFragment.reloadData(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        cancelText = binding.tvTextCancel;
        selectedImage = binding.imgSelected;
        searchImage = binding.imgSearch;
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        bottomBar = binding.llEdit;
        selectAllIcon = binding.imgSelectedAll;
        tipLayout = binding.llHint;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgSearch.setOnClickListener(this::onViewClick);
        binding.imgDelete.setOnClickListener(this::onViewClick);
        binding.llSelectedAll.setOnClickListener(this::onViewClick);
        binding.imgSelected.setOnClickListener(this::onViewClick);
        binding.tvTextCancel.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityWrongDraftBinding createViewBinding() {
        return ActivityWrongDraftBinding.inflate(getLayoutInflater());
    }

    /**
     * Edit mode hides search and the toggle button and shows cancel and the bottom bar, and browse
     * mode does the reverse. The text tab receives the flag through setSelectionMode. The hint is
     * toggled only while it has not been dismissed. The select-all icon is always reset to
     * unselected with tag 0, so both entering and leaving edit mode start with nothing marked as
     * all selected.
     */
    public void setEditMode(boolean isEditMode) {
        if (labelEditFragment != null)
            labelEditFragment.setEditMode(isEditMode);
        if (textEditFragment != null)
            textEditFragment.setSelectionMode(isEditMode);
        if (templateFragment != null)
            templateFragment.setEditMode(isEditMode);
        searchImage.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        selectedImage.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        cancelText.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (tipShown)
            tipLayout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
        selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
        selectAllIcon.setTag(0);
        // Stored inverted so the toggle buttons can pass normalMode straight back: browsing (true)
        // enters edit mode, and in edit mode (false) the next press leaves it.
        normalMode = !isEditMode;
    }

    public void onViewClick(View view) {
        // Clicks that ClickUtils judges too fast are ignored.
        if (ClickUtils.isFastClick(view))
            return;
        int integer = view.getId();
        switch (integer) {
            case R.id.close:
                finish();
                break;
            case R.id.imgClose:
                tipLayout.setVisibility(View.GONE);
                // Once this is set, setEditMode no longer shows the hint again.
                tipShown = false;
                break;
            case R.id.imgSearch:
                WrongDraftSearchActivity.start(this);
                break;
            case R.id.imgSelected:
            case R.id.tvTextCancel:
                // Both buttons act as a toggle. In browse mode normalMode is true, so this enters
                // edit mode, and in edit mode it is false, so this exits.
                setEditMode(normalMode);
                break;
            case R.id.llSelectedAll:
                // tag 1 means every draft of the current tab is selected
                if ((int) selectAllIcon.getTag() == 0) {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_3fac33);
                    selectAllIcon.setImageResource(R.mipmap.icon_sure_white);
                    selectAllIcon.setTag(1);
                } else {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                    selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
                    selectAllIcon.setTag(0);
                }
                // Reads the tag after the toggle above. For example, tag 0 becomes 1, so
                // isSelectedAll is true and the current tab is told to select everything.
                boolean isSelectedAll = (int) selectAllIcon.getTag() == 1;
                // Any tab index other than 0 or 1 goes to the template fragment.
                switch (currentTab) {
                    case 0:
                        if (labelEditFragment != null)
                            labelEditFragment.selectAll(isSelectedAll);
                        break;
                    case 1:
                        if (textEditFragment != null)
                            textEditFragment.selectAll(isSelectedAll);
                        break;
                    default:
                        if (templateFragment != null)
                            templateFragment.selectAll(isSelectedAll);
                        break;
                }
                break;
            case R.id.imgDelete:
                // Deletes only the current tab's selection. As with select-all, every index other
                // than 0 and 1 goes to the template fragment.
                switch (currentTab) {
                    case 0:
                        if (labelEditFragment != null)
                            labelEditFragment.deleteSelectedDrafts();
                        break;
                    case 1:
                        if (textEditFragment != null)
                            textEditFragment.deleteSelected();
                        break;
                    default:
                        if (templateFragment != null)
                            templateFragment.deleteSelected();
                        break;
                }
                break;
        }
    }
}
