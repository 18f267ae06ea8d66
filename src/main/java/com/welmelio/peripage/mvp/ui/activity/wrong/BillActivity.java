/*
 * Template screen with two pages in a NoScrollViewPager: a cloud list at index 0 and a local list
 * at index 1, built in onCreate once the views are bound. Tab clicks and pager state changes both
 * go through showMoreTemplates or showCommonTemplates. These restyle the two tab headers, swap the
 * toolbar icons and move the pager. The manage and cancel icons toggle edit mode on the local
 * fragment, and an EventBus event with code 10095 reloads its bills. Dagger injects the presenter
 * through setupActivityComponent.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBillBinding;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.BillPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BillTypeAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CloudBillFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LocalBillFragment;
import com.welmelio.peripage.mvp.ui.weight.NoScrollViewPager;
import com.welmelio.peripage.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.BillView;
import app.di.DaggerBillComponent;

/**
 * 模板
 */
public class BillActivity extends BaseBindingActivity<BillPresenter, ActivityBillBinding>
        implements BillView {
    private NoScrollViewPager pager;
    /**
     * Both fragments are created once in onCreate and kept for the activity's life. The click,
     * event and tab methods use localBillFragment without a null check, so they rely on onCreate
     * having run.
     */
    private CloudBillFragment cloudBillFragment;
    private LocalBillFragment localBillFragment;

    private TextView moreTabText;
    private TextView commonTabText;
    private View moreTabUnderline;
    private View commonTabUnderline;

    /**
     * One of folder, manage and cancel is visible at a time. Folder shows on the cloud page;
     * manage or cancel shows on the local page, depending on edit mode.
     */
    private ImageView folderIcon;
    private ImageView manageIcon;
    private ImageView cancelIcon;
    private View rootView;

    /**
     * Launches from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        moreTabText = binding.tvMoreTemplate;
        moreTabUnderline = binding.lineMoreTemplate;
        commonTabText = binding.tvCommonTemplate;
        commonTabUnderline = binding.lineCommonTemplate;
        folderIcon = binding.ivFolder;
        manageIcon = binding.imgManage;
        cancelIcon = binding.imgCancel;
        pager = binding.viewPager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        rootView.setBackgroundResource(R.color.colorFFFFFF);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this activity.
        DaggerBillComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.rlMoreTemplate.setOnClickListener(this::onViewClick);
        binding.rlCommonTemplate.setOnClickListener(this::onViewClick);
        binding.ivFolder.setOnClickListener(this::onViewClick);
        binding.imgManage.setOnClickListener(this::onViewClick);
        binding.imgCancel.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    /**
     * Returns whether the local fragment already holds the bill, not whether anything was added.
     * Returns false if the bill is null or the fragment has not been created.
     */
    public boolean addBillToLocal(BillInfoEntity bill) {
        if (bill != null && localBillFragment != null) {
            return localBillFragment.containsBill(bill);
        }
        return false;
    }

    /**
     * When false, dims the icon to 30% alpha and blocks clicks; true restores full alpha.
     * Visibility is untouched, so enabled state is independent of which icon is shown.
     */
    public void setManageEnabled(boolean enable) {
        if (manageIcon != null) {
            manageIcon.setClickable(enable);
            manageIcon.setAlpha(enable ? 1.0f : 0.3f);
        }
    }

    @Override
    protected ActivityBillBinding createViewBinding() {
        return ActivityBillBinding.inflate(getLayoutInflater());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        int eventCode = messageEvent.getEventCode();
        // Code 10095 reloads the local list. Other codes are handled only by the base class call
        // above.
        if (eventCode == 10095) {
            localBillFragment.refreshBills();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported once per creation of this screen.
        EventReporter.getInstance().reportLanguageEvent("click_Template");
        List<Fragment> fragments = new ArrayList<>();
        cloudBillFragment = CloudBillFragment.newInstance();
        localBillFragment = LocalBillFragment.newInstance();
        fragments.add(cloudBillFragment);
        fragments.add(localBillFragment);
        BillTypeAdapter adapter = new BillTypeAdapter(getSupportFragmentManager(), fragments);
        // pager is read after super.onCreate returns, so it must already be bound by initView.
        pager.setAdapter(adapter);
        // A limit of 2 with only 2 pages keeps both fragments alive, so the local fragment can be
        // edited or refreshed while the cloud page is shown.
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Tab styling follows the pager's current item on every scroll state change, while
            // onPageSelected does nothing. Index 0 selects the cloud tab and 1 the local tab;
            // other indexes change nothing.
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (pager.getCurrentItem()) {
                    case 0:
                        showMoreTemplates();
                        break;
                    case 1:
                        showCommonTemplates();
                        break;
                }
            }
        });
    }

    /**
     * 展示更多模板
     */
    public void showMoreTemplates() {
        folderIcon.setVisibility(View.VISIBLE);
        manageIcon.setVisibility(View.GONE);
        cancelIcon.setVisibility(View.GONE);

        // Leaving the local page switches its edit mode off, which matches the manage icon that
        // showCommonTemplates shows on return.
        localBillFragment.setAdapterEditable(false);
        commonTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        commonTabText.setTextColor(getResources().getColor(R.color.color73000000));
        moreTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moreTabText.setTextColor(getResources().getColor(R.color.colorD9000000));
        commonTabUnderline.setVisibility(View.INVISIBLE);
        moreTabUnderline.setVisibility(View.VISIBLE);
        // The pager moves last, after the header and icons are already styled for page 0.
        pager.setCurrentItem(0);
    }

    /**
     * 展示常用模板
     */
    public void showCommonTemplates() {
        // Always starts the local page with the manage icon and no cancel icon, whatever edit
        // state was shown before.
        folderIcon.setVisibility(View.GONE);
        manageIcon.setVisibility(View.VISIBLE);
        cancelIcon.setVisibility(View.GONE);
        commonTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commonTabText.setTextColor(getResources().getColor(R.color.colorD9000000));
        moreTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        moreTabText.setTextColor(getResources().getColor(R.color.color73000000));
        commonTabUnderline.setVisibility(View.VISIBLE);
        moreTabUnderline.setVisibility(View.INVISIBLE);
        pager.setCurrentItem(1);
    }

    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // Each case matches one of the views wired in initData(); other ids do nothing.
        switch (v.getId()) {
            case R.id.rlMoreTemplate: // 更多模板
                showMoreTemplates();
                break;
            case R.id.rlCommonTemplate: // 常用模板
                showCommonTemplates();
                break;
            case R.id.close:// 关闭
                finish();
                break;
            case R.id.ivFolder: // 展示文件夹页面
                BillDraftActivity.start(BillActivity.this);
                break;
            case R.id.imgManage: // 编辑显示状态
                // Edit mode is requested first, and the icons swap only if the fragment then
                // reports delete mode. Otherwise manage stays visible and nothing else changes.
                localBillFragment.setAdapterEditable(true);
                if (localBillFragment.isDeleteMode()) {
                    cancelIcon.setVisibility(View.VISIBLE);
                    manageIcon.setVisibility(View.GONE);
                }
                break;
            case R.id.imgCancel: // 编辑显示取消
                // Mirror of the manage case. The icons swap back only once the fragment reports it
                // has left delete mode.
                localBillFragment.setAdapterEditable(false);
                if (!localBillFragment.isDeleteMode()) {
                    manageIcon.setVisibility(View.VISIBLE);
                    cancelIcon.setVisibility(View.GONE);
                }
                break;
        }
    }
}
