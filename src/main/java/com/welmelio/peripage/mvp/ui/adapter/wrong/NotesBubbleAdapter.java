/*
 * Shows bubble styles in the same cell layout as the emoji list. An entry with an image URL loads
 * it with CenterInside and falls back to a default image on error. An entry without one shows an
 * empty-bubble label instead. clearData empties the list and redraws.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class NotesBubbleAdapter extends BaseQuickAdapter<BubbleDataEntity, BaseViewHolder> {

    public NotesBubbleAdapter(List<BubbleDataEntity> data) {
        super(R.layout.item_notes_brow, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BubbleDataEntity data) {

        ImageView imgBrow = holder.getView(R.id.imgBrow);

        // Both views are hidden first because holders are recycled. Exactly one is then shown,
        // depending on the URL.
        holder.setGone(R.id.imgBrow, true);
        holder.setGone(R.id.tvEmptyBubble, true);

        // A null or empty URL both count as no image here.
        if (TextUtils.isEmpty(data.getImage_url())) {
            holder.setGone(R.id.tvEmptyBubble, false);
        } else {
            holder.setGone(R.id.imgBrow, false);

            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                    .withUrl(data.getImage_url())
                    .withErrorRes(R.mipmap.web_pic_default_nor) // 失败
                    .withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                    .withImageView(imgBrow)
                    .build());
        }


    }

    /**
     * Clears the adapter's data list in place, then refreshes so that no cells remain.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }
}
