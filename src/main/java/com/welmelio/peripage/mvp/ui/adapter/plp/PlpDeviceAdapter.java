/*
 * Shows product device images as carousel pages: each ProductSelectEntity gets a full-size,
 * center-cropped ImageView that the app-wide image loader fills from the entity's image URI.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.youth.banner.adapter.BannerAdapter;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class PlpDeviceAdapter extends BannerAdapter<ProductSelectEntity, PlpDeviceAdapter.DeviceViewHolder> {

    @Override
    public void onBindView(DeviceViewHolder holder, ProductSelectEntity data, int position, int size) {
        // Unlike the other banner adapters in this package, this request sets no placeholder or
        // error drawable.
        ArmsUtils.obtainAppComponentFromContext(holder.imageView.getContext()).imageLoader()
                .loadImage(holder.imageView.getContext(), ImageRequestBuilder.builder()
                        .withUrl(data.getImage_uri())
                        .withImageView(holder.imageView)
                        .build());
    }

    @Override
    public DeviceViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView i = new ImageView(parent.getContext());
        i.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new DeviceViewHolder(i);
    }

    /**
     * Keeps the page view typed as ImageView, so binding needs no cast from itemView.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public DeviceViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
    /**
     * Passes null as the initial data list to BannerAdapter; because the constructor is protected,
     * only this package or subclasses can create the adapter.
     */
    protected PlpDeviceAdapter() {
        super(null);
    }
}
