/*
 * Builds the account and settings tab of the main screen. initView copies views out of the view
 * binding, the Bundle-taking initData fills the menu rows, and the no-argument initData sends
 * every tap to handleClick, which reports analytics by user type and opens the matching screen or
 * external link. Login starts from a popup that hands off to ShareSDK platforms, the LINE SDK or a
 * Google Sign-In result, and each path ends in presenter.login. The logged-in header is then drawn
 * from AppSession by onRefreshComplete, and EventBus messages update the skin background, scroll
 * position, unread badge and login state. onLazyInitView chains the first-run guide overlays, and
 * two boolean flags keep taps on the guided rows from opening screens while a guide pass is
 * pending.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.DaggerMoreLinearComponent;
import app.session.AppSession;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentMoreLinearBinding;
import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.model.entity.FestivalSkinEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MoreLinearPresenter;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessCooperationActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MessageActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OperationalVideoActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SettingsActivity;
import com.welmelio.peripage.mvp.ui.weight.CommonMoreItemLinearView;
import com.welmelio.peripage.mvp.ui.weight.guide.NewbieGuideManager;
import com.welmelio.peripage.mvp.ui.weight.guide.NewbieGuideView;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAuthorizationPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import contract.MoreLinearView;
import contract.PrintPreviewView;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnSelectListener;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import click.ClickUtils;

import com.linecorp.linesdk.Scope;

/**
 * 更多线性布局
 */
public class MoreLinearFragment extends BaseBindingFragment<MoreLinearPresenter, FragmentMoreLinearBinding> implements MoreLinearView, PlatformActionListener, PrintPreviewView {
    /**
     * Host activity, cast in onCreate. setupMenuItem reads the unread message count from it, so
     * the fragment must be hosted by MainActivity and created before the menu rows are set up.
     */
    private MainActivity mainActivity;
    /**
     * Injected by the Dagger component built in setupFragmentComponent and handed out through
     * getCommonFragmentPresenter.
     */
    @Inject
    CommonFragmentPresenter commonPresenter;
    private View rootView;
    private ScrollView scrollView;
    //登录后的布局
    private LinearLayout loggedInLayout;
    private ImageView avatarImage; //头像
    private TextView loginPrompt;//登录提示
    private TextView nicknameText;// 昵称
    private TextView userPpNumText;//个人编号

    private CommonMoreItemLinearView messageItem; //消息
    private CommonMoreItemLinearView languageItem; //语言
    private CommonMoreItemLinearView operationalVideoItem; //操作视频
    private CommonMoreItemLinearView manualItem; //说明书
    private CommonMoreItemLinearView helpItem; //帮助
    private CommonMoreItemLinearView feedbackItem; //反馈
    private CommonMoreItemLinearView websiteItem; //官方网址
    private CommonMoreItemLinearView settingsItem; //设置

    private CustomCardView businessCooperationCard;//商务合作
    private ImageView businessImage;//商务合作图片
    private TextView businessTitle;//商务合作标题
    /**
     * Last entity given to showCooperation, which can be null; it is passed unchanged to
     * BusinessCooperationActivity when the cooperation card is tapped.
     */
    private BusinessCooperationEntity businessEntity;

    /**
     * Position chosen in the login popup, from 1 for WeChat to 6 for Google+. It is stored before
     * authorization starts so that onComplete can pass it to presenter.login; the LINE and Google
     * results pass 5 and 6 directly instead.
     */
    private int loginType;//登录方式
    /**
     * Both guide flags start true. onLazyInitView sets them false while a guide sequence is
     * pending, and the next tap on their row sets them back to true; while a flag is false, that
     * tap opens nothing.
     */
    private boolean languageGuideEnabled = true;
    private boolean feedbackGuideEnabled = true;

    public static MoreLinearFragment newInstance() {
        return new MoreLinearFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direct cast: a host that is not MainActivity throws ClassCastException here.
        mainActivity = (MainActivity) getActivity();
    }


