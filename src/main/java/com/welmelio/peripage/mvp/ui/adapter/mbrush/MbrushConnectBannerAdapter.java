/*
 * Shows help-introduction images in a banner carousel. onCreateHolder builds a bare, full-size,
 * center-cropped ImageView for each page, and onBindView loads a URL into it through the app
 * component's image loader. The URL is picked from the bound item's image list by the page
 * position, so page n shows the nth image of item n.
 */
package com.welmelio.peripage.mvp.ui.adapter.mbrush;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.mvp.model.entity.MbrushHelpInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class MbrushConnectBannerAdapter extends BannerAdapter<MbrushHelpInfoBean.IntrocContentBean, MbrushConnectBannerAdapter.ConnectBannerViewHolder> {
    @Override
    public void onBindView(ConnectBannerViewHolder holder, MbrushHelpInfoBean.IntrocContentBean data, int position, int size) {
        // The image loader is fetched from the app component reachable through the view's context
        // each time a page binds, and the request carries only the URL and the target view.
        ArmsUtils.obtainAppComponentFromContext( holder.imageView.getContext()).imageLoader().loadImage( holder.imageView.getContext() , ImageRequestBuilder.builder().withUrl( data.getImage().get(position)).withImageView(  holder.imageView).build());
    }

    @Override
    public ConnectBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ConnectBannerViewHolder(imageView);
    }

    protected MbrushConnectBannerAdapter() {
        super(null);
    }

    class ConnectBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ConnectBannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
