/*
 * Settings screen showing app version, cache size, agreement links, a tap-to-expand panel with the
 * last stored connection error, and logout or account-cancellation actions for a signed-in user.
 * Views are wired in initView, then filled and given listeners in the two initData overloads.
 * Agreement and version results come back through the CallbackView methods and open a web page or
 * hand off to the presenter. Logout clears the session and stored credentials, then notifies other
 * screens over EventBus and the Flutter side through FlutterBoost before closing.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivitySettingsBinding;
import com.welmelio.peripage.mvp.model.entity.AgreeEntity;
import com.welmelio.peripage.mvp.model.entity.AgreementEntity;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.SettingsPresenter;
import com.welmelio.peripage.mvp.ui.weight.CommonSettingsItemView;
import com.welmelio.peripage.util.CacheUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.di.SettingsComponent;
import app.session.AppSession;

import contract.CallbackView;
import contract.QueueView;

import com.jess.arms.di.component.AppComponent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import click.ClickUtils;

/**
 * Description: Settings Activity .
 *
 */
public class SettingsActivity extends BaseBindingActivity<SettingsPresenter, ActivitySettingsBinding> implements QueueView, CallbackView {

    private View rootLayout;
    private TextView titleText;
    private NestedScrollView scrollView;
    private TextView connectErrorText;
    private CommonSettingsItemView upgradeItem;
    private CommonSettingsItemView cacheItem;
    private CommonSettingsItemView extraItem;
    private TextView logoutView,accountCancelView;
    private TextView copyrightText;

