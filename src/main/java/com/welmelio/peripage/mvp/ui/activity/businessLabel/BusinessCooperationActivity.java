/*
 * Shows a business-cooperation page: a main image, a title, body text and up to two contact rows,
 * each with a copy button. When start passes an entity as an Intent extra, initData(Bundle) binds
 * it at once; when the extra is missing, is not that entity type, or binding throws, the presenter
 * is asked to fetch the content, which it later delivers through showBusinessCooperation. Both
 * binding paths write straight into the view fields, so initView must have filled them first.
 * Clicks go through onViewClick, which drops rapid repeats before closing the page or copying a
 * contact row.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessCooperationBinding;
import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessCooperationPresenter;

import java.io.Serializable;

import com.jess.arms.di.component.AppComponent;

import app.di.DaggerBusinessCooperationComponent;

import click.ClickUtils;

import contract.BusinessCooperationView;

import com.jess.arms.utils.ArmsUtils;

import app.network.ImageRequestBuilder;

/**
 * 商业合作
 */
public class BusinessCooperationActivity extends BaseBindingActivity<BusinessCooperationPresenter, ActivityBusinessCooperationBinding> implements BusinessCooperationView {

    /**
     * View references cached from the binding in initView; each contact layout is shown or hidden
     * as one row together with its text view.
     */
    private View actionBarView;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout contactLayout1, contactLayout2;
    private TextView contactText1;
    private TextView contactText2;
    private ImageView mainImage;

    /**
     * The entity travels as a Serializable extra under the same key that initData(Bundle) reads
     * back, so the two keys must stay in step.
     */
    public static void start(Context mContext, BusinessCooperationEntity itemBean) {
        Intent intent = new Intent(mContext, BusinessCooperationActivity.class);
        intent.putExtra("serializable_data",itemBean);
        mContext.startActivity(intent);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        Serializable serializable = getIntent().getSerializableExtra("serializable_data");
        // The instanceof check already fails on null, so a missing extra and an extra of another
        // type both end in the presenter fetch below.
        if (serializable != null && serializable instanceof BusinessCooperationEntity) {
            try {
                BusinessCooperationEntity itemBean = (BusinessCooperationEntity) serializable;
                // Unlike the fetched path, this load sets a placeholder image that is shown until
                // the URL resolves.
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageRequestBuilder.builder().withUrl(itemBean.getMain_img()).withPlaceholderRes(R.mipmap.more_business_cooperation_img_big).withImageView(mainImage).build());
                BusinessCooperationEntity.Data desc = itemBean.getDesc();
                if (desc != null) {
                    titleText.setText(desc.getTitle());
                    contentText.setText(desc.getContent());
                    String contact = desc.getContact();
                    if (!contact.isEmpty()) {
                        // Multi-line contact text is split into rows: "a\nb\nc" gives three parts,
                        // of which only the first two are shown; "a" gives one part and hides the
                        // second row; a string of only newlines such as "\n\n" gives zero parts
                        // because split drops trailing empty strings, so both rows are hidden.
                        String[] contactSplit = contact.split("\n");
                        if (contactSplit.length > 1) {
                            contactLayout1.setVisibility(View.VISIBLE);
                            contactText1.setText(contactSplit[0]);
                            contactLayout2.setVisibility(View.VISIBLE);
                            contactText2.setText(contactSplit[1]);
                        } else if (contactSplit.length == 1) {
                            contactLayout1.setVisibility(View.VISIBLE);
                            // The original string is written here, not the split part, so a
                            // trailing newline such as the one in "a\n" is kept.
                            contactText1.setText(contact);
                            contactLayout2.setVisibility(View.GONE);
                        } else {
                            contactLayout1.setVisibility(View.GONE);
                            contactLayout2.setVisibility(View.GONE);
                        }
                    } else {
                        contactLayout1.setVisibility(View.GONE);
                        contactLayout2.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any exception while binding the passed entity falls back to fetching the content
                // from the presenter, so the page still gets filled.
                presenter.getBusinessAd();
                e.printStackTrace();
            }
        } else {
            presenter.getBusinessAd();
        }
    }

    @Override
    protected void initView() {
        actionBarView = binding.rootActionbar;
        titleText = binding.tvTitle;
        contentText = binding.tvBusinessCooperation;
        contactLayout1 = binding.llItem3;
        contactText1 = binding.tvItem3;
        contactLayout2 = binding.llItem4;
        contactText2 = binding.tvItem4;
        mainImage = binding.img;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvItem3Copy.setOnClickListener(this::onViewClick);
        binding.tvItem4Copy.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityBusinessCooperationBinding createViewBinding() {
        return ActivityBusinessCooperationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBusinessCooperationComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Callback for content fetched by the presenter. Unlike initData(Bundle), it does not split
     * the contact text, so both rows show the same full string when it is non-empty, and both are
     * hidden when it is empty.
     */
    @Override
    public void showBusinessCooperation(BusinessCooperationEntity itemBean) {
        try {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageRequestBuilder.builder().withUrl(itemBean.getMain_img()).withImageView(mainImage).build());
            BusinessCooperationEntity.Data desc = itemBean.getDesc();
            if (desc != null) {
                titleText.setText(desc.getTitle());
                contentText.setText(desc.getContent());
                String contact = desc.getContact();
                if (!contact.isEmpty()) {
                    contactLayout1.setVisibility(View.VISIBLE);
                    contactText1.setText(contact);
                } else {
                    contactLayout1.setVisibility(View.GONE);
                }
                if (!contact.isEmpty()) {
                    contactLayout2.setVisibility(View.VISIBLE);
                    contactText2.setText(contact);
                } else {
                    contactLayout2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Failures here are only logged, and no second fetch is started.
            e.printStackTrace();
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

    /**
     * Clicks that arrive too fast on the same view are ignored before the id dispatch; each copy
     * button passes whatever text its contact row currently displays.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        }  else if (id == R.id.tvItem3Copy) {
            presenter.onCopyText(contactText1.getText().toString());
        } else if (id == R.id.tvItem4Copy) {
            presenter.onCopyText(contactText2.getText().toString());
        }
    }
}
