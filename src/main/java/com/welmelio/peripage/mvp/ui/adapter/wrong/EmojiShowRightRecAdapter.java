/*
 * Binds the emoji items of one category to item_list_emoji_show_right cells, loading each icon
 * from its uri with CenterInside through the ArmsUtils image loader. A checked item gets a rounded
 * background with a 3fac33 stroke; an unchecked one gets a plain rounded ffffff shape. Both
 * branches set the background, so a recycled cell never keeps another item's frame.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class EmojiShowRightRecAdapter extends BaseQuickAdapter<EditorAddEmojiShowBean.ItemsBean, BaseViewHolder> {
    public EmojiShowRightRecAdapter(List<EditorAddEmojiShowBean.ItemsBean> data) {
        super(R.layout.item_list_emoji_show_right, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EditorAddEmojiShowBean.ItemsBean item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(item.getIcon_uri())
                        .withRequestOptions(new RequestOptions().transform(new CenterInside()))
                        .withImageView(ivIcon)
                        .build());
        // Selection is read from the item's isCheck flag on each bind, so changing the flag takes
        // effect only when the cell is rebound.
        holder.setBackgroundResource(R.id.rl_bg, item.isCheck() ?
                R.drawable.shape_rounded_stroke_3fac33_ffffff_8 : R.drawable.shape_rounded_rectangle_ffffff_8);
    }
}
