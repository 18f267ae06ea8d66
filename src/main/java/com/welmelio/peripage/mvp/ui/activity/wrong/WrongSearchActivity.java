/*
 * Sends a photographed question image for search and shows the answers as up to five swipeable
 * pages with matching tabs. initData reads the image path and mode from the intent, requests
 * deep-search settings through commonPresenter, registers the page listener and calls searchImage,
 * which shrinks large files before handing them to the presenter. showStructured and
 * showUnstructured react to a result code; on success they start a background task whose
 * main-thread step fills fragments, pager and image view through the static accessors at the end.
 * A deep-search tip panel is slid in and out depending on the selected page, vertical touch
 * movement and two Timers.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongSearchBinding;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.UnStructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongSearchPresenter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.WrongSearchResultFragment;
import com.welmelio.peripage.mvp.ui.weight.ZoomImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.lxj.xpopup.XPopup;

import click.ClickUtils;
import contract.CallbackView;
import contract.QuestionsView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import app.di.DaggerActivityComponent;
import log.Logger;
import app.printer2.DeviceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class WrongSearchActivity extends BaseBindingActivity<WrongSearchPresenter, ActivityWrongSearchBinding> implements QuestionsView, CallbackView {
    private String imagePath;  // 题目图片路径
    /**
     * Untyped list of SearchQuestionsBean.DataBean; the background task replaces and fills it, and
     * the UI step sets it to the bean's data list, which is that same object.
     */
    private List searchQuestions;
    /**
     * Bitmap reloaded from imagePath by the UI step; recycled in onDestroy.
     */
    private Bitmap compressedBitmap;
    private Bitmap rotatedBitmap; //黑白图
    /**
     * WrongSearchResultFragment instances; the UI step clears and refills this list and passes the
     * same object to the pager adapter, so pages, tabs and print or font actions all index into
     * it.
     */
    private final List fragments = new ArrayList<>();
    private int currentPage; //当前页码
    /**
     * The five tab TextViews in tvTab1 to tvTab5 order, built in initData; the array index equals
     * the page position.
     */
    private TextView[] tabViews;
    private boolean showImage = false; // 默认false
    private LinearLayout layoutError; //错误布局
    private LinearLayout layoutBottom; //底部布局
    private ZoomImageView imageView; //原图
    private ViewPager2 viewPager;
    private TextView textTitle; //错误  标题
    private TextView tvError; //错误返回按钮
    private FrameLayout tipPanel;//小贴士
    private ImageView imgDeepSearch;
    private ImageView imgPrint;
    /**
     * Last code passed to showStructured or showUnstructured; 3 makes the error button rerun
     * searchImage instead of closing.
     */
    private int errorState = 0;
    CommonPresenter commonPresenter;

    private int deepSearch;//深度搜索配置(0-隐藏(默认)、1-显示)
    private int tipLimit = 3;//出贴士题限制(0-全部、大于0时-最后n题)
    /**
     * True while the panel counts as shown; set by showPanelAnimated, showPanel and
     * restoreTipPanel, cleared by hideTipPanel, and read by dispatchTouchEvent to choose hide or
     * delayed restore.
     */
    private boolean panelVisible = true;
    private boolean tipMode; //是否显示贴士
    /**
     * Set once showPanelAnimated has run; after that, page changes only make the panel visible,
     * and hideTipPanel shifts by dp_20 alone.
     */
    private boolean panelShown;
    private ImageView imgFontReduce;//减小字体
    private ImageView imgFontAdd;//增大字体

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityWrongSearchBinding createViewBinding() {
        return ActivityWrongSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        layoutError = binding.llError;
        layoutBottom = binding.llBottom;
        imageView = binding.imgSrc;
        viewPager = binding.viewPager;
        textTitle = binding.tvError;
        tipPanel = binding.flDeepSearch;
        imgDeepSearch = binding.imgDeepSearch;
        tvError = binding.tvErrorBack;
        imgPrint = binding.imgPrint;
        imgFontReduce = binding.imgFontReduce;
        imgFontAdd = binding.imgFontAdd;

    }

    /**
     * Opens the search screen for an image file; without the SHOW_IMAGE extra, showImage stays
     * false and searchImage calls presenter.searchQuestion.
     */
    public static void start(Context context, String file) {
        Intent intent = new Intent(context, WrongSearchActivity.class);
        intent.putExtra("QUESTION_IMAGE", file);
        context.startActivity(intent);
    }

    /**
     * With show true, searchImage hides the source image view and calls
     * presenter.unSearchQuestionNew, and onPageSelected keeps tip mode off.
     */
    public static void startWithImage(Context context, String file, boolean show) {
        Intent intent = new Intent(context, WrongSearchActivity.class);
        intent.putExtra("QUESTION_IMAGE", file);
        intent.putExtra("SHOW_IMAGE", show);
        context.startActivity(intent);
    }


    /**
     * Does nothing for an empty imagePath. Otherwise it shows loading, may shrink the file in
     * place, and then starts the presenter search chosen by showImage; the loading dialog is
     * hidden later by the result callbacks or the UI task.
     */
    private void searchImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            showLoading();
            //压缩图
            Logger.info("原图大小：" + FileUtil.getFileLengthByPath(imagePath));
            File file = new File(imagePath);
            String headerPhoto = "";
            Random rand = new Random();
            // A random number from 1000 to 1199 (nextInt(200) gives 0 to 199) sent to the
            // presenter along with the file.
            headerPhoto = String.valueOf(rand.nextInt(200) + 1000);
            // Only files above 150000 bytes are decoded and possibly rewritten; smaller files are
            // sent as they are.
            if (file.length() > 150000) {
                try {
                    Bitmap bitmap = BitmapUtils.decodeFile(file);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        int newWidth = 0, newHeight = 0;
                        // Halves both sides when the width exceeds 1000 or the height is at least
                        // 1000: 3000x4000 becomes 1500x2000. A 900x999 bitmap leaves newWidth at
                        // 0, so nothing is rewritten and the original file is sent.
                        if (bitmap.getWidth() > 1000 || bitmap.getHeight() >= 1000) {
                            newWidth = (int) (bitmap.getWidth() * 0.5f);
                            newHeight = (int) (bitmap.getHeight() * 0.5f);
                        }

                        if (newWidth > 0) {
                            Bitmap smaller = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                            Bitmap compress = compressBitmap(smaller);
                            if (compress != null && !compress.isRecycled()) {
                                // The compressed bitmap is written over the original file as JPEG
                                // quality 60, so the same File object handed to the presenter now
                                // points at the smaller image.
                                BitmapUtils.saveBitmap(compress, file, 60, Bitmap.CompressFormat.JPEG, true);
                                Logger.info("压缩原图大小：" + file.length());
                                if (!smaller.isRecycled()) {
                                    smaller.recycle();
                                }
                            }
                        }
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }
            // showImage picks the presenter call and whether the source image view is shown next
            // to the results.
            if (showImage) {
                imageView.setVisibility(View.GONE);
                presenter.unSearchQuestionNew(this, file, headerPhoto);
            } else {
                imageView.setVisibility(View.VISIBLE);
                presenter.searchQuestion(this, file, headerPhoto);
            }
        }
    }


    /**
     * 选中tab导航
     */
    private void selectTab(int position) {
        // Selects only the tab at position; a position outside 0 to 4 leaves every tab unselected.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.rootActionbar)
                .init();
        // Tabs are looked up by id in page order, and the first starts selected to match page 0.
        tabViews = new TextView[]{
                findViewById(R.id.tvTab1), findViewById(R.id.tvTab2), findViewById(R.id.tvTab3),
                findViewById(R.id.tvTab4), findViewById(R.id.tvTab5)
        };
        tabViews[0].setSelected(true);

        // moveDistance starts at dp_120; dispatchTouchEvent and PanelTimerTask reduce it by dp_62
        // and hideTipPanel uses it as the slide offset.
        moveDistance = getResources().getDimensionPixelSize(R.dimen.dp_120);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("QUESTION_IMAGE");
        showImage = intent.getBooleanExtra("SHOW_IMAGE", false);
        // On machine type 4 the font buttons are hidden, and in image-search mode the print button
        // too.
        if (CommonUtil.getInstance().getMachineType() == 4) {
            imgFontReduce.setVisibility(View.GONE);
            imgFontAdd.setVisibility(View.GONE);
            if (showImage) {
                imgPrint.setVisibility(View.INVISIBLE);
            }
        }
        // deepSearch and tipLimit arrive later in onElectronLoaded; pages selected before that use
        // 0 and 3.
        commonPresenter.getElectronBasic();
        registerPageListener();

        // The page listener is registered before the search starts, so page selection already
        // updates tabs and the tip panel when results arrive.
        searchImage();
    }

    /**
     * Cancels the pending auto-restore timer, marks the panel hidden, and slides it right while
     * fading to half opacity; fillAfter keeps it at the end position. Before showPanelAnimated has
     * run, the shift is move plus dp_20, otherwise only dp_20.
     */
    private void hideTipPanel(final int move) {
        try {
            if (timer != null) {
                timer.cancel();
            }
            Logger.debug("隐藏动画执行");
            panelVisible = false;

            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
            alphaAnimation.setDuration(300);

            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(true);

            Animation translationAnimation;
            // This local dp_20 value shadows the moveDistance field.
            int moveDistance = getResources().getDimensionPixelSize(R.dimen.dp_20);
            Logger.debug("moveDistance = " + moveDistance);
            if (!panelShown) {
                translationAnimation = new TranslateAnimation(0, move + moveDistance, 0, 0);
            } else {
                translationAnimation = new TranslateAnimation(0, moveDistance, 0, 0);
            }
            translationAnimation.setDuration(300);
            set.addAnimation(translationAnimation);
            set.addAnimation(alphaAnimation);
            tipPanel.startAnimation(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started on ACTION_UP while the panel is hidden to bring it back after 2 s; a new touch
     * within 1500 ms of that release cancels it.
     */
    private Timer hideTimer;
    private float lastTouchY;
    private long lastTouchTime;
    /**
     * Slide offset for hideTipPanel, set from dp_120 in initData and lowered by dp_62 in
     * dispatchTouchEvent and PanelTimerTask.
     */
    private int moveDistance = 0;
    /**
     * Started when the slide-in ends to run restoreTipPanel after 2 s; hideTipPanel and
     * restoreTipPanel cancel it.
     */
    private Timer timer;

    /**
     * Cancels the timer, marks the panel visible, and slides it from 0 to move over 1 s at
     * constant full opacity. fillAfter is false, so the view snaps back to its laid-out place when
     * the slide ends, and its width is then set to dp_62.
     */
    private void restoreTipPanel(final int move) {
        try {
            if (timer != null) {
                timer.cancel();
            }
            Logger.debug("隐藏动画执行");
            panelVisible = true;

            Animation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
            alphaAnimation.setDuration(1000);

            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(false);

            Animation translationAnimation = new TranslateAnimation(0, move, 0, 0);
            translationAnimation.setDuration(1000);
            set.addAnimation(translationAnimation);
            set.addAnimation(alphaAnimation);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    int onePX = getResources().getDimensionPixelSize(R.dimen.dp_62);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            tipPanel.getLayoutParams();
                    layoutParams.width = onePX;
                    tipPanel.setLayoutParams(layoutParams);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tipPanel.startAnimation(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tip panel handling runs only in tip mode; the event is always passed on to super, so
        // pages and buttons still get every touch.
        Logger.debug("dispatchTouchEvent：currentItem = " + viewPager.getCurrentItem() + "，isTip = " + tipMode);
        if (!tipMode) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press within 1500 ms of the release that started hideTimer cancels it, so
                // the panel stays hidden while the user keeps scrolling.
                if ((System.currentTimeMillis() - lastTouchTime) < 1500) {
                    hideTimer.cancel();
                }
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A vertical move of more than 10 px since the last event hides a visible panel.
                // While moveDistance differs from dp_62, it is lowered by dp_62 and the width set
                // to dp_62 first; if dp_120 is 120 px and dp_62 is 62 px, 120 becomes 58.
                if (Math.abs(lastTouchY - ev.getY()) > 10) {
                    if (panelVisible) {
                        int onePX = getResources().getDimensionPixelSize(R.dimen.dp_62);
                        if (moveDistance != onePX) {
                            int w = moveDistance - onePX;
                            moveDistance = w;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                    tipPanel.getLayoutParams();
                            layoutParams.width = onePX;
                            tipPanel.setLayoutParams(layoutParams);
                        }
                        hideTipPanel(moveDistance);
                    }
                }
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing while the panel is hidden schedules PanelTimerTask(true), which after
                // 2 s calls showPanel on the main thread.
                if (!panelVisible) {
                    lastTouchTime = System.currentTimeMillis();
                    hideTimer = new Timer();
                    hideTimer.schedule(new PanelTimerTask(true), 2 * 1000);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void registerPageListener() {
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
                // currentPage and the tab highlight follow swipes as well as tab clicks.
                currentPage = position;
                selectTab(position);
                // Tip pages: a single page always counts. With fewer pages than tipLimit, only the
                // last page counts; otherwise every page from index tipLimit-1 on does. With
                // tipLimit 3 and five pages, positions 2, 3 and 4 qualify; with two pages only
                // position 1. A tipLimit of 0 gives position >= -1, so every page qualifies.
                int itemCount = fragments.size();
                if (itemCount == 1) {
                    tipMode = true;
                } else if (itemCount < tipLimit) {
                    tipMode = position == (itemCount - 1);
                } else {
                    tipMode = position >= (tipLimit - 1);
                }

                //搜图模式下不显示小贴士
                if (showImage) {
                    tipMode = false;
                }
                Logger.debug("onPageSelected：currentItem = " + position + "，isTip = " + tipMode);
                // With deep search set to 1 on a tip page, the panel slides in the first time and
                // is only made visible afterwards. On any other page its animation is cleared and
                // it is set to GONE, which also ends the fillAfter offset.
                if (tipMode && deepSearch == 1) {
                    if (!panelShown) {
                        int w = getResources().getDimensionPixelSize(R.dimen.dp_166);
                        showPanelAnimated(w);
                    } else {
                        tipPanel.setVisibility(View.VISIBLE);
                    }
                } else {
                    tipPanel.clearAnimation();
                    tipPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Slides the panel in from move px to the right over 1 s while fading from half to full
     * opacity, and sets both panel flags. When the slide ends, it starts a 2 s timer whose
     * PanelTimerTask(false) lowers moveDistance and calls restoreTipPanel with dp_118.
     */
    private void showPanelAnimated(int move) {
        try {
            Logger.debug("显示动画执行");
            panelVisible = true;
            panelShown = true;

            Animation translationAnimation = new TranslateAnimation(move, 0, 0, 0);
            translationAnimation.setDuration(1000);

            Animation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            alphaAnimation.setDuration(1000);
            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(true);

            set.addAnimation(translationAnimation);
            set.addAnimation(alphaAnimation);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Made visible at the start of the animation, since onPageSelected may have
                    // set it to GONE.
                    tipPanel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    timer = new Timer();
                    timer.schedule(new PanelTimerTask(false), 2 * 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tipPanel.startAnimation(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Short 300 ms slide back from the dp_20 offset that hideTipPanel leaves when the panel has
     * already been shown. It animates only if the panel is currently on screen, but the flags are
     * set either way.
     */
    private void showPanel() {
        try {
            Logger.debug("显示动画执行");
            panelVisible = true;
            panelShown = true;
            int moveDistance = getResources().getDimensionPixelSize(R.dimen.dp_20);
            Logger.debug("moveDistance = " + moveDistance);
            Animation translationAnimation = new TranslateAnimation(moveDistance, 0, 0, 0);
            translationAnimation.setDuration(300);

            Animation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            alphaAnimation.setDuration(300);
            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(true);

            set.addAnimation(translationAnimation);
            set.addAnimation(alphaAnimation);


            if (tipPanel.isShown()) {
                tipPanel.startAnimation(set);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timer callbacks run on the Timer's own thread, so run posts its work to the main thread
     * before touching views. With show true it calls showPanel; with false it lowers moveDistance
     * by dp_62 and calls restoreTipPanel with dp_118.
     */
    class PanelTimerTask extends TimerTask {
        private final boolean show;

        public PanelTimerTask(boolean show) {
            this.show = show;
        }

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (show) {
                            showPanel();
                        } else {
                            //刷新UI
                            int onePX = getResources().getDimensionPixelSize(R.dimen.dp_62);
                            moveDistance = moveDistance - onePX;
                            int _118dp = getResources().getDimensionPixelSize(R.dimen.dp_118);
                            Logger.debug("mMoveDistance = " + moveDistance + "，_118dp = " + _118dp);
                            restoreTipPanel(_118dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // bitmap 压缩图片  100kb
    private Bitmap compressBitmap(Bitmap image) {
        // Encodes to JPEG at quality 80. While the encoding is above 100 integer KB, meaning at
        // least 103424 bytes, it re-encodes starting at quality 100 and dropping by 10 each pass.
        // The last bytes are decoded into a new bitmap, and any exception returns the input
        // bitmap.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            int options = 100;

            while (baos.toByteArray().length / 1024 > 100) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options = options - 10;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            Bitmap out = BitmapFactory.decodeStream(bais, null, null);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return image;
        }
    }


    @Override
    protected void initData() {
        // Tab clicks go to onTabViewCLick and every other button to onAntiShakeViewClick; both
        // drop fast repeated clicks through ClickUtils.isFastClick.
        binding.tvTab1.setOnClickListener(this::onTabViewCLick);
        binding.tvTab2.setOnClickListener(this::onTabViewCLick);
        binding.tvTab3.setOnClickListener(this::onTabViewCLick);
        binding.tvTab4.setOnClickListener(this::onTabViewCLick);
        binding.tvTab5.setOnClickListener(this::onTabViewCLick);

        binding.imgClose.setOnClickListener(this::onAntiShakeViewClick);
        binding.tvReturn.setOnClickListener(this::onAntiShakeViewClick);
        binding.imgCamera.setOnClickListener(this::onAntiShakeViewClick);
        binding.imgFontReduce.setOnClickListener(this::onAntiShakeViewClick);
        binding.imgFontAdd.setOnClickListener(this::onAntiShakeViewClick);
        binding.imgPrint.setOnClickListener(this::onAntiShakeViewClick);
        binding.tvErrorBack.setOnClickListener(this::onAntiShakeViewClick);

        binding.imgDeepSearch.setOnClickListener(this::onAntiShakeViewClick);
        binding.tvDeepSearch.setOnClickListener(this::onAntiShakeViewClick);

    }

    public void onAntiShakeViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {//防止快速重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.imgClose:
            case R.id.tvReturn:
                finish();
                break;
            case R.id.imgCamera:
                // The camera, edit and sticker screens are closed before a fresh camera screen is
                // started, so the new photo starts a new flow.
                AppManager.getAppManager().killActivity(WrongCameraActivity.class);
                AppManager.getAppManager().killActivity(WrongEditActivity.class);
                AppManager.getAppManager().killActivity(WrongStickerActivity.class);
                WrongCameraActivity.start(this);

                break;
            //减小字体
            case R.id.imgFontReduce:
                // Font size is changed on every fragment, not only the current one, so all result
                // pages stay at the same size.
                for (Object object : fragments) {
                    WrongSearchResultFragment fragment = (WrongSearchResultFragment) object;
                    fragment.decreaseFontSize();
                }
                break;
            //增大字体
            case R.id.imgFontAdd:
                for (Object object : fragments) {
                    WrongSearchResultFragment fragment = (WrongSearchResultFragment) object;
                    fragment.increaseFontSize();
                }

                break;
            //打印
            case R.id.imgPrint:
                onPrintClick();
                break;

            case R.id.tvErrorBack: {
                // Code 3 is the network-failure case, where this button reads reload and retries
                // the same image; any other error closes the screen.
                if (errorState == 3) {
                    searchImage();
                } else {
                    finish();
                }
            }
            break;
            //深度搜索
            case R.id.imgDeepSearch:
            case R.id.tvDeepSearch:
                // The reported event name depends on the machine type and on the stored
                // a4DeviceType preference, which defaults to 2.
                if (CommonUtil.getInstance().getMachineType() == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题迷你_深度搜索");
                } else if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                    EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_深度搜索");
                } else {
                    EventReporter.getInstance().reportLanguageEvent("错题A4_深度搜索");
                }
                // Opens another instance of this screen on the same image in image-search mode;
                // this one stays open underneath.
                startWithImage(this, imagePath, true);
                break;
            default:
                break;
        }
    }

    /**
     * 打印按钮点击，检查设备后交给当前fragment处理
     */
    private void onPrintClick() {
        // Machine type 4 prints the current page straight away, and type 1 always gets the
        // switch-machine popup. For other types the printer must be ready, or the connect prompt
        // is shown. It must also not be isSupportedDevice and must pass the type-2 or
        // standard-device check before the current fragment prints.
        int machineType = CommonUtil.getInstance().getMachineType();
        if (machineType == 4) {
            int currentItem = viewPager.getCurrentItem();
            // currentItem is checked against fragments.size(), so pressing print before any
            // results load does nothing.
            if (fragments != null && fragments.size() > currentItem) {
                WrongSearchResultFragment fragment = (WrongSearchResultFragment) fragments.get(currentItem);
                fragment.onPrintClick();
            }
            return;
        } else if (machineType == 1) {
            CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
            return;
        }

        if (DeviceManager.getPrinter().isPrinterReady()) {
            if (DeviceManager.getPrinter().isSupportedDevice()) {
                CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
                new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
                return;
            }
            if (machineType == 2) {
                if (!DeviceManager.getPrinter().isCurrentA40Series() && !DeviceManager.getPrinter().isNewPpgDevice()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
                    new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
                    return;
                }
            } else {
                if (!DeviceManager.getPrinter().isStandardDevice()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
                    new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
                    return;
                }
            }

            int currentItem = viewPager.getCurrentItem();
            if (fragments != null && fragments.size() > currentItem) {
                WrongSearchResultFragment fragment = (WrongSearchResultFragment) fragments.get(currentItem);
                fragment.onPrintClick();
            }
        } else {
            DeviceManager.getPrinter().showConnectPrompt(this);
        }
    }

    public void onTabViewCLick(View v) {
        if (ClickUtils.isFastClick(v)) {//防止快速重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.tvTab1:
                // Tab i selects page i; onPageSelected then runs selectTab again with the same
                // position.
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvTab2:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tvTab3:
                selectTab(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tvTab4:
                selectTab(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.tvTab5:
                selectTab(4);
                viewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both bitmaps are set by the UI tasks and belong to this activity, so they are recycled
        // here once the screen is gone.
        if (compressedBitmap != null && !compressedBitmap.isRecycled()) {
            compressedBitmap.recycle();
        }
        if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
            rotatedBitmap.recycle();
        }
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
    public void showUnstructured(int code, String msg, UnStructuredQuestionsBean data) {
        try {

            // A code of 0 shows the bottom bar and print button and hides the error layout; any
            // other code does the reverse. Code 1 shows msg with a back button, code 3 shows the
            // network message with a reload button, and any other code converts data in the
            // background.
            errorState = code;
            layoutError.setVisibility(code == 0 ? View.GONE : View.VISIBLE);
            imgPrint.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
            int machineType = CommonUtil.getInstance().getMachineType();
            // In image-search mode on machine type 4, print stays invisible even on success,
            // matching initData.
            if (showImage && machineType == 4) {
                imgPrint.setVisibility(View.INVISIBLE);
            }
            layoutBottom.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
            // The dp_352 dimension in pixels becomes the task's targetWidth for sizing the
            // question image.
            int onePX = (int) getResources().getDimension(R.dimen.dp_352);
            switch (code) {
                case 1:
                    textTitle.setText(msg);
                    tvError.setText(getResources().getString(R.string.button_back));
                    hideLoading();
                    break;
                case 3:
                    textTitle.setText(getResources().getString(R.string.common_net_poor));
                    tvError.setText(getResources().getString(R.string.home_wrong_extrapolation_reload));
                    hideLoading();
                    break;
                default:
                    if (!TextUtils.isEmpty(msg)) {
                        textTitle.setText(msg);
                        tvError.setText(getResources().getString(R.string.button_back));
                    }
                    //构建解析后的bean
                    if (data != null) {
                        // The loading dialog is left up here; the task's main-thread step hides it
                        // after showing the results.
                        ThreadUtils.execute(new UnStructuredResultTask(this, data, onePX));
                    } else {
                        hideLoading();
                    }
                    break;
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void showStructured(int code, String msg, StructuredQuestionsBean data) {
        try {
            // Same code handling as showUnstructured, but success data goes to
            // StructuredResultTask, whose main-thread step also passes the original structured
            // items to the fragments and may open the tip panel.
            errorState = code;
            layoutError.setVisibility(code == 0 ? View.GONE : View.VISIBLE);
            imgPrint.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
            int machineType = CommonUtil.getInstance().getMachineType();
            if (showImage && machineType == 4) {
                imgPrint.setVisibility(View.INVISIBLE);
            }
            layoutBottom.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
            int onePX = (int) getResources().getDimension(R.dimen.dp_352);
            switch (code) {
                case 1:
                    textTitle.setText(msg);
                    tvError.setText(getResources().getString(R.string.button_back));
                    hideLoading();
                    break;
                case 3:
                    textTitle.setText(getResources().getString(R.string.common_net_poor));
                    tvError.setText(getResources().getString(R.string.home_wrong_extrapolation_reload));
                    hideLoading();
                    break;
                default:
                    if (!TextUtils.isEmpty(msg)) {
                        textTitle.setText(msg);
                        tvError.setText(getResources().getString(R.string.button_back));
                    }
                    //构建解析后的bean
                    if (data != null) {
                        ThreadUtils.execute(new StructuredResultTask(this, data, onePX));

                    } else {
                        hideLoading();
                    }


                    break;
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }


    @Override
    public void onElectronLoaded(ElectronBasicEntity entity) {
        if (entity != null) {
            try {
                // These values feed onPageSelected; an exception while reading them keeps the
                // previous values.
                deepSearch = entity.getDeep_search();
                tipLimit = entity.getTip();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 1010 returns RESULT_OK, the device checks of onPrintClick run again,
        // without the ready check and the type 4 and type 1 branches. checkAgreement must also
        // pass before the current page's fragment prints.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (DeviceManager.getPrinter().isSupportedDevice()) {
                CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
                new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
                return;
            }
            if (CommonUtil.getInstance().getMachineType() == 2) {
                if (!DeviceManager.getPrinter().isCurrentA40Series() && !DeviceManager.getPrinter().isNewPpgDevice()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
                    new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
                    return;
                }
            } else {
                if (!DeviceManager.getPrinter().isStandardDevice()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 32, 103);
                    new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show();
                    return;
                }
            }

            if (!CommonUtil.getInstance().checkAgreement(this)) {
                return;
            }
            int currentItem = viewPager.getCurrentItem();
            if (fragments != null && fragments.size() > currentItem) {
                WrongSearchResultFragment fragment = (WrongSearchResultFragment) fragments.get(currentItem);
                fragment.onPrintClick();
            }
        }
    }

    // 供搜索结果任务访问的方法
    static List getSearchQuestions(WrongSearchActivity activity) {
        // Package-level access for the four result tasks; setSearchQuestions is called from the
        // background converter, while the fragment, view and bitmap accessors are used from the
        // main-thread steps.
        return activity.searchQuestions;
    }

    static void setSearchQuestions(WrongSearchActivity activity, List searchQuestions) {
        activity.searchQuestions = searchQuestions;
    }

    static List getFragments(WrongSearchActivity activity) {
        return activity.fragments;
    }

    static TextView[] getTabViews(WrongSearchActivity activity) {
        return activity.tabViews;
    }

    static boolean isShowImage(WrongSearchActivity activity) {
        return activity.showImage;
    }

    static ViewPager2 getViewPager(WrongSearchActivity activity) {
        return activity.viewPager;
    }

    static String getImagePath(WrongSearchActivity activity) {
        return activity.imagePath;
    }

    static Bitmap getCompressedBitmap(WrongSearchActivity activity) {
        return activity.compressedBitmap;
    }

    static void setCompressedBitmap(WrongSearchActivity activity, Bitmap bitmap) {
        activity.compressedBitmap = bitmap;
    }

    static Bitmap getRotatedBitmap(WrongSearchActivity activity) {
        return activity.rotatedBitmap;
    }

    static void setRotatedBitmap(WrongSearchActivity activity, Bitmap bitmap) {
        activity.rotatedBitmap = bitmap;
    }

    static ZoomImageView getImageView(WrongSearchActivity activity) {
        return activity.imageView;
    }

    static int getDeepSearch(WrongSearchActivity activity) {
        return activity.deepSearch;
    }

    static void startShowPanel(WrongSearchActivity activity, int move) {
        // Lets StructuredResultUiTask slide in the tip panel when there is a single result, since
        // showPanelAnimated is private.
        activity.showPanelAnimated(move);
    }


}
