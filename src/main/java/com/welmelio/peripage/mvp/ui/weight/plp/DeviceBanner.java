/*
 * Preconfigures a Banner and fills it from three kinds of data. init turns on autoplay, sets the
 * delay, page margin and offscreen limit, and loads two placeholder pages. Each setter returns
 * early on null, sets images and titles, picks indicator drawables, then calls start(). Any
 * exception inside a setter is printed and swallowed, so the banner keeps its earlier content.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.util.AttributeSet;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.MbrushHelpInfoBean;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.banner.Banner;
import com.welmelio.peripage.mvp.ui.weight.plp.banner.BannerLoader;
import com.welmelio.peripage.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceBanner extends Banner {

    private BannerLoader bannerLoader;

    public DeviceBanner(Context context) {
        super(context);
        init(context);
    }

    public DeviceBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeviceBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        bannerLoader = new BannerLoader();
        // Two empty strings give the banner two pages to show before real data arrives.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        this.setAutoPlay(true)
        .setImageLoader(bannerLoader)
        .setDelayTime(5000)
        .setPageMargin(6)
        .setOffscreenPageLimit(2)
        .setImages(list);

    }

    public void setBannerImages(List<ProductSelectEntity> bannerImages) {
        if (bannerImages == null) {
            return;
        }
        try {
            //如果在2个或者2个以上就自动轮播
            setAutoPlay(bannerImages.size() > 1);
            List<String> imgs = new ArrayList<>();
            // Images and titles are collected in the same order, so the title at index i belongs
            // to image i.
            for (ProductSelectEntity bannerImage : bannerImages) {
                imgs.add(bannerImage.getImage_uri());
            }
            List<String> tits = new ArrayList<>();
            for (ProductSelectEntity bannerImage : bannerImages) {
                tits.add(bannerImage.getName());
            }
            setImages(imgs);
            setBannerTitles(tits);
            // Only the selected drawable changes here, chosen by app variant 0 versus any other.
            // The unselected drawable keeps whatever was set before.
            setIndicatorSelectedRes(
                    CommonUtil.getInstance().getAppVariant()==0? R.drawable.ic_plp_device_banner_select:
                    R.drawable.ic_device_banner_select
            );
            start();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setBannerMbrushImages(MbrushHelpInfoBean.IntrocContentBean bannerImages) {

        if (bannerImages == null) return;
        try {
            // These pages never autoplay. The bean's image and content lists are handed over as
            // they are, without building new lists.
            setAutoPlay(false);
            List<String> imgs = bannerImages.getImage();
            List<String> tits = bannerImages.getContent();
            setImages(imgs);
            setBannerTitles(tits);
            setIndicatorSelectedRes(R.drawable.shape_rounded_rectangle_00734d_12_5);
            setIndicatorUnselectedRes(R.drawable.shape_circle_cccccc_5_5);
            start();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setBannerMbrushPrintImages(MbrushHelpInfoBean.PrinteContentBean bannerImages) {

        if (bannerImages == null) return;
        try {
            // Same steps as setBannerMbrushImages, only reading from the print content bean.
            setAutoPlay(false);
            List<String> imgs = bannerImages.getImage();
            List<String> tits = bannerImages.getContent();
            setImages(imgs);
            setBannerTitles(tits);
            setIndicatorSelectedRes(R.drawable.shape_rounded_rectangle_00734d_12_5);
            setIndicatorUnselectedRes(R.drawable.shape_circle_cccccc_5_5);
            start();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
