/*
 * Shows the stroke images for a character, one URL per row, and picks the loader from the end of
 * the URL string.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class ChineseStrokeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChineseStrokeAdapter(List<String> data) {
        super(R.layout.item_chinese_stroke_details, data);
    }

    /**
     * Lets a caller supply another layout, which must still contain an ImageView with the id
     * imgStroke.
     */
    public ChineseStrokeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgStroke = helper.getView(R.id.imgStroke);
        // Only the trailing text is matched, so "a/b.gif" goes to the GIF loader. URLs ending in
        // svg go to the SVG loader, and anything else goes through the app image loader with a
        // placeholder shown while it loads.
        if (item.endsWith("gif")) {
            ImageLoader2 .loadWordGif(getContext(), item, imgStroke);
        }else if (item.endsWith("svg")) {
            ImageLoader2 .loadAsSVGImage(getContext(), item, imgStroke);
        }else {
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),ImageRequestBuilder.builder()
                     .withUrl(item)
                     .withPlaceholderRes(R.mipmap.ic_bg_word)
                    .withImageView(imgStroke).build());
        }


    }
}
