/*
 * Loads each EmojiEntity's image URL into its cell through the app's image loader, scaled with
 * CenterInside. clearData removes every entry and redraws the list.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class NotesBrowAdapter extends BaseQuickAdapter<EmojiEntity, BaseViewHolder> {

    public NotesBrowAdapter(List<EmojiEntity> data) {
        super(R.layout.item_notes_brow, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmojiEntity data) {

        ImageView imgBrow = holder.getView(R.id.imgBrow);


        // CenterInside fits the whole image inside the view without cropping it, and scales it
        // down only when it is larger than the view.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(data.getImage())
                .withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                .withImageView(imgBrow)
                .build());


    }

    /**
     * Empties the adapter's own data list in place and refreshes, leaving zero rows.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }
}
