/*
 * Shows a web page or HTML fragment in a WebView under a white title bar, and also serves as the
 * account-cancellation screen. onCreate sets up progress, fullscreen video and link handling. It
 * then picks a source from intent extras: a URL, the key "api/doc/google" fetched through
 * CommonPresenter into onGoogleLoaded, inline HTML, or stored intro HTML chosen by title. When the
 * title equals the account-cancellation string, initData(Bundle) shows a confirm/cancel panel and
 * requests rich text, which arrives in showCancelDetail. Confirming calls onAccountCancellation,
 * and showCancelResult closes the screen on success.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityCommonWebBinding;
import com.welmelio.peripage.mvp.model.entity.CancellatioRichEntity;
import com.welmelio.peripage.mvp.model.entity.GetGoogleEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CommonWebPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAccountCancellationHintPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WebViewConfigurator;

import java.lang.reflect.Method;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.di.DaggerCommonWebComponent;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.CommonWebView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import log.Logger;

public class CommonWebActivity extends BaseBindingActivity<CommonWebPresenter, ActivityCommonWebBinding>
        implements CommonWebView, CallbackView {

    /**
     * Injected by setupActivityComponent and used only to fetch the content for the
     * "api/doc/google" key.
     */
    @Inject
    CommonPresenter commonPresenter;

    private View contentBackground;
    private View titleBarView;
    private TextView titleText;
    private WebView webView;
    private FrameLayout fullscreenContainer;
    private ProgressBar progressBar;
    private LinearLayout cancellationPanel;

    /**
     * Read from the intent in initData(Bundle). It also selects the cancellation layout and, in
     * onCreate, the intro-HTML branch, so it must match the localized resource strings exactly.
     */
    private String title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers this activity as both cancellationView and callbackView of the component so
        // presenters can call back into it; commonPresenter stays null until inject runs.
        DaggerCommonWebComponent.builder()
                .appComponent(appComponent)
                .cancellationView(this)
                .callbackView(this)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        // onCreate and the WebView callbacks read these fields, so they must be assigned before
        // any of them run.
        contentBackground = binding.rootView1;
        titleBarView = binding.rootActionbar;
        titleText = binding.tvTitle;
        webView = binding.webView;
        fullscreenContainer = binding.flVideoContainer;
        progressBar = binding.progressBar;
        cancellationPanel = binding.llCancellation;
    }

    @Override
    protected void initData() {
        // All three buttons share onViewClick, which tells them apart by view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvConfirmCancellation.setOnClickListener(this::onViewClick);
        binding.tvCancelCancellation.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityCommonWebBinding createViewBinding() {
        return ActivityCommonWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Offsets rootActionbar below the status bar and uses dark status icons to suit the white
        // title background set next.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        titleBarView.setBackgroundResource(R.color.colorFFFFFF);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        // Compares with the localized string, so a null or differently worded title hides the
        // panel. For example, launching with a title equal to R.string.str_account_cancellation
        // shows the panel and paints rootView1 with colorF5F9FA.
        if (getResources().getString(R.string.str_account_cancellation).equals(title)) {
            cancellationPanel.setVisibility(View.VISIBLE);
            contentBackground.setBackgroundColor(getResources().getColor(R.color.colorF5F9FA));
        } else {
            cancellationPanel.setVisibility(View.GONE);
        }
        if (getResources().getString(R.string.str_account_cancellation).equals(title)) {
            // The WebView is made fully transparent so the background set on rootView1 shows
            // behind the cancellation text; getBackground() may return null, which the catch
            // absorbs.
            webView.setBackgroundColor(0x00000000);
            try {
                webView.getBackground().setAlpha(0);// 设置背景色及透明度
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loading dialog stays up until showCancelDetail hides it on a null result or
            // hideLoading is called.
            showLoading();
            presenter.getCancellatioRich();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webView and titleText must already be bound when super.onCreate returns; otherwise the
        // calls below throw.
        WebSettings settings = WebViewConfigurator.getInstance().configureAndGetSettings(this, webView);
        //设置文件URL不可跨域访问
        try {
            // Turns off universal access from file URLs through reflection, so pages loaded from
            // file: URLs cannot read other origins. If the method cannot be found or invoked, the
            // exception is printed and the default setting remains.
            Method m = settings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            if (m != null) {
                m.invoke(settings, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.getText().toString();

        webView.setWebChromeClient(new WebChromeClient() {

            //进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    // Progress 100 hides the bar; any lower value, e.g. 40, keeps it visible and
                    // sets it to 40.
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Rotates the screen, hides the WebView and moves the page's fullscreen view, such
                // as a video, into fullscreenContainer; onHideCustomView reverses each step.
                toggleOrientation();
                webView.setVisibility(View.GONE);
                fullscreenContainer.setVisibility(View.VISIBLE);
                fullscreenContainer.addView(view);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                toggleOrientation();
                webView.setVisibility(View.VISIBLE);
                fullscreenContainer.setVisibility(View.GONE);
                // Emptying the container releases the fullscreen view so a later onShowCustomView
                // can add a fresh one.
                fullscreenContainer.removeAllViews();
                super.onHideCustomView();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with this app scheme is replaced by loading a fixed web address;
                // returning true stops the WebView from loading the original link.
                if (url.startsWith("snssdk")) {
                    webView.loadUrl("https://www.iesdouyin.com/");
                    return true;
                }else if (url.startsWith("https://mp.weixin.qq.com/mp/profile_ext")) {
                    return true;
                }
                // Any link not starting with http is treated as an intent URI and handed to
                // another app instead of the WebView.
                if (!(url.startsWith("http") || url.startsWith("https"))) {
                    try {
                        // 以下固定写法
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        // Clearing component and selector and adding BROWSABLE means only
                        // activities that accept browsable links can receive the intent, not a
                        // class named inside the URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // When no app handles the scheme, parsing or startActivity throws.
                        // Returning true still keeps the WebView from trying to load a scheme it
                        // cannot show.
                        e.printStackTrace();
                        // 没有安装该app时，执行该操作，对没有安装App的情况进行处理
                        return true;
                    }
                }
                // http and https links get the default handling, which lets the WebView load them
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The framework's default for this overload forwards to the String overload above,
                // so newer platform versions apply the same link rules.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        String webUrl = getIntent().getStringExtra("web_url");

        // A non-empty web_url wins; web_content and the intro page are used only when the URL
        // extra is null or empty.
        if (!TextUtils.isEmpty(webUrl)) {
            // This value is a key, not a loadable URL: the HTML is fetched through
            // commonPresenter.getGoogle and shown in onGoogleLoaded.
            if ("api/doc/google".equals(webUrl)) {
                commonPresenter.getGoogle();
            } else {
                webView.loadUrl(webUrl);

                // For URLs containing this host, the page is loaded and an app link is also
                // opened. If no app handles it, the exception is printed and the web page stays.
                if (webUrl.contains("luckygo.ews.m.jaeapp.com")){
                    try {
                        Intent in = Intent.parseUri("taobao://luckygo.ews.m.jaeapp.com/?i=LHzSDzMBzRFzLDzSEzLDzRJzLIzRGzLGzSC", Intent.URI_INTENT_SCHEME);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        in.addCategory("android.intent.category.BROWSABLE");
                        in.setComponent(null);
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            String webContent = getIntent().getStringExtra("web_content");
            if (!TextUtils.isEmpty(webContent)) {
                webContent = wrapHtmlContent(webContent);
                // With a null base URL, relative links and images in the fragment have no origin
                // to resolve against.
                webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
            }else if(getResources().getString(R.string.str_plp_mileage_introduction).equals(title)){
                webContent = wrapIntroHtml(PreferencesUtils.getString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", ""));
                // The cast requires the WebView's layout params to be LinearLayout params. All
                // margins are zeroed, and for language id 18 the start and end margins are zeroed
                // as well.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)webView.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                if(LanguageManager.getInstance().getCurrentLanguageId() == 18){
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }
                webView.setLayoutParams(layoutParams);
                webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Wraps a fragment with a device-width viewport and an image rule that caps width at the view.
     * For example, a 1200px-wide image in a 360px-wide view is drawn 360px wide, with its height
     * scaled to match.
     */
    private String wrapHtmlContent(String webContent) {
        return "<head> <meta  name=\"viewport\" content=\"width=device-width\" /> <style>img{max-width:100% !important;height:auto;}</style>" + webContent +
                "</head>";
    }

    /**
     * Produces the same markup as wrapHtmlContent and is used only for the stored intro HTML.
     */
    private String wrapIntroHtml(String webContent) {
        return "<head> <meta  name=\"viewport\" content=\"width=device-width\" /> <style>img{max-width:100% !important;height:auto;}</style>" + webContent +
                "</head>";
    }


    @Override
    public void onGoogleLoaded(GetGoogleEntity data) {
        // A null entity means the fetch failed, so only a toast is shown and the page stays blank.
        if (null != data) {
            String htmlContent = wrapHtmlContent(data.getContent());
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        } else {
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
        }
    }

    public void onViewClick(View view) {
        // Repeated taps that ClickUtils counts as too fast are dropped, so a double tap cannot
        // open two popups.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.close
                || view.getId() == R.id.tvCancelCancellation) {
            // Both the close icon and the cancel button simply leave without cancelling the
            // account.
            finish();
        } else if (view.getId() == R.id.tvConfirmCancellation) {
            // The popup cannot be closed by back or by touching outside. Its callback ignores the
            // boolean and always asks the presenter to cancel the account.
            CustomAccountCancellationHintPopup accountCancellationHintPopup = new CustomAccountCancellationHintPopup(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean bo) {
                    presenter.onAccountCancellation();
                }
            });
            new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(accountCancellationHintPopup).show();
        }
    }

    private void toggleOrientation() {
        // Flips relative to the current orientation, so a show/hide pair toggles twice: starting
        // in portrait, showing a video goes landscape and hiding it returns to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换为横屏
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Logger.debug("横屏");
        }
        //切换为竖屏
        else {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Logger.debug("竖屏");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar and portrait shows it; each branch clears the opposite
        // flag so the two are never set together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it stops loading and releases its
        // resources while the activity is still alive.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Puts the three extras that onCreate and initData(Bundle) read. A non-empty url makes content
     * ignored, and title alone decides whether the cancellation panel or the intro page appears.
     */
    public static void startActivity2(Context context, String url, String title, String content) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("title", title);
        intent.putExtra("web_content", content);
        context.startActivity(intent);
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
    public void showCancelDetail(CancellatioRichEntity data) {
        // On success the cancellation text is loaded into the page; on a null entity the loading
        // dialog is hidden and a failure toast is shown.
        if (null != data) {
            String htmlContent = wrapHtmlContent(data.getContent());
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        } else {
            hideLoading();
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
        }
    }

    @Override
    public void showCancelResult(boolean result, String data) {
        try {
            // Any non-empty server message is shown whether or not cancellation succeeded.
            if (!TextUtils.isEmpty(data)) {
                ToastUtils.showText(data);
            }
            // On success it reports the event through EventReporter, posts event 10281 to EventBus
            // subscribers and closes this screen. On failure the panel stays so the user can try
            // again.
            if(result){
                EventReporter.getInstance().reportLanguageEvent("我的_设置_账号注销_注销成功");
                EventBus.getDefault().post(new MessageEvent(10281));
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