    /**
     * Handles version checks and agreement requests for the click handlers; it is not assigned
     * anywhere in this class.
     */
    CommonPresenter commonPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * Logout
     */
    private void logout() {
        logoutView.setVisibility(View.GONE);
        accountCancelView.setVisibility(View.GONE);
        PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
        PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
        AppSession.getInstance().setUserInfo(null);
        AppSession.getInstance().setToken("");
        PreferencesUtils.putObject("userInfo", null);
        EventBus.getDefault().post(new MessageEvent(10130));
        // Flutter receives a "loginResult" event with an empty Authorization value.
        Map<String,Object> params = new HashMap<>();
        params.put("Authorization","");
        FlutterBoost.instance().sendEventToFlutter("loginResult",params);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleText.setText(getString(R.string.mine_Settings));
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        rootLayout.setBackgroundResource(R.color.colorFFFFFF);
        // The end year is read from the device calendar each time, so the notice never needs
        // manual updating.
        copyrightText.setText(String.format("Copyright \u00a9 2018-%d Example Works.All Rights Reserved.", Calendar.getInstance().get(Calendar.YEAR)));

        upgradeItem.setTitle(getResources().getString(R.string.mine_APP_Upgrade));
        // Shows the installed version name, formatted through a string resource.
        upgradeItem.setValue(getResources().getString(R.string.mine_versionName, CommonUtil.getInstance().getVersionName()));
        upgradeItem.setSwitchButtonGone(true);
        upgradeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are debounced by ClickUtils, so only one version check starts per
                // burst.
                if(ClickUtils.isFastClick(v.getId()))return;
                commonPresenter.checkVersion();
            }
        });
        // Shows the hint icon only if an earlier check stored "hasNewVersion"; it defaults to
        // false when nothing was stored.
        boolean hasNewVersion = PreferencesUtils.getBoolean("hasNewVersion", false);
        upgradeItem.setHintIconVisible(hasNewVersion);
        cacheItem.setTitle(getResources().getString(R.string.mine_Cache_clean));
        cacheItem.setSwitchButtonGone(true);
        cacheItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v.getId()))return;
                CacheCleanActivity.launch(SettingsActivity.this);
            }
        });
        // This item is always hidden on this screen.
        extraItem.setVisibility(View.GONE);
        // With no token, meaning nobody is signed in, both the logout and cancellation entries
        // stay hidden.
        logoutView.setVisibility(TextUtils.isEmpty(getToken()) ? View.GONE : View.VISIBLE);
        accountCancelView.setVisibility(TextUtils.isEmpty(getToken()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as both the view and the callback view,
        // then injects its dependencies.
        SettingsComponent.builder()
                .appComponent(appComponent)
                .callbackView(this)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        rootLayout = binding.actionbarRoot;
        titleText = binding.titleText;
        scrollView = binding.scrollView;
        connectErrorText = binding.errorContentText;
        upgradeItem = binding.appUpgradeItem;
        cacheItem = binding.cacheCleanItem;
        extraItem = binding.automaticPrintingItem;
        logoutView = binding.logoutText;
        accountCancelView = binding.accountCancellationText;
        copyrightText = binding.copyText;
    }

    // 协议接口回调
    @Override
    public void onAgreementLoaded(int type, AgreementEntity entity) {
        // Opens a page from inline content with an empty URL; type 0 picks the service agreement
        // title, and any other type picks the privacy policy title.
        CommonWebActivity.startActivity2(this, "", type==0?getString(R.string.settings_ServiceAgreement_title):getString(R.string.settings_privacy_policy_title), entity.getContent());
    }

    @Override
    public void onVersionLoaded(UpgradeVersionEntity result) {
        // Whether an upgrade is offered is left to the presenter.
        presenter.checkShowAbleUpgrade(this, result);
    }

    @Override
    protected void initData() {
        binding.closeButton.setOnClickListener(this::onViewClick);
        binding.actionbarRoot.setOnClickListener(this::onViewClick);
        binding.serviceText.setOnClickListener(this::onViewClick);
        binding.privacyText.setOnClickListener(this::onViewClick);
        binding.logoutText.setOnClickListener(this::onViewClick);
        binding.accountCancellationText.setOnClickListener(this::onViewClick);
        // A long press on the title exports the local database file "PeriPageLitepal.db".
        binding.titleText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonUtil.getInstance().exportDatabase(SettingsActivity.this, "PeriPageLitepal.db");
                return true;
            }
        });
    }

    @Override
    protected ActivitySettingsBinding createViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onAgreeLoaded(int type, AgreeEntity entity) {
        // Type 0 reads the service URI from list index 0, and any other type reads index 1. If the
        // list is null or too short, url stays empty. For example, a one-element list with type 1
        // opens the privacy title with an empty URL. Any exception is printed and no page opens.
        try {
            String url = "";
            String title = "";
            List<AgreeEntity.ListDTO> list = entity.getList();
            if(type == 0) {
                title = getString(R.string.settings_ServiceAgreement_title);
                if (list != null && list.size() > 0) {
                    url = list.get(0).getUri();
                }
            }else{
                title = getString(R.string.settings_privacy_policy_title);
                if (list != null && list.size() > 1) {
                    url = list.get(1).getUri();
                }
            }
            CommonWebActivity.startActivity2(this, url, title, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // The base class handles the event first; code 10281 then runs the same logout as tapping
        // the logout entry.
        super.onEvent(event);
        switch (event.getEventCode()) {
            case 10281:
                logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The size is recomputed on every resume, so it reflects a clean done in
        // CacheCleanActivity. It is the formatted sum of the font cache and the database size.
        // Failures are only printed, which leaves the previous value showing.
        try {
            long fontCacheSize = CacheUtils.getFontCacheSize();
            long dataSize = CacheUtils.getDatabaseSize();
            String dbSize = CacheUtils.formatSize(fontCacheSize + dataSize);
            if(cacheItem!=null){
                cacheItem.setValue(dbSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClick(View view) {
        if(ClickUtils.isFastClick(view))return;
        switch (view.getId()) {
            case R.id.rootActionbar:
                // Each tap flips the selected state: selected shows the scroll view with the
                // stored connect error, or a fallback string when none is stored, and unselected
                // hides it again.
                rootLayout.setSelected(!rootLayout.isSelected());
                if(rootLayout.isSelected()){
                    scrollView.setVisibility(View.VISIBLE);
                    String connectError = PreferencesUtils.getString("KEY_NAME_CONNECT_ERROR", "");
                    connectErrorText.setText(TextUtils.isEmpty(connectError)?getResources().getString(R.string.plp_no_more):connectError);
                }else{
                    scrollView.setVisibility(View.GONE);
                }
                break;
            case R.id.tvPrivacy:
                // Privacy is requested as type 1 and service as type 0, which matches the index
                // and title choice in onAgreeLoaded.
                commonPresenter.agree(1);
                break;
            case R.id.tvService:
                commonPresenter.agree(0);
                break;
            case R.id.tvLogout:
                logout();
                break;
            case R.id.tvAccountCancellation://账号注销
                // Reports an analytics event before opening the cancellation page with an empty
                // URL and content.
                EventReporter.getInstance().reportLanguageEvent("\u6211\u7684_\u8bbe\u7f6e_\u8d26\u53f7\u6ce8\u9500");
                CommonWebActivity.startActivity2(this, "", getResources().getString(R.string.str_account_cancellation), "");
                break;
            case R.id.close:
                finish();
                break;
            default:
                break;


        }
    }

    @Override
    public void refreshQueue(){
        // Called once the queue is cleared, so the cache value is reset to zero without measuring
        // again.
        cacheItem.setValue("0.0KB");
    }

    @Override
    public void showLoading() {
        showLoading2(true);
    }

    @Override
    public void showMessage(String message) {
        // Any loading dialog is dismissed before the toast so that the message is not hidden
        // behind it.
        hideLoading();
        ToastUtils.show(message);
    }
}
