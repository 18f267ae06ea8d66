/*
 * Turns a list of tool banner entries into carousel pages: onCreateHolder builds a full-size
 * ImageView and onBindView loads the entry's image URI into it through the app-wide image loader.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class PlpDetailsBannerAdapter extends BannerAdapter<PlpToolsBannerInfo, PlpDetailsBannerAdapter.BannerViewHolder> {

    /**
     * The list is handed to BannerAdapter, which later passes each element to onBindView together
     * with its position and the list size.
     */
    public PlpDetailsBannerAdapter(List<PlpToolsBannerInfo> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PlpToolsBannerInfo data, int position, int size) {
        // One drawable serves as both placeholder and error image, so the default artwork shows
        // until the URI loads and stays if the load fails.
        ArmsUtils.obtainAppComponentFromContext(holder.imageView.getContext()).imageLoader()
                .loadImage(holder.imageView.getContext(), ImageRequestBuilder.builder()
                        .withUrl(data.getImage_uri())
                        .withPlaceholderRes(R.mipmap.plp_tool_bg_publicity_nor)
                        .withErrorRes(R.mipmap.plp_tool_bg_publicity_nor)
                        .withImageView(holder.imageView)
                        .build());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView i = new ImageView(parent.getContext());
        // MATCH_PARENT on both axes makes each page fill the banner, and CENTER_CROP then scales
        // the image to cover it and trims the overflow.
        i.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(i);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
