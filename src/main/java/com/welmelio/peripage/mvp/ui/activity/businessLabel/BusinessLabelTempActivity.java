/*
 * Hosts a home fragment and a search fragment in one container and switches between them from the
 * title bar. Tapping the title swaps it for a search box, shows the search fragment and opens the
 * keyboard. The back key or close button returns to the home fragment, or finishes the activity
 * when already there. searchState (0 home, 1 search) and currentFragmentIndex track which of the
 * two fragments[] entries is shown, so both must be updated together.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelTempBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempPresenter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelSearchFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTempHomeFragment;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ThreadUtils;

import app.di.DaggerBusinessLabelTempComponent;

import click.ClickUtils;

import contract.BusinessLabelTempView;

import com.jess.arms.di.component.AppComponent;

import me.yokeyword.fragmentation.SupportFragment;

import com.lxj.xpopup.util.KeyboardUtils;

public class BusinessLabelTempActivity extends BaseBindingActivity<BusinessLabelTempPresenter,ActivityBusinessLabelTempBinding> implements BusinessLabelTempView {

    private TextView titleView;
    private EditText searchEditText;
    private int currentFragmentIndex;
    /**
     * Index 0 holds the home fragment and index 1 the search fragment; showHideFragment relies on
     * this order.
     */
    private SupportFragment[] fragments=new SupportFragment[2];
    private BusinessLabelTempHomeFragment homeFragment;
    private BusinessLabelSearchFragment searchFragment;
    /**
     * Takes only the values 0 and 1 here; its starting value 0 means the home view is shown.
     */
    private int searchState;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerBusinessLabelTempComponent.builder().appComponent(appComponent)
                .deviceView(this)
                .build().inject(this);

    }

    @Override
    protected void initView() {
        titleView=binding.tvTitle;
        searchEditText=binding.etSearch;
    }

    @Override
    protected void initData() {
        binding.tvTitle.setOnClickListener(this::onViewClick);
        binding.close.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();

        // reuse fragments that already exist instead of loading new ones
        if (findFragment(BusinessLabelTempHomeFragment.class) == null) {

            if(homeFragment==null){
                homeFragment=BusinessLabelTempHomeFragment.newInstance();
            }

            fragments[0]=homeFragment;

            if(searchFragment==null){
                searchFragment=BusinessLabelSearchFragment.newInstance();
            }

            fragments[1]=searchFragment;

            // First creation: both fragments are loaded into the container with index 0, the home
            // fragment, shown.
            loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {

            // Recreated activity: the restored fragment instances are looked up and reused so that
            // no second copies are added to the container.
            if(homeFragment==null){
                homeFragment=findFragment(BusinessLabelTempHomeFragment.class);
            }

            fragments[0]=homeFragment;

            if(searchFragment==null){
                searchFragment=findFragment(BusinessLabelSearchFragment.class);
            }

            fragments[1]=searchFragment;
        }
    }
    @Override
    protected ActivityBusinessLabelTempBinding createViewBinding() {
        return ActivityBusinessLabelTempBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The back key is consumed only while searching, to return to the home fragment;
            // otherwise default back handling applies.
            if(searchState != 0){
                goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if(id==R.id.tvTitle){
            // A title tap while already searching is ignored, which avoids re-showing the same
            // fragment.
            if(searchState!=1){

                titleView.setVisibility(View.GONE);
                searchEditText.setVisibility(View.VISIBLE);

                searchState=1;
                showHideFragment(fragments[1],fragments[currentFragmentIndex]);
                currentFragmentIndex = 1;
                // Focus and the soft keyboard are requested 200 ms later instead of immediately.
                ThreadUtils.runOnUiThreadDelayed(()->focusSearch(),200L);
            }

        }else if(id==R.id.close){
            goBack();
        }
    }
    private void  goBack(){

        // Title and search box visibility are reset in both branches before the fragments are
        // switched back or the activity finishes.
        CommonUtil.getInstance().detach(this);
        titleView.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.GONE);

        // Searching returns to the home fragment; on the home view the close button finishes the
        // activity.
        if(searchState==1){
            searchState=0;
            showHideFragment(fragments[0],fragments[currentFragmentIndex]);
            currentFragmentIndex = 0;
        }else{
            finish();
        }
    }
    private void focusSearch(){
        //关键点，使视图获得焦点
        searchEditText.requestFocus();
        searchEditText.setCursorVisible(true);
        KeyboardUtils.showSoftInput(searchEditText);
    }
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Returns the search box bound in initView; it is null before initView runs.
     */
    public EditText getSearchEditText() {
        return searchEditText;
    }
}
