/*
 * Renders home banner entries as carousel pages. Each page is a full-size, center-cropped
 * ImageView that the app-wide image loader fills from the entry's image URI, with one default
 * drawable shown while loading and on failure.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.HomeBanneEntity;
import com.youth.banner.adapter.BannerAdapter;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class PlpHomeBannerAdapter extends BannerAdapter<HomeBanneEntity, PlpHomeBannerAdapter.HomeBannerViewHolder> {

    @Override
    public void onBindView(HomeBannerViewHolder holder, HomeBanneEntity data, int position, int size) {
        // The request has the same shape as the details banner: the URI, one drawable for both
        // placeholder and error, and the target view.
        ArmsUtils.obtainAppComponentFromContext(holder.imageView.getContext()).imageLoader()
                .loadImage(holder.imageView.getContext(), ImageRequestBuilder.builder()
                        .withUrl(data.getImage_uri())
                        .withPlaceholderRes(R.mipmap.plp_tool_bg_publicity_nor)
                        .withErrorRes(R.mipmap.plp_tool_bg_publicity_nor)
                        .withImageView(holder.imageView)
                        .build());
    }

    @Override
    public HomeBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView i = new ImageView(parent.getContext());
        i.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The colorF5F5F5 resource is painted as the view's background and shows wherever the
        // drawn image does not cover it.
        i.setBackgroundColor( parent.getContext().getResources().getColor(R.color.colorF5F5F5));
        return new HomeBannerViewHolder(i);
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public HomeBannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
    /**
     * Passes null as the initial data list; the protected modifier limits construction to this
     * package and subclasses.
     */
    protected PlpHomeBannerAdapter() {
        super(null);
    }
}
