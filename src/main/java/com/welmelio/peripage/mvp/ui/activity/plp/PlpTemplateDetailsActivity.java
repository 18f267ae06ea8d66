/*
 * Shows one label template's details and a horizontal strip of recommended templates, and handles
 * the print, edit and buy actions for it. The template id arrives as an intent extra set by start.
 * initData calls showLoading and asks the injected presenter for the detail and for
 * recommendations, and the results come back through showTemplateDetails and showTemplates.
 * showTemplateDetails stores the bean in templateDetail, fills the banner, images and texts, and
 * hides the dialog; the print, edit and buy handlers do nothing until that field is set. Tapping a
 * recommendation reloads this same screen with that template's id.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPlpTemplateDetailsBinding;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpTemplateDetailsPresenter;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpTemplateRecommendAdapter;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.FileUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import app.network.ImageRequestBuilder;

import callback.ItemClickListener;
import callback.GetBitmapCallback;

import app.di.PlpTemplateDetailsComponent;

import contract.TemplateDetailsView;
import contract.CallbackView;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

public class PlpTemplateDetailsActivity extends BaseBindingActivity<PlpTemplateDetailsPresenter, ActivityPlpTemplateDetailsBinding>
        implements TemplateDetailsView, CallbackView, PlpTemplateRecommendAdapter.OnRecommendClickListener {

    private ImageView closeButton;
    private TextView shareText;
    private ScrollView scrollView;
    private Banner banner;
    private ImageView thumbImage;
    private ImageView paperImage;
    private TextView ocrText;
    private TextView normCodeText;
    private TextView cateNameText;
    private LinearLayout buyLayout;
    private ImageView avatarImage;
    private TextView userNameText;
    private TextView dateText;
    private TextView titleText;
    private TextView descText;
    private TextView editActionText;
    private TextView printActionText;
    private TextView officialActionText;
    private RecyclerView4ScrollView recommendRecyclerView;

    private PlpTemplateRecommendAdapter recommendAdapter;
    /**
     * Recommended templates in adapter order, as TemplateRecommendBean items; only showTemplates
     * assigns it.
     */
    private List recommendList;
    /**
     * Last detail delivered to showTemplateDetails. It is null before the first delivery and after
     * a failed load, and the print, edit and buy handlers check it first.
     */
    private TemplateDetailsBean templateDetail;

    /**
     * The id is stored under the plp_templateId extra, which initData reads back, falling back to
     * 0 when it is absent.
     */
    public static void start(Context context, int templateId) {
        Intent starter = new Intent(context, PlpTemplateDetailsActivity.class);
        starter.putExtra("plp_templateId", templateId);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as both the details view and the callback
        // view, then injects this activity with it.
        PlpTemplateDetailsComponent.builder().appComponent(appComponent).templateDetailsView(this).callbackView(this).build().inject(this);
    }

    @Override
    public CommonFragmentPresenter getPresenter() {
        return null;
    }

    @Override
    protected ActivityPlpTemplateDetailsBinding createViewBinding() {
        return ActivityPlpTemplateDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the binding's views in fields so the presenter callbacks below can update them
        // directly.
        closeButton = binding.close;
        shareText = binding.tvShare;
        scrollView = binding.scrollView;
        banner = binding.banner;
        thumbImage = binding.imgThumb;
        paperImage = binding.imgTheme;
        ocrText = binding.tvBgColor;
        normCodeText = binding.tvNorm;
        cateNameText = binding.tvLabelType;
        buyLayout = binding.llBuy;
        avatarImage = binding.imgCreateImg;
        userNameText = binding.tvCreateName;
        dateText = binding.tvCreateTime;
        titleText = binding.tvTitle;
        descText = binding.tvDesc;
        editActionText = binding.tvEdit;
        printActionText = binding.tvPrint;
        officialActionText = binding.tvSinglePrint;
        recommendRecyclerView = binding.recyclerView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(R.id.rootActionbar)
                .fitsSystemWindows(false)
                .init();
        // The close button and share text are placed by hand below the status bar, because
        // fitsSystemWindows(false) lets the content draw under it.
        int statusHeight = ScreenUtils.getStatusBarHeight();
        int width = (int) getResources().getDimension(R.dimen.dp_98);
        int normalHeight = (int) getResources().getDimension(R.dimen.dp_36);
        int normalMarginStart = (int) getResources().getDimension(R.dimen.dp_13);
        int normalMarginEnd = (int) getResources().getDimension(R.dimen.dp_10);
        int topMargin = (int) getResources().getDimension(R.dimen.dp_4);
        // The close button is a square of dp_36 per side, with a dp_13 horizontal margin and a top
        // margin of dp_4 below the status bar height read above.
        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(normalHeight, normalHeight);
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // For language id 18 the horizontal offset is set as a start margin, so it follows the
        // layout direction; every other id uses a plain left margin.
        if (languageId == 18) {
            closeLayoutParams.setMargins(0, statusHeight + topMargin, 0, 0);
            closeLayoutParams.setMarginStart(normalMarginStart);
            closeLayoutParams.setMarginEnd(0);
        } else {
            closeLayoutParams.setMargins(normalMarginStart, statusHeight + topMargin, 0, 0);
        }
        closeButton.setLayoutParams(closeLayoutParams);
        // The share text box is dp_98 wide and dp_36 high, with the same top offset and a dp_10
        // end or right margin picked by the same language id test.
        RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(width, normalHeight);
        if (languageId == 18) {
            headLayoutParams.setMargins(0, statusHeight + topMargin, 0, 0);
            headLayoutParams.setMarginStart(0);
            headLayoutParams.setMarginEnd(normalMarginEnd);
        } else {
            headLayoutParams.setMargins(0, statusHeight + topMargin, normalMarginEnd, 0);
        }
        shareText.setLayoutParams(headLayoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                PlpTemplateDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recommendRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data until showTemplates fills it, and its taps reach this
        // activity through onRecommendClick.
        recommendAdapter = new PlpTemplateRecommendAdapter(null);
        recommendAdapter.setListener(this);
        recommendRecyclerView.setAdapter(recommendAdapter);
        Intent svIntent = getIntent();
        int templateId = svIntent.getIntExtra("plp_templateId", 0);
        // The dialog opened here is closed by hideLoading at the end of showTemplateDetails;
        // showTemplates never closes it.
        showLoading();
        presenter.getTemplateDetail(templateId);
        // Recommendations are requested with argument 0 both here and on every recommendation tap.
        presenter.getTemplateRecommend(0);
    }

    @Override
    protected void initData() {
        // All six clickable views share onViewClick, which tells them apart by view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvShare.setOnClickListener(this::onViewClick);
        binding.tvBuy.setOnClickListener(this::onViewClick);
        binding.tvEdit.setOnClickListener(this::onViewClick);
        binding.tvPrint.setOnClickListener(this::onViewClick);
        binding.tvSinglePrint.setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View view) {
        TemplateDetailsBean.PaperInfoBean paperInfo;
        int viewId = view.getId();
        switch (viewId) {
            case R.id.close:
                finish();
                break;
            case R.id.tvSinglePrint:
            case R.id.tvPrint:
                // Both print buttons take the same path, and nothing happens until a detail has
                // been stored.
                if (this.templateDetail != null) {
                    PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSelect) {
                            // This only proceeds when the permission callback reports true. The
                            // stored entry is cleared, the detail is written under plpPrintEntity,
                            // and then its print image is fetched as a bitmap.
                            if (isSelect) {
                                PreferencesUtils.put("plpPrintEntity", null);
                                PreferencesUtils.put("plpPrintEntity", templateDetail);
                                String printImage = templateDetail.getPrint_image();
                                ImageLoader2.loadBitMap(PlpTemplateDetailsActivity.this, printImage, new GetBitmapCallback() {
                                    @Override
                                    public void onGetBitmap(Bitmap bitmap) {
                                        // The bitmap is written as a PNG to the print image path,
                                        // and launchSaved is called with -1 only after that save
                                        // call returns.
                                        BitmapUtils.saveBitmap(bitmap, FileUtil.getPrintImagePath(),
                                                Bitmap.CompressFormat.PNG, false);
                                        PlpPrintActivity.launchSaved(PlpTemplateDetailsActivity.this, -1L);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.tvEdit:
                if (this.templateDetail != null) {
                    // Opens the editor with 0 and the template's label id.
                    PlpEditorActivity.launch(this, 0, templateDetail.getLabel_id());
                }
                break;
            case R.id.tvBuy:
                if (this.templateDetail != null) {
                    // Buying needs paper info, so a detail without it makes this button do
                    // nothing.
                    paperInfo = this.templateDetail.getPaper_info();
                    if (paperInfo != null) {
                        // The page title comes from formatPaperInfo with an empty first argument,
                        // and openPaperPage gets an empty last argument.
                        String title = CommonUtil.getInstance().formatPaperInfo("", paperInfo);
                        CommonUtil.getInstance().openPaperPage(this, title, "");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecommendClick(int position) {
        // Indexes the list the last showTemplates call stored. That list keeps only entries that
        // have images, in adapter order, so positions line up with the adapter.
        if (this.recommendList != null && this.recommendList.size() > 0) {
            TemplateRecommendBean bean = (TemplateRecommendBean) recommendList.get(position);
            int id = bean.getId();
            // The tapped template replaces this screen's content instead of opening a new
            // activity, and loading shows until its details arrive.
            showLoading();
            presenter.getTemplateDetail(id);
            presenter.getTemplateRecommend(0);
        }
    }

    @Override
    public void showLoading() {
        this.showLoading2(false);
    }

    @Override
    public void hideLoading() {
        this.dismissLoadingDialog();
    }

    @Override
    public void showTemplateDetails(TemplateDetailsBean body) {
        // The bean is stored before the null check, so a failed load sets templateDetail back to
        // null and turns the click actions off again.
        templateDetail = body;
        // The dialog is opened again here, and hideLoading at the end closes it on both the
        // success branch and the null branch.
        showLoading();
        if (body != null) {
            // This is posted to the view's queue, so the recommendation strip returns to its first
            // item after each new detail is delivered.
            recommendRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recommendRecyclerView.smoothScrollToPosition(0);
                }
            });
            // banner
            List<String> effectUri = body.getEffect_uri();
            // Each effect uri becomes a banner entry with only image_uri set, kept in the same
            // order, and the presenter builds the banner from that list.
            List<PlpToolsBannerInfo> effectList = new ArrayList<>();
            for (String effect : effectUri) {
                PlpToolsBannerInfo bannerInfo = new PlpToolsBannerInfo();
                bannerInfo.setImage_uri(effect);
                effectList.add(bannerInfo);
            }
            presenter.iniBanner(this, banner, effectList);
            // thumb
            float thumbHeight = getResources().getDimension(R.dimen.dp_44);
            // The thumbnail gets a fixed dp_44 height and a width that keeps the image's aspect
            // ratio. The bitmap is loaded first only so its size can be read, and then it is
            // loaded again into the view.
            String thumbUrl = body.getThumb_uri();
            if (!TextUtils.isEmpty(thumbUrl)) {
                ImageLoader2.loadBitMap(PlpTemplateDetailsActivity.this, thumbUrl, new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        int sourceWidth = bitmap.getWidth();
                        int sourceHeight = bitmap.getHeight();
                        if (sourceWidth > 0 && sourceHeight > 0) {
                            // The cast applies to thumbHeight alone, so the math is integer. If
                            // dp_44 resolves to 44 pixels, a 300 by 150 bitmap gives 44 * 300 /
                            // 150 = 88. The zero check above keeps the division from dividing by
                            // zero.
                            int thumbWidth = (int) thumbHeight * sourceWidth / sourceHeight;
                            ImageLoader2.loadDisplayImageBitmap(PlpTemplateDetailsActivity.this,
                                    thumbUrl, thumbWidth, (int) thumbHeight, thumbImage);
                        }
                    }
                });
            }
            TemplateDetailsBean.PaperInfoBean paperInfo = body.getPaper_info();
            if (paperInfo != null) {
                // The paper image is loaded through the app component's image loader rather than
                // through ImageLoader2.
                String smallImageUri = paperInfo.getImage_uri();
                if (!TextUtils.isEmpty(smallImageUri)) {
                    ArmsUtils.obtainAppComponentFromContext(PlpTemplateDetailsActivity.this).imageLoader()
                            .loadImage(PlpTemplateDetailsActivity.this, ImageRequestBuilder.builder().withUrl(smallImageUri)
                                    .withImageView(paperImage).build());
                }
                // For language ids 1 and 2 the paper title is shown before the ocr text, joined by
                // " / "; every other id shows the ocr text alone.
                String intro = paperInfo.getOcr();
                int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                if ((languageId == 1 || languageId == 2)) {
                    ocrText.setText(String.format("%s / %s",
                            paperInfo.getTitle(), intro));
                } else {
                    ocrText.setText(intro);
                }
                normCodeText.setText(String.format("%s / %s",
                        paperInfo.getNorm(), paperInfo.getCode()));
                // The buy row is shown only when buy_uri is non-empty. When paper_info itself is
                // missing, this call changes none of the paper views.
                String buyUri = paperInfo.getBuy_uri();
                if (TextUtils.isEmpty(buyUri)) {
                    buyLayout.setVisibility(View.GONE);
                } else {
                    buyLayout.setVisibility(View.VISIBLE);
                }
            }
            String userId = body.getUser_id();
            // Any non-empty user id other than "0" counts as a user template, and an empty id or
            // "0" counts as official. For example, user_id "0" gives the launcher icon, the
            // official name, and only the single print button.
            boolean isUser = !TextUtils.isEmpty(userId) && !"0".equals(userId);
            TemplateDetailsBean.UserInfBean userInfBean = body.getUser_info();
            if (userInfBean != null) {
                if (isUser) {
                    // For a user template with an empty profile url, the avatar is left as it was.
                    String profileUrl = userInfBean.getProfile_image_url();
                    if (!TextUtils.isEmpty(profileUrl)) {
                        ImageLoader2.loadDisplayImage(PlpTemplateDetailsActivity.this,
                                profileUrl, avatarImage, R.mipmap.plp_all_pic_load_nor);
                    }
                } else {
                    avatarImage.setImageResource(R.mipmap.ic_launcher_round);
                }
                String userName = userInfBean.getScreen_name();
                // User templates show the screen name or an empty string, and official ones show
                // the official name string.
                userNameText.setText(isUser ? (TextUtils.isEmpty(userName) ? "" : userName)
                        : getResources().getString(R.string.plp_PeripageOfficial));
            } else {
                avatarImage.setImageResource(R.mipmap.ic_launcher_round);
                userNameText.setText(getResources().getString(R.string.plp_PeripageOfficial));
            }
            // create_time is multiplied by 1000 before it is formatted as yyyy/MM/dd, so a stored
            // value of 2 reaches formatDate as 2000.
            long timeStamp = body.getCreate_time();
            dateText.setText(CommonUtil.getInstance().formatDate(timeStamp * 1000,
                    "yyyy/MM/dd"));
            String cateName = body.getCate_name();
            // Missing or empty strings are shown as empty text, which replaces whatever an earlier
            // template left in these views.
            cateNameText.setText(TextUtils.isEmpty(cateName) ? "" : cateName);
            String title = body.getTitle();
            titleText.setText(TextUtils.isEmpty(title) ? "" : title);
            String desc = body.getDesc();
            descText.setText(TextUtils.isEmpty(desc) ? "" : desc);
            // Edit and print are shown only for user templates, and the single print action only
            // for official ones; both print buttons run the same handler.
            editActionText.setVisibility(isUser ? View.VISIBLE : View.GONE);
            printActionText.setVisibility(isUser ? View.VISIBLE : View.GONE);
            officialActionText.setVisibility(isUser ? View.GONE : View.VISIBLE);
            // This is posted to the view's queue, so the jump to the top runs after this method
            // returns, including when a recommendation tap reloads the screen.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            // A null body only shows the load failure toast, and the views keep the previous
            // template's contents.
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
        }
        hideLoading();
    }

    @Override
    public void showTemplates(List templates) {
        // A null or empty list is stored as it is, and the adapter keeps its previous images.
        recommendList = templates;
        if (recommendList != null && recommendList.size() > 0) {
            List<String> imgList = new ArrayList<>();
            List<TemplateRecommendBean> shownList = new ArrayList<>();
            // Only the first effect image of each template goes to the adapter, and templates
            // without images are dropped. For example, if the second of three templates has no
            // images, the adapter gets two images and position 1 maps to the third template.
            for (TemplateRecommendBean bean : (List<TemplateRecommendBean>) templates) {
                List<String> list = bean.getEffect_imgs();
                if (list != null && list.size() > 0) {
                    imgList.add(list.get(0));
                    shownList.add(bean);
                }
            }
            recommendList = shownList;
            recommendAdapter.setList(imgList);
        }
    }
}
