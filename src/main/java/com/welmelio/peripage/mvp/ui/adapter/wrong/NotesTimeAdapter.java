/*
 * Shows a list of drawable resource ids as images, each loaded into its row through the app's
 * image loader. The CenterInside transform scales an image down to fit inside the view, without
 * cropping it or enlarging it.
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

public class NotesTimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public NotesTimeAdapter(List<Integer> scans) {
        super(R.layout.item_notes_brow, scans);
    }

    /**
     * Clears the base adapter's data list in place and redraws every row.
     */
    public void clearItems() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Integer t) {
        final ImageView imgBrow = helper.getView(R.id.imgBrow);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withResourceId(t)
                .withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                .withImageView(imgBrow).build());
    }
}
