/*
 * Runs an in-app browser that keeps bookmarks grouped under tags and prints the current page. On
 * start, a URL passed as the "web_url" extra is opened straight away; without one, the presenter
 * is asked for the tag list, and showRecords stores it in the shared webTags list behind the
 * adapter. The screen switches between tag-list mode and page mode by toggling the visibility of
 * the list, WebView, bottom tab bar, login prompt and add-group bar, then calls updateViewState to
 * fix the manage and collect icons. Printing starts from the bottom bar, passes a
 * printer-connection check and a popup that picks the page extent, and ends either in the
 * presenter's PDF conversion or in a bitmap handed to PrintActivity. EventBus messages from other
 * screens open tag links or plain text, or ask to delete a bookmark.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWebsitePrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.WebEntity;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WebsitePrintPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WebTagAdapter;
import com.welmelio.peripage.mvp.ui.weight.WebBottomTabView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAddGroupPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCollectWebPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWebPrintSelectPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.QuestionHtmlBuilder;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WebPageLoader;
import com.welmelio.peripage.util.WebViewConfigurator;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import callback.StringCallback;
import click.ClickUtils;
import contract.CallbackView;
import contract.WebsitePrintView;
import com.jess.arms.di.component.AppComponent;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.di.DaggerWebsitePrintComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 网站打印页面
 *
 */
