/*
 * Banner adapter that shows one image per HomeBanneEntity. onCreateHolder builds a bare ImageView
 * in code, with no layout file, and onBindView hands the entity's image URI to the app-wide image
 * loader, which draws it into that view with rounded corners.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welmelio.peripage.mvp.model.entity.HomeBanneEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class HomeBannerAdapter extends BannerAdapter<HomeBanneEntity, HomeBannerAdapter.BannerViewHolder> {

    public HomeBannerAdapter(List<HomeBanneEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is created from the parent's context and sized to fill the banner in both
        // directions; FIT_XY stretches the image to those bounds without keeping its aspect ratio.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBanneEntity data, int position, int size) {
        // The loader is fetched from the app component through the view's own context on every
        // bind; RoundedCorners(15) rounds the corners with a 15-pixel radius.
        ArmsUtils.obtainAppComponentFromContext(holder.imageView.getContext()).imageLoader().loadImage(
                holder.imageView.getContext(),
                ImageRequestBuilder.builder()
                        .withUrl(data.getImage_uri())
                        .withImageView(holder.imageView)
                        .withRequestOptions(new RequestOptions().transform(new RoundedCorners(15)))
                        .build());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
