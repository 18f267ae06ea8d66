/*
 * Shows a list of drawable resources, where each Integer item is a resource id loaded into the
 * imgBrow view of an item_notes_brow row.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class LabelTimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public LabelTimeAdapter(List<Integer> data) {
        super(R.layout.item_notes_brow, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        ImageView imageView = holder.getView(R.id.imgBrow);

        // The id goes through the app-wide image loader with CenterInside, so a larger drawable is
        // scaled down to fit the view without cropping.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(),
                        ImageRequestBuilder
                                .builder()
                                .withResourceId(item)
                                .withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                                .withImageView(imageView)
                                .build());

    }
}