public class WebsitePrintActivity extends BaseBindingActivity<WebsitePrintPresenter, ActivityWebsitePrintBinding>
        implements WebsitePrintView, TextView.OnEditorActionListener, WebBottomTabView.OnWebPrintClickListener,
        WebBottomTabView.OnWebBottomClickListener, CallbackView {

    /**
     * Prompt shown instead of the add-group bar when getToken() is empty; every branch that shows
     * one of the two hides the other, and in page mode both may be hidden.
     */
    private LinearLayout loginLayout;
    private LinearLayout addGroupLayout;
    private LinearLayout toolbarLayout;
    private ImageView collectIcon;
    private ImageView manageIcon;
    private TextView addGroupText;
    private WebView webView;
    private WebSettings webSettings;
    /**
     * Id of the bookmark whose address matches the loaded page, written by isCurrentUrlCollected;
     * the collect button deletes this id only while isCollected is true.
     */
    private int collectedWebId;
    /**
     * Language id read in onCreate; onEditorAction compares it with 4 and 5 to choose a search
     * site for input that is not a URL, outside the China locale.
     */
    private int searchEngine;
    /**
     * Tag groups (WebTagEntity, each holding WebEntity bookmarks) shared by the adapter, the
     * collect popup and the URL check; showRecords clears and refills this same instance rather
     * than replacing it.
     */
    private List webTags;
    /**
     * Presenter used for the not-logged-in redirect and for third-party login, and returned by
     * getPresenter.
     */
    CommonPresenter commonPresenter;

    private RecyclerView tagRecyclerView;
   private WebTagAdapter webTagAdapter;
    private EditText urlEditText;
    private ProgressBar progressBar;

    private WebBottomTabView bottomTabView;


    private View rootView;
    private FrameLayout contentFrame;
 /**
  * Width of contentFrame, read once after the first layout in initData and passed to the PDF
  * conversion; it stays 0 unless connect mode 2 and device type 2, which is also the only case in
  * which printPage reads it.
  */
 private int contentWidth;
     /**
      * Reset to 100 together with webSettings.setTextZoom(100) whenever a new page or text is
      * opened.
      */
     private int textZoom = 100;

    /**
     * Whether the loaded page matches a bookmark; updateCollectIcon recomputes it only when the
     * WebView reports a URL, so otherwise it keeps its previous value.
     */
    private boolean isCollected = false;

    private String searchUrl = "";
    /**
     * Last readable page title from onReceivedTitle, offered as the default name when the page is
     * bookmarked.
     */
    private String pageTitle = "";

    private void setCollectEnabled(boolean enable) {
    }

    /**
     * Regexes removed from proxied HTML by stripUnwantedSpans; the lazy [\s\S]*? makes each match
     * stop at the nearest closing span tag rather than the last one in the page.
     */
    private List getHiddenPatterns() {
        List list = new ArrayList<>();
        list.add("<span id=\"wechat\" [\\s\\S]*?>[\\s\\S]*?<\\/span>");
        return list;
    }

    /**
     * Wires the tag list, the WebView clients, the address field and the keyboard watcher, all
     * through the view fields, so those fields must be assigned before this runs; onCreate calls
     * it after super.onCreate.
     */
    private void initWebView() {
        webTags = new ArrayList<>();
         // The adapter starts without data; setList below hands it the shared webTags list.
         webTagAdapter = new WebTagAdapter(null);
        webTagAdapter.setClickListener(new WebTagAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                // Fast-click guard keyed on the view id, so a double tap does not open two delete
                // popups.
                if (ClickUtils.isFastClick(view.getId())) return;
                // Without a token a tap routes to the login flow; with one it asks whether to
                // delete the tapped tag group.
                if (TextUtils.isEmpty(getToken())) {
                    commonPresenter.onUnLoggedClick(WebsitePrintActivity.this);
                } else {
                    CustomDeletePopup mCustomDeletePopup = new CustomDeletePopup(WebsitePrintActivity.this, new OnSelectListener() {
                        @Override
                        public void onSelect(int position2, String text) {
                            // The position comes from the tap that opened the popup, so the bounds
                            // check skips the delete if the list has since shrunk below it, for
                            // example after a refresh.
                            if (webTags != null && webTags.size() > position) {
                                presenter.deleteWebTag(((WebTagEntity) webTags
                                        .get(position)).getId());
                            }
                        }
                    });
                    new XPopup.Builder(WebsitePrintActivity.this)
                            .asCustom(mCustomDeletePopup)
                            .show();
                }
            }
        });

      LinearLayoutManager  mLinearLayoutManager = new LinearLayoutManager(this);
        tagRecyclerView.setLayoutManager(mLinearLayoutManager);
        tagRecyclerView.setAdapter(webTagAdapter);
        // Nested scrolling is disabled so the list does not take part in a parent's scroll
        // handling.
        tagRecyclerView.setNestedScrollingEnabled(false);
        webTagAdapter.setList(webTags);

        // 使用 WebViewConfigurator 配置 WebView
        WebViewConfigurator configurator = WebViewConfigurator.getInstance();
        // The settings object is kept so openUrl and onEvent can reset the text zoom later.
        webSettings = configurator.configureAndGetSettings(this, webView);

        // The drawing cache is enabled here; printPage enables, builds and disables it again
        // around its own snapshot.
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After every finished load the collect icon is rechecked against the bookmarks,
                // and the bottom bar gets fresh back/forward state and the final URL.
                updateCollectIcon();
                super.onPageFinished(view, url);
                bottomTabView.updateNavState();
                bottomTabView.setUrl(url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; the branches below
                // handle a login deep link, one fixed page, proxied account pages, and everything
                // else.
                Logger.debug("WebsitePrintActivityUrl:" + url);
                // This custom-scheme link cannot load in the WebView, so it goes to whichever
                // installed app handles it via ACTION_VIEW.
                if (url.startsWith("wtloginmqq://ptlogin/qlogin")) {
                    // 处理其他深度链接，例如重定向到浏览器中
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // A null result from resolveActivity means no app can handle the link;
                    // starting it anyway would throw ActivityNotFoundException, so a toast is
                    // shown instead.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        // 没有找到能够处理该深度链接的应用，提示用户
                        ToastUtils.show(getString(R.string.str_install_a_browser_first));
                    }
                    return true; // 不处理其他深度链接，返回true表示拦截
                } else if (url.equals("https://drive.wps.cn/latest")) {
                    // This exact page restores page mode by hand before loading it, because the
                    // login branch of onGoBackRequested may have hidden the WebView and bottom
                    // bar.
                    webView.setVisibility(View.VISIBLE);
                    bottomTabView.setVisibility(View.VISIBLE);
                    loginLayout.setVisibility(View.GONE);
                    addGroupLayout.setVisibility(View.GONE);
                    webView.loadUrl(url);
                    return true; // 不处理其他深度链接，返回true表示拦截

                } else if (url.startsWith("https://account.wps.cn/v1/")) {
                    // These pages are fetched as text by WebPageLoader instead of the WebView, so
                    // stripUnwantedSpans can edit them before display; loadDataWithBaseURL keeps
                    // the original URL as base so relative links and resources still resolve.
                    WebPageLoader.loadHtml(url, new StringCallback() {
                        @Override
                        public void onResult(String htmlContent) {
                            // 在 UI 线程更新 WebView
                            if (!TextUtils.isEmpty(htmlContent)) {
                                // The WebView must be touched on the UI thread, so the filtering
                                // and loading are posted there; empty content leaves the current
                                // page as it is.
                                WebsitePrintActivity.this.runOnUiThread(() -> {
                                    String html = stripUnwantedSpans(htmlContent);
                                    webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);

                                });
                            }
                        }
                    });
                    return true; // 不处理其他深度链接，返回true表示拦截

                } else {
                    // 非 wps.cn/drive/latest 链接，其他正常链接，使用WebView加载
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        return true; // 不加载非http/https的url
                    }
                    // Plain http(s) links fall through to the default handling, which lets the
                    // WebView load them normally.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at exactly 100; any smaller value shows it and moves it
                // to that percentage.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that start with "http" are ignored, so a page that reports its address as
                // title keeps the previous readable title.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    pageTitle = title;
                }
            }
        });
        urlEditText.setOnEditorActionListener(this);
        //隐藏和显示键盘时，隐藏或者显示输入框光标
        KeyboardUtils.watch(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                urlEditText.setCursorVisible(false);
            }

            @Override
            public void keyBoardShow(int height) {
                urlEditText.setCursorVisible(true);
            }
        });

        // The bottom bar gets the WebView so its back/forward controls and updateNavState act on
        // it.
        bottomTabView.setWebView(webView);
    }

    /**
     * 检查当前 URL 是否已被收藏，并通过 webEntity 获取收藏 ID
     */
    private boolean isCurrentUrlCollected() {
        // Compares every bookmark in every tag group against both the current and the original URL
        // after turning "&amp;" into "&", so a stored "a?x=1&amp;y=2" matches a loaded
        // "a?x=1&y=2"; the first match wins and stores its id in collectedWebId, and
        // updateCollectIcon wraps the call in a try.
        for (WebTagEntity tag : (List<WebTagEntity>) webTags) {
            for (WebEntity web : tag.getWeb()) {
                Logger.debug("web.getWebsite():" + web.getWebsite());
                String webUrl = web.getWebsite().replace("&amp;", "&");
                String currentUrl = webView.getUrl().replace("&amp;", "&");
                String originalUrl = webView.getOriginalUrl().replace("&amp;", "&");
                if (currentUrl.equals(webUrl) || originalUrl.equals(webUrl)) {
                    collectedWebId = web.getId(); // 保存网页对象的收藏 ID
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 启动网站打印页面
     */
    public static void start(Context context) {
        // Opens the browser in tag-list mode; onCreate finds no "web_url" extra and loads the
        // tags.
        Intent intent = new Intent(context, WebsitePrintActivity.class);
        context.startActivity(intent);
    }

    /**
     * 带参启动
     */
    public static void startWithUrl(Context context, String url) {
        // The "web_url" extra makes onCreate open this address at once instead of loading the tag
        // list.
        Intent intent = new Intent(context, WebsitePrintActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * 打开指定 URL 并处理 WebView 状态
     */
    private void openUrl(String url) {
        // Switches to page mode: list hidden, WebView and bottom bar shown, login and add-group
        // bars hidden.
        tagRecyclerView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE); // 显示 WebView
        bottomTabView.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.GONE);
        addGroupLayout.setVisibility(View.GONE);
        textZoom = 100;
        webSettings.setTextZoom(100);
        webView.loadUrl(url); // 加载网页
        setCollectEnabled(false);
        // History is cleared a second later, giving the new load time to become the current entry;
        // clearHistory keeps the current entry, so going back from the new page then returns to
        // the list instead of an earlier page.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.clearHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
       CommonUtil.getInstance().hideKeyboard(this);
        // With the list now hidden, updateViewState shows the collect icon and hides the manage
        // icon.
        updateViewState();
    }

    private void showPrintSelectPopup() {
        // Connect mode 0 reports one event name and every other mode the other; the popup then
        // asks for the page extent and passes its boolean straight through as printPage's
        // printAll.
        int selectType = CommonUtil.getInstance().getConnectMode();//wifi还是internet
        EventReporter.getInstance().reportLanguageEvent(selectType == 0 ? "PF_网页_打印" : "A4_网页打印_打印");

        CustomWebPrintSelectPopup customWebPrintSelectPopup = new CustomWebPrintSelectPopup(this, new CustomWebPrintSelectPopup.PrintSelectListener() {
            @Override
            public void onSelect(boolean isOnePage) {
                // Connect mode 2 with device type 2, the default, prints at once; other device
                // types first get a paper-type popup.
                if (CommonUtil.getInstance().getConnectMode() == 2/*internet操作*/) {
                    if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {//wifi
                        printPage(isOnePage);
                    } else {//ble操作

                        CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(WebsitePrintActivity.this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean cancel) {
                                DevInfoEntity info = DeviceManager.getInstance().getDevInfo();
                                if (info != null) {
                                    // The stored choice defaults to 0 for device type 2 and 3
                                    // otherwise, and is mapped 1 to 0, 2 to 1 and anything else to
                                    // 2; a stored 2 thus sets paper type 1, and density is reset
                                    // to 0. Without device info these settings are skipped, but
                                    // printing still goes ahead.
                                    int a4PaperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);//A4纸选择
                                    int type = 2;
                                    if (a4PaperTypePopup == 1) {
                                        type = 0;
                                    } else if (a4PaperTypePopup == 2) {
                                        type = 1;
                                    }
                                    info.setA9576(type);
                                    DeviceManager.getInstance().setPaperType(type);//手动选择A4当前纸的的类型
                                    DeviceManager.getInstance().setDensity(0);//手动选择A4当前浓度
                                }
                                printPage(isOnePage);
                            }
                        });

                        // Touching outside, the back key and dragging cannot dismiss the popup, so
                        // the user must answer it before printing goes on.
                        new XPopup.Builder(WebsitePrintActivity.this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .enableDrag(false)
                                .asCustom(customA4SelectPaperPopup)
                                .show();
                    }

                } else {
                    printPage(isOnePage);
                }
            }
        });
        // The page-extent popup also cannot be dismissed by touch, back or drag.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(customWebPrintSelectPopup)
                .show();
    }

    private void updateCollectIcon() {
        try {
            // The check runs when either URL is non-empty; any exception is printed and the icon
            // keeps its previous image.
            if (!TextUtils.isEmpty(webView.getOriginalUrl()) ||
                    !TextUtils.isEmpty(webView.getUrl())) {
                // 检查当前 URL 是否已收藏
                isCollected = isCurrentUrlCollected();
            }
            if (isCollected) {
                collectIcon.setImageResource(R.mipmap.icon_web_collect_sel); // 已收藏图标
            } else {
                collectIcon.setImageResource(R.mipmap.icon_web_collect_n); // 未收藏图标
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied and the soft-input mode set before super.onCreate; ALWAYS_HIDDEN
        // keeps the keyboard from opening on the address field at launch.
        EventReporter.getInstance().reportLanguageEvent("click_website");
        searchEngine = LanguageManager.getInstance().getCurrentLanguageId();
        LanguageManager.getInstance().setLanguage(this, searchEngine, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);

        presenter.checkSdkVersion();
        initWebView();
        // With a URL extra the page opens directly and no tag request is made here, so webTags
        // starts empty on this path.
        String url = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(url)) {
            openUrl(url);
        } else {
            loadWebTags();
        }
    }

    @Override
    protected void initData() {
        // All six header and bar buttons share onViewClick, which dispatches on the view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgManage.setOnClickListener(this::onViewClick);
        binding.imgCollect.setOnClickListener(this::onViewClick);
        binding.imgScan.setOnClickListener(this::onViewClick);
        binding.tvAddGroup.setOnClickListener(this::onViewClick);
        binding.tvLogin.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityWebsitePrintBinding createViewBinding() {
        return ActivityWebsitePrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is built with this activity as both the page view and the common view,
        // matching the two view interfaces it implements.
        DaggerWebsitePrintComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Caches binding views in fields so the rest of the class does not go through binding.
        rootView = binding.actionBar;

        contentFrame = binding.contentView;
        toolbarLayout = binding.llWebsite;
        manageIcon = binding.imgManage;
        collectIcon = binding.imgCollect;

        tagRecyclerView = binding.webTagList;
        webView = binding.webview;
        urlEditText = binding.etWeb;
        bottomTabView = binding.webTabView;
        progressBar = binding.progressBar;
        addGroupText = binding.tvAddGroup;
        addGroupLayout = binding.addGroupView;
        loginLayout = binding.llLoginView;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Puts the status-bar padding on the action bar and uses dark status-bar icons on the
        // white header.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        toolbarLayout.setVisibility(View.VISIBLE);
        bottomTabView.setOnWebPrintClickListener(this);
        bottomTabView.setOnWebBottomClickListener(this);
        int selectType = CommonUtil.getInstance().getConnectMode();
        int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        // The width is only needed for the PDF path, which printPage takes under this same
        // condition (connect mode 2 and device type 2).
        if (selectType == 2 && deviceType == 2) {
            // 布局完成后记录内容区域宽度，供转换 PDF 使用
            contentFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the width is read once
                    // after the first layout, when getWidth no longer returns 0.
                    contentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentWidth = contentFrame.getWidth();
                    Logger.error("mFlContentView width is " + contentWidth);
                }
            });
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    /**
     * Renders the whole page, not just the visible part: the content height in CSS pixels is
     * scaled to screen pixels and rounded with +0.5, so a content height of 1333 at scale 1.5
     * gives 1999.5 + 0.5 = 2000 rows. A zero width or height makes createBitmap throw, which
     * printPage catches.
     */
    private Bitmap captureWebView(WebView webView) {
        final float scale = webView.getScale();
        // webView的总高度
        int webViewHeight = (int) (webView.getContentHeight() * scale + 0.5);
        int webViewWidth = webView.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(webViewWidth, webViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * 过滤 HTML 字符串中指定的 <span> 标签以及微信登录入口
     *
     * @param html 原始 HTML
     * @return 过滤后的 HTML
     */
    private String stripUnwantedSpans(String html) {
        // Each pattern is compiled and every match removed; find() only decides whether replaceAll
        // runs, and replaceAll starts its scan from the start of the input again.
        List<String> regexList = getHiddenPatterns();
        if (regexList.size() > 0) {
            for (String regex : regexList) {
                // 创建正则表达式模式
                Pattern pattern = Pattern.compile(regex);
                // 创建匹配器
                Matcher matcher = pattern.matcher(html);
                // 判断是否匹配，如果包含，则进行替换
                if (matcher.find()) {
                    // 将匹配到的部分替换为空字符串（即删除）
                    html = matcher.replaceAll("");
                }
            }
        }
        // After the regexes, one fixed literal span is also removed by plain string replacement.
        return html.replace("<span>微信登录</span>", "");
    }

    @Override
    public void onDone() {
        // The add-group bar appears only when no page is loaded; the login prompt is hidden, the
        // tags are reloaded and MessageEvent 10136 is posted to other subscribers.
        if (!TextUtils.isEmpty(webView.getUrl())) {
            addGroupLayout.setVisibility(View.GONE);
        } else {
            addGroupLayout.setVisibility(View.VISIBLE);
        }
        loginLayout.setVisibility(View.GONE);
        loadWebTags();
        EventBus.getDefault().post(new MessageEvent(10136));
    }

    /**
     * Decides the mode from the list's visibility: list mode leaves edit mode, shows the manage
     * icon, hides the collect icon and clears the address field; page mode dims and hides the
     * manage icon and shows the collect icon.
     */
    public void updateViewState() {
        if (tagRecyclerView.getVisibility() == View.VISIBLE) {
            webTagAdapter.setEditMode(false);
            addGroupText.setSelected(false);
            addGroupText.setText(R.string.website_add_group);
            manageIcon.setVisibility(View.VISIBLE);
            manageIcon.setAlpha(1.0f);
            collectIcon.setVisibility(View.GONE);
            urlEditText.setText("");
        } else {
            manageIcon.setAlpha(0.3f);
            manageIcon.setVisibility(View.GONE);
            collectIcon.setVisibility(View.VISIBLE);
        }
    }

    // 加载网页标签
    private void loadWebTags() {
        // Asks the presenter for the tag list; showRecords is where a received list is applied.
        presenter.getWebTags();
    }

    @Override
    protected void onDestroy() {
        // 清空webview
        if (webTagAdapter != null) {
            // Dropping the adapter reference here means nothing can reach the adapter through this
            // field after destroy.
            webTagAdapter = null;
        }
        if (null != webView) {
            // The WebView is blanked, its history cleared and detached from its parent before
            // destroy(), because destroying a WebView that is still attached to the window is not
            // allowed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reapplies the current language id each time the activity pauses, the same call onCreate
        // makes.
        int langid = LanguageManager.getInstance().getCurrentLanguageId();
        LanguageManager.getInstance().setLanguage(this, langid, false);
    }

    @Override
    public void onBackPressedSupport() {
        // Edit mode is left first. Otherwise, since && binds tighter than ||, the test means "list
        // visible, or no tags at all", and default back handling runs; so on a page with an empty
        // tag list, back exits rather than stepping through page history.
        if (webTagAdapter.isEditMode()) {
            webTagAdapter.setEditMode(false);
            addGroupText.setSelected(false);
            addGroupText.setText(R.string.website_add_group);
            manageIcon.setAlpha(1.0f);
            if (TextUtils.isEmpty(getToken())) {
                loginLayout.setVisibility(View.VISIBLE);
                addGroupLayout.setVisibility(View.GONE);
            } else {
                loginLayout.setVisibility(View.GONE);
                addGroupLayout.setVisibility(View.VISIBLE);
            }
        } else if (tagRecyclerView != null && tagRecyclerView.getVisibility() == View.VISIBLE || webTags == null || webTags.size() == 0) {
            super.onBackPressedSupport();
        } else {
            // A page is shown and tags exist, so back steps through page history or returns to the
            // list.
            backToList();
        }
    }


    /**
     * Goes back one page while history exists; only at the first page does it switch to the list,
     * blank the WebView and clear its history, and updateViewState runs in both cases.
     */
    public void backToList() {
        if (null != webView) {
            // 判断是否可以回退
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // 切换到列表视图
                tagRecyclerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                bottomTabView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(getToken())) {
                    loginLayout.setVisibility(View.VISIBLE);
                    addGroupLayout.setVisibility(View.GONE);
                } else {
                    loginLayout.setVisibility(View.GONE);
                    addGroupLayout.setVisibility(View.VISIBLE);
                }
                // Blank content stops the old page, so it no longer plays or shows when the
                // WebView is made visible again.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                setCollectEnabled(false);
                webView.clearHistory(); // 清空历史记录
            }
            updateViewState();
        }
    }

    @Override
    public void onGoBackRequested() {
        if (null != webView) {
            // 获取当前url
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("https://xui.ptlogin2.qq.com/cgi-bin/xlogin") || url.startsWith("https://account.wps.cn/v1/mobilelogin")) {
                    webView.setVisibility(View.GONE);
                    bottomTabView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(getToken())) {
                        loginLayout.setVisibility(View.VISIBLE);
                        addGroupLayout.setVisibility(View.GONE);
                    } else {
                        loginLayout.setVisibility(View.GONE);
                        addGroupLayout.setVisibility(View.VISIBLE);
                    }
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    webView.clearHistory();
                    setCollectEnabled(false);
                } else {
                    backToList();
                }
                isUrlAllowed(url);
            }
        }
    }

    public void onViewClick(View view) {
        // Fast-click guard for all header and bar buttons.
        if (ClickUtils.isFastClick(view)) return;
        switch (view.getId()) {
            // The close button tries, in order: leave edit mode, go back in page history, return
            // from a page to the list, and finally finish the activity.
            case R.id.close://关闭
                if (webTagAdapter.isEditMode()) {//点击返回，取消修改
                    webTagAdapter.setEditMode(false);
                    addGroupText.setSelected(false);
                    addGroupText.setText(R.string.website_add_group);
                    manageIcon.setAlpha(1.0f);
                    //点击取消时
                    if (TextUtils.isEmpty(getToken())) {//未登录
                        loginLayout.setVisibility(View.VISIBLE);
                        addGroupLayout.setVisibility(View.GONE);
                    } else {
                        loginLayout.setVisibility(View.GONE);
                        addGroupLayout.setVisibility(View.VISIBLE);
                    }
                } else if (webView.isShown() && webView.canGoBack()) {
                    webView.goBack();
                } else if (webView.isShown()) {
                    tagRecyclerView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    bottomTabView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(getToken())) {//未登录
                        loginLayout.setVisibility(View.VISIBLE);
                        addGroupLayout.setVisibility(View.GONE);
                    } else {
                        loginLayout.setVisibility(View.GONE);
                        addGroupLayout.setVisibility(View.VISIBLE);
                    }
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    setCollectEnabled(false);
                    webView.clearHistory();
                    updateViewState();
                } else {
                    finish();
                }
                break;
            // Managing tags needs a token; edit mode flips the add-group text to its finish label
            // and dims the manage icon until edit mode ends.
            case R.id.imgManage://管理标签
                //未登录，或者登录失败
                if (TextUtils.isEmpty(getToken())) {
                    commonPresenter.onUnLoggedClick(WebsitePrintActivity.this);
                    return;
                }
                webTagAdapter.setEditMode(true);
                addGroupText.setSelected(true);
                addGroupText.setText(R.string.str_complete_add_group);
                manageIcon.setAlpha(0.3f);
                // The early return above means a token is present here, so this always shows the
                // add-group bar and hides the login prompt.
                if (TextUtils.isEmpty(getToken())) {//未登录
                    loginLayout.setVisibility(View.VISIBLE);
                    addGroupLayout.setVisibility(View.GONE);
                } else {
                    loginLayout.setVisibility(View.GONE);
                    addGroupLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Toggles the bookmark for the loaded page: a known match is deleted by
            // collectedWebId; otherwise, with no tag groups, the user is first asked to create
            // one, and only with groups present is the collect popup shown.
            case R.id.imgCollect://收藏
                //未登录，或者登录失败
                if (TextUtils.isEmpty(getToken())) {
                    commonPresenter.onUnLoggedClick(WebsitePrintActivity.this);
                    return;
                }
                if (!TextUtils.isEmpty(webView.getUrl())) {
                    if (isCollected) {
                        // 取消收藏
                        presenter.deleteWeb(collectedWebId);
                    } else {
                        if (webTags == null || webTags.size() == 0) {
                            ToastUtils.show(getResources().getString(R.string.str_add_group));
                            CustomAddGroupPopup mCustomAddGroupPopup = new CustomAddGroupPopup(WebsitePrintActivity.this, new CustomAddGroupPopup.AddGroupCallback() {
                                @Override
                                public void onNameEntered(String tagName) {
                                    presenter.addWebTag(tagName);
                                }
                            });
                            // The name popup opens the keyboard and focuses its field, and touch,
                            // back or drag cannot dismiss it.
                            new XPopup.Builder(this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .autoOpenSoftInput(true)
                                    .autoFocusEditText(true)
                                    .asCustom(mCustomAddGroupPopup)
                                    .show();
                            return;
                        }
                        // 添加收藏
                        showCollectPopup();
                    }
                }
                break;
            // Scanning needs the camera permission; a refusal shows popup type 1, and confirming
            // it opens the app's system settings page.
            case R.id.imgScan://扫码
                com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(com.qw.soul.permission.bean.Permissions.build(Manifest.permission.CAMERA)
                        , new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] allPer) {
                                WebQRScanActivity.start(WebsitePrintActivity.this);
                            }

                            @Override
                            public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] refusedPer) {
                                showPermissionPopup(1, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isSureClick) {
                                        if (isSureClick) {
                                            com.qw.soul.permission.SoulPermission.getInstance().goApplicationSettings(new com.qw.soul.permission.callbcak.GoAppDetailCallBack() {
                                                @Override
                                                public void onBackFromAppDetail(Intent data) {
                                                    Logger.error("data = " + data);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                break;
            // When the label is selected (edit mode), a tap means "done" and ends edit mode;
            // otherwise it asks for a new group name and passes it to presenter.addWebTag.
            case R.id.tvAddGroup://添加分组

                if (TextUtils.isEmpty(getToken())) {
                    commonPresenter.onUnLoggedClick(WebsitePrintActivity.this);
                    return;
                }
                if (addGroupText.isSelected()) {//完成添加分组
                    webTagAdapter.setEditMode(false);
                    addGroupText.setSelected(false);
                    addGroupText.setText(R.string.website_add_group);
                    manageIcon.setAlpha(1.0f);
                    return;
                }
                CustomAddGroupPopup mCustomAddGroupPopup = new CustomAddGroupPopup(WebsitePrintActivity.this, new CustomAddGroupPopup.AddGroupCallback() {
                    @Override
                    public void onNameEntered(String tagName) {
                        presenter.addWebTag(tagName);
                    }
                });

                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .autoOpenSoftInput(true)
                        .autoFocusEditText(true)
                        .asCustom(mCustomAddGroupPopup)
                        .show();
                break;
            // Explicit login goes through the same not-logged-in handler as the guarded buttons.
            case R.id.tvLogin://登录
                commonPresenter.onUnLoggedClick(WebsitePrintActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * The popup gets the shared tag list and pageTitle; its callback passes the chosen position
     * and String data, with the loaded URL, to presenter.addWeb.
     */
    public void showCollectPopup() {
        CustomCollectWebPopup mCustomCollectWebPopup = new CustomCollectWebPopup(this, webTags, pageTitle, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int actionMode, int position, Object data) {
                presenter.addWeb(position, (String) data, webView.getUrl());
            }
        });
        new XPopup.Builder(this)
                .asCustom(mCustomCollectWebPopup)
                .show();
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
    public void onLoadFinished() {

    }

    @Override
    public void showLoading5() {
        // 重新刷新列表数据
        loadWebTags();
    }

    @Override
    public void onCancel2() {
        // Cancelling also reloads the tag list, so the screen shows the server's current state.
        loadWebTags();
    }

    @Override
    public void onRetry() {
        // 重试操作
        loadWebTags();
    }

    /**
     * Refills the shared list in place so the adapter and any open popup keep seeing the same
     * instance; null data leaves it empty. The bars then follow the state: no token shows login;
     * no page or a hidden WebView shows add-group; a visible page hides both and shows the bottom
     * bar.
     */
    @Override
    public void showRecords(List data) {
        webTags.clear();
        if (data != null) {
            webTags.addAll(data);
        }
        webTagAdapter.setList(webTags);
        if (getToken().isEmpty()) {
            loginLayout.setVisibility(View.VISIBLE);
            addGroupLayout.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(webView.getUrl()) || !webView.isShown()) {
            loginLayout.setVisibility(View.GONE);
            addGroupLayout.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.GONE);
            addGroupLayout.setVisibility(View.GONE);
            bottomTabView.setVisibility(View.VISIBLE);
        }
        // The new bookmarks may include or drop the loaded page, so the collect icon is rechecked.
        updateCollectIcon();
    }

    @Override
    public boolean isUrlAllowed(String url) {
        return true;
    }

    @Override
    public boolean onCustomBack() {
        // Printing needs a loaded page; the connection check (source 7) returns -1 when a printer
        // prompt is needed, otherwise the print popup opens. The method returns true even when
        // nothing is loaded.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            CommonUtil.getInstance().checkPrintConnection(this, 7, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int isSettingClick) {
                    if (isSettingClick == -1) {
                        DeviceManager.getInstance().showConnectPrompt(WebsitePrintActivity.this);
                    } else {
                        showPrintSelectPopup();
                    }
                }
            });
        }
        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 获取输入框中输入的文本
        String query = urlEditText.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            if (android.util.Patterns.WEB_URL.matcher(query).matches()) {
                if (!query.startsWith("http")) {
                    searchUrl = "https://" + query;
                } else if (query.startsWith("http://")) {
                    searchUrl = query.replace("http://", "https://");
                } else {
                    searchUrl = query;
                }
            } else {
                // Other text becomes a search: a China-locale device uses one fixed search site,
                // and elsewhere searchEngine 4 or 5 picks a regional site, with anything else
                // using the default. The query is appended to the search URL unchanged.
                if (getResources().getConfiguration().locale.getCountry().equals(Locale.CHINA.getCountry())) {
                    searchUrl = "https://m.baidu.com/s?from=1000953c&word=" + query;
                } else {
                    if (searchEngine == 4) {
                        searchUrl = "https://search.yahoo.co.jp/search?p=" + query;
                    } else if (searchEngine == 5) {
                        searchUrl = "https://search.naver.com/search.naver?query=" + query;
                    } else {
                        searchUrl = "https://www.google.com/search?source=hp&q=" + query;
                    }
                }
            }
            openUrl(searchUrl);
        }

        // True is returned even for empty input, so the editor action is always consumed.
        return true; // 事件已处理
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 resumes printing after another screen returns OK and the location check passes;
        // 1008 handles the LINE login result and 1012 the Google sign-in result, and each
        // successful login is passed to commonPresenter.login with a different provider value.
        if (requestCode == 1010) {
            if (resultCode != RESULT_OK) return;
            if (CommonUtil.getInstance().checkLocation(this)) {
                showPrintSelectPopup();
            }
        } else if (requestCode == 1008) {
            // Handle the login result.
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.error("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    LineProfile lineProfile = result.getLineProfile();
                    if (lineProfile != null) {
                        String uid = lineProfile.getDisplayName();
                        String nickName = lineProfile.getUserId();
                        String image = "";
                        // The picture address is taken with toString(); if that throws, the URI
                        // path is used instead, and without a picture the image stays an empty
                        // string.
                        try {
                            if (lineProfile.getPictureUrl() != null) {
                                image = lineProfile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (lineProfile.getPictureUrl() != null) {
                                image = lineProfile.getPictureUrl().getPath();
                            }
                        }

                        commonPresenter.login(uid, image, 0, nickName, 5);
                    }
                    break;
                case CANCEL:
                    //where canceled in App.
                    ToastUtils.show(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    //登录失败
                    ToastUtils.show(getResources().getString(R.string.login_failed));
                    break;

            }
        } else if (requestCode == 1012) {
            Logger.error("setActivityResultGoogle");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.error("task：null");
            }
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the catch
                // below only logs it, so no login call is made.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();
                String mUserName = account.getDisplayName();
                Uri image = account.getPhotoUrl();
                account.getEmail();
                String uid = account.getId();


                Logger.debug("Google登录成功: nickName = " + nickName + "，displayName = " + mUserName);
                commonPresenter.login(mUserName, image != null ? image.toString() : "", 0, uid, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.error("ApiException:" + e.getMessage());
            }
        }
    }

    @Override
    public void onThirdPartyLogin(String nickName, String account, int sex, String headimgurl, int appStatus) {
        // The base class handles the callback first, then the same values go to
        // commonPresenter.login.
        super.onThirdPartyLogin(nickName, account, sex, headimgurl, appStatus);
        commonPresenter.login(nickName, account, sex, headimgurl, appStatus);
    }

    /**
     * Delivered on the main thread, so each case can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            // Opens a tapped tag link in page mode unless the list is in edit mode; a link
            // containing "wps.cn" instead starts the scan flow of another activity and finishes
            // this one.
            case 10093:
                //编辑状态下不打开链接
                if (webTagAdapter.isEditMode()) {
                    return;
                }
                String tag = (String) messageEvent.getMessage();
                if (!TextUtils.isEmpty(tag)) {
                    if (tag.contains("wps.cn")) {
                        WpsPrintActivity.launchWebQRScan(this);
                        this.finish();
                    } else {
                        tagRecyclerView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        bottomTabView.setVisibility(View.VISIBLE);
                        loginLayout.setVisibility(View.GONE);
                        addGroupLayout.setVisibility(View.GONE);
                        textZoom = 100;
                        webSettings.setTextZoom(100);
                        webView.loadUrl((String) messageEvent.getMessage()); // 加载链接
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may have been destroyed within that second, which
                                // nulls webView in onDestroy, hence the check.
                                if (webView != null) webView.clearHistory();
                            }
                        }, 1000);
                        updateViewState();
                    }
                }
                break;
            case 10076:
                String text = (String) messageEvent.getMessage();
                // Text matching WEB_URL is loaded as a page; any other text is wrapped by
                // QuestionHtmlBuilder at font size 30 and shown as HTML. Either way the view
                // switches to page mode and history is cleared a second later.
                if (android.util.Patterns.WEB_URL.matcher(text).matches()) {
                    webView.loadUrl(text);
                    setCollectEnabled(true);
                } else {
                    String html = QuestionHtmlBuilder.getInstance().buildFontSizeHtml(30.0f, text);
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    setCollectEnabled(false);
                }
                tagRecyclerView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                bottomTabView.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                addGroupLayout.setVisibility(View.GONE);
                textZoom = 100;
                webSettings.setTextZoom(100);
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) webView.clearHistory();
                    }
                }, 1000);
                CommonUtil.getInstance().hideKeyboard(this);

                updateViewState();
                break;
            // Deleting a bookmark needs a token; after confirmation the WebEntity carried by the
            // event supplies the id.
            case 10094:
                if (TextUtils.isEmpty(getToken())) {
                    commonPresenter.onUnLoggedClick(this);
                } else {
                    CustomDeletePopup mCustomDeletePopup = new CustomDeletePopup(this, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            presenter.deleteWeb(((WebEntity) messageEvent.getMessage()).getId());
                        }
                    });
                    new XPopup.Builder(this)
                            .asCustom(mCustomDeletePopup)
                            .show();
                }
                break;
        }
    }

    /**
     * Does nothing without a loaded page. Connect mode 2 with device type 2 converts the page to
     * PDF in the presenter using contentWidth; every other setup renders a bitmap, hands it to
     * BitmapCache and opens PrintActivity.
     */
    public void printPage(boolean printAll) {
        if (!TextUtils.isEmpty(webView.getUrl())) {
            showLoading();
            int selectType = CommonUtil.getInstance().getConnectMode();//wifi还是internet
            int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            if (selectType == 2/*广域网*/ && deviceType == 2) {
                presenter.webViewToPdf(this, webView, printAll, contentWidth);
            } else {

                // When printAll is true, ImageEnhancer gets a copy of the drawing cache bitmap,
                // because turning the cache off right after recycles the bitmap itself. When it is
                // false, the full-height capture is copied for ImageEnhancer so the two holders do
                // not share one mutable bitmap.
                if (printAll) {
                    try {
                        // The drawing cache holds only the area currently drawn in the view, so
                        // this branch prints what is on screen; the other branch uses
                        // captureWebView for the full content height.
                        webView.setDrawingCacheEnabled(true);
                        webView.buildDrawingCache();
                        Bitmap snapshot = webView.getDrawingCache();//截取WebView屏幕
                        ImageEnhancer.setCachedBitmap(snapshot != null ? snapshot.copy(snapshot.getConfig(), true) : null);
                        BitmapCache.getInstance().setSource(snapshot, false);
                        PrintActivity.start(this, 1, 4, false, true, 7);
                        // The cache is switched off only after the copy and the hand-off to
                        // BitmapCache, and the loading dialog is closed on both success and
                        // failure.
                        webView.setDrawingCacheEnabled(false);
                        hideLoading();
                    } catch (Exception e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A zero-size page makes captureWebView throw; the catch then closes the
                        // loading dialog, so it is not left open.
                        Bitmap bitmap = captureWebView(webView);
                        ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                        BitmapCache.getInstance().setSource(bitmap, true);
                        PrintActivity.start(this, 1, 4, false, true, 7);
                        hideLoading();
                    } catch (Exception e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                }
            }
        }
    }


}