    private void handleClick(View v) {
        // Drops taps that ClickUtils judges too quick, before any analytics event or navigation
        // happens.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // The user type picks the analytics label family below. The values 0, 2 and 3 each have
        // their own prefix, and any other value reports only the shared click_ events or nothing
        // at all.
        int userType = CommonUtil.getInstance().getUserType();
        switch (v.getId()) {
            case R.id.imgHeadPortrait:
            case R.id.tvLogin: //登录
                // The login prompt is hidden once onRefreshComplete has shown the logged-in
                // header, so taps on the avatar or prompt after login do nothing.
                if (!loginPrompt.isShown()) {//已经登录成功不能再点了
                    return;
                }
                CustomAuthorizationPopup popup = new CustomAuthorizationPopup(activity, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Saved first, because onComplete reads it later to tell presenter.login
                        // which channel was used.
                        loginType = position;
                        switch (position) {
                            case 1: // 微信登录
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                // When ShareSDK has no platform object for the name, a web page at
                                // the api/doc/google path is opened instead of authorizing. QQ,
                                // Facebook, Twitter and Google+ use the same fallback.
                                if (wechat != null) {
                                    // The fragment itself receives onComplete, onError or onCancel
                                    // for this authorization.
                                    wechat.setPlatformActionListener(MoreLinearFragment.this);
                                    wechat.authorize();
                                } else {
                                    CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                                }
                                break;
                            case 2: // QQ登录
                                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                if (qq != null) {
                                    qq.setPlatformActionListener(MoreLinearFragment.this);
                                    //授权并获取用户信息
                                    qq.authorize();
                                } else {
                                    CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                                }
                                break;
                            case 3: // Facebook登录
                                Platform fb = ShareSDK.getPlatform(Facebook.NAME);
                                if (fb != null) {
                                    fb.setPlatformActionListener(MoreLinearFragment.this);
                                    //授权并获取用户信息
                                    fb.authorize();
                                } else {
                                    CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                                }
                                break;
                            case 4: // Twitter登录
                                Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                                if (twitter != null) {
                                    twitter.setPlatformActionListener(MoreLinearFragment.this);
                                    //授权并获取用户信息
                                    twitter.authorize();
                                } else {
                                    CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                                }
                                break;
                            case 5: // Line登录
                                try {
                                    Intent intent;
                                    // Uses app-to-app login when the LINE app package is installed
                                    // and the browser-based flow otherwise. Both flows request
                                    // only the profile scope.
                                    if (CommonUtil.getInstance().isAppInstalled(activity, "jp.naver.line.android")) {
                                        Logger.info("Login-App-to-App");
                                        intent = LineLoginApi.getLoginIntent(activity, "YOUR_LINE_CHANNEL_ID",
                                                new LineAuthenticationParams.Builder().scopes
                                                        (Arrays.asList(Scope.PROFILE)).botPrompt(LineAuthenticationParams.BotPrompt.normal).build());
                                    } else {
                                        Logger.info("Login-web");
                                        intent = LineLoginApi.getLoginIntentWithoutLineAppAuth(activity, "YOUR_LINE_CHANNEL_ID",
                                                new LineAuthenticationParams.Builder().scopes
                                                        (Arrays.asList(Scope.PROFILE)).botPrompt(LineAuthenticationParams.BotPrompt.normal).build());
                                    }
                                    // Request code 1008 routes the result to the LINE branch of
                                    // onActivityResult.
                                    startActivityForResult(intent, 1008);
                                } catch (Exception e) {
                                    //拉取line生成链接异常
                                    Logger.debug(e.toString());
                                }
                                break;
                            case 6: // Google+登录
                                Platform googlePlus = ShareSDK.getPlatform(GooglePlus.NAME);
                                if (googlePlus != null) {
                                    googlePlus.setPlatformActionListener(MoreLinearFragment.this);
                                    //授权并获取用户信息
                                    googlePlus.authorize();
                                } else {
                                    CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
                new XPopup.Builder(activity)
                        .asCustom(popup)
                        .show();
                break;
            case R.id.tvUserPPNum: //复制用户编号
                // Copies the number exactly as currently displayed. The outcome is reported only
                // by a toast or a debug log.
                boolean isCopied = CommonUtil.getInstance().copyToClipboard(activity, userPpNumText.getText().toString());
                if (isCopied) {
                    ToastUtils.showText(getResources().getString(R.string.notes_Text_copied_to_clipboard));
                } else {
                    Logger.debug("copied failed");
                }
                break;
            case R.id.llYoutube: //油管
                EventReporter.getInstance().reportLanguageEvent("点击油管");
                EventReporter.getInstance().reportLanguageEvent("click_Aliexpress");
                // Each social row passes jump2MoreLink both an app package name and a web URL for
                // the same destination.
                presenter.jump2MoreLink(activity, "com.google.android.youtube", "https://www.youtube.com/c/ExampleBrand");
                break;
            case R.id.llAliexpress: //速卖通
                // Uses the same three-way user-type analytics as the other social rows, followed
                // by a per-row click event.
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_社交账号入口");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_社交账号");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_社交账号");
                }
                EventReporter.getInstance().reportLanguageEvent("click_Aliexpress");
                presenter.jump2MoreLink(activity, "com.alibaba.aliexpresshd", "https://shop.example/store/1000000");
                break;
            case R.id.llFacebook://facebook
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_社交账号入口");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_社交账号");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_社交账号");
                }
                EventReporter.getInstance().reportLanguageEvent("click_Facebook");
                presenter.jump2MoreLink(activity, "com.facebook.katana", "https://www.facebook.com/examplebrand/");
                break;
            case R.id.llTwitter://twitter
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_社交账号入口");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_社交账号");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_社交账号");
                }
                EventReporter.getInstance().reportLanguageEvent("click_Twitter");
                presenter.jump2MoreLink(activity, "com.twitter.android", "https://twitter.com/_ExampleBrand_");
                break;
            case R.id.llInstagram://instagram
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_社交账号入口");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_社交账号");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_社交账号");
                }
                EventReporter.getInstance().reportLanguageEvent("click_Instagram");
                presenter.jump2MoreLink(activity, "com.instagram.android", "https://www.instagram.com/examplebrand_global/");
                break;

            case R.id.itemMessage: //消息
                MessageActivity.start(activity);
                break;
            case R.id.itemLanguage: //语言
                // Opens the language screen only when two conditions hold: the language guide has
                // been dismissed, so the preference is false, and the flag has been re-armed. For
                // example, on first run the tap after the guide only sets the flag back to true,
                // and the next tap opens the screen.
                if (!PreferencesUtils.getBoolean("shadow_language_guide_device", true) && languageGuideEnabled) {
                    LanguageActivity.start(activity);
                }
                languageGuideEnabled = true;
                break;
            case R.id.itemOperationalVideo: //操作视频
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_操作视频");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_操作视频");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_操作视频");
                }
                OperationalVideoActivity.launch(activity, "", "owner");
                break;
            // The menu row and the website link share one action: analytics under the
            // social-account label, then openSocialAccounts.
            case R.id.itemOfficialWebsite: //官方网址
            case R.id.llWebsite:
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_社交账号入口");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_社交账号");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_社交账号");
                }
                CommonUtil.getInstance().openSocialAccounts(activity);
                break;
            case R.id.itemFAQ: //帮助和反馈
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_FAQ");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_FAQ");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_FAQ");
                }
                HelpActivity.start(activity);
                break;
            case R.id.itemFeedback: //反馈
                // Uses the same gating as the language row, keyed on the feedback guide
                // preference. Analytics is reported only when the screen actually opens.
                if (!PreferencesUtils.getBoolean("shadow_feedback_guide_device", true) && feedbackGuideEnabled) {
                    if (userType == 0) {
                        EventReporter.getInstance().reportLanguageEvent("P_意见反馈");
                    } else if (userType == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_个人中心_意见反馈");
                    } else if (userType == 3) {
                        EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_意见反馈");
                    }
                    FeedbackActivity.startWithFeedbackType(activity, false); //直接反馈
                }
                feedbackGuideEnabled = true;
                break;
            case R.id.itemSettings://设置
                if (userType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("P_设置");
                } else if (userType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("A4_个人中心_设置");
                } else if (userType == 3) {
                    EventReporter.getInstance().reportLanguageEvent("词典笔_个人中心_设置");
                }
                SettingsActivity.start(activity);
                break;
            // businessEntity is whatever showCooperation last stored, so it can be null here.
            case R.id.flBusinessCooperation: //商务合作广告
                EventReporter.getInstance().reportLanguageEvent("我的_商务合作");
                BusinessCooperationActivity.start(activity, businessEntity);
                break;
            default:
                break;
        }
    }

    /**
     * 显示语言引导页
     */
    private void showLanguageGuide() {
        // Anchors the language guide above the language row. Dismissing it is the only place in
        // this fragment that clears the language guide preference, which handleClick requires
        // before opening the language screen.
        CommonUtil.getInstance().showNewbieGuide(activity, languageItem, R.layout.shadow_guide_more_language, NewbieGuideView.Style.RECT,
                NewbieGuideManager.Position.ToTop, new NewbieGuideManager.OnGuideDismissListener() {
                    @Override
                    public void onDismiss() {
                        PreferencesUtils.putBoolean("shadow_language_guide_device", false);
                    }
                });
    }

    @Override
    public void initData(Bundle savedState) {
        // Fills the eight menu rows. The background index is 0 for the first row, 2 for the last
        // and 1 for the rest, and only the settings row hides its divider line.
        setupMenuItem(messageItem, 0, R.string.mine_Message, R.mipmap.hw_icon_mine_news_24, true);
        setupMenuItem(languageItem, 1, R.string.mine_Language, R.mipmap.hw_icon_mine_yuyan_24, true);
        setupMenuItem(operationalVideoItem, 1, R.string.mine_Operation_video, R.mipmap.hw_icon_mine_czsp_24, true);
        setupMenuItem(manualItem, 1, R.string.mine_Instruction_manual, R.mipmap.more_ic_manual_nor, true);
        setupMenuItem(helpItem, 1, R.string.mine_Help_and_Feedback, R.mipmap.hw_icon_mine_cjwt_24, true);
        setupMenuItem(feedbackItem, 1, R.string.mine_Feedback, R.mipmap.hw_icon_mine_fankui_24, true);
        setupMenuItem(websiteItem, 1, R.string.home_Website_Print, R.mipmap.more_ic_website_nor, true);
        setupMenuItem(settingsItem, 2, R.string.mine_Settings, R.mipmap.hw_icon_mine_shezhi_24, false);
    }

    /**
     * Sets title, icon and divider for one row. The icon resource id doubles as the row key that
     * selects any extra text.
     */
    private void setupMenuItem(CommonMoreItemLinearView menuItem, int background, int itemNameResId, int iconResId, boolean showLine) {
        menuItem.setRootViewBg(background);
        menuItem.setTitle(getResources().getString(itemNameResId));
        // Language row: the subtitle is the remark of the LanguageEntity saved in preferences, or
        // empty when none is stored.
        if (R.mipmap.hw_icon_mine_yuyan_24 == iconResId) { //语言
            LanguageEntity languageEntity = (LanguageEntity) PreferencesUtils.getEntity("languageEntity", LanguageEntity.class);
            menuItem.setSubtitle(true, languageEntity != null ? languageEntity.getRemark() : "");
        } else if (R.mipmap.hw_icon_mine_news_24 == iconResId) {
            // Message row: the badge shows only for a positive count and uses the raw number, so
            // 150 shows as 150. The onEvent path caps the count at 99+ instead.
            int unreadCount = mainActivity.getUnreadCount();
            menuItem.setHint(unreadCount > 0, String.format("%d", unreadCount));
        } else {
            // Every other row clears its subtitle.
            menuItem.setSubtitle(false, "");
        }
        menuItem.setIcon(iconResId);
        menuItem.setLineVisibility(showLine);
    }


    @Override
    protected FragmentMoreLinearBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent container; the two
        // parameters are not used.
        return FragmentMoreLinearBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches binding views in fields. This must run before initData, showCooperation,
        // onRefreshComplete or onEvent, because they read these fields rather than the binding.
        rootView = binding.frameContainer;
        scrollView = binding.scrollView;

        loggedInLayout = binding.llLoggedView;
        avatarImage = binding.imgHeadPortrait;
        loginPrompt = binding.tvLogin;
        nicknameText = binding.tvUserName;
        userPpNumText = binding.tvUserPPNum;

        messageItem = binding.itemMessage;
        languageItem = binding.itemLanguage;
        operationalVideoItem = binding.itemOperationalVideo;
        manualItem = binding.itemInstructionManual;
        helpItem = binding.itemFAQ;
        feedbackItem = binding.itemFeedback;
        websiteItem = binding.itemOfficialWebsite;
        settingsItem = binding.itemSettings;

        businessCooperationCard = binding.cvBusinessCooperation;
        businessImage = binding.imgBusinessCooperation;
        businessTitle = binding.tvBusinessCooperation;
    }


    @Override
    protected void initData() {
        // Every clickable view shares handleClick, which branches on the view id.
        binding.imgHeadPortrait.setOnClickListener(v -> handleClick(v));
        binding.tvLogin.setOnClickListener(v -> handleClick(v));//登录
        binding.tvUserPPNum.setOnClickListener(v -> handleClick(v));//个人编号
        binding.llYoutube.setOnClickListener(v -> handleClick(v));//油管
        binding.llAliexpress.setOnClickListener(v -> handleClick(v));//速卖通
        binding.llFacebook.setOnClickListener(v -> handleClick(v));//Facebook
        binding.llTwitter.setOnClickListener(v -> handleClick(v));//Twitter
        binding.llInstagram.setOnClickListener(v -> handleClick(v));//Instagram
        binding.itemMessage.setOnClickListener(v -> handleClick(v));//消息
        binding.itemLanguage.setOnClickListener(v -> handleClick(v));//语言
        binding.itemOperationalVideo.setOnClickListener(v -> handleClick(v));//操作视频
        binding.itemInstructionManual.setOnClickListener(v -> handleClick(v));//说明书
        binding.itemFAQ.setOnClickListener(v -> handleClick(v));//帮助
        binding.itemFeedback.setOnClickListener(v -> handleClick(v));//反馈
        binding.itemOfficialWebsite.setOnClickListener(v -> handleClick(v));//官方网站
        binding.llWebsite.setOnClickListener(v -> handleClick(v));
        binding.itemSettings.setOnClickListener(v -> handleClick(v));//设置
        binding.flBusinessCooperation.setOnClickListener(v -> handleClick(v));//商务合作广告
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component, with this fragment as both view and
        // fragment, then injects the @Inject fields such as commonPresenter.
        DaggerMoreLinearComponent.builder()
                .appComponent(appComponent)
                .fragmentView(this)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCooperation(BusinessCooperationEntity entity) {
        try {
            // Stored before the null check, so a null result also replaces any earlier entity.
            businessEntity = entity;
            // The card is only ever made visible here; a null entity leaves its current visibility
            // unchanged.
            if (entity != null) {
                businessCooperationCard.setVisibility(View.VISIBLE);
                String face_img = entity.getFace_img();
                // face_img is loaded through the app component's image loader, with a placeholder
                // shown until the image arrives.
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.builder().withUrl(face_img).withPlaceholderRes(R.mipmap.more_business_cooperation_img).withImageView(businessImage).build();
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, imageRequestBuilder);
                BusinessCooperationEntity.Data desc = entity.getDesc();
                // Falls back to the default business cooperation title when desc is null or its
                // title is empty.
                if (desc != null && !TextUtils.isEmpty(desc.getTitle())) {
                    businessTitle.setText(desc.getTitle());
                } else {
                    businessTitle.setText(R.string.str_mine_business_cooperation);
                }
            }
        } catch (Exception e) {
            // Any failure while binding the card is only printed, and the rest of the fragment
            // keeps working.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshComplete() {
        // Switches the header to the logged-in state using AppSession. userInfo must be non-null;
        // onLazyInitView checks this before calling.
        Logger.debug("onLoginSuccess");
        loggedInLayout.setVisibility(View.VISIBLE);
        loginPrompt.setVisibility(View.GONE);
        UserInfoEntity userInfo = AppSession.getInstance().getUserInfo();
        // The avatar is circle-cropped, and the logo serves as both the placeholder and the error
        // image.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageRequestBuilder.builder().withUrl(userInfo.getProfile_image_url())
                .withRequestOptions(new RequestOptions().circleCrop()).withImageView(avatarImage)
                .withPlaceholderRes(R.mipmap.alx_logo_48_ico).withErrorRes(R.mipmap.alx_logo_48_ico).build());
        nicknameText.setText(userInfo.getScreen_name());
        // The note number is what tvUserPPNum shows and what a tap on it copies.
        userPpNumText.setText(userInfo.getNote_num());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread; codes without a case are ignored.
        switch (event.getEventCode()) {
            case 10211://节日皮肤
                try {
                    // Festival type 23 selects the Christmas background. A missing skin or any
                    // other type restores the default, the same choice onLazyInitView makes.
                    FestivalSkinEntity skin = (FestivalSkinEntity) PreferencesUtils.getObject(activity, "KEY_NAME_FESTIVAL_SKIN");
                    if (skin != null && skin.getFestival_type() == 23) {
                        rootView.setBackgroundResource(R.mipmap.home_bg_christmas);
                    } else {
                        rootView.setBackgroundResource(R.mipmap.hw_bg_mine_ditu);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10136:
                //更新用户信息
                onRefreshComplete();
                break;
            case 10151:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);// 滚动到底部
                    }
                });
                break;
            case 10152:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);// 滚动到顶部
                    }
                });
                break;
            // Restores the logged-out header: default avatar, login prompt visible and account
            // layout hidden. This also re-enables login taps.
            case 10130:
                avatarImage.setImageResource(R.mipmap.alx_logo_48_ico);
                loginPrompt.setVisibility(View.VISIBLE);
                loggedInLayout.setVisibility(View.GONE);
                break;
            case 10159://消息未读数量
                try {
                    // The payload must be an Integer; any other type is caught and ignored. A
                    // count of 0 hides the badge, and counts above 99 show 99+, so 120 becomes
                    // 99+.
                    int unreadCount = (int) event.getMessage();
                    if (this.messageItem != null) {
                        //可显示的系统通知消息
                        this.messageItem.setHint(unreadCount > 0, unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 授权取消回调
     */
    @Override
    public void onCancel(Platform platform, int action) {
        // The toast is posted through ThreadUtils.runOnUiThread, so it runs on the main thread
        // whichever thread delivers the callback.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showText(getResources().getString(R.string.login_cancel));
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        // Callbacks without a platform database are ignored.
        if (platform == null || platform.getDb() == null) {
            return;
        }
        // WeChat and Google+ can report completion with no user map. In that case the code
        // requests the profile with showUser(null) and returns, so only a call that carries a map
        // goes on to login.
        if (platform.getDb().getPlatformNname().equals(Wechat.NAME) && map == null) {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.showUser(null);
            return;
        } else if (platform.getDb().getPlatformNname().equals(GooglePlus.NAME) && map == null) {
            Logger.debug("====================");
            Platform wechat = ShareSDK.getPlatform(GooglePlus.NAME);
            wechat.showUser(null);
            return;
        }
        String nickName = "";
        String iconurl = "";
        String gender = "";
        String uid = "";
        // Name, icon and gender come from the platform database; where the uid comes from depends
        // on the platform.
        PlatformDb platformDb = platform.getDb();
        String name = platformDb.getUserName();
        String iconUrl = platformDb.getUserIcon();
        String genders = platformDb.getUserGender();
        if (platformDb.getPlatformNname().equals(Wechat.NAME)) {
            // WeChat uses the unionid entry of the map as the uid.
            uid = (String) map.get("unionid");
        } else if (platformDb.getPlatformNname().equals(GooglePlus.NAME)) {
            // Google+ reads the picture and id entries from the map, each in its own try so that a
            // failed cast of one keeps the other. The map's picture replaces the database icon.
            try {
                iconUrl = (String) map.get("picture");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                uid = (String) map.get("id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // All other platforms take the uid from the database.
            uid = platformDb.getUserId();
        }
        Logger.debug("nickName = " + name + "，iconurl = " + iconUrl + "，gender = " + genders + "，uid = " + uid);
        //判断是否有效数据,进行网络请求
        if (!TextUtils.isEmpty(name)) {
            nickName = name;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            iconurl = iconUrl;
        }
        if (!TextUtils.isEmpty(genders)) {
            gender = genders;
        }
        // A null or empty uid becomes an empty string, so login never receives a null uid.
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        // The chosen icon URL is stored through setChannel before login.
        AppSession.getInstance().setChannel(iconurl);
        int genderCode = 0;
        // Gender code: m gives 1, f gives 2, and anything else, including empty, gives 0.
        if ("m".equals(gender)) {
            genderCode = 1;
        } else if ("f".equals(gender)) {
            genderCode = 2;
        }
        // loginType is the popup position saved in handleClick.
        presenter.login(nickName, iconurl, genderCode, uid, loginType);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        // platform must be non-null, because its name is read before the toast is posted.
        String platformName = platform.getName();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = throwable.getMessage();
                // A message containing Service is forbidden currently shows the Google server
                // hint. Otherwise the toast is the platform name followed by the failure text, so
                // Twitter gives Twitter and the text; an empty or default name leaves only a
                // leading space before the text.
                if (message != null && message.contains("Service is forbidden currently")) {
                    ToastUtils.showText(getResources().getString(R.string.mine_authorized_google_server_hint));
                } else {
                    ToastUtils.showText(String.format("%s %s"
                            , TextUtils.isEmpty(platformName) || "default".equalsIgnoreCase(platformName) ? "" : platformName
                            , getResources().getString(R.string.login_failed)));
                }
            }
        });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Runs the deferred setup in order: skin background, header state, business ad request,
        // then the guide sequence.
        super.onLazyInitView(savedInstanceState);
        try {
            FestivalSkinEntity skin = (FestivalSkinEntity) PreferencesUtils.getObject(activity, "KEY_NAME_FESTIVAL_SKIN");
            if (skin != null && skin.getFestival_type() == 23) {
                rootView.setBackgroundResource(R.mipmap.home_bg_christmas);
            } else {
                rootView.setBackgroundResource(R.mipmap.hw_bg_mine_ditu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a session user the header stays logged-out; otherwise onRefreshComplete fills
        // it.
        if (AppSession.getInstance().getUserInfo() == null) {
            loginPrompt.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);
        } else {
            onRefreshComplete();
        }
        presenter.getBusinessAd();
        // On first run the feedback guide preference is still true. Both row flags are cleared,
        // and three guides chain through dismiss listeners: first below the message row, then
        // above the feedback row, then the language guide.
        if (PreferencesUtils.getBoolean("shadow_feedback_guide_device", true)) {
            feedbackGuideEnabled = false;
            languageGuideEnabled = false;
            CommonUtil.getInstance().showNewbieGuideWithFlag(activity, messageItem, R.layout.shadow_guide_more_first, NewbieGuideView.Style.RECT,
                    NewbieGuideManager.Position.ToBottom, true, new NewbieGuideManager.OnGuideDismissListener() {
                        @Override
                        public void onDismiss() {
                            CommonUtil.getInstance().showNewbieGuide(activity, feedbackItem, R.layout.shadow_guide_more_feedback, NewbieGuideView.Style.RECT,
                                    NewbieGuideManager.Position.ToTop, new NewbieGuideManager.OnGuideDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // The feedback preference is cleared before the
                                            // language guide shows. If the language guide is never
                                            // dismissed, the next run skips to the else branch
                                            // below.
                                            PreferencesUtils.putBoolean("shadow_feedback_guide_device", false);
                                            showLanguageGuide();
                                        }
                                    });
                        }
                    });
        } else if (PreferencesUtils.getBoolean("shadow_language_guide_device", true)) {
            // Feedback guide already dismissed but language guide pending: only the language flag
            // is cleared. The intro guide is anchored below the feedback row before the language
            // guide follows.
            languageGuideEnabled = false;
            CommonUtil.getInstance().showNewbieGuideWithFlag(activity, feedbackItem, R.layout.shadow_guide_more_first, NewbieGuideView.Style.RECT,
                    NewbieGuideManager.Position.ToBottom, true, new NewbieGuideManager.OnGuideDismissListener() {
                        @Override
                        public void onDismiss() {
                            showLanguageGuide();
                        }
                    });
        }
    }


    @Override
    public void killMyself() {

    }

    @Override
    public CommonFragmentPresenter getCommonFragmentPresenter() {
        // Returns the instance injected by setupFragmentComponent.
        return commonPresenter;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, so the status bar uses dark text and
        // the rootActionbar view is kept clear of it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .titleBar(R.id.rootActionbar)    //解决状态栏和布局重叠问题
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1008 is the request code used to start LINE login in handleClick.
        if (requestCode == 1008) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result);
            // Only SUCCESS with a profile logs in. CANCEL shows the cancel toast, and every other
            // response code shows the failure toast.
            switch (result.getResponseCode()) {
                case SUCCESS:
                    // 登录成功，从返回值获取ID和显示名称
                    LineProfile profile = result.getLineProfile();
                    // A success that carries no profile does nothing.
                    if (profile != null) {
                        String displayNname = profile.getDisplayName();
                        String uid = profile.getUserId();
                        String iconurl = "";
                        // The picture URL is converted to a string; if that throws, the path part
                        // of the URL is used instead.
                        try {
                            if (profile.getPictureUrl() != null) {
                                iconurl = profile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (profile.getPictureUrl() != null) {
                                iconurl = profile.getPictureUrl().getPath();//如果 toString() 方法有异常，则使用getPath() 方法返回 null or string
                            }
                        }
                        presenter.login(displayNname, iconurl, 0, uid, 5);//0：不清楚性别，5：line登录方式
                    }
                    break;
                case CANCEL://取消登录
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                case SERVER_ERROR:
                case NETWORK_ERROR:
                case INTERNAL_ERROR:
                default:

                    // 登录失败
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) {
            //googleSignIn
            Logger.debug("setActivityResultGoogle");
            // Results with request code 1012 are read as a Google Sign-In result.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }
            try {
                // getResult throws ApiException when sign-in failed; the exception is logged and
                // login is skipped.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // 登录成功
                String nickName = account.getGivenName();
                String displayNname = account.getDisplayName();
                Uri url = account.getPhotoUrl();
                account.getEmail();
                String uid = account.getId();
                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayNname);
                // Display name, photo URL (empty when absent) and account id go to login with
                // gender 0 and login type 6, the same type the Google+ popup entry uses.
                presenter.login(displayNname, url != null ? url.toString() : "", 0, uid, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }
        }

    }


}
