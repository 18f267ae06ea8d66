/*
 * Lists image files as thumbnails, each with a delete button. convert loads the File through the
 * app image loader with center-crop and 8-pixel rounded corners, and a tap on the delete view
 * reports the row's position to the registered CustomItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class ImageAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private CustomItemClickListener listener;

    public ImageAdapter(List data) {
        super(R.layout.item_img, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // The adapter position is read at bind time and captured by the click handler, so the
        // reported position is the row's index when it was last bound.
        final int position = helper.getAdapterPosition();
        ImageView imgItem = helper.getView(R.id.imgItem);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withFile(item).withRequestOptions(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8))).withImageView(imgItem).build());
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap does nothing.
                if (listener != null) {
                    listener.onCustomItemClick(v, position);
                }
            }
        });
    }

    public void setListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the tapped delete view and the captured row position.
     */
    public interface CustomItemClickListener {
        void onCustomItemClick(View v, int position);
    }
}
